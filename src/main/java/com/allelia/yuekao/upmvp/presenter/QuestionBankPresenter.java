/*
 * Drives the question-bank tab by loading the user's answer statistics, the last practice record
 * and the chapter tree over HTTP, merging them, and filling a sectioned RecyclerView and a subject
 * popup. doInBackground fetches by request type, and onSuccess chains them: type 2 requests 3, and
 * 3 requests 1, so chapters are shown only after statistics and the last record are in place.
 * Banners (type 4) are loaded apart from this chain. Setup runs clearCache, then onResume, then
 * onDestroy, which bind the fragment views, build the adapters and then attach the listeners.
 */
package com.allelia.yuekao.upmvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.Chapter_Classa_List_Bean;
import com.allelia.yuekao.entity.Chapter_Classa_List_Bean.ChildsBeanXX;
import com.allelia.yuekao.entity.UpresBean;
import com.allelia.yuekao.entity.UserStasticsTopicBean;
import com.allelia.yuekao.mvp.ui.activity.ExamGuideActivity;
import com.allelia.yuekao.mvp.ui.activity.WenGuZhiXinActivity;
import com.allelia.yuekao.upmvp.base.BasePresenter;
import com.allelia.yuekao.upmvp.base.Contract;
import com.allelia.yuekao.upmvp.contract.IntentResultContract;
import com.allelia.yuekao.upmvp.model.QuestionBankModel;
import com.allelia.yuekao.upmvp.model.bean.BannerBean;
import com.allelia.yuekao.upmvp.model.bean.LastTime_RecordBean;
import com.allelia.yuekao.upmvp.ui.activity.AnswerActivity;
import com.allelia.yuekao.upmvp.ui.activity.ExamMoNiActivity;
import com.allelia.yuekao.upmvp.ui.activity.Previous_Exam_PapersActivity;
import com.allelia.yuekao.upmvp.ui.activity.UpMainActivity;
import com.allelia.yuekao.upmvp.ui.adapter.ChapterListAdapter;
import com.allelia.yuekao.upmvp.ui.adapter.QuestionBankAdapter;
import com.allelia.yuekao.upmvp.ui.fragment.Question_BankFragment;
import com.allelia.yuekao.upmvp.ui.view.MyLinearLayoutManager;
import com.allelia.yuekao.upmvp.ui.view.ShadePopup;
import com.allelia.yuekao.upmvp.util.HomeListUtils;
import com.allelia.yuekao.upmvp.util.UiUtil;
import com.allelia.yuekao.util.CountDownCallback;
import com.allelia.yuekao.util.CountDownHelper;
import com.allelia.yuekao.util.ResponseParser;

import java.util.ArrayList;
import java.util.List;

public class QuestionBankPresenter extends BasePresenter implements IntentResultContract.IntentResultView {

    private static final String TAG = "Question_BankPresenter";

    private final UpMainActivity activity;
    /**
     * Starts as an empty record, and this class only replaces it with a non-null record from
     * request 3, so isCurrentSource and the subject-image checks read a record even before any
     * load.
     */
    public LastTime_RecordBean.DataBean.TestJsonBean lastTestRecord;
    /**
     * Chapter bound to the sticky header; the scroll listener sets it from the first visible
     * group, and showChapters reads it again to decide whether the subject image shows.
     */
    private Chapter_Classa_List_Bean.ChildsBeanXX currentChapter;
    /**
     * Both start at 0. selectedGroupIndex is set by a popup subject pick, and selectedChildIndex
     * by expanding an adapter item or opening one of its children.
     */
    private int selectedGroupIndex,selectedChildIndex;
    /**
     * Recreated in every onResume; the scroll listener maps adapter position p to items index p -
     * 1.
     */
    public QuestionBankAdapter chapterAdapter;
    /**
     * True while the popup is closed and the header icon is light; onHeaderClick toggles it, and
     * onChapterSelected and resetPopupState set it back to true.
     */
    private boolean isLightMode = true;
    /**
     * Per-chapter statistics from request 2, cleared and refilled on each success and merged into
     * the chapter tree by showChapters.
     */
    private List<UserStasticsTopicBean.DataBean> chapterList;
    private ShadePopup popupHelper;
    private ChapterListAdapter popupAdapter;
    /**
     * Head icon of the last header tap, reset to the light icon whenever the popup closes; null
     * until the first header tap, which resetPopupState checks.
     */
    private ImageView lastClickedImage;
    private final StatisticsHelper statisticsHelper;
    /**
     * Request code of the last RESULT_OK return; it starts at 0, so the first showChapters
     * rebuilds the lists, while 1 or 2 selects an in-place refresh of one chapter.
     */
    private int activityResultType;

