/*
 * Base for fragments that bind their views with ButterKnife and own one presenter. On its first
 * call, onCreateView inflates either the shared title layout wrapping the child layout or the
 * child layout alone. It then binds the views, creates the presenter and calls initViews, in that
 * order, so initViews sees bound views and a presenter. Later calls hand back the same view tree
 * after taking it off its old parent. The presenter and the binding are released in onDestroy, not
 * onDestroyView, so they last as long as the fragment instance.
 */
package com.milarix.mymvp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.milarix.mymvp.R;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.mymvp.base.mvp.BaseView;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Inflates its layout once and keeps the root view, so initViews runs once per instance even
 * when a pager or a hide/show recreates the fragment's view.
 */
public abstract class BaseFragment<P extends BasePresenter> extends SupportFragment implements View.OnClickListener, BaseView {
    protected P mPresenter;
    protected Context mContext;
    /**
     * Kept when the fragment's view is destroyed; inflation happens only while this is null.
     */
    private View rootView;
    private Unbinder unbinder;

    protected abstract P createPresenter();

    protected abstract void initViews();

    protected abstract int getChildInflateLayout();

    /**
     * Unlike BaseActivity, this has no default, so each subclass must choose.
     */
    protected abstract boolean isUseDefaultTitleLayout();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set here, before onCreateView, so showToast and openActivity have a context to use.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            if (isUseDefaultTitleLayout()) {
                // Inflated with attachToRoot false because the fragment manager adds the returned
                // view to the container itself.
                rootView = inflater.inflate(R.layout.base_activity, container, false);
                // The child layout goes into the base_content slot, so its ids are still found
                // from rootView when binding.
                inflater.inflate(getChildInflateLayout(), (ViewGroup) rootView.findViewById(R.id.base_content), true);
            } else {
                rootView = inflater.inflate(getChildInflateLayout(), container, false);
            }
            // Bound against rootView, which holds the fragment's own views; binding must come
            // before initViews.
            unbinder = ButterKnife.bind(this, rootView);
            mPresenter = createPresenter();
            initViews();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        // A reused tree is first removed from its previous parent, because adding a view that
        // already has a parent throws IllegalStateException.
        return rootView;
    }

    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    public boolean activityIsHave() {
        // Returns false once the fragment is detached or its activity is finishing; callers check
        // this before they touch views.
        return getActivity() != null && !getActivity().isFinishing() && isAdded();
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(mContext, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Disposes pending requests before the views are unbound, so no answer arrives at unbound
        // views.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
