/* Stand-in for the utility library's application holder: the running application. */
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {

    public static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
