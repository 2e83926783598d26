/*
 * Lists question-update records as rows that show a date and an update count, with a badge and
 * darker text for unread entries. getView inflates item_updatequestion only when no recycled view
 * is given and keeps an UpdateQuestionViewHolder in the view's tag. bindData rebuilds the row text
 * from the adapter's items list on every bind. replaceItems refills that same list in place and
 * redraws.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.UpdateQuestionBean;

import java.util.List;

public class UpdateQuestionAdapter extends BaseAdapter {

    public final Context context;
    public List<UpdateQuestionBean> items;


    public UpdateQuestionAdapter(List<UpdateQuestionBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        UpdateQuestionViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_updatequestion, viewGroup, false);
            viewHolder = new UpdateQuestionViewHolder(view);
            view.setTag(viewHolder);

        } else {
            viewHolder = (UpdateQuestionViewHolder) view.getTag();
        }

        viewHolder.bindData(i);

        return view;
    }


    public List<UpdateQuestionBean> getItems() {
        return items;
    }

    /**
     * Clears and refills the existing list instead of swapping the reference, so anyone holding
     * the list from the constructor or getItems sees the new contents.
     */
    public void replaceItems(List<UpdateQuestionBean> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public class UpdateQuestionViewHolder {

        @BindView(R.id.title_tv)
        public TextView title_tv;
        @BindView(R.id.badge)
        public View badge;

        /**
         * One buffer per holder, reset and refilled on each bind, so rebinding a row does not
         * allocate a new builder.
         */
        public StringBuffer textBuffer;

        @BindColor(R.color.black_51)
        public int black_51;
        @BindColor(R.color.gray_153)
        public int gray_153;

        public UpdateQuestionViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
            textBuffer = new StringBuffer();
        }

        public void bindData(int i) {
            // Reset so the previous row's text is not appended to.
            if (textBuffer.length() > 0) textBuffer.setLength(0);

            // Keeps the text before the first space of operateTime, so a value shaped like
            // "yyyy-MM-dd HH:mm:ss" yields "yyyy-MM-dd". With no space, indexOf returns -1 and
            // substring throws.
            String substring = items.get(i).getOperateTime().substring(0, items.get(i).getOperateTime().indexOf(" "));
            textBuffer.append(substring);
            textBuffer.append(" ");
            textBuffer.append("更新试题");
            // With testCount 12, the row reads "yyyy-MM-dd 更新试题12题".
            textBuffer.append(items.get(i).getTestCount());
            textBuffer.append("题");

            title_tv.setText(textBuffer.toString());

            // isRead 0 counts as unread: the badge shows and the title uses black_51. Any other
            // value hides the badge and greys the title with gray_153.
            if (items.get(i).getIsRead() == 0) {
                badge.setVisibility(View.VISIBLE);
                title_tv.setTextColor(black_51);
            } else {
                badge.setVisibility(View.GONE);
                title_tv.setTextColor(gray_153);
            }

        }
    }
}
