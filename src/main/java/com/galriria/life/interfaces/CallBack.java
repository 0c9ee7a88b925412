/*
 * Declares one method that receives an android.net.Uri for a photo.
 */
package com.galriria.life.interfaces;

import android.net.Uri;

public interface CallBack {
    void setPhoto(Uri uri);
}
