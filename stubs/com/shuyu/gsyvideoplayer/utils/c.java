/* Stand-in for the video library's render settings: a, the show type, read by none here. */
package com.shuyu.gsyvideoplayer.utils;

public final class c {
    public static int a;
}
