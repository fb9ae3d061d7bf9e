/*
 * A SurfaceView registered as its own holder callback, so the surface's lifecycle drives the
 * camera. Creation opens the default camera and binds it to the surface, and any size or format
 * change starts the preview. Destruction stops the preview, releases the camera and clears the
 * static field.
 */
package arview;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows the back camera's preview behind the AR overlay. The opened camera is kept in camera
 * while the surface exists, and released when the surface is destroyed.
 */
public class CameraPreviewView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Static, so every instance shares one camera; it is null before the first surface is created
     * and after one is destroyed.
     */
    public static Camera camera;

    public CameraPreviewView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        camera = Camera.open();
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            Log.e("CameraPreviewView", "preview display not set", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        camera.startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        camera.stopPreview();
        camera.release();
        camera = null;
    }
}
