package com.allelia.yuekao.mvp.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.AnswerInfoBean;

import java.util.ArrayList;

/**
 * 答题卡 of the V3 answering screens: each question's number in a circle, green when answered
 * right, red when wrong, grey when not answered (null or isRight -1), the current one filled.
 * Before a paper is handed in (showResult false) an answered question is yellow, right or not.
 */
public class ScoreGridAdapter extends BaseAdapter {

    public final Activity activity;
    public ArrayList<AnswerInfoBean> items = new ArrayList<>();
    public int currentPosition = -1;
    public boolean showResult = true;

    public ScoreGridAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param currentPosition the question shown now, or -1 for none
     */
    public void setData(ArrayList<AnswerInfoBean> items, int currentPosition) {
        this.items = items;
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_answer_grid, parent, false);
        }
        TextView page = convertView.findViewById(R.id.itemAnswerGrid_page_tv);
        AnswerInfoBean info = items.get(position);
        int isRight = info == null ? -1 : info.getIsRight();
        int background;
        int color;
        if (isRight == -1) {
            background = position == currentPosition ? R.drawable.shape_answer_grid_circle1_on : R.drawable.shape_answer_grid_circle1;
            color = position == currentPosition ? R.color.white : R.color.gray_155;
        } else if (!showResult) {
            background = R.drawable.shape_answer_grid_circle4;
            color = R.color.yellow_250_180_0;
        } else if (isRight == 0) {
            background = R.drawable.shape_answer_grid_circle2;
            color = R.color.green_5_210_160;
        } else {
            background = R.drawable.shape_answer_grid_circle3;
            color = R.color.red_255_115_115;
        }
        page.setBackgroundResource(background);
        page.setTextColor(activity.getResources().getColor(color));
        page.setText(String.valueOf(position + 1));
        return convertView;
    }
}
