/*
 * Keeps a list of update listeners and tells each of them what kind of change happened. Adding a
 * listener ignores duplicates. Notifying first copies the list to an array while holding the hub's
 * lock, and then makes the calls outside that lock.
 */
package app.location2;

import java.util.ArrayList;

public abstract class ListenerHub {
    public static enum UpdateType {
        DontKnow,
        Position,
        Satellite,
        PositionRelativToSatellite,
        MageticPosition,
        Accuracy
    }

    public final ArrayList<OnUpdateListener> listeners = new ArrayList<>();
    public OnUpdateListener[] listenerArray;

    public final void notifyListeners(UpdateType updateType) {
          synchronized (ListenerHub.this) {
              // The calls run over this array copy, so a listener that adds another listener
              // during a callback changes only the next round.
              listenerArray = listeners.toArray(new OnUpdateListener[listeners.size()]);
          }

          int i = listenerArray.length;
          // Listeners are called from the end of the array back to the start, so the one added
          // last hears first.
          while (--i >= 0) {
              listenerArray[i].onUpdate(ListenerHub.this, updateType);
          }
    }

    public final void addListener(OnUpdateListener listener) {
        // contains uses equals, so a listener that is already registered is not added a second
        // time.
        if(!listeners.contains(listener))
            listeners.add(listener);
    }
}
