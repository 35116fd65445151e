/*
 * Shows one tag's resources in a two-column paged grid and lets the user mark items as collected.
 * The tag id and title come from static fields set before launch, and pages of 15 are requested
 * from StkApi that either replace or extend the adapter's list. The collected list lives in SPUtil
 * storage as one serialized List<StkResourceBean>. Every add or remove rewrites the whole list and
 * then reloads it, so the adapter's collectionList matches storage. Tapping an item hands the
 * current list and index to QueryIconActivity through static state, and on return the collected
 * list is reloaded.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dongtai.abiug.R;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.i;
import com.scwang.smartrefresh.layout.header.b;

import flc.ast.BaseAc;
import flc.ast.adapter.IconMoreAdapter;
import flc.ast.databinding.ActivityIconMoreBinding;
import flc.ast.utils.IconListHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import stark.common.api.StkApi;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResourceBean;

public class IconMoreActivity extends BaseAc<ActivityIconMoreBinding> {
    /**
     * In-memory copy of the stored collection; getCollectListData clears and refills it from
     * storage and hands it to the adapter by reference.
     */
    private List<StkResourceBean> mCollectionBeans = new ArrayList<>();
    /**
     * Static inputs that must be set before this activity starts, since getTabData reads sHashId
     * and initView reads sTitle.
     */
    public static String sHashId;
    public static String sTitle;
    private IconMoreAdapter mIconMoreAdapter;
    /**
     * 1-based number of the page to request next; reset to 1 on refresh.
     */
    private int page = 1;
    /**
     * Request code for opening QueryIconActivity; onActivityResult reloads collections only for
     * this code.
     */
    public static final int REQUEST_ICON_LIST_CODE = 300;
    
    private void addCollectionData(int position) {
        // Appends the tapped item without checking for a duplicate, then persists the whole list
        // under its generic type and reloads from storage.
        mCollectionBeans.add(mIconMoreAdapter.getItem(position));
        SPUtil.putObject(mContext, mCollectionBeans, new TypeToken<List<StkResourceBean>>() {
        }.getType());
        getCollectListData();
    }
    
    private void deleteCollectionData(int position) {
        Iterator<StkResourceBean> iterator = mCollectionBeans.iterator();
        while (iterator.hasNext()) {
            StkResourceBean bean = iterator.next();
            // Entries are matched by read_url, so every stored entry with that URL is removed;
            // iterator.remove avoids a ConcurrentModificationException during the loop.
            if (mIconMoreAdapter.getItem(position).getRead_url().equals(bean.getRead_url())) {
                iterator.remove();
            }
        }
        SPUtil.putObject(mContext, mCollectionBeans, new TypeToken<List<StkResourceBean>>() {
        }.getType());
        getCollectListData();
    }
    
    private void getCollectListData() {
        // Cleared first so that a missing or empty stored list leaves the collection empty rather
        // than stale.
        mCollectionBeans.clear();
        List<StkResourceBean> stkResourceBeans = (List<StkResourceBean>) SPUtil.getObject(mContext, new TypeToken<List<StkResourceBean>>() {
        }.getType());
        if (stkResourceBeans != null && stkResourceBeans.size() != 0) {
            mCollectionBeans.addAll(stkResourceBeans);
        }
        // The adapter shares this list object, so later clear and addAll calls change its data
        // too; notifyDataSetChanged then redraws every item.
        mIconMoreAdapter.collectionList = mCollectionBeans;
        mIconMoreAdapter.notifyDataSetChanged();
    }
    
    private void getTabData(boolean isRefresh) {
        String url = "https://res.example/resource/getTagResourceList/" + sHashId;
        StkApi.getTagResourceList(this, url, StkApi.createParamMap(page, 15), new stark.common.base.a() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object data) {
                List<StkResourceBean> list = (List<StkResourceBean>) data;
                if (success) {
                    // Page 1 (initial load or refresh) replaces the grid; later pages are
                    // appended.
                    if (page == 1) {
                        mIconMoreAdapter.setList(list);
                    } else {
                        mIconMoreAdapter.addData(list);
                    }
                } else {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
                if (isRefresh) {
                    mDataBinding.refreshLayout.m(success);
                } else {
                    if (success) {
                        // Example: a load-more that returns 10 items (fewer than 12) takes the k()
                        // branch, while one that returns 15 items takes j(true).
                        if (list != null && list.size() < 12) {
                            mDataBinding.refreshLayout.k();
                        } else {
                            mDataBinding.refreshLayout.j(success);
                        }
                    } else {
                        page--;
                        mDataBinding.refreshLayout.j(success);
                    }
                }
            }
        });
    }
    
    @Override
    public int onCreate() {
        return R.layout.activity_icon_more;
    }
    
    @Override
    public void initData() {
        // Collections are read before the first page arrives; this relies on mIconMoreAdapter
        // already having been created in initView.
        getCollectListData();
        mDataBinding.refreshLayout.w(new b(mContext));
        mDataBinding.refreshLayout.v(new com.scwang.smartrefresh.layout.footer.b(mContext));
        mDataBinding.refreshLayout.u(new com.scwang.smartrefresh.layout.listener.b() {
            // load more
            @Override
            public void a(@NonNull i refreshLayout) {
                // page is advanced before the request and rolled back if the request fails.
                page++;
                getTabData(false);
            }
            
            // refresh
            @Override
            public void b(@NonNull i refreshLayout) {
                page = 1;
                getTabData(true);
            }
        });
        mDataBinding.refreshLayout.h();
    }
    
    @Override
    public void initView() {
        // The title is the static tag title followed by a fixed suffix string.
        mDataBinding.tvTitle.setText(sTitle + getString(R.string.head_profile_title));
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mIconMoreAdapter = new IconMoreAdapter();
        mDataBinding.rvList.setAdapter(mIconMoreAdapter);
        // Plain item taps and taps on ivCollection both reach onItemClickCallback, which tells
        // them apart by view id.
        mIconMoreAdapter.setOnItemClickListener(this);
        mIconMoreAdapter.addChildClickViewIds(R.id.ivCollection);
        mIconMoreAdapter.setOnItemChildClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ICON_LIST_CODE) {
            getCollectListData();
        }
    }
    
    @Override
    public void onClick(View v) {
        // Taps that fall inside the FastClickUtil window are dropped.
        if (!FastClickUtil.isFastClick()) {
            int id = v.getId();
            if (id == R.id.ivBack) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }
    
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.ivCollection) {
            ImageView imageView = (ImageView) view;
            // The icon's selected state decides whether to add or remove, and it is flipped only
            // after storage has been updated.
            if (imageView.isSelected()) {
                deleteCollectionData(position);
                imageView.setSelected(false);
            } else {
                addCollectionData(position);
                imageView.setSelected(true);
            }
        } else {
            // The list and start index are passed through static holders rather than the Intent.
            IconListHolder.INSTANCE.iconList = mIconMoreAdapter.getData();
            QueryIconActivity.sCurrentIndex = position;
            startActivityForResult(new Intent(mContext, QueryIconActivity.class), REQUEST_ICON_LIST_CODE);
        }
    }
}
