package flc.ast.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ActivityDynamicListBinding {
    public FrameLayout a;
    public TextView b;
    public TextView c;
    public RecyclerView d;
}
