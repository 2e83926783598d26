/*
 * Turns a server exam payload of nested maps into a flat list of SelfAnswerBean questions, then
 * layers the user's recorded answers, notes and favourites onto that list and counts those
 * records. parseAnswers walks chapters, test items and child items in order and builds two
 * index-aligned lists: the question beans and a fresh UserAnswerInfo for each. mergeUserAnswers
 * and updateAnswerStates take a separate server "info" list, match each record to an entry by
 * AllTestID, ChildTableID and CptID, and update the matched entries in place. mergeUserAnswers
 * also reads the question at the same index in the bean list, so it needs both lists from one
 * parseAnswers call. The public static testInfoList is replaced on every parseAnswers call.
 */
package com.allelia.yuekao.util.answer_sheet;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.entity.UserPyBean;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.util.ContentFormatter;
import com.allelia.yuekao.util.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 答题卡解析器：负责解析服务端答案数据、合并用户答案、解析答案状态及统计
 */
public class AnswerSheetParser {

    /**
     * Tag passed to LogUtil.logDebug when each decoded question title is logged during parsing.
     */
    private static final String logTag = "AnswerPaserTools=";
    /**
     * Replaced at the start of every parseAnswers call with the payload's "testInfo" list, and set
     * to null when that key is missing, so it holds whatever the most recent call saw.
     */
    public static List<Map<String, Object>> testInfoList = null;

