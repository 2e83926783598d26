/*
 * Drives a chapter list screen by chaining background requests and turning their JSON replies into
 * a chapter tree with per-chapter done and right counts. The constructor starts request 5, which
 * stores a status under VIPINFO, and request 1, whose reply sets vipStatus and starts request 2
 * for answer statistics. The vipStatus value then picks request 3 or request 4 to load the chapter
 * menu, and both end by starting request 7 for the header figures. Click handlers read VIPINFO and
 * the app name to open an exercise screen or a purchase dialog, and refreshMenuCache merges a
 * cached submenu back into the selected row.
 */
package com.allelia.yuekao.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.allelia.yuekao.entity.Chapter_Classa_List_Bean;
import com.allelia.yuekao.entity.Chapter_Classa_List_Bean.ChildsBeanXX;
import com.allelia.yuekao.entity.DiaLogBean;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.entity.UserStasticsTopicBean;
import com.allelia.yuekao.entity.ZhangHead;
import com.allelia.yuekao.mvp.contract.AnswerSheetContract;
import com.allelia.yuekao.mvp.model.UserDataModel;
import com.allelia.yuekao.mvp.ui.activity.Chaper_Exercise_level_Four;
import com.allelia.yuekao.mvp.ui.activity.Chapter_list_Activity;
import com.allelia.yuekao.mvp.ui.adapter.ChapterListAdapter;
import com.allelia.yuekao.mvp.ui.views.DialogManager;
import com.allelia.yuekao.util.FunctionPointUtil;
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.PrefsHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Receives each reply on the request code it was started with, so every branch of doInBackground
 * has a matching branch in onSuccess.
 */
public class ChapterPresenter extends BaseHttpPresenter2 implements AnswerSheetContract.AnswerSheetHandler {
    /**
     * Request code that reloads statistics and rebuilds the tree from the chapter list the model
     * already holds, without fetching the menu again.
     */
    private final int menuRequestCode = 80;
    private PrefsHelper prefsHelper;
    private Chapter_list_Activity activity48;
    private UserDataModel chapterModel;
    private ListView listView;
    /**
     * Set only by the reply to request 1. Zero sends the chain to request 3 and ID-matched
     * statistics; any other value sends it to request 4 and material-ID matching, and it changes
     * how request 7 fills the header.
     */
    private int vipStatus = 0;
    private ChapterListAdapter chapterAdapter;
    /**
     * Row last tapped, used by refreshMenuCache to choose which first-level item gets the cached
     * submenu; only the click handler installed by request 3 updates it.
     */
    private int selectedPosition = 0;
    private UserLoginBean.UserLoginInfo loginInfo;
    private TextView titleText;
    /**
     * Root of the tree built by request 4 or request 80. Request 7 reads its summed totals when
     * vipStatus is not zero, so it must be set before that reply arrives.
     */
    Chapter_Classa_List_Bean.ChildsBeanXX rootChapter;
    /**
     * Answer statistics from request 2 or 80. It is cleared and refilled in place, and
     * fillChapterStats reads it, so the statistics must load before the menu is turned into a
     * tree.
     */
    private List<UserStasticsTopicBean.DataBean> statisticsList;
    /**
     * First-level chapters shown in the list. It is changed in place and followed by
     * notifyDataSetChanged, because the adapter was built from this list.
     */
    private ArrayList<Chapter_Classa_List_Bean.ChildsBeanXX> chapterList;

    /**
     * Hides the title area and creates both lists before any request starts, since the replies
     * write into them. The loading dialog shown here is dismissed in the replies to request 3 or
     * request 4.
     */
    public ChapterPresenter(Chapter_list_Activity requestActivity) {
        super(requestActivity);
        this.activity48 = requestActivity;
        prefsHelper = PrefsHelper.getInstance(activity48);
        chapterModel = new UserDataModel(activity48);
        listView = this.activity48.getRecyclerView();
        activity48.dismissLoadingDialog();
        activity48.setTitleVisibility(View.GONE);

        chapterList = new ArrayList<>();

        statisticsList = new ArrayList<>();
        // Starts the status request before the request-1 chain. The stored VIPINFO value is read
        // later by the click handlers and by request 7.
        refreshData(5);
        refreshData(1);
        activity48.showLoadingDialog();
    }

