/*
 * Drives the video player screen's playlist and playback requests. onPlayListLoaded decodes a JSON
 * payload into a single playlist group for one column type, marks the current entry and binds it
 * to the activity's ExpandableListView. Taps, playNextVideo and requestPlayVideo turn a list entry
 * into string params and a request code for requestDataWithParams. doInBackground maps that code
 * to an httpUtils call, and onSuccess stores the response in PlayerModel and passes the video id
 * and play auth to the activity. onPlayListLoaded must run first, because the tap, next and
 * feedback paths read playLists.get(0), currentPosition and mAdapter.
 */
package com.allelia.yuekao.mvp.presenter;

import android.widget.ExpandableListView;

import com.allelia.yuekao.entity.VideoErrorListBean;
import com.allelia.yuekao.entity.VideoPlayListBean;
import com.allelia.yuekao.entity.VideoPlayerBean;
import com.allelia.yuekao.entity.VideoRealexamListBean;
import com.allelia.yuekao.entity.VideoSprintListBean;
import com.allelia.yuekao.entity.VideoZDALListBean;
import com.allelia.yuekao.mvp.model.PlayerModel;
import com.allelia.yuekao.mvp.ui.activity.VideoPlayerActivity;
import com.allelia.yuekao.mvp.ui.adapter.list.VideoPlayListAdapter;
import com.allelia.yuekao.mvp.ui.views.DialogManager;
import com.allelia.yuekao.util.FunctionPointUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both the list-callback listener that the adapter and activity call into and the
 * player-stats view contract. All request handling is inherited from BaseHttpPresenter through the
 * doInBackground and onSuccess overrides.
 */
