/*
 * Feeds an ExpandableListView answer sheet in which each question in answers is one group with
 * exactly one child row. The group row shows the question number and its HTML title. Expanding a
 * group shows the child row, which holds the correct answer, the explanation and a button that
 * opens Comprehensive_exercise for that question. The mode string is read by both views and by the
 * button. Mode "3" shows the user's note, taken from userAnswers at the same index. The mode also
 * picks which extras are sent when the exercise screen is launched. All HTML is rendered through
 * HtmlImageGetter, which needs the context to be an Activity.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.ui.activity.Comprehensive_exercise;
import com.allelia.yuekao.util.HtmlImageGetter;
import com.allelia.yuekao.util.answer_sheet.ChapterSelectedItemsBean;
import com.allelia.yuekao.util.answer_sheet.SelfAnswerBean;

import java.util.List;

public class AnswerSheetAdapter extends BaseExpandableListAdapter {
    /**
     * Both holder fields are reassigned on every getGroupView or getChildView call, so each only
     * refers to the row being bound at that moment.
     */
    private AnswerGroupHolder groupViewHolder;
    private AnswerChildHolder childViewHolder;
    /**
     * Questions in display order. A group's position indexes this list and, in mode "3", the
     * parallel userAnswers list, so userAnswers must keep the same order and be at least as long.
     */
    List<SelfAnswerBean> answers;
    List<SelfAnswerBean.UserAnswerInfo> userAnswers;
    private Context context;
    private String mode;
    /**
     * Zero-based page index with 50 questions per page; it offsets the displayed numbers and is
     * forwarded to the exercise screen in modes "4" and "5".
     */
    private int pagerNum;

    public AnswerSheetAdapter(List<SelfAnswerBean> answers, List<SelfAnswerBean.UserAnswerInfo> userAnswers, Context context, String mode, int pagerNum) {
        this.answers = answers;
        this.context = context;
        this.mode = mode;
        this.pagerNum = pagerNum;
        this.userAnswers = userAnswers;
    }

    @Override
    public int getGroupCount() {
        return answers.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every question has exactly one child row, holding its answer, explanation and button.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return answers.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return answers.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        groupViewHolder = null;
        // A new row is inflated only when no recycled view is given; otherwise its holder is taken
        // back from the view tag set here.
        if (convertView == null) {
            groupViewHolder = new AnswerGroupHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.expandlist_group, null);
            groupViewHolder.groupText = (TextView) convertView.findViewById(R.id.groupText);
            groupViewHolder.noteLayout = (LinearLayout) convertView.findViewById(R.id.groupNoteLayout);
            groupViewHolder.noteText = (TextView) convertView.findViewById(R.id.groupNoteText);
            groupViewHolder.typeView = convertView.findViewById(R.id.typeView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (AnswerGroupHolder) convertView.getTag();
        }
        // In note mode the note is set on every bind, so a recycled row never keeps another
        // question's note.
        if (mode.equals("3")) {
            groupViewHolder.noteLayout.setVisibility(View.VISIBLE);
            groupViewHolder.noteText.setText(userAnswers.get(groupPosition).getUserNote());
        }
        // Numbers continue across pages: with pagerNum 2 and groupPosition 3, num is 103 and the
        // title reads "104." followed by the question title.
        int num = pagerNum*50+groupPosition;
        // context is cast to Activity for the image getter, so an adapter built with any other
        // Context throws ClassCastException here.
        groupViewHolder.groupText.setText(Html.fromHtml(num+1 + "." + answers.get(groupPosition).getTitle(), new HtmlImageGetter(groupViewHolder.groupText, (Activity) context), null));
        // An expanded group hides its type marker and note strip. A collapsed group shows the
        // marker again and shows the note strip only in mode "3", hiding it otherwise.
        if (isExpanded) {
            groupViewHolder.typeView.setVisibility(View.GONE);
            groupViewHolder.noteLayout.setVisibility(View.GONE);

        } else {
            if (mode.equals("3")) {
                groupViewHolder.noteLayout.setVisibility(View.VISIBLE);
                groupViewHolder.noteText.setVisibility(View.VISIBLE);
                groupViewHolder.noteText.setText(userAnswers.get(groupPosition).getUserNote());
            } else {
                groupViewHolder.noteLayout.setVisibility(View.GONE);
            }
            groupViewHolder.typeView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        childViewHolder = null;
        if (convertView == null) {
            childViewHolder = new AnswerChildHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.expandlist_item, null);
            childViewHolder.answerText = (TextView) convertView.findViewById(R.id.childAnswer);
            childViewHolder.lookButton = (Button) convertView.findViewById(R.id.wgzxLookAnswer);
            childViewHolder.analysisText = (TextView) convertView.findViewById(R.id.childJieX);
            childViewHolder.typeView = convertView.findViewById(R.id.typechildView);
            childViewHolder.mistakeLayout = (RelativeLayout) convertView.findViewById(R.id.usermisTake_jieX);
            childViewHolder.myAnswerLayout = (LinearLayout) convertView.findViewById(R.id.myMistakeAnswer);
            childViewHolder.noteLayout = (LinearLayout) convertView.findViewById(R.id.childNoteLayout);
            childViewHolder.noteText = (TextView) convertView.findViewById(R.id.childNoteText);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (AnswerChildHolder) convertView.getTag();
        }
        String answer = answers.get(groupPosition).getAnswer();
        // selectType 3 stores the answer as HTML shown as is; other types store an option letter
        // that is mapped to that option's text.
        if (answers.get(groupPosition).getSelectType() == 3) {
            childViewHolder.answerText.setText(Html.fromHtml(answer, new HtmlImageGetter(childViewHolder.answerText, (Activity) context), null));
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            if ("A".equals(answer)) {
                stringBuffer.append(((ChapterSelectedItemsBean) answers.get(groupPosition).getSelectedItems().get(0)).getContent() + ";");
            }
            if ("B".equals(answer)) {
                stringBuffer.append(((ChapterSelectedItemsBean) answers.get(groupPosition).getSelectedItems().get(1)).getContent() + ";");
            }
            if ("C".equals(answer)) {
                stringBuffer.append(((ChapterSelectedItemsBean) answers.get(groupPosition).getSelectedItems().get(2)).getContent() + ";");
            }
            if ("D".equals(answer)) {
                stringBuffer.append(((ChapterSelectedItemsBean) answers.get(groupPosition).getSelectedItems().get(3)).getContent() + ";");
            }
            if ("E".equals(answer)) {
                stringBuffer.append(((ChapterSelectedItemsBean) answers.get(groupPosition).getSelectedItems().get(4)).getContent() + ";");
            }
            if ("F".equals(answer)) {
                stringBuffer.append(((ChapterSelectedItemsBean) answers.get(groupPosition).getSelectedItems().get(5)).getContent() + ";");
            }
            if ("G".equals(answer)) {
                stringBuffer.append(((ChapterSelectedItemsBean) answers.get(groupPosition).getSelectedItems().get(6)).getContent() + ";");
            }
            if ("H".equals(answer)) {
                stringBuffer.append(((ChapterSelectedItemsBean) answers.get(groupPosition).getSelectedItems().get(7)).getContent() + ";");
            }
            if ("I".equals(answer)) {
                stringBuffer.append(((ChapterSelectedItemsBean) answers.get(groupPosition).getSelectedItems().get(8)).getContent() + ";");
            }

            childViewHolder.answerText.setText(Html.fromHtml(stringBuffer.toString(), new HtmlImageGetter(childViewHolder.answerText, ((Activity)context)), null));
        }
        // The explanation is always rendered as HTML, whatever the question type.
        childViewHolder.analysisText.setText(Html.fromHtml(answers.get(groupPosition).getExplain(), new HtmlImageGetter(childViewHolder.analysisText, ((Activity)context)), null));
        // Mode "3" swaps the mistake block for the user's note. Every other mode shows the mistake
        // block and hides both note views.
        if (mode.equals("3")) {
            childViewHolder.mistakeLayout.setVisibility(View.GONE);
            childViewHolder.noteLayout.setVisibility(View.VISIBLE);
            childViewHolder.noteText.setVisibility(View.VISIBLE);
            childViewHolder.noteText.setText(userAnswers.get(groupPosition).getUserNote());
        } else {
            childViewHolder.mistakeLayout.setVisibility(View.VISIBLE);
            childViewHolder.noteLayout.setVisibility(View.GONE);
            childViewHolder.noteText.setVisibility(View.GONE);
        }
        // A fresh listener is set on each bind, so a recycled button opens the question at its
        // current groupPosition.
        childViewHolder.lookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent wgzx = new Intent(context, Comprehensive_exercise.class);
                // IDs are sent as strings by concatenating an empty string; postionwen carries the
                // question's index within the current page.
                wgzx.putExtra("allTestID", answers.get(groupPosition).getAllTestId() + "");
                wgzx.putExtra("childTableId", answers.get(groupPosition).getChildTableId() +"");
                wgzx.putExtra("postionwen", groupPosition);
                // The Avtivity extra tells the exercise screen which list opened it. Only modes
                // "4" and "5" also pass pagerNum, and a mode outside "1" to "5" sends no Avtivity
                // extra.
                switch (mode) {
                    case "1":
                        wgzx.putExtra("Avtivity", "wenError");
                        break;
                    case "2":
                        wgzx.putExtra("Avtivity", "wenCollection");
                        break;
                    case "3":
                        wgzx.putExtra("Avtivity", "wenNote");
                        break;
                    case "4":
                        wgzx.putExtra("pagerNum",pagerNum);
                        wgzx.putExtra("Avtivity", "wenYicuo");
                        break;
                    case "5":
                        wgzx.putExtra("pagerNum",pagerNum);
                        wgzx.putExtra("Avtivity", "wenRedian");
                        break;
                }

                context.startActivity(wgzx);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the group row's views so findViewById runs once per inflated row.
     */
    class AnswerGroupHolder {
        public TextView groupText;
        public View typeView;
        private TextView noteText;
        private LinearLayout noteLayout;

    }

    /**
     * Caches the child row's views; typeView and myAnswerLayout are looked up but not changed by
     * this adapter.
     */
    class AnswerChildHolder {
        public TextView answerText;
        public Button lookButton;
        public TextView analysisText;
        public View typeView;
        public RelativeLayout mistakeLayout;
        public LinearLayout myAnswerLayout;
        public TextView noteText;
        public LinearLayout noteLayout;
    }
}
