/*
 * Holds one decoded object per kind of answer-sheet data. Each parse method turns a JSON string
 * into its bean with the inherited Gson instance and replaces the earlier value. Each getter
 * returns the last value, or null before its parse has run. The fields share no state, so parse
 * and get calls can come in any order.
 */
package com.allelia.yuekao.mvp.model;

import android.app.Activity;

import com.allelia.yuekao.entity.Chapter_List_Bean;
import com.allelia.yuekao.entity.DiaLogBean;
import com.allelia.yuekao.entity.NewAnswerBean;
import com.allelia.yuekao.entity.UserAnswerBean;
import com.allelia.yuekao.entity.UserAnswerIteamBean;
import com.allelia.yuekao.entity.UserIteamBankBean;
import com.allelia.yuekao.entity.UserStasticsTopicBean;
import com.allelia.yuekao.entity.UserVipInforBean;
import com.allelia.yuekao.entity.ZhangHead;
import com.allelia.yuekao.mvp.contract.AnswerSheetContract;

public class UserDataModel extends BaseModel implements AnswerSheetContract.AnswerSheetPresenterView{

    private UserIteamBankBean userItemBank;
    private Chapter_List_Bean chapterList;
    private UserStasticsTopicBean topicStatistics;
    private UserVipInforBean vipInfo;
    private DiaLogBean dialog;
    private UserAnswerBean answer;
    private UserAnswerIteamBean answerItem;
    /**
     * No method here assigns this field, so getNewAnswer returns null.
     */
    private  NewAnswerBean newAnswer;
    private ZhangHead zhangHead;

    public ZhangHead getZhangHead() {
        return zhangHead;
    }

    public UserAnswerIteamBean getAnswerItem() {
        return answerItem;
    }

    public UserDataModel(Activity activity) {
        super(activity);
    }


    public UserAnswerBean getAnswer() {
        return answer;
    }

    public UserIteamBankBean getUserItemBank() {
        return userItemBank;
    }

    public Chapter_List_Bean getChapterList() {
        return chapterList;
    }

    public UserStasticsTopicBean getTopicStatistics() {
        return topicStatistics;
    }

    public UserVipInforBean getVipInfo() {
        return vipInfo;
    }

    public DiaLogBean getDialog() {
        return dialog;
    }

    public NewAnswerBean getNewAnswer() {
        return newAnswer;
    }

    /**
     * Returns the same field as getDialog.
     */
    public DiaLogBean getDialogInfo() {
        return dialog;
    }


    @Override
    public void parseUserItemBank(String userItemBank){
        this.userItemBank = gson.fromJson(userItemBank, UserIteamBankBean.class);
    }

    @Override
    public void parseChapterList(String chapterList){
        this.chapterList = gson.fromJson(chapterList,Chapter_List_Bean.class);
    }
    public void parseTopicStatistics(String statistics){
        this.topicStatistics = gson.fromJson(statistics, UserStasticsTopicBean.class);
    }
     public void parseVipInfo(String vipInfo){
        this.vipInfo = gson.fromJson(vipInfo, UserVipInforBean.class);
    }
    /**
     * Decodes into the one field that both getDialog and getDialogInfo read.
     */
    public void parseDialog(String dialogJson){
        this.dialog = gson.fromJson(dialogJson, DiaLogBean.class);
    }
    public void parseAnswer(String answerJson){
        this.answer = gson.fromJson(answerJson,UserAnswerBean.class);
    }
    public void parseAnswerItem(String answerItemJson){
        this.answerItem = gson.fromJson(answerItemJson,UserAnswerIteamBean.class);
    }
    public void parseZhangHead(String zhangHead){
        this.zhangHead = gson.fromJson(zhangHead,ZhangHead.class);
    }
}
