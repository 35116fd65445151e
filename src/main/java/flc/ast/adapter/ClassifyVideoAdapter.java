/*
 * Binds each resource bean to an item_classify_video row: Glide loads the thumbnail URL into the
 * cover and the name goes into tvName. Rows are recycled, so both views are set on every bind.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dongtai.abiug.R;

import stark.common.bean.StkResourceBean;

/** A video entry of the classified list: its cover and name. */
public class ClassifyVideoAdapter extends BaseQuickAdapter<StkResourceBean, BaseViewHolder> {

    public ClassifyVideoAdapter() {
        super(R.layout.item_classify_video);
    }

    @Override
    protected void convert(BaseViewHolder holder, StkResourceBean item) {
        Glide.with(getContext()).load(item.getThumbnail_url()).into((ImageView) holder.getView(R.id.ivCover));
        holder.setText(R.id.tvName, item.getName());
    }
}
