/*
 * Draws the answer-sheet grid. Each cell stands for one entry in answerInfos and shows the
 * matching question's test number. Its colors depend on whether the answer was submitted, whether
 * it was right, whether it is the question now shown, and the isPy flag. onCreateViewHolder
 * inflates a cell and hands it the click listener, and onBindViewHolder delegates the drawing to
 * bindCard. Call setListener before the RecyclerView creates any holders, because each holder
 * receives the listener only once, when it is created.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.util.AnswerViewHolder;
import com.allelia.yuekao.util.OnCardClickListener;
import com.allelia.yuekao.util.answer_sheet.SelfAnswerBean;

import java.util.List;

public class AnswerCardAdapter extends RecyclerView.Adapter<AnswerViewHolder> {
    private Context context;
    private List<SelfAnswerBean.UserAnswerInfo> answerInfos;  //存储的UserAnswerInfo
    /**
     * This is the index of the question being viewed. It is set only in the constructor, so moving
     * the highlight to another question needs a new adapter.
     */
    private int currentPosition;
    private OnCardClickListener listener;
    /**
     * This list is read in parallel with answerInfos at the same position. It must hold at least
     * as many entries as answerInfos, because answerInfos alone sets the item count.
     */
    private List<SelfAnswerBean> questions;
    private String mode;

    public AnswerCardAdapter(Context context, List<SelfAnswerBean.UserAnswerInfo> answerInfo,
                             List<SelfAnswerBean> questions, int currentPosition, String mode) {
        this.context = context;
        this.answerInfos = answerInfo;
        this.currentPosition = currentPosition;
        this.mode = mode;
        this.questions = questions;
    }

    @NonNull
    @Override
    public AnswerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建ViewHolder返回,其实就是把item的布局加载进来，再返回viewHolder
        View v = LayoutInflater.from(context).inflate(R.layout.iteam_answer_interface, parent, false);
        // The listener is captured here, so a later setListener call does not reach holders that
        // already exist.
        AnswerViewHolder holder = new AnswerViewHolder(v,listener);
        //由于可能设置了事件监听，需要将listener传给holder
        return holder;
    }

    @Override
    public void onBindViewHolder(AnswerViewHolder holder, int position) {
        bindCard(holder, position);
    }

    /**
     * Two palettes follow the same rules: the current position gets the stronger one and every
     * other cell the lighter one. A cell counts as submitted only when its state is exactly
     * "commited"; null, empty or any other value gives the unsubmitted look. Among submitted
     * cells, isRight 0 takes the first color pair and any other value the second. The isPy check
     * runs last and overrides the rest. For example, the current cell with "commited", isRight 0
     * and isPy 1 ends as #DEF1FF text on #5BB8FF.
     */
    public void bindCard(AnswerViewHolder holder, int position) {
        // Holder将对象和UI绑定
        SelfAnswerBean.UserAnswerInfo q = answerInfos.get(position);
        //显示编号
        holder.answerText.setText(questions.get(position).getTestNo() + "");
        int state = q.getIsRight();
        String commitStatus = q.getState();

        if (position == currentPosition) { //当前item显示
            if (TextUtils.isEmpty(commitStatus) || !commitStatus.equals("commited")) {
                holder.answerText.setBackgroundColor(Color.parseColor("#C4C4C4"));
                holder.answerText.setTextColor(Color.parseColor("#ffffff"));
            } else {
                if (state == 0) {  //对
                    holder.answerText.setBackgroundColor(Color.parseColor("#00CD9B"));
                    holder.answerText.setTextColor(Color.parseColor("#ffffff"));
                } else {  // 错
                    holder.answerText.setBackgroundColor(Color.parseColor("#FF7173"));
                    holder.answerText.setTextColor(Color.parseColor("#ffffff"));
                }
            }
            if (answerInfos.get(position).getIsPy() == 1) {
                holder.answerText.setBackgroundColor(Color.parseColor("#5BB8FF"));
                holder.answerText.setTextColor(Color.parseColor("#DEF1FF"));
            }
        } else {  //非当前item显示
            if (TextUtils.isEmpty(commitStatus)  || !commitStatus.equals("commited")) {
                holder.answerText.setBackgroundColor(Color.parseColor("#E8E8E8"));
                holder.answerText.setTextColor(Color.parseColor("#A8A8A8"));
            } else {
                if (state == 0) {  //对
                    holder.answerText.setBackgroundColor(Color.parseColor("#CCF5EB"));
                    holder.answerText.setTextColor(Color.parseColor("#00CD9B"));
                } else {  //错
                    holder.answerText.setBackgroundColor(Color.parseColor("#FFE3E3"));
                    holder.answerText.setTextColor(Color.parseColor("#FF7173"));
                }
            }

            if (answerInfos.get(position).getIsPy() == 1) {
                holder.answerText.setBackgroundColor(Color.parseColor("#DEF1FF"));
                holder.answerText.setTextColor(Color.parseColor("#5BB8FF"));
            }
        }
    }

    @Override
    public int getItemCount() {
        return answerInfos.size();
    }

    public void setListener(OnCardClickListener listener) {
        this.listener = listener;
    }

}
