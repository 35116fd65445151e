/* Stand-in for the refresh library's header: a spinner shown while refreshing. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.widget.ProgressBar;

public class b extends ProgressBar {

    public b(Context context) {
        super(context);
    }
}