    /**
     * 解析服务端返回的答案数据
     *
     * @param points  服务端返回的 map（含 test、testInfo 等）
     * @param context Context
     * @return 包含 answerData 和 userInfo 的 Map
     */
    public static Map<String, Object> parseAnswers(Map<String, Object> points, Context context) throws Exception {
        // Stays empty unless "test" exists and holds a non-empty StyleItems list; callers must
        // allow for missing "answerData" and "userInfo" keys.
        Map<String, Object> result = new HashMap<>();
        SelfAnswerBean bean;
        List<Map<String, Object>> A3QuestionItems;
        List<Map<String, Object>> C1ListItems;
        Map<String, Object> dtAnswerItemInfo;
        // One formatter serves the whole call; every title, explanation and option text goes
        // through escapeAngleBrackets and then formatForDisplay.
        ContentFormatter contentFormatter = new ContentFormatter(context);

        // Defaults to 0 when "encoded" is absent, and only the value 1 turns on decryption below.
        // The number arrives as a Double, so 1.0 becomes 1; any other boxed type throws
        // ClassCastException.
        int encodedType = 0;
        String titleStr = "";
        if (points.containsKey("encoded")) {
            encodedType = ((Double) points.get("encoded")).intValue();
        }
        // One cipher instance is reused for every decrypt call. Only question titles and A3 front
        // titles are decrypted; answers, explanations and option contents are used as received.
        DesCipher mcrypt = new DesCipher();

        // Running question number across all chapters, incremented before use so the first bean
        // gets 1; e.g. an A3 item with three children gives 1, 2, 3 and the next ATEST item gets
        // 4.
        int testNo = 0;
        // 解析后的结果集
        List<SelfAnswerBean> answerList = new ArrayList<SelfAnswerBean>();
        // Every bean is appended together with its own UserAnswerInfo, so index n in answerList
        // and index n here always describe the same question, which mergeUserAnswers depends on.
        List<SelfAnswerBean.UserAnswerInfo> userInfoList = new ArrayList<SelfAnswerBean.UserAnswerInfo>();

        // The cast expects an ArrayList; a list of another concrete type would throw
        // ClassCastException here.
        testInfoList = (ArrayList<Map<String, Object>>) points.get("testInfo");
        Map<String, Object> pointsTest = (Map<String, Object>) points.get("test");

        // Stored unchanged on every bean; mergeUserAnswers later calls toString on it, so a null
        // value only fails at that point.
        Object examHistoryID = points.get("examHistoryID");

        if (pointsTest != null) {

            // Each element is one chapter; its position becomes styleIndex and its Score applies
            // to every question inside it.
            List<Map<String, Object>> StyleItemsList = (List<Map<String, Object>>) pointsTest.get("StyleItems");

            if (StyleItemsList != null && StyleItemsList.size() > 0) {

                for (int chapterIndex = 0; chapterIndex < StyleItemsList.size(); chapterIndex++) {

                    Map<String, Object> StyleItems = StyleItemsList.get(chapterIndex);
                    // Type, Style and StyleID are required on every chapter: a missing Type or
                    // Style throws NullPointerException, and StyleID must be a Double.
                    String typeStr = StyleItems.get("Type").toString();
                    String styleStr = StyleItems.get("Style").toString();
                    int styleID = ((Double) StyleItems.get("StyleID")).intValue();

                    // A chapter without test items is logged and skipped, yet its chapterIndex is
                    // still used up, so styleIndex keeps the server position and can have gaps.
                    List<Map<String, Object>> TestItems = (List<Map<String, Object>>) StyleItems.get("TestItems");
                    if (TestItems != null && TestItems.size() > 0) {

                        for (int j = 0; j < TestItems.size(); j++) {

                            Map<String, Object> TestItemsBean = TestItems.get(j);

                            if (TestItemsBean != null) {

                                // A Type outside the three branches below produces no bean and
                                // does not advance testNo.
                                if (typeStr.equals("A3TEST")) {

                                    // The front title is decrypted once per test item and then
                                    // prefixed to the title of each of its child questions.
                                    String frontTitle = (String) TestItemsBean.get("FrontTitle");
                                    if (encodedType == 1) {
                                        frontTitle = mcrypt.decrypt(frontTitle);
                                    }
                                    A3QuestionItems = (List<Map<String, Object>>) TestItemsBean.get("A3TestItems");
                                    // SubType is read for A3 and B chapters only; a missing value
                                    // throws NullPointerException even when the item has no
                                    // children.
                                    String subTypeStr = StyleItems.get("SubType").toString();// 单项 / 多项 / 不定项
                                    if (A3QuestionItems != null) {
                                        for (int k = 0; k < A3QuestionItems.size(); k++) {

                                            Map<String, Object> A3QuestionItemsBean = A3QuestionItems.get(k);

                                            // One bean per A3 child; (chapterIndex, j, k) locates
                                            // the question in the server tree.
                                            bean = new SelfAnswerBean();

                                            bean.setStyleID(styleID);
                                            bean.setAllTestID(((Double) TestItemsBean.get("AllTestID")).intValue());
                                            bean.setChildTableID(((Double) A3QuestionItemsBean.get("A3TestItemID")).intValue());
                                            bean.setStyleIndex(chapterIndex);
                                            bean.setTestIndex(j);
                                            bean.setChildIndex(k);
                                            testNo++;
                                            bean.setTestNo(testNo);
                                            bean.setExamHistoryID(examHistoryID);
                                            bean.setType(typeStr);
                                            bean.setStyle(styleStr);
                                            // The score comes from the chapter, so all questions
                                            // of one chapter carry the same value.
                                            bean.setScore(((Double) StyleItems.get("Score")).floatValue());
                                            // The two ids are joined with no separator, e.g.
                                            // AllTestID 12 and A3TestItemID 3 give "123".
                                            bean.setTestKey("" + ((Double) TestItemsBean.get("AllTestID")).intValue() + ((Double) A3QuestionItemsBean.get("A3TestItemID")).intValue());
                                            bean.setCptIDText("" + ((Double) TestItemsBean.get("CptID")).intValue());
                                            bean.setCptID(((Double) TestItemsBean.get("CptID")).intValue());
                                            bean.setSbjID(((Double) TestItemsBean.get("SbjID")).intValue());
                                            bean.setSrcID(((Double) TestItemsBean.get("SrcID")).intValue());

                                            // The "" + form turns a null Answer into the text
                                            // "null" and a numeric one into its decimal string, so
                                            // the option checks below always compare strings.
                                            String originAnswer = "" + A3QuestionItemsBean.get("Answer");// 服务端原始答案字符串

                                            bean.setAnswer(originAnswer);

                                            String explainText = (String) A3QuestionItemsBean.get("Explain");
                                            // isEmpty is true for both null and "", and either
                                            // case stores the placeholder "无".
                                            if (StringUtils.isEmpty(explainText)) {// 解析为空
                                                bean.setExplain("无");
                                            } else {
                                                // Angle brackets are escaped before display
                                                // formatting; titles use formatting mode 1, while
                                                // explanations and options use mode 0.
                                                bean.setExplain(contentFormatter.formatForDisplay(contentFormatter.escapeAngleBrackets(explainText), 0));
                                            }

                                            // String.valueOf on a missing Title yields "null",
                                            // which is then decrypted or prefixed like any other
                                            // text.
                                            String chapterTitle = String
                                                    .valueOf(A3QuestionItemsBean.get("Title")) + "";

                                            // Only the child's own title is decrypted here,
                                            // because frontTitle was already decrypted above and
                                            // must not pass through the cipher twice.
                                            if (encodedType == 1) {
                                                chapterTitle = frontTitle
                                                        + mcrypt.decrypt(chapterTitle);
                                            } else {
                                                chapterTitle = frontTitle
                                                        + chapterTitle;
                                            }

                                            LogUtil.logDebug(logTag, chapterTitle);

                                            bean.setTitle(contentFormatter
                                                    .formatForDisplay(contentFormatter
                                                            .escapeAngleBrackets(chapterTitle), 1));

                                            // A3 rule: only the exact SubType "单项" gives
                                            // selectType 1; "多项", "不定项" and any unexpected value
                                            // give 2.
                                            if (subTypeStr.equals("单项")) {// 单项
                                                bean.setSelectType(1);
                                            } else { // 多选或者不定项选
                                                bean.setSelectType(2);
                                            }


                                            // A3 options belong to each child question, unlike B
                                            // questions, which share the options of their parent
                                            // item.
                                            List<Map<String, Object>> selectedItems = (List<Map<String, Object>>) A3QuestionItemsBean.get("SelectedItems");
                                            List<ChapterSelectedItemsBean> listChapterSelectedItems = new ArrayList<ChapterSelectedItemsBean>();
                                            if (selectedItems != null) {
                                                for (int n = 0; n < selectedItems.size(); n++) {

                                                    Map<String, Object> selectedItemsBean = selectedItems.get(n);

                                                    ChapterSelectedItemsBean chapterSelectedItemsBean = new ChapterSelectedItemsBean();
                                                    // An option is marked right only when the whole
                                                    // answer string equals its ItemName; answer "C"
                                                    // flags option C alone, while a multi-letter answer
                                                    // such as "AB" flags none.
                                                    if (originAnswer.equals((String) selectedItemsBean.get("ItemName"))) {
                                                        chapterSelectedItemsBean.setRight(true);
                                                    } else {
                                                        chapterSelectedItemsBean.setRight(false);
                                                    }
                                                    chapterSelectedItemsBean.setItemName((String) selectedItemsBean.get("ItemName"));
                                                    String content = (String) selectedItemsBean.get("Content");
                                                    chapterSelectedItemsBean.setContent(contentFormatter.formatForDisplay(contentFormatter.escapeAngleBrackets(content), 0));
                                                    listChapterSelectedItems.add(chapterSelectedItemsBean);
                                                }
                                            }
                                            bean.setSelectedItems(listChapterSelectedItems);

                                            // Each question starts as state "no" with hasRecord 0;
                                            // mergeUserAnswers and updateAnswerStates later find
                                            // it by AllTestID, ChildTableID and CptID.
                                            SelfAnswerBean.UserAnswerInfo userAnswerInfo = new SelfAnswerBean.UserAnswerInfo();
                                            userAnswerInfo.setState("no");
                                            userAnswerInfo.setAllTestID(bean.getAllTestID());
                                            userAnswerInfo.setChildTableID(bean.getChildTableID());
                                            userAnswerInfo.setCptID(bean.getCptID());
                                            userAnswerInfo.setSbjID(bean.getSbjID());
                                            userAnswerInfo.setSrcID(bean.getSrcID());
                                            userAnswerInfo.setHasRecord(0);

                                            userInfoList.add(userAnswerInfo);
                                            // The same UserAnswerInfo instance is both added to
                                            // userInfoList and attached to the bean.
                                            bean.setUserAnswerInfo(userAnswerInfo);// 关联答案状态信息

                                            // These three fields are copied only when their key
                                            // exists; a key present with a null value throws
                                            // NullPointerException at toString.
                                            if (A3QuestionItemsBean.containsKey("DealInfo")) {
                                                bean.setDealInfo(A3QuestionItemsBean.get("DealInfo").toString());
                                            }

                                            if (A3QuestionItemsBean.containsKey("OperateTime")) {
                                                bean.setOperateTime(A3QuestionItemsBean.get("OperateTime").toString());
                                            }

                                            if (A3QuestionItemsBean.containsKey("OldTestJson")) {
                                                bean.setOldTestJson(A3QuestionItemsBean.get("OldTestJson").toString());
                                            }
                                            Log.e("TAGARRDTA", bean.toString());
                                            answerList.add(bean);
                                        }
                                    }
                                } else if (typeStr.equals("BTEST")) {
                                    // Every BTEST child becomes its own question, numbered and
                                    // indexed like the A3 children.
                                    C1ListItems = (List<Map<String, Object>>) TestItemsBean.get("BTestItems");

                                    String subTypeStr = StyleItems.get("SubType").toString();

                                    if (C1ListItems != null) {
                                        for (int k = 0; k < C1ListItems.size(); k++) {

                                            Map<String, Object> C1ListItemsBean = C1ListItems.get(k);

                                            bean = new SelfAnswerBean();

                                            bean.setStyleID(styleID);
                                            bean.setAllTestID(((Double) TestItemsBean.get("AllTestID")).intValue());
                                            // For B questions the child id comes from BTestItemID,
                                            // and this id is later part of the match key.
                                            bean.setChildTableID(((Double) C1ListItemsBean.get("BTestItemID")).intValue());
                                            bean.setStyleIndex(chapterIndex);
                                            bean.setTestIndex(j);
                                            bean.setChildIndex(k);
                                            testNo++;
                                            bean.setTestNo(testNo);
                                            bean.setType(typeStr);
                                            bean.setExamHistoryID(examHistoryID);
                                            bean.setStyle(styleStr);
                                            bean.setScore(((Double) StyleItems.get("Score")).floatValue());
                                            bean.setTestKey("" + ((Double) TestItemsBean.get("AllTestID")).intValue() + ((Double) C1ListItemsBean.get("BTestItemID")).intValue());
                                            bean.setCptIDText("" + ((Double) TestItemsBean.get("CptID")).intValue());
                                            bean.setCptID(((Double) TestItemsBean.get("CptID")).intValue());
                                            bean.setSbjID(((Double) TestItemsBean.get("SbjID")).intValue());
                                            bean.setSrcID(((Double) TestItemsBean.get("SrcID")).intValue());

                                            // Unlike the A3 branch, the answer is cast, not
                                            // stringified: a null stays null and then throws at
                                            // equals once the item has any options.
                                            String originAnswer = (String) C1ListItemsBean.get("Answer");
                                            bean.setAnswer(originAnswer);

                                            // titleStr is shared across iterations and branches,
                                            // and is overwritten for every question before use.
                                            titleStr = (String) C1ListItemsBean.get("Title");

                                            if (encodedType == 1) {
                                                titleStr = mcrypt.decrypt(titleStr);
                                            }

                                            LogUtil.logDebug(logTag, titleStr);

                                            bean.setTitle(contentFormatter.formatForDisplay(contentFormatter.escapeAngleBrackets(titleStr), 1));

                                            String explainText = (String) C1ListItemsBean.get("Explain");
                                            if (StringUtils.isEmpty(explainText)) {// 解析为空
                                                bean.setExplain("无");
                                            } else {
                                                bean.setExplain(contentFormatter.formatForDisplay(contentFormatter.escapeAngleBrackets(explainText), 0));
                                            }

                                            List<ChapterSelectedItemsBean> listChapterSelectedItems = new ArrayList<ChapterSelectedItemsBean>();

                                            // B 型题的选项取自所属的共用题干
                                            List<Map<String, Object>> selectedItems = (List<Map<String, Object>>) TestItemsBean.get("SelectedItems");

                                            if (selectedItems != null) {
                                                for (int n = 0; n < selectedItems.size(); n++) {

                                                    Map<String, Object> selectedItemsBean = selectedItems.get(n);

                                                    ChapterSelectedItemsBean chapterSelectedItemsBean = new ChapterSelectedItemsBean();
                                                    if (originAnswer.equals((String) selectedItemsBean.get("ItemName"))) {
                                                        chapterSelectedItemsBean.setRight(true);
                                                    } else {
                                                        chapterSelectedItemsBean.setRight(false);
                                                    }
                                                    chapterSelectedItemsBean.setItemName((String) selectedItemsBean.get("ItemName"));
                                                    String content = (String) selectedItemsBean.get("Content");
                                                    chapterSelectedItemsBean.setContent(contentFormatter.formatForDisplay(contentFormatter.escapeAngleBrackets(content), 0));
                                                    listChapterSelectedItems.add(chapterSelectedItemsBean);
                                                }
                                            }
                                            bean.setSelectedItems(listChapterSelectedItems);

                                            // B rule: only "多项" or "不定项" gives 2; an unexpected
                                            // SubType defaults to 1 here, whereas the A3 branch
                                            // defaults such values to 2.
                                            if (subTypeStr.equals("多项") || subTypeStr.equals("不定项")) {// 多选或者不定项选
                                                bean.setSelectType(2);
                                            } else { // 单项
                                                bean.setSelectType(1);
                                            }

                                            SelfAnswerBean.UserAnswerInfo userAnswerInfo = new SelfAnswerBean.UserAnswerInfo();
                                            userAnswerInfo.setState("no");
                                            userAnswerInfo.setAllTestID(bean.getAllTestID());
                                            userAnswerInfo.setChildTableID(bean.getChildTableID());
                                            userAnswerInfo.setCptID(bean.getCptID());
                                            userAnswerInfo.setSbjID(bean.getSbjID());
                                            userAnswerInfo.setSrcID(bean.getSrcID());
                                            userAnswerInfo.setHasRecord(0);

                                            userInfoList.add(userAnswerInfo);

                                            bean.setUserAnswerInfo(userAnswerInfo);    //关联答案状态信息

                                            if (C1ListItemsBean.containsKey("DealInfo")) {
                                                bean.setDealInfo(C1ListItemsBean.get("DealInfo").toString());
                                            }

                                            if (C1ListItemsBean.containsKey("OperateTime")) {
                                                bean.setOperateTime(C1ListItemsBean.get("OperateTime").toString());
                                            }

                                            if (C1ListItemsBean.containsKey("OldTestJson")) {
                                                bean.setOldTestJson(C1ListItemsBean.get("OldTestJson").toString());
                                            }

                                            answerList.add(bean);
                                            Log.e("TAGARRDTA", bean.toString());
                                        }
                                    }

                                } else if (typeStr.equals("ATEST") || typeStr.equals("JDTEST") || typeStr.equals("PDTEST") || typeStr.equals("TKTEST") || typeStr.equals("XTEST")) {
                                    // The single-level types produce exactly one bean per test
                                    // item, with no child index.
                                    bean = new SelfAnswerBean();

                                    // Unboxing a missing AllTestID throws NullPointerException
                                    // here.
                                    double AllTestID = (Double) TestItemsBean.get("AllTestID");

                                    bean.setStyleID(styleID);
                                    bean.setAllTestID(Double.valueOf(AllTestID).intValue());
                                    // -1 marks the absence of a child row; a server record matches
                                    // it only if its ChildTableID is also -1, because toInt turns
                                    // a missing ChildTableID into 0.
                                    bean.setChildTableID(-1);
                                    bean.setStyleIndex(chapterIndex);
                                    bean.setTestIndex(j);

                                    bean.setExamHistoryID(examHistoryID);
                                    testNo++;
                                    bean.setTestNo(testNo);
                                    bean.setType(typeStr);
                                    bean.setStyle(styleStr);
                                    bean.setScore(((Double) StyleItems.get("Score")).floatValue());
                                    bean.setCptIDText("" + ((Double) TestItemsBean.get("CptID")).intValue());
                                    bean.setCptID(((Double) TestItemsBean.get("CptID")).intValue());
                                    bean.setSbjID(((Double) TestItemsBean.get("SbjID")).intValue());
                                    bean.setSrcID(((Double) TestItemsBean.get("SrcID")).intValue());

                                    // A missing Answer throws NullPointerException, and a numeric
                                    // one becomes its Double text, e.g. 1.0 becomes "1.0".
                                    String originAnswer = TestItemsBean.get("Answer").toString();

                                    // JDTEST and TKTEST answers are display text, so they are
                                    // formatted; the other types keep the raw value so it can be
                                    // compared against option ItemNames and user answers.
                                    if (typeStr.equals("JDTEST") || typeStr.equals("TKTEST")){
                                        bean.setAnswer(contentFormatter.formatForDisplay(contentFormatter.escapeAngleBrackets(originAnswer), 0));
                                    }else{
                                        bean.setAnswer(originAnswer);
                                    }

                                    String explainText = (String) TestItemsBean.get("Explain");
                                    if (StringUtils.isEmpty(explainText)) {
                                        bean.setExplain("无");
                                    } else {
                                        bean.setExplain(contentFormatter.formatForDisplay(contentFormatter.escapeAngleBrackets(explainText), 0));
                                    }

                                    titleStr = (String) TestItemsBean.get("Title");

                                    if (encodedType == 1) {
                                        titleStr = mcrypt.decrypt(titleStr);
                                    }

                                    LogUtil.logDebug(logTag, titleStr);

                                    bean.setTitle(contentFormatter.formatForDisplay(contentFormatter.escapeAngleBrackets(titleStr), 1));

                                    // ATEST and PDTEST choose by the chapter Style, not SubType:
                                    // only "多项" or "不定项" gives 2, and anything else gives 1.
                                    if (typeStr.equals("ATEST") || typeStr.equals("PDTEST")) {
                                        if (styleStr.equals("多项") || styleStr.equals("不定项")) {// 多选或者不定项选
                                            bean.setSelectType(2);
                                        } else { // 单项
                                            bean.setSelectType(1);
                                        }
                                    } else if (typeStr.equals("XTEST")) {
                                        if (styleStr.equals("单项")) {// 单项
                                            bean.setSelectType(1);
                                        } else { // 多选或者不定项选
                                            bean.setSelectType(2);
                                        }
                                    }


                                    List<ChapterSelectedItemsBean> listChapterSelectedItems = new ArrayList<ChapterSelectedItemsBean>();

                                    // True/false questions are forced to selectType 1 whatever the
                                    // Style said, and get two fixed options, A "对" and B "错",
                                    // instead of server options.
                                    if (typeStr.equals("PDTEST")) {
                                        bean.setSelectType(1);
                                        ChapterSelectedItemsBean chapterSelectedItemsBeanL = new ChapterSelectedItemsBean();
                                        chapterSelectedItemsBeanL.setItemName("A");
                                        chapterSelectedItemsBeanL.setContent("对");
                                        // Each fixed option is flagged only on an exact match of
                                        // the answer text, so any other answer leaves both options
                                        // unflagged.
                                        if (originAnswer.equals("对")) {
                                            chapterSelectedItemsBeanL.setRight(true);
                                        } else {
                                            chapterSelectedItemsBeanL.setRight(false);
                                        }

                                        listChapterSelectedItems.add(chapterSelectedItemsBeanL);

                                        ChapterSelectedItemsBean chapterSelectedItemsBeanR = new ChapterSelectedItemsBean();
                                        chapterSelectedItemsBeanR.setItemName("B");
                                        chapterSelectedItemsBeanR.setContent("错");
                                        if (originAnswer.equals("错")) {
                                            chapterSelectedItemsBeanR.setRight(true);
                                        } else {
                                            chapterSelectedItemsBeanR.setRight(false);
                                        }
                                        listChapterSelectedItems.add(chapterSelectedItemsBeanR);

                                    } else if (typeStr.equals("JDTEST") || typeStr.equals("TKTEST")) {
                                        bean.setSelectType(3);
                                    } else {
                                        // ATEST and XTEST take their options from the test item
                                        // itself, with the same exact-ItemName rule for the right
                                        // flag.
                                        List<Map<String, Object>> selectedItems = (List<Map<String, Object>>) TestItemsBean.get("SelectedItems");

                                        if (selectedItems != null) {
                                            for (int m = 0; m < selectedItems.size(); m++) {

                                                Map<String, Object> SelectedItemsBean = selectedItems.get(m);

                                                ChapterSelectedItemsBean chapterSelectedItemsBean = new ChapterSelectedItemsBean();
                                                if (originAnswer.equals((String) SelectedItemsBean.get("ItemName"))) {
                                                    chapterSelectedItemsBean.setRight(true);
                                                } else {
                                                    chapterSelectedItemsBean.setRight(false);
                                                }
                                                chapterSelectedItemsBean.setItemName((String) SelectedItemsBean.get("ItemName"));
                                                String content = (String) SelectedItemsBean.get("Content");
                                                chapterSelectedItemsBean.setContent(contentFormatter.formatForDisplay(contentFormatter.escapeAngleBrackets(content), 0));
                                                listChapterSelectedItems.add(chapterSelectedItemsBean);
                                            }
                                        }
                                    }
                                    bean.setSelectedItems(listChapterSelectedItems);

                                    SelfAnswerBean.UserAnswerInfo userAnswerInfo = new SelfAnswerBean.UserAnswerInfo();
                                    userAnswerInfo.setState("no");
                                    userAnswerInfo.setAllTestID(bean.getAllTestID());
                                    userAnswerInfo.setChildTableID(bean.getChildTableID());
                                    userAnswerInfo.setCptID(bean.getCptID());
                                    userAnswerInfo.setSbjID(bean.getSbjID());
                                    userAnswerInfo.setSrcID(bean.getSrcID());
                                    userAnswerInfo.setHasRecord(0);

                                    userInfoList.add(userAnswerInfo);
                                    bean.setUserAnswerInfo(userAnswerInfo);

                                    // For single-level types the optional fields sit on the test
                                    // item itself rather than on a child.
                                    dtAnswerItemInfo = TestItemsBean;

                                    if (dtAnswerItemInfo.containsKey("DealInfo")) {
                                        bean.setDealInfo(dtAnswerItemInfo.get("DealInfo").toString());
                                    }

                                    if (dtAnswerItemInfo.containsKey("OperateTime")) {
                                        bean.setOperateTime(dtAnswerItemInfo.get("OperateTime").toString());
                                    }

                                    if (dtAnswerItemInfo.containsKey("OldTestJson")) {
                                        bean.setOldTestJson(dtAnswerItemInfo.get("OldTestJson").toString());
                                    }

                                    answerList.add(bean);
                                    Log.e("TAGARRDTA", bean.toString());
                                }
                            } else {
                                Log.e("---", "testItemsBean==null----题型解析");
                            }
                        }
                    } else {
                        Log.e("---", "testItems==null----题型解析");
                    }
                }

                // Both lists are stored only after every chapter is parsed; an exception in any
                // question aborts the whole call with no partial result.
                result.put("answerData", answerList);
                result.put("userInfo", userInfoList);
            }
        }
        return result;
    }

