/*
 * Reuses PlayListAdapter's group and child rows for four more video list kinds, overriding only
 * where children come from, how a child's name and state are read, and where a tap goes. listType
 * picks one of each group's four child lists, while nameOf, stateOf and onChildClick branch on the
 * child's class and send taps to the OnVideoListListener instead of a PlaylistCallback.
 */
package com.allelia.yuekao.mvp.ui.adapter.list;

import android.content.Context;

import com.allelia.yuekao.alivideo.interfaces.VideoListCallbacks;
import com.allelia.yuekao.entity.VideoErrorListBean;
import com.allelia.yuekao.entity.VideoPlayListBean;
import com.allelia.yuekao.entity.VideoRealexamListBean;
import com.allelia.yuekao.entity.VideoSprintListBean;
import com.allelia.yuekao.entity.VideoZDALListBean;

import java.util.List;

/**
 * 真题(listType 1)、易错解析(2)、重点案例(3)、冲刺(4)视频的播放列表, 与 PlayListAdapter 同样显示;
 * 点子项交给 OnVideoListListener 的 on*ItemClick(是否可看由它判断)
 */
public class VideoPlayListAdapter extends PlayListAdapter {
    /**
     * Receives every child tap; the base class gets a null callback, which the overriding
     * onChildClick never uses.
     */
    private VideoListCallbacks.OnVideoListListener listener;

    public VideoPlayListAdapter(VideoListCallbacks.OnVideoListListener listener, Context context,
                                List<VideoPlayListBean> groups, int viewType, int listType, int itemType,
                                int realExamVip, int errorVip, int zdalVip) {
        super(null, context, groups, viewType, listType, itemType);
        this.listener = listener;
    }

    @Override
    protected List<?> children(int groupPosition) {
        // Goes through getGroup because the base keeps its group list private.
        VideoPlayListBean group = (VideoPlayListBean) getGroup(groupPosition);
        switch (listType) {
            case 1:
                return group.getChildRealItems();
            case 2:
                return group.getChildErrorItems();
            case 3:
                return group.getChildZDALItems();
            case 4:
                return group.getChildCCBItems();
            default:
                // Any listType outside 1 to 4 yields null, which the base counts as no children.
                return null;
        }
    }

    @Override
    protected String nameOf(Object child) {
        if (child instanceof VideoRealexamListBean.Dataean.StyleItemsBean) {
            return ((VideoRealexamListBean.Dataean.StyleItemsBean) child).getVideoName();
        } else if (child instanceof VideoErrorListBean.Dataean.TestBean.StyleItemsBean) {
            return ((VideoErrorListBean.Dataean.TestBean.StyleItemsBean) child).getVideoName();
        } else if (child instanceof VideoZDALListBean.DataItem) {
            return ((VideoZDALListBean.DataItem) child).getVideoName();
        }
        // Any child that is not one of the first three types is read as a sprint result item.
        return ((VideoSprintListBean.DataBean.ResultItemBean) child).getVideoName();
    }

    @Override
    protected int stateOf(Object child) {
        if (child instanceof VideoRealexamListBean.Dataean.StyleItemsBean) {
            return ((VideoRealexamListBean.Dataean.StyleItemsBean) child).getState();
        } else if (child instanceof VideoErrorListBean.Dataean.TestBean.StyleItemsBean) {
            return ((VideoErrorListBean.Dataean.TestBean.StyleItemsBean) child).getState();
        } else if (child instanceof VideoZDALListBean.DataItem) {
            return ((VideoZDALListBean.DataItem) child).getState();
        }
        return ((VideoSprintListBean.DataBean.ResultItemBean) child).getState();
    }

    @Override
    protected void onChildClick(Object child, int childPosition) {
        if (child instanceof VideoRealexamListBean.Dataean.StyleItemsBean) {
            VideoRealexamListBean.Dataean.StyleItemsBean video = (VideoRealexamListBean.Dataean.StyleItemsBean) child;
            // Real exam taps pass the test and child table ids, the name, the position and the
            // isFree flag.
            listener.onRealExamItemClick(video.getAllTestID(), video.getChildTableID(), video.getVideoName(),
                    childPosition, video.getIsFree());
        } else if (child instanceof VideoErrorListBean.Dataean.TestBean.StyleItemsBean) {
            VideoErrorListBean.Dataean.TestBean.StyleItemsBean video = (VideoErrorListBean.Dataean.TestBean.StyleItemsBean) child;
            // Error analysis taps pass the same ids but CanYouTry in the last slot.
            listener.onErrorItemClick(video.getAllTestID(), video.getChildTableID(), video.getVideoName(),
                    childPosition, video.getCanYouTry());
        } else if (child instanceof VideoZDALListBean.DataItem) {
            VideoZDALListBean.DataItem video = (VideoZDALListBean.DataItem) child;
            // Key case taps pass the name, id, position and video type.
            listener.onZdalItemClick(video.getVideoName(), video.getId(), childPosition, video.getVideoType());
        } else {
            // Sprint taps pass only the name and position, no id.
            listener.onCcbItemClick(((VideoSprintListBean.DataBean.ResultItemBean) child).getVideoName(), childPosition);
        }
    }
}
