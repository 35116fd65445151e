/*
 * Binds each FilterBean to an item_image_filter row from its drawable id and name. When the filter
 * is unselected, setVisible makes vSelected invisible rather than gone, so the row keeps its size.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dongtai.abiug.R;

import flc.ast.bean.FilterBean;

/** A filter: its picture, name and selected mark. */
public class ImageFilterAdapter extends BaseQuickAdapter<FilterBean, BaseViewHolder> {

    public ImageFilterAdapter() {
        super(R.layout.item_image_filter);
    }

    @Override
    protected void convert(BaseViewHolder holder, FilterBean item) {
        holder.setImageResource(R.id.ivFilter, item.drawableId);
        holder.setText(R.id.tvName, item.name);
        holder.setVisible(R.id.vSelected, item.selected);
    }
}
