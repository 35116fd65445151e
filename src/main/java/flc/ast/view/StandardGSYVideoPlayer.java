/*
 * Wraps VideoView in the calls the video pages use. setUp stores a URL and title, and
 * startPlayLogic opens the URL once and starts playback. Prepared and error events go to the
 * callback from setVideoAllCallBack, which must be set before playback starts.
 */
package flc.ast.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.listener.f;

/** Plays its url with Android's media player: startPlayLogic() starts, onVideoPause() pauses, release() releases. */
public class StandardGSYVideoPlayer extends VideoView implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {
    private String mUrl;
    private String mTitle;
    private f mCallBack;
    private boolean mLooping;
    /**
     * True once setVideoPath has run for the current URL; setUp and release clear it so the next
     * start opens the source again.
     */
    private boolean mOpened;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(this);
        setOnErrorListener(this);
    }

    public void setUp(String url, String title) {
        mUrl = url;
        mTitle = title;
        mOpened = false;
    }

    public void setVideoAllCallBack(f callBack) {
        mCallBack = callBack;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    /** Always fills its page. */
    public void setIfCurrentIsFullscreen(boolean ifCurrentIsFullscreen) {
    }

    public void startPlayLogic() {
        // Only the first start after setUp or release opens the source; later calls resume.
        if (!mOpened) {
            mOpened = true;
            mCallBack.onStartPrepared(mUrl, mTitle, this);
            setVideoPath(mUrl);
        }
        start();
    }

    public void onVideoPause() {
        pause();
    }

    public void release() {
        stopPlayback();
        mOpened = false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Looping is applied here, so setLooping must come before preparation to take effect.
        mp.setLooping(mLooping);
        mCallBack.onPrepared(mUrl, mTitle, this);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mCallBack.onPlayError(mUrl, mTitle, this);
        return true;
    }
}
