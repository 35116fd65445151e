/*
 * Shared by the font, brush and sticker pages. It hides the list and the save button of the filter
 * layout, sends back to onBackPressed, and has Glide load whatever path the subclass's getPicPath
 * returns. The caller sets that path in a static field before starting the page.
 */
package flc.ast.activity;

import android.view.View;

import com.bumptech.glide.Glide;
import com.dongtai.abiug.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPicFilterBinding;

/** An editor page that opens with the chosen picture shown. */
public abstract class PicShowActivity extends BaseAc<ActivityPicFilterBinding> {

    protected abstract String getPicPath();

    @Override
    public int onCreate() {
        return R.layout.activity_pic_filter;
    }

    @Override
    public void initView() {
        mDataBinding.recyclerView.setVisibility(View.GONE);
        mDataBinding.ivSave.setVisibility(View.GONE);
        mDataBinding.ivBack.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void initData() {
        Glide.with(this).load(getPicPath()).into(mDataBinding.imageView);
    }
}
