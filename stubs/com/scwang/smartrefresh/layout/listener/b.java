/* Stand-in for the refresh library's listener: a(layout) loads more, b(layout) refreshes. */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.i;

public interface b {
    void a(@NonNull i refreshLayout);

    void b(@NonNull i refreshLayout);
}
