package com.allelia.yuekao.mvp.ui.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.QuestionBankBean;
import com.allelia.yuekao.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 题库来源: the popup under QuestionBankFragment's source switch, one tab per question source of
 * the bank. A tapped tab becomes the selected source and is told to the listener; the selection
 * stays when the sources are set again (the first source when it no longer exists).
 */
public class SourceTabHelper {

    public interface OnSourceSelectedListener {
        void onSourceSelected(View view, int position);
    }

    private final Context context;
    private final LinearLayout tabs;
    private final PopupWindow popup;
    private List<QuestionBankBean.ChildsBean> sources = new ArrayList<>();
    private int selected = -1;
    private OnSourceSelectedListener listener;

    public SourceTabHelper(Context context) {
        this.context = context;
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.VERTICAL);
        tabs.setBackgroundColor(CommonUtils.getColorById(context, R.color.white));
        popup = new PopupWindow(tabs, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnSourceSelectedListener(OnSourceSelectedListener listener) {
        this.listener = listener;
    }

    public void setData(List<QuestionBankBean.ChildsBean> list) {
        sources = list;
        if (selected < 0 || selected >= list.size()) {
            selected = 0;
        }
        tabs.removeAllViews();
        int padding = CommonUtils.dpToPx(context, 16);
        for (int i = 0; i < list.size(); i++) {
            final int position = i;
            TextView tab = new TextView(context);
            tab.setText(list.get(i).getName());
            tab.setGravity(Gravity.CENTER_VERTICAL);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(v -> {
                selected = position;
                if (listener != null) {
                    listener.onSourceSelected(v, position);
                }
            });
            tabs.addView(tab);
        }
    }

    public QuestionBankBean.ChildsBean getSource(int position) {
        return sources.get(position);
    }

    /** The selected source, null before any sources are set. */
    public QuestionBankBean.ChildsBean getSelected() {
        return selected < 0 ? null : sources.get(selected);
    }

    /** Opens the tabs under the anchor, the selected one in the theme colour. */
    public void show(TextView anchor) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(CommonUtils.getColorById(context,
                    i == selected ? R.color.colorTheme : R.color.black_51));
        }
        popup.showAsDropDown(anchor);
    }

    public void hide() {
        popup.dismiss();
    }
}
