/*
 * Lays pages out in a line and, once the list is attached to its window, snaps to one page at a
 * time with a PagerSnapHelper. It remembers the selected position. When scrolling settles on a
 * different page, it reports first the page left and then the new one to the listener.
 */
package flc.ast.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/** One page at a time; tells its listener of the page selected on first layout and after a swipe, and of the one left. */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    public OnViewPagerListener listener;
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private int mSelected = RecyclerView.NO_POSITION;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mSnapHelper.attachToRecyclerView(view);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Until a page is selected, each finished layout tries again, so the first page is
        // announced once a listener is set and items exist.
        if (mSelected == RecyclerView.NO_POSITION) {
            onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        View page = mSnapHelper.findSnapView(this);
        if (state != RecyclerView.SCROLL_STATE_IDLE || page == null || listener == null || getPosition(page) == mSelected) {
            return;
        }
        int released = mSelected;
        mSelected = getPosition(page);
        if (released != RecyclerView.NO_POSITION) {
            // Moving from page 2 to page 3 of four reports release(true, 2), then selected(3,
            // true), since 3 is the last index.
            listener.onPageRelease(mSelected > released, released);
        }
        listener.onPageSelected(mSelected, mSelected == getItemCount() - 1);
    }
}