    /**
     * 根据请求码在后台执行对应的接口请求。
     *
     * @param requestCode 请求码
     * @return 接口返回的数据
     */
    @Override
    public Object doInBackground(int requestCode) throws Exception {
        // Login info is read again on every call, so each request uses the current app and user
        // identifiers.
        UserLoginBean.UserLoginInfo loginInfo = LoginManager.getInstance(activity48).getLoginInfo();
        if (requestCode == 1) {
            // Reply is a JSON object whose keys are checked in onSuccess to set vipStatus.
            return MistakeApi.testUserItembank();
        } else if (requestCode == 3) {
            return MistakeApi.getUserChapterList(loginInfo.getAppEName());
        } else if (requestCode == 2) {
            return MistakeApi.getRightNum(loginInfo.getAppID() + "", loginInfo.getGuid());
        } else if (requestCode == 4) {
            return MistakeApi.getUserChapterNewLists(loginInfo.getAppEName(), "1");
        } else if (requestCode == 5) {
            return MistakeApi.judgeUserVipInfo(loginInfo.getAppEName(), loginInfo.getGuid(), loginInfo.getAppVn() + "");
        } else if (requestCode == 6) {
            return MistakeApi.setVIPContent(loginInfo.getAppID() + "", "888", "1", loginInfo.getGuid(), "[0,2]");
        } else if (requestCode == menuRequestCode) {
            return MistakeApi.getRightNum(loginInfo.getAppID() + "", loginInfo.getGuid());
        } else if (requestCode == 7) {
            return MistakeApi.getZhangHeadData(loginInfo.getGuid(), loginInfo.getAppID());
        }
        // Codes not handled here go to the base presenter.
        return super.doInBackground(requestCode);
    }

