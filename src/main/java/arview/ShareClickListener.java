/*
 * Dialog button listener that picks the file whose name sorts last in the PhysicsSketchpad folder
 * on external storage. It wraps that file in a content URI from the app's file provider and offers
 * it through a chooser as a JPEG stream.
 */
package arview;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.ArShow.main.MainActivity_Ar;

import java.io.File;

/**
 * Share of the snapshot dialog: sends the snapshot just saved, the newest file of the snapshot
 * folder (file names carry the save time in ms), through the app's file provider.
 */
public class ShareClickListener implements DialogInterface.OnClickListener {
    public final MainActivity_Ar activity;

    public ShareClickListener(MainActivity_Ar activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File newest = null;
        // Names are compared as strings, so the latest save time wins only while the names have
        // equal length; for example "999.jpg" sorts after "1000.jpg".
        for (File file : new File(Environment.getExternalStorageDirectory(), "PhysicsSketchpad").listFiles()) {
            if (newest == null || file.getName().compareTo(newest.getName()) > 0) {
                newest = file;
            }
        }
        // The authority is the package name plus ".fileprovider", and it has to match the provider
        // declared for the app.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", newest);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // Grants the chosen receiving app read access to this one URI without needing storage
        // permission of its own.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(share, "Share"));
    }
}
