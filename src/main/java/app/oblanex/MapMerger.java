/*
 * Static helpers over zzlf maps passed as Object. mergeMaps copies all source entries into a map
 * and returns the map that received them, and verifyEmpty returns quietly only when the map has no
 * entries.
 */
package app.oblanex;

import com.google.android.gms.internal.measurement.zzle;
import com.google.android.gms.internal.measurement.zzlf;

import java.util.Iterator;
import java.util.Map;

public final class MapMerger {
    public static final Object mergeMaps(Object target, Object source) {
        zzlf result = (zzlf) target;
        zzlf other = (zzlf) source;
        // An empty source returns target untouched, without calling b or d.
        if (!other.isEmpty()) {
            // When c is false the entries go into result.b() instead, so callers must use the
            // returned map rather than assume target was changed.
            if (!result.c) {
                result = result.b();
            }
            result.d();
            if (!other.isEmpty()) {
                result.putAll(other);
            }
        }
        return result;
    }

    // Any entry in the map ends in a NullPointerException.
    public static final void verifyEmpty(Object mapObject, Object entryInfoObject) {
        zzlf map = (zzlf) mapObject;
        zzle entryInfo = (zzle) entryInfoObject;
        if (map.isEmpty()) {
            return;
        }
        Iterator it = map.entrySet().iterator();
        if (!it.hasNext()) {
            return;
        }
        Map.Entry entry = (Map.Entry) it.next();
        entry.getKey();
        entry.getValue();
        throw null;
    }
}
