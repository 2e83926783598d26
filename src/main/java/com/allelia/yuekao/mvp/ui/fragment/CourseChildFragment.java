/*
 * Shows a list of courses and opens a book screen or a chapter screen for the tapped course.
 * Callers fill the list through showCourses and can store per-course study counts through
 * filterCourses. That stored list is passed on only when a course with a book is opened. No
 * presenter is created.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import android.content.Intent;
import android.widget.ListView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseMvpFragment;
import com.allelia.yuekao.bean.CourseBean;
import com.allelia.yuekao.bean.CourseIntentBean;
import com.allelia.yuekao.bean.CourseStudyNumBean;
import com.allelia.yuekao.mvp.contract.ActivityContract;
import com.allelia.yuekao.mvp.ui.activity.CourseBookActivity;
import com.allelia.yuekao.mvp.ui.activity.CourseChapterActivity;
import com.allelia.yuekao.mvp.ui.adapter.CourseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CourseChildFragment extends BaseMvpFragment {
    /**
     * Extra keys used by both launched activities.
     */
    public static final String EXTRA_DATA = "intent_data";
    public static final String EXTRA_STUDY_LIST = "intent_study_list";

    @BindView(R.id.course_listView)
    public ListView mListView;

    public ArrayList<CourseStudyNumBean> studyNumList;
    public CourseListAdapter courseAdapter;

    @Override
    public ActivityContract.Presenter createPresenter() {
        // No presenter: this fragment loads nothing itself and only shows what callers pass in.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_listview;
    }

    @Override
    public void setupView() {
        courseAdapter = new CourseListAdapter(context, 0);
        mListView.setAdapter(courseAdapter);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            CourseIntentBean intentBean = new CourseIntentBean();
            CourseBean course = (CourseBean) courseAdapter.getItem(position);

            intentBean.setCourseName(course.getCourseName());
            intentBean.setCourseID(course.getCourseID());
            intentBean.setCourseImage(course.getImageUrl());
            // Any nonzero getHasBook() counts as having a book.
            intentBean.setHasBook(course.getHasBook() != 0);
            intentBean.setVnJson(course.getVnjson());

            Intent intent;
            if (intentBean.isHasBook()) {
                // 有书的情况，进入书
                intent = new Intent(context, CourseBookActivity.class);
                // studyNumList stays null until filterCourses has been called.
                intent.putExtra(EXTRA_STUDY_LIST, studyNumList);
                intent.putExtra(EXTRA_DATA, intentBean);
            } else {
                // 没有书，直接进入章节
                intent = new Intent(context, CourseChapterActivity.class);
                // Only the chapter path carries a book id, taken from the course.
                intentBean.setBookID(course.getBookID());
                intent.putExtra(EXTRA_DATA, intentBean);
            }

            startActivity(intent);
        });
    }

    public void showCourses(List<CourseBean> courseList) {
        courseAdapter.setCourses(courseList);
    }

    /**
     * Stores the study list for later book launches and returns the adapter's current courses
     * without changing them.
     */
    public List<CourseBean> filterCourses(ArrayList<CourseStudyNumBean> studyList) {
        this.studyNumList = studyList;
        return courseAdapter.getCourses();
    }
}
