/*
 * Fills a ListView of chapter or subject rows, each with a name, an accuracy bar, done and total
 * question counts, and a state icon. The presenter's category, source id and last record are read
 * on every bind, so rows reflect whatever it holds at that moment. In the "题库" category the score
 * area is hidden and the icon marks the row whose ID matches the record's subject. In "历年真题" the
 * icon matches the record's chapter, and the score area appears only for rows with answered
 * questions. Tapping the score area saves counts to preferences and opens AnswerResultActivity.
 */
package com.allelia.yuekao.upmvp.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.Chapter_Classa_List_Bean;
import com.allelia.yuekao.upmvp.model.bean.LastTime_RecordBean;
import com.allelia.yuekao.upmvp.presenter.PreviousExamPresenter;
import com.allelia.yuekao.upmvp.ui.activity.AnswerResultActivity;
import com.allelia.yuekao.upmvp.ui.activity.Previous_Exam_PapersActivity;
import com.allelia.yuekao.mvp.ui.views.AttendanceProgressBar;
import com.allelia.yuekao.util.PrefsHelper;

import java.util.List;

/**
 * 包含历年真题、题库
 */
public class PreviousExamPapersAdapter extends BaseAdapter {
    private static final String TAG = "Previous_Exam_PapersAda";
    /**
     * Supplies category, sourceId and lastRecord, which bind reads afresh for every row.
     */
    private final PreviousExamPresenter examState;
    private final Previous_Exam_PapersActivity activity;
    private final LayoutInflater inflater;
    /**
     * Public and replaced wholesale by setItems; the holder reads this field at bind time, so rows
     * are always bound from the current list.
     */
    public List<Chapter_Classa_List_Bean.ChildsBeanXX> items;

    public PreviousExamPapersAdapter(List<Chapter_Classa_List_Bean.ChildsBeanXX> items,
                Previous_Exam_PapersActivity activity, PreviousExamPresenter examState) {
            this.items = items;
            this.activity = activity;
            this.examState = examState;
            this.inflater = LayoutInflater.from(this.activity);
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
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            PapersViewHolder holder;
            if (convertView == null) {
                // Inflated without a parent, so the XML root's layout params are not applied; the
                // holder is created once per view and kept in its tag.
                convertView = inflater.inflate(R.layout.previous_exam_papers_item, null);
                holder = new PapersViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (PapersViewHolder) convertView.getTag();
            }

            // bind runs for every row, new or reused, so each view's state is set again on every
            // call.
            holder.bind(position);

            return convertView;
        }

        /**
         * 设置数据
         *
         * @param list 数据
         */
        public void setItems(List<Chapter_Classa_List_Bean.ChildsBeanXX> list) {
            items = list;
            notifyDataSetChanged();
        }

    /**
     * 历年真题、题库
     */
    public class PapersViewHolder {
        private final TextView title;
        private final TextView rightCount;
        private final TextView totalCount;
        private final AttendanceProgressBar progressBar;
        private final ImageView stateIcon;
        private final RelativeLayout scoreLayout;

        public PapersViewHolder(View view) {
            progressBar = (AttendanceProgressBar) view.findViewById(R.id.air_ProgressBar);
            title = (TextView) view.findViewById(R.id.learn_Title);
            rightCount = (TextView) view.findViewById(R.id.chapter_right);
            totalCount = (TextView) view.findViewById(R.id.chapter_all);
            this.scoreLayout = (RelativeLayout) view.findViewById(R.id.linear_chengji);
            this.stateIcon = (ImageView) view.findViewById(R.id.iv_jxsz);
        }

        public void bind(final int position) {

            title.setText(items.get(position).getName());
            // A zero done count is handled before the division so it never divides by zero.
            if (items.get(position).getDoneNum() == 0) {
                progressBar.setProgress(0);
            } else {
                /**
                 * setProgress传入的是进度百分比
                 */
                int rate = items.get(position).getRightNum() * 100 / items.get(position).getDoneNum(); //正确率
                // Integer arithmetic truncates: 7 right out of 9 done gives 700 / 9 = 77.
                progressBar.setProgress(rate);
            }
            //已经答的
            rightCount.setText(String.valueOf(items.get(position).getDoneNum()));
            //一共多少题
            totalCount.setText(String.valueOf(items.get(position).getTestNum()));

            // The category picks which field of the last record a row is matched against.
            String category = examState.category;
            int sourceId = examState.sourceId;
            LastTime_RecordBean.DataBean.TestJsonBean bean = examState.lastRecord;
            switch (category) {
                case "题库":
                    scoreLayout.setVisibility(View.GONE);
                    // examState.lastRecord must be non-null here. When its source differs from
                    // sourceId, the state icon is hidden.
                    if (sourceId == bean.getSource()) {
                        // Only the row whose ID equals the record's subject shows the icon.
                        if (items.get(position).getID() == bean.getSubject()) {
                            stateIcon.setVisibility(View.VISIBLE);
                        } else {
                            stateIcon.setVisibility(View.GONE);
                        }
                    } else {
                        stateIcon.setVisibility(View.GONE);
                    }
                    break;
                case "历年真题":
                    scoreLayout.setVisibility(View.VISIBLE);
                    if (sourceId == bean.getSource()) {
                        // Past papers match the row ID against the record's chapter instead of its
                        // subject.
                        if (items.get(position).getID() == bean.getChapter()) {
                            stateIcon.setVisibility(View.VISIBLE);
                        } else {
                            stateIcon.setVisibility(View.GONE);
                        }
                    } else {
                        stateIcon.setVisibility(View.GONE);
                    }
                    //如果有做题记录，则显示成绩
                    if (items.get(position).getDoneNum() > 0) {
                        scoreLayout.setVisibility(View.VISIBLE);
                    } else {
                        scoreLayout.setVisibility(View.GONE);
                    }
                    break;
            }

            // Set for every category, including rows whose score area is hidden.
            scoreLayout.setOnClickListener(view -> openResult(position, view));
        }

        /**
         * 点击查看答题情况
         */
        private void openResult(int position, View view) {
            // The done and total counts are saved to preferences as strings under DoneNum and
            // TestNum, while the row's identifiers go as intent extras.
            PrefsHelper.getInstance(activity).put("DoneNum", items.get(position).getDoneNum() + "");
            PrefsHelper.getInstance(activity).put("TestNum", items.get(position).getTestNum() + "");
            Intent intent = new Intent(activity, AnswerResultActivity.class);
            intent.putExtra("FROM", "历年真题");
            intent.putExtra("cptID", items.get(position).getID());
            intent.putExtra("bookID", items.get(position).getBookID());
            intent.putExtra("chapterType", items.get(position).getChapterType());
            // The result comes back to the hosting activity under request code 1.
            activity.startActivityForResult(intent, 1);
        }

    }
}
