/*
 * Presents a two-level video browser for one of four content kinds inside OtherVideoMenuActivity:
 * a chapter menu in one ListView and a video list in another, both taken from the activity.
 * loadMenu stores the kind in menuType and requests its menu. doInBackground maps each request
 * code to an httpUtils call, and onSuccess hands the String result to VideoMenuModel, reads back
 * parsed beans, refills the matching list and adapter, and switches which ListView is visible. A
 * menu that comes back empty leads straight to a list request with an empty chapter. Tapping a
 * menu row loads that chapter's videos; tapping a video either opens VideoPlayerActivity with JSON
 * extras or shows a purchase dialog, based on permission flags read once in the constructor.
 */
package com.allelia.yuekao.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.allelia.yuekao.util.AppLog;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.VideoErrorListBean;
import com.allelia.yuekao.entity.VideoErrorMenuBean;
import com.allelia.yuekao.entity.VideoRealexamListBean;
import com.allelia.yuekao.entity.VideoRealexamMenuBean;
import com.allelia.yuekao.entity.VideoSprintListBean;
import com.allelia.yuekao.entity.VideoSprintMenuBean;
import com.allelia.yuekao.entity.VideoZDALListBean;
import com.allelia.yuekao.entity.VideoZDALMenuBean;
import com.allelia.yuekao.mvp.contract.ErrorListContract;
import com.allelia.yuekao.mvp.model.VideoMenuModel;
import com.allelia.yuekao.mvp.ui.activity.OtherVideoMenuActivity;
import com.allelia.yuekao.mvp.ui.activity.VideoPlayerActivity;
import com.allelia.yuekao.mvp.ui.adapter.list.VideoListAdapter;
import com.allelia.yuekao.mvp.ui.adapter.list.VideoMenuAdapter;
import com.allelia.yuekao.mvp.ui.views.DialogManager;
import com.allelia.yuekao.util.FunctionPointUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *点播菜单主页面
 */

public class OtherVideoMenuPresenter extends BasePresenter implements LifecycleObserver ,ErrorListContract.ExamMenuPresenter{


    /**
     * Holds the parsed results: every save*Key call in onSuccess is followed by the matching
     * getter on this model. It also supplies the Gson used for intent extras, the login info sent
     * with each request, and the cache written in onSuccess.
     */
    private VideoMenuModel menuModel;
    /**
     * Collects the subscription made when the sprint menu loads, so onDestroy can cancel it in one
     * call.
     */
    private CompositeDisposable disposables;

    /**
     * The eight lists are backing stores handed to the adapters, so onSuccess refills them with
     * clear and addAll rather than replacing them. The click listeners read the same lists by row
     * position, and each cast assumes the list matches menuType.
     */
    private List<Object> realexamMenus;
    private List<Object> realexamItems;
    private List<Object> errorMenus;
    private List<Object> errorItems;

    private List<Object> zdalMenus;
    private List<Object> zdalItems;

    private List<Object> sprintMenus;
    private List<Object> sprintItems;

    /**
     * Each adapter is created lazily on the first success for its kind and is then only notified
     * of changes. The two ListViews below are shared by all four kinds.
     */
    private VideoMenuAdapter realexamMenuAdapter,errorMenuAdapter,zdalMenuAdapter,sprintMenuAdapter;
    private VideoListAdapter realexamItemAdapter,errorItemAdapter,zdalItemAdapter,sprintItemAdapter;

