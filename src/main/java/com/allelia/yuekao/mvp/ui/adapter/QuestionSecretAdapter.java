/*
 * Shows a chapter tree as a flat RecyclerView list in which each row carries its level, and lets
 * the user either expand and collapse branches or pick rows for a batch action. In MODE_VIEW a
 * click inserts a row's direct children right after it, or removes the following rows of deeper
 * level, keeping items in depth-first order. In selection mode, switched on by setSelectable, a
 * click toggles the row and its visible descendants in selectedPositions. getSelectedIds turns
 * those positions into a comma-separated list of leaf material ids, and onBindViewHolder draws
 * icons, connector lines, lock tags and the highlight from the same state.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import androidx.annotation.NonNull;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.QuestionSecretBean;
import com.allelia.yuekao.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class QuestionSecretAdapter extends RecyclerView.Adapter<QuestionSecretAdapter.QuestionSecretHolder> {

    /**
     * mode is fixed at construction; onBindViewHolder draws icons and connector lines only for
     * MODE_VIEW, and a mode of 0 hides the icon and shows a divider instead.
     */
    public static final int MODE_VIEW = 1;
    public static final int MODE_SELECT = 2;
    public static final int MODE_EXPAND = 3;

    /**
     * Rows in display order. Expanding a row splices its children in right after it, so a row's
     * visible descendants are the run of following rows with a greater level.
     */
    public ArrayList<QuestionSecretBean.ChildBean> items;
    public final Context context;
    public QuestionSecretItemClickListener listener;
    public int mode;
    /**
     * Holds row positions, not ids. Null means selection mode is off; an empty list means it is on
     * with nothing picked.
     */
    public List<Integer> selectedPositions;
    /**
     * Material id whose row title is drawn in the theme color; it is 0 until setSelectedId is
     * called, and a change shows only when rows are next bound.
     */
    public int selectedId;

    public QuestionSecretAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
        items = new ArrayList<>();
    }

    @NonNull
    @Override
    public QuestionSecretHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_questionsecret, parent, false);
        return new QuestionSecretHolder(v);
    }

    /**
     * Reused buffer for getSelectedIds; it is reset at the start of each call.
     */
    public StringBuffer ids = new StringBuffer();

    /**
     * Ids already written to ids during the current getSelectedIds call.
     */
    private final Set<Integer> collectedIds = new HashSet<>();

    private void appendId(int id) {
        // HashSet.add returns false for an id seen before, so each id is written once even when a
        // parent and its children are both selected.
        if (collectedIds.add(id)) {
            ids.append(id).append(",");
        }
    }

    /**
     * Returns an empty string outside selection mode. Each selected leaf adds its own id, and each
     * selected parent adds every leaf beneath it in the bean tree, expanded or not. Example: a
     * parent with leaves 5 and 6 is selected, plus leaf 5 on its own, which gives 5,6.
     */
    public String getSelectedIds() {
        if (selectedPositions == null) {
            return "";
        }
        ids.setLength(0);
        collectedIds.clear();

        for (Integer selectedPosition : selectedPositions) {
            QuestionSecretBean.ChildBean bean = items.get(selectedPosition);
            if (bean.getChilds() == null) {
                appendId(bean.getMaterialCptID());
            } else {
                collectLeafIds(bean.getChilds());
            }
        }
        // Drops the trailing comma left by appendId; with nothing collected the result stays
        // empty.
        if (ids.length() > 0) {
            ids.deleteCharAt(ids.length() - 1);
        }
        return ids.toString();
    }

    private boolean isSelectable() {
        if (selectedPositions == null) {
            return false;
        }
        return true;
    }

    public class QuestionSecretHolder extends RecyclerView.ViewHolder  {

        @BindView(R.id.select_iv)
        public ImageView select_iv;
        @BindView(R.id.icon_iv)
        public ImageView icon_iv;
        @BindView(R.id.top_line)
        public View top_line;
        @BindView(R.id.bottom_line)
        public View bottom_line;
        @BindView(R.id.title_tv)
        public TextView title_tv;
        @BindView(R.id.lastTime_iv)
        public ImageView lastTime_iv;
        @BindView(R.id.lock_tv)
        public TextView lock_tv;
        @BindView(R.id.tryout_tv)
        public TextView tryout_tv;
        @BindView(R.id.divider)
        public View divider;

        public QuestionSecretHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The click uses getAdapterPosition rather than the bound position, so rows inserted
            // or removed above since binding are accounted for; NO_POSITION during a pending
            // layout change is ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // In selection mode a click only toggles and never reaches the listener.
                    // Otherwise, MODE_VIEW rows expand or collapse first and then the listener
                    // gets the position, which does not shift because all changes happen after the
                    // clicked row.
                    if (isSelectable()) {
                        toggleSelection(position);
                    } else {
                        if (mode == MODE_VIEW) {
                            QuestionSecretBean.ChildBean data = items.get(position);
                            if (!data.isExpand()) {
                                insertChildren(data, position);
                            } else {
                                removeChildren(data, position);
                            }
                        }
                        if (listener != null) {
                            listener.onItemClick(itemView, position);
                        }
                    }
                }
            });
        }


        @BindColor(R.color.colorTheme)
        public int colorTheme;
        @BindColor(R.color.black_51)
        public int black_51;

        @BindDrawable(R.drawable.ic_group_collapse)
        public Drawable ic_group_collapse;

        @BindDrawable(R.drawable.ic_group_expand)
        public Drawable ic_group_expand;
        @BindDrawable(R.drawable.ic_group)
        public Drawable ic_group;
        @BindDrawable(R.drawable.shape_item_dot)
        public Drawable badge;

        /**
         * Field initializers run before ButterKnife.bind in the constructor and read the adapter's
         * context, converting 7, 11 and 15 dp to pixels for small badges, level-2 branch icons and
         * level-1 icons.
         */
        public int iconSmallSize = CommonUtils.dpToPx(context, 7);
        public int iconMediumSize = CommonUtils.dpToPx(context, 11);
        public int iconLargeSize = CommonUtils.dpToPx(context, 15);

        private void removeChildren(QuestionSecretBean.ChildBean data, int position) {
            // Removes the run of rows after position whose level is greater than the clicked
            // row's. Example: with levels [1,2,3,2,1], a click on position 0 stops the scan at
            // index 4, so end is 3, rows 1 to 3 are removed and notifyItemRangeRemoved gets start
            // 1 and count 3.
            if (CommonUtils.isNotEmpty(data.getChilds())) {
                // If no later row has the same or a lower level, the run reaches the last row.
                int end = items.size() - 1;
                int start = position + 1;
                if (items.size() > start) {
                    // the descendants end before the next item on the same or a higher level
                    for (int i = start; i < items.size(); i++) {
                        if (items.get(i).getLevel() <= items.get(position).getLevel()) {
                            end = i - 1;
                            break;
                        }
                    }
                    // Clears the expanded flag on every descendant in the bean tree, so
                    // re-expanding this row later shows only its direct children, all collapsed.
                    collapseChildren(items.get(position));
                    if (end > position) {
                        items.subList(start, end + 1).clear();
                        data.setExpand(false);
                        // end - position equals the number of removed rows, end - start + 1.
                        QuestionSecretAdapter.this.notifyItemRangeRemoved(start, end - position);
                        QuestionSecretAdapter.this.notifyItemChanged(position);
                    }
                }
            }
        }

        /**
         * Only direct children are inserted, so they must not already be in items; the parent row
         * is then redrawn to switch its expand icon.
         */
        private void insertChildren(QuestionSecretBean.ChildBean data, int position) {
            List<QuestionSecretBean.ChildBean> childs = data.getChilds();
            if (CommonUtils.isNotEmpty(childs)) {
                int start = position + 1;
                items.addAll(start, childs);
                data.setExpand(true);
                QuestionSecretAdapter.this.notifyItemRangeInserted(start, childs.size());
                QuestionSecretAdapter.this.notifyItemChanged(position);
            }
        }

        private void collapseChildren(QuestionSecretBean.ChildBean data) {
            if (data.getChilds() != null) {
                for (QuestionSecretBean.ChildBean child : data.getChilds()) {
                    child.setExpand(false);
                    collapseChildren(child);
                }
            }
        }

    }

    @Override
    public void onBindViewHolder(@NonNull QuestionSecretHolder holder, int position) {
        QuestionSecretBean.ChildBean data = items.get(position);
        holder.title_tv.setText(data.getChapterName());

//        如果选中的就高亮
        if (selectedId == data.getMaterialCptID()) {
            holder.title_tv.setTextColor(holder.colorTheme);
        } else {
            holder.title_tv.setTextColor(holder.black_51);

        }

        // The check mark is shown in selection mode and set from selectedPositions by row
        // position.
        if (selectedPositions != null) {
            holder.select_iv.setVisibility(View.VISIBLE);
            if (selectedPositions.contains(position)) {
                holder.select_iv.setSelected(true);
            } else {
                holder.select_iv.setSelected(false);
            }
        } else {
            holder.select_iv.setVisibility(View.GONE);
        }

        switch (mode) {
            case 0:
                holder.icon_iv.setVisibility(View.GONE);
                holder.divider.setVisibility(View.VISIBLE);
                break;
            case MODE_VIEW:
                int level = data.getLevel();
                final ViewGroup.LayoutParams layoutParams = holder.icon_iv.getLayoutParams();
                switch (level) {
                    case 1:
                        // Level-1 rows have no top connector; the bottom connector is shown only
                        // while an expanded branch has its children below it.
                        layoutParams.height = layoutParams.width = holder.iconLargeSize;
                        if (data.getChilds() == null) {
                            holder.icon_iv.setImageDrawable(holder.ic_group);
                            holder.bottom_line.setVisibility(View.INVISIBLE);
                        } else {
                            if (data.isExpand()) {
                                holder.icon_iv.setImageDrawable(holder.ic_group_collapse);
                                holder.bottom_line.setVisibility(View.VISIBLE);
                            } else {
                                holder.icon_iv.setImageDrawable(holder.ic_group_expand);
                                holder.bottom_line.setVisibility(View.INVISIBLE);
                            }
                        }
                        holder.top_line.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        // Level-2 rows always connect upward; the bottom connector is hidden for
                        // the last sibling unless the row is an expanded branch, where it reaches
                        // down to the children.
                        if (data.isLastLevel()) {
                            holder.bottom_line.setVisibility(View.INVISIBLE);
                        } else {
                            holder.bottom_line.setVisibility(View.VISIBLE);
                        }
                        holder.top_line.setVisibility(View.VISIBLE);
                        if (data.getChilds() == null) {
                            layoutParams.height = layoutParams.width = holder.iconSmallSize;
                            holder.icon_iv.setImageDrawable(holder.badge);
                        } else {
                            layoutParams.height = layoutParams.width = holder.iconMediumSize;
                            if (data.isExpand()) {
                                holder.icon_iv.setImageDrawable(holder.ic_group_collapse);
                                holder.bottom_line.setVisibility(View.VISIBLE);
                            } else {
                                holder.icon_iv.setImageDrawable(holder.ic_group_expand);
                            }
                        }
                        break;
                    case 3:
                        layoutParams.height = layoutParams.width = holder.iconSmallSize;
                        holder.icon_iv.setImageDrawable(holder.badge);
                        holder.bottom_line.setVisibility(View.VISIBLE);
                        holder.icon_iv.setImageDrawable(holder.badge);
                        break;
                }
                // Setting the params back is what applies the width and height chosen above.
                holder.icon_iv.setLayoutParams(layoutParams);

                /*
                0-不锁，1-试用锁，2-提示锁
                 */

                int lock = data.getLock();

                if (lock == 1) {
                    holder.tryout_tv.setVisibility(View.VISIBLE);
                } else {
                    holder.tryout_tv.setVisibility(View.GONE);
                }

                // The lock tag appears only on leaf rows; branch rows with lock value 2 show
                // neither tag.
                if (lock == 2 && data.getChilds() == null) {
                    //提示锁
                    holder.lock_tv.setVisibility(View.VISIBLE);
                } else {
                    holder.lock_tv.setVisibility(View.GONE);
                }

                if (data.isLastTime()) {
                    holder.lastTime_iv.setVisibility(View.VISIBLE);
                } else {
                    holder.lastTime_iv.setVisibility(View.GONE);
                }
                break;
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    public ArrayList<QuestionSecretBean.ChildBean> getItems() {
        return items;
    }

    /**
     * Replaces all rows and redraws them; expanded or collapsed icons come from each bean's own
     * flag.
     */
    public void setItems(List<QuestionSecretBean.ChildBean> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(QuestionSecretItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Turning selection on always starts from an empty list, dropping any earlier picks; turning
     * it off hides the check marks on the full redraw.
     */
    public void setSelectable(boolean selectable) {
        if (selectable) {
            selectedPositions = new ArrayList<>();
        } else {
            selectedPositions = null;
        }
        notifyDataSetChanged();
    }

    /**
     * Selecting an expanded row also selects the following rows of greater level, its visible
     * descendants, and deselecting it removes them. Example: with levels [1,2,2,1], selecting row
     * 0 adds 1 and 2, then 0. A collapsed row is toggled alone, which still covers its leaves in
     * getSelectedIds.
     */
    private void toggleSelection(int position) {
        if (selectedPositions == null) {
            return;
        }

        if (!selectedPositions.contains(position)) {
            if (items.get(position).isExpand()) {
                if (items.size() > position + 1) {
                    for (int i = position + 1; i < items.size(); i++) {
                        if (items.get(i).getLevel() > items.get(position).getLevel()) {
                            if (!selectedPositions.contains(i)) {
                                selectedPositions.add(i);
                            }
                        } else {
                            break;
                        }
                    }
                }
            }

            selectedPositions.add(position);
        } else {
            if (items.get(position).isExpand()) {
                if (items.size() > position + 1) {
                    for (int i = position + 1; i < items.size(); i++) {
                        if (items.get(i).getLevel() > items.get(position).getLevel()) {
                            if (selectedPositions.contains(i)) {
                                // Integer.valueOf makes List.remove drop the value i; with a plain
                                // int it would remove the element at index i.
                                selectedPositions.remove(Integer.valueOf(i));
                            }
                        } else {
                            break;
                        }
                    }
                }
            }

            selectedPositions.remove(Integer.valueOf(position));
        }
        notifyDataSetChanged();
    }

    /**
     * Checking adds every current row index once; unchecking clears the list but stays in
     * selection mode.
     */
    public void selectAll(boolean checked) {
        if (selectedPositions == null) {
            return;
        }
        if (checked) {
            for (int i = 0; i < items.size(); i++) {
                if (!selectedPositions.contains(i)) {
                    selectedPositions.add(i);
                }
            }
        } else {
            selectedPositions.clear();
        }
        notifyDataSetChanged();
    }

    public void setSelectedId(int materialCptID) {
        this.selectedId = materialCptID;
    }

    /**
     * Walks the bean tree depth first, writing only the ids of beans without a child list.
     */
    private void collectLeafIds(List<QuestionSecretBean.ChildBean> childs) {
        for (int i = 0; i < childs.size(); i++) {
            QuestionSecretBean.ChildBean bean = childs.get(i);
            if (bean.getChilds() == null) {
                appendId(bean.getMaterialCptID());
            } else {
                collectLeafIds(bean.getChilds());
            }
        }
    }

    public interface QuestionSecretItemClickListener {
        void onItemClick(View view, int position);
    }
}
