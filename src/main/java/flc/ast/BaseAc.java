/*
 * Base for every page here: onCreate(Bundle) shows the layout id that the subclass's onCreate()
 * returns, builds the binding type named by the subclass's type argument, and fills that binding's
 * public fields with the views whose id names match. It then calls initView and then initData, so
 * both can use mDataBinding. Clicks from views, list items and item children go to callbacks a
 * subclass can override, and one progress dialog is kept for reuse.
 */
package flc.ast;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import stark.common.ad.AdSlot;

/** Shows the layout that onCreate() names, binds its views into T, then calls initView and initData. */
public abstract class BaseAc<T> extends Activity implements View.OnClickListener, OnItemClickListener,
        OnItemChildClickListener {

    protected T mDataBinding;
    protected Activity mContext;
    private ProgressDialog mDialog;

    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(onCreate());
        // Walks up from the concrete class until it finds a parameterized superclass.
        // PicFontActivity's superclass PicShowActivity is a plain class, so the loop moves on to
        // BaseAc<ActivityPicFilterBinding>. Every subclass must reach BaseAc with a concrete type
        // argument.
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        // Each public field of T gets the view whose id has the field's name.
        View root = findViewById(android.R.id.content);
        try {
            // The binding needs a public no-argument constructor. getFields also yields inherited
            // public fields, so ActivityIconMoreBinding gets the views its parent declares.
            mDataBinding = ((Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0]).newInstance();
            for (Field field : mDataBinding.getClass().getFields()) {
                field.set(mDataBinding, root.findViewById(getResources().getIdentifier(field.getName(), "id", getPackageName())));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Item-child clicks share the item callback, so a subclass can tell them apart only by the
        // view it receives.
        onItemClickCallback(adapter, view, position);
    }

    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showDialog(String text) {
        // One dialog is created on first use and then reused; a second call while it is showing
        // only replaces the message.
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
        }
        mDialog.setMessage(text);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void getStartEvent1(View container) {
        AdSlot.show(this, container, 1);
    }

    public void getStartEvent5(View container) {
        AdSlot.show(this, container, 5);
    }
}
