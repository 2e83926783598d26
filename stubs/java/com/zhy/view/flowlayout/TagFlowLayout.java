// Stand-in for hongyang's flowlayout TagFlowLayout (not served by any registry here): a small working replacement with the members this app calls.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A FlowLayout of tags from a TagAdapter. Tapping a tag toggles it selected; each change reports
 * the set of selected positions to the select listener.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter<?> adapter;
    private OnSelectListener selectListener;
    private final Set<Integer> selected = new LinkedHashSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces all tags with the adapter's views, selecting the adapter's preselected positions. */
    public void setAdapter(TagAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.attach(null);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attach(this);
        }
        onAdapterChanged();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    /** A copy of the selected positions. */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    /** Rebuilds the tags from the adapter. */
    void onAdapterChanged() {
        removeAllViews();
        selected.clear();
        if (adapter == null) {
            return;
        }
        addTags(adapter);
    }

    private <T> void addTags(TagAdapter<T> tagAdapter) {
        Set<Integer> preChecked = tagAdapter.getPreCheckedList();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tag = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            TagView wrapper = new TagView(getContext());
            ViewGroup.LayoutParams tagLp = tag.getLayoutParams();
            // The wrapper takes the tag's own size and margins; the tag fills the wrapper.
            wrapper.setLayoutParams(tagLp != null ? generateLayoutParams(tagLp) : generateDefaultLayoutParams());
            tag.setDuplicateParentStateEnabled(true);
            tag.setClickable(false);
            wrapper.addView(tag, new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (preChecked.contains(i)) {
                selected.add(i);
                wrapper.setChecked(true);
            }
            final int position = i;
            wrapper.setOnClickListener(v -> onTagClick(wrapper, position));
            addView(wrapper);
        }
    }

    private void onTagClick(TagView tag, int position) {
        tag.toggle();
        if (tag.isChecked()) {
            selected.add(position);
        } else {
            selected.remove(position);
        }
        if (selectListener != null) {
            selectListener.onSelected(new HashSet<>(selected));
        }
    }
}
