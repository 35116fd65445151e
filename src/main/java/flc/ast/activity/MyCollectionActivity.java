/*
 * Lists the stored collection in a three-column grid, shows an empty view when nothing is stored,
 * and lets the user clear all entries after confirming in DeleteDialog. initData reads the same
 * SPUtil-stored List<StkResourceBean> that IconMoreActivity writes. It runs again after a clear
 * and after returning from QueryIconActivity. Tapping an item passes the adapter's list and the
 * index to QueryIconActivity through static state.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dongtai.abiug.R;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.adapter.CollectionAdapter;
import flc.ast.databinding.ActivityMyCollectionBinding;
import flc.ast.dialog.DeleteDialog;
import flc.ast.utils.IconListHolder;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResourceBean;

public class MyCollectionActivity extends BaseAc<ActivityMyCollectionBinding> {
    
    /**
     * Copy of the stored list that onClick uses to check for entries before offering to clear
     * them.
     */
    private List<StkResourceBean> mCollectionBeans = new ArrayList<>();
    private CollectionAdapter mCollectionAdapter;
    private DeleteDialog mDeleteDialog;
    public final int COLLECTION_REQUEST_CODE = 200;
    
    public final void clearCollectionData() {
        mCollectionBeans.clear();
        // Writing the emptied list stores an empty list, which initData treats the same as having
        // no data.
        SPUtil.putObject(mContext, mCollectionBeans, new TypeToken<List<StkResourceBean>>() {
        }.getType());
        ToastUtils.showShort(R.string.clear_success_hint);
        // Rerunning initData switches the screen to the empty view.
        initData();
    }
    
    private void showDeleteDialog() {
        // A new dialog is built on each confirmed tap of ivDelete.
        mDeleteDialog = new DeleteDialog(mContext);
        mDeleteDialog.setListener(new DeleteDialog.OnDeleteListener() {
            @Override
            public void delete() {
                clearCollectionData();
            }
        });
        mDeleteDialog.show();
    }
    
    @Override
    public int onCreate() {
        return R.layout.activity_my_collection;
    }
    
    @Override
    public void initData() {
        mCollectionBeans.clear();
        List<StkResourceBean> stkResourceBeans = (List<StkResourceBean>) SPUtil.getObject(mContext, new TypeToken<List<StkResourceBean>>() {
        }.getType());
        // A null result (nothing stored yet) and an empty list both show llEmpty; only the
        // non-empty branch updates the adapter.
        if (stkResourceBeans == null || stkResourceBeans.size() == 0) {
            mDataBinding.recyclerView.setVisibility(View.GONE);
            mDataBinding.llEmpty.setVisibility(View.VISIBLE);
        } else {
            mCollectionBeans.addAll(stkResourceBeans);
            mDataBinding.recyclerView.setVisibility(View.VISIBLE);
            // The adapter receives the loaded list itself, which is a separate object from
            // mCollectionBeans.
            mCollectionAdapter.setList(stkResourceBeans);
            mDataBinding.llEmpty.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void initView() {
        getStartEvent5(mDataBinding.titleBar);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivDelete.setOnClickListener(this);
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mCollectionAdapter = new CollectionAdapter();
        mDataBinding.recyclerView.setAdapter(mCollectionAdapter);
        mCollectionAdapter.setOnItemClickListener(this);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == COLLECTION_REQUEST_CODE) {
            initData();
        }
    }
    
    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            int id = v.getId();
            if (id == R.id.ivBack) {
                onBackPressed();
            } else if (id == R.id.ivDelete) {
                // With no entries, a toast is shown instead of the dialog.
                if (mCollectionBeans == null || mCollectionBeans.size() == 0) {
                    ToastUtils.showShort(R.string.no_data_modify_text);
                    return;
                }
                showDeleteDialog();
            } else {
                super.onClick(v);
            }
        }
    }
    
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The list and start index are passed through static holders rather than the Intent.
        IconListHolder.INSTANCE.iconList = mCollectionAdapter.getData();
        QueryIconActivity.sCurrentIndex = position;
        startActivityForResult(new Intent(mContext, QueryIconActivity.class), COLLECTION_REQUEST_CODE);
    }
}
