/*
 * Shows the question bank as a RecyclerView with a header (banner carousel, a five-column grid of
 * entry tiles, and a source switch) and a floating group-title overlay that follows the scroll.
 * initData creates the layout manager and adapter, then runs initHeader, initRecycler and
 * initListeners in that order: the header needs questionAdapter, and the listeners need the
 * header's views, headerAdapter and sourceTabHelper. It then sets the loading flag in
 * AppPreferences and fires presenter requests 4, 5 and 7. Results come back through onDataLoaded
 * by tag. AppPreferences is the shared state between this fragment, the presenter and
 * onHiddenChanged: it holds the loading and refresh flags, the source list, and the selected id
 * and bean.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.AbaseBean;
import com.allelia.yuekao.bean.ActivityAndBannerBean;
import com.allelia.yuekao.bean.QuestionBankBean;
import com.allelia.yuekao.mvp.ui.activity.DetailActivity;
import com.allelia.yuekao.mvp.ui.activity.ExamGuideActivity;
import com.allelia.yuekao.mvp.ui.activity.LearnNewThingsActivity;
import com.allelia.yuekao.mvp.ui.activity.MainActivity;
import com.allelia.yuekao.mvp.ui.activity.MockExamActivity;
import com.allelia.yuekao.mvp.ui.activity.PastYearsTopicActivity;
import com.allelia.yuekao.mvp.ui.activity.PayActivity;
import com.allelia.yuekao.mvp.ui.activity.QuestionSecretActivity;
import com.allelia.yuekao.mvp.ui.activity.TrainingActivity;
import com.allelia.yuekao.mvp.ui.adapter.QuestionBankAdapter;
import com.allelia.yuekao.mvp.ui.views.BannerImageLoder;
import com.allelia.yuekao.mvp.ui.views.ScrollLinearLayoutManager;
import com.allelia.yuekao.util.CommonUtils;
import com.youth.banner.Banner;

import com.allelia.yuekao.base.BaseMvpFragment;
import com.allelia.yuekao.base.ViewHolder;
import com.allelia.yuekao.mvp.presenter.MockExamPresenter;
import com.allelia.yuekao.mvp.ui.adapter.HeaderAdapter;
import com.allelia.yuekao.mvp.ui.views.SourceTabHelper;
import com.allelia.yuekao.util.AppPreferences;
import com.allelia.yuekao.util.SecretItemAnimator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class QuestionBankFragment extends BaseMvpFragment<MockExamPresenter> {

    /**
     * List of question groups and items; it is bound by QuestionBankFragment_ViewBinding, and its
     * adapter treats position 0 as the header.
     */
    @BindView(R.id.question_rlv)
    public RecyclerView question_rlv;
    /**
     * Overlay holding the current group's title; bindSuspension fills it and the scroll listener
     * shows, hides and shifts it with setY.
     */
    @BindView(R.id.top_suspension)
    public ConstraintLayout top_suspension;

    public QuestionBankAdapter questionAdapter;
    public ScrollLinearLayoutManager layoutManager;
    public HeaderAdapter headerAdapter;
    public Banner headerBanner;
    public TextView switchSourceTv;
    public SourceTabHelper sourceTabHelper;
    /**
     * Index into sourceTabHelper's sources. It starts at 0 and is updated when the user picks a
     * source, so a full reload on tag 1 reselects the same source.
     */
    public int selectedPosition;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_questionbank;
    }

    /**
     * On each re-show there are three cases: while a load is still flagged, show the loader and
     * request again; if a refresh was requested, rebuild the list through tag 1 with true;
     * otherwise only refresh the current list through tag 1 with false.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) return;
        if (AppPreferences.getInstance().isLoading()) {
            showLoading("题库加载中...");
            presenter.request(1, null);
        } else if (AppPreferences.getInstance().isRefreshNeeded()) {
            // The flag is cleared before rebinding so that the next re-show takes the lighter
            // path.
            AppPreferences.getInstance().setRefreshNeeded(false);
            //刷新题库列表
            onDataLoaded(1, true);
        } else {
            onDataLoaded(1, false);
        }
    }

    private void initHeader() {
        // The header is inflated against question_rlv for its layout params but is not attached,
        // because the adapter places it as its header item.
        View questionHead = LayoutInflater.from(context).inflate(R.layout.questionbank_head, question_rlv, false);
        headerBanner = questionHead.findViewById(R.id.banner);
        switchSourceTv = questionHead.findViewById(R.id.switch_source_tv);
        RecyclerView headerRlv = questionHead.findViewById(R.id.header_rlv);
        // Nested scrolling is off so that the inner grid does not take scroll gestures from the
        // outer list.
        headerRlv.setNestedScrollingEnabled(false);
        headerRlv.setLayoutManager(new GridLayoutManager(context, 5));
        headerAdapter = new HeaderAdapter(context);
        headerRlv.setAdapter(headerAdapter);
        // The switch stays disabled until tag 1 delivers a non-empty source list.
        switchSourceTv.setEnabled(false);
        sourceTabHelper = new SourceTabHelper(context);
        // With a null list, loadBanners shows the bundled placeholder image until tag 2 brings
        // real banners.
        loadBanners(null);
        questionAdapter.setHeaderView(questionHead);
    }

    private void initRecycler() {
        // The listener treats an adapter position as the data index plus one, because the header
        // occupies position 0. currentGroupPosition is the adapter position of the group whose
        // title is pinned.
        question_rlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int suspensionHeight;
            public int currentGroupPosition;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The height is re-read on every scroll-state change; before the first change it
                // is 0.
                suspensionHeight = top_suspension.getHeight();
            }

            //悬浮的分组标题随列表滚动更新位置和内容
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (questionAdapter.getData() == null) {
                    return;
                }
                // topView is null when the current group's row is off-screen, and topViewTop then
                // stays 0.
                View topView = layoutManager.findViewByPosition(currentGroupPosition);
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                // Converts the group's adapter position to its data index, leaving 0 at 0.
                int secondPosition = currentGroupPosition;
                if (secondPosition != 0) {
                  secondPosition--;
                }
                int topViewTop = 0;
                if (topView != null) {
                  topViewTop = topView.getTop();
                }
                List<QuestionBankBean.ChildsBean> childsBeanList = questionAdapter.getData();
                // The overlay is visible only once the header has scrolled away and the current
                // group is expanded.
                if (firstPosition > 0 && secondPosition < childsBeanList.size() && questionAdapter.getData().get(secondPosition).isExpand()) {
                    top_suspension.setVisibility(View.VISIBLE);
                } else {
                    top_suspension.setVisibility(View.GONE);
                }
                // Finds the next level-1 item after the current group and takes its adapter
                // position. If there is none, newGroupPosition stays 0, which points at the
                // header. Example: current group at index 2, next level-1 item at index 5, so
                // newGroupPosition is 6.
                int newGroupPosition = 0;
                for (int j = secondPosition + 1; j < questionAdapter.getData().size(); j++) {
                    if (questionAdapter.getData().get(j).getLevel() == 1) {
                        newGroupPosition = j + 1;
                        break;
                    }
                }
                View newGroupView = layoutManager.findViewByPosition(newGroupPosition);
                if (newGroupView != null) {
                    // When the next group's row reaches into the overlay, the overlay is pushed up
                    // by the overlap. Example: height 120 and row top 40 give setY(-80).
                    if (newGroupView.getTop() <= suspensionHeight) {
                        top_suspension.setY(-(suspensionHeight - newGroupView.getTop()));
                    } else {
                        top_suspension.setY(0);
                    }
                } else {
                    top_suspension.setY(0);
                }
                // cp is the data index of the first visible row; firstPosition 4 gives cp 3. If
                // that row is a group, it becomes the pinned group.
                int cp = 0;
                if (firstPosition != 0) {
                    cp = firstPosition - 1;
                }
                if (cp < childsBeanList.size() && childsBeanList.get(cp).getLevel() == 1) {
                    currentGroupPosition = firstPosition;
                    bindSuspension(cp);
                }
                // Scrolling back above the pinned group: search backward from cp for the previous
                // level-1 item. The loop stops before index 0, so groupPosition stays 0 when none
                // is found. While the current group's row still overlaps the overlay, the overlay
                // stays offset and shows the previous group; otherwise the previous group becomes
                // current and the offset resets.
                if (firstPosition < currentGroupPosition) {
                    int groupPosition = 0;
                    for (int i = cp; i > 0; i--) {
                        if (questionAdapter.getData().get(i).getLevel() == 1) {
                            groupPosition = i + 1;
                            break;
                        }
                    }
                    if (topViewTop <= suspensionHeight) {
                        top_suspension.setY(-(suspensionHeight - topViewTop));
                        bindSuspension(groupPosition != 0 ? groupPosition - 1 : groupPosition);
                    } else {
                        currentGroupPosition = groupPosition;
                        top_suspension.setY(0);
                    }
                }
            }

            private void bindSuspension(int position) {
                // Binds through a new ViewHolder on the overlay each time. Items with no children
                // get the plain group icon; items with children get the collapse icon and the
                // bottom line.
                QuestionBankBean.ChildsBean bean = questionAdapter.getData().get(position);
                ViewHolder holder = new ViewHolder(top_suspension);
                if (bean.getChilds() == null) {
                    //小题目，无下级节点
                    holder.setImageResource(R.id.icon_iv, R.drawable.ic_group);
                } else {
                    //大题目，有下级节点
                    holder.setImageResource(R.id.icon_iv, R.drawable.ic_group_collapse);
                    holder.findView(R.id.bottom_line).setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.title_tv, bean.getName());
                // Example: rate null, 3 done and 10 tests give the correct-rate label followed by
                // "0%      3/10".
                String rate = bean.getCorrectRate() == null ? "0%" : bean.getCorrectRate();
                holder.setText(R.id.number_tv, context.getString(R.string.correct_rate)
                        .concat(rate).concat("      ")
                        .concat(String.valueOf(bean.getDoneNum())).concat("/")
                        .concat(String.valueOf(bean.getTestNum())));
                top_suspension.setOnClickListener(null);
            }
        });
    }

    private void initListeners() {
        headerAdapter.setOnItemClickListener(new HeaderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (CommonUtils.isFastClick()) return;
                // Tiles are dispatched by their title text, not by position. A title that matches
                // no case starts nothing.
                String name = ((AbaseBean) headerAdapter.getData().get(position)).getTitle();
                // Any open source picker is closed before navigating.
                setSourceChecked(false);
                Intent intent = new Intent();
                switch (name) {
                    case "模拟考试":
                        intent.setClass(activity, MockExamActivity.class);
                        activity.startActivity(intent);
                        break;
                    case "历年真题":
                        intent.setClass(activity, PastYearsTopicActivity.class);
                        activity.startActivity(intent);
                        break;
                    case "温故知新":
                        intent.setClass(activity, LearnNewThingsActivity.class);
                        // This branch alone adds a "type" extra and starts the activity through
                        // the fragment.
                        intent.putExtra("type", getString(R.string.learn_new_things));
                        startActivity(intent);
                        break;
                    case "考试指南":
                        intent.setClass(activity, ExamGuideActivity.class);
                        activity.startActivity(intent);
                        break;
                    case "充值购买":
                        intent.setClass(activity, PayActivity.class);
                        activity.startActivity(intent);
                        break;
                    case "特训密卷":
                        intent.setClass(activity, TrainingActivity.class);
                        activity.startActivity(intent);
                        break;
                    case "送分秘笈":
                        intent.setClass(activity, QuestionSecretActivity.class);
                        activity.startActivity(intent);
                        break;
                }
            }
        });
        switchSourceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.isFastClick()) return;
                // The tag holds the open state. A null tag (never set) counts as closed, so the
                // first tap opens the picker.
                Boolean checked = (Boolean) switchSourceTv.getTag();
                setSourceChecked(checked == null || !checked);
            }
        });
        questionAdapter.setItemClickListener(new QuestionBankAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                QuestionBankBean.ChildsBean bean = questionAdapter.getData().get(position);
                // Every tapped item is stored as the selected bean, but only leaf items (no
                // children) go to presenter.selectSource. The cast requires the host to be
                // MainActivity.
                AppPreferences.getInstance().setSelectedBean(bean);
                if (bean.getChilds() == null) {
                    presenter.selectSource(bean, (MainActivity) activity);
                }
            }
        });
        questionAdapter.setScoreClickListener(new QuestionBankAdapter.OnScoreClickListener() {
            @Override
            public void onScoreClick(View view, int position) {
                if (CommonUtils.isFastClick()) return;
                QuestionBankBean.ChildsBean bean = questionAdapter.getData().get(position);
                presenter.showScore(bean, (MainActivity) activity);
            }
        });
        // Choosing a source shows its name, replaces the list with its children, saves its id and
        // remembers its index for later reloads, then closes the picker.
        sourceTabHelper.setOnSourceSelectedListener((v, position) -> {
            QuestionBankBean.ChildsBean bean = sourceTabHelper.getSource(position);
            switchSourceTv.setText(bean.getName());
            questionAdapter.setData(bean.getChilds());
            AppPreferences.getInstance().setSelectedId(bean.getID());
            selectedPosition = position;
            setSourceChecked(false);
        });
    }

    /**
     * The switch's tag mirrors the picker state, and list scrolling is locked while the picker is
     * open.
     */
    public void setSourceChecked(boolean needChecked) {
        if (needChecked) {
            switchSourceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, CommonUtils.getDrawable2(R.drawable.switch_source_selected), null);
            switchSourceTv.setTag(true);
            sourceTabHelper.show(switchSourceTv);
            layoutManager.setScrollEnabled(false);
        } else {
            switchSourceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, CommonUtils.getDrawable2(R.drawable.switch_source_unselected), null);
            switchSourceTv.setTag(false);
            sourceTabHelper.hide();
            layoutManager.setScrollEnabled(true);
        }
    }

    @Override
    public void initData() {
        question_rlv.setItemAnimator(new SecretItemAnimator());
        layoutManager = new ScrollLinearLayoutManager(context);
        question_rlv.setLayoutManager(layoutManager);
        questionAdapter = new QuestionBankAdapter(context);
        question_rlv.setAdapter(questionAdapter);
        initHeader();
        initRecycler();
        initListeners();
        // Set before the requests, so onHiddenChanged keeps retrying until tag 1 with true clears
        // the flag.
        AppPreferences.getInstance().setLoading(true);
        presenter.request(4, null);
        presenter.request(5, null);
        presenter.request(7, null);
    }

    @Override
    public MockExamPresenter createPresenter() {
        return new MockExamPresenter(this);
    }

    private void loadBanners(List<ActivityAndBannerBean.ChildBean> list) {
        List<String> banners = new ArrayList<>();
        // An invalid list becomes the single placeholder asset, and taps on it are ignored.
        if (CommonUtils.isValid(list)) {
            for (ActivityAndBannerBean.ChildBean bean : list) {
                banners.add(bean.getImgUrl());
            }
        } else {
            banners.add("file:///android_asset/banner.png");
        }
        headerBanner.setImageLoader(new BannerImageLoder());
        headerBanner.setBannerStyle(1);
        headerBanner.setImages(banners);
        headerBanner.setBannerAnimation(com.youth.banner.Transformer.Default);
        headerBanner.setDelayTime(4000);
        headerBanner.isAutoPlay(true);
        headerBanner.setIndicatorGravity(7);
        headerBanner.start();
        // The listener indexes the original list, not banners. It runs only when real banners are
        // shown, so positions match.
        headerBanner.setOnBannerListener((OnBannerListener) position -> {
            if (banners.contains("file:///android_asset/banner.png")) {
                return;
            }
            // Logged-out users get the login reminder instead of any navigation.
            if (CommonUtils.isLogin(context)) {
                // A non-empty androidKey is passed to the CommonUtils helper instead of opening
                // the detail page.
                if (CommonUtils.isValid(list.get(position).getAndroidKey())) {
                    CommonUtils.openQQGroupQrCode(activity, list.get(position).getAndroidKey());
                } else {
                    Intent intent = new Intent(activity, DetailActivity.class);
                    intent.putExtra("title", list.get(position).getTitle());
                    intent.putExtra("type", 1);
                    // The first non-empty link field, checked in this order, starts the detail page
                    // with that field as its data. If none is set, nothing starts.
                    if (CommonUtils.isValid(list.get(position).getJumpUrl())) {
                        intent.putExtra("data", list.get(position).getJumpUrl());
                        activity.startActivity(intent);
                    } else if (CommonUtils.isValid(list.get(position).getBtnlinks())) {
                        intent.putExtra("data", list.get(position).getBtnlinks());
                        activity.startActivity(intent);
                    } else if (CommonUtils.isValid(list.get(position).getLinkUrl())) {
                        intent.putExtra("data", (String) list.get(position).getLinkUrl());
                        activity.startActivity(intent);
                    } else if (CommonUtils.isValid(list.get(position).getOutUrl())) {
                        intent.putExtra("data", list.get(position).getOutUrl());
                        activity.startActivity(intent);
                    }
                }
            } else {
                CommonUtils.showLoginReminder((AppCompatActivity) activity);
            }
        });
    }

    @Override
    public void onDataLoaded(int tag, Object object) {
        // Tag 1 carries a Boolean that chooses a full rebind (true) or a refresh of the current
        // source (false).
        switch (tag) {
            case 1:
                List<QuestionBankBean.ChildsBean> list = AppPreferences.getInstance().getSourceList();
                if ((boolean) object) {
                    // With sources present, enable the switch, feed the picker and show the
                    // children of the source at selectedPosition. The loading state is cleared
                    // whether or not the list was empty.
                    if (list.size() > 0) {
                        switchSourceTv.setEnabled(true);
                        sourceTabHelper.setData(list);
                        QuestionBankBean.ChildsBean bean = sourceTabHelper.getSource(selectedPosition);
                        switchSourceTv.setText(bean.getName());
                        questionAdapter.setData(bean.getChilds());
                        AppPreferences.getInstance().setSelectedId(bean.getID());
                    }
                    hideLoading();
                    AppPreferences.getInstance().setLoading(false);
                    // The header tiles are reset only when AppPreferences holds at least one
                    // selected id.
                    if (AppPreferences.getInstance().getSelectedIds().size() > 0) {
                        headerAdapter.reset();
                    }
                    ((MainActivity) activity).onQuestionBankLoaded();
                } else {
                    // A light refresh before any source is selected does nothing.
                    if (sourceTabHelper.getSelected() == null) return;
                    AppPreferences.getInstance().setSelectedId(sourceTabHelper.getSource(selectedPosition).getID());
                    questionAdapter.refresh();
                }
                break;
            case 2:
                // The object is expected to be the banner list; a null or invalid one shows the
                // placeholder again.
                loadBanners((List) object);
                break;
            case 3:
                questionAdapter.refresh();
                break;
            case 4:
                // Tag 4 refreshes the header tiles only when its Boolean is true.
                if (!(boolean) object) return;
                headerAdapter.refresh();
                break;
        }
    }

    @Override
    public void onLoadError(int tag, Throwable e) {
        super.onLoadError(tag, e);
        // Only the loader is hidden; the loading flag stays set, so the next re-show requests
        // again.
        hideLoading();
    }
}
