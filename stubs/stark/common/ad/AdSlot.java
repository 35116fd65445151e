/* Stand-in for the ad and event service behind BaseAc's getStartEvent slots: shows nothing. */
package stark.common.ad;

import android.app.Activity;
import android.view.View;

public final class AdSlot {

    public static void show(Activity activity, View container, int slot) {
    }
}
