/*
 * Drives the mock-exam chapter list through a chain of numbered background requests whose results
 * arrive in onSuccess. The constructor fires request 5, which stores the VIP status under the
 * VIPINFO preference, and request 1, which sets hasUserItemBank and starts request 2. Request 2
 * loads per-chapter statistics, then starts request 3 or 4 depending on that flag. Requests 3 and
 * 4 parse the chapter menu JSON and total the statistics up the tree with fillStatistics. They
 * keep only rows named 模拟试题 in chapterChilds and install a click listener that opens
 * Chaper_Exercise_level_Four or shows the VIP dialog. refreshMenuCache later folds a cached
 * sub-menu back into the last clicked row.
 */
package com.allelia.yuekao.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.Chapter_Classa_List_Bean;
import com.allelia.yuekao.entity.DiaLogBean;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.entity.UserStasticsTopicBean;
import com.allelia.yuekao.mvp.contract.AnswerSheetContract;
import com.allelia.yuekao.mvp.model.UserDataModel;
import com.allelia.yuekao.mvp.ui.activity.Chaper_Exercise_level_Four;
import com.allelia.yuekao.mvp.ui.activity.Chapter_list_Activity;
import com.allelia.yuekao.mvp.ui.adapter.ChapterListAdapter;
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.PrefsHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Request codes handled below are 1 to 6 and 80; the answer-sheet handler interface is what
 * exposes refreshMenuCache to callers.
 */
public class ChapterListPresenter2 extends BaseHttpPresenter2 implements AnswerSheetContract.AnswerSheetHandler {
    private final int rightNumRequestId = 80; //获取做题统计信息
    private ListView listView;
    private ChapterListAdapter chapterAdapter;
    private Chapter_list_Activity chapterListActivity;
    private UserDataModel dataModel;
    /**
     * Rows actually shown by the adapter and indexed by click position; the handlers of requests 3
     * and 4 append to it rather than replace it.
     */
    ArrayList<Chapter_Classa_List_Bean.ChildsBeanXX> chapterChilds = new ArrayList<>();
    private UserLoginBean.UserLoginInfo userLoginInfo;
    /**
     * Set only by the click listeners of requests 3 and 4. refreshMenuCache writes its totals into the row
     * at this index, which otherwise stays 0.
     */
    private int selectedIndex = 0;
    /**
     * Per-chapter test and right counts from request 2 or 80; fillStatistics reads it, and an
     * empty list makes fillStatistics a no-op.
     */
    private List<UserStasticsTopicBean.DataBean> userStatistics;
    /**
     * Full top-level menu of the last parsed chapter list, before the 模拟试题 name filter is applied.
     */
    private ArrayList<Chapter_Classa_List_Bean.ChildsBeanXX> menuItems;
    private PrefsHelper prefs;
    /**
     * 0 routes request 2's result to request 3 (getUserChapterList), 1 routes it to request 4
     * (getUserChapterNewLists); set by request 1's handler.
     */
    private int hasUserItemBank = 0;


    public ChapterListPresenter2(Chapter_list_Activity activity) {
        super(activity);
        chapterListActivity = activity;
        prefs = PrefsHelper.getInstance(chapterListActivity);
        dataModel = new UserDataModel(chapterListActivity);
        listView = chapterListActivity.getRecyclerView();
        chapterListActivity.dismissLoadingDialog();
        chapterListActivity.setTitleVisibility(View.VISIBLE);
        chapterListActivity.setTitleContent("模拟试题");
        menuItems = new ArrayList<>();
        userStatistics = new ArrayList<>();

        // Request 5 is issued first so VIPINFO is usually stored before rows become clickable, but
        // nothing here waits for it.
        refreshData(5);
        refreshData(1);
        // This loading dialog is dismissed by the handlers of requests 3 and 4.
        chapterListActivity.showLoadingDialog();
    }


