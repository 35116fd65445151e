/*
 * Loads every path from the "paths" extra in the background while a progress dialog shows, stacks
 * the pictures on one canvas, then shows the result and keeps it for saving. start() is the way to
 * open this page, since initData reads that extra. The page reuses the filter layout with its list
 * hidden. The save button does nothing until a merged picture exists.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dongtai.abiug.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPicFilterBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/** Joins the chosen pictures top to bottom, in the order given, shows them and saves them as a JPEG. */
public class PicMergeActivity extends BaseAc<ActivityPicFilterBinding> {
    private Bitmap mMergedBitmap;

    public static void start(Context context, Class<?> cls, ArrayList<String> paths) {
        context.startActivity(new Intent(context, cls).putStringArrayListExtra("paths", paths));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_filter;
    }

    @Override
    public void initView() {
        mDataBinding.recyclerView.setVisibility(View.GONE);
        mDataBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.ivSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                List<Bitmap> pictures = new ArrayList<>();
                // The width is that of the widest picture and the height is the sum of all
                // heights. Pictures of 100x50 and 80x30 give a 100x80 canvas: the second is drawn
                // from y=50, and the right side beside the narrower picture stays transparent.
                int width = 0;
                int height = 0;
                for (String path : getIntent().getStringArrayListExtra("paths")) {
                    Bitmap picture = ImageUtils.getBitmap(path);
                    pictures.add(picture);
                    width = Math.max(width, picture.getWidth());
                    height += picture.getHeight();
                }
                // Bitmap.createBitmap rejects a zero width or height, so the extra must hold at
                // least one path.
                Bitmap merged = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(merged);
                for (Bitmap picture : pictures) {
                    canvas.drawBitmap(picture, 0, 0, null);
                    // Shifting the canvas down by each picture's height puts the next picture
                    // directly below the last one.
                    canvas.translate(0, picture.getHeight());
                }
                emitter.onNext(merged);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                mMergedBitmap = bitmap;
                mDataBinding.imageView.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        if (mMergedBitmap != null) {
            ImageUtils.save2Album(mMergedBitmap, Bitmap.CompressFormat.JPEG);
            ToastUtils.showShort(R.string.pic_save_success);
        }
    }
}
