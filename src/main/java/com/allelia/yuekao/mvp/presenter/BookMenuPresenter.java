/*
 * Loads the speaking-point book list for its activity and opens the chapter menu for a tapped
 * book. The constructor shows a loading dialog and registers the presenter as the list's click
 * listener. refreshAll queues request 1 for the book menu and request 2 for recent viewing
 * records; doInBackground maps each id to a network call, and onSuccess parses the returned string
 * into the model. The books field is the one list shared with the adapter, so initAdapter must run
 * before a book result arrives, and the list is refilled in place rather than replaced.
 */
package com.allelia.yuekao.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allelia.yuekao.entity.VideoSpeekKnowledgeBean;
import com.allelia.yuekao.mvp.contract.KnowledgeContract;
import com.allelia.yuekao.mvp.model.VideoKnowledgeModel;
import com.allelia.yuekao.mvp.ui.activity.SpeakPointBookMenuActivity;
import com.allelia.yuekao.mvp.ui.activity.SpeakPointChapterMenuActivity;
import com.allelia.yuekao.mvp.ui.adapter.list.BookMenuAdapter;
import com.allelia.yuekao.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class BookMenuPresenter extends BaseHttpPresenter2 implements AdapterView.OnItemClickListener, KnowledgeContract.KnowledgePresenterView {
    private SpeakPointBookMenuActivity bookMenuActivity;
    private VideoKnowledgeModel bookModel;
    private PrefsHelper prefs;
    private ListView listView;
    private BookMenuAdapter adapter;
    /**
     * This same list instance is handed to the adapter in initAdapter, so it is mutated in place
     * to keep the adapter and the click handler in step.
     */
    private List<VideoSpeekKnowledgeBean.VideoBookBeanData> books;

    public BookMenuPresenter(SpeakPointBookMenuActivity activity) {
        super(activity);
        bookMenuActivity = activity;
        // The dialog stays up until showBooks, onEmpty, onFailure or a null result dismisses it.
        bookMenuActivity.showLoadingDialog();
        bookModel = new VideoKnowledgeModel(activity);
        listView = activity.getRecyclerView();
        listView.setOnItemClickListener(this);
        prefs = PrefsHelper.getInstance(activity);
        books = new ArrayList<>();
    }

    @Override
    public Object doInBackground(int requestId) throws Exception {
        switch (requestId) {
            case 1:
                // 目录
                return httpUtils.getSpeakPointVideoMenuOne(bookModel.getUserLoginInfo().getGuid(), bookModel.getUserLoginInfo().getAppID());
            case 2:
                // 观看记录
                return httpUtils.getUserRecentVideo(bookModel.getUserLoginInfo().getGuid(), bookModel.getUserLoginInfo().getAppID(), 4);
        }

        // Ids other than 1 and 2 are left to the base class.
        return super.doInBackground(requestId);
    }

    @Override
    public void onSuccess(int requestId, Object result) {
        // A null result only closes the loading dialog; the list keeps what it showed before.
        if(result == null){
            bookMenuActivity.dismissLoadingDialog();
            return;
        }
        switch (requestId) {
            case 1:
                bookModel.loadKnowledge((String) result);
                showBooks(bookModel.getBooks());
                break;
            case 2:
                // Recent-video replies are only parsed into the model; the shown list is not
                // touched.
                bookModel.loadRecentVideo((String) result);
                bookModel.getRecentVideoData();
                break;
        }
    }

    @Override
    public void onEmpty() {
        bookMenuActivity.dismissLoadingDialog();
    }

    @Override
    public void onFailure(int requestId, int errorCode, Object result) {
        bookMenuActivity.dismissLoadingDialog();
    }

    @Override
    public void initAdapter(Context context, int typeId) {
        adapter = new BookMenuAdapter(books, context, typeId);
        listView.setAdapter(adapter);
    }

    @Override
    public void refreshAll() {
        refreshData(1);
        refreshData(2);
    }

    /**
     * Requires initAdapter to have run first, because it notifies the adapter created there after
     * copying the new books into the shared list.
     */
    public void showBooks(List<VideoSpeekKnowledgeBean.VideoBookBeanData> books){
        this.books.clear();
        this.books.addAll(books);
        adapter.notifyDataSetChanged();
        bookMenuActivity.dismissLoadingDialog();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The clicked position indexes the shared list directly, which matches the adapter's rows
        // because both use the same list.
        int bookID = books.get(i).getBookID();
        String bookName = books.get(i).getBookName();
        Intent intent = new Intent();
        // The chapter screen reads these extras; ChapterMenuPresenter takes "bookName" from the
        // launching intent.
        intent.putExtra("bookID", bookID);
        intent.putExtra("bookName", bookName);
        intent.setClass(bookMenuActivity, SpeakPointChapterMenuActivity.class);
        bookMenuActivity.startActivity(intent);
    }
}
