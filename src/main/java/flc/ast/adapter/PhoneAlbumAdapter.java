/*
 * Binds each media entity to an item_phone_album row: Glide loads its path into ivImage and
 * ivCheck follows isChecked. The mark is set both ways on every bind, so a recycled row never
 * keeps an old check.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dongtai.abiug.R;
import com.stark.picselect.entity.SelectMediaEntity;

/** The device's pictures, each with a mark when it is checked. */
public class PhoneAlbumAdapter extends BaseQuickAdapter<SelectMediaEntity, BaseViewHolder> {

    public PhoneAlbumAdapter() {
        super(R.layout.item_phone_album);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectMediaEntity item) {
        Glide.with(getContext()).load(item.getPath()).into((ImageView) holder.getView(R.id.ivImage));
        holder.setVisible(R.id.ivCheck, item.isChecked());
    }
}
