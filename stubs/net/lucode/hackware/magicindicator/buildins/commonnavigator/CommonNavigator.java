/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
   only the members this app calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A row of title views built from the adapter, with the adapter's indicator drawn over them.
 * In adjust mode the titles share the width equally; otherwise they keep their own width and the
 * row scrolls horizontally.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private int mCurrentIndex;
    private float mLastPositionSum;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        // This stub builds the titles here at once, whereas the library waits until the navigator
        // is attached to a MagicIndicator. Adjust mode is read only while building, so here
        // setAdjustMode must be called before setAdapter, or be followed by notifyDataSetChanged,
        // to take effect.
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the titles and the indicator from the adapter, keeping the selected index.
     */
    @Override
    public void notifyDataSetChanged() {
        removeAllViews();
        mScrollView = null;
        mTitleContainer = null;
        mIndicator = null;
        if (mAdapter == null) {
            return;
        }
        FrameLayout content = new FrameLayout(getContext());
        if (mAdjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) mAdapter.getTitleView(getContext(), i);
            LinearLayout.LayoutParams lp = mAdjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mTitleContainer.addView(title, lp);
        }
        content.addView(mTitleContainer, new LayoutParams(
                mAdjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator != null) {
            mIndicator.setTitleContainer(mTitleContainer);
            content.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        if (mCurrentIndex >= count) {
            mCurrentIndex = Math.max(count - 1, 0);
        }
        if (count > 0) {
            onPageSelected(mCurrentIndex);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mTitleContainer == null) {
            return;
        }
        int count = mTitleContainer.getChildCount();
        float positionSum = position + positionOffset;
        boolean leftToRight = positionSum >= mLastPositionSum;
        mLastPositionSum = positionSum;
        if (position + 1 < count) {
            IPagerTitleView current = (IPagerTitleView) mTitleContainer.getChildAt(position);
            IPagerTitleView next = (IPagerTitleView) mTitleContainer.getChildAt(position + 1);
            if (leftToRight) {
                current.onLeave(position, count, positionOffset, true);
                next.onEnter(position + 1, count, positionOffset, true);
            } else {
                next.onLeave(position + 1, count, 1 - positionOffset, false);
                current.onEnter(position, count, 1 - positionOffset, false);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    /**
     * Selects the title at position and deselects the others.
     */
    @Override
    public void onPageSelected(int position) {
        if (mTitleContainer == null) {
            return;
        }
        mCurrentIndex = position;
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitleContainer.getChildAt(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        if (mScrollView != null && position < count) {
            View title = mTitleContainer.getChildAt(position);
            mScrollView.smoothScrollTo(title.getLeft() - (mScrollView.getWidth() - title.getWidth()) / 2, 0);
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }
}
