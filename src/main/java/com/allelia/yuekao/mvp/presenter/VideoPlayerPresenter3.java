/*
 * Runs the video player screen. It loads a playlist for a material chapter, tracks which knowledge
 * item in group 0 is selected, fetches play info for that item and passes the video id and play
 * auth to the activity. It also loads a teacher list and submits feedback about the selected item.
 * onVideoInfoLoaded must come first: it sets parentId, selectedIndex and isFree, creates
 * kaoDianAdapter over playList and queues LOAD_MATERIAL, whose onSuccess depends on all of these.
 * Every request goes through requestDataWithParams, then doInBackground(requestId, params), which
 * makes the AuthApi call, then onSuccess, which stores the result in PlayerModel and updates the
 * views. A selection sets state 1 on the chosen child and state 0 on the one selected before.
 */
package com.allelia.yuekao.mvp.presenter;

import android.text.Html;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.alivideo.interfaces.listener.KnowledgeSelectListener;
import com.allelia.yuekao.entity.VideoPlayListBean;
import com.allelia.yuekao.entity.VideoPlayListKaoDian;
import com.allelia.yuekao.entity.VideoPlayerBean;
import com.allelia.yuekao.entity.VideoTeacherBean;
import com.allelia.yuekao.mvp.contract.VideoPlayerContract;
import com.allelia.yuekao.mvp.model.PlayerModel;
import com.allelia.yuekao.mvp.ui.activity.VideoPlayerActivity;
import com.allelia.yuekao.mvp.ui.adapter.list.TeacherListAdapter;
import com.allelia.yuekao.mvp.ui.adapter.list.VideoExpandAdapter;
import com.allelia.yuekao.mvp.ui.views.DialogManager;
import com.allelia.yuekao.util.FunctionPointUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoPlayerPresenter3 extends BaseHttpPresenter implements KnowledgeSelectListener, VideoPlayerContract.PlayerStatsView {
    /**
     * onSuccess and doInBackground route on these distinct request ids.
     */
    private final int LOAD_MATERIAL = 1;
    private final int PLAY_KNOWLEDGE = 10;
    private final int LOAD_TEACHERS = 11;
    private final int SUBMIT_FEEDBACK = 12;
    private ExpandableListView expandableListView;
    private ListView teacherList;
    private VideoExpandAdapter kaoDianAdapter;
    private TeacherListAdapter teacherAdapter;
    private RelativeLayout emptyView;
    private String parentName;
    private String parentId;
    private int selectedIndex;
    private PlayerModel dataModel;
    private List<VideoPlayListBean> playList;
    private TextView summaryView;
    private int isFree = 0;// 0 收费  1 免费试听
    private VideoPlayerActivity activity;
    /**
     * Assigned in doInBackground for LOAD_MATERIAL and read back in onSuccess to build the
     * playlist.
     */
    private int materialCptId;

    public VideoPlayerPresenter3(VideoPlayerActivity activity) {
        super(activity);
        this.activity = activity;
        parentName = activity.getIntent().getStringExtra("parentName");
        expandableListView = activity.getSelectedIndex();
        summaryView = activity.getDetailsText();
        teacherList = activity.getRecyclerView();
        teacherList.setDividerHeight(0);
        emptyView = activity.getChildList();
        // Passing null removes the default group expand indicator.
        expandableListView.setGroupIndicator(null);
        dataModel = new PlayerModel(activity);
        playList = new ArrayList<>();
    }


    @Override
    public Object doInBackground(int requestId, Map<String, Object> params) throws Exception {
        switch (requestId) {
            case LOAD_MATERIAL:

                // Gson reads JSON numbers into a Map as Double, so a value such as 1024.0 becomes
                // 1024.
                materialCptId = ((Double) params.get("MaterialCptID")).intValue();
                return AuthApi.getSpeakPointVideoInfo(dataModel.getUserLoginInfo().getGuid(), materialCptId, dataModel.getUserLoginInfo().getAppEName());
            case PLAY_KNOWLEDGE:
                // Both onKnowledgeSelected and playKnowledge put the id as a String, which is
                // parsed here.
                int kdId = Integer.parseInt((String) params.get("knowledgeID"));
                return AuthApi.getVideoPlayInfo(dataModel.getUserLoginInfo().getGuid(), kdId, dataModel.getUserLoginInfo().getAppID());
            case LOAD_TEACHERS:
                return AuthApi.getSpeakTeacherInfo(dataModel.getUserLoginInfo().getGuid(), dataModel.getUserLoginInfo().getAppID());
            case SUBMIT_FEEDBACK:
                // The target item is looked up in group 0 at the selectedIndex captured by
                // submitFeedback, so it follows the selection current at submit time.
                List<VideoPlayListBean> snapshot = (List<VideoPlayListBean>) params.get("playList");
                int index = (Integer) params.get("selectedIndex");
                VideoPlayListKaoDian.KnowledgeItem item = snapshot.get(0).getChildKaoDianItems().get(index);
                String type = (String) params.get("errortype");
                String content = (String) params.get("fbcontent");
                return AuthApi.setUseranKuiKao(dataModel.getGuid2(), dataModel.getAppId() + "",
                        item.getBookID(), 1, item.getMaterialCptID(),
                        item.getKnowledgeID() + "", type, content, 1,
                        item.getSummary(), snapshot.get(0).getName(), snapshot.get(0).getParentName(),
                        "");
        }
        return super.doInBackground(requestId, params);
    }

    @Override
    public void onSuccess(int requestId, Object result) throws Exception {
        // A null result is ignored for every request id.
        if (result == null) return;
        switch (requestId) {
            case LOAD_MATERIAL:
                dataModel.saveVideoId((String) result);
                // Uses the parentId stored by onVideoInfoLoaded and the materialCptId captured in
                // doInBackground.
                List<VideoPlayListBean> data = dataModel.loadPlayList(parentId, parentName, materialCptId);
                if (data != null && data.size() > 0) {
                    // selectedIndex, first set from the intent's position, is replaced by the
                    // model's lookup over group 0's children. It then drives the highlight, the
                    // title and the summary.
                    selectedIndex = dataModel.findKnowledgeIndex(data.get(0).getChildKaoDianItems(), selectedIndex);
                    playList.clear();
                    playList.addAll(data);
                    expandableListView.expandGroup(0);
                    playList.get(0).getChildKaoDianItems().get(selectedIndex).setState(1);
                    String title = playList.get(0).getChildKaoDianItems().get(selectedIndex).getSummary();
                    activity.setTitleContent(title);
                    kaoDianAdapter.notifyDataSetChanged();
                    showSummary(playList.get(0).getChildKaoDianItems().get(selectedIndex));
                }
                break;
            case PLAY_KNOWLEDGE:
                dataModel.saveCourseId((String) result);
                // If the model has no current video, the activity is not called.
                VideoPlayerBean video = dataModel.getCurrentVideo();
                if (video != null)
                    activity.onFeedbackSent(video.getData().getVideoMeta().getVideoId(), video.getData().getPlayAuth());
                break;
            case LOAD_TEACHERS:
                dataModel.saveChapter((String) result);
                showTeachers(dataModel.getTeacherList());
                break;
            case SUBMIT_FEEDBACK:
                // The thank-you toast shows only when the model accepts the response; otherwise
                // nothing is shown.
                if (dataModel.isFavorite((String) result)) {
                    activity.showToast("感谢您的反馈，我们会尽快\n核实并给您答复");
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestId, int errorCode, Object errorResult) {
        super.onFailure(requestId, errorCode, errorResult);
    }

    private void showTeachers(List<VideoTeacherBean.DataBean.TeacherItem> items) {
        // A null or empty list hides the list and shows emptyView. Every successful load builds a
        // new adapter.
        if (items != null && items.size() > 0) {
            teacherList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            teacherAdapter = new TeacherListAdapter(items, activity, R.layout.list_item_teacher_layout);
            teacherList.setAdapter(teacherAdapter);
        } else {
            teacherList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void showSummary(VideoPlayListKaoDian.KnowledgeItem item) {
        // The knowledge text is wrapped in a pre element and rendered as HTML, so any markup in
        // the text is interpreted.
        String html = "<pre>" + item.getKnowledgeText() + "</pre>";
        summaryView.setText(Html.fromHtml(html));
    }


    @Override
    public void onKnowledgeSelected(int groupPosition, int knowledgeId, int childPosition) {
        // For a paid course only the first child (position 0) can be played; any other child opens
        // the purchase dialog. For a free course any child can be played.
        if (isFree == 0) {// 收费
            if (childPosition == 0) {
                showSummary(playList.get(0).getChildKaoDianItems().get(childPosition));
                Map<String, Object> map = new HashMap<>();
                map.put("knowledgeID", knowledgeId + "");
                // Play info is only requested here. The video is handed to the activity later, in
                // onSuccess for PLAY_KNOWLEDGE.
                requestDataWithParams(PLAY_KNOWLEDGE, map);
                // selectedIndex is moved only after both states are set, so the first setState
                // still reaches the previously selected item.
                playList.get(0).getChildKaoDianItems().get(selectedIndex).setState(0);
                playList.get(0).getChildKaoDianItems().get(childPosition).setState(1);
                String title = playList.get(0).getChildKaoDianItems().get(childPosition).getSummary();
                activity.setTitleContent(title);
                selectedIndex = childPosition;
                kaoDianAdapter.notifyDataSetChanged();
                activity.resetFeedback();
            } else {
                showTipDialog();
            }
        } else {// 免费
            activity.resetFeedback();
            showSummary(playList.get(0).getChildKaoDianItems().get(childPosition));
            Map<String, Object> map = new HashMap<>();
            map.put("knowledgeID", knowledgeId + "");
            requestDataWithParams(PLAY_KNOWLEDGE, map);
            playList.get(0).getChildKaoDianItems().get(selectedIndex).setState(0);
            playList.get(0).getChildKaoDianItems().get(childPosition).setState(1);
            String title = playList.get(0).getChildKaoDianItems().get(childPosition).getSummary();
            activity.setTitleContent(title);
            selectedIndex = childPosition;
            kaoDianAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void submitFeedback(String feedbackType, String content, String jsonArray) {
        Map<String, Object> map = new HashMap<>();
        map.put("errortype", feedbackType);
        map.put("fbcontent", content);
        // The list object is copied so that a later clear of playList does not empty the snapshot,
        // but the items inside are shared.
        map.put("playList", new ArrayList<>(playList));
        // Stored boxed and read back as Integer in doInBackground.
        map.put("selectedIndex", selectedIndex);
        requestDataWithParams(SUBMIT_FEEDBACK, map);
    }

    @Override
    public void loadTeachers() {
        requestDataWithParams(LOAD_TEACHERS, new HashMap<String, Object>());
    }

    /**
     * 显示功能未开通的提示框
     */
    @Override
    public void showTipDialog() {
        // Names the "SpeakPoint" function for the purchase dialog.
        String vnName = FunctionPointUtil.getInstance(activity).joinVerNames("SpeakPoint");
        DialogManager.getInstance().showBuyDialog(activity, dataModel.getAppVnName2(), vnName);
    }

    @Override
    public void playNext() {
        // Does nothing on the last child. For example, with 5 children and selectedIndex 4 no call
        // is made. The call passes through onKnowledgeSelected, so on a paid course moving from 0
        // to 1 opens the purchase dialog instead of playing.
        if (playList != null && !playList.isEmpty() && (playList.get(0).getChildKaoDianItems() != null)) {
            if (selectedIndex < (playList.get(0).getChildKaoDianItems().size() - 1))
                onKnowledgeSelected(playList.get(0).getParentID(), playList.get(0).getChildKaoDianItems().get(selectedIndex + 1).getKnowledgeID(), selectedIndex + 1);
        }
    }

    @Override
    public void playKnowledge(String parentId, String kaoDianId) {
        // Only requests play info; the selection, the states and the title are not changed.
        Map<String, Object> map = new HashMap<>();
        map.put("knowledgeID", kaoDianId);
        requestDataWithParams(PLAY_KNOWLEDGE, map);
    }

    @Override
    public void onVideoInfoLoaded(String parentId, String materialCptId, String selectedKaoDianId) {
        Map<String, Object> mapLoadMaterial = new HashMap<>();
        this.parentId = parentId;
        // The second argument is parsed as a JSON object. position_video arrives as a Double (for
        // example 2.0 becomes 2), and isFree must be a string such as "1" for Integer.valueOf.
        Map<String, Object> videoList = dataModel.gson.fromJson(materialCptId, Map.class);
        mapLoadMaterial.put("MaterialCptID", videoList.get("MaterialCptID"));
        int cptId = ((Double) videoList.get("MaterialCptID")).intValue();
        selectedIndex = (int) ((Double) videoList.get("position_video")).doubleValue();// 选中
        isFree = Integer.valueOf((String) videoList.get("isFree"));// 是否为免费课 1 免费 0 收费
        requestDataWithParams(LOAD_MATERIAL, mapLoadMaterial);
        // onSuccess for LOAD_MATERIAL refills playList and notifies kaoDianAdapter, so the adapter
        // must exist over this same list by the time that result is delivered.
        kaoDianAdapter = new VideoExpandAdapter(this, activity, playList, isFree, 1, cptId);
        expandableListView.setAdapter(kaoDianAdapter);
    }
}
