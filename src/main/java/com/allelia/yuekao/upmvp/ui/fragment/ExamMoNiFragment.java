/*
 * Shows the mock-exam papers of one chapter as a list and opens a paper screen when a row is
 * tapped. initData builds an empty adapter first and only then calls scheduleLoad, so the adapter
 * already exists when results reach the callback. The model reports back through the callback.
 * State ONE delivers the last-practised record into testJson, and state TWO delivers the chapter
 * whose children fill the list. currentChapterId and testJson are read each time a row is bound,
 * so a record that arrives later only affects rows bound after it.
 */
package com.allelia.yuekao.upmvp.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.Chapter_Classa_List_Bean;
import com.allelia.yuekao.upmvp.base.BaseFragment;
import com.allelia.yuekao.upmvp.base.BasePresenter;
import com.allelia.yuekao.upmvp.listener.CallbackListener;
import com.allelia.yuekao.upmvp.model.QuestionListModel;
import com.allelia.yuekao.upmvp.model.bean.LastTime_RecordBean;
import com.allelia.yuekao.upmvp.ui.activity.ExamToMoNiActivity;
import com.allelia.yuekao.upmvp.util.ListViewUtil;
import com.allelia.yuekao.upmvp.util.UiUtil;
import com.allelia.yuekao.mvp.ui.views.AttendanceProgressBar;

import java.util.ArrayList;
import java.util.List;

public class ExamMoNiFragment extends BaseFragment {
    public QuestionListModel presenter2;
    public LastTime_RecordBean.DataBean.TestJsonBean testJson;
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.nodata_tv)
    TextView mTextView;
    private ListViewUtil.BaseListAdapter<Chapter_Classa_List_Bean.ChildsBeanXX> adapter;
    /**
     * Stays -1 until showChapter receives a chapter, so until then the marker test compares the
     * record's source against -1.
     */
    private int currentChapterId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exammoni;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // An empty record lets bindViewHolder call getSource and getSubject before callback state
        // ONE has delivered the real one.
        testJson = new LastTime_RecordBean.DataBean.TestJsonBean();
        presenter2 = new QuestionListModel(activity, callback, "模拟试卷");
        initListView();
        presenter2.scheduleLoad();
    }

    private void initListView() {
        List<Chapter_Classa_List_Bean.ChildsBeanXX> arrayList = new ArrayList<>();
        adapter = new ListViewUtil.BaseListAdapter<Chapter_Classa_List_Bean.ChildsBeanXX>(arrayList, activity, R.layout.previous_exam_papers_item, mListView) {
            @Override
            public void bindViewHolder(ListViewUtil.ViewHolder holder, int position) {
                RelativeLayout relativeLayout = (RelativeLayout) holder.findView(R.id.linear_chengji);
                AttendanceProgressBar progressBar = (AttendanceProgressBar) holder.findView(R.id.air_ProgressBar);
                ImageView imglxsz = (ImageView) holder.findView(R.id.iv_jxsz);
                holder.setText2(R.id.learn_Title, dataList.get(position).getName()).setText2(R.id.chapter_right, String.valueOf(dataList.get(position).getDoneNum())).setText2(R.id.chapter_all, String.valueOf(dataList.get(position).getTestNum()));
                if (dataList.get(position).getDoneNum() != 0) {
                    // Gives the share of answered questions that were right, as a whole percent
                    // with integer division. For example, 7 right out of 9 done gives 700 / 9 =
                    // 77. The doneNum check above avoids dividing by zero.
                    progressBar.setProgress(dataList.get(position).getRightNum() * 100 / dataList.get(position).getDoneNum());
                } else progressBar.setProgress(0);
                // The score block is hidden on every row of this list.
                relativeLayout.setVisibility(View.GONE);
                // The continue marker shows on a row only when the record's source is the current
                // chapter and the record's subject equals that row's ID.
                if (testJson.getSource() == currentChapterId && testJson.getSubject() == dataList.get(position).getID()) {
                    imglxsz.setVisibility(View.VISIBLE);
                } else {
                    imglxsz.setVisibility(View.GONE);
                }
            }
        };
        mListView.setAdapter(adapter);
        // A single Intent is shared by every tap, and each click overwrites its extras before
        // starting the screen with request code 13.
        Intent intent = new Intent(context, ExamToMoNiActivity.class);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            intent.putExtra("position", position);
            // The receiving activity must read the same keys, "position" and "tltle", as written
            // here.
            intent.putExtra("tltle", adapter.dataList.get(position).getName());
            startActivityForResult(intent, 13);
        });
    }


    /**
     * Receives results from QuestionListModel. State ONE stores the last-time record, state TWO
     * shows a chapter, and any other state is ignored.
     */
    private CallbackListener callback=(state, object)->{
        switch (state) {
            case ONE:
                testJson = (LastTime_RecordBean.DataBean.TestJsonBean) object;
                break;
            case TWO:
                showChapter((Chapter_Classa_List_Bean.ChildsBeanXX) object);
                break;
        }
    };
    private void showChapter(Chapter_Classa_List_Bean.ChildsBeanXX childsBeanXX) {
        currentChapterId=childsBeanXX.getID();
        // A chapter with children replaces all rows. An empty one keeps the current rows and shows
        // the no-data text.
        if (!childsBeanXX.getChilds().isEmpty()){
            adapter.replaceAll(childsBeanXX.getChilds());
        }else{
            UiUtil.setVisibleOrGone(mTextView,true);
        }
    }
}
