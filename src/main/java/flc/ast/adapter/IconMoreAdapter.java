/*
 * Binds icons to item_icon_more rows with Glide and sets the selected state of the collect mark on
 * each bind. The mark is computed from collectionList, which the owning page replaces and edits
 * before it rebinds the row.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dongtai.abiug.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.bean.StkResourceBean;

/** An icon, its collect mark selected when the collection holds its read_url. */
public class IconMoreAdapter extends BaseQuickAdapter<StkResourceBean, BaseViewHolder> {
    public List<StkResourceBean> collectionList = new ArrayList<>();

    public IconMoreAdapter() {
        super(R.layout.item_icon_more);
    }

    @Override
    protected void convert(BaseViewHolder holder, StkResourceBean item) {
        Glide.with(getContext()).load(item.getRead_url()).into((ImageView) holder.getView(R.id.ivIcon));
        holder.getView(R.id.ivCollection)
                .setSelected(collectionList.stream().anyMatch(bean -> item.getRead_url().equals(bean.getRead_url())));
    }
}
