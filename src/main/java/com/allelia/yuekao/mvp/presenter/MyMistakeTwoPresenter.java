/*
 * Shows one of five question lists as pages in a ViewPager, chosen by the activity's type string.
 * The constructor sets up the model and the page listeners, then sends one numbered request for
 * that type. onSuccess turns the returned total into a title and one page view per page.
 * currentPage and pageCount are shared by the page-change listener and the back and forward
 * buttons, which keep the page label and the two tab states in step with the pager.
 */
package com.allelia.yuekao.mvp.presenter;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.ViewPager;

import com.allelia.yuekao.mvp.contract.MyMistakeTwoContract;
import com.allelia.yuekao.mvp.model.ErrorSubjectModel;
import com.allelia.yuekao.mvp.ui.activity.MyMistakeTwoActivity;
import com.allelia.yuekao.mvp.ui.adapter.ViewPagerAdapter;
import com.allelia.yuekao.mvp.ui.views.MistakeItemView;
import com.allelia.yuekao.mvp.ui.views.MistakePageView;
import com.allelia.yuekao.network.async.InitView;
import com.allelia.yuekao.upmvp.ui.view.CommonDialog;
import com.allelia.yuekao.util.ResponseParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyMistakeTwoPresenter extends BasePresenter implements LifecycleObserver, MyMistakeTwoContract.MyMistakeTwoView, InitView {

    private MyMistakeTwoActivity mistakeActivity;

    private ErrorSubjectModel dataModel;

    private List<MistakeItemView> pageViews;

    /**
     * Zero until a non-empty response arrives, so until then the forward button only shows its
     * last-page toast.
     */
    private int pageCount;

    /**
     * Zero-based page index, sent as the page number in every request and shown as position plus
     * one.
     */
    private int currentPage = 0;

    //我的错题
    private final String mistakeTabName = "我的错题";

    //我的收藏
    private final String favoriteTabName = "我的收藏";

    //我的笔记
    private final String noteTabName = "我的笔记";

    //易错试题
    private final String easyMistakeTabName = "易错试题";

    //热点试题
    private final String hotTopicTabName = "热点试题";


    public MyMistakeTwoPresenter(MyMistakeTwoActivity mistakeActivity) {
        super(mistakeActivity);
        this.mistakeActivity = mistakeActivity;
        initUtil();
        findViews();
        setViews();
        setListener();
        this.mistakeActivity.showLoading();
        //根据页面类型请求对应的数据
        switch (this.mistakeActivity.getType()) {
            // getType() must not return null, since a string switch throws NullPointerException on
            // null; a type outside the five names sends no request.
            case mistakeTabName:
                executeRequest(1);
                break;
            case favoriteTabName:
                executeRequest(2);
                break;
            case noteTabName:
                executeRequest(3);
                break;
            case easyMistakeTabName:
            // Both ranking lists share request 4, which tells them apart by type.
            case hotTopicTabName:
                executeRequest(4);
                break;
            default:
                break;
        }
    }

    @Override
    public void setViews() {

    }


    @Override
    public void initUtil() {
        dataModel = new ErrorSubjectModel(mistakeActivity);
        pageViews = new ArrayList<>();
    }

    @Override
    public void findViews() {

    }

    @Override
    public void netForView() {


    }

    @Override
    public void setListener() {
        mistakeActivity.myMistakaViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mistakeActivity.curriteamText.setText("第" + (position + 1) + "页");
                currentPage = position;
                // With three pages, position 2 unselects the second tab; position 0 unselects the
                // first tab, so a single page unselects both.
                if (pageCount == position + 1) {
                    mistakeActivity.unselectSecondTab();
                } else {
                    mistakeActivity.selectSecondTab();
                }

                if (position == 0) {
                    mistakeActivity.unselectFirstTab();
                } else {
                    mistakeActivity.selectFirstTab();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mistakeActivity.firstIteam.setOnClickListener(v -> {
            // Steps back one page; setCurrentItem also fires onPageSelected, which sets the same
            // label and tab states again.
            if (currentPage >= 1) {
                currentPage -= 1;
                mistakeActivity.myMistakaViewPager.setCurrentItem(currentPage);
                mistakeActivity.curriteamText.setText("第" + (currentPage + 1) + "页");
            } else {
                mistakeActivity.showToast("当前已经是第一页");
            }
        });

        mistakeActivity.seckendIteam.setOnClickListener(v -> {
            // Steps forward only while a later page exists, that is while currentPage is at most
            // pageCount minus 2.
            if (currentPage < pageCount - 1) {
                currentPage += 1;
                mistakeActivity.myMistakaViewPager.setCurrentItem(currentPage);
                mistakeActivity.curriteamText.setText("第" + (currentPage + 1) + "页");
            } else {
                mistakeActivity.showToast("当前已经是最后一页");
            }
        });
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        switch (requestCode) {
            // Mistakes and favorites ask for 50 items per page and notes for 10; the remaining
            // literals are passed as they stand.
            case 1:
                //我的错题
                return mistakeApi.getMyMisTakeData(String.valueOf(dataModel.getAppId()), dataModel.getAppEName2(), String.valueOf(currentPage)
                        , "50", "0", "0", String.valueOf(dataModel.getGuid2()), "-1", "0");
            case 2:
                //我的收藏

                return mistakeApi.getMyCollection(String.valueOf(dataModel.getAppId()), dataModel.getAppEName2(), String.valueOf(currentPage)
                        , "50", "0", "0", dataModel.getGuid2(), "-1", "0");

            case 3:
                //我的笔记
                return mistakeApi.getMynote(String.valueOf(dataModel.getAppId()), dataModel.getAppEName2(), currentPage
                        , "10", "0", "0", dataModel.getGuid2(), "-1", "0");

            case 4:
                //易错试题、热点试题
                HashMap<String, Object> nitemHashMap = new HashMap<>();
                // queryType is 3 for the easy-mistake tab and 2 for the hot-topic tab; the map
                // also carries the current page and a cptID of -1.
                if (mistakeActivity.getType().equals(easyMistakeTabName)) {
                    nitemHashMap.put("queryType", 3);
                } else {
                    nitemHashMap.put("queryType", 2);
                }
                nitemHashMap.put("appID", dataModel.getAppId());
                nitemHashMap.put("appEName", dataModel.getAppEName2());
                nitemHashMap.put("curPage", currentPage);
                nitemHashMap.put("guid", dataModel.getGuid2());
                nitemHashMap.put("cptID", -1);

                return mistakeApi.getFavOrErrorRankTest(nitemHashMap);
        }
        return super.doInBackground(requestCode);
    }

    @Override
    public void onSuccess(int requestCode, Object result) throws Exception {
        switch (requestCode) {
            case 1:
            case 2:
            case 3:
            case 4:
                // A null or unsuccessful response returns quietly, leaving the loading state in
                // place with no dialog.
                if (result == null)
                    return;
                if (!ResponseParser.parseSuccess((String) result)) {
                    return;
                }
                int totalCount = dataModel.getTotalCount((String) result);
                // A zero total still sets the title, as the type followed by (0), before the empty
                // view shows.
                if (totalCount == 0) {
                    mistakeActivity.setTitleContent(mistakeActivity.getType() + " (0) ");
                    mistakeActivity.showEmptyView();
                } else {
                    mistakeActivity.setTitleContent(mistakeActivity.getType() + " (" + totalCount + ") ");
                    // Notes are requested 10 to a page; the page count of the other lists is by 50.
                    pageCount = requestCode == 3 ? (totalCount + 9) / 10 : dataModel.getPageCount((String) result);
                    // For notes, 25 items give (25 + 9) / 10 = 3 pages and 31 give 4. Each page
                    // view gets its own index and the type, and joins the list the adapter wraps.
                    for (int i = 0; i < pageCount; i++) {
                        MistakeItemView itemView = new MistakePageView(mistakeActivity, i, mistakeActivity.getType());
                        pageViews.add(itemView);
                    }
                    mistakeActivity.myMistakaViewPager.setAdapter(new ViewPagerAdapter(pageViews));
                    mistakeActivity.showContent();
                    // The pager opens on page 0, so the first tab starts unselected; with one page
                    // the tab header is hidden.
                    mistakeActivity.unselectFirstTab();
                    if (pageCount == 1) {
                        mistakeActivity.hideTabHeader();
                    }
                }
                break;

        }

    }

    @Override
    public void onFailure(int requestCode, int errorCode, Object message) {

        // Each failure opens a new dialog, whatever the request code.
        CommonDialog commonDialog = new CommonDialog(mistakeActivity);
        commonDialog.setMessage("网络好像不太给力啊~~~");
        commonDialog.setConfirm("重新刷新", view -> onRetryClick(view)).show();
    }

    //点击重新刷新时不做处理
    private static void onRetryClick(View view) {
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        super.onDestroy();
        // The model is released and the page views are dropped before the activity reference is
        // nulled.
        if (dataModel != null)
            dataModel.onDestroy();
        dataModel = null;
        pageViews.clear();
        mistakeActivity = null;
    }
}