    /**
     * 合并服务端返回的用户答题状态到答案数据
     *
     * @param mode     传给 UserPyBean 的类型值
     * @param rawData  parseAnswers 解析出的题目列表
     * @param userInfo 用户信息
     * @param points   服务器返回的答题状态数据
     * @param info     parseAnswers 产生的用户答案列表
     * @param context  Context
     * @return 包含 listInfo（合并后的答案列表）和 pyList 的 Map
     */
    public static Map<String, Object> mergeUserAnswers(int mode, List<SelfAnswerBean> rawData, UserLoginBean.UserLoginInfo userInfo,
                                                       Map<String, Object> points, List<SelfAnswerBean.UserAnswerInfo> info, Context context) throws Exception {
        // Stays empty unless both the server "info" list and the info argument are non-null.
        Map<String, Object> result = new HashMap<>();

        // Used only to read "USER_ID" each time a UserPyBean is built.
        PrefsHelper sharedPreferencesUtils = PrefsHelper.getInstance(context);
        new ContentFormatter(context);

        int encodedType = 0;

        if (points.containsKey("encoded")) {
            encodedType = Double.valueOf(((Double) points.get("encoded")).doubleValue()).intValue();
        }

        new DesCipher();

        // The app id is copied into every UserPyBean; a null userInfo throws before any record is
        // read.
        int appid = userInfo.getAppID();

        List<Map<String, Object>> infoItems = (List<Map<String, Object>>) points.get("info");
        // Beans are keyed "AllTestID-ChildTableID"; a later bean with the same key replaces the
        // earlier one.
        Map<String, UserPyBean> tempPyList = new HashMap<>();
        if (infoItems != null && info != null) {
            for (int i = 0; i < infoItems.size(); i++) {

                Map<String, Object> infoItemsBean = infoItems.get(i);

                String str = infoItemsBean.toString();
                int isPy = 0;

                // Only the presence of "IsPy" matters, not its value, so a record holding IsPy 0.0
                // or null still takes this branch.
                if (infoItemsBean.containsKey("IsPy")) {
                    isPy = 1;
                }
                if (isPy == 1) {
                    // toInt turns missing ids into 0, and a 0 only matches an entry whose own id
                    // is 0.
                    int AllTestID = toInt(infoItemsBean.get("AllTestID"));
                    int ChildTableID = toInt(infoItemsBean.get("ChildTableID"));
                    int CptID = toInt(infoItemsBean.get("CptID"));
                    String UserAnswer = (String) infoItemsBean.get("UserAnswer");

                    // Linear scan with no break, so every entry sharing the same triple is updated
                    // and gets its own UserPyBean.
                    for (int n = 0; n < info.size(); n++) {
                        SelfAnswerBean.UserAnswerInfo infotemp = info.get(n);
                        int AllTestID1 = infotemp.getAllTestID();
                        int ChildTableID1 = infotemp.getChildTableID();
                        int CptID1 = infotemp.getCptID();

                        if (AllTestID1 == AllTestID && ChildTableID1 == ChildTableID && CptID1 == CptID) {

                            // The ids written back equal the ones just matched; the real changes
                            // are the answer and answerState 1.
                            info.get(n).setUserAnswer(UserAnswer);
                            info.get(n).setAllTestID(AllTestID);
                            info.get(n).setChildTableID(ChildTableID);
                            info.get(n).setCptID(CptID);

                            info.get(n).setAnswerState(1);

                            // rawData.get(n) assumes rawData and info are the answerData and
                            // userInfo pair from one parseAnswers call; otherwise scores come from
                            // the wrong question or the call throws IndexOutOfBoundsException.
                            float testScore = rawData.get(n).getScore();
                            String rightAnswer = rawData.get(n).getAnswer();
                            float usetTestdScore = 0;
                            // Scoring is an exact string compare: with score 2.0 and right answer
                            // "B", user "B" scores 2.0, while "b" or "BA" scores 0. A null right
                            // answer throws NullPointerException.
                            if (rightAnswer.equals(UserAnswer)) {
                                usetTestdScore = rawData.get(n).getScore(); //得分
                            } else {
                                usetTestdScore = 0;
                            }

                            String Type = rawData.get(n).getType();

                            // examHistoryID is the raw object parseAnswers stored; if it was null,
                            // toString throws here.
                            String examHistoryID = rawData.get(n).getExamHistoryID().toString();

                            int SbjID = info.get(n).getSbjID();
                            int SrcID = info.get(n).getSrcID();
                            int StyleID = info.get(n).getStyleID();

                            // Read again for every matched entry and passed straight into the
                            // bean.
                            String userID = sharedPreferencesUtils.getString("USER_ID");

                            // Arguments follow the UserPyBean constructor order: entry position n,
                            // ids, question type, history id, the caller's mode, answer, earned
                            // and full score, and the literal 10.
                            UserPyBean bean = new UserPyBean(n, AllTestID, appid, ChildTableID, Type, CptID, examHistoryID, mode, UserAnswer, usetTestdScore, SbjID,
                                    testScore, 10, SrcID, StyleID, userID);
                            // E.g. AllTestID 12 with ChildTableID -1 gives the key "12--1".
                            tempPyList.put(AllTestID + "-" + ChildTableID, bean);
                        }
                    }

                } else {
                    // Missing numbers become 0 and missing strings stay null; a value of the wrong
                    // type throws ClassCastException during the cast.
                    int IsFav = toInt(infoItemsBean.get("IsFav"));
                    int IsRight = toInt(infoItemsBean.get("IsRight"));
                    String LastReplyTime = (String) infoItemsBean.get("LastReplyTime");
                    String NoteTime = (String) infoItemsBean.get("NoteTime");
                    // SbjID and SrcID are converted but not kept; the UserPyBean below takes them
                    // from the matched entry instead.
                    toInt(infoItemsBean.get("SbjID"));
                    toInt(infoItemsBean.get("SrcID"));
                    String State = (String) infoItemsBean.get("State");
                    int StyleID = toInt(infoItemsBean.get("StyleID"));
                    String UserNote = (String) infoItemsBean.get("UserNote");
                    String UserAnswer = (String) infoItemsBean.get("UserAnswer");
                    int AllTestID = toInt(infoItemsBean.get("AllTestID"));
                    int ChildTableID = toInt(infoItemsBean.get("ChildTableID"));
                    int CptID = toInt(infoItemsBean.get("CptID"));

                    for (int n = 0; n < info.size(); n++) {
                        SelfAnswerBean.UserAnswerInfo infotemp = info.get(n);
                        int AllTestID1 = infotemp.getAllTestID();
                        int ChildTableID1 = infotemp.getChildTableID();
                        int CptID1 = infotemp.getCptID();
                        if (AllTestID1 == AllTestID && ChildTableID1 == ChildTableID && CptID1 == CptID) {

                            // Exact, case-sensitive compare with the literal first, so a null
                            // State goes to the else branch.
                            if ("uncommited".equals(State)) {

                                // The record's favourite, right flag, times, state, style and note
                                // are copied, and hasRecord 1 marks the entry as having a server
                                // record.
                                info.get(n).setIsFav(IsFav);
                                info.get(n).setIsRight(IsRight);
                                info.get(n).setIsFav(IsFav);
                                info.get(n).setLastReplyTime(LastReplyTime);
                                info.get(n).setNoteTime(NoteTime);
                                info.get(n).setIsFav(IsFav);
                                info.get(n).setState(State);
                                info.get(n).setStyleID(StyleID);
                                info.get(n).setUserNote(UserNote);

                                info.get(n).setHasRecord(1);

                                // Only a non-empty saved answer counts as answered and yields a
                                // UserPyBean; otherwise the answer is cleared to "" with state 0
                                // and no bean is stored, so any earlier bean under that key stays.
                                if (UserAnswer != null && UserAnswer.length() > 0) {

                                    info.get(n).setUserAnswer(UserAnswer);

                                    info.get(n).setAnswerState(1);

                                    float testScore = rawData.get(n).getScore();

                                    String rightAnswer = rawData.get(n).getAnswer();
                                    float usetTestdScore = 0;
                                    if (rightAnswer.equals(UserAnswer)) {
                                        usetTestdScore = rawData.get(n).getScore();
                                    } else {
                                        usetTestdScore = 0;
                                    }

                                    String Type = rawData.get(n).getType();

                                    String examHistoryID = rawData.get(n).getExamHistoryID().toString();

                                    int SbjID1 = info.get(n).getSbjID();
                                    int SrcID1 = info.get(n).getSrcID();
                                    int StyleID1 = info.get(n).getStyleID();

                                    String userID = sharedPreferencesUtils.getString("USER_ID");
                                    UserPyBean bean = new UserPyBean(n, AllTestID, appid, ChildTableID, Type, CptID, examHistoryID, mode, UserAnswer, usetTestdScore, SbjID1,
                                            testScore, 10, SrcID1, StyleID1, userID);
                                    tempPyList.put(AllTestID + "-" + ChildTableID, bean);
                                } else {
                                    info.get(n).setUserAnswer("");
                                    info.get(n).setAnswerState(0);
                                }

                            } else {
                                // Any state other than "uncommited" copies the answer as received,
                                // possibly null, keeps answerState 0 and always builds a
                                // UserPyBean; a null answer scores 0 because equals(null) is
                                // false.
                                info.get(n).setIsFav(IsFav);
                                info.get(n).setIsRight(IsRight);
                                info.get(n).setIsFav(IsFav);
                                info.get(n).setLastReplyTime(LastReplyTime);
                                info.get(n).setNoteTime(NoteTime);
                                info.get(n).setIsFav(IsFav);
                                info.get(n).setState(State);
                                info.get(n).setStyleID(StyleID);
                                info.get(n).setUserAnswer(UserAnswer);
                                info.get(n).setUserNote(UserNote);
                                info.get(n).setHasRecord(1);
                                info.get(n).setAnswerState(0);

                                float testScore = rawData.get(n).getScore();
                                String rightAnswer = rawData.get(n).getAnswer();
                                float usetTestdScore = 0;
                                if (rightAnswer.equals(UserAnswer)) {
                                    usetTestdScore = rawData.get(n).getScore();
                                } else {
                                    usetTestdScore = 0;
                                }

                                String Type = rawData.get(n).getType();

                                String examHistoryID = rawData.get(n).getExamHistoryID().toString();

                                int SbjID1 = info.get(n).getSbjID();
                                int SrcID1 = info.get(n).getSrcID();
                                int StyleID1 = info.get(n).getStyleID();

                                String userID = sharedPreferencesUtils.getString("USER_ID");
                                UserPyBean bean = new UserPyBean(n, AllTestID, appid, ChildTableID, Type, CptID, examHistoryID, mode, UserAnswer, usetTestdScore, SbjID1,
                                        testScore, 10, SrcID1, StyleID1, userID);
                                tempPyList.put(AllTestID + "-" + ChildTableID, bean);
                            }
                        }
                    }
                }
            }

            // listInfo is the same list object that was passed in, now changed in place; pyList
            // holds at most one bean per key.
            result.put("listInfo", info);
            result.put("pyList", tempPyList);

        }
        return result;
    }

