/*
 * Receives a Status and a Location through T0 and hands the location to a waiting thread through a
 * shared AtomicReference and CountDownLatch.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzan;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class LastLocationCallback extends zzan {
    public final CountDownLatch latch;
    public final AtomicReference reference;

    public LastLocationCallback(AtomicReference atomicReference, CountDownLatch countDownLatch) {
        this.reference = atomicReference;
        this.latch = countDownLatch;
    }

    @Override
    public final void T0(Status status, Location location) {
        // The location is stored only when status.N() is true. Otherwise the reference keeps
        // whatever it already held.
        if (status.N()) {
            this.reference.set(location);
        }
        // Counted down in both cases, so a thread waiting on the latch is released even when no
        // location was stored.
        this.latch.countDown();
    }
}
