/* Stand-in for the utility library's image helper; save2Album saves into public pictures. */
package com.blankj.utilcode.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ImageUtils {

    public static Bitmap getBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** Gives the saved file, or null when it could not be written. */
    public static File save2Album(Bitmap bitmap, Bitmap.CompressFormat format) {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(folder, System.currentTimeMillis() + "." + format.name().toLowerCase().replace("jpeg", "jpg"));
        folder.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