    /**
     * Both views come from the activity in the constructor. At any time onSuccess leaves one of
     * them VISIBLE and the other GONE.
     */
    private ListView menuListView,contentListView;
    private OtherVideoMenuActivity activity15;
    /**
     * Set only by loadMenu. Both click listeners switch on it, so loadMenu must run before any row
     * is tapped, and its value decides how a row's list element is cast.
     */
    private int menuType;
    /**
     * Menu request codes. They are also the values loadMenu accepts for menuType, and
     * doInBackground and onSuccess use them as case labels.
     */
    private final int errorMenuType = 1,realexamMenuType = 3,zdalMenuType = 4,sprintMenuType = 5;
    /**
     * List request codes, each ten times its menu code. For example, tapping a menu row while
     * menuType is 4 sends code 40 with that row's chapter.
     */
    private final int errorListType = 10,realexamListType = 30,zdalListType = 40,sprintListType = 50;
    /**
     * The label passed to the player as the "parent" extra. doInBackground replaces it only when a
     * list request carries a non-empty chapter, so an empty-chapter request keeps the last label
     * shown.
     */
    private String errorParent = "视频列表",realexamParent = "视频列表",zdalParent = "视频列表",sprintParent = "视频列表";
    /**
     * Access flags, 1 for full access and 0 otherwise. The constructor sets the first three from
     * the login permission string. jmdcVip is always 1, so sprint videos open without any check.
     */
    private int speakErrorVip = 0,sprintOldVip = 0,zdalVip = 0,jmdcVip = 1;

