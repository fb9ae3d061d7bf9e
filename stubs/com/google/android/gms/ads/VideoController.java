package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ad service: the video controller of a native ad. It keeps the callbacks
 * that the app registers; the placeholder ads have no video, so no video event reaches them.
 */
public final class VideoController {
    public VideoLifecycleCallbacks callbacks;

    public void a(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Video events of a native ad. */
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
