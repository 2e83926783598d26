/*
 * Turns a raw answer response into the flat question list an answer sheet pages through, plus the
 * index to resume at. Questions arrive in blocks, one block per question style. buildAnswerData
 * joins the blocks and stamps each question with its block's style, type, id and score and with
 * the exam history id. It then copies per-question statistics or discussion ids, and the user's
 * past answer, note and favourite flag. The question beans are changed in place, so the returned
 * list holds the same objects as the response.
 */
package com.allelia.yuekao.upmvp.util;

import com.blankj.utilcode.util.StringUtils;
import com.allelia.yuekao.upmvp.model.bean.AnswerDataBean;
import com.allelia.yuekao.upmvp.model.bean.AnswerDataDiscussBean;
import com.allelia.yuekao.upmvp.model.bean.AnswerInfoBean;
import com.allelia.yuekao.upmvp.model.bean.AnswerStatisticsBean;
import com.allelia.yuekao.upmvp.model.bean.AnswerStyleItemsBean;
import com.allelia.yuekao.upmvp.model.bean.AnswerTestInfoBean;
import com.allelia.yuekao.upmvp.model.bean.AnswerTestItemsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 用户答题信息相关业务逻辑
 */

public class AnswerUtil {

    private static final String TAG = "AnswerUtil=";

