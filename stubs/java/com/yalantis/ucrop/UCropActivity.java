/*
 * Stand-in for the image-cropping library's crop screen, which no registry serves here. It is the
 * activity UCrop.getIntent opens (it must be declared in the app's manifest); with no crop frame
 * to drag it keeps the whole image: it writes the source image to the destination as a JPEG and
 * returns the destination Uri.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Decodes the image at the intent's source Uri, encodes it as JPEG into the destination Uri,
 * and finishes with RESULT_OK and the destination in the result intent, or RESULT_CANCELED if
 * either step fails.
 */
public class UCropActivity extends Activity {

    private static final String TAG = "UCropActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(UCrop.EXTRA_SOURCE_URI, Uri.class);
        Uri destination = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI, Uri.class);
        if (writeImage(source, destination)) {
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** Copies the image at source to destination as JPEG; false if it cannot be read or written. */
    private boolean writeImage(Uri source, Uri destination) {
        Bitmap bitmap;
        try (InputStream in = openInput(source)) {
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "Cannot read " + source, e);
            return false;
        }
        if (bitmap == null) {
            Log.w(TAG, "Not an image: " + source);
            return false;
        }
        // The callers' destinations are file: Uris in the app's cache.
        try (OutputStream out = new FileOutputStream(destination.getPath())) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.w(TAG, "Cannot write " + destination, e);
            return false;
        }
    }

    /** A file: Uri is read as a plain file, any other through the content resolver. */
    private InputStream openInput(Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        return getContentResolver().openInputStream(uri);
    }
}