public class VideoPlayerPresenter2 extends BaseHttpPresenter
    implements com.allelia.yuekao.alivideo.interfaces.VideoListCallbacks.OnVideoListListener,
    com.allelia.yuekao.mvp.contract.VideoPlayerContract.PlayerStatsView {

    /**
     * The request codes are assigned in the constructor. The ones this class sends are
     * REQUEST_ZHENTI_PLAY (20), REQUEST_ERROR_PLAY (30), REQUEST_ZDAL_PLAY (40), REQUEST_CCB_PLAY
     * (90) and REQUEST_FEEDBACK (92), and the literal cases in doInBackground and onSuccess must
     * stay equal to them.
     */
    private final int REQUEST_TYPE_2;
    private final int REQUEST_ZHENTI_PLAY;
    private final int REQUEST_TYPE_3;
    private final int REQUEST_ERROR_PLAY;
    private final int REQUEST_TYPE_4;
    private final int REQUEST_ZDAL_PLAY;
    private final int REQUEST_TYPE_5;
    private final int REQUEST_TYPE_6;
    private final int REQUEST_TYPE_7;
    private final int REQUEST_TYPE_8;
    private final int REQUEST_TYPE_9;
    private final int REQUEST_TYPE_22;
    private final int REQUEST_TYPE_32;
    private final int REQUEST_TYPE_42;
    private final int REQUEST_CCB_PLAY;
    private final int REQUEST_FEEDBACK;

    private PlayerModel dataModel;
    /**
     * Only index 0 is ever read. It is the one group built by onPlayListLoaded, and each call to
     * that method appends another group while every reader keeps using the first.
     */
    private List<VideoPlayListBean> playLists;
    private ExpandableListView mExpandableListView;
    private VideoPlayListAdapter mAdapter;
    /**
     * Index of the highlighted entry within the active column's child list. It starts from the
     * payload's "position_video" and is replaced after every successful item switch. The feedback
     * request also reads it to find the video being reported.
     */
    private int currentPosition;
    private VideoPlayerActivity mActivity;
    /**
     * The three counts come from the payload's "vip" value for their column. When a count is 0,
     * the matching click handler checks each entry's own free flag before playing it. Any other
     * value lets every entry play.
     */
    private int realExamCount = 0;
    private int errorExamCount = 0;
    private int zdalCount = 0;
    /**
     * Column type string ("SprintOldExam", "SpeakError", "zdaljjk" or "jmdc"). playNextVideo uses
     * it to choose which child list to advance through.
     */
    private String currentType;
    private int playIndex;
    private String playTitle;

    public VideoPlayerPresenter2(VideoPlayerActivity activity) {
        super(activity);
        this.REQUEST_TYPE_2 = 2;
        this.REQUEST_TYPE_22 = 22;
        this.REQUEST_ZHENTI_PLAY = 20;
        this.REQUEST_TYPE_3 = 3;
        this.REQUEST_ERROR_PLAY = 30;
        this.REQUEST_TYPE_32 = 32;
        this.REQUEST_TYPE_4 = 4;
        this.REQUEST_ZDAL_PLAY = 40;
        this.REQUEST_TYPE_42 = 42;
        this.REQUEST_TYPE_5 = 5;
        this.REQUEST_TYPE_6 = 6;
        this.REQUEST_TYPE_7 = 7;
        this.REQUEST_TYPE_8 = 8;
        this.REQUEST_TYPE_9 = 9;
        this.REQUEST_CCB_PLAY = 90;
        this.REQUEST_FEEDBACK = 92;

        mActivity = activity;
        // The activity's getSelectedIndex supplies the list view. Passing null to
        // setGroupIndicator removes the default expand and collapse arrow of the single group.
        mExpandableListView = activity.getSelectedIndex();
        mExpandableListView.setGroupIndicator(null);
        dataModel = new PlayerModel(activity);
        playLists = new ArrayList<>();
    }

    /**
     * Runs the network call for each request code and returns the raw httpUtils result, which
     * onSuccess receives as result. Codes not handled here fall through to the base class. The ids
     * arrive as strings because the click handlers build them with + "", so they are parsed back
     * to int here. A non-numeric or missing value makes Integer.valueOf throw, which fails the
     * request.
     */
    @Override public Object doInBackground(int requestType, Map<String, Object> params)
        throws Exception {
        int appID;
        switch (requestType) {
            case 20:
                String columnInfo = (String) params.get("AllTestID");
                appID = Integer.valueOf(columnInfo);
                int childTableID = Integer.valueOf((String) params.get("ChildTableID"));
                String videoName = (String) params.get("videoName");
                // Session guid and app id come from the stored login info, followed by the entry's
                // AllTestID, ChildTableID and video name.
                return httpUtils.getZhenTiPlayVideoInfo(dataModel.getUserLoginInfo().getGuid(),
                    dataModel.getUserLoginInfo().getAppID(), appID, childTableID, videoName);
            case 40:
                videoName = (String) params.get("videoName");
                appID = Integer.valueOf((String) params.get("id"));
                // Only the entry id and name come from the params. The guid, app id and user id
                // are read from the login info.
                return httpUtils.getZDALPlayVideoInfo(dataModel.getUserLoginInfo().getGuid(),
                    dataModel.getUserLoginInfo().getAppID(), appID, 1,
                    dataModel.getUserLoginInfo().getUserID(), videoName);
            case 30:
                appID = Integer.valueOf((String) params.get("AllTestID"));
                int childID = Integer.valueOf((String) params.get("ChildTableID"));
                videoName = (String) params.get("videoName");
                return httpUtils.getErrorPlayVideoInfo(dataModel.getUserLoginInfo().getGuid(),
                    dataModel.getUserLoginInfo().getAppID(), appID, childID, videoName);
            case 90:
                videoName = (String) params.get("videoName");
                return httpUtils.getCCBPlayVideoInfo(dataModel.getUserLoginInfo().getGuid(),
                    dataModel.getUserLoginInfo().getAppID(), videoName);

            case 92:
                // The feedback code takes no video from params. It reads the "jmdc" entry at
                // currentPosition, so it needs that column's list to be loaded, and it reports
                // that entry's name together with the group name.
                VideoSprintListBean.DataBean.ResultItemBean item =
                    playLists.get(0).getChildCCBItems().get(currentPosition);
                String type = (String) params.get("errortype");
                String content = (String) params.get("fbcontent");
                return httpUtils.setUseranKuiLW(dataModel.getGuid2(), dataModel.getAppId() + "", 1,
                    type, content, 4, item.getVideoName(), playLists.get(0).getName(), "");
        }
        return super.doInBackground(requestType, params);
    }

    @Override public void onSuccess(int requestType, Object result, Map<String, Object> params)
        throws Exception {
        // A null result is dropped silently, so the activity is not told and playback does not
        // change.
        if (result == null) return;
        // Codes 20, 30 and 40 share the same handling. The response string is saved as the course
        // data, getCurrentVideo is read back, and its video id and play auth are sent to the
        // activity when present.
        if (requestType != 20) {
            switch (requestType) {
                case 40:
                    dataModel.saveCourseId((String) result);
                    VideoPlayerBean video = dataModel.getCurrentVideo();
                    if (video != null) {
                        mActivity.onFeedbackSent(video.getData().getVideoMeta().getVideoId(),
                            video.getData().getPlayAuth());
                    }
                    break;
                case 30:
                    dataModel.saveCourseId((String) result);
                    video = dataModel.getCurrentVideo();
                    if (video != null) {
                        mActivity.onFeedbackSent(video.getData().getVideoMeta().getVideoId(),
                            video.getData().getPlayAuth());
                    }
                    break;
                case 90:
                    // The code 90 response is stored through saveSection and read back with
                    // getAliVideo, whose meta and play auth sit directly on that bean rather than
                    // under getData().
                    dataModel.saveSection((String) result);
                    VideoPlayerBean.AliVideoBean aliVideoBean = dataModel.getAliVideo();
                    if (aliVideoBean != null) {
                        mActivity.onFeedbackSent(aliVideoBean.getVideoMeta().getVideoId(),
                            aliVideoBean.getPlayAuth());
                    }
                    break;
                case 92:
                    // For feedback the response string is passed to isFavorite, and a toast is
                    // shown only when that returns true.
                    if (dataModel.isFavorite((String) result)) {
                        mActivity.showToast("感谢您的反馈，我们会尽快\n核实并给您答复");
                    }
                    break;
            }
        } else {
            dataModel.saveCourseId((String) result);
            VideoPlayerBean video = dataModel.getCurrentVideo();
            if (video != null) {
                mActivity.onFeedbackSent(video.getData().getVideoMeta().getVideoId(),
                    video.getData().getPlayAuth());
            }
        }
    }

    @Override public void onFailure(int requestType, int id, Object errorObj) {

    }

    /**
     * playPosition is a JSON object with "position_video" (start index), "item" (the child list as
     * a JSON string) and "vip" (the column's count). Each known column type decodes "item" into
     * its own bean list, adds the group, sets state 1 on the starting entry and puts that entry's
     * name in the title.
     */
    @Override
    public void onPlayListLoaded(String videoName, String playPosition, String columnType) {
        currentType = columnType;
        // Gson decodes untyped JSON numbers into Double, so the position is cast to double and
        // truncated. For example, 3.0 becomes currentPosition 3.
        Map<String, Object> item = dataModel.gson.fromJson(playPosition, Map.class);
        currentPosition = Double.valueOf((double) item.get("position_video")).intValue();
        String videoList = (String) item.get("item");
        VideoPlayListBean playListBean = new VideoPlayListBean(videoName);
        playListBean.setParentID(1);
        playListBean.setName(videoName);
        String vip = (String) item.get("vip");
        // The style value tells the adapter which child list to render: 1 for real exam, 2 for
        // error, 3 for zdal and 4 for jmdc. An unknown column type leaves it 0 and adds no group.
        int style = 0;
        switch (columnType) {
            case "SprintOldExam":
                // Integer.parseInt throws if "vip" is absent or not an integer. Only the "jmdc"
                // branch does not read it.
                realExamCount = Integer.parseInt(vip);
                // A TypeToken subclass keeps the element type, which erasure would otherwise lose,
                // so Gson builds bean objects instead of maps.
                playListBean.setChildRealItems(dataModel.gson.fromJson(videoList,
                    new TypeToken<ArrayList<VideoRealexamListBean.Dataean.StyleItemsBean>>() {
                    }.getType()));
                playLists.add(playListBean);
                // The starting index must be inside the decoded list. Otherwise get throws before
                // the title or adapter are set.
                playLists.get(0)
                    .getChildRealItems()
                    .get(currentPosition)
                    .setState(1);
                style = 1;
                playListBean = playLists.get(0);
                String title = playListBean.getChildRealItems().get(currentPosition).getVideoName();
                mActivity.setTitleContent(title);
                break;
            case "SpeakError":
                errorExamCount = Integer.parseInt(vip);
                playListBean.setChildErrorItems(dataModel.gson.fromJson(videoList,
                    new TypeToken<ArrayList<VideoErrorListBean.Dataean.TestBean.StyleItemsBean>>() {
                    }.getType()));
                playLists.add(playListBean);
                playLists.get(0)
                    .getChildErrorItems()
                    .get(currentPosition)
                    .setState(1);
                style = 2;
                playListBean = playLists.get(0);
                title = playListBean.getChildErrorItems().get(currentPosition).getVideoName();
                mActivity.setTitleContent(title);
                break;
            case "zdaljjk":
                zdalCount = Integer.parseInt(vip);
                playListBean.setChildZDALItems(dataModel.gson.fromJson(videoList,
                    new TypeToken<ArrayList<VideoZDALListBean.DataItem>>() {
                    }.getType()));
                playLists.add(playListBean);
                playLists.get(0)
                    .getChildZDALItems()
                    .get(currentPosition)
                    .setState(1);
                style = 3;
                playListBean = playLists.get(0);
                title = playListBean.getChildZDALItems().get(currentPosition).getVideoName();
                mActivity.setTitleContent(title);
                break;
            case "jmdc":
                playListBean.setChildCCBItems(dataModel.gson.fromJson(videoList,
                    new TypeToken<ArrayList<VideoSprintListBean.DataBean.ResultItemBean>>() {
                    }.getType()));
                playLists.add(playListBean);
                playLists.get(0)
                    .getChildCCBItems()
                    .get(currentPosition)
                    .setState(1);
                style = 4;
                playListBean = playLists.get(0);
                title = playListBean.getChildCCBItems().get(currentPosition).getVideoName();
                mActivity.setTitleContent(title);
                break;
        }

        // The adapter is given this presenter, the shared playLists and the counts, so it works on
        // the same bean objects whose state fields the click handlers change. notifyDataSetChanged
        // is then enough to move the highlight.
        mAdapter =
            new VideoPlayListAdapter(this, mActivity, playLists, 0, style,
                0, realExamCount,
                errorExamCount, zdalCount);
        mExpandableListView.setAdapter(mAdapter);
        // The only group is opened straight away so its entries are visible without a tap.
        mExpandableListView.expandGroup(0);
    }

    @Override
    public void requestPlayVideo(String type, String item) {
        currentType = type;
        Map<String, Object> params = new HashMap<>();
        switch (type) {
            case "SprintOldExam":
                VideoRealexamListBean.Dataean.StyleItemsBean data =
                    dataModel.gson.fromJson(item, VideoRealexamListBean.Dataean.StyleItemsBean.class);
                params.put("AllTestID", data.getAllTestID() + "");
                params.put("ChildTableID", data.getChildTableID() + "");
                params.put("videoName", data.getVideoName());
                requestDataWithParams(REQUEST_ZHENTI_PLAY, params);
                break;
            case "SpeakError":
                VideoErrorListBean.Dataean.TestBean.StyleItemsBean errorBean =
                    dataModel.gson.fromJson(item,
                        VideoErrorListBean.Dataean.TestBean.StyleItemsBean.class);
                params.put("AllTestID", errorBean.getAllTestID() + "");
                params.put("ChildTableID", errorBean.getChildTableID() + "");
                params.put("videoName", errorBean.getVideoName());
                requestDataWithParams(REQUEST_ERROR_PLAY, params);
                break;
            case "zdaljjk":
                VideoZDALListBean.DataItem zdalBean = dataModel.gson.fromJson(item, VideoZDALListBean.DataItem.class);
                params.put("id", zdalBean.getId() + "");
                params.put("videoName", zdalBean.getVideoName());
                requestDataWithParams(REQUEST_ZDAL_PLAY, params);
                break;
            case "jmdc":
                VideoSprintListBean.DataBean.ResultItemBean ccbBean = dataModel.gson.fromJson(item,
                    VideoSprintListBean.DataBean.ResultItemBean.class);
                params.put("videoName", ccbBean.getVideoName());
                requestDataWithParams(REQUEST_CCB_PLAY, params);
                break;
        }
    }

    @Override public void onDestroy() {

    }

    /**
     * Moves to the entry after currentPosition by calling the column's click handler, so the
     * free-flag check and the highlight update run as they do for a tap. currentType is always set
     * when playLists is non-empty, because onPlayListLoaded sets it before adding the group.
     */
    @Override public void playNextVideo() {
        if (playLists != null && !playLists.isEmpty()) {
            VideoPlayListBean playListBean = playLists.get(0);
            switch (currentType) {
                case "SprintOldExam":
                    if (playLists.get(0).getChildRealItems() != null) {
                        // The check stops at the last entry. With 5 entries and currentPosition 4,
                        // 4 < 4 is false, so nothing plays.
                        if (currentPosition < playLists.get(0).getChildRealItems().size() - 1) {
                            VideoRealexamListBean.Dataean.StyleItemsBean bean =
                                playListBean.getChildRealItems().get(currentPosition + 1);
                            onRealExamItemClick(bean.getAllTestID(), bean.getChildTableID(),
                                bean.getVideoName(), currentPosition + 1, bean.getIsFree());
                        }
                    }
                    break;
                case "SpeakError":
                    if (playLists.get(0).getChildErrorItems() != null) {
                        if (currentPosition < playLists.get(0).getChildErrorItems().size() - 1) {
                            VideoErrorListBean.Dataean.TestBean.StyleItemsBean bean =
                                playListBean.getChildErrorItems().get(currentPosition + 1);
                            onErrorItemClick(bean.getAllTestID(), bean.getChildTableID(),
                                bean.getVideoName(), currentPosition + 1, bean.getCanYouTry());
                        }
                    }
                    break;
                case "zdaljjk":
                    if (playLists.get(0).getChildZDALItems() != null) {
                        if (currentPosition < playLists.get(0).getChildZDALItems().size() - 1) {
                            VideoZDALListBean.DataItem bean =
                                playListBean.getChildZDALItems().get(currentPosition + 1);
                            // The zdal entry's getVideoType value is passed in the isFree slot of
                            // onZdalItemClick.
                            onZdalItemClick(bean.getVideoName(), bean.getId(), currentPosition + 1,
                                bean.getVideoType());
                        }
                    }
                    break;
                case "jmdc":
                    if (playLists.get(0).getChildCCBItems() != null) {
                        if (currentPosition < playLists.get(0).getChildCCBItems().size() - 1) {
                            VideoSprintListBean.DataBean.ResultItemBean bean =
                                playListBean.getChildCCBItems().get(currentPosition + 1);
                            onCcbItemClick(bean.getVideoName(), currentPosition + 1);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Only the "jmdc" column sends feedback. For any other column type the call is ignored. The
     * video being reported is not passed in but read from currentPosition in doInBackground.
     */
    @Override public void submitFeedback(String type, String content, String columnType) {
        Map<String, Object> params = new HashMap<>();
        params.put("errortype", type);
        params.put("fbcontent", content);
        switch (columnType) {
            case "jmdc":
                requestDataWithParams(REQUEST_FEEDBACK, params);
                break;
        }
    }

    /**
     * With errorExamCount at 0, an entry whose canYouTry is 0 opens the purchase dialog, and the
     * request, highlight and title are left unchanged. Otherwise the request is sent and the
     * highlight moves.
     */
    @Override public void onErrorItemClick(int allTestId, int childTableID, String name,
        int position, int canYouTry) {
        if (errorExamCount == 0) {
            if (canYouTry == 0) {
                showShareDialog("SpeakError");
            } else {
                Map<String, Object> params = new HashMap<>();
                params.put("AllTestID", allTestId + "");
                params.put("ChildTableID", childTableID + "");
                params.put("videoName", name);
                requestDataWithParams(REQUEST_ERROR_PLAY, params);

                // The old entry is cleared before the new one is marked, so tapping the playing
                // entry keeps its mark. currentPosition is updated only afterwards, because the
                // clearing step needs the old index.
                playLists.get(0)
                    .getChildErrorItems()
                    .get(currentPosition)
                    .setState(0);
                playLists.get(0)
                    .getChildErrorItems()
                    .get(position)
                    .setState(1);
                String title = playLists.get(0).getChildErrorItems().get(position).getVideoName();
                mActivity.setTitleContent(title);
                currentPosition = position;
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // A non-zero count skips the canYouTry check and runs the same request and highlight
            // steps. For example, with currentPosition 2 and position 5, entry 2 gets state 0,
            // entry 5 gets state 1, the title becomes entry 5's name and currentPosition becomes
            // 5.
            Map<String, Object> params = new HashMap<>();
            params.put("AllTestID", allTestId + "");
            params.put("ChildTableID", childTableID + "");
            params.put("videoName", name);
            requestDataWithParams(REQUEST_ERROR_PLAY, params);

            playLists.get(0)
                .getChildErrorItems()
                .get(currentPosition)
                .setState(0);
            playLists.get(0)
                .getChildErrorItems()
                .get(position)
                .setState(1);
            String title = playLists.get(0).getChildErrorItems().get(position).getVideoName();
            mActivity.setTitleContent(title);
            currentPosition = position;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same flow as onErrorItemClick for the real exam list, with realExamCount and the entry's
     * isFree deciding whether the purchase dialog is shown.
     */
    @Override public void onRealExamItemClick(int allTestId, int childTableID, String name,
        int position, int isFree) {
        if (realExamCount == 0) {
            if (isFree == 0) {
                showShareDialog("SprintOldExam");
            } else {
                Map<String, Object> params = new HashMap<>();
                params.put("AllTestID", allTestId + "");
                params.put("ChildTableID", childTableID + "");
                params.put("videoName", name);
                requestDataWithParams(REQUEST_ZHENTI_PLAY, params);

                // Clearing at the old currentPosition before marking the new position keeps
                // exactly one entry at state 1, even when the tapped entry is the one already
                // playing.
                playLists.get(0)
                    .getChildRealItems()
                    .get(currentPosition)
                    .setState(0);
                playLists.get(0)
                    .getChildRealItems()
                    .get(position)
                    .setState(1);
                String title = playLists.get(0).getChildRealItems().get(position).getVideoName();
                mActivity.setTitleContent(title);
                currentPosition = position;
                mAdapter.notifyDataSetChanged();
            }
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("AllTestID", allTestId + "");
            params.put("ChildTableID", childTableID + "");
            params.put("videoName", name);
            requestDataWithParams(REQUEST_ZHENTI_PLAY, params);

            playLists.get(0)
                .getChildRealItems()
                .get(currentPosition)
                .setState(0);
            playLists.get(0)
                .getChildRealItems()
                .get(position)
                .setState(1);
            String title = playLists.get(0).getChildRealItems().get(position).getVideoName();
            mActivity.setTitleContent(title);
            currentPosition = position;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same flow for the zdal list. Its request carries only the entry id and name, and zdalCount
     * with isFree decides whether the dialog is shown.
     */
    @Override public void onZdalItemClick(String name, int id, int position, int isFree) {
        if (zdalCount == 0) {
            if (isFree == 0) {
                showShareDialog("zdaljjk");
            } else {
                Map<String, Object> params = new HashMap<>();
                params.put("id", id + "");
                params.put("videoName", name);
                requestDataWithParams(REQUEST_ZDAL_PLAY, params);

                playLists.get(0)
                    .getChildZDALItems()
                    .get(currentPosition)
                    .setState(0);
                playLists.get(0)
                    .getChildZDALItems()
                    .get(position)
                    .setState(1);
                String title = playLists.get(0).getChildZDALItems().get(position).getVideoName();
                mActivity.setTitleContent(title);
                currentPosition = position;
                mAdapter.notifyDataSetChanged();
            }
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("id", id + "");
            params.put("videoName", name);
            requestDataWithParams(REQUEST_ZDAL_PLAY, params);

            playLists.get(0)
                .getChildZDALItems()
                .get(currentPosition)
                .setState(0);
            playLists.get(0)
                .getChildZDALItems()
                .get(position)
                .setState(1);
            String title = playLists.get(0).getChildZDALItems().get(position).getVideoName();
            mActivity.setTitleContent(title);
            currentPosition = position;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * "jmdc" entries have no count or free-flag check, so every tap requests the video. The
     * activity's feedback state is reset first so it applies to the newly selected entry.
     */
    @Override public void onCcbItemClick(String videoName, int position) {
        mActivity.resetFeedback();
        Map<String, Object> params = new HashMap<>();
        params.put("videoName", videoName);
        requestDataWithParams(REQUEST_CCB_PLAY, params);

        // The clear, mark and index update follow the same order as the other handlers, because
        // the old index is needed before currentPosition is overwritten.
        playLists.get(0)
            .getChildCCBItems()
            .get(currentPosition)
            .setState(0);
        playLists.get(0)
            .getChildCCBItems()
            .get(position)
            .setState(1);
        String title = playLists.get(0).getChildCCBItems().get(position).getVideoName();
        mActivity.setTitleContent(title);
        currentPosition = position;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the dialog's text from FunctionPointUtil's joined names for the column type and the
     * app version name, then shows DialogManager's buy dialog on the activity.
     */
    @Override public void showShareDialog(String columnType) {
        String name = FunctionPointUtil.getInstance(mActivity).joinVerNames(columnType);
        String versionName = FunctionPointUtil.getInstance(mActivity).getAppVersionName();
        DialogManager.getInstance().showBuyDialog(mActivity, versionName, name);
    }
}
