/* Stand-in for the utility library's toasts: b shows a string resource, c a text. */
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class ToastUtils {

    public static void b(int resId) {
        c(Utils.getApp().getString(resId));
    }

    public static void c(CharSequence text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
