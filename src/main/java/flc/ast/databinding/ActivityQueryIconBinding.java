/*
 * QueryIconActivity's pager list, back view and preview view, bound by field name.
 */
package flc.ast.databinding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ActivityQueryIconBinding {
    public TextView ivBack;
    public TextView ivPreview;
    public RecyclerView recyclerView;
}
