/*
 * Shows the icon at the static sIconUrl twice, as a foreground and as a background, both loaded by
 * Glide, with a back button.
 */
package flc.ast.activity;

import android.view.View;

import com.bumptech.glide.Glide;
import com.dongtai.abiug.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityIconPreviewBinding;

import stark.common.basic.utils.FastClickUtil;

public class IconPreviewActivity extends BaseAc<ActivityIconPreviewBinding> {
    /**
     * Must be set before the activity starts; initData reads it.
     */
    public static String sIconUrl;

    @Override
    public int onCreate() {
        return R.layout.activity_icon_preview;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.titleBar);
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Glide.with(this).load(sIconUrl).into(mDataBinding.ivPreview);
        Glide.with(this).load(sIconUrl).into(mDataBinding.ivPreviewBg);
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.ivBack) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }
}
