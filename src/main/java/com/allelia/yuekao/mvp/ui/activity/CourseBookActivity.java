/*
 * Lists the textbooks of one course and passes the picked book on to the chapter screen. initView
 * reads the selected course and the trial-study list from the launching intent and wires up the
 * list. Every onResume sends request 9 through the presenter. onResult then fills the adapter with
 * the returned books, or on null shows a dialog whose confirm button closes the screen. On a click
 * the same CourseIntentBean gets the book fields and is forwarded, so the chapter screen receives
 * the course and the book together.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.content.Intent;
import android.widget.ListView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseActivity;
import com.allelia.yuekao.bean.CourseBookBean;
import com.allelia.yuekao.bean.CourseIntentBean;
import com.allelia.yuekao.bean.CourseStudyNumBean;
import com.allelia.yuekao.mvp.ui.adapter.CourseListAdapter;

import com.allelia.yuekao.mvp.presenter.CourseBookPresenter;
import com.allelia.yuekao.mvp.ui.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @func: 教材选择
 */
public class CourseBookActivity extends BaseActivity<CourseBookPresenter> {
    @BindView(R.id.course_listView)
    public ListView mListView;
    //选中的课程
    public CourseIntentBean courseIntent;
    //试听表
    public ArrayList<CourseStudyNumBean> studyList;
    public CourseListAdapter bookAdapter;
    //常量
    public static final String KEY_COURSE_ID = "course_id";

    @Override
    public int getLayoutId() {
        return R.layout.course_listview;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // The intent must carry "intent_data", because courseIntent is dereferenced right after
        // this.
        courseIntent = intent.getParcelableExtra("intent_data");
        studyList = intent.getParcelableArrayListExtra("intent_study_list");
        setTitleText(courseIntent.getCourseName());

        bookAdapter = new CourseListAdapter(this, 1);
        mListView.setAdapter(bookAdapter);
        //列表Item点击时获取数据并进入章节列表
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            //获取数据并填充课程信息
            CourseBookBean.BooksBean book = (CourseBookBean.BooksBean) bookAdapter.getItem(position);
            // The book fields are written into the shared courseIntent before it is sent, so a
            // later click simply overwrites the previously chosen book.
            courseIntent.setBookName(book.getBookName());
            courseIntent.setBookID(book.getBookID());
            courseIntent.setBookImage(book.getImageUrl());
            //传递数据至章节页面
            Intent i = new Intent(this, CourseChapterActivity.class);
            i.putExtra("intent_data", courseIntent);
            startActivity(i);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in initView refreshes the list each time the screen returns to
        // the foreground, for example when coming back from the chapter screen.
        loadBooks();
    }

    private void loadBooks() {
        // extras is cleared first so keys from an earlier request do not carry over into this one;
        // the course ID is put under both KEY_COURSE_ID and "courseID".
        extras.clear();
        extras.put("intent_study_list", studyList);   //试听列表
        extras.put(KEY_COURSE_ID, courseIntent.getCourseID());
        extras.put("courseID", courseIntent.getCourseID());
        presenter.request(9, extras);
    }

    @Override
    public CourseBookPresenter createPresenter() {
        return new CourseBookPresenter(this,this);
    }

    @Override
    public void onResult(int type, Object data) {
        if (type == 9) {//获取所有教材
            // Null data keeps the activity open until the user confirms the dialog, and only then
            // does finish() close it.
            if (data == null) {//跳出对话框并销毁活动
                new ConfirmDialog().setMessage(getString(R.string.courseNotOpen_tips)).setPositiveButton(getString(R.string.define), v -> finish()).show(getSupportFragmentManager());
            } else {
                List<CourseBookBean.BooksBean> bookList= (List<CourseBookBean.BooksBean>) data;
                bookAdapter.setBooks(bookList);
            }
        }
    }

}
