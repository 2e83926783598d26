package com.allelia.yuekao.util;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.network.netrequest.CommonHttpUtils;
import com.allelia.yuekao.util.answer_sheet.SelfAnswerBean;

/**
 * Helps manage the collection (favorite) functionality in the AnswerSheet
 */
public class AnswerCollectionHelper {

    private Activity activity;
    private CollectionListener listener;
    private int status;
    private int collectedFlag;
    private SelfAnswerBean answerBean;
    private int courseId;
    private int chapterId;
    private String questionCode;
    private int typeId;
    private int sourceId;
    private float score;
    private int questionType;
    private String answerValue;
    private String answerCode;

    public AnswerCollectionHelper(Activity activity, CollectionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Gets the current collection status
     */
    public int getStatus() {
        return status;
    }

    /**
     * Sets the collection status
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Interface for collection state change notifications
     */
    public interface CollectionListener {
        /**
         * Called when collection status changes for an item
         * @param position The position of the item
         * @param isCollected Whether the item is collected
         */
        void onCollectionChanged(int position, boolean isCollected);
    }

    /**
     * Sets up collection button for an answer sheet item
     * 
     * @param answerBean The SelfAnswerBean containing the answer data
     * @param userAnswerInfo The UserAnswerInfo containing the answer details
     * @param position The position in the answer list
     * @param collectButton TextView displaying the collection status
     * @param layout RelativeLayout containing the collection button
     */
    public void bindCollectionButton(final SelfAnswerBean answerBean, 
                                   final SelfAnswerBean.UserAnswerInfo userAnswerInfo,
                                   final int position, 
                                   final TextView collectButton,
                                   final RelativeLayout layout) {
        this.answerBean = answerBean;
        this.status = this.answerBean.getCptId();
        
        // Set initial button state based on collection status
        if (userAnswerInfo.getIsFav() == 0) {
            collectButton.setBackground(activity.getResources().getDrawable(R.drawable.nocollection));
        } else if (userAnswerInfo.getIsFav() == 1) {
            collectButton.setBackground(activity.getResources().getDrawable(R.drawable.iscollection));
        }
        
        // Set click listener to handle collection status changes
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnswerCollectionHelper.this.answerBean = answerBean;
                status = answerBean.getCptId();
                if (userAnswerInfo.getIsFav() == 0) {
                    collectedFlag = 1;
                    collectButton.setBackground(activity.getResources().getDrawable(R.drawable.iscollection));
                    listener.onCollectionChanged(position, true);
                } else if (userAnswerInfo.getIsFav() == 1) {
                    collectedFlag = 0;
                    collectButton.setBackground(activity.getResources().getDrawable(R.drawable.nocollection));
                    listener.onCollectionChanged(position, false);
                }
                try {
                    syncCollection(collectedFlag);
                } catch (Exception e) {
                    e.printStackTrace();
                    collectButton.setBackground(activity.getResources().getDrawable(
                            collectedFlag == 1 ? R.drawable.nocollection : R.drawable.iscollection));
                    listener.onCollectionChanged(position, collectedFlag == 0);
                }
            }
        });
    }
    
    /**
     * Syncs collection state with server
     * 
     * @param isCollected Whether the item should be collected
     * @throws Exception If an error occurs
     */
    public void syncCollection(int isCollected) throws Exception {
        final UserLoginBean.UserLoginInfo loginInfo = LoginManager.getInstance(activity).getLoginInfo();
        courseId = answerBean.getAllTestId();
        chapterId = answerBean.getChildTableId();
        questionCode = answerBean.getStyleType();
        typeId = answerBean.getSrcId();
        sourceId = answerBean.getSbjId();
        score = answerBean.getScore();
        questionType = answerBean.getStyleId();
        
        if (answerBean.getExamHistoryId() == null || answerBean.getExamHistoryId() instanceof String) {
            answerValue = (String) answerBean.getExamHistoryId();
        } else {
            answerValue = (int)(((Number) answerBean.getExamHistoryId()).doubleValue()) + "";
        }
        
        answerCode = answerBean.getStyleType();
        CommonHttpUtils data = new CommonHttpUtils(activity);
        if (isCollected == 1) {
            data.UserCollection(loginInfo.getAppID() + "", status + "", courseId + "",
                    chapterId + "", answerCode, typeId + "", sourceId + "",
                    questionType + "", loginInfo.getGuid(), activity);
        } else {
            data.userDleCollection(loginInfo.getAppID() + "", status + "", courseId + "",
                    chapterId + "", answerCode, typeId + "", sourceId + "",
                    questionType + "", loginInfo.getGuid(), activity);
        }
    }
}
