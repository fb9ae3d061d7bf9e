/*
 * A concrete zzbe subclass with no members of its own.
 */
package app.location;

import com.google.android.gms.location.zzbe;

public final class EmptyLocationClient extends zzbe {
}
