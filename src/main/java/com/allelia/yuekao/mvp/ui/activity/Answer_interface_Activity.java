/*
 * Answer-card screen that shows every question, or only the unsubmitted ones, as a five-column
 * grid and returns the chosen question's index to the caller. The questions and their answer info
 * arrive as two JSON strings in the intent and are decoded with Gson into parallel lists. When the
 * NoAnswer filter drops entries, fullIndexes records where each kept entry came from. A card tap
 * puts that full-list index in the NextId extra, sets result code 200 and finishes.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.ui.adapter.AnswerCardAdapter;
import com.allelia.yuekao.util.OnCardClickListener;
import com.allelia.yuekao.util.answer_sheet.SelfAnswerBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class Answer_interface_Activity extends DbaseActivity {
    private int totalAnswers;
    private int currentItem;
    @BindView(R.id.card_list)
    RecyclerView QuestionCardList;
    private List<SelfAnswerBean.UserAnswerInfo> answerInfos;
    private List<SelfAnswerBean> answerBeans;
    private String answerType;
    private int position;
    /**
     * Parallel to the filtered lists: fullIndexes.get(k) is the position of filtered entry k in
     * the unfiltered lists. It is filled only in NoAnswer mode.
     */
    private List<Integer> fullIndexes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simulationexam);
        answerInfos = new ArrayList<>();
        answerBeans = new ArrayList<>();
        getRecyclerView();
        getChildList();
        activity.setTitleContent("题卡");
    }

    private void getRecyclerView() {
        Intent intent = getIntent();
        totalAnswers = intent.getIntExtra("AllAnswerSize", 0);
        currentItem = intent.getIntExtra("CurrentItem", 0);
        // cardData carries the per-question answer info and cardDataNO the question beans; both
        // are JSON arrays decoded below.
        String cardData = intent.getStringExtra("cardData");
        String cardDataStr = intent.getStringExtra("cardDataNO");

        answerType = intent.getStringExtra("TYPEDATA");
        position = intent.getIntExtra("postion", 0);


        List<SelfAnswerBean.UserAnswerInfo> answerInfoAll = new Gson().fromJson(cardData, new TypeToken<ArrayList<SelfAnswerBean.UserAnswerInfo>>() {
        }.getType());

        // The two decoded arrays are treated as parallel, so entry i of one pairs with entry i of
        // the other.
        List<SelfAnswerBean> answerBeanAll = new Gson().fromJson(cardDataStr, new TypeToken<ArrayList<SelfAnswerBean>>() {
        }.getType());

        answerBeans.clear();
        answerInfos.clear();

        // Gson returns null for a missing cardData string, which leaves both lists empty and the
        // grid blank.
        if (answerInfoAll != null) {
            if (answerType.equals("NoAnswer")) {
                //只保留未提交的题目
                for (int i = 0; i < answerInfoAll.size(); i++) {
                    if (!"commited".equals(answerInfoAll.get(i).getStatus())) {
                        answerInfos.add(answerInfoAll.get(i));
                        answerBeans.add(answerBeanAll.get(i));
                        fullIndexes.add(i);
                    }
                }
            } else {
                answerInfos.addAll(answerInfoAll);
                answerBeans.addAll(answerBeanAll);
            }
        }
    }

    private void getChildList() {
        AnswerCardAdapter adapter = new AnswerCardAdapter(this, answerInfos, answerBeans, currentItem, answerType);
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        QuestionCardList.setLayoutManager(manager);
        QuestionCardList.setAdapter(adapter);
        adapter.setListener(new OnCardClickListener() {
            @Override
            public void onCardClick(View v, int position) {
                Intent intent = new Intent();
                // The index is mapped back to the full list when the NoAnswer filter is applied.
                int nextId = "NoAnswer".equals(answerType) ? fullIndexes.get(position) : position;
                intent.putExtra("NextId", nextId);
                setResult(200, intent);
                finish();
            }
        });
    }
}
