/*
 * Feeds a flat list of question-bank chapters into an AdapterView, one row per entry, showing
 * progress, correct rate, answered count, lock state and a score button. getView inflates a row
 * only when no recycled view is offered, and caches a holder in the view's tag so later calls skip
 * the view lookups. bindData then fills the row from items at that position. setItems replaces the
 * contents and triggers a redraw, and clicks on the score view go out through the registered
 * listener with the row position.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.QuestionBankBean;
import com.allelia.yuekao.mvp.ui.views.AttendanceProgressBar;
import com.allelia.yuekao.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionBankListAdapter extends BaseAdapter {

    public Context context;
    /**
     * Owned by the adapter: setItems adds the given entries into this list rather than keeping the
     * caller's list, and getItems hands back this live list.
     */
    public List<QuestionBankBean.ChildsBean> items = new ArrayList<>();
    public QuestionBankItemClickListener listener;

    public QuestionBankListAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuestionBankListHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_questionbank, parent, false);
            holder = new QuestionBankListHolder(convertView);
            // The holder rides on the row view, so a recycled convertView already carries its
            // looked-up fields and only needs new data.
            convertView.setTag(holder);
        } else {
            holder = (QuestionBankListHolder) convertView.getTag();
        }
        holder.bindData(position);
        return convertView;
    }

    public List<QuestionBankBean.ChildsBean> getItems() {
        return items;
    }

    /**
     * Clears before adding, so the new contents fully replace the old ones; addAll fails on a null
     * argument.
     */
    public void setItems(List<QuestionBankBean.ChildsBean> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(QuestionBankItemClickListener listener) {
        this.listener = listener;
    }

    public interface QuestionBankItemClickListener {
        void onItemClick(View view, int position);
    }

    public class QuestionBankListHolder {

        @BindView(R.id.progressbar)
        public AttendanceProgressBar progressbar;
        @BindView(R.id.title_tv)
        public TextView title_tv;
        @BindView(R.id.number_tv)
        public TextView number_tv;
        @BindView(R.id.last_iv)
        public ImageView last_iv;
        @BindView(R.id.score_tv)
        public TextView score_tv;
        @BindView(R.id.lock_tv)
        public TextView lock_tv;

        public QuestionBankListHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        public void bindData(int position) {
            QuestionBankBean.ChildsBean data = items.get(position);

            if (data.getDoneNum() != 0) {
                // Integer percentage of answered questions that were right; the doneNum check
                // above keeps the division off zero. Example: 7 right of 9 done gives 700 / 9 =
                // 77.
                int progress = items.get(position).getRightNum() * 100 / items.get(position).getDoneNum();
                progressbar.setProgress(progress);
            } else {
                progressbar.setProgress(0);
            }

            title_tv.setText(data.getName());

            // Falls back to 0% when the entry has no rate, so the label never shows null.
            String correctRate = "0%";
            if (data.getCorrectRate() != null) {
                correctRate = data.getCorrectRate();
            }
            StringBuilder temp = new StringBuilder();
            // Text is the localized correct-rate label, the rate, six spaces, then done/total; for
            // example, rate 80% with 4 of 10 done ends in 80%      4/10.
            temp.append(context.getString(R.string.correct_rate))
                    .append(correctRate)
                    .append("      ")
                    .append(String.valueOf(data.getDoneNum()))
                    .append("/")
                    .append(String.valueOf(data.getTestNum()));
            number_tv.setText(temp.toString());

            if (data.isLastTime()) {
                last_iv.setVisibility(View.VISIBLE);
            } else {
                last_iv.setVisibility(View.GONE);
            }


            //0-不锁，1-分享解锁，2-付费解锁,
            int lockYuekao = data.getLockYuekao();
            // Values 1 and 2 pick the share or pay label; any other value, including 0, hides the
            // lock tag.
            if (lockYuekao == 1) {
                lock_tv.setVisibility(View.VISIBLE);
                lock_tv.setText(CommonUtils.getString2(R.string.share_lock));
            } else if (lockYuekao == 2) {
                lock_tv.setVisibility(View.VISIBLE);
                lock_tv.setText(CommonUtils.getString2(R.string.pay_lock));
            } else {
                lock_tv.setVisibility(View.GONE);
            }

            // The score button appears only for a leaf entry (no child list) that has answered
            // questions and is not locked.
            if (data.getChilds() == null && data.getDoneNum() > 0 && data.getLockYuekao() == 0) {
                score_tv.setVisibility(View.VISIBLE);
            } else {
                score_tv.setVisibility(View.GONE);
            }

            // A new listener is set on every bind, so the captured position matches the row's
            // current data after recycling; without a registered listener the click does nothing.
            score_tv.setOnClickListener((v) -> {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            });
        }
    }
}
