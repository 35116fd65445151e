package flc.ast.databinding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Views of activity_classify_list; activity_icon_more has the same ones. */
public class ActivityClassifyListBinding {
    public SmartRefreshLayout refreshLayout;
    public TextView ivBack;
    public RecyclerView rvList;
    public TextView tvTitle;
}
