package flc.ast.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Views of activity_pic_filter, which the merge and editor pages show too. */
public class ActivityPicFilterBinding {
    public LinearLayout titleBar;
    public ImageView imageView;
    public TextView ivSave;
    public TextView ivBack;
    public RecyclerView recyclerView;
}
