/*
 * Shows a tree of question-bank chapters as a flat RecyclerView list, with an optional header view
 * at adapter position 0. Each data item is drawn with connector lines and an icon chosen by its
 * level (1, 2 or 3). Tapping an item toggles it: expanding splices its direct children in right
 * after it, and collapsing removes the deeper-level items that follow it and resets the expand
 * flag through its subtree. Both notify the exact changed range, shifted by one when a header is
 * present. Data is changed in place, so setData must hand over a mutable list.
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

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.QuestionBankBean;
import com.allelia.yuekao.util.CommonUtils;

import java.util.List;

public class QuestionBankAdapter extends RecyclerView.Adapter<QuestionBankAdapter.QuestionBankHolder> {
    public Context context;
    public View headerView;
    /**
     * Flat list of the visible rows: every expanded item is followed by its descendants that are
     * currently shown.
     */
    public List<QuestionBankBean.ChildsBean> data;
    public OnItemClickListener itemClickListener;
    public OnScoreClickListener scoreClickListener;
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_CONTENT = 1;
    /**
     * Level constants compared against getLevel(); they are separate from the view-type constants
     * above even though TYPE_CONTENT also has the value 1.
     */
    public static final int TYPE_TOP_LEVEL = 1;
    public static final int TYPE_SECOND_LEVEL = 2;
    public static final int TYPE_LEAF = 3;

    public QuestionBankAdapter(Context context) {
        this.context = context;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Announces the header as a new row at position 0, which shifts every data row down by
        // one.
        notifyItemInserted(0);
    }

    /**
     * Position of the holder in the data list, not counting the header.
     *
     * @param holder ViewHolder
     * @return index into the data list
     */
    public int getAdjustedPosition(RecyclerView.ViewHolder holder) {
        // getAdapterPosition returns NO_POSITION (-1) for a holder whose position is pending, and
        // that value is passed on, reduced by one when a header is set.
        int adjPosition = holder.getAdapterPosition();
        if (headerView != null) {
            adjPosition = adjPosition - 1;
        }
        return adjPosition;
    }


    @Override
    public int getItemViewType(int position) {
        if (headerView == null) {
            return TYPE_CONTENT;
        }
        // TYPE_HEADER is 0, so the header always occupies adapter position 0 and gets view type 0.
        if (position == TYPE_HEADER) {
            return 0;
        }
        return TYPE_CONTENT;
    }

    @NonNull
    @Override
    public QuestionBankHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header view is wrapped as-is; the holder constructor skips binding for it.
        if (headerView != null && viewType == TYPE_HEADER) {
            return new QuestionBankHolder(headerView);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.questionbank_item, parent, false);
        return new QuestionBankHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionBankHolder holder, int position) {
        // The header row has no data to bind.
        if (getItemViewType(position) == 0) {
            return;
        }
        if (data == null) {
            return;
        }
        // With a header, adapter position 3 maps to data index 2.
        QuestionBankBean.ChildsBean item = data.get(getAdjustedPosition(holder));
        holder.title_tv.setText(item.getName());
        // A missing rate shows as "0%"; for example, with 3 of 10 done the text is the rate label,
        // then "0%", six spaces and "3/10".
        String correctRate = item.getCorrectRate() == null ? "0%" : item.getCorrectRate();
        String numberInfo = context.getString(R.string.correct_rate).concat(correctRate)
                .concat("      ").concat(String.valueOf(item.getDoneNum())).concat("/")
                .concat(String.valueOf(item.getTestNum()));
        holder.number_tv.setText(numberInfo);
        // Lock value 1 shows the share-lock text, 2 the pay-lock text, and any other value hides
        // the label.
        switch (item.getLockYuekao()) {
            default:
                holder.lock_tv.setVisibility(View.GONE);
                break;
            case 1:
                holder.lock_tv.setVisibility(View.VISIBLE);
                holder.lock_tv.setText(CommonUtils.getString2(R.string.share_lock));
                break;
            case 2:
                holder.lock_tv.setVisibility(View.VISIBLE);
                holder.lock_tv.setText(CommonUtils.getString2(R.string.pay_lock));
                break;
        }
        // The score entry is only offered on unlocked leaf items that have been practised
        if (item.getChilds() == null && item.getDoneNum() > 0 && item.getLockYuekao() == 0) {
            holder.score_tv.setVisibility(View.VISIBLE);
        } else {
            holder.score_tv.setVisibility(View.GONE);
        }
        if (item.isLastTime()) {
            holder.lastTime_iv.setVisibility(View.VISIBLE);
        } else {
            holder.lastTime_iv.setVisibility(View.GONE);
        }
        // The icon params are changed in place and re-applied after the switch. A level outside 1
        // to 3 keeps the size, icon and lines left from the recycled row.
        ViewGroup.LayoutParams lp = holder.icon_iv.getLayoutParams();
        switch (item.getLevel()) {

            // Top level: large icon and no top line; the bottom line shows only when expanded,
            // linking to the children below.
            case TYPE_TOP_LEVEL:
                lp.height = holder.largeIconSize;
                lp.width = holder.largeIconSize;
                if (item.getChilds() == null) {
                    holder.icon_iv.setImageDrawable(holder.ic_group);
                    holder.bottom_line.setVisibility(View.INVISIBLE);
                } else {
                    if (item.isExpand()) {
                        holder.icon_iv.setImageDrawable(holder.ic_group_collapse);
                        holder.bottom_line.setVisibility(View.VISIBLE);
                    } else {
                        holder.icon_iv.setImageDrawable(holder.ic_group_expand);
                        holder.bottom_line.setVisibility(View.INVISIBLE);
                    }
                }
                holder.top_line.setVisibility(View.INVISIBLE);
                break;
            // Second level: the top line always shows; the bottom line hides for the item marked
            // as finally, but an expanded group turns it back on.
            case TYPE_SECOND_LEVEL:
                if (item.isFinally()) {
                    holder.bottom_line.setVisibility(View.INVISIBLE);
                } else {
                    holder.bottom_line.setVisibility(View.VISIBLE);
                }
                holder.top_line.setVisibility(View.VISIBLE);
                if (item.getChilds() == null) {
                    lp.height = holder.smallIconSize;
                    lp.width = holder.smallIconSize;
                    holder.icon_iv.setImageDrawable(holder.badge);
                } else {
                    lp.height = holder.mediumIconSize;
                    lp.width = holder.mediumIconSize;
                    if (item.isExpand()) {
                        holder.icon_iv.setImageDrawable(holder.ic_group_collapse);
                        holder.bottom_line.setVisibility(View.VISIBLE);
                    } else {
                        holder.icon_iv.setImageDrawable(holder.ic_group_expand);
                    }
                }
                break;
            // Leaf: small dot with both lines visible.
            case TYPE_LEAF:
                lp.height = holder.smallIconSize;
                lp.width = holder.smallIconSize;
                holder.icon_iv.setImageDrawable(holder.badge);
                holder.bottom_line.setVisibility(View.VISIBLE);
                holder.top_line.setVisibility(View.VISIBLE);
                holder.icon_iv.setImageDrawable(holder.badge);
                break;
        }
        // Setting the params again makes the changed width and height take effect in the next
        // layout.
        holder.icon_iv.setLayoutParams(lp);
    }

    @Override
    public int getItemCount() {
        int itemCount = (data == null) ? 0 : data.size();
        // The header adds one row on top of the data rows.
        return headerView == null ? itemCount : itemCount + 1;
    }

    public List<QuestionBankBean.ChildsBean> getData() {
        return data;
    }

    /**
     * For bean changes made outside the adapter; every row is rebound.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void setData(List<QuestionBankBean.ChildsBean> data) {
        // The list itself is kept, not copied, and later expand and collapse steps insert into and
        // remove from it.
        this.data = data;
        notifyDataSetChanged();
    }


    public class QuestionBankHolder extends RecyclerView.ViewHolder {
        /**
         * Icon sizes of 7, 11 and 15 dp, converted to pixels for each holder from the adapter's
         * context.
         */
        public int smallIconSize = CommonUtils.dpToPx(context, 7);
        public int mediumIconSize = CommonUtils.dpToPx(context, 11);
        public int largeIconSize = CommonUtils.dpToPx(context, 15);
        @BindView(R.id.top_line)
        public View top_line;
        @BindView(R.id.icon_iv)
        public ImageView icon_iv;
        @BindView(R.id.bottom_line)
        public View bottom_line;
        @BindView(R.id.title_tv)
        public TextView title_tv;
        @BindView(R.id.number_tv)
        public TextView number_tv;
        @BindView(R.id.score_tv)
        public TextView score_tv;
        @BindView(R.id.lastTime_iv)
        public ImageView lastTime_iv;
        @BindView(R.id.lock_tv)
        public TextView lock_tv;
        @BindDrawable(R.drawable.ic_group_collapse)
        public Drawable ic_group_collapse;
        @BindDrawable(R.drawable.ic_group_expand)
        public Drawable ic_group_expand;
        @BindDrawable(R.drawable.ic_group)
        public Drawable ic_group;
        @BindDrawable(R.drawable.shape_item_dot)
        public Drawable badge;

        public QuestionBankHolder(@NonNull View itemView) {
            super(itemView);
            // Header holders, and any holder built while data is null, skip ButterKnife binding
            // and get no listeners, so their view fields stay null.
            if (itemView == headerView || data == null) {
                return;
            }
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap is ignored whenever CommonUtils.isFastClick returns true.
                    if (CommonUtils.isFastClick()) return;
                    int pos = getOuter().getAdjustedPosition(QuestionBankHolder.this);
                    QuestionBankBean.ChildsBean item = data.get(pos);
                    // The toggle runs before the listener is called, so the listener sees data
                    // with the children already inserted or removed; pos is the data index of the
                    // tapped item.
                    if (!item.isExpand()) {
                        expandChildren(item, pos);
                    } else {
                        collapseChildren(item, pos);
                    }
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(itemView, pos);
                    }
                }
            });
            // The position is worked out at click time, so it stays correct after rows above have
            // been inserted or removed.
            score_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (scoreClickListener != null) {
                        int pos = getOuter().getAdjustedPosition(QuestionBankHolder.this);
                        scoreClickListener.onScoreClick(itemView, pos);
                    }
                }
            });
        }

        /**
         * Removes the visible descendants that follow the item and marks it collapsed.
         *
         * @param item     the item to collapse
         * @param position its index in the data list
         */
        private void collapseChildren(QuestionBankBean.ChildsBean item, int position) {
            // An item without children has nothing to collapse.
            if (!CommonUtils.isNotEmpty(item.getChilds())) {
                return;
            }
            // Nothing follows the item in the list, so no rows can be removed.
            if (data.size() <= position + 1) {
                return;
            }
            // If no later item has the same or a higher level, the subtree runs to the end of the
            // list.
            int rangeEnd = data.size() - 1;
            // Descendants end at the first following item on the same or a higher level
            for (int i = position + 1; i < data.size(); i++) {
                QuestionBankBean.ChildsBean childsBean = data.get(i);
                if (childsBean.getLevel() <= data.get(position).getLevel()) {
                    rangeEnd = i - 1;
                    break;
                }
            }
            QuestionBankBean.ChildsBean parentItem = data.get(position);
            // Resets the expand flag through the whole subtree first, so children shown again
            // later start collapsed. Example: [A(L1), B(L2), C(L3), D(L1)], collapsing A at 0: the
            // loop stops at D (i=3), rangeEnd=2, B and C are removed; with a header, two rows are
            // reported removed from adapter position 2 and position 1 is reported changed.
            resetExpandState(parentItem);

            // Rows are removed and the flag cleared only when at least one row of the subtree
            // follows the item.
            if (rangeEnd > position) {
                data.subList(position + 1, rangeEnd + 1).clear();
                parentItem.setExpand(false);
                int itemRemoved = rangeEnd - position;
                int pos = position;
                if (headerView != null) {
                    pos += 1;
                }
                notifyItemRangeRemoved(pos + 1, itemRemoved);
                notifyItemChanged(pos);
            }
        }

        /**
         * Inserts only direct children; grandchildren appear when their own parent is tapped.
         * Example: an item at data index 2 with 3 children and a header fills data 3 to 5, reports
         * 3 rows inserted at adapter position 4 and position 3 changed.
         */
        private void expandChildren(QuestionBankBean.ChildsBean item, int position) {
            List<QuestionBankBean.ChildsBean> childrenBeans = item.getChilds();
            if (!CommonUtils.isNotEmpty(childrenBeans)) {
                return;
            }
            // The child bean instances themselves are inserted, so expand flags set on visible
            // rows are the same objects found in the parent's child list.
            data.addAll(position + 1, childrenBeans);
            item.setExpand(true);
            int pos = position;
            if (headerView != null) {
                pos += 1;
            }
            notifyItemRangeInserted(pos + 1, childrenBeans.size());
            notifyItemChanged(pos);
        }


        /**
         * Marks all descendants of the item as collapsed.
         *
         * @param parentItem the item whose descendants are reset
         */
        private void resetExpandState(QuestionBankBean.ChildsBean parentItem) {
            // Recurses once per tree level below the item.
            if (parentItem.getChilds() != null) {
                for (QuestionBankBean.ChildsBean item : parentItem.getChilds()) {
                    item.setExpand(false);
                    resetExpandState(item);
                }
            }
        }

        /**
         * Lets the anonymous listeners call adapter methods.
         */
        final QuestionBankAdapter getOuter() {
            return QuestionBankAdapter.this;
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setScoreClickListener(OnScoreClickListener scoreClickListener) {
        this.scoreClickListener = scoreClickListener;
    }

    /**
     * The position passed is a data index, with the header already excluded.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnScoreClickListener {
        void onScoreClick(View view, int position);
    }

}
