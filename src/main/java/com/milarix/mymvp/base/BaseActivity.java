package com.milarix.mymvp.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.milarix.mymvp.R;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.mymvp.base.mvp.BaseView;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Content is the optional default title bar with the child layout below it. Then the views are
 * bound, the presenter is created (it may be null) and initViews runs once.
 */
public abstract class BaseActivity<P extends BasePresenter> extends SupportActivity implements BaseView {
    protected P mPresenter;
    protected Context mContext;
    protected Toolbar mToolbar;
    private Unbinder unbinder;
    private ProgressDialog hub;

    protected abstract P createPresenter();

    protected abstract void initViews();

    protected abstract int getChildInflateLayout();

    protected boolean isUseDefaultTitleLayout() {
        return true;
    }

    /**
     * True keeps the content below the status bar; false lets the layout sit under it.
     */
    protected boolean isNeedLoadStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (isUseDefaultTitleLayout()) {
            setContentView(R.layout.base_activity);
            mToolbar = findViewById(R.id.base_toolbar);
            getLayoutInflater().inflate(getChildInflateLayout(), (ViewGroup) findViewById(R.id.base_content), true);
        } else {
            setContentView(getChildInflateLayout());
        }
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        root.setFitsSystemWindows(isNeedLoadStatusBar());
        unbinder = ButterKnife.bind(this);
        mPresenter = createPresenter();
        initViews();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * One loading hub for the whole screen; showing it again while it shows changes nothing.
     */
    public void showLodingHub() {
        if (hub == null) {
            hub = new ProgressDialog(this);
            hub.setMessage("加载中...");
            hub.setCanceledOnTouchOutside(false);
        }
        if (!hub.isShowing()) {
            hub.show();
        }
    }

    public void cancelHub() {
        if (hub != null && hub.isShowing()) {
            hub.dismiss();
        }
    }

    /**
     * Shows the message and closes the hub, so a failed request never leaves the screen blocked.
     */
    @Override
    public void showError(String msg) {
        showToast(msg);
        cancelHub();
    }

    public boolean activityIsHave() {
        return !isFinishing() && !isDestroyed();
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        cancelHub();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
