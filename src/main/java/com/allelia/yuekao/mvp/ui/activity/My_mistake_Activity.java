/*
 * Shows the user's mistaken, collected or noted questions in a ViewPager. It picks one presenter
 * from the "status" intent extra ("0", "1" or "2"). showMistakes receives a page of question data,
 * copies the answers, and creates or refreshes MistakePagerAdapter. It also shows the next bar
 * when more than 50 answers arrive. Swiping to a page asks that same presenter to load the page,
 * only the page at currentPosition gets a filled list, and onDestroy releases whichever presenter
 * was created.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import timber.log.Timber;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.UserMyMistakeBean;
import com.allelia.yuekao.mvp.contract.MyMistakeContract;
import com.allelia.yuekao.mvp.presenter.MistakeCollectionPresenter;
import com.allelia.yuekao.mvp.presenter.MistakeNotePresenter;
import com.allelia.yuekao.mvp.presenter.MistakePagerPresenter;
import com.allelia.yuekao.mvp.ui.adapter.AnswerSheetAdapter;
import com.allelia.yuekao.util.PrefsHelper;
import com.allelia.yuekao.util.answer_sheet.SelfAnswerBean;

import java.util.ArrayList;
import java.util.List;

public class My_mistake_Activity extends DbaseActivity implements MyMistakeContract.View {

    /**
     * Assigned by My_mistake_Activity_ViewBinding when ButterKnife.bind runs in onCreate, which is
     * why these fields are not private.
     */
    @BindView(R.id.myMistakaViewPager)
    public ViewPager    myMistakaViewPager;
         @BindView(R.id.firstIteam)
    public TextView firstIteam;
         @BindView(R.id.curriteamText)
    public TextView curriteamText;
         @BindView(R.id.seckendIteam)
    public TextView seckendIteam;
         @BindView(R.id.nextIteam)
    public LinearLayout nextIteam;
    /**
     * Adapter of the list on the current page; replaced each time instantiateItem builds that
     * page.
     */
    public AnswerSheetAdapter mistakeAdapter;
    /**
     * Null until the first showMistakes call, then reused for every later refresh.
     */
    public MistakePagerAdapter pagerAdapter;
    private MistakePagerPresenter       zeroStatusPresenter;//0
    private MistakeCollectionPresenter  oneStatusPresenter;//1
    private MistakeNotePresenter        twoStatusPresenter;//2
    /**
     * The activity's own copy of the latest answers, cleared and refilled by showMistakes.
     */
    List<SelfAnswerBean> answers;//试题详情
    List<View> pageViews = new ArrayList<>();
    /**
     * Read once from the intent in getRecyclerView and also handed to every AnswerSheetAdapter.
     */
    private String status;
    List<UserMyMistakeBean.DataBean.TestBean.StyleItemsBean> styleItems = new ArrayList<>();
    /**
     * Stays 0 in this class; used only for the immediate first load when status is "0".
     */
    private int currentPage =  0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_mistake_);
        ButterKnife.bind(this);
        // Only status "0" loads data here; for "1" and "2" nothing loads until a page is selected
        // in the listener below.
        getRecyclerView();
        answers = new ArrayList<>();

        myMistakaViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page change shows the loading dialog and asks the one existing presenter
                // for that page; at most one of the three is non-null because status matches at
                // most one value.
                showLoadingDialog();

                if(zeroStatusPresenter != null){

                    zeroStatusPresenter.loadPage(position);

                }else if(oneStatusPresenter != null){

                    oneStatusPresenter.loadPage(position);

                }else if(twoStatusPresenter != null){

                    twoStatusPresenter.loadPage(position);

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
/**
 * 根据 status 创建对应页面的 presenter.
 */
    private void getRecyclerView() {


        // Each of "0", "1" and "2" creates its own presenter; any other value creates none, so
        // page changes then load nothing.
        status = getIntent().getStringExtra("status");
        if (status.equals("0")) {
            //错题页面
            zeroStatusPresenter = new MistakePagerPresenter(this);
            zeroStatusPresenter.loadPage(currentPage);

        }
        if (status.equals("1")) {
            //收藏页面
            oneStatusPresenter = new MistakeCollectionPresenter(this);
        }
        if (status.equals("2")) {
            //笔记页面
            twoStatusPresenter = new MistakeNotePresenter(this);
            // Only the notes mode stores the status in preferences under "Status".
            PrefsHelper.getInstance(activity).put("Status",status);
        }
    }

    /**
     * 试题详情
     * @param answers
     * @param userAnswers
     * @param count
     * @param currentPosition
     */
    public void showMistakes(List<SelfAnswerBean> answers, List<SelfAnswerBean.UserAnswerInfo> userAnswers, int count, int currentPosition) {

        // Clearing and refilling keeps the same list object, which is the one handed to the
        // adapter on later refreshes.
        this.answers.clear();
        this.answers.addAll(answers);
        Timber.e(""+answers.get(0).toString());
        // The adapter is built only once. Later calls replace its answers, user answers and
        // current position, so count stays as it was first passed.
        if (pagerAdapter == null) {

            // Here answers is the parameter, so the first adapter holds the caller's list rather
            // than this.answers.
            pagerAdapter = new MistakePagerAdapter(answers,userAnswers,count,currentPosition);
            myMistakaViewPager.setAdapter(pagerAdapter);

        }else{
            pagerAdapter.setAnswers(this.answers);
            pagerAdapter.userAnswers = userAnswers;
            pagerAdapter.currentPosition = currentPosition;
            pagerAdapter.notifyDataSetChanged();
        }

        // More than 50 answers shows the next bar: 51 shows it, 50 hides it.
        if(answers.size()>50){

            nextIteam.setVisibility(View.VISIBLE);

        }else{

            nextIteam.setVisibility(View.GONE);

        }

    }


    /**
     * Called before the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Only one presenter can exist, so the else-if chain releases it and drops the reference.
        if(zeroStatusPresenter != null){
            zeroStatusPresenter.onDestroy();
            zeroStatusPresenter = null;

        }else if(oneStatusPresenter != null){
            oneStatusPresenter.onDestroy();
            oneStatusPresenter = null;

        }else if(twoStatusPresenter != null){
            twoStatusPresenter.onDestroy();
            twoStatusPresenter = null;

        }

    }

    /**
     * 我的错题ViewPager适配器，只在当前页显示试题列表
     */
    public class MistakePagerAdapter extends PagerAdapter{

        /**
         * showMistakes replaces answers, userAnswers and currentPosition. count is fixed at
         * construction and is the page total reported to the ViewPager.
         */
        private List<SelfAnswerBean> answers;
        private List<SelfAnswerBean.UserAnswerInfo> userAnswers;
        private int count;
        private int currentPosition;

        public MistakePagerAdapter(List<SelfAnswerBean> answers, List<SelfAnswerBean.UserAnswerInfo> userAnswers, int count, int currentPosition) {
            this.answers = answers;
            this.count = count;
            this.currentPosition = currentPosition;
            this.userAnswers = userAnswers;
        }

        public List<SelfAnswerBean> getAnswers() {
            return answers;
        }

        public void setAnswers(List<SelfAnswerBean> answers) {
            this.answers = answers;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt on every data change so the current page gets its list.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added for this position.
            container.removeView((View)object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Every page inflates the same layout, but pages other than currentPosition keep an
            // empty list. Example: count 3 and currentPosition 1 fill only page 1, leaving pages 0
            // and 2 blank.
            View inflate = View.inflate(container.getContext(), R.layout.my_mistake_iteam, null);
            ExpandableListView listView = inflate.findViewById(R.id.mistakeList);
            if(currentPosition == position){

                Timber.e("page   "+currentPosition + "position  "+ position);
              // The new adapter is also stored in mistakeAdapter, so the activity can reach the
              // list shown on the current page.
              listView.setAdapter(mistakeAdapter = new AnswerSheetAdapter(answers,userAnswers,My_mistake_Activity.this,status,currentPosition));

            }

            container.addView(inflate);
            return inflate;
        }



    }


}
