/*
 * Drives a list screen of video menus, where the activity's menu type (1, 2 or 3) picks the title,
 * the list shown and what a tap does. The constructor reads that type and the user's permission
 * string once; the flag it derives is passed to every adapter and checked on taps for type 1. A
 * load runs refresh(listType), then requestData, then doInBackground, which makes the API call for
 * that id, then onSuccess, which parses the result into the model and refills the matching list.
 * setupAdapter must have run for a list type before its data arrives, because the update methods
 * notify that adapter. A tap serializes the chosen item and its whole list to JSON and starts
 * VideoPlayerActivity with them.
 */
package com.allelia.yuekao.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allelia.yuekao.entity.VideoGaoPinMenus;
import com.allelia.yuekao.entity.VideoMingShiListBean;
import com.allelia.yuekao.entity.VideoMissProblemMenuBean;
import com.allelia.yuekao.mvp.contract.MissProblemContract;
import com.allelia.yuekao.mvp.model.MenuListModel;
import com.allelia.yuekao.mvp.ui.activity.VideoMenuListActivity;
import com.allelia.yuekao.mvp.ui.activity.VideoPlayerActivity;
import com.allelia.yuekao.mvp.ui.adapter.list.NumberedListAdapter;
import com.allelia.yuekao.mvp.ui.views.DialogManager;
import com.allelia.yuekao.util.FunctionPointUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoMenuListPresenter extends BaseHttpPresenter implements AdapterView.OnItemClickListener, MissProblemContract.MissProblemPresenterView {
    private ListView listView;
    private MenuListModel dataModel;
    private NumberedListAdapter gaoPinAdapter, missProblemAdapter, mingShiAdapter;
    private List<Object> gaoPinList;
    private List<Object> missProblemList;
    private List<Object> mingShiList;
    private VideoMenuListActivity activity;
    private int menuType;
    /**
     * Set to 1 only when the permission string contains "PaperVideo", otherwise 0.
     */
    private int vipFlag = 0;

    public VideoMenuListPresenter(VideoMenuListActivity activity) {
        super(activity);
        // The dialog is closed by the update methods once a list has been filled.
        activity.showLoadingDialog();
        this.activity = activity;
        listView = activity.getRecyclerView();
        // menuType decides the title and the branch in onItemClick; a value outside 1 to 3 leaves
        // the title unset and makes taps start nothing.
        menuType = activity.getChildList();
        dataModel = new MenuListModel(activity);
        listView.setOnItemClickListener(this);
        gaoPinList = new ArrayList<>();
        missProblemList = new ArrayList<>();
        mingShiList = new ArrayList<>();
        String vip = dataModel.getUserLoginInfo().getFpPermission();
        // A null or empty permission gives 0. The check is a substring match, so a value such as
        // "Other,PaperVideo" still gives 1.
        if (null != vip && vip.length() > 0) {
            if (vip.contains("PaperVideo")) {
                vipFlag = 1;
            } else {
                vipFlag = 0;
            }
        } else {
            vipFlag = 0;
        }
        switch (menuType) {
            case 1:
                activity.setTitleContent("论文指导");
                break;
            case 2:
                activity.setTitleContent("高频考点冲刺课");
                break;
            case 3:
                activity.setTitleContent("名师圈题辅导课");
                break;
        }
    }


    @Override
    public void onRetry() {

    }

    @Override
    public Object doInBackground(int requestId) throws Exception {
        // Request ids use the same numbers as the list types. Ids 2 and 3 call the same API, with
        // last argument 2 and 0 respectively. Any other id falls through to the base class.
        switch (requestId) {
            case 1:
                return AuthApi.getmissProblemMenu(dataModel.getUserLoginInfo().getGuid(), dataModel.getUserLoginInfo().getAppID());
            case 2:
                return AuthApi.getMenus(dataModel.getUserLoginInfo().getGuid(), dataModel.getUserLoginInfo().getAppID(), 2);
            case 3:
                return AuthApi.getMenus(dataModel.getUserLoginInfo().getGuid(), dataModel.getUserLoginInfo().getAppID(), 0);
        }
        return super.doInBackground(requestId);
    }

    @Override
    public void onSuccess(int requestId, Object result) throws Exception {
        // Each result is cast to String, parsed into the model, and then copied into the list for
        // that id.
        switch (requestId) {
            case 1:
                dataModel.loadMissProblemMenus((String) result);
                updateMissProblemList(dataModel.getMissProblemList());
                break;
            case 2:
                dataModel.loadGaoPinMenus((String) result);
                updateGaoPinMenus(dataModel.getGaoPinMenus());
                break;
            case 3:
                dataModel.loadMingShiList((String) result);
                updateMingShiList(dataModel.getMingShiList());
        }
    }

    @Override
    public void onFailure(int requestId, int errorCode, Object errorResult) {
        super.onFailure(requestId, errorCode, errorResult);
    }


    @Override
    public void setupAdapter(Context context, int itemLayoutId, int listType) {
        // Each case builds an adapter over the list that the matching update method later refills.
        // An unknown listType leaves the ListView without a new adapter.
        switch (listType) {
            case 1:
                missProblemAdapter = new NumberedListAdapter(missProblemList, context, itemLayoutId, listType, vipFlag);
                listView.setAdapter(missProblemAdapter);
                break;
            case 2:
                gaoPinAdapter = new NumberedListAdapter(gaoPinList, context, itemLayoutId, listType, vipFlag);
                listView.setAdapter(gaoPinAdapter);
                break;
            case 3:
                mingShiAdapter = new NumberedListAdapter(mingShiList, context, itemLayoutId, listType, vipFlag);
                listView.setAdapter(mingShiAdapter);
                break;
        }
    }

    @Override
    public void refresh(int listType) {
        // Each list type maps to the request id with the same number; other values send no
        // request.
        switch (listType) {
            case 1:
                requestData(1);
                break;
            case 2:
                requestData(2);
                break;
            case 3:
                requestData(3);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(this.activity, VideoPlayerActivity.class);
        Map<String, Object> videoList = new HashMap<>();
        switch (menuType) {
            case 1:// 论文指导视频
                // position indexes the list chosen by menuType. The cast holds only if that list
                // was filled for the same type.
                VideoMissProblemMenuBean.VideoInfo missProblemMenuBean = (VideoMissProblemMenuBean.VideoInfo) missProblemList.get(position);
                // Users with the flag can play any item. Other users can play an item only when
                // its type is 1; for any other type they get the purchase dialog.
                if (vipFlag == 1) {
                    String selectedVideo = dataModel.gson.toJson(missProblemMenuBean);
                    intent.putExtra("videoJson", selectedVideo);
                    intent.putExtra("VideoFunction", "PaperVideo");
                    // The player receives the whole list and the tapped index, so it can move
                    // through the rest of the list. vip is sent as a string, for example "1".
                    videoList.put("item", dataModel.gson.toJson(missProblemList));
                    videoList.put("position_video", position);
                    videoList.put("vip", vipFlag + "");
                    intent.putExtra("parent", "论文指导视频");
                    intent.putExtra("videoList", dataModel.gson.toJson(videoList));
                    activity.startActivity(intent);
                } else if (missProblemMenuBean.getType() == 1) {
                    String selectedVideo = dataModel.gson.toJson(missProblemMenuBean);
                    intent.putExtra("videoJson", selectedVideo);
                    intent.putExtra("VideoFunction", "PaperVideo");
                    videoList.put("item", dataModel.gson.toJson(missProblemList));
                    videoList.put("position_video", position);
                    videoList.put("vip", vipFlag + "");
                    intent.putExtra("parent", "论文指导视频");
                    intent.putExtra("videoList", dataModel.gson.toJson(videoList));
                    activity.startActivity(intent);
                } else {
                    showTipDialog("PaperVideo");
                }
                break;
            case 2:// 高频考点冲刺课

                // This branch has no permission check, and no vip entry is put in the map.
                VideoGaoPinMenus.Menus menus = (VideoGaoPinMenus.Menus) gaoPinList.get(position);
                String selectedVideo2 = dataModel.gson.toJson(menus);
                intent.putExtra("videoJson", selectedVideo2);
                intent.putExtra("VideoFunction", "gpkdcck");

                videoList.put("item", dataModel.gson.toJson(gaoPinList));
                videoList.put("position_video", position);
                intent.putExtra("parent", "视频列表");
                intent.putExtra("videoList", dataModel.gson.toJson(videoList));
                activity.startActivity(intent);
                break;
            case 3:// 名师圈题辅导课
                VideoMingShiListBean.MingShiDataBean mingshi = (VideoMingShiListBean.MingShiDataBean) mingShiList.get(position);
                String selectedVideo3 = dataModel.gson.toJson(mingshi);
                intent.putExtra("videoJson", selectedVideo3);
                intent.putExtra("VideoFunction", "msqtfdk");
                videoList.put("item", dataModel.gson.toJson(mingShiList));
                videoList.put("position_video", position);
                intent.putExtra("parent", "视频列表");
                intent.putExtra("videoList", dataModel.gson.toJson(videoList));
                activity.startActivity(intent);
                break;
        }
    }

    public void updateGaoPinMenus(List<VideoGaoPinMenus.Menus> list) {
        // Clearing and adding keeps the same list object that setupAdapter gave to the adapter.
        // setupAdapter(…, 2) must have run first, since gaoPinAdapter is assigned only there.
        gaoPinList.clear();
        gaoPinList.addAll(list);
        gaoPinAdapter.notifyDataSetChanged();
        activity.dismissLoadingDialog();
    }

    public void updateMissProblemList(List<VideoMissProblemMenuBean.VideoInfo> list) {
        // setupAdapter(…, 1) must have run first; missProblemAdapter is assigned only there.
        missProblemList.clear();
        missProblemList.addAll(list);
        missProblemAdapter.notifyDataSetChanged();
        activity.dismissLoadingDialog();
    }

    public void updateMingShiList(List<VideoMingShiListBean.MingShiDataBean> list) {
        // setupAdapter(…, 3) must have run first; mingShiAdapter is assigned only there.
        mingShiList.clear();
        mingShiList.addAll(list);
        mingShiAdapter.notifyDataSetChanged();
        activity.dismissLoadingDialog();
    }

    private void showTipDialog(String functionName) {
        // The dialog's text is built from the function name and the app version name.
        String vnName = FunctionPointUtil.getInstance(activity).joinVerNames(functionName);
        String appName = FunctionPointUtil.getInstance(activity).getAppVersionName();
        DialogManager.getInstance().showBuyDialog(activity, appName, vnName);
    }

}