    /**
     * Creates all lists before the listeners are attached, because the listeners read them at tap
     * time.
     */
    public OtherVideoMenuPresenter(OtherVideoMenuActivity activity){
        super(activity);
        activity15 = activity;
        menuModel = new VideoMenuModel(activity);
        this.disposables = new CompositeDisposable();
        realexamMenus = new ArrayList<>();
        errorMenus = new ArrayList<>();
        zdalMenus = new ArrayList<>();
        sprintMenus = new ArrayList<>();

        realexamItems = new ArrayList<>();
        errorItems = new ArrayList<>();
        zdalItems = new ArrayList<>();
        sprintItems = new ArrayList<>();

        menuListView = activity.getVideoMenu();
        contentListView = activity.getVideoList();

        // Each check is a plain substring test on the raw permission string. For example,
        // "SpeakError,zdaljjk" gives speakErrorVip 1, zdalVip 1 and sprintOldVip 0. A null or
        // empty string sets all three flags to 0.
        String fpPermission = menuModel.getUserLoginInfo().getFpPermission();
        if (fpPermission != null && fpPermission.length() > 0) {
            //s答疑
            if (fpPermission.contains("SprintOldExam")){
                sprintOldVip = 1;
            }else {
                sprintOldVip = 0;
            }
            //说口
            if (fpPermission.contains("SpeakError")){
                speakErrorVip  = 1;
            }else {
                speakErrorVip = 0;
            }

            //z答疑
            if (fpPermission.contains("zdaljjk")){
                zdalVip = 1;
            }else {
                zdalVip = 0;
            }

        }else {
            //没有权限信息时的默认值
            speakErrorVip = 0;
            sprintOldVip = 0;
            zdalVip = 0;
            jmdcVip = 1;
        }

        // A tap on a menu row reads the chapter from the bean at that position for the current
        // kind and requests that kind's list. The result arrives in the matching list case of
        // onSuccess.
        menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Map<String, Object> map = new HashMap<>();

                // If menuType matches none of these cases, for example when loadMenu has not run
                // and the value is 0, the tap does nothing.
                switch (menuType){
                    case errorMenuType:
                        //说口
                        map.put("Chapter",((VideoErrorMenuBean.DataBean.Datas) errorMenus.get(position)).getChapterMenu());
                        requestDataWithParams(errorListType,map);
                        break;
                    case realexamMenuType:
                        map.put("Chapter",((VideoRealexamMenuBean.RealMenuJsonBean) realexamMenus.get(position)).getName());
                        requestDataWithParams(realexamListType,map);
                        break;
                    case zdalMenuType:
                        map.put("Chapter",((VideoZDALMenuBean.DataItemBean) zdalMenus.get(position)).getChapterMenu());
                        requestDataWithParams(zdalListType,map);
                        break;
                    case sprintMenuType:
                        map.put("Chapter",((VideoSprintMenuBean.MenuBean) sprintMenus.get(position)).getName());
                        requestDataWithParams(sprintListType,map);
                        break;
                }

            }
        });

        //添加监听事件
        contentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent();
                intent.setClass(activity, VideoPlayerActivity.class);
                Map map = new HashMap();
                // The four kinds share one extras layout: videoJson is the tapped item,
                // VideoFunction names the kind, parent is the current chapter label, and videoList
                // holds the map.
                switch (menuType){
                    case errorMenuType:
                        VideoErrorListBean.Dataean.TestBean.StyleItemsBean item = (VideoErrorListBean.Dataean.TestBean.StyleItemsBean)errorItems.get(position);

                        // Full-access users open any row. Other users open a row only when
                        // getCanYouTry is non-zero; a zero shows the purchase dialog for
                        // "SpeakError".
                        if (speakErrorVip == 1){//是vip
                            intent.putExtra("videoJson", menuModel.gson.toJson(item));
                            intent.putExtra("VideoFunction","SpeakError");
                            intent.putExtra("parent",errorParent);
                            // "item" is the whole list serialised to a JSON string, and the map is
                            // serialised again below, so the player receives that list as a string
                            // nested inside JSON. Tapping the third row sets position_video to 2.
                            map.put("item", menuModel.gson.toJson(errorItems));
                            map.put("position_video",position);
                            // The flag is sent as a string, "1" or "0", not as a number.
                            map.put("vip", speakErrorVip+"");
                            intent.putExtra("videoList", menuModel.gson.toJson(map));
                            activity.startActivity(intent);
                        }else {//不是vip

                            if (item.getCanYouTry() == 0){
                                //是不是试看的
                                showPermissionDialog("SpeakError");
                            }else {
                                intent.putExtra("videoJson", menuModel.gson.toJson(item));
                                intent.putExtra("VideoFunction","SpeakError");
                                intent.putExtra("parent",errorParent);
                                map.put("item", menuModel.gson.toJson(errorItems));
                                map.put("position_video",position);
                                map.put("vip", speakErrorVip+"");
                                intent.putExtra("videoList", menuModel.gson.toJson(map));
                                activity.startActivity(intent);
                            }
                        }

                        break;
                    case realexamMenuType:
                        VideoRealexamListBean.Dataean.StyleItemsBean item1 = (VideoRealexamListBean.Dataean.StyleItemsBean)realexamItems.get(position);

                        // This kind is gated by sprintOldVip. For users without full access, the
                        // free test is getIsFree, and zero means the dialog is shown.
                        if (sprintOldVip == 1){//是vip
                            intent.putExtra("videoJson", menuModel.gson.toJson(item1));
                            intent.putExtra("VideoFunction","SprintOldExam");
                            intent.putExtra("parent",realexamParent);
                            map.put("item", menuModel.gson.toJson(realexamItems));
                            map.put("position_video",position);
                            map.put("vip", sprintOldVip+"");
                            intent.putExtra("videoList", menuModel.gson.toJson(map));
                            activity.startActivity(intent);

                        }else {
                            if (item1.getIsFree() == 0){
                                showPermissionDialog("SprintOldExam");
                            }else {
                                intent.putExtra("videoJson", menuModel.gson.toJson(item1));
                                intent.putExtra("VideoFunction","SprintOldExam");
                                intent.putExtra("parent",realexamParent);
                                map.put("item", menuModel.gson.toJson(realexamItems));
                                map.put("position_video",position);
                                map.put("vip", sprintOldVip+"");
                                intent.putExtra("videoList", menuModel.gson.toJson(map));
                                activity.startActivity(intent);
                            }
                        }


                        break;

                    case zdalMenuType:
                        VideoZDALListBean.DataItem item2 = (VideoZDALListBean.DataItem) zdalItems.get(position);

                        // For users without zdalVip, the free test is getVideoType, and zero
                        // blocks playback.
                        if (zdalVip == 1){//是vip
                            intent.putExtra("videoJson", menuModel.gson.toJson(item2));
                            intent.putExtra("VideoFunction","zdaljjk");
                            intent.putExtra("parent",zdalParent);
                            map.put("item", menuModel.gson.toJson(zdalItems));
                            map.put("position_video",position);
                            map.put("vip", zdalVip+"");
                            intent.putExtra("videoList", menuModel.gson.toJson(map));
                            activity.startActivity(intent);
                        }else {//不是vip
                            if (item2.getVideoType() == 0){
                                showPermissionDialog("zdaljjk");
                            }else {
                                intent.putExtra("videoJson", menuModel.gson.toJson(item2));
                                intent.putExtra("VideoFunction","zdaljjk");
                                intent.putExtra("parent",zdalParent);
                                map.put("item", menuModel.gson.toJson(zdalItems));
                                map.put("position_video",position);
                                map.put("vip", zdalVip+"");
                                intent.putExtra("videoList", menuModel.gson.toJson(map));
                                activity.startActivity(intent);
                            }
                        }


                        break;


                    // This kind has no permission branch: it always opens the player and sends
                    // jmdcVip, which is 1.
                    case sprintMenuType:
                        VideoSprintListBean.DataBean.ResultItemBean item3 = (VideoSprintListBean.DataBean.ResultItemBean) sprintItems.get(position);
                        intent.putExtra("videoJson", menuModel.gson.toJson(item3));
                        intent.putExtra("VideoFunction","jmdc");
                        intent.putExtra("parent",sprintParent);
                        map.put("item", menuModel.gson.toJson(sprintItems));
                        map.put("position_video",position);
                        map.put("vip", jmdcVip+"");
                        intent.putExtra("videoList", menuModel.gson.toJson(map));
                        activity.startActivity(intent);
                        break;

                }
            }
        });
    }
    @Override
    public Object doInBackground(int requestCode, Map<String, Object> params) throws Exception  {
        switch (requestCode) {

            //说口
            case errorMenuType:
                // The menu requests send the login GUID and app ID. The zdal menu request sends
                // the user ID instead of the GUID.
                return httpUtils.getErrorMissProblemMenu(menuModel.getUserLoginInfo().getGuid(),menuModel.getUserLoginInfo().getAppID());
            case errorListType:
                // List requests read "Chapter" from params. A non-empty value is stored as that
                // kind's parent label and sent as the chapter. A null or empty value sends "" and
                // leaves the label unchanged.
                String parent = (String) params.get("Chapter");

                if (parent != null && parent.length() > 0) {
                    errorParent = parent;
                    return httpUtils.getErrorMissProblemList(menuModel.getUserLoginInfo().getGuid(),menuModel.getUserLoginInfo().getAppID(),errorParent);
                }

                return httpUtils.getErrorMissProblemList(menuModel.getUserLoginInfo().getGuid(),menuModel.getUserLoginInfo().getAppID(),"");

            //S答疑
            case realexamMenuType:
                return httpUtils.getRealexamMenu(menuModel.getUserLoginInfo().getGuid(),menuModel.getUserLoginInfo().getAppID());
            case realexamListType:
                String parent3 = (String) params.get("Chapter");
                if (parent3 != null && parent3.length() > 0) {
                    realexamParent = parent3;
                    return httpUtils.getRealexamList(menuModel.getUserLoginInfo().getGuid(),menuModel.getUserLoginInfo().getAppID(),realexamParent);
                }

                return httpUtils.getRealexamList(menuModel.getUserLoginInfo().getGuid(),menuModel.getUserLoginInfo().getAppID(),"");


            //Z答疑
            case zdalMenuType:
                // The constant 1 is sent with both zdal requests.
                return httpUtils.getMenusFirst(menuModel.getUserLoginInfo().getUserID(),menuModel.getUserLoginInfo().getAppID(),1);
            case zdalListType:
                String parent2 = (String) params.get("Chapter");
                if (parent2 != null && parent2.length() > 0) {
                    zdalParent = parent2;
                    return httpUtils.getZDALMenusList(menuModel.getUserLoginInfo().getGuid(),menuModel.getUserLoginInfo().getAppID(),1,zdalParent);
                }

                return httpUtils.getZDALMenusList(menuModel.getUserLoginInfo().getGuid(),menuModel.getUserLoginInfo().getAppID(),1,"");


            //假面刷题
            case sprintMenuType:
                Log.e("ldd---","ccb--do-");
                return httpUtils.getSprintMenu(menuModel.getUserLoginInfo().getGuid(),menuModel.getUserLoginInfo().getAppID());
            case sprintListType:
                String parent4 = (String) params.get("Chapter");
                if (parent4 != null && parent4.length() > 0) {
                    sprintParent = parent4;
                    return httpUtils.getSprintList(menuModel.getUserLoginInfo().getGuid(),menuModel.getUserLoginInfo().getAppID(),sprintParent);
                }

                return httpUtils.getSprintList(menuModel.getUserLoginInfo().getGuid(),menuModel.getUserLoginInfo().getAppID(),"");
            default:
                return super.doInBackground(requestCode, params);
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) throws Exception  {
        // A null result returns before any view changes, so the loading dialog stays open.
        if (result == null){
            return;
        }
        switch (requestCode) {
            case errorMenuType:
                // The adapter is created and attached to the shared menu view only the first time.
                // Later loads of the same kind only refill errorMenus.
                if (errorMenuAdapter == null) {
                    errorMenuAdapter = new VideoMenuAdapter(errorMenus, activity15, R.layout.video_speak_menu_item,errorMenuType);
                    menuListView.setAdapter(errorMenuAdapter);
                }

                // The model first stores and parses the raw String, then the parsed menu is read
                // back. The getter depends on this save running first.
                menuModel.saveErrorKey((String) result);
                List<VideoErrorMenuBean.DataBean.Datas> errorMenu = menuModel.getErrorMenus();
                if (errorMenu != null && errorMenu.size() > 0) {
                    // The dialog is dismissed only when a menu is shown. In the empty case it
                    // stays open until the list request it triggers succeeds.
                    activity15.dismissLoadingDialog();
                    // Writes "2" when a menu is shown and "1" when the screen goes straight to the
                    // list. This key is written the same way by all four kinds.
                    menuModel.cacheUtil.put("OtherVideoMenu","2");

                    menuListView.setVisibility(View.VISIBLE);
                    contentListView.setVisibility(View.GONE);

                    errorMenus.clear();
                    errorMenus.addAll(errorMenu);
                    errorMenuAdapter.notifyDataSetChanged();

                }else {//如果没菜单
                    menuListView.setVisibility(View.GONE);
                    contentListView.setVisibility(View.VISIBLE);

                    menuModel.cacheUtil.put("OtherVideoMenu","1");

                    // With no chapters, the whole list is requested with an empty chapter.
                    // doInBackground then sends "" and keeps the default parent label.
                    Map<String, Object> map = new HashMap<>();
                    map.put("Chapter","");
                    requestDataWithParams(errorListType,map);
                }
                break;
            case realexamMenuType:
                if (realexamMenuAdapter == null){
                    realexamMenuAdapter = new VideoMenuAdapter(realexamMenus,activity15,R.layout.video_speak_menu_item,realexamMenuType);
                    menuListView.setAdapter(realexamMenuAdapter);
                }

                menuModel.saveRealExamKey((String) result);
                // Same steps as the error menu: create the adapter once, parse, then either show
                // the menu or request the unfiltered list.
                final List<VideoRealexamMenuBean.RealMenuJsonBean> realExamMenus = menuModel.getRealExamMenus();
                if (realExamMenus != null && realExamMenus.size() > 0){
                    activity15.dismissLoadingDialog();
                    menuModel.cacheUtil.put("OtherVideoMenu","2");

                    menuListView.setVisibility(View.VISIBLE);
                    contentListView.setVisibility(View.GONE);

                    realexamMenus.clear();
                    realexamMenus.addAll(realExamMenus);
                    realexamMenuAdapter.notifyDataSetChanged();
                }else {//代表没有菜单
                    menuListView.setVisibility(View.GONE);
                    contentListView.setVisibility(View.VISIBLE);
                    menuModel.cacheUtil.put("OtherVideoMenu","1");

                    Map<String, Object> map = new HashMap<>();
                    map.put("Chapter","");
                    requestDataWithParams(realexamListType,map);
                }

                break;
            case zdalMenuType:
                if (zdalMenuAdapter == null){
                    zdalMenuAdapter = new VideoMenuAdapter(zdalMenus,activity15,R.layout.video_speak_menu_item,zdalMenuType);
                    menuListView.setAdapter(zdalMenuAdapter);
                }
                menuModel.saveZdalKey((String) result);
                List<VideoZDALMenuBean.DataItemBean> zdalMenuBeans = menuModel.getZdalMenus();
                if (zdalMenuBeans != null && zdalMenuBeans.size() > 0){
                    activity15.dismissLoadingDialog();
                    menuModel.cacheUtil.put("OtherVideoMenu","2");

                    menuListView.setVisibility(View.VISIBLE);
                    contentListView.setVisibility(View.GONE);

                    zdalMenus.clear();
                    zdalMenus.addAll(zdalMenuBeans);
                    zdalMenuAdapter.notifyDataSetChanged();

                }else {//代表没有菜单
                    menuListView.setVisibility(View.GONE);
                    contentListView.setVisibility(View.VISIBLE);

                    menuModel.cacheUtil.put("OtherVideoMenu","1");

                    Map<String, Object> map = new HashMap<>();
                    map.put("Chapter","");
                    requestDataWithParams(zdalListType,map);
                }

                break;
            case sprintMenuType:
                Log.e("ldd---","ccb---"+result);
                // Before the sprint menu is shown, a separate observable from the model is
                // subscribed on the io scheduler and observed on the main thread. Its Boolean
                // decides whether the activity's bottom bar is shown. Errors are only logged.
                Disposable disposable = menuModel
                        .getSprintPackageObservable()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(bean -> {
                            //获取Observable的值之后，更新界面的操作
                            setBottomVisible(bean);
                        }, error -> {
                            logError(error);
                        });
                // The subscription is added to the composite so it is disposed on destroy. The
                // menu handling below does not wait for it.
                disposables.add(disposable);


                if (sprintMenuAdapter == null){
                    sprintMenuAdapter = new VideoMenuAdapter(sprintMenus,activity15,R.layout.video_speak_menu_item,sprintMenuType);
                    menuListView.setAdapter(sprintMenuAdapter);
                }
                menuModel.saveSprintKey((String) result);
                List<VideoSprintMenuBean.MenuBean>  sprintMenuBeans = menuModel.getSprintMenus();
                if (sprintMenuBeans != null && sprintMenuBeans.size() > 0){
                    activity15.dismissLoadingDialog();
                    menuModel.cacheUtil.put("OtherVideoMenu","2");

                    menuListView.setVisibility(View.VISIBLE);
                    contentListView.setVisibility(View.GONE);

                    sprintMenus.clear();
                    sprintMenus.addAll(sprintMenuBeans);
                    sprintMenuAdapter.notifyDataSetChanged();

                }else {//代表没有菜单
                    menuListView.setVisibility(View.GONE);
                    contentListView.setVisibility(View.VISIBLE);
                    menuModel.cacheUtil.put("OtherVideoMenu","1");


                    Map<String, Object> map = new HashMap<>();
                    map.put("Chapter","");
                    requestDataWithParams(sprintListType,map);
                }

                break;

            case errorListType:
                // The list cases switch to the list view before parsing, so even an empty result
                // shows the content view.
                activity15.dismissLoadingDialog();
                menuListView.setVisibility(View.GONE);
                contentListView.setVisibility(View.VISIBLE);
                menuModel.saveErrorListKey((String) result);
                List<VideoErrorListBean.Dataean.TestBean.StyleItemsBean> errorJson = menuModel.getErrorList();
                if(errorItemAdapter == null){
                    // The access flag is passed when the adapter is first built. The flags are set
                    // only in the constructor, so the value given here is current.
                    errorItemAdapter = new VideoListAdapter(errorItems,activity15,R.layout.video_list_item,errorListType,speakErrorVip);
                    contentListView.setAdapter(errorItemAdapter);
                }
                //封装数据
                if (errorJson != null  && errorJson.size() > 0){
                    errorItems.clear();
                    errorItems.addAll(errorJson);
                    errorItemAdapter.notifyDataSetChanged();
                }
                break;

            case realexamListType:
                activity15.dismissLoadingDialog();
                menuListView.setVisibility(View.GONE);
                contentListView.setVisibility(View.VISIBLE);
                if(realexamItemAdapter == null){
                    // Realexam rows are built with sprintOldVip, the same flag the row tap checks
                    // for this kind.
                    realexamItemAdapter = new VideoListAdapter(realexamItems,activity15,R.layout.video_list_item,realexamListType,sprintOldVip);
                    contentListView.setAdapter(realexamItemAdapter);
                }
                menuModel.saveRealExamListKey((String) result);
                List<VideoRealexamListBean.Dataean.StyleItemsBean>  realexamJson = menuModel.getRealExamList();
                //封装数据
                if (realexamJson != null  && realexamJson.size() > 0){
                    realexamItems.clear();
                    realexamItems.addAll(realexamJson);
                    realexamItemAdapter.notifyDataSetChanged();
                }
                break;

            case zdalListType:
                activity15.dismissLoadingDialog();
                menuListView.setVisibility(View.GONE);
                contentListView.setVisibility(View.VISIBLE);
                if(zdalItemAdapter == null){
                    zdalItemAdapter = new VideoListAdapter(zdalItems,activity15,R.layout.video_list_item,zdalListType,zdalVip);
                    contentListView.setAdapter(zdalItemAdapter);
                }
                menuModel.saveZdalListKey((String) result);
                List<VideoZDALListBean.DataItem>  zdalJson = menuModel.getZdalList();
                //封装数据
                if (zdalJson != null  && zdalJson.size() > 0){
                    zdalItems.clear();
                    zdalItems.addAll(zdalJson);
                    zdalItemAdapter.notifyDataSetChanged();
                }
                break;

            case sprintListType:
                activity15.dismissLoadingDialog();
                menuListView.setVisibility(View.GONE);
                contentListView.setVisibility(View.VISIBLE);
                if(sprintItemAdapter == null){
                    // Sprint rows get jmdcVip, which is always 1.
                    sprintItemAdapter = new VideoListAdapter(sprintItems,activity15,R.layout.video_list_item,sprintListType,jmdcVip);
                    contentListView.setAdapter(sprintItemAdapter);
                }
                menuModel.saveSprintListKey((String) result);
                List<VideoSprintListBean.DataBean.ResultItemBean>  sprintJson = menuModel.getSprintList();
                //封装数据
                if (sprintJson != null  && sprintJson.size() > 0){
                    sprintItems.clear();
                    sprintItems.addAll(sprintJson);
                    sprintItemAdapter.notifyDataSetChanged();
                }
                break;
        }
    }


    /**
     * Shows the activity's bottom bar for true and hides it for false. It runs on the main thread
     * because of observeOn above.
     */
    private void setBottomVisible(Boolean bean) throws Exception {
        if (bean){
            activity15.videoRlBottom.setVisibility(View.VISIBLE);
        }else {
            activity15.videoRlBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Logs only the throwable's message.
     */
    private static void logError(Throwable error) throws Exception {
        AppLog.e(error.getMessage());
    }




    @Override
    public void onFailure(int requestCode, int errorCode, Object errorMsg) {
        super.onFailure(requestCode, errorCode, errorMsg);
    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void onPlayStart(Context context, int position, int playBackState) {

    }

    @Override
    public void onPlayStop(Context context, int position, int playBackState) {

    }

    @Override
    public void loadMenu(int type) {
        menuType = type;
        Map<String, Object> map = new HashMap<>();
        map.put("Chapter","");
        requestDataWithParams(type,map);
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        this.disposables.clear();//解除订阅
    }

    /**
     * fp is the same function name sent as VideoFunction for that kind. It is used to look up the
     * names shown in the purchase dialog, which also shows the app's version name.
     */
    private void showPermissionDialog(String fp){
        String nvNames = FunctionPointUtil.getInstance(activity15).joinVerNames(fp);
        String appVersionName = FunctionPointUtil.getInstance(activity15).getAppVersionName();
        DialogManager.getInstance().showBuyDialog(activity15,appVersionName,nvNames);
    }
}
