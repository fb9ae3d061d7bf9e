package app.oblanex;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * What first and second hold depends on variant: two AtomicIntegers for 2, latitude and longitude
 * for 3, and a tracker and Bundle for a_6.
 */
public final class SessionStateUpdater implements ResultProvider, com.google.android.play.core.oblanex.s0_2 {
    public Object first;
    public Object second;
    // Selects the role of this instance; 2 holds two counters, 3 holds latitude and longitude.
    public final int variant;

    public SessionStateUpdater(Object first, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    /**
     * A session id of 0 returns FALSE and records nothing; every other path returns TRUE.
     */
    @Override
    public final Object a_6() {
        com.google.android.play.core.oblanex.t0_2 tracker = (com.google.android.play.core.oblanex.t0_2) this.first;
        Bundle bundle = (Bundle) this.second;
        int sessionId = bundle.getInt("session_id");
        if (sessionId == 0) {
            return Boolean.FALSE;
        }
        if (tracker.e.containsKey(Integer.valueOf(sessionId))) {
            com.google.android.play.core.oblanex.q0_2 session = tracker.d(sessionId);
            int status = bundle.getInt(com.google.android.play.core.oblanex.s_2.b("status", session.c.a));
            // On a stale update, only the stored status of 4, 5 or 6 triggers a callback; any
            // other stored status does nothing.
            if (com.google.android.play.core.oblanex.a1_2.b(session.c.c, status)) {
                com.google.android.play.core.oblanex.t0_2.g.a(3, "Found stale update for session %s with status %d.", new Object[]{Integer.valueOf(sessionId), Integer.valueOf(session.c.c)});
                com.google.android.play.core.oblanex.p0_2 packState = session.c;
                String packName = packState.a;
                int previousStatus = packState.c;
                if (previousStatus == 4) {
                    tracker.b.a().a(sessionId, packName);
                } else if (previousStatus == 5) {
                    tracker.b.a().a(sessionId);
                } else if (previousStatus == 6) {
                    tracker.b.a().a(Arrays.asList(packName));
                }
            } else {
                // The new status is stored before it is checked, so both branches below see it.
                session.c.c = status;
                if (com.google.android.play.core.oblanex.a1_2.d(status)) {
                    tracker.b(sessionId);
                    com.google.android.play.core.oblanex.k0_2 progress = tracker.c;
                    String packName = session.c.a;
                    // The progress map is only written while holding the k0_2 lock.
                    synchronized (progress) {
                        progress.a.put(packName, Double.valueOf(0.0d));
                    }
                } else {
                    List<com.google.android.play.core.oblanex.r0_2> slices = session.c.e;
                    int size = slices.size();
                    for (int i = 0; i < size; i++) {
                        com.google.android.play.core.oblanex.r0_2 slice = slices.get(i);
                        ArrayList chunkIntents = bundle.getParcelableArrayList(com.google.android.play.core.oblanex.s_2.c("chunk_intents", session.c.a, slice.a));
                        if (chunkIntents != null) {
                            // Intent j marks chunk j of the slice, so the slice needs at least as
                            // many chunks as there are intents.
                            for (int j = 0; j < chunkIntents.size(); j++) {
                                if (chunkIntents.get(j) != null && ((Intent) chunkIntents.get(j)).getData() != null) {
                                    slice.d.get(j).a = true;
                                }
                            }
                        }
                    }
                }
            }
            return Boolean.TRUE;
        }
        // An unknown session is built from the bundle keys for its pack; missing slice or chunk
        // lists count as empty.
        String packName = com.google.android.play.core.oblanex.t0_2.e(bundle);
        long packVersion = bundle.getLong(com.google.android.play.core.oblanex.s_2.b("pack_version", packName));
        int packStatus = bundle.getInt(com.google.android.play.core.oblanex.s_2.b("status", packName));
        long totalBytes = bundle.getLong(com.google.android.play.core.oblanex.s_2.b("total_bytes_to_download", packName));
        List<String> sliceIds = bundle.getStringArrayList(com.google.android.play.core.oblanex.s_2.b("slice_ids", packName));
        ArrayList<com.google.android.play.core.oblanex.r0_2> slices = new ArrayList<>();
        if (sliceIds == null) {
            sliceIds = Collections.emptyList();
        }
        for (String sliceId : sliceIds) {
            List<Intent> chunkIntents = bundle.getParcelableArrayList(com.google.android.play.core.oblanex.s_2.c("chunk_intents", packName, sliceId));
            ArrayList<com.google.android.play.core.oblanex.o0_2> chunks = new ArrayList<>();
            if (chunkIntents == null) {
                chunkIntents = Collections.emptyList();
            }
            for (Intent intent : chunkIntents) {
                // A null intent still adds a chunk, but leaves it unmarked.
                chunks.add(new com.google.android.play.core.oblanex.o0_2(intent != null));
            }
            String hash = bundle.getString(com.google.android.play.core.oblanex.s_2.c("uncompressed_hash_sha256", packName, sliceId));
            long uncompressedSize = bundle.getLong(com.google.android.play.core.oblanex.s_2.c("uncompressed_size", packName, sliceId));
            int patchFormat = bundle.getInt(com.google.android.play.core.oblanex.s_2.c("patch_format", packName, sliceId), 0);
            int compressionFormat;
            // A nonzero patch format forces the compression format to 0, and the compression key
            // is then never read.
            if (patchFormat != 0) {
                compressionFormat = 0;
            } else {
                compressionFormat = bundle.getInt(com.google.android.play.core.oblanex.s_2.c("compression_format", packName, sliceId), 0);
            }
            slices.add(new com.google.android.play.core.oblanex.r0_2(sliceId, hash, uncompressedSize, chunks, compressionFormat, patchFormat));
        }
        com.google.android.play.core.oblanex.p0_2 packState = new com.google.android.play.core.oblanex.p0_2(packName, packVersion, packStatus, totalBytes, slices);
        tracker.e.put(Integer.valueOf(sessionId), new com.google.android.play.core.oblanex.q0_2(sessionId, bundle.getInt("app_version_code"), packState));
        return Boolean.TRUE;
    }

    /**
     * Only valid when first is a zzg and second is a String; it returns first for chaining.
     */
    @Override
    public final zzg provide(zzap value) {
        ((zzg) this.first).e((String) this.second, value);
        return (zzg) this.first;
    }

    @Override
    public final String toString() {
        // Longitude is printed before latitude, e.g. "Long:2.5,Lat:48.0"; other variants use
        // Object's form.
        switch (this.variant) {
            case 3:
                return androidx.activity.d_2.c("Long:").append(((Double) this.second).toString()).append(",Lat:")
                        .append(((Double) this.first).toString()).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Both counters start at 0.
     */
    public SessionStateUpdater() {
        this.variant = 2;
        this.first = new AtomicInteger();
        this.second = new AtomicInteger();
    }

    /**
     * The arguments are longitude then latitude, but they are stored in second and first.
     */
    public SessionStateUpdater(Double longitude, Double latitude) {
        this.variant = 3;
        this.second = longitude;
        this.first = latitude;
    }

    public SessionStateUpdater(Location location) {
        this.variant = 3;
        this.first = Double.valueOf(0.0d);
        this.second = Double.valueOf(0.0d);
        this.second = Double.valueOf(location.getLongitude());
        this.first = Double.valueOf(location.getLatitude());
    }
}
