/*
 * Full-screen answer card that shows one numbered cell per question in a grid and colours each
 * cell by its answer state. The constructor inflates the layout and wires the grid to the inner
 * adapter and to the caller's item-click listener. show() then hands in the question list and
 * current index and asks the adapter to rebind before the popup appears. The adapter reads the
 * outer fields answerList, currentPosition and mode directly, so they must be set before
 * notifyDataSetChanged runs. Mode 1 colours cells by correct or wrong result; any other mode
 * colours them by answered or unanswered and highlights the current question.
 */
package com.allelia.yuekao.upmvp.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.model.bean.AnswerTestItemsBean;

import java.util.ArrayList;

/**
 * 答题卡
 **/

public class AnswerCardPopupWindow extends PopupWindow {

    private static final String TAG = "AnswerCardPopupWindow=";

    private Context context;
    private AnswerGridAdapter adapter;
    private ArrayList<AnswerTestItemsBean> answerList;
    private AdapterView.OnItemClickListener itemClickListener;
    /**
     * Index of the question being answered; outside review mode the cell at this position gets the
     * highlighted style.
     */
    private int currentPosition;
    /**
     * Only the value 1 switches bind() to result colouring; every other value uses the answering
     * colours.
     */
    private int mode;//1：查看解析，0：其他模式

    public AnswerCardPopupWindow(Context context, AdapterView.OnItemClickListener itemClickListener, int mode) {
        super(context);
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.mode = mode;

        View rootView = LayoutInflater.from(context).inflate(
                R.layout.popup_answer_grid, null, false);
        setContentView(rootView);
        // -1 is MATCH_PARENT for both width and height, so the popup covers the whole window.
        setWidth(-1);
        setHeight(-1);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(false);//点击外部取消
        setFocusable(true);//监听返回键
        initView(rootView);
    }

    private void initView(View rootView) {
        ((TextView) rootView.findViewById(R.id.commonTitle_title_tv)).setText("题卡");
        // The title bar's back view closes the popup through the guarded dismiss().
        rootView.findViewById(R.id.commonTitle_back_tv).setOnClickListener(this::onBackClick);
        GridView gridView = rootView.findViewById(R.id.popupAnswer_gridView);
        adapter = new AnswerCardPopupWindow.AnswerGridAdapter();
        gridView.setAdapter(adapter);
        // Clicks go straight to the caller's listener, so the position it receives is the
        // zero-based question index used by the adapter.
        gridView.setOnItemClickListener(itemClickListener);
    }


    private void onBackClick(View v) {
        dismiss();
    }

    public void show(View parent, ArrayList<AnswerTestItemsBean> answerList, int currentPosition) {
        // A second call while the popup is showing is ignored, and the earlier list and position
        // stay in place.
        if (isShowing()) return;
        this.answerList = answerList;
        this.currentPosition = currentPosition;
        // Notify before showing, so the grid rebinds with the new list and highlight rather than
        // the previous ones.
        adapter.notifyDataSetChanged();
        // NO_GRAVITY with offsets 0, 0 places the full-screen popup at the top-left of the
        // parent's window.
        showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }

    @Override
    public void dismiss() {
        // Guarded so that dismissing an already hidden popup does nothing.
        if (isShowing()) super.dismiss();
    }

    private class AnswerGridAdapter extends BaseAdapter {
        /**
         * Colours are resolved once, when initView builds the adapter, and then reused for every
         * cell.
         */
        private int whiteColor = context.getResources().getColor(R.color.white);
        private int grayColor = context.getResources().getColor(R.color.gray_155);
        private int greenColor = context.getResources().getColor(R.color.green_5_210_160);
        private int redColor = context.getResources().getColor(R.color.red_255_115_115);
        private int yellowColor = context.getResources().getColor(R.color.yellow_250_180_0);

        @Override
        public int getCount() {
            // A null list, as before the first show(), gives an empty grid.
            return answerList == null ? 0 : answerList.size();
        }

        @Override
        public Object getItem(int position) {
            // No item object is exposed; bind() reads answerList by position instead, and the item
            // id is just the position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AnswerGridHolder holder;
            // View recycling: a new cell inflates and stores its holder as the tag, and a recycled
            // cell reuses that holder, so bind() must set background, colour and text in every
            // branch.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_answer_grid, parent, false);
                holder = new AnswerGridHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (AnswerGridHolder) convertView.getTag();
            }
            holder.bind(position);
            return convertView;
        }

        private class AnswerGridHolder {
            TextView pageText;

            private AnswerGridHolder(View rootView) {
                pageText = rootView.findViewById(R.id.itemAnswerGrid_page_tv);
            }

            private void bind(int position) {
                // Any getIsRight value outside -1, 0 and 1 falls to the default branch and looks
                // the same as unanswered.
                if (mode == 1) {//答题卡查看解析，显示正确错误情况
                    switch (answerList.get(position).getIsRight()) {
                        case -1: //未作答
                            pageText.setBackgroundResource(R.drawable.shape_answer_grid_circle1);
                            pageText.setTextColor(grayColor);
                            break;
                        case 0: //正确
                            pageText.setBackgroundResource(R.drawable.shape_answer_grid_circle2);
                            pageText.setTextColor(greenColor);
                            break;
                        case 1: //错误
                            pageText.setBackgroundResource(R.drawable.shape_answer_grid_circle3);
                            pageText.setTextColor(redColor);
                            break;
                        default:
                            pageText.setBackgroundResource(R.drawable.shape_answer_grid_circle1);
                            pageText.setTextColor(grayColor);
                            break;
                    }
                } else {//答题卡作答
                    // Here only -1 counts as unanswered; any other value is treated as answered
                    // and shown yellow, or with the selected radio shape when it is the current
                    // question.
                    if (answerList.get(position).getIsRight() == -1) {//未作答
                        if (currentPosition == position) {//当前正在答的题
                            pageText.setBackgroundResource(R.drawable.shape_answer_grid_circle1_on);
                            pageText.setTextColor(whiteColor);
                        } else {
                            pageText.setBackgroundResource(R.drawable.shape_answer_grid_circle1);
                            pageText.setTextColor(grayColor);
                        }
                    } else {//已作答
                        if (currentPosition == position) {//当前正在答的题
                            pageText.setBackgroundResource(R.drawable.shape_exam_option_radio);
                            pageText.setTextColor(whiteColor);
                        } else {
                            pageText.setBackgroundResource(R.drawable.shape_answer_grid_circle4);
                            pageText.setTextColor(yellowColor);
                        }
                    }
                }
                // Labels are one-based: position 0 shows "1" and position 9 shows "10".
                pageText.setText(String.valueOf(position + 1));
            }
        }
    }
}
