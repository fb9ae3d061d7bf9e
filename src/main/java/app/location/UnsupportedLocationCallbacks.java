/*
 * A zzaj subclass that adds one method, c0, which takes an int.
 */
package app.location;

import com.google.android.gms.internal.location.zzaj;

public final class UnsupportedLocationCallbacks extends zzaj {
    public final void c0(int i) {
        throw null;
    }
}
