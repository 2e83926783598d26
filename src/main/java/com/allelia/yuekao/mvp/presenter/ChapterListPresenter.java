/*
 * Drives a chapter screen through a chain of background requests keyed by integer codes. The
 * constructor asks for the user's per-chapter answer statistics (code 2); on success that asks for
 * the chapter tree (code 3), which opens the exercise screen on the first matching chapter and
 * closes this one. doInBackground maps each code to one httpUtils call using the stored login
 * info, and onSuccess parses each reply through the shared UserDataModel. userTopicStats must be
 * filled before fillChapterStats runs, because that method merges it into the parsed tree. Code 4
 * instead builds a filtered list for the ListView adapter and gates item clicks on a membership
 * status that code 5 stores in preferences.
 */
package com.allelia.yuekao.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;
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
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.upmvp.util.ToastUtil;
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.PrefsHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChapterListPresenter extends BaseHttpPresenter2 implements AnswerSheetContract.AnswerSheetHandler {
    private static final String TAG = "LiNianPresenter=";

    private UserDataModel model;
    private Chapter_list_Activity activity;

    //是否有做题记录
    private int hasTopicRecord = 0;

    private ListView listView;
    /**
     * Every top-level child of the most recently parsed chapter tree, with statistics merged in;
     * chapters below holds the subset that is shown or opened.
     */
    private ArrayList<Chapter_Classa_List_Bean.ChildsBeanXX> childItems;
    /**
     * Per-chapter answer statistics from the latest code 2 or code 80 reply, cleared and refilled
     * on each, and read by fillChapterStats.
     */
    private List<UserStasticsTopicBean.DataBean> userTopicStats;

    /**
     * Request code that calls the same statistics endpoint as code 2, but whose reply is merged by
     * material chapter ID into the cached tree.
     */
    private final int refreshCode = 80;
    private UserLoginBean.UserLoginInfo userLoginInfo;
    private TextView vipNameView;
    private ChapterListAdapter adapter;
    private PrefsHelper spUtil;
    /**
     * Chapters the adapter displays and the click handler indexes into, so a ListView position
     * maps directly to this list; code 4 clears and refills it, while code 3 appends only one
     * entry.
     */
    ArrayList<Chapter_Classa_List_Bean.ChildsBeanXX> chapters = new ArrayList<>();
    /**
     * Index in chapters whose children restoreChapterMenu replaces; openChapter sets it, otherwise
     * it stays 0.
     */
    private int selectedPosition = 0;

    public ChapterListPresenter(Chapter_list_Activity activity) {
        super(activity);
        this.activity = activity;
        this.activity.setTitleVisibility(View.GONE);
        spUtil = PrefsHelper.getInstance(this.activity);
        model = new UserDataModel(this.activity);
        listView = this.activity.getRecyclerView();
        childItems = new ArrayList<>();
        userTopicStats = new ArrayList<>();
        // Starts the chain: code 2 fetches statistics and on success triggers code 3. The loading
        // dialog opened next is dismissed by whichever branch ends the chain, or by onFailure.
        refreshData(2);
        this.activity.showLoadingDialog();
    }

    @Override
    public Object doInBackground(int requestType) throws Exception {
        LogUtil.logDebug(TAG, "doInBackground:" + requestType);
        // Login info is read fresh for every request, and every branch dereferences it, so a
        // logged-in user is assumed.
        UserLoginBean.UserLoginInfo userLoginInfo = LoginManager.getInstance(activity).getLoginInfo();
        if (requestType == 1) {
            return httpUtils.testUserItembank();
        } else if (requestType == 3) {
            return httpUtils.getUserChapterList(String.valueOf(userLoginInfo.getAppID()));
        } else if (requestType == 2) {
            return httpUtils.getRightNum(String.valueOf(userLoginInfo.getAppID()), userLoginInfo.getGuid());
        }  else if (requestType == 4) {
            return httpUtils.getUserChapterNewLists(userLoginInfo.getAppEName(), "1");
        } else if (requestType == 5) {
            return httpUtils.judgeUserVipInfo(userLoginInfo.getAppEName(), userLoginInfo.getGuid(), "" + userLoginInfo.getAppVn());
        } else if (requestType == 6) {
            return httpUtils.setVIPContent(userLoginInfo.getAppID() + "", "888", "1", userLoginInfo.getGuid(), "[0,2]");
        }else if (requestType == refreshCode) {
            return httpUtils.getRightNum(userLoginInfo.getAppID() + "", userLoginInfo.getGuid());
        }

        // Unknown codes fall through to the base presenter.
        return super.doInBackground(requestType);
    }

    @Override
    public void onSuccess(int requestType, Object response) throws Exception {
        LogUtil.logDebug(TAG, requestType + "===" + response);
        // The base handler runs first; a null response then returns without dismissing the loading
        // dialog.
        super.onSuccess(requestType, response);
        if (response == null) return;

        if (requestType == refreshCode) {
            // Reuses the chapter tree last parsed into the model (only codes 3 and 4 parse it) and
            // merges the fresh statistics by MaterialCptID (type 1); the adapter must already
            // exist, which code 4 ensures.
            String str = (String) response;
            model.parseTopicStatistics(str);
            userTopicStats.clear();
            userTopicStats.addAll(model.getTopicStatistics().getData());
            String str2 = model.getChapterList().getData().getChapterMenuJson();
            Chapter_Classa_List_Bean chapter_classa_list_bean = model.gson.fromJson(str2, Chapter_Classa_List_Bean.class);
            // Wraps the parsed top-level children in a synthetic root so fillChapterStats can
            // recurse over the whole tree in one call; the root itself is discarded and only its
            // children are kept.
            Chapter_Classa_List_Bean.ChildsBeanXX childsBeanXX = new Chapter_Classa_List_Bean.ChildsBeanXX(1, "", "", 0, 0, "", chapter_classa_list_bean.getChilds(), 0);

            childsBeanXX = fillChapterStats(childsBeanXX, 1);
            childItems.clear();
            childItems.addAll(childsBeanXX.getChilds());
            adapter.notifyDataSetChanged();
        } else if (requestType == 1) {
            // hasTopicRecord becomes 1 when the reply parses to null or has a key equal to
            // model.getAppEName2(), and 0 otherwise; the refresh with code 2 is queued before this
            // flag is set.
            model.parseUserItemBank((String) response);
            refreshData(2);
            Map maps1 = model.gson.fromJson((String) response, Map.class);
            if (!(maps1 == null || maps1.containsKey(model.getAppEName2()))) {
                hasTopicRecord = 0;
            } else {
                hasTopicRecord = 1;
            }
        } else if (requestType == 2) {
            // Gson reads untyped JSON numbers as Double, so status is cast to double before the
            // int comparison; a status other than 200 shows the server's msg and stops the chain
            // here.
            Map map = model.gson.fromJson(response.toString(), Map.class);
            double status = (double) map.get("status");
            if ((int) status != 200) {
                ToastUtil.showShort(String.valueOf(map.get("msg")));
                activity.dismissLoadingDialog();
                return;
            }
            model.parseTopicStatistics((String) response);
            userTopicStats.clear();
            userTopicStats.addAll(model.getTopicStatistics().getData());
            // The chapter tree is requested only after the statistics are stored, so
            // fillChapterStats in code 3 has data to merge.
            refreshData(3);
        } else if (requestType == 3) {
            model.parseChapterList((String) response);
            String str2 = model.getChapterList().getData().getChapterMenuJson();
            Chapter_Classa_List_Bean chapter_classa_list_bean = model.gson.fromJson(str2,
                    Chapter_Classa_List_Bean.class);
            Chapter_Classa_List_Bean.ChildsBeanXX childsBeanXX = new Chapter_Classa_List_Bean.ChildsBeanXX(1, "", "", 0, 0, "", chapter_classa_list_bean.getChilds(), 0);
            // Type 0 matches leaf statistics by chapter ID, the same ID that is passed as CtpId
            // below.
            childsBeanXX = fillChapterStats(childsBeanXX, 0);
            childItems.clear();
            childItems.addAll(childsBeanXX.getChilds());
            // Only the first top-level chapter whose name contains "历年真题" is taken; the break
            // ignores any later matches.
            for (int i = 0; i < childItems.size(); i++) {
                if (childItems.get(i).getName().contains("历年真题")) {
                    chapters.add(childItems.get(i));
                    break;
                }
            }
            // With no match, the loading dialog is closed and this screen stays open with nothing
            // listed.
            if (chapters.isEmpty()) {
                activity.dismissLoadingDialog();
                return;
            }
            // The extras describe the chosen chapter with type 0 and position 0. This screen then
            // finishes, so going back skips it.
            Intent intent =new Intent(activity,Chaper_Exercise_level_Four.class);
            intent.putExtra("TitleName",chapters.get(0).getName());
            intent.putExtra("CtpId",chapters.get(0).getID());
            intent.putExtra("childfour", chapters.get(0));
            intent.putExtra("isActivity", "Yes");
            intent.putExtra("type", 0);
            intent.putExtra("STATUS", "zhangjie");
            intent.putExtra("positions", 0); //进入该页面的position
            activity.startActivity(intent);
            activity.dismissLoadingDialog();
            activity.finish();
        }else if (requestType == 4) {
            // Code 4 fills the visible list. Statistics are merged by MaterialCptID (type 1) in
            // place, so the return value of fillChapterStats is not needed.
            activity.dismissLoadingDialog();
            model.parseChapterList((String) response);
            String str2 = model.getChapterList().getData().getChapterMenuJson();
            Chapter_Classa_List_Bean chapter_classa_list_bean = model.gson.fromJson(str2,
                    Chapter_Classa_List_Bean.class);
            Chapter_Classa_List_Bean.ChildsBeanXX childsBeanXX = new Chapter_Classa_List_Bean.ChildsBeanXX(1, "", "", 0, 0, "", chapter_classa_list_bean.getChilds(), 0);
            fillChapterStats(childsBeanXX, 1);
            childItems.clear();
            childItems.addAll(childsBeanXX.getChilds());
            // chapters is rebuilt with every top-level child whose name contains "历年". For
            // children named A, 历年X, B, 历年Y, the list holds 历年X then 历年Y, and list positions 0 and
            // 1 map to them.
            chapters.clear();

            for (int i = 0; i < childItems.size(); i++) {
                if (childItems.get(i).getName().contains("历年")) {
                    chapters.add(childItems.get(i));
                }
            }
            // The adapter is created once around the chapters list. Later code 4 replies only
            // notify it, because the same list object is refilled.
            if (adapter == null) {
                adapter = new ChapterListAdapter(chapters, activity,model,1,"linian");
                listView.setAdapter(adapter);
            }else {
                adapter.notifyDataSetChanged();
            }

            // The listener is reinstalled on every code 4 reply, replacing the previous one.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    UserLoginBean.UserLoginInfo userLoginInfo = LoginManager.getInstance(activity).getLoginInfo();
                    if(TextUtils.isEmpty(spUtil.getString("VIPINFO"))){
                    } else {
                        // VIPINFO holds the status string stored by code 5, and "200" unlocks
                        // every chapter; unlike code 3, these intents use ChapterName,
                        // MaterialCptID and type 1.
                        if (spUtil.getString("VIPINFO").equals("200")){
                            Intent intent =new Intent(activity,Chaper_Exercise_level_Four.class);
                            intent.putExtra("TitleName",chapters.get(position).getChapterName());
                            intent.putExtra("CtpId",chapters.get(position).getMaterialCptID());
                            intent.putExtra("childfour", chapters.get(position));
                            intent.putExtra("isActivity", "Yes");
                            intent.putExtra("type", 1);
                            intent.putExtra("STATUS", "zhangjie");
                            intent.putExtra("positions", position); //进入该页面的position
                            activity.startActivity(intent);
                        }else {
                            // Without that status, apps whose name contains "(正高)" or "(副高)" open
                            // only the first listed chapter and show the membership dialog for the
                            // rest.
                            if (userLoginInfo.getAppName().contains("(正高)")){
                                if (position ==0){
                                    Intent intent =new Intent(activity,Chaper_Exercise_level_Four.class);
                                    intent.putExtra("TitleName",chapters.get(position).getChapterName());
                                    intent.putExtra("CtpId",chapters.get(position).getMaterialCptID());
                                    intent.putExtra("childfour", chapters.get(position));
                                    intent.putExtra("isActivity", "Yes");
                                    intent.putExtra("type", 1);
                                    intent.putExtra("STATUS", "zhangjie");
                                    intent.putExtra("positions", position); //进入该页面的position
                                    activity.startActivity(intent);
                                }else {
                                    showVipDialog();
                                }
                            }else if (userLoginInfo.getAppName().contains("(副高)")){
                                if (position ==0){
                                    Intent intent =new Intent(activity,Chaper_Exercise_level_Four.class);
                                    intent.putExtra("TitleName",chapters.get(position).getChapterName());
                                    intent.putExtra("CtpId",chapters.get(position).getMaterialCptID());
                                    intent.putExtra("childfour", chapters.get(position));
                                    intent.putExtra("isActivity", "Yes");
                                    intent.putExtra("type", 1);
                                    intent.putExtra("STATUS", "zhangjie");
                                    intent.putExtra("positions", position); //进入该页面的position
                                    activity.startActivity(intent);
                                }else {
                                    showVipDialog();
                                }
                            }else if(model.getSubjectType2() == 6){
                                if (chapter_classa_list_bean.getChilds().get(position).getPermissionID() == 2){
                                    showVipDialog();
                                }else {
                                    Intent intent =new Intent(activity,Chaper_Exercise_level_Four.class);
                                    intent.putExtra("TitleName",chapters.get(position).getChapterName());
                                    intent.putExtra("CtpId",chapters.get(position).getMaterialCptID());
                                    intent.putExtra("childfour", chapters.get(position));
                                    intent.putExtra("isActivity", "Yes");
                                    intent.putExtra("type", 1);
                                    intent.putExtra("STATUS", "zhangjie");
                                    intent.putExtra("positions", position); //进入该页面的position
                                    activity.startActivity(intent);
                                }
                            }else {
                                Intent intent =new Intent(activity,Chaper_Exercise_level_Four.class);
                                intent.putExtra("TitleName",chapters.get(position).getChapterName());
                                intent.putExtra("CtpId",chapters.get(position).getMaterialCptID());
                                intent.putExtra("childfour", chapters.get(position));
                                intent.putExtra("isActivity", "Yes");
                                intent.putExtra("type", 1);
                                intent.putExtra("STATUS", "");
                                intent.putExtra("positions", position); //进入该页面的position
                                activity.startActivity(intent);
                            }
                        }
                    }
                }
            });

        }else if (requestType == 5){
            model.parseVipInfo((String)response);
            int status = model.getVipInfo().getStatus();
            // The status is kept as a string under VIPINFO for the click handler above to compare.
            PrefsHelper.getInstance(activity).putString("VIPINFO",String.valueOf(status));
        } else if (requestType ==6){
            model.parseDialog((String)response);
            DiaLogBean bean = model.getDialog();
            // Each entry that is not hidden from the buy list and whose VerJson lacks
            // "hasBaseTest" writes its AppCName into the dialog label, so the last such entry
            // wins. vipNameView exists only after showVipDialog has run.
            for (int i = 0; i < bean.getData().size() ; i++) {
                if (bean.getData().get(i).getBuyListHide() == 1){
                }else if (bean.getData().get(i).getVerJson().contains("hasBaseTest")){

                }else {
                    vipNameView.setText(bean.getData().get(i).getAppCName());
                }
            }
        }
    }

    private void openChapter(AdapterView<?> parent, View view, int index, long id) {
        selectedPosition = index;
        UserLoginBean.UserLoginInfo userLoginInfo = LoginManager.getInstance(activity).getLoginInfo();
        Intent intent =new Intent(activity,Chaper_Exercise_level_Four.class);
        intent.putExtra("TitleName",chapters.get(index).getName());
        intent.putExtra("CtpId",chapters.get(index).getID());
        intent.putExtra("childfour", chapters.get(index));
        intent.putExtra("isActivity", "Yes");
        intent.putExtra("type", 0);
        intent.putExtra("STATUS", "zhangjie");
        intent.putExtra("positions", index); //进入该页面的position
        activity.startActivity(intent);
    }
    /**
     * Inflates the membership layout into a fresh AlertDialog on each call and points vipNameView
     * at its name label, which code 6 later fills; the button only shows a toast and dismisses the
     * dialog.
     */
    private void showVipDialog() {
        LayoutInflater inflater = LayoutInflater.from(activity);
//引入自定义的布局
        View view = inflater.inflate(R.layout.user_vip_iteam, null,false);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        Button cancel = view.findViewById(R.id.btn_cancel_high_opion);
        vipNameView = view.findViewById(R.id.appCname);
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Toast.makeText(activity, "点击去充值!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    @Override
    public void onFailure(int requestType, int statusCode, Object errorData) {
        super.onFailure(requestType, statusCode, errorData);
        // Every failed request closes the loading dialog and shows the same generic message,
        // whatever the code.
        activity.dismissLoadingDialog();
        ToastUtil.showCenterShort("获取数据出错");
        LogUtil.logDebug(TAG, requestType + "===" + statusCode + "===" + errorData);
    }

    /**
     * Merges userTopicStats into a chapter tree in place and returns the same node. A leaf (null
     * childs) takes DoneNum and RightNum from the first statistics entry whose CptID equals its ID
     * (type 0) or MaterialCptID (any other type); a leaf with no match keeps its values. An inner
     * node gets the sums of its children's TestNum, DoneNum and RightNum, so leaves at done
     * 10/right 7 and done 5/right 3 give a parent of 15/10. An empty child list or empty
     * statistics leave totals untouched.
     */
    private Chapter_Classa_List_Bean.ChildsBeanXX fillChapterStats(Chapter_Classa_List_Bean.ChildsBeanXX item, int type) {
        if (userTopicStats == null || userTopicStats.size() <= 0) return item;

        List<Chapter_Classa_List_Bean.ChildsBeanXX> childs = item.getChilds();
        if (childs == null) {
            for (int i = 0; i < userTopicStats.size(); i++) {
                if (type == 0) {
                    if (item.getID() == userTopicStats.get(i).getCptID()) {
                        item.setDoneNum(userTopicStats.get(i).getTestCount());
                        item.setRightNum(userTopicStats.get(i).getRightCount());
                        break;
                    }
                } else {
                    if (item.getMaterialCptID() == userTopicStats.get(i).getCptID()) {
                        item.setDoneNum(userTopicStats.get(i).getTestCount());
                        item.setRightNum(userTopicStats.get(i).getRightCount());
                        break;
                    }
                }
            }
            return item;
        }
        List<Chapter_Classa_List_Bean.ChildsBeanXX> items = item.getChilds();
        int testNum = 0;
        int doneNum = 0;
        int rightNum = 0;
        for (int i = 0; i < items.size(); i++) {
            Chapter_Classa_List_Bean.ChildsBeanXX child = fillChapterStats(items.get(i), type);
            testNum += child.getTestNum();
            doneNum += child.getDoneNum();
            rightNum += child.getRightNum();
            // Totals are written after each child, so once the loop ends they hold the full sums.
            item.setTestNum(testNum);
            item.setDoneNum(doneNum);
            item.setRightNum(rightNum);
        }
        return item;
    }

    @Override
    public void restoreChapterMenu() {
        String father = PrefsHelper.getInstance(activity).
                getString("muluMenu");
        // The key is removed at once, so a saved menu is applied at most once.
        PrefsHelper.getInstance(activity).remove("muluMenu");
        if (father == null || father.length() <= 0 || chapters == null
                || chapters.size() <= 0) return;
        // If the saved children serialize to the same JSON as the selected chapter's current
        // children, nothing has changed and the method returns.
        String child =  new Gson().toJson(chapters.get(selectedPosition).getChilds());
        if (father.equals(child)) return;
        //根据父节点刷新
        List<Chapter_Classa_List_Bean.ChildsBeanXX> list = new Gson().fromJson(father,new TypeToken<List<Chapter_Classa_List_Bean.ChildsBeanXX>>(){}.getType());
        if (list == null || list.size() <= 0) return;
        int doneNum = 0;
        int rightNum = 0;
        // The selected chapter's counts become sums over the saved children; for example, done
        // 3/right 2 and done 4/right 1 give 7/3. TestNum is not recalculated.
        for (int i = 0; i < list.size(); i++) {
            doneNum += list.get(i).getDoneNum();
            rightNum += list.get(i).getRightNum();
        }
        chapters.get(selectedPosition).setDoneNum(doneNum);
        chapters.get(selectedPosition).setRightNum(rightNum);
        chapters.get(selectedPosition).setChilds(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showResetDialog() {

    }

    @Override
    public void onIndexChanged(int position) {

    }
}
