/*
 * Shows the sub-chapters of one top-level chapter of the mock exam papers, each with its done and
 * total counts, a progress bar for its right rate, and a marker on the entry last worked on.
 * initData reads the chapter index and title from the launching intent, builds the adapter, then
 * asks a QuestionListModel to load. The model answers through the callback field: state ONE
 * delivers the last-progress record and state TWO delivers the chapter tree, whose child at
 * `position` fills the list. Tapping a row opens AnswerActivity and tapping its score area opens
 * AnswerResultActivity. Any result coming back schedules a fresh load, so counts and the marker
 * refresh.
 */
package com.allelia.yuekao.upmvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.Chapter_Classa_List_Bean;
import com.allelia.yuekao.upmvp.base.BasePresenter;
import com.allelia.yuekao.upmvp.base.SimpleActivity;
import com.allelia.yuekao.upmvp.listener.CallbackListener;
import com.allelia.yuekao.upmvp.model.QuestionListModel;
import com.allelia.yuekao.upmvp.model.bean.LastTime_RecordBean;
import com.allelia.yuekao.upmvp.util.ListViewUtil;
import com.allelia.yuekao.upmvp.util.UiUtil;
import com.allelia.yuekao.mvp.ui.views.AttendanceProgressBar;
import com.allelia.yuekao.util.PrefsHelper;

import java.util.ArrayList;

/**
 * ExamToMoNiActivity类的作用：我在APP中所说的历年真题
 * 实际上就是 我们口中所说的模拟试卷
 *
 */
