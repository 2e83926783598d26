/*
 * Loads a course's books under code 9 and sets each book's study count from the study list the
 * page passes in under intent_study_list. That list is taken out of the parameters, and the
 * session's guid and appID are added. The books, with their counts merged, reach onResult(9, ..);
 * an empty or missing list answers null.
 */
package com.allelia.yuekao.mvp.presenter;

import android.content.Context;

import com.allelia.yuekao.bean.CourseBookBean;
import com.allelia.yuekao.bean.CourseStudyNumBean;
import com.allelia.yuekao.mvp.contract.ActivityContract;
import com.allelia.yuekao.util.LoginManager;

import java.util.List;
import java.util.Map;

/**
 * 教材选择: 9 the course's books (network/CommonHttpUtils.getCourseBooks), each with its study
 * count from the page's study list; no book at all answers null (the course is not open yet).
 */
public class CourseBookPresenter extends BaseRxPresenter<ActivityContract.ActivityView> {

    private final Context context;

    public CourseBookPresenter(Context context, ActivityContract.ActivityView view) {
        super(view);
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public void request(int code, Map<String, Object> given) {
        // Any other code sends nothing, and the page hears nothing.
        if (code != 9) {
            return;
        }
        List<CourseStudyNumBean> studyList = given == null ? null : (List<CourseStudyNumBean>) given.get("intent_study_list");
        Map<String, Object> params = params(given);
        // The study list is used only here, so it is kept out of the request.
        params.remove("intent_study_list");
        LoginManager login = LoginManager.getInstance(context);
        params.put("guid", login.getGuid());
        params.put("appID", login.getAppID());
        send(9, api.getCourseBooks(params), as(CourseBookBean.class), data -> {
            List<CourseBookBean.BooksBean> books = data == null ? null : data.getBooks();
            if (books != null && studyList != null) {
                // For each book, every course's counted books are scanned and the last one with
                // the same bookID wins. For example, bookID 7 counted 3 and then 5 ends with
                // studyNum 5, and a book with no match keeps its own value.
                for (CourseBookBean.BooksBean book : books) {
                    for (CourseStudyNumBean course : studyList) {
                        if (course.getBooks() == null) {
                            continue;
                        }
                        for (CourseStudyNumBean.BooksBean counted : course.getBooks()) {
                            if (counted.getBookID() == book.getBookID()) {
                                book.setStudyNum(counted.getCount());
                            }
                        }
                    }
                }
            }
            view.onResult(9, books == null || books.isEmpty() ? null : books);
        });
    }
}
