/*
 * Applies one of twelve preset filters to the image at the static sEnhancePath and saves the
 * result to the album as JPEG. initView decodes the source into mCurrentBitmap and shows a copy
 * loaded in the background by Glide, requested at half the screen width and height. Picking any
 * entry but the first copies the source and runs PhotoProcessing.a on the copy off the main
 * thread, then keeps the copy in mFilterBitmap. Picking the first entry restores the source and
 * drops the filtered bitmap. Saving writes mFilterBitmap when present, and the source otherwise.
 */
package flc.ast.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dongtai.abiug.R;
import com.stark.imgedit.fliter.PhotoProcessing;

import flc.ast.BaseAc;
import flc.ast.adapter.ImageFilterAdapter;
import flc.ast.bean.FilterBean;
import flc.ast.databinding.ActivityPicFilterBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class PicFilterActivity extends BaseAc<ActivityPicFilterBinding> {
    public static String sEnhancePath;
    private List<FilterBean> mFilterBeanList;
    private ImageFilterAdapter mFilterAdapter;
    /**
     * Decoded source image; its pixels are not changed, because filters work on a copy.
     */
    private Bitmap mCurrentBitmap;
    /**
     * Index of the currently selected filter, kept so its flag can be cleared on the next pick.
     */
    private int mTmpPosition;
    /**
     * Result of the last filter; it is null when the first entry is selected or no filter has run
     * yet, which makes save fall back to the source.
     */
    private Bitmap mFilterBitmap;
    
    private void addFilterData() {
        mFilterBeanList.clear();
        String[] filter = getResources().getStringArray(R.array.filters);
        // Only the first entry starts selected, which matches mTmpPosition = 0; this code needs at
        // least 12 names in R.array.filters.
        mFilterBeanList.add(new FilterBean(filter[0], R.drawable.filters1, true));
        mFilterBeanList.add(new FilterBean(filter[1], R.drawable.filters2, false));
        mFilterBeanList.add(new FilterBean(filter[2], R.drawable.filters3, false));
        mFilterBeanList.add(new FilterBean(filter[3], R.drawable.filters4, false));
        mFilterBeanList.add(new FilterBean(filter[4], R.drawable.filters5, false));
        mFilterBeanList.add(new FilterBean(filter[5], R.drawable.filters6, false));
        mFilterBeanList.add(new FilterBean(filter[6], R.drawable.filters7, false));
        mFilterBeanList.add(new FilterBean(filter[7], R.drawable.filters8, false));
        mFilterBeanList.add(new FilterBean(filter[8], R.drawable.filters9, false));
        mFilterBeanList.add(new FilterBean(filter[9], R.drawable.filters10, false));
        mFilterBeanList.add(new FilterBean(filter[10], R.drawable.filters11, false));
        mFilterBeanList.add(new FilterBean(filter[11], R.drawable.filters12, false));
    }
    
    @Override
    public int onCreate() {
        return R.layout.activity_pic_filter;
    }
    
    @Override
    public void initView() {
        getStartEvent1(mDataBinding.titleBar);
        mFilterBeanList = new ArrayList<>();
        // decode the source image from its path
        mCurrentBitmap = ImageUtils.getBitmap(sEnhancePath);
        mTmpPosition = 0;
        
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The target is half the screen in each dimension; for example, a 1080x2340 screen
                // requests 540x1170.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    // get() blocks until the load finishes, which is why it runs in doBackground;
                    // on failure nothing is emitted and accept is not called.
                    emitter.onNext(Glide.with((Context) mContext).asBitmap().load(mCurrentBitmap).submit(width, height).get());
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }
            
            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mDataBinding.imageView.setImageBitmap(bitmap);
                }
            }
        });
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    
    @Override
    public void initData() {
        addFilterData();
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mFilterAdapter = new ImageFilterAdapter();
        mDataBinding.recyclerView.setAdapter(mFilterAdapter);
        mFilterAdapter.setList(mFilterBeanList);
        mFilterAdapter.setOnItemClickListener(this);
    }
    
    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivSave) {
            // save the bitmap as a JPEG
            if (mFilterBitmap == null) {
                // With no filter applied the source bitmap is saved; the toast is shown without
                // checking the save result.
                ImageUtils.save2Album(mCurrentBitmap, Bitmap.CompressFormat.JPEG);
            } else {
                ImageUtils.save2Album(mFilterBitmap, Bitmap.CompressFormat.JPEG);
            }
            ToastUtils.showShort(R.string.pic_save_success);
        }
    }
    
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old selection is cleared before the new one is set, so tapping the item that is
        // already selected leaves it selected.
        mFilterAdapter.getItem(mTmpPosition).selected = false;
        mFilterAdapter.getItem(position).selected = true;
        mTmpPosition = position;
        mFilterAdapter.notifyDataSetChanged();
        
        // Position 0 is the unfiltered original, so the source is decoded again from sEnhancePath.
        if (position == 0) {
            mCurrentBitmap = ImageUtils.getBitmap(sEnhancePath);
            mFilterBitmap = null;
            mDataBinding.imageView.setImageBitmap(mCurrentBitmap);
        } else {
            showDialog(getString(R.string.handling));
            RxUtil.create(new RxUtil.Callback<Bitmap>() {
                @Override
                public void doBackground(ObservableEmitter<Bitmap> emitter) {
                    // Working on a mutable ARGB_8888 copy keeps mCurrentBitmap intact, so each
                    // filter starts from the source instead of stacking on the previous result.
                    Bitmap bitmap = Bitmap.createBitmap(mCurrentBitmap.copy(Bitmap.Config.ARGB_8888, true));
                    // The adapter position is passed straight through, so reordering the entries
                    // in addFilterData changes the value each entry sends.
                    PhotoProcessing.a(bitmap, position);
                    emitter.onNext(bitmap);
                }
                
                @Override
                public void accept(Bitmap bitmap) {
                    // The dialog is dismissed before the null check, so it closes even when no
                    // bitmap arrives.
                    dismissDialog();
                    if (bitmap != null) {
                        mFilterBitmap = bitmap;
                        mDataBinding.imageView.setImageBitmap(mFilterBitmap);
                    }
                }
            });
        }
    }
}
