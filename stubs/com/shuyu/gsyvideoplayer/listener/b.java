/* Stand-in for the video library's callback adapter: every callback of f, doing nothing. */
package com.shuyu.gsyvideoplayer.listener;

public class b implements f {

    public b(int type) {
    }
}
