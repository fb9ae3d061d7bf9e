/*
 * Single-method callback that maps a zzap value to a zzg result.
 */
package app.oblanex;

import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzg;

public interface ResultProvider {
    zzg provide(zzap value);
}