    @Override
    public Object doInBackground(int requestCode) throws Exception {

        LoginManager manager = LoginManager.getInstance(chapterListActivity);
        UserLoginBean.UserLoginInfo loginInfo = manager.getLoginInfo();
        if (requestCode == 1) {
            return MistakeApi.testUserItembank();
        } else if (requestCode == 3) {
            //获取章节信息
            return MistakeApi.getUserChapterList(loginInfo.getAppEName());
        } else if (requestCode == 2) {
            return MistakeApi.getRightNum(loginInfo.getAppID() + "", loginInfo.getGuid());
        } else if (requestCode == 4) {
            return MistakeApi.getUserChapterNewLists(loginInfo.getAppEName(), "1");
        } else if (requestCode == 5) {
            /**
             * 获取 Vip状态
             */
            return MistakeApi.judgeUserVipInfo(loginInfo.getAppEName(), loginInfo.getGuid(), loginInfo.getAppVn() + "");
        } else if (requestCode == 6) {
            // The arguments are fixed as written; the result of this request sets the text of
            // vipAppNameView in onSuccess.
            return MistakeApi.setVIPContent(loginInfo.getAppID() + "", "888", "1", loginInfo.getGuid(), "[0,2]");
        } else if (requestCode == 80) {
            return MistakeApi.getRightNum(loginInfo.getAppID() + "", loginInfo.getGuid());
        }
        return super.doInBackground(requestCode);
    }

