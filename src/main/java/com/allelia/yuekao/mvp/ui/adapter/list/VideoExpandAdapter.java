/*
 * Feeds an ExpandableListView of video chapters, where each VideoPlayListBean is a group and its
 * child rows are knowledge points. listType chooses the child source for the whole adapter: 0
 * reads getChildFreeItems as VideoSpeekDetailsInfo.KnowledgeBeanData, and any other value reads
 * getChildKaoDianItems as VideoPlayListKaoDian.KnowledgeItem. getChildrenCount, getChild and
 * getChildView all follow that same choice. Group rows show the chapter name and an arrow for the
 * expanded state. Child rows highlight the item whose state is 1 and draw dividers except after
 * the last child. Child taps go to the KnowledgeSelectListener.
 */
package com.allelia.yuekao.mvp.ui.adapter.list;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.alivideo.interfaces.callback.KnowledgeSelectListener;
import com.allelia.yuekao.entity.VideoPlayListBean;
import com.allelia.yuekao.entity.VideoPlayListKaoDian;
import com.allelia.yuekao.entity.VideoSpeekDetailsInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoExpandAdapter extends BaseExpandableListAdapter {
    private List<VideoPlayListBean> groups;
    private Context context;
    private com.google.gson.Gson gson;
    private Map<Integer, Integer> positionMap = new HashMap<>();
    private int maxCount = 8;
    private int viewType = 0;
    private int listType;   //0 取 getChildFreeItems，其他取 getChildKaoDianItems
    private int itemType;
    /**
     * Receives every child tap from the row's own click listener, since this adapter reports
     * children as not selectable.
     */
    private KnowledgeSelectListener listener;
    private LayoutInflater inflater;

    public VideoExpandAdapter(KnowledgeSelectListener listener, Context context,
                              List<VideoPlayListBean> groups, int viewType, int listType, int itemType) {
        this.groups = groups;
        this.context = context;
        this.viewType = viewType;
        this.listType = listType;
        this.itemType = itemType;
        this.listener = listener;
        gson = new com.google.gson.Gson();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // A null groups list counts as empty, so the list shows no groups and never asks for their
        // children.
        if (groups == null) {
            return 0;
        }
        return groups.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (groups == null) {
            return null;
        }
        return groups.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Both branches return 0 for a null group or for a null or empty child list, so such a
        // group expands to nothing.
        VideoPlayListBean video = groups.get(groupPosition);
        if (listType == 0) {
            if (video == null || video.getChildFreeItems() == null || video.getChildFreeItems().isEmpty()) {
                return 0;
            } else {
                int count2 = video.getChildFreeItems().size();
                return count2;
            }
        } else {
            if (video == null || video.getChildKaoDianItems() == null || video.getChildKaoDianItems().isEmpty()) {
                return 0;
            } else {
                int count2 = video.getChildKaoDianItems().size();
                return count2;
            }
        }

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        // Returns null in exactly the cases where getChildrenCount returns 0, so the list does not
        // request a child there; otherwise List.get throws for an out-of-range childPosition.
        VideoPlayListBean video = groups.get(groupPosition);
        if (listType == 0) {
            if (video == null || video.getChildFreeItems() == null || video.getChildFreeItems().isEmpty()) {
                return null;
            } else {
                return video.getChildFreeItems().get(childPosition);
            }
        } else {
            if (video == null || video.getChildKaoDianItems() == null || video.getChildKaoDianItems().isEmpty()) {
                return null;
            } else {
                return video.getChildKaoDianItems().get(childPosition);
            }
        }
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // IDs are plain positions, so they are reported as not stable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        VideoGroupHolder holder;
        // Any exception raised while binding, such as from a null group, is printed and the view
        // is returned as it stands.
        try {

            VideoPlayListBean video = groups.get(groupPosition);
            if (convertView == null) {
                holder = new VideoGroupHolder();
                convertView = inflater.inflate(R.layout.video_speek_child_item1, null);
                holder.titleText = (TextView) convertView.findViewById(R.id.show_next);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
                holder.arrowIcon = (ImageView) convertView.findViewById(R.id.show);
                holder.lineText = (TextView) convertView.findViewById(R.id.show_line);
                convertView.setTag(holder);
            } else {
                holder = (VideoGroupHolder) convertView.getTag();
            }
            holder.titleText.setText(video.getName());
            // 更改当前箭头样式
            if (isExpanded) {
                holder.arrowIcon.setImageResource(R.mipmap.zhankai);
                // The line under the title is shown only while the group is expanded.
                holder.lineText.setVisibility(View.VISIBLE);
            } else {
                holder.arrowIcon.setImageResource(R.mipmap.shouqi_1);
                holder.lineText.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    static final class VideoGroupHolder {
        TextView titleText;
        CheckBox checkBox;
        ImageView arrowIcon;
        TextView lineText;

    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final VideoChildHolder holder;
        if (convertView == null) {
            holder = new VideoChildHolder();
            convertView = inflater.inflate(R.layout.video_speak_child_item2, null);
            holder.summaryText = (TextView) convertView.findViewById(R.id.show);
            holder.bottomLine = (TextView) convertView.findViewById(R.id.bottom_line);
            holder.childLayout = (RelativeLayout) convertView.findViewById(R.id.child_layout);
            holder.middleLine = convertView.findViewById(R.id.line_middle);
            holder.tagText = (TextView) convertView.findViewById(R.id.other_biaoqian);
            convertView.setTag(holder);
        } else {
            holder = (VideoChildHolder) convertView.getTag();
        }
        // Both values are final so the click listener created below captures the values of this
        // bind.
        final int parentID;
        final int knowledgeID;
        if (listType == 0) {
            // The cast requires free items to be KnowledgeBeanData; any other element type throws
            // ClassCastException here.
            final VideoSpeekDetailsInfo.KnowledgeBeanData video = (VideoSpeekDetailsInfo.KnowledgeBeanData) getChild(groupPosition, childPosition);
            holder.summaryText.setText(video.getSummary());
            // The middle divider appears on every child but the last: with three children,
            // positions 0 and 1 show it and position 2 hides it.
            if (childPosition < groups.get(groupPosition).getChildFreeItems().size() - 1) {
                holder.middleLine.setVisibility(View.VISIBLE);
            } else {
                holder.middleLine.setVisibility(View.GONE);
            }
            // State 1 marks the item now playing, which gets the highlight colour and the tag
            // label. Any other state restores the normal colour and hides the tag, clearing
            // leftovers on recycled rows.
            if (video.getState() == 1) {
                holder.summaryText.setTextColor(Color.parseColor("#5bb8ff"));
                holder.tagText.setVisibility(View.VISIBLE);
                holder.tagText.setText("正在播放");
            } else {
                holder.summaryText.setTextColor(Color.parseColor("#333333"));
                holder.tagText.setVisibility(View.GONE);
            }
            knowledgeID = video.getKnowledgeID();
            parentID = groups.get(groupPosition).getParentID();

        } else {
            // Same binding as the free branch, but the cast requires KnowledgeItem elements from
            // the other child list.
            final VideoPlayListKaoDian.KnowledgeItem video = (VideoPlayListKaoDian.KnowledgeItem) getChild(groupPosition, childPosition);

            holder.summaryText.setText(video.getSummary());

            if (childPosition < groups.get(groupPosition).getChildKaoDianItems().size() - 1) {
                holder.middleLine.setVisibility(View.VISIBLE);
            } else {
                holder.middleLine.setVisibility(View.GONE);
            }
            if (video.getState() == 1) {
                holder.summaryText.setTextColor(Color.parseColor("#5bb8ff"));
                holder.tagText.setVisibility(View.VISIBLE);
                holder.tagText.setText("正在播放");
            } else {
                holder.summaryText.setTextColor(Color.parseColor("#333333"));
                holder.tagText.setVisibility(View.GONE);
            }
            knowledgeID = video.getKnowledgeID();
            parentID = groups.get(groupPosition).getParentID();

        }

        // With listType 0 the listener's first argument is the group position; otherwise it is the
        // group's parentID. The listener is replaced on each bind so a recycled row reports its
        // current item.
        holder.childLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listType == 0) {
                    listener.onKnowledgeSelected(groupPosition, knowledgeID, childPosition);
                } else {
                    listener.onKnowledgeSelected(parentID, knowledgeID, childPosition);
                }
            }
        });

        // The last child's bottom line is made transparent and every other child's is drawn in the
        // accent colour, matching the middle divider rule.
        if (listType == 0) {
            if (childPosition == groups.get(groupPosition).getChildFreeItems().size() - 1) {
                holder.bottomLine.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            } else {
                holder.bottomLine.setBackgroundColor(Color.parseColor("#5BB8FF"));
            }
        } else {
            if (childPosition == groups.get(groupPosition).getChildKaoDianItems().size() - 1) {
                holder.bottomLine.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            } else {
                holder.bottomLine.setBackgroundColor(Color.parseColor("#5BB8FF"));
            }
        }


        return convertView;
    }

    static final class VideoChildHolder {
        TextView summaryText;
        TextView bottomLine;
        RelativeLayout childLayout;
        View middleLine;
        TextView tagText;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

}
