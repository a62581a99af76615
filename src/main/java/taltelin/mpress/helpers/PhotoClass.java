/*
 * Prepares a timestamped JPEG file for a photo and launches the camera or the gallery for a
 * result. generateFileUri picks external storage when it is mounted and the app's files directory
 * otherwise, then sets pathPH, mFileTemp and the FileProvider Uri. getCamera relies on those
 * fields being set already. saveState and restoreState carry pathPH across activity recreation so
 * the result can still find its file.
 */
package taltelin.mpress.helpers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import taltelin.mpress.R;

public class PhotoClass {
    /**
     * These request codes let the activity's onActivityResult tell a camera result from a gallery
     * result.
     */
    public static final int REQUEST_CAMERA = 11;
    public static final int SELECT_FILE = 12;
    public Uri fileURI = null;
    public String pathPH = null;
    public File mFileTemp = null;

    private Activity context;

    public PhotoClass(Activity context) {
        this.context = context;
    }

    /**
     * The camera or gallery may outlive the activity; saving the target path lets the next
     * instance take the result into the same file.
     */
    public void saveState(Bundle outState) {
        outState.putString("pathPH", pathPH);
    }
    public void restoreState(Bundle savedInstanceState) {
        // With no saved path the fields are left as they are, so a fresh instance keeps nulls.
        if (savedInstanceState != null && savedInstanceState.getString("pathPH") != null) {
            pathPH = savedInstanceState.getString("pathPH");
            mFileTemp = new File(pathPH);
        }
    }

    /**
     * Copies until end of stream in 1 KB chunks. Neither stream is closed here, so the caller must
     * close both.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer))!= -1)
        {
            output.write(buffer, 0, bytesRead);
        }
    }
    public void generateFileUri() {
        File PicDirectory;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            PicDirectory = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_dir));
        } else {
            PicDirectory = new File(context.getFilesDir(), context.getString(R.string.app_dir));
        }
        if (!PicDirectory.exists()) {
            // If the directory cannot be created the method returns early and leaves pathPH,
            // mFileTemp and fileURI unchanged.
            if (!PicDirectory.mkdirs()) {
                return;
            }
        }
        pathPH = PicDirectory.getPath() + File.separator + System.currentTimeMillis() + ".jpg";
        mFileTemp = new File(pathPH);
        // The authority must match a FileProvider declared by the app, or getUriForFile throws.
        fileURI = FileProvider.getUriForFile(context, "taltelin.mpress.provider", mFileTemp);
    }
    public void getCamera() {
        Intent intentPicture = new Intent("android.media.action.IMAGE_CAPTURE");
        // The camera writes its image to fileURI, which is null unless generateFileUri succeeded
        // first.
        intentPicture.putExtra(MediaStore.EXTRA_OUTPUT, fileURI);
        intentPicture.putExtra("return-data", true);
        context.startActivityForResult(intentPicture, REQUEST_CAMERA);
    }
    public void selectFotoFromGallery(){
        // The pick intent carries no output Uri. A fresh target path is prepared here so the
        // result handler has a file to write into.
        generateFileUri();
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        context.startActivityForResult(intent, SELECT_FILE);
    }
}
