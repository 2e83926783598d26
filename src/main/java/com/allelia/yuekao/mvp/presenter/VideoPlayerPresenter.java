/*
 * Drives the playlist side of the video screen for three content kinds, keyed by the type strings
 * PaperVideo, gpkdcck and msqtfdk. showPlayList parses a JSON payload into one expandable group,
 * marks the starting item and binds the adapter. The select methods and playNext then move the
 * playing mark and request play info through requestDataWithParams. doInBackground picks the
 * matching AuthApi call, and onSuccess stores the result and passes the current video's id and
 * play auth to the activity. selectedIndex, videoType, vipLevel and playLists are shared, so
 * showPlayList must run before any selection, playNext or feedback.
 */
package com.allelia.yuekao.mvp.presenter;

import android.widget.ExpandableListView;

import com.allelia.yuekao.alivideo.interfaces.playlist.PlaylistCallback;
import com.allelia.yuekao.entity.VideoGaoPinMenus;
import com.allelia.yuekao.entity.VideoMingShiListBean;
import com.allelia.yuekao.entity.VideoMissProblemMenuBean;
import com.allelia.yuekao.entity.VideoPlayListBean;
import com.allelia.yuekao.entity.VideoPlayerBean;
import com.allelia.yuekao.mvp.contract.VideoPlayerContract;
import com.allelia.yuekao.mvp.model.PlayerModel;
import com.allelia.yuekao.mvp.ui.activity.VideoPlayerActivity;
import com.allelia.yuekao.mvp.ui.adapter.list.PlayListAdapter;
import com.allelia.yuekao.mvp.ui.views.DialogManager;
import com.allelia.yuekao.util.FunctionPointUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoPlayerPresenter extends BaseHttpPresenter implements PlaylistCallback,VideoPlayerContract.PlayerStatsView {
    /**
     * These codes serve as case labels in doInBackground and onSuccess. That works only because
     * they are final with constant initializers, and they must stay distinct from one another.
     */
    private final int lunWenRequestCode=5;
    private final int gaoPinRequestCode=6;
    private final int mingShiRequestCode=7;
    private final int feedbackRequestCode=52;
    private final int playerRequestCode=62;
    private final int stateRequestCode=72;
    /**
     * Index into the child list of group 0, kept equal to the item whose state is 1; the select
     * methods update it only after resetting the old item.
     */
    private int selectedIndex=0;//正在播放的位置
    private String videoType;
    private List<VideoPlayListBean> playLists;
    private ExpandableListView listView;
    private PlayListAdapter playListAdapter;
    private PlayerModel videoModel;
    private VideoPlayerActivity activity30;
    /**
     * Read from the vip field of the PaperVideo payload. At 0, selectLunWenItem lets only the
     * first paper item play; any other value lets every item play.
     */
    private int vipLevel=0;
    /**
     * The activity's getSelectedIndex supplies the ExpandableListView, and the null group
     * indicator hides the list's default expand arrow.
     */
    public VideoPlayerPresenter(VideoPlayerActivity context) {
        super(context);
        activity30=context;
        listView = context.getSelectedIndex();
        listView.setGroupIndicator(null);
        videoModel=new PlayerModel(context);
        playLists=new ArrayList<>();
    }



    @Override
    public void showPlayList(String videoName,String videoInfo,String type){
        videoType=type;
        Map<String, Object> videoInfoMap=videoModel.gson.fromJson(videoInfo,Map.class);
        selectedIndex=((Double)videoInfoMap.get("position_video")).intValue();
        String jsonStr=(String) videoInfoMap.get("item");

        VideoPlayListBean videoPlayListBean=new VideoPlayListBean(videoName);
        videoPlayListBean.setParentID(1);
        videoPlayListBean.setName(videoName);
        // The values 1, 2 or 3 tell the adapter which of the three item kinds the group holds. The
        // list itself has one group at index 0, which is expanded below. An unknown type leaves
        // this at 0 and adds no group.
        int selectedGroup=0;
        switch (type){
            case "PaperVideo":
                selectedGroup=1;
                vipLevel=Integer.valueOf((String) videoInfoMap.get("vip"));
                List<VideoMissProblemMenuBean.VideoInfo> lunwenVideoInfo=videoModel.gson.fromJson(jsonStr,new TypeToken<ArrayList<VideoMissProblemMenuBean.VideoInfo>>(){}.getType());
                videoPlayListBean.setChildLWItems(lunwenVideoInfo);
                playLists.add(videoPlayListBean);
                ((VideoMissProblemMenuBean.VideoInfo) playLists.get(0).getChildLWItems().get(selectedIndex)).setState(1);
                activity30.setTitleContent(((VideoMissProblemMenuBean.VideoInfo) playLists.get(0).getChildLWItems().get(selectedIndex)).getName());
                break;
            case "gpkdcck":
                selectedGroup=2;
                List<VideoGaoPinMenus.Menus> gaopinVideoInfo=videoModel.gson.fromJson(jsonStr,new TypeToken<ArrayList<VideoGaoPinMenus.Menus>>(){}.getType());
                videoPlayListBean.setChildGPItems(gaopinVideoInfo);
                playLists.add(videoPlayListBean);
                ((VideoGaoPinMenus.Menus) playLists.get(0).getChildGPItems().get(selectedIndex)).setState(1);
                activity30.setTitleContent(((VideoGaoPinMenus.Menus) playLists.get(0).getChildGPItems().get(selectedIndex)).getVideoName());
                break;
            case "msqtfdk":
                selectedGroup=3;
                List<VideoMingShiListBean.MingShiDataBean> mingshiVideoInfo=videoModel.gson.fromJson(jsonStr,new TypeToken<ArrayList<VideoMingShiListBean.MingShiDataBean>>(){}.getType());
                videoPlayListBean.setChildMSItems(mingshiVideoInfo);
                playLists.add(videoPlayListBean);
                ((VideoMingShiListBean.MingShiDataBean) playLists.get(0).getChildMSItems().get(selectedIndex)).setState(1);
                activity30.setTitleContent(((VideoMingShiListBean.MingShiDataBean) playLists.get(0).getChildMSItems().get(selectedIndex)).getVideoName());
                break;
        }
        playListAdapter = new PlayListAdapter(this,activity30,playLists,0,selectedGroup,0);
        listView.setAdapter(playListAdapter);
        listView.expandGroup(0);
    }

    @Override
    public void loadVideoInfo(String type,String videoInfo) {
        videoType=type;
        Map<String, Object> map=new HashMap<>();
        switch (type){
            case "PaperVideo":
                VideoMissProblemMenuBean.VideoInfo lunwenVideoInfo=videoModel.gson.fromJson(videoInfo,VideoMissProblemMenuBean.VideoInfo.class);
                map.put("id",lunwenVideoInfo.getId()+"");
                requestDataWithParams(lunWenRequestCode,map);
                break;
            case "gpkdcck":
                VideoGaoPinMenus.Menus gaopinVideoInfo=videoModel.gson.fromJson(videoInfo,VideoGaoPinMenus.Menus.class);
                map.put("id",gaopinVideoInfo.getId()+"");
                map.put("videoName",gaopinVideoInfo.getVideoName());
                requestDataWithParams(gaoPinRequestCode,map);
                break;
            case "msqtfdk":
                VideoMingShiListBean.MingShiDataBean mingshiVideoInfo=videoModel.gson.fromJson(videoInfo,VideoMingShiListBean.MingShiDataBean.class);
                map.put("id",mingshiVideoInfo.getId()+"");
                map.put("videoName",mingshiVideoInfo.getVideoName());
                requestDataWithParams(mingShiRequestCode,map);
                break;
        }
    }

    @Override
    public void release() {

    }

    @Override
    public Object doInBackground(int requestType, Map<String, Object> params) throws Exception {
        switch (requestType) {
            case lunWenRequestCode:
                String lunwenVideoId = (String) params.get("id");
                return AuthApi.getLunWenPlayVideoInfo(videoModel.getUserLoginInfo().getGuid(),
                        videoModel.getUserLoginInfo().getAppID(),
                        Integer.valueOf(lunwenVideoId));
            case gaoPinRequestCode:
                String gaopinVideoName=(String)params.get("videoName");
                String gaopinVideoId = (String) params.get("id");
                return AuthApi.getGaoPinPlayVideoInfo(videoModel.getUserLoginInfo().getGuid(),
                        videoModel.getUserLoginInfo().getAppID(),
                        Integer.valueOf(gaopinVideoId), 1,
                        videoModel.getUserLoginInfo().getUserID(), gaopinVideoName);
            case mingShiRequestCode:
                String mingshiVideoName=(String)params.get("videoName");
                String mingshiVideoId = (String) params.get("id");
                return AuthApi.getMingShiPlayVideoInfo(videoModel.getUserLoginInfo().getGuid(),
                        videoModel.getUserLoginInfo().getAppID(),
                        Integer.valueOf(mingshiVideoId), 1,
                        videoModel.getUserLoginInfo().getUserID(), mingshiVideoName);
            case feedbackRequestCode:
                // Feedback is filed against the paper item at selectedIndex in group 0 and names
                // that group, so it needs a PaperVideo list built by showPlayList.
                VideoPlayListBean videoPlayListBean=playLists.get(0);
                VideoMissProblemMenuBean.VideoInfo lunwenVideoBean=(VideoMissProblemMenuBean.VideoInfo) videoPlayListBean.getChildLWItems().get(selectedIndex);
                String errorTypeF=(String)params.get("errortype");
                String feedBackContentF=(String)params.get("fbcontent");
                return AuthApi.setUseranKuiLW(videoModel.getGuid2(),videoModel.getAppId()+"",1,errorTypeF,feedBackContentF,5,lunwenVideoBean.getName(),videoPlayListBean.getName(),"");
            default:
                return super.doInBackground(requestType,params);
        }
    }

    @Override
    public void onSuccess(int requestType, Object result, Map<String, Object> params) throws Exception {
        if (result == null) return;
        switch (requestType){
            case lunWenRequestCode:
                videoModel.saveCourseId((String) result);
                VideoPlayerBean videoPlayerBean=videoModel.getCurrentVideo();
                if(videoPlayerBean!=null){
                    activity30.onFeedbackSent(videoPlayerBean.getData().getVideoMeta().getVideoId(),videoPlayerBean.getData().getPlayAuth());
                }
                break;
            case gaoPinRequestCode:
                videoModel.saveCourseId((String) result);
                VideoPlayerBean videoGPBean=videoModel.getCurrentVideo();
                if(videoGPBean!=null){
                    activity30.onFeedbackSent(videoGPBean.getData().getVideoMeta().getVideoId(),videoGPBean.getData().getPlayAuth());
                }
                break;
            case mingShiRequestCode:
                videoModel.saveCourseId((String) result);
                VideoPlayerBean videoMSBean=videoModel.getCurrentVideo();
                if(videoMSBean!=null){
                    activity30.onFeedbackSent(videoMSBean.getData().getVideoMeta().getVideoId(),videoMSBean.getData().getPlayAuth());
                }
                break;
            case feedbackRequestCode:
                // The thank-you toast appears only when isFavorite accepts the returned string;
                // otherwise the feedback result shows no message.
                if(videoModel.isFavorite((String) result)){
                    activity30.showToast("感谢您的反馈，我们会尽快\n核实并给您答复");
                }
                break;
        }

    }

    /**
     * Advances only while a next item exists. With four items and selectedIndex 3, the check 3 < 3
     * fails and nothing happens. videoType must already be set, because a switch on a null String
     * throws NullPointerException. For paper videos with vipLevel 0, the next index is at least 1,
     * so selectLunWenItem shows the purchase dialog instead of playing.
     */
    @Override
    public void playNext() {
        // playLists is set in the constructor and never reassigned. Before showPlayList has added
        // the group there is nothing to advance to.
        if(playLists!=null && !playLists.isEmpty()) {
            VideoPlayListBean videoPlayListBean=playLists.get(0);
            switch (videoType){
                case "PaperVideo":
                    if(playLists.get(0).getChildLWItems()!=null) {
                        if (selectedIndex < playLists.get(0).getChildLWItems().size() - 1) {
                            int videoId=((VideoMissProblemMenuBean.VideoInfo) videoPlayListBean.getChildLWItems().get(selectedIndex+1)).getId();
                            int state=selectedIndex+1;
                            selectLunWenItem(videoId,state);
                        }
                    }
                    break;
                case "gpkdcck":
                    if(playLists.get(0).getChildGPItems()!=null) {
                        if (selectedIndex < playLists.get(0).getChildGPItems().size()-1) {
                            VideoGaoPinMenus.Menus menu=(VideoGaoPinMenus.Menus) videoPlayListBean.getChildGPItems().get(selectedIndex+1);
                            int videoId=menu.getId();
                            String videoName=menu.getVideoName();
                            int state=selectedIndex+1;
                            selectGaoPinItem(videoName,videoId,state);
                        }
                    }
                    break;
                case "msqtfdk":
                    if(playLists.get(0).getChildMSItems()!=null) {
                        if (selectedIndex < playLists.get(0).getChildMSItems().size() - 1) {
                            VideoMingShiListBean.MingShiDataBean menu=(VideoMingShiListBean.MingShiDataBean) videoPlayListBean.getChildMSItems().get(selectedIndex+1);
                            int videoId=menu.getId();
                            String videoName=menu.getVideoName();
                            int state=selectedIndex+1;
                            selectMingShiItem(videoName,videoId,state);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void submitFeedback(String errortype, String fbcontent, String type) {
        Map<String, Object> params=new HashMap<>();
        params.put("errortype",errortype);
        params.put("fbcontent",fbcontent);
        switch (type){
            case "PaperVideo":
                params.put("fbtype",5);
                requestDataWithParams(feedbackRequestCode, params);
                break;
        }
    }

    /**
     * Order matters here. The old item at selectedIndex is reset before selectedIndex is
     * overwritten; otherwise the previous mark would stay set. The title comes from the list item
     * at state, replacing the videoName argument, and notifyDataSetChanged redraws the marks.
     */
    @Override
    public void selectMingShiItem(String videoName,int videoId,int state){
        activity30.resetFeedback();
        Map<String, Object> map=new HashMap<>();
        map.put("id",videoId+"");
        map.put("videoName",videoName);
        requestDataWithParams(mingShiRequestCode,map);
        ((VideoMingShiListBean.MingShiDataBean) playLists.get(0).getChildMSItems().get(selectedIndex)).setState(0);
        ((VideoMingShiListBean.MingShiDataBean) playLists.get(0).getChildMSItems().get(state)).setState(1);
        videoName=((VideoMingShiListBean.MingShiDataBean) playLists.get(0).getChildMSItems().get(state)).getVideoName();
        activity30.setTitleContent(videoName);
        selectedIndex=state;
        playListAdapter.notifyDataSetChanged();
    }

    @Override
    public void selectLunWenItem(int videoId,int state){
        if(vipLevel==0){
            if(state==0){
                activity30.resetFeedback();
                Map<String, Object> map=new HashMap<>();
                map.put("id",videoId+"");
                requestDataWithParams(lunWenRequestCode,map);
                ((VideoMissProblemMenuBean.VideoInfo) playLists.get(0).getChildLWItems().get(selectedIndex)).setState(0);
                ((VideoMissProblemMenuBean.VideoInfo) playLists.get(0).getChildLWItems().get(state)).setState(1);
                String videoName=((VideoMissProblemMenuBean.VideoInfo) playLists.get(0).getChildLWItems().get(state)).getName();
                activity30.setTitleContent(videoName);
                selectedIndex=state;
                playListAdapter.notifyDataSetChanged();
            }else{
                showDialog();
            }
        }else{
            activity30.resetFeedback();
            Map<String, Object> map=new HashMap<>();
            map.put("id",videoId+"");
            requestDataWithParams(lunWenRequestCode,map);
            ((VideoMissProblemMenuBean.VideoInfo) playLists.get(0).getChildLWItems().get(selectedIndex)).setState(0);
            ((VideoMissProblemMenuBean.VideoInfo) playLists.get(0).getChildLWItems().get(state)).setState(1);
            String videoName=((VideoMissProblemMenuBean.VideoInfo) playLists.get(0).getChildLWItems().get(state)).getName();
            activity30.setTitleContent(videoName);
            selectedIndex=state;
            playListAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void selectGaoPinItem(String videoName,int videoId,int state){
        activity30.resetFeedback();
        Map<String, Object> map=new HashMap<>();
        map.put("id",videoId+"");
        map.put("videoName",videoName);
        requestDataWithParams(gaoPinRequestCode,map);
        ((VideoGaoPinMenus.Menus) playLists.get(0).getChildGPItems().get(selectedIndex)).setState(0);
        ((VideoGaoPinMenus.Menus) playLists.get(0).getChildGPItems().get(state)).setState(1);
        videoName=((VideoGaoPinMenus.Menus) playLists.get(0).getChildGPItems().get(state)).getVideoName();
        activity30.setTitleContent(videoName);
        selectedIndex=state;
        playListAdapter.notifyDataSetChanged();
    }
    @Override
    public void showDialog() {
        String content=FunctionPointUtil.getInstance(activity30).joinVerNames("PaperVideo");
        String titleIcon=FunctionPointUtil.getInstance(activity30).getAppVersionName();
        DialogManager.getInstance().showBuyDialog(activity30,titleIcon,content);

    }
    

}