    /**
     * 包装出来的对象字段：AnswerTestItemsBean
     *
     * @param answerData 请求返回的原始数据
     * @return 答题卡要显示的对象
     */
    public static HashMap<String, Object> buildAnswerData(AnswerDataBean answerData) {
        // 最近一次的答题ID  提交记录的时候要用
        String examHistoryID = answerData.getExamHistoryID();
        // 按题型分块的数据
        List<AnswerStyleItemsBean> styleItems = answerData.getTest().getStyleItems();
        if (styleItems == null || styleItems.size() == 0) {
            return null;
        }

        List<AnswerTestItemsBean> resultTestItems = new ArrayList<>();
        // 以下数据共享 当前的题型
        String style = null;
        // 当前的题目类型
        String type = null;
        // 当前的题型ID
        int styleId = -1;
        // 当前的分数
        double score = -1;
        // 当前题型块结束的下标
        int testCount = -1;
        // Besides flattening the blocks, this loop seeds each shared block value from the first
        // block that supplies it, since only null or -1 values get overwritten.
        for (AnswerStyleItemsBean styleInfoBean : styleItems) {
            List<AnswerTestItemsBean> styleItemsBeans = styleInfoBean.getTestItems();
            resultTestItems.addAll(styleItemsBeans);
            if (style == null) {
                style = styleInfoBean.getStyle();
            }
            if (type == null) {
                type = styleInfoBean.getType();
            }
            if (styleId == -1) {
                styleId = styleInfoBean.getStyleID();
            }
            if (score == -1) {
                score = styleInfoBean.getScore();
            }
            if (testCount == -1) {
                testCount = styleInfoBean.getTestCount();
            }
        }

        List<AnswerInfoBean> info = answerData.getInfo();
        // 重组了info数据
        HashMap<Integer, AnswerInfoBean> mapInfo = null;
        // info与试题数量不一致时 按试题ID查找
        if (info != null && info.size() != resultTestItems.size()) {
            mapInfo = new HashMap<>();
            for (AnswerInfoBean infoBean : info) {
                mapInfo.put(infoBean.getAllTestID(), infoBean);
            }
        }

        // 定位到最后答题的ItemPos
        int maxHistoryPosition = 0;
        // styleInfoBeans的结构下标 -- 区分不同题型的下标 styleInfoBeans.get(xx)
        int styleInfoPosition = 0;
        // resultTestItems 就是 无分类的 index
        for (int i = 0; i < resultTestItems.size(); i++) {

            // 前一块题结束后 进入到下一块题型的判断中
            if (i == testCount) {

                // testCount holds the exclusive end index of the current block, so reaching it
                // moves to the next block and adds that block's count. Example: counts 3 and 2
                // give indices 0 to 2 the first block's values; at i = 3 the second block applies
                // and the end becomes 5. Blocks stay aligned only while each block's test count
                // equals the size of its item list.
                AnswerStyleItemsBean styleInfoBean = styleItems.get(++styleInfoPosition);
                // 单个对象的分块数据数据变成了整个分块的数据
                style = styleInfoBean.getStyle();
                type = styleInfoBean.getType();
                styleId = styleInfoBean.getStyleID();
                score = styleInfoBean.getScore();
                // 累加到下一块题型的结束下标
                testCount += styleInfoBean.getTestCount();
            }
            // 获取到嵌套题的那个元素Bean
            AnswerTestItemsBean itemOri = resultTestItems.get(i);
            // 重组后的返回对象
            AnswerTestItemsBean itemsBean = itemOri;
            // itemsBean is the same object as itemOri, so these setters change the response's own
            // beans.
            itemsBean.setStyle(style);
            itemsBean.setType(type);
            itemsBean.setStyleID(styleId);
            itemsBean.setScore(score);
            // 本次答题的ID
            itemsBean.setExamHistoryID(examHistoryID);

            // 统计
            List<AnswerTestInfoBean> test_info = answerData.getTestInfo();
            // 讨论
            List<AnswerDataDiscussBean> discuss = answerData.getDiscuss();

            // 试题id
            if (test_info != null && !test_info.isEmpty()) {
                // Statistics are read by the same index i, so test_info must be in question order
                // and at least as long as the list. A null count stays null rather than becoming
                // 0.
                AnswerTestInfoBean test_infoBean = test_info.get(i);
                itemsBean.setChildTableID(test_infoBean.getChildTableID());
                // 统计答题情况
                AnswerStatisticsBean.TestBean test = test_infoBean.getStatistics().getTest();
                if (test != null) {
                    Integer userCount = test.getUserCount();
                    Integer rightCount = test.getRightCount();
                    itemsBean.setUserCount(userCount == null ? null : userCount.doubleValue());
                    itemsBean.setRightCount(rightCount == null ? null : rightCount.doubleValue());
                }
            } else if (discuss != null && !discuss.isEmpty()) {
                // Discussion entries supply the child table id only when there is no statistics
                // list, again by index i.
                itemsBean.setChildTableID(discuss.get(i).getChildTableid());
            }

            // 看答案
            itemsBean.setViewAnswer(false);
            // 正确错误的判断
            itemsBean.setIsRight(-1);
            // 收藏
            itemsBean.setIsFav(0);

            // info没有数据 直接处理下一题
            if (info == null) {
                // Without info, every question keeps the defaults set just above: answer hidden,
                // isRight -1 and not a favourite.
                resultTestItems.set(i, itemsBean);
                continue;
            }

            // 根据用户答题结果做其他逻辑
            AnswerInfoBean infoBean = mapInfo == null ? info.get(i) : mapInfo.get(itemsBean.getAllTestID());
            // A question missing from the AllTestID map keeps those defaults.
            if (infoBean == null) {
                resultTestItems.set(i, itemsBean);
                continue;
            }

            // 用户答案不为空 设置viewanswer为true 记录哪一题的历史答题
            String userAnswer = infoBean.getUserAnswer();
            // A non-empty answer reveals the answer and copies the judged result. Because the loop
            // runs forward, maxHistoryPosition ends at the highest answered index; for example,
            // answers at 2 and 7 leave it at 7.
            if (!StringUtils.isEmpty(userAnswer)) {
                itemsBean.setUserAnswer(userAnswer);
                itemsBean.setViewAnswer(true);
                itemsBean.setIsRight(infoBean.getIsRight());
                maxHistoryPosition = i;
            }

            // 看笔记
            if (!StringUtils.isEmpty(infoBean.getUserNote())) {
                // haveNote is only set to 1 here; a question without a note keeps whatever value
                // its bean already had.
                itemsBean.setUserNote(infoBean.getUserNote());
                itemsBean.setHaveNote(1);
            }

            // 收藏
            itemsBean.setIsFav(infoBean.getIsFav());

            // The favourite flag above is copied from info even when the answer and note are
            // empty.
            resultTestItems.set(i, itemsBean);

        }

        // Values go into an untyped map, so callers must cast data_list to a List and pager to
        // Integer.
        HashMap<String, Object> hashObject = new HashMap<>();
        hashObject.put("data_list", resultTestItems);
        hashObject.put("pager", maxHistoryPosition);
        return hashObject;
    }
}
