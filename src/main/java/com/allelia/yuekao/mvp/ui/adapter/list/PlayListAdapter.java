/*
 * Drives an ExpandableListView of video groups: each group row shows the group name with an expand
 * or collapse icon, and its children are one of the group's child lists, picked by listType. A
 * child row marks state 1 in blue with a playing tag and, when tapped, passes the video's id to
 * the PlaylistCallback method matching the child's class. children, nameOf, stateOf and
 * onChildClick are the hooks a subclass overrides to serve other list kinds with the same rows.
 */
package com.allelia.yuekao.mvp.ui.adapter.list;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.alivideo.interfaces.playlist.PlaylistCallback;
import com.allelia.yuekao.entity.VideoGaoPinMenus;
import com.allelia.yuekao.entity.VideoMingShiListBean;
import com.allelia.yuekao.entity.VideoMissProblemMenuBean;
import com.allelia.yuekao.entity.VideoPlayListBean;

import java.util.List;

/**
 * 论文指导(listType 1)、高频考点(2)、名师圈题(3)视频的播放列表: 一组, 子项为该组的视频;
 * 点子项交给 PlaylistCallback 的 select*Item, state 1 的子项标"正在播放"
 */
public class PlayListAdapter extends BaseExpandableListAdapter {
    private PlaylistCallback callback;
    /**
     * Kept by reference; null gives zero groups.
     */
    private List<VideoPlayListBean> groups;
    /**
     * Protected so a subclass's children can read which list it shows.
     */
    protected int listType;
    private LayoutInflater inflater;

    public PlayListAdapter(PlaylistCallback callback, Context context, List<VideoPlayListBean> groups,
                           int viewType, int listType, int itemType) {
        this.callback = callback;
        this.groups = groups;
        this.listType = listType;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Looked up on every call, not cached; a listType other than 1 to 3 yields null, which
     * getChildrenCount turns into zero children, so no child is then asked for.
     */
    protected List<?> children(int groupPosition) {
        VideoPlayListBean group = groups.get(groupPosition);
        switch (listType) {
            case 1:
                return group.getChildLWItems();
            case 2:
                return group.getChildGPItems();
            case 3:
                return group.getChildMSItems();
            default:
                return null;
        }
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<?> children = children(groupPosition);
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions and hasStableIds is false, so the list does not rely on them across
        // changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.video_speek_child_item1, null);
        }
        ((TextView) convertView.findViewById(R.id.show_next)).setText(groups.get(groupPosition).getName());
        ((ImageView) convertView.findViewById(R.id.show)).setImageResource(isExpanded ? R.mipmap.zhankai : R.mipmap.shouqi_1);
        // The divider shows only under an expanded group; like the icon, it is set on every call
        // because a recycled row may come from a group in the other state.
        convertView.findViewById(R.id.show_line).setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.video_speak_child_item2, null);
        }
        Object child = getChild(groupPosition, childPosition);
        // State 1 marks the playing video with blue text and a visible tag; any other value gives
        // dark text and hides the tag.
        int state = stateOf(child);
        TextView summary = convertView.findViewById(R.id.show);
        TextView tag = convertView.findViewById(R.id.other_biaoqian);
        summary.setText(nameOf(child));
        summary.setTextColor(Color.parseColor(state == 1 ? "#5bb8ff" : "#333333"));
        tag.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        tag.setText("正在播放");
        // The last child has no divider below it.
        convertView.findViewById(R.id.line_middle).setVisibility(isLastChild ? View.GONE : View.VISIBLE);
        // Set on each bind and capturing this child, so a recycled row never fires for the video
        // it showed before.
        convertView.findViewById(R.id.child_layout).setOnClickListener(v -> onChildClick(child, childPosition));
        return convertView;
    }

    protected String nameOf(Object child) {
        if (child instanceof VideoMissProblemMenuBean.VideoInfo) {
            return ((VideoMissProblemMenuBean.VideoInfo) child).getName();
        }
        // The branch follows the child's class, not listType; anything that is neither a VideoInfo
        // nor a Menus is cast to MingShiDataBean.
        return child instanceof VideoGaoPinMenus.Menus ? ((VideoGaoPinMenus.Menus) child).getVideoName()
                : ((VideoMingShiListBean.MingShiDataBean) child).getVideoName();
    }

    protected int stateOf(Object child) {
        if (child instanceof VideoMissProblemMenuBean.VideoInfo) {
            return ((VideoMissProblemMenuBean.VideoInfo) child).getState();
        }
        return child instanceof VideoGaoPinMenus.Menus ? ((VideoGaoPinMenus.Menus) child).getState()
                : ((VideoMingShiListBean.MingShiDataBean) child).getState();
    }

    /**
     * VideoInfo passes only its id and position; the other two also pass the video name.
     */
    protected void onChildClick(Object child, int childPosition) {
        if (child instanceof VideoMissProblemMenuBean.VideoInfo) {
            callback.selectLunWenItem(((VideoMissProblemMenuBean.VideoInfo) child).getId(), childPosition);
        } else if (child instanceof VideoGaoPinMenus.Menus) {
            VideoGaoPinMenus.Menus video = (VideoGaoPinMenus.Menus) child;
            callback.selectGaoPinItem(video.getVideoName(), video.getId(), childPosition);
        } else {
            VideoMingShiListBean.MingShiDataBean video = (VideoMingShiListBean.MingShiDataBean) child;
            callback.selectMingShiItem(video.getVideoName(), video.getId(), childPosition);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so taps are handled only by the listener set on
        // child_layout.
        return false;
    }
}
