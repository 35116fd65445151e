/*
 * Holds the container that HomeActivity adds one button per entry to.
 */
package flc.ast.databinding;

import android.widget.LinearLayout;

public class ActivityHomeBinding {
    public LinearLayout llEntries;
}
