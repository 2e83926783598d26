/*
 * Loads the chapter tree of one book and shows it in an expandable list. The constructor reads the
 * book name from the launching intent and the book id from the activity. loadMenu queues request
 * 1, doInBackground fetches the menu for that book id, and onSuccess parses it through the model
 * and rebuilds the adapter with the chapter items and the VIP flag from the same reply. The
 * presenter passes itself to the adapter as an action listener, and onAction answers by showing a
 * purchase dialog for the "SpeakPoint" functions.
 */
package com.allelia.yuekao.mvp.presenter;

import android.widget.ExpandableListView;

import com.allelia.yuekao.callback.OnActionListener;
import com.allelia.yuekao.entity.VideoSpeekCMenuBean;
import com.allelia.yuekao.mvp.contract.SpeechChapterContract;
import com.allelia.yuekao.mvp.model.VideoChapterMenuModel;
import com.allelia.yuekao.mvp.ui.activity.SpeakPointChapterMenuActivity;
import com.allelia.yuekao.mvp.ui.adapter.list.ChapterExpandableAdapter;
import com.allelia.yuekao.mvp.ui.views.DialogManager;
import com.allelia.yuekao.util.FunctionPointUtil;

import java.util.ArrayList;
import java.util.List;

public class ChapterMenuPresenter extends BaseHttpPresenter implements OnActionListener, SpeechChapterContract.SpeechChapterPresenterView {
    private SpeakPointChapterMenuActivity activity45;
    private VideoChapterMenuModel chapterModel;
    private int bookId;
    private ExpandableListView expandList;
    private ChapterExpandableAdapter adapter;
    private List<VideoSpeekCMenuBean.ChapterMenuBeanData.ChildItemsBean> childItems;
    private String bookName;

    public ChapterMenuPresenter(SpeakPointChapterMenuActivity activity){
        super(activity);
        activity45 = activity;
        // "bookName" is the extra BookMenuPresenter puts when a book is tapped.
        bookName = activity45.getIntent().getStringExtra("bookName");
        expandList = activity.getRecyclerView();
        // Passing null removes the default expand/collapse indicator from each group.
        expandList.setGroupIndicator(null);
        childItems = new ArrayList<>();
        chapterModel = new VideoChapterMenuModel(activity);
        // The book id is fixed at construction and sent with every request 1 made by loadMenu.
        bookId = activity.getChildList();
    }

    @Override
    public void loadMenu() {
        requestData(1);
    }

    public void showChapters(List<VideoSpeekCMenuBean.ChapterMenuBeanData.ChildItemsBean> childs, int isVip){
        childItems.clear();
        childItems.addAll(childs);
        // A new adapter is built for every result, so the VIP flag and book name given here apply
        // to the whole list shown.
        adapter = new ChapterExpandableAdapter(activity45, childItems, isVip, this, bookName);
        expandList.setAdapter(adapter);
        activity45.dismissLoadingDialog();
    }

    @Override
    public Object doInBackground(int requestId) throws Exception {
        switch (requestId){
            case 1:
                return httpUtils.getSpeakPointVideoNextMenu(chapterModel.getUserLoginInfo().getGuid(), chapterModel.getUserLoginInfo().getAppID(), bookId);
        }

        // Ids other than 1 are left to the base class.
        return super.doInBackground(requestId);
    }

    @Override
    public void onSuccess(int requestId, Object result) throws IllegalAccessException, InstantiationException {
        switch (requestId){
            case 1:
                chapterModel.loadChapterMenu((String) result);
                VideoSpeekCMenuBean.ChapterMenuBeanData data = chapterModel.getChapterMenuData();
                // The VIP flag comes from the same parsed reply as the chapters and is handed
                // straight to the adapter.
                showChapters(data.getChilds(), data.getIsVip());
                break;
        }
    }


    @Override
    public void onFailure(int requestId, int errorCode, Object result) {
        super.onFailure(requestId, errorCode, result);
    }

    @Override
    public void onAction(){
        // The joined function names for "SpeakPoint" and the app version name are both passed into
        // the purchase dialog.
        String functionNames = FunctionPointUtil.getInstance(activity45).joinVerNames("SpeakPoint");
        String appName = FunctionPointUtil.getInstance(activity45).getAppVersionName();
        DialogManager.getInstance().showBuyDialog(activity45,appName,functionNames.toString());
    }
}
