/* Stand-in for the utility library's toasts. */
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class ToastUtils {

    public static void showShort(int resId) {
        showShort(Utils.getApp().getString(resId));
    }

    public static void showShort(CharSequence text) {
        // The toast is made on the calling thread here, while the library posts toasts to the main
        // thread.
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
