/*
 * Shows the icon list handed over in IconListHolder as full horizontal pages, starting at
 * sCurrentIndex, and lets each icon be collected or uncollected. The collection is read from
 * SPUtil once in initData, kept in the adapter's collectionList, and written back whole after
 * every toggle. Preview opens the icon on the page that is fully in view.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dongtai.abiug.R;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.adapter.IconMoreAdapter;
import flc.ast.databinding.ActivityQueryIconBinding;
import flc.ast.utils.IconListHolder;
import flc.ast.view.ViewPagerLayoutManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResourceBean;

public class QueryIconActivity extends BaseAc<ActivityQueryIconBinding> {
    public static int sCurrentIndex;
    /**
     * The captured generic list type is used both for the read in initData and for each write, so
     * the two agree.
     */
    private static final Type COLLECTION_TYPE = new TypeToken<List<StkResourceBean>>() {
    }.getType();
    private IconMoreAdapter mIconAdapter;
    private ViewPagerLayoutManager mLayoutManager;

    @Override
    public int onCreate() {
        return R.layout.activity_query_icon;
    }

    @Override
    public void initView() {
        mLayoutManager = new ViewPagerLayoutManager(mContext, ViewPagerLayoutManager.HORIZONTAL);
        mDataBinding.recyclerView.setLayoutManager(mLayoutManager);
        mIconAdapter = new IconMoreAdapter();
        mDataBinding.recyclerView.setAdapter(mIconAdapter);
        mIconAdapter.addChildClickViewIds(R.id.ivCollection);
        mIconAdapter.setOnItemChildClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivPreview.setOnClickListener(this);
    }

    @Override
    public void initData() {
        List<StkResourceBean> collection = (List<StkResourceBean>) SPUtil.getObject(mContext, COLLECTION_TYPE);
        // A missing stored collection becomes an empty list, so binding and toggling never see
        // null.
        mIconAdapter.collectionList = collection == null ? new ArrayList<>() : collection;
        mIconAdapter.setList(IconListHolder.INSTANCE.iconList);
        mLayoutManager.scrollToPosition(sCurrentIndex);
    }

    @Override
    public void onClick(View v) {
        // The guard runs before the id check, so a quick second tap on back is dropped too.
        if (FastClickUtil.isFastClick()) return;
        int position = mLayoutManager.findFirstCompletelyVisibleItemPosition();
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else if (position != -1) {
            IconPreviewActivity.sIconUrl = mIconAdapter.getItem(position).getRead_url();
            startActivity(IconPreviewActivity.class);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Collects the icon, or removes every stored entry with its read_url.
        StkResourceBean icon = mIconAdapter.getItem(position);
        // With A stored, tapping A removes it and adds nothing; tapping B finds no match, so B is
        // appended.
        if (!mIconAdapter.collectionList.removeIf(bean -> icon.getRead_url().equals(bean.getRead_url()))) {
            mIconAdapter.collectionList.add(icon);
        }
        SPUtil.putObject(mContext, mIconAdapter.collectionList, COLLECTION_TYPE);
        // Rebinding the row makes IconMoreAdapter check the mark again against the updated list.
        mIconAdapter.notifyItemChanged(position);
    }
}
