package com.allelia.yuekao.util;

import com.allelia.yuekao.bean.AnnouncementBean;
import com.allelia.yuekao.bean.ExamGuideBean;
import com.allelia.yuekao.bean.QuestionFeedbackBean;
import com.allelia.yuekao.bean.UpdateQuestionBean;
import com.allelia.yuekao.mvp.ui.views.bottomnavigationbar.BottomNavigationTab;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 我的 tab 红点
 * Read state behind the badges of the 我的 page: the message lists (feedback replies, system
 * announcements) and the update-log lists (question updates, exam-guide updates), as last handed
 * over by their pages, and the 我的 tab of the main bottom bar, which shows a badge while either
 * group has something unread. The lists are kept by reference, so read flags the pages change in
 * place count at once. Before a list is handed over it counts as read.
 */
public class MainTabHelper {

    private static volatile MainTabHelper instance;

    private List<QuestionFeedbackBean.RowsBean> replyList;
    private List<AnnouncementBean> announcements;
    private List<UpdateQuestionBean> questionList;
    private List<ExamGuideBean.ChildBean> examGuideList;
    /**
     * Set when the update log is left, cleared when a list with unread updates arrives.
     */
    private boolean updatesRead;
    /**
     * Weak, so the helper does not keep the main page alive.
     */
    private WeakReference<BottomNavigationTab> tabView;

    private MainTabHelper() {
    }

    public static MainTabHelper getInstance() {
        if (instance == null) {
            synchronized (MainTabHelper.class) {
                if (instance == null) {
                    instance = new MainTabHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The 我的 tab of the main bottom bar; its badge is brought up to date at once.
     */
    public void setTabView(BottomNavigationTab tabView) {
        this.tabView = tabView == null ? null : new WeakReference<>(tabView);
        refreshTabBadge();
    }

    // ---------------------------------------- 我的消息 ----------------------------------------

    public void saveReplyList(List<QuestionFeedbackBean.RowsBean> replyList) {
        this.replyList = replyList;
    }

    /**
     * A replied feedback is unread while its IsRead is 0.
     */
    public boolean hasUnreadReply() {
        if (replyList == null) {
            return false;
        }
        for (QuestionFeedbackBean.RowsBean row : replyList) {
            if (row.getIsRead() == 0) {
                return true;
            }
        }
        return false;
    }

    public void saveAnnouncements(List<AnnouncementBean> announcements) {
        this.announcements = announcements;
    }

    /**
     * An announcement is unread while its isRead is 0.
     */
    public boolean hasUnreadAnnouncement() {
        if (announcements == null) {
            return false;
        }
        for (AnnouncementBean bean : announcements) {
            if (bean.getIsRead() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 我的消息 row: read when no reply and no announcement is unread.
     */
    public boolean isFirstBadgeRead() {
        return !hasUnreadReply() && !hasUnreadAnnouncement();
    }

    /**
     * The message page was left: the tab badge follows what is still unread.
     */
    public void onMessagePageClosed() {
        refreshTabBadge();
    }

    // ---------------------------------------- 更新日志 ----------------------------------------

    public void setQuestionList(List<UpdateQuestionBean> questionList) {
        this.questionList = questionList;
        if (!isQuestionAllRead()) {
            updatesRead = false;
        }
    }

    /**
     * A question update is unread while its isRead is 0.
     */
    public boolean isQuestionAllRead() {
        if (questionList == null) {
            return true;
        }
        for (UpdateQuestionBean bean : questionList) {
            if (bean.getIsRead() == 0) {
                return false;
            }
        }
        return true;
    }

    public void setExamGuideList(List<ExamGuideBean.ChildBean> examGuideList) {
        this.examGuideList = examGuideList;
        if (!isExamGuideAllRead()) {
            updatesRead = false;
        }
    }

    /**
     * A guide update is unread while its hitView is 1; the guide page clears it to 0 once opened.
     */
    public boolean isExamGuideAllRead() {
        if (examGuideList == null) {
            return true;
        }
        for (ExamGuideBean.ChildBean bean : examGuideList) {
            if (bean.getHitView() == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * 更新日志 row: read once the update log has been seen, or when nothing in it is unread.
     */
    public boolean isSecondBadgeRead() {
        return updatesRead || (isQuestionAllRead() && isExamGuideAllRead());
    }

    /**
     * The update log was left: its updates count as seen.
     */
    public void markUpdatesRead() {
        updatesRead = true;
        refreshTabBadge();
    }

    private void refreshTabBadge() {
        BottomNavigationTab tab = tabView == null ? null : tabView.get();
        if (tab == null) {
            return;
        }
        if (isFirstBadgeRead() && isSecondBadgeRead()) {
            tab.hideBadge(false);
        } else {
            tab.showBadge(false);
        }
    }
}
