/* Stand-in for the toolkit's click guard: a click within 500 ms of the last one is too fast. */
package stark.common.basic.utils;

import android.os.SystemClock;

public final class FastClickUtil {
    private static final long MIN_INTERVAL = 500;
    private static long sLastClick = -MIN_INTERVAL;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - sLastClick < MIN_INTERVAL;
        sLastClick = now;
        return fast;
    }
}
