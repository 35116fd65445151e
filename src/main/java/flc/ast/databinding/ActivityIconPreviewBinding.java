/*
 * View fields for the icon preview page, each bound by BaseAc to the id of the same name.
 */
package flc.ast.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActivityIconPreviewBinding {
    public LinearLayout titleBar;
    public TextView ivBack;
    public ImageView ivPreview;
    public ImageView ivPreviewBg;
}