    /**
     * 将 JSON 中的 Double 转为 int，null 时返回 0
     */
    public static int toInt(Object value) {
        // Truncates toward zero: 3.0 gives 3, 2.7 gives 2, null gives 0; a non-Double value throws
        // ClassCastException.
        return value != null ? Double.valueOf(((Double) value).doubleValue()).intValue() : 0;
    }

    /**
     * 用答案状态表数据更新用户答案
     *
     * @param rspAnswerSate    答案状态表 JSON
     * @param userAnswersState 用户答案列表
     * @param context          Context
     * @return 更新后的用户答案列表
     */
    public static List<SelfAnswerBean.UserAnswerInfo> updateAnswerStates(Map<String, Object> rspAnswerSate, List<SelfAnswerBean.UserAnswerInfo> userAnswersState, Context context) throws Exception {
        // Unlike mergeUserAnswers, this pass needs no question list, login data or preferences and
        // builds no scores.
        new ContentFormatter(context);
        int encodedType = 0;

        // Read the same way as in parseAnswers; a non-Double value throws ClassCastException.
        if (rspAnswerSate.containsKey("encoded")) {
            encodedType = Double.valueOf(((Double) rspAnswerSate.get("encoded")).doubleValue()).intValue();
        }
        Log.e("---------------", encodedType + "-----");

        new DesCipher();

        // A null info list or a null userAnswersState skips all updates, and the input is returned
        // unchanged.
        List<Map<String, Object>> infoItems = (List<Map<String, Object>>) rspAnswerSate.get("info");
        if (infoItems != null && userAnswersState != null) {
            for (int i = 0; i < infoItems.size(); i++) {
                Map<String, Object> infoItemsBean = infoItems.get(i);

                String str = infoItemsBean.toString();
                int isPy = 0;

                // As in mergeUserAnswers, the mere presence of "IsPy" selects the answer-only
                // update.
                if (infoItemsBean.containsKey("IsPy")) {
                    isPy = 1;
                }
                if (isPy == 1) {

                    int AllTestID = toInt(infoItemsBean.get("AllTestID"));
                    int ChildTableID = toInt(infoItemsBean.get("ChildTableID"));
                    int CptID = toInt(infoItemsBean.get("CptID"));
                    String UserAnswer = (String) infoItemsBean.get("UserAnswer");

                    for (int n = 0; n < userAnswersState.size(); n++) {
                        SelfAnswerBean.UserAnswerInfo infotemp = userAnswersState.get(n);
                        int AllTestID1 = infotemp.getAllTestID();
                        int ChildTableID1 = infotemp.getChildTableID();
                        int CptID1 = infotemp.getCptID();

                        // A match sets only the answer and answerState 1, and every entry with the
                        // same triple is updated.
                        if (AllTestID1 == AllTestID && ChildTableID1 == ChildTableID && CptID1 == CptID) {

                            userAnswersState.get(n).setUserAnswer(UserAnswer);
                            userAnswersState.get(n).setAllTestID(AllTestID);
                            userAnswersState.get(n).setChildTableID(ChildTableID);
                            userAnswersState.get(n).setCptID(CptID);

                            userAnswersState.get(n).setAnswerState(1);
                        }
                    }
                } else {

                    // Missing numbers become 0 and missing strings stay null before matching.
                    int IsFav = toInt(infoItemsBean.get("IsFav"));
                    int IsRight = toInt(infoItemsBean.get("IsRight"));
                    String LastReplyTime = (String) infoItemsBean.get("LastReplyTime");
                    String NoteTime = (String) infoItemsBean.get("NoteTime");
                    toInt(infoItemsBean.get("SbjID"));
                    toInt(infoItemsBean.get("SrcID"));
                    String State = (String) infoItemsBean.get("State");
                    int StyleID = toInt(infoItemsBean.get("StyleID"));
                    String UserNote = (String) infoItemsBean.get("UserNote");
                    String UserAnswer = (String) infoItemsBean.get("UserAnswer");
                    int AllTestID = toInt(infoItemsBean.get("AllTestID"));
                    int ChildTableID = toInt(infoItemsBean.get("ChildTableID"));
                    int CptID = toInt(infoItemsBean.get("CptID"));

                    for (int n = 0; n < userAnswersState.size(); n++) {
                        SelfAnswerBean.UserAnswerInfo infotemp = userAnswersState.get(n);
                        int AllTestID1 = infotemp.getAllTestID();
                        int ChildTableID1 = infotemp.getChildTableID();
                        int CptID1 = infotemp.getCptID();
                        // Every non-IsPy record is applied the same way, "uncommited" included:
                        // fields and the answer are copied even when null, hasRecord becomes 1 and
                        // answerState becomes 0. mergeUserAnswers instead gives an "uncommited"
                        // record with a non-empty answer state 1.
                        if (AllTestID1 == AllTestID && ChildTableID1 == ChildTableID && CptID1 == CptID) {

                            userAnswersState.get(n).setIsFav(IsFav);
                            userAnswersState.get(n).setIsRight(IsRight);
                            userAnswersState.get(n).setIsFav(IsFav);
                            userAnswersState.get(n).setLastReplyTime(LastReplyTime);
                            userAnswersState.get(n).setNoteTime(NoteTime);
                            userAnswersState.get(n).setIsFav(IsFav);
                            userAnswersState.get(n).setState(State);
                            userAnswersState.get(n).setStyleID(StyleID);
                            userAnswersState.get(n).setUserAnswer(UserAnswer);
                            userAnswersState.get(n).setUserNote(UserNote);
                            userAnswersState.get(n).setHasRecord(1);
                            userAnswersState.get(n).setAnswerState(0);
                        }
                    }
                }
            }
        }
        // The same list instance is returned, changed in place, or null when null was passed.
        return userAnswersState;
    }