    /**
     * 处理各请求码返回的数据。
     *
     * @param requestCode 请求码
     * @param result      {@link #doInBackground(int)} 的返回值
     */
    @Override
    public void onSuccess(int requestCode, Object result) throws Exception {
        // The base class sees every reply first. A null result then stops all handling, so the
        // chain ends without an error.
        super.onSuccess(requestCode, result);
        Log.e("VIPOINFO" + requestCode, String.valueOf(result));
        if (result == null) {
            return;
        }
        // Assumes the model still holds a chapter list from request 3 or 4 and that the adapter
        // already exists, because it only notifies the adapter and never creates one.
        if (requestCode == menuRequestCode) {

            chapterModel.parseTopicStatistics((String) result);
            statisticsList.clear();
            statisticsList.addAll(chapterModel.getTopicStatistics().getData());

            String menuJson = chapterModel.getChapterList().getData().getChapterMenuJson();
            Chapter_Classa_List_Bean bean = chapterModel.gson.fromJson(menuJson, Chapter_Classa_List_Bean.class);
            // Wraps the parsed first-level chapters in a synthetic root so one recursive call can
            // sum counts across the whole tree.
            ChildsBeanXX rootChapter = new ChildsBeanXX(1, "", "", 0, 0, "", bean.getChilds(), 0);
            this.rootChapter = fillChapterStats(rootChapter, 1);
            chapterList.clear();
            chapterList.addAll(this.rootChapter.getChilds());
            chapterAdapter.notifyDataSetChanged();
            return;
        }
        // Sets vipStatus to 1 only if the reply map has the model's getAppEName2 key, then
        // continues with request 2. For example, a reply with no such key leaves vipStatus at 0
        // and later leads to request 3.
        if (requestCode == 1) {
            chapterModel.parseUserItemBank((String) result);
            Map udt = chapterModel.gson.fromJson((String) result, Map.class);
            Log.e("USERVIPINFODATA-----", result.toString() + "----");
            if (udt != null && udt.containsKey(chapterModel.getAppEName2())) {
                vipStatus = 1;
            } else {
                vipStatus = 0;
            }

            refreshData(2);
            Log.e("USERVIPINFODATA-----", vipStatus + "----" + result.toString() + "----");
        } else if (requestCode == 2) {
            chapterModel.parseTopicStatistics((String) result);
            statisticsList.clear();
            statisticsList.addAll(chapterModel.getTopicStatistics().getData());
            // Statistics must be in statisticsList before the menu loads, because request 3 or 4
            // matches them into the tree as soon as the menu reply arrives.
            if (vipStatus == 0) {
                refreshData(3);
            } else {
                refreshData(4);
            }
        } else if (requestCode == 3) {
            Log.e("TAGFORE", "333333333333333333333");
            activity48.dismissLoadingDialog();
            chapterModel.parseChapterList((String) result);     //解析章节目录数据
            String menuJson = chapterModel.getChapterList().getData().getChapterMenuJson();
            Chapter_Classa_List_Bean bean = chapterModel.gson.fromJson(menuJson, Chapter_Classa_List_Bean.class);
            ChildsBeanXX rootChapter = new ChildsBeanXX(1, "", "", 0, 0, "", bean.getChilds(), 0);
            // Type 0 matches statistics to leaf chapters by getID. This root is kept only in a
            // local variable, so the rootChapter field is not set on this path.
            final ChildsBeanXX finalRootChapter = fillChapterStats(rootChapter, 0);
            // Header figures are requested only after the tree is built. With vipStatus at 0, the
            // request-7 reply uses its own per-result numbers and not the tree totals.
            refreshData(7);

            chapterList.clear();
            chapterList.addAll(finalRootChapter.getChilds());   //将chapter_classa_list_bean中的childs添加到集合中
            // The adapter is created on the first load and only notified on later loads. It
            // receives the vipStatus in force at that moment and an empty mode string.
            if (chapterAdapter == null) {
                chapterAdapter = new ChapterListAdapter(chapterList, activity48, chapterModel, vipStatus, "");
                listView.setAdapter(chapterAdapter);
            } else {
                chapterAdapter.notifyDataSetChanged();
            }
            // A new listener replaces any earlier one on each reply. When VIPINFO is empty, a tap
            // does nothing.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedPosition = position;
                    UserLoginBean.UserLoginInfo loginInfo = LoginManager.getInstance(activity48).getLoginInfo();
                    //1、会员可以做全部题
                    int vipOk = 200;
                    if (!TextUtils.isEmpty(prefsHelper.getString("VIPINFO"))) {
                        //2---------会员跳转
                        if ((prefsHelper.getString("VIPINFO").equals(vipOk + ""))) {
                            // VIPINFO equal to 200 opens any row. Type 0 passes getName and getID
                            // as the title and chapter ID, with the whole row as a serialized
                            // extra.
                            Intent intent = new Intent(activity48, Chaper_Exercise_level_Four.class);
                            intent.putExtra("TitleName", chapterList.get(position).getName());
                            intent.putExtra("CtpId", chapterList.get(position).getID());
                            intent.putExtra("childfour", (Serializable) chapterList.get(position));
                            intent.putExtra("isActivity", "Yes");
                            intent.putExtra("STATUS", "zhangjie");
                            intent.putExtra("type", 0);
                            intent.putExtra("positions", position);
                            activity48.startActivity(intent);

                            //  2-----------正高跳转
                        } else if (loginInfo.getAppName().contains("(正高)")) {
                            // For app names containing (正高), only the first row can open, and only
                            // if its name lacks 历年真题; every other row shows the purchase dialog.
                            // The (副高) branch below follows the same rule.
                            if (position == 0) {
                                if ((!prefsHelper.getString("VIPINFO").equals(vipOk + ""))) {
                                    if (!chapterList.get(position).getName().contains("历年真题")) {
                                        Intent intent = new Intent(activity48, Chaper_Exercise_level_Four.class);
                                        intent.putExtra("TitleName", chapterList.get(position).getName());
                                        intent.putExtra("CtpId", chapterList.get(position).getID());
                                        intent.putExtra("childfour", (Serializable) chapterList.get(position));
                                        intent.putExtra("isActivity", "Yes");
                                        intent.putExtra("type", 0);
                                        intent.putExtra("STATUS", "zhangjie");
                                        intent.putExtra("positions", position);
                                        activity48.startActivity(intent);
                                    } else {
                                        showTrialDialog();
                                    }
                                }
                            } else {
                                showTrialDialog();
                            }
                            //3--------副高，不是会员
                        } else if (loginInfo.getAppName().contains("(副高)")) {
                            if (position == 0) {
                                if (!(prefsHelper.getString("VIPINFO").equals(vipOk + ""))) {
                                    if (!chapterList.get(position).getName().contains("历年真题")) {
                                        Intent intent = new Intent(activity48, Chaper_Exercise_level_Four.class);
                                        intent.putExtra("TitleName", chapterList.get(position).getName());
                                        intent.putExtra("CtpId", chapterList.get(position).getID());
                                        intent.putExtra("childfour", (Serializable) chapterList.get(position));
                                        intent.putExtra("isActivity", "Yes");
                                        intent.putExtra("type", 0);
                                        intent.putExtra("STATUS", "zhangjie");
                                        intent.putExtra("positions", position);
                                        activity48.startActivity(intent);
                                    } else {
                                        showTrialDialog();
                                    }
                                }
                            } else {
                                showTrialDialog();
                            }
                        } else if (chapterModel.getSubjectType2() == 6) {
                            if (finalRootChapter.getPermissionID() == 2) {
                                showTrialDialog();
                            } else if ((!prefsHelper.getString("VIPINFO").equals(vipOk + ""))) {
                                if (!chapterList.get(position).getName().contains("历年真题")) {
                                    Intent intent = new Intent(activity48, Chaper_Exercise_level_Four.class);
                                    intent.putExtra("TitleName", chapterList.get(position).getName());
                                    intent.putExtra("CtpId", chapterList.get(position).getID());
                                    intent.putExtra("childfour", (Serializable) chapterList.get(position));
                                    intent.putExtra("isActivity", "Yes");
                                    intent.putExtra("type", 0);
                                    intent.putExtra("STATUS", "zhangjie");
                                    intent.putExtra("positions", position);
                                    activity48.startActivity(intent);
                                } else {
                                    showTrialDialog();
                                }
                            }
                        } else {
                            //6、这不是会员而且不是正高不是副高
                            if ((!prefsHelper.getString("VIPINFO").equals(vipOk + ""))) {
                                // Any other app opens every row except those whose name contains
                                // 历年真题, which show the purchase dialog.
                                if (!chapterList.get(position).getName().contains("历年真题")) {
                                    Intent intent = new Intent(activity48, Chaper_Exercise_level_Four.class);
                                    intent.putExtra("TitleName", chapterList.get(position).getName());
                                    intent.putExtra("CtpId", chapterList.get(position).getID());
                                    intent.putExtra("childfour", (Serializable) chapterList.get(position));
                                    intent.putExtra("isActivity", "Yes");
                                    intent.putExtra("type", 0);
                                    intent.putExtra("STATUS", "zhangjie");
                                    intent.putExtra("positions", position);
                                    activity48.startActivity(intent);
                                } else {
                                    showTrialDialog();
                                }
                            }
                        }
                    }

                }
            });
        } else if (requestCode == 4) {
            Log.e("TAGFORE", "4444444444444444" + result.toString());
            activity48.dismissLoadingDialog();
            chapterModel.parseChapterList((String) result);
            String menuJson = chapterModel.getChapterList().getData().getChapterMenuJson();
            Log.e("TAGFORE", "4444444444444222444" + menuJson);
            Chapter_Classa_List_Bean bean = chapterModel.gson.fromJson(menuJson, Chapter_Classa_List_Bean.class);
            ChildsBeanXX rootChapter = new ChildsBeanXX(1, "", "", 0, 0, "", bean.getChilds(), 0);

            this.rootChapter = fillChapterStats(rootChapter, 1);
            refreshData(7);
            // Appends the first-level chapters to chapterList without clearing it first, unlike
            // request 3 and request 80.
            chapterList.addAll(this.rootChapter.getChilds());
            if (chapterAdapter == null) {
                // The linian mode string tells the adapter this list came from request 4.
                chapterAdapter = new ChapterListAdapter(chapterList, activity48, chapterModel, vipStatus, "linian");
                listView.setAdapter(chapterAdapter);
            } else {
                chapterAdapter.notifyDataSetChanged();
            }
            // Type 1 rows use getChapterName and getMaterialCptID as the title and chapter ID, and
            // pass type 1 to the exercise screen.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    UserLoginBean.UserLoginInfo loginInfo = LoginManager.getInstance(activity48).getLoginInfo();
                    int vipOk = 200;
                    if (!TextUtils.isEmpty(prefsHelper.getString("VIPINFO"))) {
                        //1、会员可以做全部题
                        if (prefsHelper.getString("VIPINFO").equals(vipOk + "")) {
                            Intent intent = new Intent(activity48, Chaper_Exercise_level_Four.class);
                            intent.putExtra("TitleName", chapterList.get(position).getChapterName());
                            intent.putExtra("CtpId", chapterList.get(position).getMaterialCptID());
                            intent.putExtra("childfour", (Serializable) chapterList.get(position));
                            intent.putExtra("isActivity", "Yes");
                            intent.putExtra("type", 1);
                            intent.putExtra("STATUS", "zhangjie");
                            intent.putExtra("positions", position);
                            activity48.startActivity(intent);

                            // 2、不是会员而且是正高
                        } else if (loginInfo.getAppName().contains("(正高)")) {
                            // Here the VIPINFO test comes before the first-row test. For this app
                            // name, a tap on any row but the first reaches no branch and does
                            // nothing.
                            if ((!prefsHelper.getString("VIPINFO").equals(vipOk + ""))) {
                                if (position == 0) {   //当是第一排 的时候
                                    if (!chapterList.get(position).getChapterName().contains("历年真题")) {
                                        Intent intent = new Intent(activity48, Chaper_Exercise_level_Four.class);
                                        intent.putExtra("TitleName", chapterList.get(position).getChapterName());
                                        intent.putExtra("CtpId", chapterList.get(position).getMaterialCptID());
                                        intent.putExtra("childfour", (Serializable) chapterList.get(position));
                                        intent.putExtra("isActivity", "Yes");
                                        intent.putExtra("type", 1);
                                        intent.putExtra("STATUS", "zhangjie");
                                        intent.putExtra("positions", position);
                                        activity48.startActivity(intent);
                                    } else {
                                        showTrialDialog();
                                    }

                                }
                            } else {
                                showTrialDialog();
                            }
                            //3、不是会员而且是副高
                        } else if (loginInfo.getAppName().contains("(副高)")) {
                            if (position == 0) {   //当是第一排 的时候
                                if ((!prefsHelper.getString("VIPINFO").equals(vipOk + ""))) {
                                    if (!chapterList.get(position).getChapterName().contains("历年真题")) {
                                        Intent intent = new Intent(activity48, Chaper_Exercise_level_Four.class);
                                        intent.putExtra("TitleName", chapterList.get(position).getChapterName());
                                        intent.putExtra("CtpId", chapterList.get(position).getMaterialCptID());
                                        intent.putExtra("childfour", (Serializable) chapterList.get(position));
                                        intent.putExtra("isActivity", "Yes");
                                        intent.putExtra("type", 1);
                                        intent.putExtra("STATUS", "zhangjie");
                                        intent.putExtra("positions", position);
                                        activity48.startActivity(intent);
                                    } else {
                                        showTrialDialog();
                                    }
                                }
                            } else {
                                showTrialDialog();
                            }

                            //不是会员、不是正高、不是副高

                        } else if (chapterModel.getSubjectType2() == 6) {
                            // Unlike request 3, the permission is read from the tapped row's own
                            // entry in the parsed menu, so the permission can differ from row to
                            // row.
                            if (bean.getChilds().get(position).getPermissionID() == 2) {
                                showTrialDialog();
                            } else if ((!prefsHelper.getString("VIPINFO").equals(vipOk + ""))) {
                                if (!chapterList.get(position).getChapterName().contains("历年真题")) {
                                    Intent intent = new Intent(activity48, Chaper_Exercise_level_Four.class);
                                    intent.putExtra("TitleName", chapterList.get(position).getChapterName());
                                    intent.putExtra("CtpId", chapterList.get(position).getMaterialCptID());
                                    intent.putExtra("childfour", (Serializable) chapterList.get(position));
                                    intent.putExtra("isActivity", "Yes");
                                    intent.putExtra("type", 1);
                                    intent.putExtra("STATUS", "zhangjie");
                                    intent.putExtra("positions", position);
                                    activity48.startActivity(intent);
                                } else {
                                    showTrialDialog();
                                }
                            }
                        } else {
                            //不是会员不是正高不是副高
                            if (chapterList.get(position).getChapterName().contains("历年真题")) {
                                // Rows named 历年真题 show the purchase dialog before VIPINFO is
                                // checked. Every other row opens, since VIPINFO is already known
                                // not to be 200 here.
                                showTrialDialog();

                            } else if ((!prefsHelper.getString("VIPINFO").equals(vipOk + ""))) {
                                if (chapterList.get(position).getChapterName().contains("历年真题")) {
                                    showTrialDialog();
                                } else {
                                    Intent intent = new Intent(activity48, Chaper_Exercise_level_Four.class);
                                    intent.putExtra("TitleName", chapterList.get(position).getChapterName());
                                    intent.putExtra("CtpId", chapterList.get(position).getMaterialCptID());
                                    intent.putExtra("childfour", (Serializable) chapterList.get(position));
                                    intent.putExtra("isActivity", "Yes");
                                    intent.putExtra("type", 1);
                                    intent.putExtra("STATUS", "zhangjie");
                                    intent.putExtra("positions", position);
                                    activity48.startActivity(intent);
                                }
                            }
                        }
                    }
                }
            });
        } else if (requestCode == 5) {
            Log.e("VIPOINFO", result.toString());
            chapterModel.parseVipInfo((String) result);
            int vipOinfo = chapterModel.getVipInfo().getStatus();
            // Stores the status as a string. The click handlers and request 7 compare it with 200,
            // and an empty value turns off all row taps.
            PrefsHelper.getInstance(activity48).putString("VIPINFO", String.valueOf(vipOinfo));
        } else if (requestCode == 6) {
            chapterModel.parseDialog((String) result);
            DiaLogBean bean = chapterModel.getDialog();
            for (int i = 0; i < bean.getData().size(); i++) {
                // Uses the app name from each entry that is not hidden from the buy list and whose
                // version JSON lacks hasBaseTest. When several entries match, the last one sets
                // the text.
                if (bean.getData().get(i).getBuyListHide() != 1) {
                    if (!(bean.getData().get(i).getVerJson().contains("hasBaseTest"))) {
                        titleText.setText(bean.getData().get(i).getAppCName());
                    }
                }
            }
        } else if (requestCode == 7) {
            // Gives the parsed header to the activity first, then writes the count labels and
            // progress bar. If the reply has several results, each pass overwrites the same views,
            // so the last result is what stays on screen.
            chapterModel.parseZhangHead((String) result);
            ZhangHead bean = chapterModel.getZhangHead();
            activity48.showChapterStats(bean);

            boolean yingTi = false;
            // An empty permission string leaves yingTi false, and contains is then never called on
            // it.
            if (!TextUtils.isEmpty(chapterModel.getUserLoginInfo().getFpPermission())) {
                yingTi = chapterModel.getUserLoginInfo().getFpPermission().contains("SprintPackage");
            }
            String vipinfo = "200";
            // With VIPINFO at 200 and no SprintPackage permission, the total label leaves out the
            // YTMJ count; in every other case that count is included.
            boolean shiYong = (chapterModel.cacheUtil.getString("VIPINFO").equals(vipinfo));
            for (int i = 0; i < bean.getData().getAnalysisResult().getResult().size(); i++) {
                if (vipStatus == 0) {
                    if (shiYong && !yingTi) {
                        activity48.answeredTextWrite.setText(bean.getData().getAnalysisResult().getResult().get(i).getTotalTestNum() + "题");
                    } else {
                        activity48.answeredTextWrite.setText(bean.getData().getAnalysisResult().getResult().get(i).getTotalTestNum()
                                + bean.getData().getAnalysisResult().getResult().get(i).getYTMJTestCount() + "题");
                    }
                    activity48.answeredTextYellow.setText("" + bean.getData().getAnalysisResult().getResult().get(i).getTestNum());
                    activity48.rightTextYellow.setText("" + bean.getData().getAnalysisResult().getResult().get(i).getTestRightNum());
                    NumberFormat numberFormat = NumberFormat.getInstance();
                    numberFormat.setMaximumFractionDigits(2);
                    // Progress is right answers divided by answered questions, as a percent
                    // truncated by intValue. For example, 45 right of 60 answered gives 75.0, so
                    // the bar shows 75.
                    Double right_bl = Double.valueOf(bean.getData().getAnalysisResult().getResult().get(i).getTestRightNum());
                    Double doneNum = Double.valueOf(bean.getData().getAnalysisResult().getResult().get(i).getTestNum());
                    Double n = right_bl / doneNum * 100;
                    Log.e("FABFWEKJFWEFGWEIFGEW", result + "");
                    activity48.airProgressBar.setProgress(n.intValue());
                } else {
                    // Uses the totals that fillChapterStats summed into the rootChapter field when
                    // the tree was built, not the figures in this reply.
                    int totalRight = rootChapter.getRightNum();
                    //完成数量
                    int totalDo = rootChapter.getDoneNum();
                    //总题的数量
                    int totalNum = rootChapter.getTestNum();
                    if (shiYong && !yingTi) {
                        activity48.answeredTextWrite.setText(totalNum + "题");
                    } else {
                        activity48.answeredTextWrite.setText(bean.getData().getAnalysisResult().getResult().get(i).getYTMJTestCount() + totalNum + "题");
                    }

                    activity48.answeredTextYellow.setText("" + totalDo);
                    activity48.rightTextYellow.setText("" + totalRight);
                    NumberFormat numberFormat = NumberFormat.getInstance();
                    numberFormat.setMaximumFractionDigits(2);
                    Double right_bl = Double.valueOf(totalRight);
                    // The divisor in this branch is the tree's total question count, not the done
                    // count. For example, 30 right out of 200 total questions gives a progress of
                    // 15.
                    Double doneNum = Double.valueOf(totalNum);
                    Double n = right_bl / doneNum * 100;
                    Log.e("FABFWEKJFWEFGWEIFGEW", result + "");
                    activity48.airProgressBar.setProgress(n.intValue());
                }
            }
        }
    }

    /**
     * Builds the purchase dialog from the version names that FunctionPointUtil joins for BaseTest,
     * together with the app version name.
     */
    private void showTrialDialog() {
        String buyList = FunctionPointUtil.getInstance(activity48).joinVerNames("BaseTest");
        String appName = FunctionPointUtil.getInstance(activity48).getAppVersionName();
        DialogManager.getInstance().showBuyDialog(activity48, appName, buyList);
    }

    /**
     * 请求失败时的回调
     *
     * @param requestCode       请求码
     * @param exceptionCode     错误码
     * @param exceptionReadable 错误信息
     */
    @Override
    public void onFailure(int requestCode, int exceptionCode, Object exceptionReadable) {
        // Only delegates, so failures get no handling here beyond the base presenter's.
        super.onFailure(requestCode, exceptionCode, exceptionReadable);
    }

    /**
     * Does nothing when a load starts; the loading dialog is handled by the constructor and by the
     * replies to requests 3 and 4.
     */
    @Override
    public void onLoadStart(int requestCode) {

    }

    /**
     * Does nothing when a load finishes.
     */
    @Override
    public void onLoadFinish() {

    }

    /**
     * Changes the tree in place and returns the node it was given. Leaves take done and right
     * counts from statistics, and parent nodes get the sums of their children.
     */
    private Chapter_Classa_List_Bean.ChildsBeanXX fillChapterStats(Chapter_Classa_List_Bean.ChildsBeanXX chapter, int type) {
        // With no statistics, the tree comes back unchanged, and parent totals are not recomputed.
        if (statisticsList == null || statisticsList.size() <= 0) {
            return chapter;
        }
        // A node with null children is a leaf. It takes TestCount as done and RightCount as right
        // from the first statistic whose CptID equals its ID (type 0) or its material chapter ID
        // (type 1). Without a match, it keeps its parsed values.
        if (chapter.getChilds() == null) {
            for (int j = 0; j < statisticsList.size(); j++) {
                if (type == 0) {
                    if (chapter.getID() == statisticsList.get(j).getCptID()) {
                        chapter.setDoneNum(statisticsList.get(j).getTestCount());
                        chapter.setRightNum(statisticsList.get(j).getRightCount());
                        return chapter;
                    }
                } else {
                    if (chapter.getMaterialCptID() == statisticsList.get(j).getCptID()) {
                        chapter.setDoneNum(statisticsList.get(j).getTestCount());
                        chapter.setRightNum(statisticsList.get(j).getRightCount());
                        return chapter;
                    }
                }
            }
            return chapter;
        }
        List<Chapter_Classa_List_Bean.ChildsBeanXX> childs = chapter.getChilds();

        int doneSum = 0;
        int rightSum = 0;
        int testSum = 0;
        // Children are filled before their counts are summed. For example, leaves with test 10,
        // done 3, right 2 and test 20, done 5, right 4 give a parent with 30, 8 and 6. An empty
        // child list leaves the parent's values as parsed.
        for (int k = 0; k < childs.size(); k++) {
            ChildsBeanXX childChapter = fillChapterStats(childs.get(k), type);
            testSum += childChapter.getTestNum();
            doneSum += childChapter.getDoneNum();
            rightSum += childChapter.getRightNum();

            // The setters run after every child, so once the loop ends they hold the full sums.
            chapter.setTestNum(testSum);
            chapter.setDoneNum(doneSum);
            chapter.setRightNum(rightSum);
        }
        return chapter;
    }

    @Override
    public void refreshMenuCache() {
        // Refreshes the header figures every time, even when no cached menu is waiting.
        refreshData(7);

        // The key is removed right after it is read, so each cached menu is applied once.
        String menus = PrefsHelper.getInstance(activity48).getString("muluMenu");
        PrefsHelper.getInstance(activity48).remove("muluMenu");
        if (menus == null || menus.length() <= 0) {
            return;
        }
        if (chapterList == null || chapterList.size() <= 0) {
            return;
        }
        // Relies on selectedPosition being inside chapterList. A non-empty chapterList means
        // request 3 or 4 has already created the adapter that is notified below.
        Chapter_Classa_List_Bean.ChildsBeanXX firstLevelItem = chapterList.get(selectedPosition);
        String oldMenus = new Gson().toJson(firstLevelItem.getChilds());
        // Compares the cached JSON with the current children serialized by Gson, and skips the
        // update if the two strings are equal.
        if (menus.equals(oldMenus)) {
            return;
        }
        List<Chapter_Classa_List_Bean.ChildsBeanXX> newMenuList = (List<Chapter_Classa_List_Bean.ChildsBeanXX>) new Gson()
                .fromJson(menus, new TypeToken<List<Chapter_Classa_List_Bean.ChildsBeanXX>>() {
                }.getType());
        if (newMenuList == null || newMenuList.size() <= 0) {
            return;
        }
        //统计每个小章节的信息
        int doneNum = 0;
        int rightNum = 0;
        for (int j = 0; j < newMenuList.size(); j++) {
            Chapter_Classa_List_Bean.ChildsBeanXX item = newMenuList.get(j);
            doneNum += item.getDoneNum();
            rightNum += item.getRightNum();
        }
        // Writes the new totals and submenu into the shared row object. The adapter shows the
        // change after the notify call, and no other levels of the tree are recomputed.
        firstLevelItem.setDoneNum(doneNum);
        firstLevelItem.setRightNum(rightNum);
        firstLevelItem.setChilds(newMenuList);
        chapterAdapter.notifyDataSetChanged();
    }
}
