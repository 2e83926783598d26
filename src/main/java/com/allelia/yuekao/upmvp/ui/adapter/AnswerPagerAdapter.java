/*
 * Builds one ViewPager page per test item. Each page shows the question stem and, depending on the
 * item type, either a list of lettered choices or a free-text input. Once results are revealed, it
 * also shows the answer, the explanation and an accuracy figure. Every page gets a fresh
 * AnswerPageHolder bound to the item at its position. Choices, typing and the view-answer button
 * write userAnswer, isRight and viewAnswer back into the shared items list, then report the
 * position through the CallbackListener so the answer card can update. browseMode shows the
 * correct answer, blocks selection and clicks, and hides the user's own answer.
 */
package com.allelia.yuekao.upmvp.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.StringUtils;
import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.listener.CallbackListener;
import com.allelia.yuekao.upmvp.model.bean.AnswerTestItemsBean;
import com.allelia.yuekao.upmvp.ui.activity.AnswerFeedBackActivity;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.upmvp.util.ToastUtil;
import com.allelia.yuekao.util.ContentFormatter;
import com.allelia.yuekao.util.HtmlImageGetter;
import com.allelia.yuekao.util.answer_sheet.DesCipher;

import java.util.Arrays;
import java.util.List;

/**
 * 责任描述: 答题页适配器
 */
public class AnswerPagerAdapter extends PagerAdapter{
    private static final String TAG = "AnswerPagerAdapter=";
    private Activity activity;
    private int answerMode;//为1时题干需先解密
    private List<AnswerTestItemsBean> items;
    private CallbackListener callback;
    private View[] pageViews;
    private boolean browseMode = false;//浏览模式
    private int correctColor,errorColor,wrongColor,greyColor;
    /**
     * Decrypts stems, and A3TEST titles, when answerMode is 1.
     */
    private DesCipher sheetConverter;
    private ContentFormatter formatter;
    /**
     * Shared by all holders; buildPageTitle empties it after each use, so a title never carries
     * text left over from another page.
     */
    private StringBuilder answerBuilder;

    public AnswerPagerAdapter(Activity activity, List<AnswerTestItemsBean> items, int mode, CallbackListener mCallback){
        this.activity=activity;
        this.items=items;
        this.answerMode=mode;
        this.callback=mCallback;
        // Sized from the list at construction; resetPageViews resizes it after the item count
        // changes.
        pageViews = new View[items.size()];
        sheetConverter = new DesCipher();
        // 初始化格式化器
        formatter = new ContentFormatter(activity);
        answerBuilder = new StringBuilder();

        // correctColor and errorColor style the user's answer line, while wrongColor and greyColor
        // are the two prefix colours used by highlightAnswer.
        correctColor=activity.getResources().getColor(R.color.green_5_210_160);
        errorColor=activity.getResources().getColor(R.color.red_255_115_115);
        wrongColor=activity.getResources().getColor(R.color.red_240_25_30);
        greyColor=activity.getResources().getColor(R.color.black_50);
    }

    public void setBrowseMode(boolean browseMode) {
        this.browseMode = browseMode;
    }

