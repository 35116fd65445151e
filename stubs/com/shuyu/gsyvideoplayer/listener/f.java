/* Stand-in for the video library's player callbacks: (url, title, player), empty unless overridden. */
package com.shuyu.gsyvideoplayer.listener;

/**
 * Every callback has an empty default body here, while in the library's interface they are
 * abstract and an adapter class supplies the empty bodies.
 */
public interface f {

    default void onStartPrepared(String s, Object... objects) { }
    default void onPrepared(String s, Object... objects) { }
    default void onClickStartIcon(String s, Object... objects) { }
    default void onClickStartError(String s, Object... objects) { }
    default void onClickStop(String s, Object... objects) { }
    default void onClickStopFullscreen(String s, Object... objects) { }
    default void onClickResume(String s, Object... objects) { }
    default void onClickResumeFullscreen(String s, Object... objects) { }
    default void onClickSeekbar(String s, Object... objects) { }
    default void onClickSeekbarFullscreen(String s, Object... objects) { }
    default void onAutoComplete(String s, Object... objects) { }
    default void onComplete(String s, Object... objects) { }
    default void onEnterFullscreen(String s, Object... objects) { }
    default void onQuitFullscreen(String s, Object... objects) { }
    default void onQuitSmallWidget(String s, Object... objects) { }
    default void onClickStartThumb(String s, Object... objects) { }
    default void onClickBlank(String s, Object... objects) { }
    default void onClickBlankFullscreen(String s, Object... objects) { }
    default void onTouchScreenSeekVolume(String s, Object... objects) { }
    default void onTouchScreenSeekPosition(String s, Object... objects) { }
    default void onTouchScreenSeekLight(String s, Object... objects) { }
    default void onPlayError(String s, Object... objects) { }
}
