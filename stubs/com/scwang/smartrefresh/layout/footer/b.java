/* Stand-in for the refresh library's footer: a spinner shown while loading more. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.ProgressBar;

public class b extends ProgressBar {

    public b(Context context) {
        super(context);
    }
}
