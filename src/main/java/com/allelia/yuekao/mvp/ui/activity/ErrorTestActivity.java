/*
 * Shows a set of questions as swipeable pages in a ViewPager. showQuestions inflates one page per
 * question, renders its numbered HTML stem and stores the pages in pageViews, which PageAdapter
 * then serves to the pager. HtmlImageGetter hands out placeholder drawables for images inside the
 * stems and fills them once Glide finishes loading. The user's answers are kept in userAnswers and
 * passed as JSON to the answer-card screen when the card link is tapped. onCreate must run before
 * showQuestions, because it creates userAnswers and totalAnswers, which showQuestions writes into.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.LookAnswerBean;
import com.allelia.yuekao.entity.UserPyBean;
import com.allelia.yuekao.entity.ZhangHead;
import com.allelia.yuekao.mvp.contract.AnswerSheetContract;
import com.allelia.yuekao.util.answer_sheet.SelfAnswerBean;
import com.allelia.yuekao.util.answer_sheet.AnswerUpdateListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ErrorTestActivity extends DbaseActivity implements AnswerSheetContract.AnswerSheetView, AnswerUpdateListener {


    @BindView(R.id.backActivity_error)
    ImageView backActivityError;
    @BindView(R.id.chapter_level_two_text_error)
    TextView chapterLevelTwoTextError;
    @BindView(R.id.question_Card_Intent_error)
    TextView questionCardIntentError;
    @BindView(R.id.Answer_Viewpager_error)
    ViewPager AnswerViewpagerError;

    /**
     * Holds one inflated page per question, in question order, and PageAdapter reads it by
     * position. showQuestions appends to it and does not clear it.
     */
    private List<View> pageViews = new ArrayList<>();



    /**
     * Index of the page last selected in the pager, kept up to date by onPageSelected. It starts
     * at 0 and is read by the swipe check in the touch listener.
     */
    private int currentPage;

    /**
     * Holds the user's answers as passed to showQuestions. Each call replaces the contents in
     * place, and the list is serialized for the answer card.
     */
    private List<SelfAnswerBean.UserAnswerInfo> userAnswers;

    /**
     * Holds the question count of each showQuestions call, in call order. The touch listener reads
     * only the first entry to find the last page.
     */
    List<Integer> totalAnswers;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because bind looks the bound views
        // up in it.
        setContentView(R.layout.activity_error_test);
        ButterKnife.bind(this);
        userAnswers = new ArrayList<>();
        //存储总题数的数组
        totalAnswers=new ArrayList<>();
        // The header text comes from the launching intent's "titles" extra. If that extra is
        // absent, the text view gets null and shows nothing.
        String titles = getIntent().getStringExtra("titles");
        chapterLevelTwoTextError.setText(titles);
    }

    @Override
    public ListView getRecyclerView() {
        return null;
    }

    @Override
    public void showQuestions(List<SelfAnswerBean> questions, List<SelfAnswerBean.UserAnswerInfo> ourAnswers, Map<String, UserPyBean> map) throws Exception {
        // Recorded first so that the touch listener can work out the last page index from
        // totalAnswers.get(0).
        totalAnswers.add(questions.size());
        userAnswers.clear();
        userAnswers.addAll(ourAnswers);
        for (int i = 0; i < questions.size(); i++) {
            View pageView = getLayoutInflater().inflate(R.layout.view_pics, null);
            View includeview = pageView.findViewById(R.id.includeview);
            TextView textTitleAnsewr = includeview.findViewById(R.id.textTitleAnsewr);
            View radioButton = includeview.findViewById(R.id.isRadioButton);
            View isCheckBox = includeview.findViewById(R.id.isCheckBox);
            View isShort = includeview.findViewById(R.id.isShort);
            LinearLayout analysisTitle = includeview.findViewById(R.id.analysis_title);
            LinearLayout analysisContent = includeview.findViewById(R.id.analysis_content);
            LinearLayout All_stations_Right = includeview.findViewById(R.id.All_stations_Right);
            TextView Answe_analysis_Text = includeview.findViewById(R.id.Answe_analysis_Text);
            RelativeLayout Correct_Rate_Layout = includeview.findViewById(R.id.Correct_Rate_Layout);
            LinearLayout userChange = includeview.findViewById(R.id.userChange);
            LinearLayout viewHoll = includeview.findViewById(R.id.viewHoll);
            TextView rightErrorImage = includeview.findViewById(R.id.right_error_image);
            TextView rightAnswer = includeview.findViewById(R.id.right_Answer);
            TextView userChangeText = includeview.findViewById(R.id.userChangeText);
            TextView stationRightText = includeview.findViewById(R.id.station_right_text);


            String title = questions.get(i).getTitle();//题干
            int testNo = questions.get(i).getTestNo();//题号
            String number = "/" + questions.size();
            String type = "[" + questions.get(i).getStyleTypeName() + "]";
            // Builds the header as a highlighted number, a plain "/total", a highlighted bracketed
            // type, then the stem; for question 3 of 20 it reads "3/20 [type] stem". Images in the
            // HTML are fetched through an HtmlImageGetter bound to this TextView, so they appear
            // once loaded.
            textTitleAnsewr.setText(Html.fromHtml("<font color='#73C3FF'> " + testNo + "</font>" + number + "<font color='#73C3FF'> " + type + "</font> " + title, new HtmlImageGetter(textTitleAnsewr, getApplicationContext()), null));
            /*-------------------单选题/判断题-------------------*/
            LinearLayout Click_LayoutA = radioButton.findViewById(R.id.Click_LayoutA);
            LinearLayout Click_LayoutB = radioButton.findViewById(R.id.Click_LayoutB);
            LinearLayout Click_LayoutC = radioButton.findViewById(R.id.Click_LayoutC);
            LinearLayout Click_LayoutD = radioButton.findViewById(R.id.Click_LayoutD);
            LinearLayout Click_LayoutE = radioButton.findViewById(R.id.Click_LayoutE);
            LinearLayout Click_LayoutF = radioButton.findViewById(R.id.Click_LayoutF);
            LinearLayout Click_LayoutG = radioButton.findViewById(R.id.Click_LayoutG);
            LinearLayout Click_LayoutH = radioButton.findViewById(R.id.Click_LayoutH);
            LinearLayout Click_LayoutI = radioButton.findViewById(R.id.Click_LayoutI);
            LinearLayout Click_LayoutJ = radioButton.findViewById(R.id.Click_LayoutJ);
            TextView Click_ButtonA = radioButton.findViewById(R.id.Click_ButtonA);
            TextView Click_ButtonB = radioButton.findViewById(R.id.Click_ButtonB);
            TextView Click_ButtonC = radioButton.findViewById(R.id.Click_ButtonC);
            TextView Click_ButtonD = radioButton.findViewById(R.id.Click_ButtonD);
            TextView Click_ButtonE = radioButton.findViewById(R.id.Click_ButtonE);
            TextView Click_ButtonF = radioButton.findViewById(R.id.Click_ButtonF);
            TextView Click_ButtonG = radioButton.findViewById(R.id.Click_ButtonG);
            TextView Click_ButtonH = radioButton.findViewById(R.id.Click_ButtonH);
            TextView Click_ButtonI = radioButton.findViewById(R.id.Click_ButtonI);
            TextView Click_ButtonJ = radioButton.findViewById(R.id.Click_ButtonJ);


            TextView Click_TextA = radioButton.findViewById(R.id.Click_TextA);
            TextView Click_TextB = radioButton.findViewById(R.id.Click_TextB);
            TextView Click_TextC = radioButton.findViewById(R.id.Click_TextC);
            TextView Click_TextD = radioButton.findViewById(R.id.Click_TextD);
            TextView Click_TextE = radioButton.findViewById(R.id.Click_TextE);
            TextView Click_TextF = radioButton.findViewById(R.id.Click_TextF);
            TextView Click_TextG = radioButton.findViewById(R.id.Click_TextG);
            TextView Click_TextH = radioButton.findViewById(R.id.Click_TextH);
            TextView Click_TextI = radioButton.findViewById(R.id.Click_TextI);
            TextView Click_TextJ = radioButton.findViewById(R.id.Click_TextJ);
            /*------------------多选题---------------------------*/
            LinearLayout LayoutA = isCheckBox.findViewById(R.id.Multiple_choice_LayoutA);
            LinearLayout LayoutB = isCheckBox.findViewById(R.id.Multiple_choice_LayoutB);
            LinearLayout LayoutC = isCheckBox.findViewById(R.id.Multiple_choice_LayoutC);
            LinearLayout LayoutD = isCheckBox.findViewById(R.id.Multiple_choice_LayoutD);
            LinearLayout LayoutE = isCheckBox.findViewById(R.id.Multiple_choice_LayoutE);
            LinearLayout LayoutF = isCheckBox.findViewById(R.id.Multiple_choice_LayoutF);
            LinearLayout LayoutG = isCheckBox.findViewById(R.id.Multiple_choice_LayoutG);
            LinearLayout LayoutH = isCheckBox.findViewById(R.id.Multiple_choice_LayoutH);
            LinearLayout LayoutI = isCheckBox.findViewById(R.id.Multiple_choice_LayoutI);
            TextView Click_ButtonAs = isCheckBox.findViewById(R.id.Multiple_choice_ButtonA);
            TextView Click_ButtonBa = isCheckBox.findViewById(R.id.Multiple_choice_ButtonB);
            TextView Click_Buttonca = isCheckBox.findViewById(R.id.Multiple_choice_Buttonc);
            TextView Click_ButtonDs = isCheckBox.findViewById(R.id.Multiple_choice_ButtonD);
            TextView Click_ButtonEs = isCheckBox.findViewById(R.id.Multiple_choice_ButtonE);
            TextView Click_ButtonFf = isCheckBox.findViewById(R.id.Multiple_choice_ButtonF);
            TextView Click_ButtonGs = isCheckBox.findViewById(R.id.Multiple_choice_ButtonG);
            TextView Click_ButtonHh = isCheckBox.findViewById(R.id.Multiple_choice_ButtonH);
            TextView Click_ButtonIi = isCheckBox.findViewById(R.id.Multiple_choice_ButtonI);


            CheckBox TextA = isCheckBox.findViewById(R.id.Multiple_choice_TextA);
            CheckBox TextB = isCheckBox.findViewById(R.id.Multiple_choice_TextB);
            CheckBox TextC = isCheckBox.findViewById(R.id.Multiple_choice_TextC);
            CheckBox TextD = isCheckBox.findViewById(R.id.Multiple_choice_TextD);
            CheckBox TextE = isCheckBox.findViewById(R.id.Multiple_choice_TextE);

            CheckBox TextF = isCheckBox.findViewById(R.id.Multiple_choice_TextF);
            CheckBox TextG = isCheckBox.findViewById(R.id.Multiple_choice_TextG);
            CheckBox TextH = isCheckBox.findViewById(R.id.Multiple_choice_TextH);
            CheckBox TextI = isCheckBox.findViewById(R.id.Multiple_choice_TextI);

            Button lookNetAnswer = isCheckBox.findViewById(R.id.lookNetAnswer);
            Button short_lookAnswer = isShort.findViewById(R.id.short_lookanswer);
            EditText userShortEditText = isShort.findViewById(R.id.userShortEditText);


            // The listener is set again on each pass, so the card link keeps the one created on
            // the last pass. Every one of them sends the same data.
            questionCardIntentError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ErrorTestActivity.this, Answer_interface_Activity.class);
                    int allAnswerSize = 0;
                    // The loop leaves allAnswerSize equal to questions.size(). This listener
                    // exists only when there is at least one question, so the value is never 0
                    // here.
                    for (int i = 0; i < questions.size(); i++) {
                        allAnswerSize = questions.size();
                    }
                    intent.putExtra("AllAnswerSize", allAnswerSize);
                    // Sends the index of the visible page together with the total count.
                    intent.putExtra("CurrentItem", AnswerViewpagerError.getCurrentItem());
                    Gson gson = new Gson();
                    // Answers are read at click time, so the JSON reflects the list's contents
                    // when the card opens, not when the listener was created.
                    String js = gson.toJson(userAnswers);
                    intent.putExtra("cardData", js);
                    // Request code 100 identifies this launch in any result returned to this
                    // activity.
                    startActivityForResult(intent, 100);
                }
            });
            pageViews.add(pageView);
        }

        // Only page selection is handled; it keeps currentPage in sync for the swipe check below.
        AnswerViewpagerError.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                currentPage = i;
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Watches for a leftward swipe on the last page. Every path returns false, so the
        // ViewPager still receives and handles each touch event itself.
        AnswerViewpagerError.setOnTouchListener(new View.OnTouchListener() {

            // Coordinates of the latest press and release, kept between events in this listener
            // instance.
            float downX;
            float downY;
            float upX;
            float upY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    //手指按下屏幕的第一时刻，记录xy坐标值
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    //手指离开屏幕的时刻
                    case MotionEvent.ACTION_UP:
                        upX = event.getX();
                        upY = event.getY();
                        // Screen width is read on each release, so the threshold follows the
                        // current display size.
                        WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                        Display display = windowManager.getDefaultDisplay();
                        Point size = new Point();
                        display.getSize(size);
                        int width = size.x;
                        // Matches only on the last page (currentPage equals the first recorded
                        // count minus 1) with a leftward movement of at least a quarter of the
                        // screen width. Example: a width of 1080 gives 1080/4 = 270, so pressing
                        // at x=900 and releasing at x=600 moves 300 and passes, while releasing at
                        // x=700 moves 200 and fails.
                        if (currentPage == totalAnswers.get(0) - 1 && downX - upX > 0 && (downX - upX >= (width / 4))) {
                            Log.i("TAGLOG", "进入了触摸");
                        } else {
                            return false;
                        }
                        break;
                    default:
                        break;

                }
                return false;
            }


        });

        AnswerViewpagerError.setAdapter(new PageAdapter());
    }



    /**
     * This callback and the ones below it have empty bodies, so chapter heads, child lists, item
     * jumps, answer updates and answer lookups have no effect on this screen.
     */
    @Override
    public void showChapterHead(ZhangHead zhangHead) {

    }

    @Override
    public void getChildList() {

    }

    @Override
    public void setCurrentItem(int position) {

    }

    @Override
    public void onAnswerUpdated(int position, int questionNumber, SelfAnswerBean.UserAnswerInfo info) {

    }

    @Override
    public void showLookAnswer(LookAnswerBean bean) throws Exception {

    }

    /**
     * An Html.ImageGetter that lets images in question HTML appear after they finish loading.
     * Html.fromHtml calls getDrawable for each image tag, and the empty placeholder it returns has
     * zero bounds, so it takes no space until filled.
     */
    public class HtmlImageGetter implements Html.ImageGetter {
        Context context;
        TextView textView;
        int flags;

        /**
         * With this constructor, flags stays 0.
         */
        public HtmlImageGetter(TextView textView, Context context) {

            this.context = context;
            this.textView = textView;
        }

        public HtmlImageGetter(TextView textView, Context context, int flags) {
            this.context = context;
            this.textView = textView;
            this.flags = flags;
        }

        @Override
        public Drawable getDrawable(final String url) {
            // The drawable is wrapped in a one-element array so that the asynchronous callback
            // below can reach the same drawable already handed to Html.
            final LevelListDrawable[] levelListDrawable = {new LevelListDrawable()};
            // Glide loads the URL as a Bitmap in the background and delivers it later on the main
            // thread, so getDrawable returns before the image exists.
            Glide.with(context).asBitmap().load(url).into(new SimpleTarget() {

                @Override
                public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                    // The target is untyped, so the resource is cast to Bitmap, which matches the
                    // asBitmap request.
                    applyBitmap((Bitmap) resource, transition);
                }

                public void applyBitmap(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    if (bitmap != null) {
                        // The bitmap is attached at level 1, and the level is then switched to 1,
                        // so the placeholder already inside the text starts drawing it.
                        Drawable drawable = new BitmapDrawable(bitmap);
                        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        // Measures the text view with unspecified width and height so it
                        // recomputes its size before the text is reset.
                        textView.measure(w, w);
                        levelListDrawable[0].addLevel(1, 1, drawable);
                        // Images whose URL contains this prefix are forced to 70 by 70 pixels.
                        // Every other image keeps the bitmap's own pixel size, for example 400 by
                        // 120.
                        if (url.contains("https://testimages.example/tk_img/TitleImage_B/")) {
                            levelListDrawable[0].setBounds(0, 0, 70, 70);
                        } else {
                            levelListDrawable[0].setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                        }
                        levelListDrawable[0].setLevel(1);
                        textView.invalidate();
                        // Setting the same text again makes the TextView lay out its spans again,
                        // so the new bounds take effect; invalidate alone would only redraw.
                        textView.setText(textView.getText());
                    } else {
                        // If the callback gets no bitmap, a short toast is shown instead.
                        Toast.makeText(context, "NULL DATA", Toast.LENGTH_SHORT).show();
                    }

                }
            });
            return levelListDrawable[0];
        }
    }


    /**
     * Serves the pre-built pageViews instead of inflating a view per position. A page removed by
     * destroyItem stays in the list and is added back on the next instantiateItem.
     */
    class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself, so an identity comparison is enough.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = pageViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position));
        }


    }
}