    // UI组件引用
    private RecyclerView recyclerView;
    private MyLinearLayoutManager layoutManager;
    private RelativeLayout stickyHeader;
    private TextView chapterNameText;
    private TextView accuracyText;
    private TextView doneNumText;
    private TextView testNumText;
    private ImageView headerImage;
    private ImageView subjectImage;
    private TextView hiddenText;
    /**
     * Tracks which groups are expanded and runs the expand and collapse animations; the sticky
     * header also reads that state.
     */
    public HomeListUtils homeListUtils;

    @Override
    public Contract.ModelContract createModel(Activity activity) {
        return createModel3(activity);
    }

    /**
     * Creates only helpers and empty state; chapterAdapter, popupAdapter and the views stay null
     * until clearCache has run.
     */
    public QuestionBankPresenter(UpMainActivity activity){
        super(activity);
        this.activity=activity;
        statisticsHelper = new StatisticsHelper(this.activity);//当前页面的统计
        homeListUtils = new HomeListUtils(this);//动画
        chapterList = new ArrayList<>();//用户统计数据
        lastTestRecord = new LastTime_RecordBean.DataBean.TestJsonBean();//上次做题记录
    }

    /**
     * Binds every fragment view this presenter uses and then runs onResume; view must be a
     * Question_BankFragment or the casts throw ClassCastException.
     */
    @Override
    public void clearCache(){
        // 初始化View
        recyclerView = ((Question_BankFragment) view).getRecyclerView();
        accuracyText = ((Question_BankFragment) view).getAccuracyView();
        doneNumText = ((Question_BankFragment) view).getAnswerView();
        testNumText = ((Question_BankFragment) view).getHasaView();
        chapterNameText = ((Question_BankFragment) view).getNameView();
        stickyHeader = ((Question_BankFragment) view).getGroupView();
        // Drops any header click handler left from an earlier binding; the scroll listener
        // installs a new one each time the top group changes.
        stickyHeader.setOnClickListener(null);
        hiddenText = ((Question_BankFragment) view).getLineView();
        headerImage = ((Question_BankFragment) view).getShowView();
        subjectImage = ((Question_BankFragment) view).getJxcjView();

        onResume();
    }

    /**
     * Waits 200 ms on the shared CountDownHelper, then starts the load chain at request 2
     * (statistics, then last record, then chapters).
     */
    @Override
    public void scheduleRefresh() {
        CountDownHelper.getInstance().setDuration(200L);
        CountDownHelper.getInstance().start(new CountDownCallback() {
            @Override
            public void onTick(long b) {
            }

            @Override
            public void onFinish() {
                // 倒计时结束后开始加载数据
                request(2);
            }
        });
    }

    /**
     * Shows the no-data view for a failure of any type; nothing in this class hides it again.
     */
    @Override
    protected void onRequestFailed(int type) {
        UiUtil.setVisibleOrGone(((Question_BankFragment) view).getNoDataView(), true);

    }

    public QuestionBankModel createModel3(Activity activity) {
        return new QuestionBankModel();
    }
    /**
     * Returns the raw response for each request type; any other type returns null, and onSuccess
     * does nothing for it.
     */
    @Override
    public Object doInBackground(int type) throws Exception {
        if (type == 1) {
            return httpUtils.getUpChapterBean(userInfo.getAppID());
        } else if (type == 2) {
            return httpUtils.getUpRightNum(userInfo.getAppID(), userInfo.getGuid());
        }else if (type == 3) {
            // params is shared between requests, so it is cleared first to keep keys from the
            // other request type out of this query.
            params.clear();
            params.put("appID", userInfo.getAppID());
            params.put("guid", userInfo.getGuid());
            params.put("siginType",1);
            params.put("clienttver","Android");
            return httpUtils.getUpLastBean(params);
        }else if (type == 4) {
            params.clear();
            params.put("appID", userInfo.getAppID());
            params.put("noticeType", "1,2,3");
            params.put("agentCode", 888);
            params.put("isAndroid", 2);
            params.put("vip",1);
            params.put("vname", "试用版");
            params.put("isNew",0);
            return httpUtils.getBannerBean(params);
        }
        return null;
    }

