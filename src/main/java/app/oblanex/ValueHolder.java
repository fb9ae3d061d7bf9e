/*
 * Mutable holder that pairs a required zzjq sink with flags, a timestamp and a value, which start
 * at zero and null until callers set them.
 */
package app.oblanex;

import com.google.android.gms.internal.measurement.zzjq;

import java.util.Objects;

public final class ValueHolder {
    public final zzjq sink;
    public int flags;
    public long timestamp;
    public Object value;

    public ValueHolder(zzjq sink) {
        // A null sink fails here with a NullPointerException.
        Objects.requireNonNull(sink);
        this.sink = sink;
    }
}