    public void resetPageViews(){
        // 按当前数据数量重建页面缓存
        pageViews = new View[items.size()];
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new view and a new holder are built for every page, so holder state such as
        // choiceAdapter starts empty each time a page is instantiated.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_answer_pager, container, false);
        new AnswerPageHolder(view).bind(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object returned by instantiateItem is the page view itself, which is why it can be
        // cast and removed directly and why isViewFromObject compares by identity.
        container.removeView((View)object);
    }

    /**
     * POSITION_NONE makes ViewPager treat every page as stale on notifyDataSetChanged, so all
     * pages are destroyed and rebuilt from the current items.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;//data变化后UI刷新
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


    /**
     * Holds one page's views and its item, and handles that page's option taps, text input and
     * button clicks.
     */
    public class AnswerPageHolder implements View.OnClickListener{
        private AnswerTestItemsBean item;
        private TextView titleView;
        private ListView choiceList;
        private ConstraintLayout choicePanel;
        private TextView correctAnswerView;
        private TextView chooseAnswerView;
        private TextView accuracyView;
        private ImageView answerIcon;
        private TextView feedbackView;
        private EditText writeAnswerInput;
        private Button viewAnswerButton;
        private TextView analysisView;
        private int position;
        private String answer;
        private String styleType;
        private Double userCount;
        private Double rightCount;
        private AnswerOptionAdapter choiceAdapter;

        private AnswerPageHolder(View view){
            titleView = (TextView)view.findViewById(R.id.itemAnswer_title_tv);
            choiceList = (ListView)view.findViewById(R.id.itemAnswer_multipleChoice_lv);
            choicePanel = (ConstraintLayout)view.findViewById(R.id.itemAnswer_multipleChoiceAnswer_cl);
            correctAnswerView = (TextView)view.findViewById(R.id.itemAnswer_correctAnswer_tv);
            chooseAnswerView = (TextView)view.findViewById(R.id.itemAnswer_chooseAnswer_tv);
            accuracyView = (TextView)view.findViewById(R.id.itemAnswer_accuracy_tv);
            answerIcon = (ImageView)view.findViewById(R.id.itemAnswer_answerIcon_iv);
            feedbackView = (TextView)view.findViewById(R.id.itemAnswer_answerFeedback_tv);
            writeAnswerInput = (EditText) view.findViewById(R.id.itemAnswer_writeAnswer_et);
            viewAnswerButton = (Button)view.findViewById(R.id.itemAnswer_viewAnswer_btn);
            analysisView = (TextView)view.findViewById(R.id.itemAnswer_analysis_tv);

            feedbackView.setOnClickListener(this);
            choiceList.setOnItemClickListener(itemClickListener);
            // The watcher is attached before bind runs. For JDTEST, bind detaches it around its own
            // setText, so only typing rewrites the item's answer state and notifies the callback.
            writeAnswerInput.addTextChangedListener(textWatcher);
            viewAnswerButton.setOnClickListener(this);
        }

        /**
         * styleType is resolved first because both the title branch and the type switch below
         * depend on it; item must also be set before buildPageTitle runs, since that method reads
         * item.getStyle().
         */
        public void bind(int position) {
            this.position = position;
            item = (AnswerTestItemsBean) items.get(position);
            styleType=item.getStyleType();
            // 兼容处理：如果styleType为空，使用type字段
            if (StringUtils.isEmpty(styleType)) {
                styleType = item.getType();
            }
            answer=item.getAnswer();
            userCount=item.getUserCount();
            rightCount=item.getRightCount();

            // 加载题干
            try{
                if (styleType.equals("A3TEST")){
                    // For A3TEST only frontTitle is formatted. title is appended as plain text, decrypted
                    // in mode 1 like frontTitle, and is not parsed as HTML.
                    titleView.setText(Html.fromHtml(buildPageTitle(item.getFrontTitle(), position), new HtmlImageGetter(titleView, activity), null));
                    // A3TEST在frontTitle之后再追加title
                    if (!StringUtils.isEmpty(item.getTitle())){
                        titleView.append((answerMode == 1) ? sheetConverter.decrypt(item.getTitle()) : item.getTitle());
                    }
                }else {
                    titleView.setText(Html.fromHtml(buildPageTitle(item.getTitle(), position), new HtmlImageGetter(titleView, activity), null));
                }
            } catch(Exception e) {
                LogUtil.logError(TAG, "解析题干出错");
                e.printStackTrace();
            }

            // 获取用户答案
            String userAns = item.getUserAnswer();
            // Hidden by default. JDTEST may show it again here, and for XTEST it is shown from
            // onChoiceSelected.
            viewAnswerButton.setVisibility(View.GONE);

            switch(styleType){
                case "ATEST":
                case "BTEST":
                case "A3TEST":
                    choiceList.setVisibility(View.VISIBLE);
                    writeAnswerInput.setVisibility(View.GONE);
                    // In browse mode the correct answer is passed as both the chosen and the
                    // correct answer, so the right option appears selected.
                    if (choiceAdapter==null){
                        // 浏览模式使用正确答案，答题模式使用用户答案
                        String displayAnswer = browseMode ? answer : userAns;
                        choiceAdapter=new AnswerOptionAdapter(activity, item.getSelectedItems(),displayAnswer,answer);
                        choiceList.setAdapter(choiceAdapter);
                    }else if(browseMode){
                        choiceAdapter.setAnswers(answer, answer);
                    }
                    // 更新选择题答案状态
                    if (item.getIsRight()==-1 && !browseMode){
                        choicePanel.setVisibility(View.GONE);
                        analysisView.setVisibility(View.GONE);
                    }else{
                        showAnswerResult(item.getIsRight()==0,userAns);
                    }
                    break;
                // For multiple choice, results appear only once viewAnswer is set through the
                // button, so picking options alone never reveals the answer.
                case "XTEST":
                    choiceList.setVisibility(View.VISIBLE);
                    writeAnswerInput.setVisibility(View.GONE);
                    if (choiceAdapter==null){
                        // 浏览模式下userAns可能为null，使用answer代替
                        String displayAnswer = userAns;
                        if (browseMode && userAns == null){
                            displayAnswer = answer;
                        }
                        choiceAdapter=new AnswerOptionAdapter(activity, item.getSelectedItems(), item.getViewAnswer(), displayAnswer, answer);
                        choiceList.setAdapter(choiceAdapter);
                    }else if(browseMode){
                        choiceAdapter.setAnswers(answer, answer);
                    }
                    // 更新选择题答案状态
                    if (browseMode || item.getViewAnswer()){
                        showAnswerResult(item.getIsRight()==0,userAns);
                    }else {
                        choicePanel.setVisibility(View.GONE);
                        analysisView.setVisibility(View.GONE);
                    }
                    break;
                case "JDTEST":
                    choiceList.setVisibility(View.GONE);
                    choicePanel.setVisibility(View.GONE);
                    // 浏览模式隐藏输入框
                    if (browseMode) {
                        writeAnswerInput.setVisibility(View.GONE);
                    } else {
                        writeAnswerInput.setVisibility(View.VISIBLE);
                    }
                    writeAnswerInput.removeTextChangedListener(textWatcher);
                    writeAnswerInput.setText(StringUtils.isEmpty(userAns) ? "" : userAns);
                    writeAnswerInput.addTextChangedListener(textWatcher);
                    // The view-answer button appears only when a saved answer exists and has not
                    // yet been revealed.
                    if (!StringUtils.isEmpty(userAns) && !item.getViewAnswer()) {
                        viewAnswerButton.setVisibility(View.VISIBLE);
                    }
                    // 浏览模式下显示正确答案
                    if (item.getViewAnswer() || browseMode){
                        analysisView.setVisibility(View.VISIBLE);
                        analysisView.setText(highlightAnswer("▎答案:\n   ".concat(StringUtils.isEmpty(item.getAnswer()) ? "无" : item.getAnswer())));
                    }else {
                        analysisView.setVisibility(View.GONE);
                    }
                    break;
                // Any other type leaves the page with only its title and shows a toast naming the
                // type.
                default:
                    ToastUtil.showLong("未知题型:"+styleType);
                    break;
            }
        }

        // 给题干添加编号和题型
        private String buildPageTitle(String title, int position) throws Exception {
            // 模式1：题干需先解密
            String displayTitle = title;
            if (answerMode == 1) {
                displayTitle = sheetConverter.decrypt(title);
            }

            String formatted = formatter.escapeAngleBrackets(displayTitle);
            String formattedTitle = formatter.formatForDisplay(formatted, 1);

            // For position 4 in a 10-item list this yields 5/10 followed by [style], with the
            // number and the style wrapped in font colour tags, and then the formatted stem.
            answerBuilder.append("<font color='#FF6E73'>")
                    .append(position+1).append("</font>")
                    .append("/").append(items.size())
                    .append("<font color='#FF6E73'>")
                    .append("[").append(item.getStyle()).append("]</font>")
                    .append(formattedTitle);

            String result = answerBuilder.toString();
            // Cleared after reading because the builder is shared across all pages.
            answerBuilder.setLength(0);
            return result;
        }

        @SuppressLint("DefaultLocale")
        private void showAnswerResult(boolean isRight, String userAns){
            // The GONE check fills the answer, explanation and accuracy only on the first reveal.
            // accuracyView is appended to, so running this block again would add a second
            // percentage.
            if (choicePanel.getVisibility()==View.GONE){
                choicePanel.setVisibility(View.VISIBLE);
                analysisView.setVisibility(View.VISIBLE);

                // 正确答案
                correctAnswerView.setText(highlightAnswer("▎答案:".concat(answer)));

                // 解析
                String explain = item.getExplain();
                if (StringUtils.isEmpty(explain)){
                    explain = "无";
                }
                analysisView.setText(highlightAnswer("▎解析:\n   "+explain));

                // Accuracy is rightCount divided by userCount, as a percentage with one decimal: 3
                // right out of 8 users gives 37.5%. If either count is null or not positive, 0% is
                // shown.
                if (userCount!=null && rightCount!=null && userCount>0 && rightCount>0){
                    double acc=rightCount / userCount * 100;
                    accuracyView.append(String.format("%.1f", acc)+"%");
                }else {
                    accuracyView.append("0%");
                }
            }

            // 答错且非浏览模式时显示错误样式
            if (!isRight && !browseMode) {
                chooseAnswerView.setTextColor(errorColor);
                answerIcon.setImageResource(R.drawable.ic_answer_error);
            }else{
                chooseAnswerView.setTextColor(correctColor);
                answerIcon.setImageResource(R.drawable.ic_answer_right);
            }

            // 浏览模式下不显示用户答案
            if (browseMode) {
                chooseAnswerView.setText("");
            } else {
                chooseAnswerView.setText(userAns);
            }
        }

        // 前四个字符放大显示，首字符与其余三个字符分别着色
        private Spannable highlightAnswer(String text){
            // Every caller passes text that starts with a four-character prefix such as ▎答案:, so
            // indices 0 to 4 always exist; shorter text would make setSpan throw.
            Spannable span = new SpannableString(text);

            // 索引0到4的字符设为17dp
            span.setSpan(new AbsoluteSizeSpan(17, true), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 首字符使用wrongColor，其后三个字符使用greyColor
            span.setSpan(new ForegroundColorSpan(wrongColor), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(greyColor), 1, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return span;
        }

        /**
         * The lambda's position is the tapped option row, not the page; onChoiceSelected reads the
         * page position from this.position.
         */
        private AdapterView.OnItemClickListener itemClickListener=(parent, view, position, id) -> onChoiceSelected(parent, view, position, id);

        private void onChoiceSelected(AdapterView parent, View view, int position, long id) {
            // 浏览模式下不允许选择
            if (browseMode) {
                ToastUtil.showShort("当前为浏览模式");
                return;
            }

            // The row index maps to a letter: row 0 is A and row 2 is C.
            String option=String.valueOf("ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(position));
            String ans=item.getUserAnswer();

            switch(styleType){
                case "ATEST":
                case "BTEST":
                case "A3TEST":
                    // Single-answer types: tapping the current choice again changes nothing and
                    // sends no callback. A different choice is graded at once and its result is
                    // shown.
                    if (option.equals(ans)){
                        return;
                    }
                    item.setIsRight(answer.equals(option) ? 0 : 1);
                    showAnswerResult(answer.equals(option), option);
                    break;
                default:
                    // Multiple choice toggles letters in a sorted string: with AC saved, tapping B
                    // gives ABC and tapping C gives A. With nothing saved, the tapped letter alone
                    // becomes the answer, and the view-answer button is offered while results are
                    // hidden.
                    if (StringUtils.isEmpty(ans)){
                        if (choicePanel.getVisibility()==View.GONE){
                            viewAnswerButton.setVisibility(View.VISIBLE);
                        }
                    }else if (!ans.contains(option)){
                        char[] chars=ans.concat(option).toCharArray();
                        Arrays.sort(chars);
                        option=String.copyValueOf(chars);
                    }else{
                        option=ans.replace(option,"");
                    }
                    // An empty selection counts as unanswered (-1) unless the answer was already
                    // revealed. Otherwise only an exact match with the correct answer string
                    // counts as right, so ABC against ABD is wrong.
                    if (!item.getViewAnswer() && StringUtils.isEmpty(option)){
                        item.setIsRight(-1);
                    }else {
                        item.setIsRight(answer.equals(option) ? 0 : 1);
                    }
                    if (item.getViewAnswer()){
                        showAnswerResult(item.getIsRight()==0,option);
                    }
            }

            // The item is written back into the list and the option adapter is updated before the
            // callback, so the answer card reads the new state.
            item.setUserAnswer(option);
            items.set(this.position,item);
            choiceAdapter.setAnswerState(option,item.getViewAnswer());
            //更新答题卡
            callback.callback(CallbackListener.State.ONE, this.position);
        }

        private TextWatcher textWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the view-answer button while there is text and the answer has not been
                // revealed.
                if (s.length()>0 && !item.getViewAnswer()){
                    if (viewAnswerButton.getVisibility()!=View.VISIBLE){
                        viewAnswerButton.setVisibility(View.VISIBLE);
                    }
                }else{
                    if (viewAnswerButton.getVisibility()!=View.GONE){
                        viewAnswerButton.setVisibility(View.GONE);
                    }
                }
                String ans=s.toString();
                // Typed text counts as right only on an exact, case-sensitive match with the
                // stored answer; any other text marks the item wrong. position here resolves to
                // the holder's field.
                item.setIsRight(ans.equals(item.getAnswer()) ? 0 : 1);
                item.setUserAnswer(ans);
                items.set(position,item);
                //更新答题卡
                callback.callback(CallbackListener.State.ONE, AnswerPageHolder.this.position);
            }
        };

        @Override
        public void onClick(View v) {
            // 浏览模式下禁止所有点击操作
            if (browseMode) {
                return;
            }

            switch (v.getId()){
                case R.id.itemAnswer_answerFeedback_tv:
                    Intent intent=new Intent(activity, AnswerFeedBackActivity.class);
                    // The whole item is passed to the feedback screen as the extra named testItem.
                    intent.putExtra("testItem",item);
                    activity.startActivity(intent);
                    break;
                case R.id.itemAnswer_viewAnswer_btn:
                    // Revealing is one-way: the button hides itself and viewAnswer stays true, so
                    // later binds show results for this item.
                    v.setVisibility(View.GONE);
                    item.setViewAnswer(true);
                    items.set(position,item);
                    switch (styleType){
                        case "XTEST":
                            // XTEST grades the current selection against the answer at the moment
                            // of reveal and marks the options; JDTEST shows the stored answer
                            // text, or 无 when it is empty.
                            showAnswerResult(answer.equals(item.getUserAnswer()),item.getUserAnswer());
                            choiceAdapter.setAnswerState(item.getUserAnswer(),true);
                            break;
                        case "JDTEST":
                            analysisView.setVisibility(View.VISIBLE);
                            // 从answer字段获取答案文本
                            String ans = item.getAnswer();
                            if (StringUtils.isEmpty(ans)){
                                ans = "无";
                            }
                            analysisView.setText(highlightAnswer("▎答案:\n   "+ans));
                            break;
                        default:ToastUtil.showShort("未知题型:"+styleType);break;
                    }
                    break;
            }
        }
    }
}
