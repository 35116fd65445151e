/*
 * Stand-in for the refresh library's layout around a list: h() refreshes until m(); at the
 * list's end it loads more until j(), and no more after k().
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.i;
import com.scwang.smartrefresh.layout.listener.b;

/**
 * No touch handling here: only h() starts a refresh, while the library also refreshes when the
 * list is pulled down.
 */
public class SmartRefreshLayout extends FrameLayout implements i {
    private View mHeader;
    private View mFooter;
    private b mListener;
    private boolean mNoMoreData;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        // Child 0 must be a RecyclerView here, while the library takes any content view.
        super.onFinishInflate();
        ((RecyclerView) getChildAt(0)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
                if (!list.canScrollVertically(1) && mListener != null && !mNoMoreData
                        && mHeader.getVisibility() == GONE && mFooter.getVisibility() == GONE) {
                    mFooter.setVisibility(VISIBLE);
                    mListener.a(SmartRefreshLayout.this);
                }
            }
        });
    }

    public void w(View header) {
        mHeader = addHidden(header, Gravity.TOP);
    }

    public void v(View footer) {
        mFooter = addHidden(footer, Gravity.BOTTOM);
    }

    private View addHidden(View view, int gravity) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity | Gravity.CENTER_HORIZONTAL));
        return view;
    }

    public void u(b listener) {
        mListener = listener;
    }

    public void h() {
        mNoMoreData = false;
        mHeader.setVisibility(VISIBLE);
        mListener.b(this);
    }

    public void m(boolean success) {
        mHeader.setVisibility(GONE);
    }

    public void j(boolean success) {
        mFooter.setVisibility(GONE);
    }

    public void k() {
        j(true);
        mNoMoreData = true;
    }
}
