/*
 * Plays a vertical, page-snapping list of videos that ClassifyListActivity hands over through
 * VideoListHolder and sCurrentIndex. initData fills the adapter from the holder, clears the holder
 * and scrolls to the start index. The layout manager's listener then calls startPlay for each
 * selected page, which moves that page's player into its container, sets it to loop and starts it.
 * Child clicks either save the item's video through Downloader after a permission request or
 * toggle a locked preview that hides the controls. The last started player is kept in
 * mVideoPlayer, so onPause, onResume and onDestroy act on it.
 */
package flc.ast.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dongtai.abiug.R;
import com.shuyu.gsyvideoplayer.listener.b;
import com.shuyu.gsyvideoplayer.listener.f;
import com.shuyu.gsyvideoplayer.utils.c;
import com.stark.downloader.Downloader;
import com.stark.downloader.FailCause;

import flc.ast.BaseAc;
import flc.ast.adapter.SmoothDialog;
import flc.ast.adapter.VideoAdapter;
import flc.ast.databinding.ActivityDynamicListBinding;
import flc.ast.utils.VideoListHolder;
import flc.ast.view.OnViewPagerListener;
import flc.ast.view.StandardGSYVideoPlayer;
import flc.ast.view.ViewPagerLayoutManager;

import stark.common.basic.device.NetUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * 动态列表页
 */
public class DynamicListActivity extends BaseAc<ActivityDynamicListBinding> implements f {

    /**
     * Adapter position to open first. It is read in initData, so it must be set before launch.
     */
    public static int sCurrentIndex;
    private VideoAdapter mVideoAdapter;
    private ViewPagerLayoutManager mLayoutManager;
    /**
     * Player of the most recently selected page. Each startPlay overwrites it.
     */
    private StandardGSYVideoPlayer mVideoPlayer;

    @Override
    public int onCreate() {
        return R.layout.activity_dynamic_list;
    }