public class ExamToMoNiActivity extends SimpleActivity {

    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.nodata_tv)
    TextView mTextView;

    private QuestionListModel loader;
    /**
     * ID of the loaded root chapter, set on each TWO callback and compared with the progress
     * record's source; it stays -1 until the first tree arrives.
     */
    private int last_Source = -1;
    /**
     * Index into the loaded tree's children, read from the "position" extra; the launcher must
     * supply it, since -1 is not a valid index at onChapterLoaded.
     */
    private int position; //这个position 是 第一层一级章节的position. 即 几大题就传几
    private Intent intent;
    private ListViewUtil.BaseListAdapter<Chapter_Classa_List_Bean.ChildsBeanXX> adapter;

    /**
     * Starts as an empty record in initData and is replaced by each ONE callback; bindViewHolder
     * reads its source and chapter to decide which row gets the marker.
     */
    public LastTime_RecordBean.DataBean.TestJsonBean testJson;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_examtomoni;
    }

    @Override
    protected void initData() {
        intent = getIntent();
        position = intent.getIntExtra("position", -1);
        // The title is read from the extra keyed "tltle" as spelled, so callers must use that
        // exact key.
        setTitleText(intent.getStringExtra("tltle"));
        testJson = new LastTime_RecordBean.DataBean.TestJsonBean();
        // `callback` is a field initialiser, so it is already set when the model is built here.
        loader = new QuestionListModel(mActivity, callback,
                "模拟试卷");
        // The adapter must exist before the load is scheduled, because onChapterLoaded writes
        // straight into it.
        setupAdapter();
        loader.scheduleLoad();
    }

    private void setupAdapter() {
        ArrayList<Chapter_Classa_List_Bean.ChildsBeanXX> list = new ArrayList<>();
        adapter = new ListViewUtil.BaseListAdapter<Chapter_Classa_List_Bean.ChildsBeanXX>(list, mActivity, R.layout.previous_exam_papers_item,
                mListView) {
            @Override
            public void bindViewHolder(ListViewUtil.ViewHolder holder, final int position) {
                RelativeLayout linear_chengji = (RelativeLayout) holder.findView(R.id.linear_chengji);
                AttendanceProgressBar progressBar = (AttendanceProgressBar) holder.findView(R.id.air_ProgressBar);
                ImageView iv_jxsz = (ImageView) holder.findView(R.id.iv_jxsz);

                holder.setText2(R.id.learn_Title, dataList.get(position).getName())
                        .setText2(R.id.chapter_right, String.valueOf(dataList.get(position).getDoneNum()))
                        .setText2(R.id.chapter_all, String.valueOf(dataList.get(position).getTestNum()));

                ///根据进度 显示百分比的进度条
                if (dataList.get(position).getDoneNum() != 0) {
                    // Integer percentage of right answers among done ones, e.g. 7 right of 9 done
                    // gives 700 / 9 = 77; the else branch avoids dividing by zero when nothing is
                    // done.
                    progressBar.setProgress(dataList.get(position).getRightNum() * 100 /
                            dataList.get(position).getDoneNum());
                } else {
                    progressBar.setProgress(0);
                }

                // The score area, which is also the tap target for the result screen, appears only
                // once at least one question is done.
                if (dataList.get(position).getDoneNum() > 0) {
                    linear_chengji.setVisibility(View.VISIBLE);
                } else {
                    linear_chengji.setVisibility(View.GONE);
                }

                // The marker shows only when the progress record belongs to the loaded root
                // (source equals last_Source) and points at this row's chapter ID.
                if (testJson.getSource() == last_Source
                        && testJson.getChapter() == dataList.get(position).getID()) {
                    iv_jxsz.setVisibility(View.VISIBLE);
                } else {
                    iv_jxsz.setVisibility(View.GONE);

                }

                // Rows are recycled, so the listener is set on every bind and captures the
                // position of this bind.
                linear_chengji.setOnClickListener(v -> onItemClick(position, v));
            }

            private void onItemClick(final int position, View v) {
                // The done and total counts are stored as strings in preferences before the result
                // screen opens.
                PrefsHelper.with(activity).put("DoneNum", dataList.get(position).getDoneNum() + "");
                PrefsHelper.with(activity).put("TestNum", dataList.get(position).getTestNum() + "");


                Intent intent = new Intent(activity, AnswerResultActivity.class);
                intent.putExtra("FROM", "历年真题");
                intent.putExtra("cptID", dataList.get(position).getID());
                intent.putExtra("bookID", dataList.get(position).getBookID());
                intent.putExtra("chapterType", dataList.get(position).getChapterType());
                // Request code 1; onActivityResult reloads whatever the code is.
                activity.startActivityForResult(intent, 1);
            }
        };
        mListView.setAdapter(adapter);
        // One Intent is shared by all row taps; startChapter overwrites the same extra keys each
        // time, so earlier values do not linger.
        Intent intent = new Intent(mContext, AnswerActivity.class);
        mListView.setOnItemClickListener((parent, view, position, id) -> startChapter(intent, parent, view, position, id));
    }

    private void startChapter(Intent intent, AdapterView<?> parent, View view, int position, long id) {
        // The ListView position indexes the adapter's current dataList, which onChapterLoaded
        // replaces on every load.
        Chapter_Classa_List_Bean.ChildsBeanXX chapter = adapter.dataList.get(position);
        intent.putExtra("FROM", "历年真题");
        intent.putExtra("title", chapter.getName());
        intent.putExtra("cptID", chapter.getID());
        intent.putExtra("bookID", chapter.getBookID());
        intent.putExtra("chapterType", chapter.getChapterType());
        startActivityForResult(intent, 1);
    }

    private CallbackListener callback=(state, data) -> ExamToMoNiActivity.this.onCallback(state, data);

    private void onCallback(CallbackListener.State state, Object data) {
        // Only states ONE and TWO carry data here; any other state is ignored.
        switch (state) {
            case ONE:
                testJson = (LastTime_RecordBean.DataBean.TestJsonBean) data;//一个章节进行到了那一个小节
                break;
            case TWO:
                Chapter_Classa_List_Bean.ChildsBeanXX childsBeanXX = (Chapter_Classa_List_Bean.ChildsBeanXX) data;//章节数据
                onChapterLoaded(childsBeanXX);
                break;
            default:
                break;
        }
    }

    private void onChapterLoaded(Chapter_Classa_List_Bean.ChildsBeanXX childsBeanXX) {
        // last_Source is updated before the list is replaced, so the rebound rows compare against
        // the new root.
        last_Source = (childsBeanXX).getID();
        if (!childsBeanXX.getChilds().isEmpty()) {
            // Only the children of the child at `position` are shown, one level below the loaded
            // root.
            adapter.replaceAll(childsBeanXX.getChilds().get(position).getChilds());
            UiUtil.setVisibleOrGone(mTextView,false);
        } else {
            // With no children the list is emptied and the no-data text is shown.
            adapter.replaceAll(new ArrayList<>());
            UiUtil.setVisibleOrGone(mTextView,true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after any returning screen, whatever the request or result code, so the counts
        // and the marker reflect the answers just made.
        loader.scheduleLoad();
    }
}
