/*
 * Drives the trial-listening screen: fetches the free video list, plays its first lesson, switches
 * lessons when the user picks another item, and loads a teacher list on demand. initAdapter starts
 * the chain by requesting TYPE_FREE and attaching the expandable adapter over playList. The
 * free-list response refills playList, selects group 0 child 0 and requests TYPE_PLAY_INFO. That
 * response passes the video id and play auth to the activity. groupIndex and childIndex hold the
 * current selection, and each item's state (1 selected, 0 not) tells the adapter what to
 * highlight. loadTeachers separately requests TYPE_TEACHER and swaps between the teacher list and
 * an empty view.
 */
package com.allelia.yuekao.mvp.presenter;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.alivideo.interfaces.VideoListContract;
import com.allelia.yuekao.entity.VideoPlayListBean;
import com.allelia.yuekao.entity.VideoPlayerBean;
import com.allelia.yuekao.entity.VideoSpeekDetailsInfo;
import com.allelia.yuekao.entity.VideoTeacherBean;
import com.allelia.yuekao.mvp.contract.VideoPlayerContract;
import com.allelia.yuekao.mvp.model.PlayerModel;
import com.allelia.yuekao.mvp.ui.activity.VideoPlayerActivity;
import com.allelia.yuekao.mvp.ui.adapter.list.TeacherListAdapter;
import com.allelia.yuekao.mvp.ui.adapter.list.VideoExpandAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListenVideoPresenter extends BaseHttpPresenter implements VideoListContract.KnowledgeSelectListener, VideoPlayerContract.PlayerStatsView {
    private ExpandableListView expandableList;
    private ListView teacherList;
    private RelativeLayout emptyView;
    private List<VideoPlayListBean> playList;
    private TeacherListAdapter teacherAdapter;
    private PlayerModel model;
    private TextView contentText;
    private VideoExpandAdapter groupAdapter;
    private VideoPlayerActivity activity;
    private int pageNum;
    private int childIndex;
    private int groupIndex;
    private int selectedIndex = 0;

    public ListenVideoPresenter(VideoPlayerActivity activity) {
        super(activity);
        this.activity = activity;
        expandableList = activity.getSelectedIndex();
        contentText = activity.getDetailsText();
        teacherList = activity.getRecyclerView();
        teacherList.setDividerHeight(0);
        emptyView = activity.getChildList();
        // A null group indicator removes the default expand/collapse arrow from group rows.
        expandableList.setGroupIndicator(null);
        model = new PlayerModel(activity);
        // The adapter built in initAdapter wraps this same list instance, so onSuccess clears and
        // refills it in place instead of replacing it.
        playList = new ArrayList<>();
        activity.setTitleContent("试听");
    }

    /**
     * Request codes shared by doInBackground and onSuccess; they must stay distinct from one
     * another.
     */
    private final int TYPE_FREE = 0x01;
    private final int TYPE_PLAY_INFO = 0x0a;
    private final int TYPE_TEACHER = 0x0b;
    private String currentKnowledgeTitle;

    @Override
    public Object doInBackground(int requestType, Map<String, Object> params) throws Exception {
        if (requestType == TYPE_FREE) {
            return httpUtils.getFreeVideoInfo(model.getUserLoginInfo().getGuid(), model.getUserLoginInfo().getAppID());
        } else if (requestType == TYPE_PLAY_INFO) {
            // knowledgeID travels as a String (callers build it as "" + id) and is parsed back
            // here; a non-numeric value throws NumberFormatException.
            int knowledgeId = Integer.parseInt((String) params.get("knowledgeID"));
            return httpUtils.getVideoPlayInfo(model.getUserLoginInfo().getGuid(), knowledgeId, model.getUserLoginInfo().getAppID());
        } else if (requestType == TYPE_TEACHER) {
            return httpUtils.getSpeakTeacherInfo(model.getUserLoginInfo().getGuid(), model.getUserLoginInfo().getAppID());
        }
        return super.doInBackground(requestType, params);
    }

    @Override
    public void onSuccess(int requestType, Object result, Map<String, Object> params) throws Exception {
        if (requestType == TYPE_FREE) {
            // The raw response goes to the model, and the play list is read back from it.
            model.saveTeacherId((String) result);
            List<VideoPlayListBean> plays = model.getPlayList();
            // A null or empty list changes nothing: the selection, the list and the video all stay
            // as they were.
            if (plays != null && plays.size() > 0) {
                childIndex = 0;
                groupIndex = 0;
                playList.clear();
                playList.addAll(plays);
                expandableList.expandGroup(0);
                Map<String, Object> params2 = new HashMap<>();
                // The first request needs group 0 to have at least one child; its knowledgeID is
                // sent to fetch the play info.
                params2.put("knowledgeID", "" + ((VideoSpeekDetailsInfo.KnowledgeBeanData) playList.get(0).getChildFreeItems().get(0)).getKnowledgeID());
                requestDataWithParams(TYPE_PLAY_INFO, params2);
                ((VideoSpeekDetailsInfo.KnowledgeBeanData) playList.get(groupIndex).getChildFreeItems().get(childIndex)).setState(1);
                // Redraws the adapter so the state set on the first child appears as selected;
                // this needs groupAdapter to exist already from initAdapter.
                groupAdapter.notifyDataSetChanged();
                showContent(((VideoSpeekDetailsInfo.KnowledgeBeanData) playList.get(groupIndex).getChildFreeItems().get(childIndex)).getKnowledgeText());
            }
        } else if (requestType == TYPE_PLAY_INFO) {
            model.saveCourseId((String) result);
            VideoPlayerBean play = model.getCurrentVideo();
            // A null current video means nothing is passed to the activity and playback does not
            // change.
            if (play != null)
                activity.onFeedbackSent(play.getData().getVideoMeta().getVideoId(), play.getData().getPlayAuth());
        } else if (requestType == TYPE_TEACHER) {
            // Teacher data is read back from the model after the raw response is stored.
            model.saveChapter((String) result);
            showTeachers(model.getTeacherList());
        }
    }

    @Override
    public void initAdapter(String knowledgeID, String token, String vid) {
        // The request is issued before the adapter exists; the adapter first wraps an empty
        // playList, which the TYPE_FREE response fills.
        requestDataWithParams(TYPE_FREE, new HashMap<>());
        groupAdapter = new VideoExpandAdapter(this, activity, playList, selectedIndex,0,0);
        expandableList.setAdapter(groupAdapter);
    }

    @Override
    public void onError(String content, String errorReason) {

    }

    @Override
    public void onComplete(String token, String vid, String fileTitle) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void loadTeachers() {
        requestDataWithParams(TYPE_TEACHER, new HashMap<>());
    }

    private void showTeachers(List<VideoTeacherBean.DataBean.TeacherItem> teacherList) {
        // Both visibilities are set on every call, so exactly one of the teacher list and the
        // empty view is shown.
        if (teacherList != null && teacherList.size() > 0) {
            this.teacherList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // A new adapter is built for each load rather than updating the old one.
            teacherAdapter = new TeacherListAdapter(teacherList, activity, R.layout.list_item_teacher_layout);
            this.teacherList.setAdapter(teacherAdapter);
        } else {
            this.teacherList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void showContent(String content) {
        String html = "<pre>" + content + "</pre>";
        // The knowledge text is parsed as HTML inside a pre element, so markup in it is rendered
        // rather than shown as literal tags.
        Spanned spanned = Html.fromHtml(html);
        contentText.setText(spanned);
    }


    @Override
    public void onKnowledgeSelected(int group, int id, int child) {
        showContent(((VideoSpeekDetailsInfo.KnowledgeBeanData) playList.get(group).getChildFreeItems().get(child)).getKnowledgeText());
        Map<String, Object> params = new HashMap<>();
        params.put("knowledgeID", "" + id);
        requestDataWithParams(TYPE_PLAY_INFO, params);
        // Clear the previous selection first so re-selecting the same item keeps it selected
        ((VideoSpeekDetailsInfo.KnowledgeBeanData) playList.get(groupIndex).getChildFreeItems().get(childIndex)).setState(0);
        ((VideoSpeekDetailsInfo.KnowledgeBeanData) playList.get(group).getChildFreeItems().get(child)).setState(1);
        // The indices are updated only after the old item is cleared; updating them first would
        // leave the old item marked as selected.
        childIndex = child;
        groupIndex = group;
        groupAdapter.notifyDataSetChanged();
    }
}