    @Override
    public void initView() {
        showSmoothDialog();
        // With no network, tvNoNetwork is shown and flContent is hidden. The list is still filled from the holder.
        if (!NetUtil.isNetworkConnected(mContext)) {
            mDataBinding.tvNoNetwork.setVisibility(View.VISIBLE);
            mDataBinding.flContent.setVisibility(View.GONE);
        } else {
            mDataBinding.tvNoNetwork.setVisibility(View.GONE);
            mDataBinding.flContent.setVisibility(View.VISIBLE);
        }
        c.a = -4;
        mLayoutManager = new ViewPagerLayoutManager(mContext, ViewPagerLayoutManager.VERTICAL);
        mDataBinding.rvVideo.setLayoutManager(mLayoutManager);
        mVideoAdapter = new VideoAdapter();
        mDataBinding.rvVideo.setAdapter(mVideoAdapter);
        mVideoAdapter.setOnItemClickListener(this);
        // Only these three child ids report child clicks, and onItemClickCallback branches on the
        // same ids.
        mVideoAdapter.addChildClickViewIds(R.id.ivPreview, R.id.ivSave, R.id.ivLock);
        mVideoAdapter.setOnItemChildClickListener(this);

        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void initData() {
        // Without a handed-over list, the adapter stays empty and no page listener is set, so
        // nothing plays.
        if (VideoListHolder.INSTANCE.videoList != null) {
            mVideoAdapter.setList(VideoListHolder.INSTANCE.videoList);
            // The holder is cleared after use, so a later opening cannot show this list again
            // unless the holder is set anew.
            VideoListHolder.INSTANCE.videoList = null;
            mLayoutManager.scrollToPosition(sCurrentIndex);
            // Playback starts only from onPageSelected. onPageRelease has an empty body and takes
            // no action here.
            mLayoutManager.listener = new OnViewPagerListener() {

                @Override
                public void onPageRelease(boolean isNext, int position) {

                }

                @Override
                public void onPageSelected(int position, boolean isBottom) {
                    startPlay(position);
                }
            };
        }
    }

    private void showSmoothDialog() {
        new SmoothDialog(mContext).show();
    }

    @Override
    public void onPlayError(String s, Object... objects) {
        ToastUtils.showShort(R.string.video_loading_failure_text);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Dispatches on the clicked view's id. A view matching none of the three ids does nothing.
        if (view.getId() == R.id.ivSave) {
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getString(R.string.save_hint1))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            if (FastClickUtil.isFastClick()) {
                                return;
                            }
                            // Items without a read URL are skipped. Otherwise the file is named
                            // from the current time in milliseconds plus .mp4, saved to public
                            // storage, and its progress is reported to mCallback.
                            if (TextUtils.isEmpty(mVideoAdapter.getItem(position).getRead_url())) {
                                return;
                            }
                            Downloader.newTask(mContext)
                                    .url(mVideoAdapter.getItem(position).getRead_url())
                                    .saveToPublic(true)
                                    .fileName(System.currentTimeMillis() + ".mp4")
                                    .start(mCallback);
                        }
                    }).request();
        } else if (view.getId() == R.id.ivPreview) {
            View childAt = mDataBinding.rvVideo.getChildAt(0);
            ImageView ivLock = childAt.findViewById(R.id.ivLock);
            // Preview mode shows ivLock and hides the bottom bar and the back button; tapping
            // ivLock below restores them. Both branches read views from the first attached child
            // of rvVideo.
            ivLock.setVisibility(View.VISIBLE);
            LinearLayout llBottom = childAt.findViewById(R.id.llBottom);
            llBottom.setVisibility(View.GONE);
            mDataBinding.ivBack.setVisibility(View.GONE);
        } else if (view.getId() == R.id.ivLock) {
            View childAt = mDataBinding.rvVideo.getChildAt(0);
            ImageView ivLock = childAt.findViewById(R.id.ivLock);
            ivLock.setVisibility(View.GONE);
            LinearLayout llBottom = childAt.findViewById(R.id.llBottom);
            llBottom.setVisibility(View.VISIBLE);
            mDataBinding.ivBack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Download callback. Progress shows the saving dialog with the percentage, so 42 gives the
     * saving text followed by 42%. Failure and completion both dismiss the dialog before their
     * toast.
     */
    private final Downloader.ICallback mCallback = new Downloader.ICallback() {
        @Override
        public void onStart(int i) {

        }

        @Override
        public void onFail(FailCause failCause) {
            dismissDialog();
            ToastUtils.showShort(R.string.download_fail);
        }

        @Override
        public void onProgress(long l, long l1, int i) {
            showDialog(getString(R.string.saving_text) + i + "%");
        }

        @Override
        public void onComplete(@NonNull Uri uri) {
            dismissDialog();
            ToastUtils.showShort(getString(R.string.download_success));
        }
    };


    public final void startPlay(final int position) {
        // Each selection resets the page to unlocked: ivLock is hidden, and the bottom bar and
        // back button are shown.
        View childAt = mLayoutManager.findViewByPosition(position);
        ImageView ivLock = childAt.findViewById(R.id.ivLock);
        ivLock.setVisibility(View.GONE);
        LinearLayout llBottom = childAt.findViewById(R.id.llBottom);
        llBottom.setVisibility(View.VISIBLE);
        mDataBinding.ivBack.setVisibility(View.VISIBLE);
        FrameLayout frameLayout = childAt.findViewById(com.sigmob.sdk.R.id.container);

        mVideoPlayer = childAt.findViewById(R.id.detail_player);
        // A view can have only one parent, so the player is detached from a FrameLayout parent
        // before addView puts it into the container below.
        ViewParent parent = mVideoPlayer.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(mVideoPlayer);
        }
        // The logging overrides read objects[0] and objects[1], so each such call must pass at
        // least two extra arguments. Errors are forwarded to this activity's onPlayError, which
        // shows a toast.
        mVideoPlayer.setVideoAllCallBack(new b(0) {
            @Override
            public void onStartPrepared(String s, Object... objects) {
                Log.i("视频播放器监听：", "onStartPrepared: 视频标题：" + objects[0] + "当前所处播放器：" + objects[1]);
            }

            @Override
            public void onPrepared(String s, Object... objects) {
                Log.i("视频播放器监听：", "onPrepared: 视频标题：" + objects[0] + "当前所处播放器：" + objects[1]);
            }

            @Override
            public void onPlayError(String s, Object... objects) {
                DynamicListActivity.this.onPlayError(s, objects);
            }
        });
        frameLayout.addView(mVideoPlayer);

        // The player loops and is flagged as fullscreen before playback starts.
        mVideoPlayer.setLooping(true);
        mVideoPlayer.setIfCurrentIsFullscreen(true);
        mVideoPlayer.startPlayLogic();
    }

    public final void releaseVideo(int index) {
        // index counts views currently attached to rvVideo, not adapter positions.
        StandardGSYVideoPlayer player = mDataBinding.rvVideo.getChildAt(index).findViewById(R.id.detail_player);
        player.release();
    }

    /**
     * The player callbacks from here on have empty bodies, so those events are ignored.
     */
    @Override
    public void onAutoComplete(String s, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String s, Object... objects) {

    }

    @Override
    public void onClickStartError(String s, Object... objects) {

    }

    @Override
    public void onClickStop(String s, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String s, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String s, Object... objects) {

    }

    public void onEnterSmallWidget(String s, Object... objects) {

    }

    @Override
    public void onClickResume(String s, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String s, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String s, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String s, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String s, Object... objects) {

    }

    @Override
    public void onClickBlank(String s, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String s, Object... objects) {

    }

    @Override
    public void onPrepared(String s, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String s, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String s, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String s, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String s, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String s, Object... objects) {

    }

    @Override
    public void onComplete(String s, Object... objects) {

    }

    @Override
    public void onStartPrepared(String s, Object... objects) {

    }

    /**
     * mVideoPlayer stays null until a page is played, hence the checks. It is paused on onPause,
     * resumed on onResume and released on onDestroy.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mVideoPlayer != null) {
            mVideoPlayer.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVideoPlayer != null) {
            // Resuming calls startPlayLogic, the same call startPlay uses, rather than a separate
            // resume call.
            mVideoPlayer.startPlayLogic();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then the player kept from the last startPlay is released.
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }
}
