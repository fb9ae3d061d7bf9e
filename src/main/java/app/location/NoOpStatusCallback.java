/*
 * An IStatusCallback stub whose c4 ignores every Status it receives.
 */
package app.location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;

public final class NoOpStatusCallback extends IStatusCallback.Stub {
    @Override
    public final void c4(Status status) {
    }
}
