package flc.ast.view;

/** Told by ViewPagerLayoutManager when a page is selected and when one leaves. */
public interface OnViewPagerListener {
    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom);
}
