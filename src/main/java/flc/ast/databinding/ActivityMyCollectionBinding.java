/*
 * View fields for the collection page. BaseAc looks each one up by its field name, so the names
 * must match the layout ids.
 */
package flc.ast.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ActivityMyCollectionBinding {
    public LinearLayout titleBar;
    public TextView ivBack;
    public TextView ivDelete;
    public RecyclerView recyclerView;
    public LinearLayout llEmpty;
}