    /**
     * 统计答案状态中的笔记/收藏/错题数量
     *
     * @param rspAnswerSate 答案状态表 JSON
     * @return 包含 note、fave、error 统计的 Map
     */
    public static Map<String, Integer> countAnswerStats(Map<String, Object> rspAnswerSate) {
        // All three keys are always present; when "info" is missing each count is 0. A null
        // rspAnswerSate throws NullPointerException.
        Map<String, Integer> statsMap = new HashMap<>();
        int fave = 0, error = 0, note = 0;
        List<Map<String, Object>> infoItems = (List<Map<String, Object>>) rspAnswerSate.get("info");
        if (infoItems != null) {
            for (int i = 0; i < infoItems.size(); i++) {

                Map<String, Object> infoItemsBean = infoItems.get(i);

                // Only a value equal to 1 is counted: 1.0 counts, while 2.0, 0.0 or a missing
                // value do not.
                int IsFav = toInt(infoItemsBean.get("IsFav"));
                int IsRight = toInt(infoItemsBean.get("IsRight"));
                String UserNote = (String) infoItemsBean.get("UserNote");

                if (IsFav == 1) {
                    fave++;
                }
                // Records whose IsRight equals 1 are counted under the "error" key.
                if (IsRight == 1) {
                    error++;
                }
                // isEmpty treats null and "" alike, so only a record with note text counts; a
                // non-String UserNote throws ClassCastException at the cast above.
                if (!TextUtils.isEmpty(UserNote)) {
                    note++;
                }
            }
        }

        statsMap.put("note", note);
        statsMap.put("fave", fave);
        statsMap.put("error", error);
        return statsMap;
    }

}
