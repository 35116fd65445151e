/*
 * Stand-in for the toolkit's permission helper: onGranted when the media permissions behind
 * "stark.permission.ACCESS_IMAGE_VIDEO" are held, else onDenied; it asks the user for none.
 */
package stark.common.basic.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import com.blankj.utilcode.util.Utils;

/**
 * Keeps the callback given to callback(), then request() picks the media permissions by SDK level
 * and calls onDenied at the first one not granted, otherwise onGranted.
 */
public final class StkPermissionHelper {
    private ACallback mCallback;

    public static StkPermissionHelper permission(String name) {
        return new StkPermissionHelper();
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    public void request() {
        String[] permissions = Build.VERSION.SDK_INT >= 33
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        for (String permission : permissions) {
            if (Utils.getApp().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                mCallback.onDenied();
                return;
            }
        }
        mCallback.onGranted();
    }

    public abstract static class ACallback {
        public abstract void onGranted();

        public void onDenied() {
        }
    }
}
