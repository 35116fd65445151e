/*
 * BaseAc binds these fields by name, so each must keep its view's id name.
 */
package flc.ast.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ActivityDynamicListBinding {
    public FrameLayout flContent;
    public TextView ivBack;
    public TextView tvNoNetwork;
    public RecyclerView rvVideo;
}
