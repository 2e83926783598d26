/*
 * Colours each cell of an answer-card grid by the answer state of the matching test item, and
 * labels the cell with its 1-based question number. The constructor loads three backgrounds and
 * four colours from the activity once. getView inflates or recycles a cell, keeps a GridItemHolder
 * in the view tag, and has the holder restyle the cell for its position. refresh changes the
 * show-wrong flag and redraws the grid, so every visible cell is restyled with the new flag.
 */
package com.allelia.yuekao.upmvp.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.model.bean.AnswerTestItemsBean;

import java.util.ArrayList;

/**
 * 责任描述: 答题卡适配器
 */
public class AnswerGridAdapter extends BaseAdapter {
    private Activity activity;
    private int currentIndex;
    private boolean showWrongAnswers;
    private ArrayList<AnswerTestItemsBean> answerItems;
    /**
     * Loaded once in the constructor; the same Drawable instances are set on every cell rather
     * than fetched on each bind.
     */
    private Drawable unansweredBackground, correctBackground, wrongBackground;
    private int whiteColor, grayColor, correctColor, wrongColor;

    public AnswerGridAdapter(Activity activity, ArrayList<AnswerTestItemsBean> items, int position, boolean showWrong){
        this.activity=activity;
        this.answerItems=items;
        this.currentIndex=position;
        this.showWrongAnswers=showWrong;
        unansweredBackground = activity.getDrawable(R.drawable.shape_answer_grid_circle1);
        correctBackground = activity.getDrawable(R.drawable.shape_answer_grid_circle2);
        wrongBackground = activity.getDrawable(R.drawable.shape_answer_grid_circle3);
        whiteColor=activity.getResources().getColor(R.color.white);
        grayColor=activity.getResources().getColor(R.color.gray_155);
        correctColor=activity.getResources().getColor(R.color.green_5_210_160);
        wrongColor=activity.getResources().getColor(R.color.red_255_115_115);
    }

    @Override
    public int getCount() {
        // One cell per test item. The list is held by reference, so changes made to it by its
        // owner appear on the next redraw.
        return answerItems.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridItemHolder holder;
        // A recycled view already carries its holder in the tag, so findViewById runs only once
        // for each inflated cell.
        if (convertView == null){
            convertView=LayoutInflater.from(activity).inflate(R.layout.item_answer_grid, parent, false);
            holder=new GridItemHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(GridItemHolder)convertView.getTag();
        }
        holder.updateItem(position);
        return convertView;
    }

    private class GridItemHolder{
        TextView pageText;

        private GridItemHolder(View view){
            pageText=(TextView) view.findViewById(R.id.itemAnswerGrid_page_tv);
        }

        private void updateItem(int position){
            // getIsRight drives the style. -1 and any unlisted value look unanswered, and 0 looks
            // correct. 1 looks wrong only while showWrongAnswers is set; otherwise a wrong answer
            // is drawn with the correct style.
            switch (answerItems.get(position).getIsRight()){
                case -1: //未答
                    pageText.setBackground(unansweredBackground);
                    pageText.setTextColor(grayColor);
                    break;
                case 0: //答对
                    pageText.setBackground(correctBackground);
                    pageText.setTextColor(correctColor);
                    break;
                case 1: //答错
                    if (showWrongAnswers){
                        pageText.setBackground(wrongBackground);
                        pageText.setTextColor(wrongColor);
                    }else{
                        pageText.setBackground(correctBackground);
                        pageText.setTextColor(correctColor);
                    }
                    break;
                default: //其他
                    pageText.setBackground(unansweredBackground);
                    pageText.setTextColor(grayColor);
            }
            // Position 0 is labelled 1 and position 9 is labelled 10.
            pageText.setText(String.valueOf(position+1));
        }
    }

    /**
     * notifyDataSetChanged makes the grid call getView again for visible cells, which reruns
     * updateItem with the new showWrongAnswers value.
     */
    public void refresh(int position, boolean showWrong){
        this.currentIndex=position;
        this.showWrongAnswers=showWrong;
        super.notifyDataSetChanged();
    }
}