    @Override
    public void onSuccess(int requestCode, Object result) throws Exception {
        super.onSuccess(requestCode, result);
        if (result == null) {
            return;
        }
        // Rebuilds statistics on the chapter list already held by dataModel, so it needs request 3
        // or 4 to have parsed one first; it matches by material chapter ID (dataType 1).
        if (requestCode == rightNumRequestId) {
            dataModel.parseTopicStatistics((String) result);
            userStatistics.clear();
            userStatistics.addAll(dataModel.getTopicStatistics().getData());
            Chapter_Classa_List_Bean beans = null;
            String text = dataModel.getChapterList().getData().getChapterMenuJson();
            beans = dataModel.gson.fromJson(text, Chapter_Classa_List_Bean.class);

            // A synthetic root wraps the top-level children so a single fillStatistics call totals
            // the whole tree.
            Chapter_Classa_List_Bean.ChildsBeanXX chapter = new Chapter_Classa_List_Bean.ChildsBeanXX(1, "", "", 0, 0, "", beans.getChilds(), 0);
            chapter = fillStatistics(chapter, 1);
            menuItems.clear();
            menuItems.addAll(chapter.getChilds());
            chapterAdapter.notifyDataSetChanged();

        }
        else if (requestCode == 1) {
            dataModel.parseUserItemBank((String) result);
            // Request 2 is started before hasUserItemBank is set below; request 2's handler is the
            // one that reads the flag.
            refreshData(2);

            Map<String,Object> user_item_bank = dataModel.gson.fromJson((String)result, Map.class);
            // Only a parsed map lacking the key getAppEName2() gives 0; a null map gives 1.
            // Example: a body whose only key is "abc" while getAppEName2() returns "xyz" gives 0,
            // so request 3 is used.
            if (user_item_bank != null  && !user_item_bank.containsKey(dataModel.getAppEName2())) {
                hasUserItemBank = 0;
            } else {
                hasUserItemBank = 1;
            }

        } else if (requestCode == 2) {
            this.dataModel.parseTopicStatistics((String) result);

            userStatistics.clear();
            userStatistics.addAll(dataModel.getTopicStatistics().getData());
            // The branch decides which chapter-list endpoint and which ID scheme (getID versus
            // getMaterialCptID) the rest of the flow uses.
            if (hasUserItemBank == 0) {
                refreshData(3);
            } else {
                refreshData(4);
            }
        } else if (requestCode == 3) {
                Log.e("TAGFORE","333333333333333333333");
                chapterListActivity.dismissLoadingDialog();
                dataModel.parseChapterList((String) result);

                Chapter_Classa_List_Bean beans = null;
                String text = dataModel.getChapterList().getData().getChapterMenuJson();
                beans = dataModel.gson.fromJson(text, Chapter_Classa_List_Bean.class);

                // dataType 0 makes fillStatistics match statistics to chapters by getID.
                final Chapter_Classa_List_Bean.ChildsBeanXX chapter = fillStatistics(
                        new Chapter_Classa_List_Bean.ChildsBeanXX(1, "", "", 0, 0, "", beans.getChilds(), 0), 0);
                menuItems.clear();
                menuItems.addAll(chapter.getChilds());
                // The two checks together keep only names exactly equal to 模拟试题; matching rows are
                // appended to chapterChilds, which feeds the adapter.
                for (int i = 0; i < menuItems.size(); i++) {
                    if (menuItems.get(i).getName().equals("模拟试题")) {
                        if (menuItems.get(i).getName().contains("模拟试题")) {
                            chapterChilds.add(menuItems.get(i));
                        }
                    }
                }
                // The adapter is created once with chapterChilds and mode 0; later calls only
                // notify it of changes.
                if (chapterAdapter == null) {
                    chapterAdapter = new ChapterListAdapter(chapterChilds, chapterListActivity, dataModel, 0, "");
                    listView.setAdapter(chapterAdapter);
                } else {
                    chapterAdapter.notifyDataSetChanged();
                }

            // Installing a new listener replaces any earlier one on the ListView.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Recorded before any permission check, so refreshMenuCache targets this row
                    // even when the VIP dialog is shown instead.
                    selectedIndex = position;
                    UserLoginBean.UserLoginInfo loginInfo = LoginManager.getInstance(chapterListActivity).getLoginInfo();
                    // While VIPINFO is empty, for example before request 5 has succeeded, a click
                    // does nothing.
                    if (!TextUtils.isEmpty(prefs.getString("VIPINFO"))) {
                        // Status "200", stored by request 5's handler, opens any row without
                        // further checks.
                        if (prefs.getString("VIPINFO").equals("200")) {
                            Intent intent = new Intent(chapterListActivity, Chaper_Exercise_level_Four.class);
                            intent.putExtra("TitleName", chapterChilds.get(position).getName());
                            intent.putExtra("CtpId", chapterChilds.get(position).getID());
                            intent.putExtra("childfour", chapterChilds.get(position));
                            intent.putExtra("isActivity", "Yes");
                            intent.putExtra("Avtivity", "ZZLX");
                            intent.putExtra("STATUS","zhangjie");
                            intent.putExtra("type", 0);
                            intent.putExtra("positions", position);
                            chapterListActivity.startActivity(intent);
                        } else if (loginInfo.getAppName().contains("(正高)")) {
                            if (position == 0) {
                                Toast.makeText(chapterListActivity, "这个是正高可以进行跳转", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(chapterListActivity, Chaper_Exercise_level_Four.class);
                                intent.putExtra("TitleName", chapterChilds.get(position).getName());
                                intent.putExtra("CtpId", chapterChilds.get(position).getID());
                                intent.putExtra("childfour", chapterChilds.get(position));
                                intent.putExtra("isActivity", "Yes");
                                intent.putExtra("type", 0);
                                intent.putExtra("Avtivity", "ZZLX");
                                intent.putExtra("STATUS","zhangjie");
                                intent.putExtra("positions", position);
                                chapterListActivity.startActivity(intent);
                            } else {
                                showVipDialog();
                            }
                        } else if (loginInfo.getAppName().contains("(副高)")) {
                            if (position == 0) {
                                Intent intent = new Intent(chapterListActivity, Chaper_Exercise_level_Four.class);
                                intent.putExtra("TitleName", chapterChilds.get(position).getName());
                                intent.putExtra("CtpId", chapterChilds.get(position).getID());
                                intent.putExtra("childfour", chapterChilds.get(position));
                                intent.putExtra("isActivity", "Yes");
                                intent.putExtra("type", 0);
                                intent.putExtra("Avtivity", "ZZLX");
                                intent.putExtra("STATUS","zhangjie");
                                intent.putExtra("positions", position);
                                chapterListActivity.startActivity(intent);
                            } else {
                                showVipDialog();
                            }
                        } else if (dataModel.getSubjectType2() == 6) {
                            if (chapter.getPermissionID() == 2){
                                showVipDialog();
                            }else {
                                Intent intent = new Intent(chapterListActivity, Chaper_Exercise_level_Four.class);
                                intent.putExtra("TitleName", chapterChilds.get(position).getName());
                                intent.putExtra("CtpId", chapterChilds.get(position).getID());
                                intent.putExtra("childfour", chapterChilds.get(position));
                                intent.putExtra("isActivity", "Yes");
                                intent.putExtra("type", 0);
                                intent.putExtra("Avtivity", "ZZLX");
                                intent.putExtra("positions", position);
                                chapterListActivity.startActivity(intent);
                            }

                        } else {
                            Intent intent = new Intent(chapterListActivity, Chaper_Exercise_level_Four.class);
                            intent.putExtra("TitleName", chapterChilds.get(position).getName());
                            intent.putExtra("CtpId", chapterChilds.get(position).getID());
                            intent.putExtra("childfour", chapterChilds.get(position));
                            intent.putExtra("isActivity", "Yes");
                            intent.putExtra("type", 0);
                            intent.putExtra("Avtivity", "ZZLX");
                            intent.putExtra("STATUS","zhangjie");
                            intent.putExtra("positions", position);
                            chapterListActivity.startActivity(intent);
                        }
                    }

                }
            });
        } else if (requestCode == 4) {
            // Same flow as request 3 but for the new chapter list: statistics matched by material
            // chapter ID (dataType 1) and adapter mode 1.
            chapterListActivity.dismissLoadingDialog();
            dataModel.parseChapterList((String) result);
            String text = dataModel.getChapterList().getData().getChapterMenuJson();
            final Chapter_Classa_List_Bean beans = dataModel.gson.fromJson(text, Chapter_Classa_List_Bean.class);
            //填充做题统计信息
            fillStatistics(new Chapter_Classa_List_Bean.ChildsBeanXX(1, "", "", 0, 0, "", beans.getChilds(), 0), 1);
            menuItems.clear();
            // menuItems is filled from beans.getChilds() directly rather than from the root's
            // children.
            menuItems.addAll(beans.getChilds());
            for (int i = 0; i < menuItems.size(); i++) {
                if (menuItems.get(i).getName().equals("模拟试题")) {
                    if (menuItems.get(i).getName().contains("模拟试题")) {
                        chapterChilds.add(menuItems.get(i));
                    }
                }
            }
            if (chapterAdapter == null) {
                // Mode 1 tells the adapter this list comes from the new-list endpoint.
                chapterAdapter = new ChapterListAdapter(chapterChilds, chapterListActivity, dataModel, 1, "");
                listView.setAdapter(chapterAdapter);
            } else {
                chapterAdapter.notifyDataSetChanged();
            }
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedIndex = position;
                    UserLoginBean.UserLoginInfo loginInfo = LoginManager.getInstance(chapterListActivity).getLoginInfo();
                    if (!TextUtils.isEmpty(prefs.getString("VIPINFO"))) {
                        if (prefs.getString("VIPINFO").equals("200")) {
                            Intent intent = new Intent(chapterListActivity, Chaper_Exercise_level_Four.class);
                            // Rows from request 4 use getChapterName and getMaterialCptID for
                            // title and ID, and type 1, where request 3 uses getName, getID and
                            // type 0.
                            intent.putExtra("TitleName", chapterChilds.get(position).getChapterName());
                            intent.putExtra("CtpId", chapterChilds.get(position).getMaterialCptID());
                            intent.putExtra("childfour", chapterChilds.get(position));
                            intent.putExtra("isActivity", "Yes");
                            intent.putExtra("type", 1);
                            intent.putExtra("Avtivity", "ZZLX");
                            intent.putExtra("STATUS","zhangjie");
                            intent.putExtra("positions", position);
                            chapterListActivity.startActivity(intent);
                        } else if (loginInfo.getAppName().contains("(正高)")) {
                            if (position == 0) {
                                Intent intent = new Intent(chapterListActivity, Chaper_Exercise_level_Four.class);
                                intent.putExtra("TitleName", chapterChilds.get(position).getChapterName());
                                intent.putExtra("CtpId", chapterChilds.get(position).getMaterialCptID());
                                intent.putExtra("childfour", chapterChilds.get(position));
                                intent.putExtra("isActivity", "Yes");
                                intent.putExtra("type", 1);
                                intent.putExtra("Avtivity", "ZZLX");
                                intent.putExtra("STATUS","zhangjie");
                                intent.putExtra("positions", position);
                                chapterListActivity.startActivity(intent);
                            } else {
                                showVipDialog();
                            }
                        } else if (loginInfo.getAppName().contains("(副高)")) {
                            if (position == 0) {
                                Intent intent = new Intent(chapterListActivity, Chaper_Exercise_level_Four.class);
                                intent.putExtra("TitleName", chapterChilds.get(position).getChapterName());
                                intent.putExtra("CtpId", chapterChilds.get(position).getMaterialCptID());
                                intent.putExtra("childfour", chapterChilds.get(position));
                                intent.putExtra("isActivity", "Yes");
                                intent.putExtra("type", 1);
                                intent.putExtra("Avtivity", "ZZLX");
                                intent.putExtra("STATUS","zhangjie");
                                intent.putExtra("positions", position);
                                chapterListActivity.startActivity(intent);
                            } else {
                                showVipDialog();
                            }
                        } else if (dataModel.getSubjectType2() == 6) {
                            // PermissionID comes from beans' unfiltered children at the clicked
                            // position, while the intent extras below come from chapterChilds.
                            if (beans.getChilds().get(position).getPermissionID() == 2) {
                                showVipDialog();
                            }else {
                                Intent intent = new Intent(chapterListActivity, Chaper_Exercise_level_Four.class);
                                intent.putExtra("TitleName", chapterChilds.get(position).getChapterName());
                                intent.putExtra("CtpId", chapterChilds.get(position).getMaterialCptID());
                                intent.putExtra("childfour", chapterChilds.get(position));
                                intent.putExtra("isActivity", "Yes");
                                intent.putExtra("type", 1);
                                intent.putExtra("Avtivity", "ZZLX");
                                intent.putExtra("STATUS","zhangjie");
                                intent.putExtra("positions", position);
                                chapterListActivity.startActivity(intent);
                            }

                        } else {
                            Intent intent = new Intent(chapterListActivity, Chaper_Exercise_level_Four.class);
                            intent.putExtra("TitleName", chapterChilds.get(position).getChapterName());
                            intent.putExtra("CtpId", chapterChilds.get(position).getMaterialCptID());
                            intent.putExtra("childfour", chapterChilds.get(position));
                            intent.putExtra("isActivity", "Yes");
                            intent.putExtra("type", 1);
                            intent.putExtra("Avtivity", "ZZLX");
                            intent.putExtra("STATUS","zhangjie");
                            intent.putExtra("positions", position);
                            chapterListActivity.startActivity(intent);
                        }
                    }
                }
            });
        } else if (requestCode == 5) {
            //设置 Vip购买状态
            this.dataModel.parseVipInfo((String) result);
            // The status int is stored as its decimal string, e.g. 200 becomes "200", which the
            // click listeners compare against.
            int vipStatic = this.dataModel.getVipInfo().getStatus();
            PrefsHelper.getInstance(chapterListActivity).putString("VIPINFO", String.valueOf(vipStatic));
        } else if (requestCode == 6) {
            this.dataModel.parseDialog((String) result);
            DiaLogBean bean = this.dataModel.getDialog();
            // Each entry with BuyListHide not 1 and no "hasBaseTest" in VerJson overwrites the
            // text, so the last such entry wins; vipAppNameView is the view captured by
            // showVipDialog.
            for (int i = 0; i < bean.getData().size(); i++) {
                if (bean.getData().get(i).getBuyListHide() != 1) {
                    if (bean.getData().get(i).getVerJson().contains("hasBaseTest")) {
                        continue;
                    } else {
                        vipAppNameView.setText(bean.getData().get(i).getAppCName());
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // Failures are only logged; no retry is made and the request chain stops at the failed
        // step.
        super.onFailure(requestCode, state, result);
        Log.e("Vipstatusssss",""+result);
    }

    /**
     * Assigned each time showVipDialog inflates its layout; request 6's handler writes the app
     * name into it.
     */
    private TextView vipAppNameView;

    private void showVipDialog() {
        // A fresh view and dialog are built on every call, so vipAppNameView always points at the
        // most recently shown dialog.
        View view = LayoutInflater.from(chapterListActivity).inflate(R.layout.user_vip_iteam, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(chapterListActivity)
                .setView(view)
                .create();
        // The button only shows a toast and closes the dialog.
        Button cancelOkView = view.findViewById(R.id.btn_cancel_high_opion);
        vipAppNameView = view.findViewById(R.id.appCname);
        cancelOkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(chapterListActivity, "点击去充值!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        dialog.show();

    }


    /**
     * 填充做题统计信息
     *
     * @param chapter
     */
    private Chapter_Classa_List_Bean.ChildsBeanXX fillStatistics(Chapter_Classa_List_Bean.ChildsBeanXX chapter, int dataType) {
        //如果统计信息未访问成功，直接退出
        if (userStatistics == null || userStatistics.size() <= 0) {
            // Without statistics, every chapter keeps the numbers it was parsed with.
            return chapter;
        }
        //没有子级，直接赋值
        List<Chapter_Classa_List_Bean.ChildsBeanXX> childs = chapter.getChilds();
        // A leaf (null child list) takes its done and right counts from the first statistics entry
        // whose CptID matches; with no match its values are left as parsed.
        if (childs == null) {
            for (int i = 0; i < userStatistics.size(); i++) {

                // dataType 0 matches on getID, any other value on getMaterialCptID.
                if (dataType == 0) {
                    if (chapter.getID() == userStatistics.get(i).getCptID()) {
                        chapter.setDoneNum(userStatistics.get(i).getTestCount());
                        chapter.setRightNum(userStatistics.get(i).getRightCount());
                        break;
                    }
                } else {
                    if (chapter.getMaterialCptID() == userStatistics.get(i).getCptID()) {
                        chapter.setDoneNum(userStatistics.get(i).getTestCount());
                        chapter.setRightNum(userStatistics.get(i).getRightCount());
                        break;
                    }
                }
            }
            return chapter;
        }
        //有子级，递归
        List<Chapter_Classa_List_Bean.ChildsBeanXX> childts = chapter.getChilds();
        // Totals are summed from the recursive results of each child; a non-null but empty child
        // list leaves this chapter's own values unchanged.
        int totalTestCount = 0;
        int totalDoneCount = 0;
        int totalRightCount = 0;
        for (int i = 0; i < childts.size(); i++) {
            Chapter_Classa_List_Bean.ChildsBeanXX childt = fillStatistics(childts.get(i), dataType);
            // TestNum is never taken from the statistics; it comes from the parsed leaves and is
            // only summed here.
            totalTestCount += childt.getTestNum();
            totalDoneCount += childt.getDoneNum();
            totalRightCount += childt.getRightNum();
            // Set after every child as running totals. Example: children with done 3 and 5 and
            // right 2 and 4 end with the parent at done 8, right 6.
            chapter.setTestNum(totalTestCount);
            chapter.setDoneNum(totalDoneCount);
            chapter.setRightNum(totalRightCount);
        }

        return chapter;
    }


    //刷新菜单缓存
    @Override
    public void refreshMenuCache() {

        // The cached menu is removed as soon as it is read, so each cached value is consumed once
        // even when one of the checks below returns early.
        String cachedMenu = PrefsHelper.getInstance(chapterListActivity).getString("muluMenu");
        PrefsHelper.getInstance(chapterListActivity).remove("muluMenu");

        if (cachedMenu == null || cachedMenu.length() <= 0) {
            return;
        }
        // With no rows shown, selectedIndex cannot address a row.
        if (chapterChilds == null || chapterChilds.size() <= 0) {
            return;
        }
        //无需更新，直接退出
        if (cachedMenu.equals(new Gson().toJson(
                chapterChilds.get(selectedIndex).getChilds()))) {
            // A cache identical to Gson's serialization of the selected row's current children
            // means nothing changed.
            return;
        }
        //开始解析
        List<Chapter_Classa_List_Bean.ChildsBeanXX> chapterChilds = new Gson().fromJson(
                cachedMenu, new TypeToken<List<Chapter_Classa_List_Bean.ChildsBeanXX>>() {
                }.getType());
        // This local list shadows the field; the field is reached below as this.chapterChilds.
        if (chapterChilds == null || chapterChilds.size() <= 0) {
            return;
        }
        // Only the top-level cached entries are summed. Example: entries with done 4 and 6 and
        // right 3 and 2 set the selected row to done 10, right 5.
        int totalDone = 0;
        int totalRight = 0;
        for (int i = 0; i < chapterChilds.size(); i++) {
            totalDone += chapterChilds.get(i).getDoneNum();
            totalRight += chapterChilds.get(i).getRightNum();
        }
        this.chapterChilds.get(selectedIndex).setDoneNum(totalDone);
        this.chapterChilds.get(selectedIndex).setRightNum(totalRight);
        // The selected row's children are replaced by the parsed list, so the next comparison
        // above sees the new content.
        this.chapterChilds.get(selectedIndex).setChilds(chapterChilds);
        chapterAdapter.notifyDataSetChanged();
    }

    @Override
    public void release() {

    }

    @Override
    public void onIndexChanged(int index) {

    }
}
