// Stand-in for hongyang's flowlayout TagAdapter (not served by any registry here): a small working replacement with the members this app calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Supplies one tag view per item of a list to a TagFlowLayout, plus the positions to show as selected. */
public abstract class TagAdapter<T> {

    private final List<T> data;
    private final Set<Integer> preChecked = new HashSet<>();
    private TagFlowLayout layout;

    /** A null list is treated as an empty one. */
    public TagAdapter(List<T> datas) {
        this.data = datas == null ? new ArrayList<T>() : datas;
    }

    /** The view for the tag at position; parent is the layout it goes into (for inflating). */
    public abstract View getView(FlowLayout parent, int position, T t);

    /** Marks these positions as selected and redraws the attached layout; null clears the selection. */
    public void setSelectedList(Set<Integer> set) {
        preChecked.clear();
        if (set != null) {
            preChecked.addAll(set);
        }
        if (layout != null) {
            layout.onAdapterChanged();
        }
    }

    /** Redraws the attached layout after the list's contents changed. */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.onAdapterChanged();
        }
    }

    int getCount() {
        return data.size();
    }

    T getItem(int position) {
        return data.get(position);
    }

    Set<Integer> getPreCheckedList() {
        return preChecked;
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
