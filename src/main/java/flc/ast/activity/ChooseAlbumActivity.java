/*
 * Shows a media list in a three-column grid and lets the user pick pictures for one of five
 * editors, chosen by the static sEnterType. initData calls getPhotoData, whose background step
 * emits a list that accept puts into the adapter, or replaces with a placeholder image when the
 * list is empty or sHasPermission is false. In mode 1, item clicks toggle a multi-selection kept
 * in mSelectVideoBeans. In modes 2 to 5 they move a single check and record mChoosePath. The
 * confirm button then passes the paths to the matching editor: through a start helper for the
 * merge screen, and through static fields for the others.
 */
package flc.ast.activity;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dongtai.abiug.R;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.PhoneAlbumAdapter;
import flc.ast.bean.PictureBean;
import flc.ast.databinding.ActivityChooseAlbumBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

/**
 * 图片选择类
 */
public class ChooseAlbumActivity extends BaseAc<ActivityChooseAlbumBinding> {

    /**
     * Static inputs read by this screen rather than intent extras. sHasPermission decides in
     * accept between the grid and the no-permission image, and sEnterType picks single or multi
     * selection and the target editor. Both must be set before the screen loads.
     */
    public static boolean sHasPermission;
    public static int sEnterType;

    private PhoneAlbumAdapter mPhoneAlbumAdapter;
    /**
     * Adapter index of the single-selection item. It starts at 0, so the first click unchecks item
     * 0 before checking the new one.
     */
    private Integer mChoosePos = 0;
    private String mChoosePath;

    /**
     * Multi-selection entries in click order, matched back to grid items by path. Confirm passes
     * their paths in this order.
     */
    private final List<PictureBean> mSelectVideoBeans = new ArrayList<>();
    private final List<SelectMediaEntity> mSelectMediaEntityList = new ArrayList<>();

    private void getPhotoData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                emitter.onNext(com.stark.picselect.utils.a.a(mContext, 1));
            }

            @Override
            public void accept(List<SelectMediaEntity> mediaEntityList) {
                if (sHasPermission) {
                    if (mediaEntityList != null && mediaEntityList.size() != 0) {
                        mDataBinding.rvAlbum.setVisibility(View.VISIBLE);
                        mDataBinding.ivNoData.setVisibility(View.GONE);
                        // Items are appended to the kept list and that list is given to the
                        // adapter, so adapter positions index mSelectMediaEntityList.
                        mSelectMediaEntityList.addAll(mediaEntityList);
                        mPhoneAlbumAdapter.setNewInstance(mSelectMediaEntityList);
                    } else {
                        mDataBinding.rvAlbum.setVisibility(View.GONE);
                        mDataBinding.ivNoData.setVisibility(View.VISIBLE);
                        mDataBinding.ivNoData.setImageResource(R.drawable.zanwushuju);
                    }
                } else {
                    mDataBinding.ivNoData.setVisibility(View.VISIBLE);
                    mDataBinding.ivNoData.setImageResource(R.drawable.aawuquanxian);
                    mDataBinding.rvAlbum.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_choose_album;
    }

    @Override
    public void initView() {
        mDataBinding.rvAlbum.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPhoneAlbumAdapter = new PhoneAlbumAdapter();
        mDataBinding.rvAlbum.setAdapter(mPhoneAlbumAdapter);
        mPhoneAlbumAdapter.setOnItemClickListener(this);

        mDataBinding.ivPhoneConfirm.setOnClickListener(this);
        mDataBinding.ivPhoneClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivPhoneClose) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivPhoneConfirm) {
            if (sEnterType == 1) {
                // Merging needs at least two pictures. With one or none, a toast is shown and
                // nothing starts.
                if (mSelectVideoBeans != null && mSelectVideoBeans.size() >= 2) {
                    ArrayList<String> mDatePathList = new ArrayList<>();
                    for (int i = 0; i < mSelectVideoBeans.size(); i++) {
                        mDatePathList.add(mSelectVideoBeans.get(i).path);
                    }
                    PicMergeActivity.start(mContext, PicMergeActivity.class, mDatePathList);
                } else {
                    ToastUtils.showShort(R.string.least_two_pic);
                }
            } else {
                // Each editor reads its picture path from a static field, so the field is set
                // before startActivity. An sEnterType outside 2 to 5 leaves the click without
                // effect.
                if (mChoosePath != null) {
                    switch (sEnterType) {
                        case 2:
                            PicStickerActivity.sPicPath = mChoosePath;
                            startActivity(PicStickerActivity.class);
                            break;
                        case 3:
                            PicFilterActivity.sEnhancePath = mChoosePath;
                            startActivity(PicFilterActivity.class);
                            break;
                        case 4:
                            PicFontActivity.sPicPath = mChoosePath;
                            startActivity(PicFontActivity.class);
                            break;
                        case 5:
                            PicPaintBrushActivity.sPicPaintBrushPath = mChoosePath;
                            startActivity(PicPaintBrushActivity.class);
                            break;
                    }
                } else {
                    ToastUtils.showShort(R.string.please_choose_photo);
                }
            }
        }
    }

    @Override
    public void initData() {
        getPhotoData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (sEnterType == 1) {
            if (mPhoneAlbumAdapter.getItem(position).isChecked()) {
                mPhoneAlbumAdapter.getItem(position).setChecked(false);
                // Unchecking removes the entries whose path equals the clicked item's path.
                for (int i = 0; i < mSelectVideoBeans.size(); i++) {
                    if (mPhoneAlbumAdapter.getItem(position).getPath().equals(mSelectVideoBeans.get(i).path)) {
                        mSelectVideoBeans.remove(i);
                    }
                }
                mPhoneAlbumAdapter.notifyDataSetChanged();
                return;
            }
            // The limit check runs before adding. Sizes 0 to 8 still accept one more; at size 9
            // the toast appears, so at most nine pictures can be chosen.
            if (mSelectVideoBeans.size() > 8) {
                Toast.makeText(mContext, R.string.nine_video, Toast.LENGTH_SHORT).show();
            } else {
                mPhoneAlbumAdapter.getItem(position).setChecked(true);
                // The new entry keeps the name, the path, a checked flag, the selection time as
                // yyyy-MM-dd HH:mm:ss and the media duration.
                mSelectVideoBeans.add(new PictureBean(mPhoneAlbumAdapter.getItem(position).getMediaName(),
                        mPhoneAlbumAdapter.getItem(position).getPath(), true,
                        TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), mPhoneAlbumAdapter.getItem(position).getDuration()));
                mPhoneAlbumAdapter.notifyDataSetChanged();
            }
        } else {
            // Single selection: the previous check is cleared first, so clicking the
            // already-chosen item leaves it checked. The whole grid is redrawn afterwards.
            mPhoneAlbumAdapter.getItem(mChoosePos).setChecked(false);
            mPhoneAlbumAdapter.getItem(position).setChecked(true);
            mChoosePos = position;
            mChoosePath = mPhoneAlbumAdapter.getItem(position).getPath();
            mPhoneAlbumAdapter.notifyDataSetChanged();
        }
    }
}
