/* Stand-in for FlowLayout (com.zhy.view.flowlayout, hongyangAndroid flowlayout-lib), which no registry
   serves: only the members this app calls. */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of tags from a TagAdapter. Tapping a tag toggles its selection, up to the maximum
 * select count (-1: no limit). With a maximum of 1, tapping another tag moves the selection to it.
 */
public class TagFlowLayout extends FlowLayout {

    private int mSelectedMax = -1;
    private final Set<Integer> mSelectedPositions = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    /**
     * Positions of the selected tags.
     */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedPositions);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        // Selection always starts empty here, whereas the library's TagFlowLayout checks the
        // positions preset on the adapter through TagAdapter.setSelectedList.
        removeAllViews();
        mSelectedPositions.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final TagView tagViewContainer = new TagView(getContext());
            ViewGroup.LayoutParams childLp = tagView.getLayoutParams();
            if (childLp instanceof MarginLayoutParams) {
                tagViewContainer.setLayoutParams(new MarginLayoutParams((MarginLayoutParams) childLp));
            } else {
                tagViewContainer.setLayoutParams(generateDefaultLayoutParams());
            }
            tagView.setDuplicateParentStateEnabled(true);
            tagViewContainer.addView(tagView, new TagView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            final int position = i;
            tagViewContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(tagViewContainer, position);
                }
            });
            addView(tagViewContainer);
        }
    }

    private void onTagClick(TagView tagView, int position) {
        if (tagView.isChecked()) {
            tagView.setChecked(false);
            mSelectedPositions.remove(position);
        } else if (mSelectedMax == 1 && mSelectedPositions.size() == 1) {
            int previous = mSelectedPositions.iterator().next();
            ((TagView) getChildAt(previous)).setChecked(false);
            mSelectedPositions.clear();
            tagView.setChecked(true);
            mSelectedPositions.add(position);
        } else if (mSelectedMax < 0 || mSelectedPositions.size() < mSelectedMax) {
            tagView.setChecked(true);
            mSelectedPositions.add(position);
        }
    }
}