    /**
     * Each branch ignores a null result or a response that ResponseParser rejects; a rejected type
     * 2 or 3 ends the chain, so the chapters are not reloaded.
     */
    @Override
    public void onSuccess(int type, Object result) throws Exception {
        if (type == 1) {
            if (result != null) {
                String response = (String) result;
                if (ResponseParser.parseSuccess(response)) {
                    ((QuestionBankModel) this.model).setData(response);
                    // Chapters are shown only when the model produced a list; a null list leaves
                    // the adapters as they are.
                    if (((QuestionBankModel) this.model).getChapters() != null)
                        showChapters(((QuestionBankModel) this.model).getChapters());
                }
            }else
                return;
        }
        else if (type == 2) {
            if (result != null) {
                String response = (String) result;
                if (ResponseParser.parseSuccess(response)) {
                    ((QuestionBankModel) this.model).loadUserStatistics(response);
                    // Cleared before the refill so repeated refreshes don't duplicate the
                    // statistics.
                    chapterList.clear();
                    chapterList.addAll(((QuestionBankModel) this.model).getUserStatisticsData());
                    request(3);
                }
            }else
                return;
        }else if (type == 3) {
            if (result != null) {
                String response = (String) result;
                if (ResponseParser.parseSuccess(response)) {
                    ((QuestionBankModel) this.model).loadLastTime(response);
                    // Keeps the previous record when the response holds none.
                    if(((QuestionBankModel) this.model).getLastTestJson()!=null)
                        lastTestRecord=((QuestionBankModel) this.model).getLastTestJson();
                    // Chapters load last so fillStatistics and isCurrentSource see the fresh
                    // statistics and record.
                    request(1);
                }
            }else return;

        }else if (type == 4) {
            if (result != null) {
                String response = (String) result;
                if (ResponseParser.parseSuccess(response)) {
                    ((QuestionBankModel) this.model).loadBanner(response);
                }
            }else  return;
        }
    }

    /**
     * 刷新题库列表
     * @param mChapter 题库信息 (数据结构+内容)
     */
    private void showChapters(List<Chapter_Classa_List_Bean.ChildsBeanXX> mChapter) {
        // Wraps the subject list in a root node so HomeListUtils.fillStatistics can walk the whole
        // tree and merge chapterList into it; the children of the processed root are the subjects.
        ChildsBeanXX chapterInfo = new ChildsBeanXX(1,"","",0,0,"",mChapter,0);
        // 调用工具类处理数据
        ChildsBeanXX processedData = HomeListUtils.fillStatistics(chapterInfo,chapterList);
        // 将数据填充适配器和Item链表
            List<ChildsBeanXX> resultList = processedData.getChilds();
            // An empty result leaves both adapters unchanged.
            if(!resultList.isEmpty()){
                // After an OK return with request code 1 (AnswerActivity) or 2, only the chapter
                // the user came from is refreshed; any other code, including the initial 0 and 12,
                // rebuilds the lists.
                if(activityResultType == 1 || activityResultType == 2) {
                    if(currentChapter!=null) {
                        if (chapterAdapter.isPracticeMode && currentChapter.getID() == lastTestRecord.getSubject())
                            subjectImage.setVisibility(View.VISIBLE);
                        else
                            subjectImage.setVisibility(View.GONE);
                    }
                    // With selectedGroupIndex 1 and selectedChildIndex 3, chapter 3 of subject 1
                    // is taken from the fresh tree, marked shown so it stays expanded, and
                    // replaces adapter item 3; the adapter must still list subject 1's chapters
                    // for the indexes to match.
                    Chapter_Classa_List_Bean.ChildsBeanXX childItem = resultList.get(selectedGroupIndex).getChilds().get(selectedChildIndex);// 更新专门的统计数据（在已显示的基础上）
                    childItem.setIsShow(true);
                    chapterAdapter.items.set(selectedChildIndex, childItem);
                    chapterAdapter.isPracticeMode = isCurrentSource(resultList.get(selectedGroupIndex).getID());
                    chapterAdapter.notifyDataSetChanged();
                }else {
                    Chapter_Classa_List_Bean.ChildsBeanXX initialItem = resultList.get(0);
                    String subjectName = initialItem.getName();
                    // The popup gets every subject, while the main list starts on the first
                    // subject, with practice mode set by whether that subject matches the source
                    // of the last record.
                    popupAdapter.replaceItems(resultList);
                    chapterAdapter.isPracticeMode = isCurrentSource(resultList.get(0).getID());
                    chapterAdapter.setData(initialItem.getChilds(), subjectName);
                }
            }

    }

