/*
 * Callback a ListenerHub invokes with itself and the update kind.
 */
package app.location2;

public interface OnUpdateListener {
    void onUpdate(ListenerHub listenerHub, ListenerHub.UpdateType updateType);
}
