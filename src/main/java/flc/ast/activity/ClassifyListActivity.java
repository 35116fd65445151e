/*
 * Lists tagged video resources in a two-column staggered grid, loaded page by page through StkApi
 * with the page number and 20 per request. initData attaches the refresh listener. Its b callback
 * reloads page 1 and its a callback loads the next page, both through getDynamicClassifyListData.
 * Clicking an item hands the whole loaded list and the index to DynamicListActivity through
 * VideoListHolder and a static field.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dongtai.abiug.R;
import com.scwang.smartrefresh.layout.api.i;
import com.scwang.smartrefresh.layout.header.b;

import flc.ast.BaseAc;
import flc.ast.adapter.ClassifyVideoAdapter;
import flc.ast.databinding.ActivityClassifyListBinding;
import flc.ast.utils.VideoListHolder;

import java.util.List;

import stark.common.api.StkApi;
import stark.common.basic.utils.FastClickUtil;
import stark.common.bean.StkResourceBean;

/**
 * 分类列表页
 */
public class ClassifyListActivity extends BaseAc<ActivityClassifyListBinding> {

    /**
     * Title shown in tvTitle. It is read once in initView, so it must be set before the screen
     * starts.
     */
    public static String sTitle;

    private ClassifyVideoAdapter mClassifyVideoAdapter;
    /**
     * Page number sent with each request, starting at 1. It is raised before a load-more and
     * rolled back if that load fails.
     */
    private int page = 1;

    @Override
    public int onCreate() {
        return R.layout.activity_classify_list;
    }

    @Override
    public void initView() {
        mDataBinding.tvTitle.setText(sTitle);
        mDataBinding.rvList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mClassifyVideoAdapter = new ClassifyVideoAdapter();
        mDataBinding.rvList.setAdapter(mClassifyVideoAdapter);
        mClassifyVideoAdapter.setOnItemClickListener(this);

        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void initData() {
        mDataBinding.refreshLayout.w(new b(mContext));
        mDataBinding.refreshLayout.v(new com.scwang.smartrefresh.layout.footer.b(mContext));
        mDataBinding.refreshLayout.u(new com.scwang.smartrefresh.layout.listener.b() {
            @Override
            public void b(@NonNull i refreshLayout) {
                page = 1;
                getDynamicClassifyListData(true);
            }

            @Override
            public void a(@NonNull i refreshLayout) {
                page++;
                getDynamicClassifyListData(false);
            }
        });
        mDataBinding.refreshLayout.h();
    }

    private void getDynamicClassifyListData(boolean isRefresh) {
        StkApi.getTagResourceList(this, "https://resource.example/resource/getTagResourceList/RCQnXudAT2q",
                StkApi.createParamMap(page, 20), new stark.common.base.a() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object o) {
                List<StkResourceBean> objs = (List<StkResourceBean>) o;
                if (success) {
                    // page, not isRefresh, picks replace or append, so a page-1 result always
                    // replaces the adapter contents.
                    if (page == 1) {
                        mClassifyVideoAdapter.setList(objs);
                    } else {
                        mClassifyVideoAdapter.addData(objs);
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
                if (isRefresh) {
                    mDataBinding.refreshLayout.m(success);
                } else {
                    if (success) {
                        // A successful load-more with fewer than 6 items takes the k() path
                        // instead of j(success). A null list takes j(success).
                        if (objs != null && objs.size() < 6) {
                            mDataBinding.refreshLayout.k();
                        } else {
                            mDataBinding.refreshLayout.j(success);
                        }
                    } else {
                        // A failed load-more undoes the increment. If page 3 fails, page drops
                        // back to 2 and the next load-more asks for 3 again.
                        page--;
                        mDataBinding.refreshLayout.j(success);
                    }
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // DynamicListActivity reads this list and the index in initData and then clears the
        // holder, so both are set just before starting it.
        VideoListHolder.INSTANCE.videoList = mClassifyVideoAdapter.getData();
        DynamicListActivity.sCurrentIndex = position;
        startActivity(DynamicListActivity.class);
    }

}
