/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
   only the members this app calls. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Holds one scrolling content view (first child). Pulling down while the content is at its top
 * starts a refresh; pulling up while it is at its bottom starts a load-more. Either needs its
 * listener, must be enabled, and starts only when the pull is at least 60dp on release and nothing
 * is running. The listener is called at once; the layout stays refreshing or loading until
 * finishRefresh or finishLoadMore. No header or footer is drawn; the content follows the finger
 * at half the distance.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int mTouchSlop;
    private final float mTriggerDistance;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private OnRefreshLoadMoreListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private float mDownY;
    private boolean mDragging;
    private boolean mPullingDown;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    /**
     * Starts a refresh as if the user had pulled down; false if it cannot start now.
     */
    @Override
    public boolean autoRefresh() {
        if (!canRefresh()) {
            return false;
        }
        mRefreshing = true;
        mRefreshListener.onRefresh(this);
        return true;
    }

    /**
     * Starts a load-more as if the user had pulled up; false if it cannot start now.
     */
    @Override
    public boolean autoLoadMore() {
        if (!canLoadMore()) {
            return false;
        }
        mLoading = true;
        mLoadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        mRefreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        mLoading = false;
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }

    private boolean canRefresh() {
        return mEnableRefresh && mRefreshListener != null && !mRefreshing && !mLoading;
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && mLoadMoreListener != null && !mRefreshing && !mLoading;
    }

    /**
     * Starts a drag when the finger has moved past the touch slop towards an edge the content has
     * reached.
     */
    private boolean startDragIfNeeded(float y) {
        float dy = y - mDownY;
        View content = getChildAt(0);
        if (dy > mTouchSlop && canRefresh() && (content == null || !content.canScrollVertically(-1))) {
            mDragging = true;
            mPullingDown = true;
        } else if (dy < -mTouchSlop && canLoadMore() && (content == null || !content.canScrollVertically(1))) {
            mDragging = true;
            mPullingDown = false;
        }
        return mDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mDragging || startDragIfNeeded(ev.getY());
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if ((mDragging || startDragIfNeeded(ev.getY())) && content != null) {
                    float dy = ev.getY() - mDownY;
                    content.setTranslationY(mPullingDown ? Math.max(dy, 0) / 2 : Math.min(dy, 0) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (content != null) {
                        content.setTranslationY(0);
                    }
                    float dy = ev.getY() - mDownY;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        if (mPullingDown && dy >= mTriggerDistance) {
                            autoRefresh();
                        } else if (!mPullingDown && -dy >= mTriggerDistance) {
                            autoLoadMore();
                        }
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
