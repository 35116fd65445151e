/*
 * Binds each collected bean to an item_collection row, with Glide loading its read_url into
 * ivIcon; collection toggling matches on this same URL field.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dongtai.abiug.R;

import stark.common.bean.StkResourceBean;

/** A collected icon. */
public class CollectionAdapter extends BaseQuickAdapter<StkResourceBean, BaseViewHolder> {

    public CollectionAdapter() {
        super(R.layout.item_collection);
    }

    @Override
    protected void convert(BaseViewHolder holder, StkResourceBean item) {
        Glide.with(getContext()).load(item.getRead_url()).into((ImageView) holder.getView(R.id.ivIcon));
    }
}
