/*
 * Adapts zzmo field sets to the SchemaBase operations. A zzmo keeps a count a, parallel tag and
 * value arrays b and c, and a cached size d. The operations read and replace a message's zzc set,
 * add entries, merge two sets into a new one, write, and compute size.
 */
package app.oblanex;

import com.google.android.gms.internal.measurement.zzjd;
import com.google.android.gms.internal.measurement.zzjl;
import com.google.android.gms.internal.measurement.zzke;
import com.google.android.gms.internal.measurement.zzmo;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldSetSchema extends SchemaBase {

    @Override
    public final int count(Object fields) {
        return ((zzmo) fields).a();
    }

    /**
     * Stores the value boxed as a Long under tag fieldNumber << 3, e.g. field 5 gives tag 40,
     * leaving the low three bits zero.
     */
    @Override
    public final void addVarint(Object fields, int fieldNumber, long value) {
        ((zzmo) fields).c(fieldNumber << 3, Long.valueOf(value));
    }

    /**
     * Returns the message's own set rather than a copy, so entries added to the result land on the
     * message.
     */
    @Override
    public final Object getUnknownFields(Object message) {
        return ((zzke) message).zzc;
    }

    @Override
    public final void setUnknownFields(Object message, Object fields) {
        ((zzke) message).zzc = (zzmo) fields;
    }

    @Override
    public final void writeTo(Object fields, Writer writer) throws IOException {
        ((zzmo) fields).d(writer);
    }

    @Override
    public final Object merge(Object target, Object source) {
        zzmo empty = zzmo.f;
        zzmo other = (zzmo) source;
        // A source equal to the shared empty set zzmo.f returns target itself, with no copying.
        if (other.equals(empty)) {
            return target;
        }
        zzmo base = (zzmo) target;
        // E.g. a base with 2 entries and another set with 3 give count 5. The base's tags and
        // values fill slots 0-1 and the other's fill slots 2-4 of new arrays, so both inputs stay
        // unchanged.
        int count = base.a + other.a;
        int[] tags = Arrays.copyOf(base.b, count);
        System.arraycopy(other.b, 0, tags, base.a, other.a);
        Object[] values = Arrays.copyOf(base.c, count);
        System.arraycopy(other.c, 0, values, base.a, other.a);
        return new zzmo(count, tags, values, true);
    }

    @Override
    public final Object newUnknownFields() {
        return zzmo.b();
    }

    @Override
    public final int getSerializedSize(Object obj) {
        zzmo fields = (zzmo) obj;
        // The computed size is cached on the field set; -1 means it has not been computed yet.
        int cached = fields.d;
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        for (int i = 0; i < fields.a; i++) {
            int tag = fields.b[i];
            int length = ((zzjd) fields.c[i]).f();
            // Each entry adds the encoded sizes of three constant arguments (the one for 8 counted
            // twice), of the field number taken from tag >>> 3, and of the value length, plus the
            // length bytes themselves.
            int groupTagSize = zzjl.a(8);
            int messageTagSize = zzjl.a(24);
            int entrySize = groupTagSize + groupTagSize + zzjl.a(16) + zzjl.a(tag >>> 3) + messageTagSize + zzjl.a(length) + length;
            size += entrySize;
        }
        // Storing the total makes later calls take the cached branch above.
        fields.d = size;
        return size;
    }

    /**
     * Clears flag e only on the set the message holds now; a set attached later through
     * setUnknownFields is not affected.
     */
    @Override
    public final void makeImmutable(Object message) {
        ((zzke) message).zzc.e = false;
    }
}
