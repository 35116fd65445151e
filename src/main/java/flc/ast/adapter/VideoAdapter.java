/*
 * Gives each row's player its entry's read_url and name. setUp clears the player's opened flag, so
 * a recycled player loads the new URL the next time startPlayLogic runs rather than resuming the
 * old one.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dongtai.abiug.R;

import flc.ast.view.StandardGSYVideoPlayer;
import stark.common.bean.StkResourceBean;

/** One video a page, its player set to the entry's url. */
public class VideoAdapter extends BaseQuickAdapter<StkResourceBean, BaseViewHolder> {

    public VideoAdapter() {
        super(R.layout.item_video);
    }

    @Override
    protected void convert(BaseViewHolder holder, StkResourceBean item) {
        StandardGSYVideoPlayer player = holder.getView(R.id.detail_player);
        player.setUp(item.getRead_url(), item.getName());
    }
}