    /**
     * Creates a new layout manager, chapter adapter and popup on each call, then calls onDestroy,
     * which must come after because it calls setListener on chapterAdapter and popupAdapter.
     */
    @Override
    public void onResume() {
        // 初始化 RecyclerView
        layoutManager = new MyLinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // 初始化 chapterAdapter
        List<ChildsBeanXX> list = new ArrayList<>();
        chapterAdapter = new QuestionBankAdapter(activity, list,this);
        recyclerView.setAdapter(chapterAdapter);

        // 初始化 PopupWindow 和相关组件
        setupPopupWindow();

        onDestroy();
    }

    /**
     * The popup's content view must contain pop_listview; its adapter starts empty until
     * showChapters calls replaceItems.
     */
    private void setupPopupWindow() {
        // 初始化PopupWindow
        popupHelper = ShadePopup.getInstance(activity)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setLayout(R.layout.popwindow_layout);
        // 设置PopupWindow
        ListView listView = popupHelper.getContentView().findViewById(R.id.pop_listview);
        List<ChildsBeanXX> list = new ArrayList<>();
        popupAdapter = new ChapterListAdapter(list, activity);
        listView.setAdapter(popupAdapter);
    }

    /**
     * Attaches every handler: the adapter actions, the popup item picks and the sticky-header
     * scroll logic; chapterAdapter, popupAdapter and the bound views must already exist when it
     * runs.
     */
    @Override
    public void onDestroy() {
        // 设置adapter监听器
        chapterAdapter.setListener(new QuestionBankAdapter.BankActionListener() {
            @Override
            public void onSectionSelected(int type) {
                // isFastClick drops a tap that comes too soon after the last one; the same guard
                // appears in every handler.
                if (UiUtil.isFastClick()) return;
                // type is the string resource id of a shortcut from getUpItems, so these cases
                // must match that list.
                switch (type) {
                    case R.string.moniks://模拟考试
                        statisticsHelper.onEvent("模拟考试");
                        activity.startActivityTo(ExamMoNiActivity.class);
                        break;
                    case R.string.linianzt://历年真题
                        statisticsHelper.onEvent("历年真题");
                        Intent intent =new Intent(activity, Previous_Exam_PapersActivity.class);
                        intent.putExtra("key","题库");
                        // Request code 12 comes back through onActivityResult; since it is neither
                        // 1 nor 2, the refresh rebuilds the lists from the first subject.
                        activity.startActivityForResult(intent,12);
                        break;
                    case R.string.wenguzx:// 温故知新
                        statisticsHelper.onEvent("温故知新");
                        activity.startActivityAndFinish(WenGuZhiXinActivity.class,false);
                        break;
                    case R.string.kaoshizn: //考试指南
                        statisticsHelper.onEvent("考试指南");
                        activity.startActivityAndFinish(ExamGuideActivity.class,false);
                        break;
                }
            }

            @Override
            public void onHeaderClick(QuestionBankAdapter.HeadViewHolder holder) {
                if (UiUtil.isFastClick()) {
                    return;
                }
                // 设置当前按钮
                lastClickedImage = holder.headIcon;

                // 切换弹窗显示状态
                if (isLightMode) {
                    // 显示PopupWindow
                    popupHelper.showAt(holder.headLayout);
                    holder.headIcon.setImageResource(R.mipmap.cp_drak);
                    setScrollEnabled(false);
                    isLightMode = false;
                } else {
                    // 隐藏PopupWindow
                    popupHelper.hide();
                    holder.headIcon.setImageResource(R.mipmap.cp_light);
                    setScrollEnabled(true);
                    isLightMode = true;
                }
            }

            @Override
            public void onItemClick(QuestionBankAdapter.ChildViewHolder holder, int groupPosition) {
                if (UiUtil.isFastClick()) {
                    return;
                }
                ListView listView = holder.childList;
                // A visible child list means the chapter is expanded, so the tap collapses it;
                // only the expand branch records selectedChildIndex.
                if (listView.getVisibility() == View.VISIBLE) {
                    // 收起动画
                    homeListUtils.collapseItem(holder.showIcon, holder.line, listView, groupPosition, true);
                } else {
                    selectedChildIndex = groupPosition;
                    // 展开动画
                    homeListUtils.expandItem(holder.showIcon, holder.line, listView, groupPosition, true);
                }
            }

            @Override
            public void onChildClick(Chapter_Classa_List_Bean.ChildsBeanXX item, int groupPosition, int childPosition) {
                if (UiUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(activity, AnswerActivity.class);
                intent.putExtra("FROM", "题库");
                intent.putExtra("title", item.getName());
                intent.putExtra("cptID", item.getID());
                intent.putExtra("bookID",item.getBookID());
                intent.putExtra("chapterType",item.getChapterType());
                // Recorded so that, when AnswerActivity returns OK with request code 1,
                // showChapters refreshes this chapter.
                selectedChildIndex = groupPosition;
                activity.startActivityForResult(intent, 1);
            }
        });

        // 设置PopupWindow Item点击监听
        popupAdapter.setItemClickListener((childItems, selectedItemName, groupPosition, subjectId) ->
                onChapterSelected(childItems, selectedItemName, groupPosition, subjectId));

        // 初始化粘性头部UI
        stickyHeader.setVisibility(View.GONE);
        headerImage.setImageResource(R.mipmap.up_home_yisz);
        hiddenText.setVisibility(View.GONE);

        // Keeps a sticky header in step with the chapter group at the top of the list.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int stickyTop;
            int stickyHeight;
            int firstPosition;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The header's top and height are sampled on each scroll-state change and used as
                // thresholds in onScrolled; both stay 0 until the first state change.
                stickyTop = stickyHeader.getTop();
                stickyHeight = stickyHeader.getHeight();
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 获取第二个子项位置
                View secondItem = layoutManager.findViewByPosition(1);
                if (secondItem != null) {
                    // Adapter position 1 is the first chapter; the header shows once that item
                    // reaches the header's top and hides when it scrolls back below.
                    if (secondItem.getTop() <= stickyTop) {
                        stickyHeader.setVisibility(View.VISIBLE);
                    } else {
                        stickyHeader.setVisibility(View.GONE);
                    }
                }
                // 获取下一个子项
                View nextItem = layoutManager.findViewByPosition(firstPosition + 1);
                // Pushes the header up as the next group arrives: with stickyHeight 120 and the
                // next item's top at 80, the header moves to y = -40.
                if (nextItem != null && nextItem.getTop() <= stickyHeight) {
                    stickyHeader.setY(-(stickyHeight - nextItem.getTop()));
                }
                // Rebinding happens only when the first visible position changes; the offset
                // resets so the new group's header starts in its normal place.
                if (firstPosition != layoutManager.findFirstVisibleItemPosition()) {
                    firstPosition = layoutManager.findFirstVisibleItemPosition();
                    stickyHeader.setY(0);
                    if (!chapterAdapter.items.isEmpty() && firstPosition != 0) {
                        // Position 0 is not a chapter, so a first visible position of 3 binds
                        // items.get(2).
                        int groupPosition = firstPosition - 1;
                        currentChapter = chapterAdapter.items.get(groupPosition);
                        if (homeListUtils.isItemShown(groupPosition)) {
                            homeListUtils.showExpandIcon(headerImage, hiddenText);
                        } else {
                            homeListUtils.showCollapseIcon(headerImage, hiddenText);
                        }
                        // The handler captures this groupPosition, so a tap toggles the group now
                        // under the header; if the adapter has no holder for it, the tap does
                        // nothing.
                        stickyHeader.setOnClickListener(v -> {
                            if (UiUtil.isFastClick()) { return;}
                            QuestionBankAdapter.ChildViewHolder childHolder = chapterAdapter.getHolder(groupPosition);
                            if (childHolder != null) {
                                if (homeListUtils.isItemShown(groupPosition)) {
                                    homeListUtils.showCollapseIcon(headerImage, hiddenText);
                                    homeListUtils.collapseItem(childHolder.showIcon, childHolder.line, childHolder.childList, groupPosition, true);
                                } else {
                                    homeListUtils.showExpandIcon(headerImage, hiddenText);
                                    homeListUtils.expandItem(childHolder.showIcon, childHolder.line, childHolder.childList, groupPosition, true);
                                }
                            }
                        });

                        // The subject image shows only in practice mode and when this chapter's ID
                        // equals the subject of the last record.
                        if(currentChapter!=null){
                            if (chapterAdapter.isPracticeMode && currentChapter.getID() == lastTestRecord.getSubject())
                                subjectImage.setVisibility(View.VISIBLE);
                            else
                                subjectImage.setVisibility(View.GONE);
                        }
                        chapterNameText.setText(currentChapter.getName());
                        accuracyText.setText(currentChapter.getAccuracy());
                        doneNumText.setText(String.valueOf(currentChapter.getDoneNum()));
                        testNumText.setText(String.valueOf(currentChapter.getTestNum()));
                    }
                }
            }
        });
    }

    /**
     * Switches the list to the subject picked in the popup; an empty child list keeps the current
     * list but still closes the popup. lastClickedImage is set by onHeaderClick, which is where
     * this class opens the popup.
     */
    private void onChapterSelected(List<ChildsBeanXX> childItems, String selectedItemName, int groupPosition, int subjectId) {
        if (UiUtil.isFastClick()) {
            return;
        }
        if (!childItems.isEmpty()) {
            selectedGroupIndex = groupPosition;
            chapterAdapter.isPracticeMode = isCurrentSource(subjectId);
            chapterAdapter.setData(childItems, selectedItemName);
        }

        popupHelper.hide();
        lastClickedImage.setImageResource(R.mipmap.cp_light);
        setScrollEnabled(true);
        isLightMode = true;
    }

    /**
     * True when the last practice record came from siteId; callers use it to set the adapter's
     * practice mode for a subject.
     */
    private Boolean isCurrentSource(int siteId) {
        return lastTestRecord != null && lastTestRecord.getSource() == siteId;
    }

     /**
      * Returns the banners that the model parsed from the last successful type 4 response.
      */
     public List<BannerBean.DataBean.ActiveBean> getBannerList(){
         return ((QuestionBankModel) model).getActiveBanners();
     }

     /**
      * Builds the four shortcut entries; their string ids are the keys onSectionSelected switches
      * on, so both must change together.
      */
     public List<UpresBean> getUpItems() {
         List<UpresBean> items = new ArrayList<>();
         items.add(new UpresBean(R.mipmap.up_home_mnks, R.string.moniks));
         items.add(new UpresBean(R.mipmap.up_home_lnzt, R.string.linianzt));
         items.add(new UpresBean(R.mipmap.up_home_wgzx, R.string.wenguzx));
         items.add(new UpresBean(R.mipmap.up_home_kszn, R.string.kaoshizn));
         return items;
     }
    /**
     * Changes the scroll flag on the shared layout manager and sets that manager on the
     * RecyclerView again.
     */
    private void setScrollEnabled(boolean scrollEnabled) {
        layoutManager.setScrollEnabled(scrollEnabled);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Only RESULT_OK triggers a refresh; the stored request code tells showChapters whether to
     * refresh one chapter (1 or 2) or rebuild the lists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // 返回结果成功时刷新数据
            activityResultType=requestCode;
            scheduleRefresh(); // 延迟加载数据
        }
    }

    /**
     * Closes the popup and restores the icon and scrolling; does nothing before the first header
     * tap, while lastClickedImage is still null.
     */
    public void resetPopupState() {
        if (lastClickedImage != null) {
            popupHelper.hide();
            lastClickedImage.setImageResource(R.mipmap.cp_light);
            setScrollEnabled(true);
            isLightMode = true;
        }
    }
}
