/*
 * Binds chapters as expandable groups and each chapter's knowledge points (getNames) as their
 * children, with checkboxes that show only in edit mode. Selection is one list of knowledge IDs
 * shared by both row kinds. Each chapter's tri-state (1 all ticked, 2 some, 3 none) is kept in
 * chapterCheckStates under its chapter ID and is worked out from that list. Changing a child
 * checkbox edits the ID list, recomputes its chapter through updateChapterState and refreshes the
 * whole list, while a group checkbox click ticks or clears every child at once. Tapping a child
 * row either opens VideoPlayerActivity with the chapter and knowledge ID packed into extras or
 * calls the OnActionListener, depending on itemFlag and the chapter's free flag.
 */
package com.allelia.yuekao.mvp.ui.adapter.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.allelia.yuekao.R;
import com.allelia.yuekao.callback.OnActionListener;
import com.allelia.yuekao.entity.VideoSpeekCMenuBean;
import com.allelia.yuekao.mvp.ui.activity.VideoPlayerActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChapterExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Groups in display order; a group position indexes straight into this list, and a null list
     * means zero groups.
     */
    private List<VideoSpeekCMenuBean.ChapterMenuBeanData.ChildItemsBean> chapters;
    private Context context;
    private LayoutInflater inflater;
    boolean editMode = false; // 初始为非编辑模式
    /**
     * Knowledge IDs currently ticked, from which every checkbox state is derived; the getters
     * return this same list object, so callers see live state and can change it.
     */
    private List<Integer> checkedKnowledgeIds = new ArrayList<>();
    /**
     * Chapter ID to tri-state: 1 all children ticked, 2 some, 3 none. Only state 1 draws the group
     * checkbox as ticked.
     */
    private Map<Integer, Integer> chapterCheckStates = new HashMap<>();
    /**
     * Applied to every group and child checkbox at bind time; only setEditMode changes it.
     */
    private int checkVisibility= View.GONE;
    private String parentName;
    private Gson gson;
    /**
     * 0 shows free tags and opens only a free chapter's first lesson, passing other taps to
     * callback; 1 opens every lesson. Also sent as the isFree extra.
     */
    private int itemFlag = 0;
    private OnActionListener callback;

    /**
     * Keeps the caller's list reference instead of copying it, so later ticks write into that
     * list; chapter states are not recomputed here.
     */
    public void setCheckedIds(List<Integer> ids) {
        checkedKnowledgeIds = ids;

    }

    public ChapterExpandableAdapter(Context context, List<VideoSpeekCMenuBean.ChapterMenuBeanData.ChildItemsBean> chapters, int itemFlag, OnActionListener callback, String parentName) {
        this.chapters = chapters;
        this.context = context;
        this.parentName = parentName;
        this.itemFlag = itemFlag;
        gson = new Gson();
        this.callback = callback;
        inflater = LayoutInflater.from(context);
        // Every chapter starts at state 3 (none ticked), whether or not it has knowledge points.
        for (int groupPosition = 0; groupPosition < getGroupCount(); groupPosition++) {
            VideoSpeekCMenuBean.ChapterMenuBeanData.ChildItemsBean chapter = chapters.get(groupPosition);
            if (chapter != null && chapter.getNames() != null && !chapter.getNames().isEmpty()) {
                // 默认是一个也不勾选
                chapterCheckStates.put(chapter.getChapterID(), 3);

            } else {
                // 知识点为空，同样为不勾选
                chapterCheckStates.put(chapter.getChapterID(), 3);
            }
        }

    }

    /**
     * Only stores the new visibility; rows pick it up the next time they are bound, since nothing
     * here refreshes the list.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;

        if (editMode) {
            checkVisibility = View.VISIBLE;
        } else {
            checkVisibility = View.GONE;
        }

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        VideoSpeekCMenuBean.ChapterMenuBeanData.ChildItemsBean chapter =
                chapters.get(groupPosition);
        // A chapter with no knowledge points gives null instead of indexing into a missing or
        // empty list.
        if (chapter == null || chapter.getNames() == null || chapter.getNames().isEmpty()) {
            return null; // 不存在知识点列表
        }
        return chapter.getNames().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Positions double as IDs, which fits hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final VideoSpeekCMenuBean.ChapterMenuBeanData.ChildItemsBean.NamesBean item =
                (VideoSpeekCMenuBean.ChapterMenuBeanData.ChildItemsBean.NamesBean)
                        getChild(groupPosition, childPosition);

        ChildViewHolder holder;
        // Inflated without a parent, with the views cached in a holder tag; a recycled row reuses
        // its holder and every field is rebound below.
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.video_speak_child_item2, null);

            holder.title = (TextView) convertView.findViewById(R.id.show);
            holder.bottomLine = (TextView) convertView.findViewById(R.id.bottom_line);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checked);
            holder.childLayout = (RelativeLayout) convertView.findViewById(R.id.child_layout);
            holder.lineMiddle = convertView.findViewById(R.id.line_middle);
            holder.freeTag = (TextView) convertView.findViewById(R.id.free_biaoqian);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        holder.checkBox.setVisibility(checkVisibility);
        holder.title.setText(item.getSummary());

        holder.freeTag.setVisibility(View.GONE);
        VideoSpeekCMenuBean.ChapterMenuBeanData.ChildItemsBean chapter =
                chapters.get(groupPosition);

        // The middle divider shows on every child except the last: with three points, children 0
        // and 1 show it and child 2 hides it.
        if (childPosition < chapter.getNames().size() - 1) {
            // 最后一项不显示
            holder.lineMiddle.setVisibility(View.VISIBLE);
        } else {
            holder.lineMiddle.setVisibility(View.GONE);

        }

        // Set checkbox state
        final Integer knowledgeID = item.getKnowledgeID();

        // In mode 0 the first child of a chapter with isFree 1 carries the free tag; it was reset
        // to GONE above so a recycled row doesn't keep it.
        if (itemFlag == 0) {
            if (chapter.getIsFree() == 1 && childPosition == 0) {
                holder.freeTag.setVisibility(View.VISIBLE);
            }
        }

        item.getIsKey();
        item.getVideoCode();
        final String summary = item.getSummary();
        final int videoId = item.getKnowledgeID();
        item.getPercent();
        item.getProgress();
        item.getTotalProgress();
        item.getVideoType();

        // Taps are handled on childLayout itself rather than through the list's own child
        // selection.
        holder.childLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("data::item点击：" + item.getSummary());

                // Mode 1 opens the player for any child, whatever the chapter's free flag.
                if (itemFlag == 1) {
                    Intent videoIntent = new Intent();
                    VideoSpeekCMenuBean.ChapterMenuBeanData.ChildItemsBean chapter =
                            (VideoSpeekCMenuBean.ChapterMenuBeanData.ChildItemsBean)
                                    getGroup(groupPosition);

                    videoIntent.putExtra("VideoFunction", "SpeakPoint");

                    // The videoList extra is this map as JSON; isFree holds itemFlag as text ("1"
                    // on this path), and position_video holds the knowledge ID.
                    Map<String, Object> itemData = new HashMap<>();
                    // Put simple values in the map first
                    itemData.put("MaterialCptID", chapter.getChapterID());
                    itemData.put("ChapterName", chapter.getChapterName());
                    itemData.put("isFree", "" + itemFlag);
                    itemData.put("position_video", videoId);
                    videoIntent.putExtra("videoList", gson.toJson(itemData));
                    // 节名称
                    videoIntent.putExtra("parent", chapter.getChapterName());

                    videoIntent.putExtra("parentName", parentName);
                    // 视频Id
                    videoIntent.putExtra("videoJson", "" + videoId);
                    videoIntent.setClass(context, VideoPlayerActivity.class);
                    context.startActivity(videoIntent);

                } else {
                    // Mode 0 opens the player only for a free chapter's first child, the same row
                    // that shows the free tag, with the same extras as mode 1, so isFree becomes
                    // "0". Every other tap goes to the callback.
                    if (chapter.getIsFree() == 1 && childPosition == 0) {
                        LogUtils.e("data::item点击：----name::" + summary);

                        Intent videoIntent = new Intent();
                        VideoSpeekCMenuBean.ChapterMenuBeanData.ChildItemsBean chapter =
                                (VideoSpeekCMenuBean.ChapterMenuBeanData.ChildItemsBean)
                                        getGroup(groupPosition);

                        videoIntent.putExtra("VideoFunction", "SpeakPoint");

                        Map<String, Object> itemData = new HashMap<>();
                        // 先把简单值放入
                        itemData.put("MaterialCptID", chapter.getChapterID());
                        itemData.put("ChapterName", chapter.getChapterName());
                        itemData.put("isFree", "" + itemFlag);
                        itemData.put("position_video", videoId);

                        videoIntent.putExtra("videoList", gson.toJson(itemData));
                        // 节名称
                        videoIntent.putExtra("parent", chapter.getChapterName());
                        videoIntent.putExtra("parentName", parentName);
                        // 视频Id
                        videoIntent.putExtra("videoJson", "" + videoId);
                        videoIntent.setClass(context, VideoPlayerActivity.class);
                        context.startActivity(videoIntent);
                    } else {
                        callback.onAction();
                    }
                }
            }
        });


        // Installed before the checkbox is synced at the end of this method, so that setChecked
        // call passes through it too; the target state there mirrors checkedKnowledgeIds, so the
        // guarded add and the remove leave the list as it was.
        holder.checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!checkedKnowledgeIds.contains(knowledgeID)) {
                        checkedKnowledgeIds.add(knowledgeID);
                    }
                } else {
                    // knowledgeID is an Integer, so this removes by value; an int would be taken
                    // as an index.
                    checkedKnowledgeIds.remove(knowledgeID);
                }

                // Recomputes this chapter's tri-state from the list, then rebinds every row so the
                // group checkbox follows.
                updateChapterState(chapters.get(groupPosition), 0);
                notifyDataSetChanged();
            }
        });


        // 控制底部线的显示
        if (childPosition == chapters.get(groupPosition).getNames().size() - 1) {
            // The last child gets a transparent bottom line and the others get the fixed blue one,
            // so the line only appears between children.
            holder.bottomLine.setBackgroundColor(
                    context.getResources().getColor(R.color.transparent));
        } else {
            holder.bottomLine.setBackgroundColor(Color.parseColor("#5BB8FF"));
        }

        if (checkedKnowledgeIds.contains(knowledgeID)) {
            LogUtils.e("选择");
            holder.checkBox.setChecked(true);
        } else {
            LogUtils.e("不选择");
            holder.checkBox.setChecked(false);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        VideoSpeekCMenuBean.ChapterMenuBeanData.ChildItemsBean chapter = chapters.get(groupPosition);
        // Zero children for a null chapter or a missing or empty names list, so getChild and
        // getChildView are not asked for rows in this group.
        if (chapter == null || chapter.getNames() == null || chapter.getNames().isEmpty()) {
            return 0; // 不存在知识点列表
        }
        return chapter.getNames().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (chapters == null) {
            return null;
        }
        return chapters.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        if (chapters == null) {
            return 0;
        }
        return chapters.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Any exception while binding is printed, and whatever convertView holds at that point is
        // returned.
        GroupViewHolder holder = null;
        try {

            final VideoSpeekCMenuBean.ChapterMenuBeanData.ChildItemsBean chapter = chapters.get(groupPosition);

            if (convertView == null) {
                holder = new GroupViewHolder();
                convertView = inflater.inflate(R.layout.video_speek_child_item1, null);

                holder.title = convertView.findViewById(R.id.show_next);
                holder.checkBox = convertView.findViewById(R.id.checkbox);
                holder.arrowIcon = convertView.findViewById(R.id.show);
                holder.lineView = convertView.findViewById(R.id.show_line);
                convertView.setTag(holder);
            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }

            // Set checkbox click listener
            holder.checkBox.setOnClickListener(new GroupCheckListener(chapter));
            // The group checkbox has a click listener rather than a checked-change listener, so
            // this setChecked doesn't trigger it. A missing state and states 2 and 3 all show
            // unticked, so a partly ticked chapter looks the same as an empty one.
            Integer groupState = chapterCheckStates.get(chapter.getChapterID());
            holder.checkBox.setChecked(groupState != null && groupState == 1);

            holder.title.setText(chapter.getChapterName());


            // Set expand/collapse icon
            if (isExpanded) {
                holder.arrowIcon.setImageResource(R.mipmap.zhankai);
                holder.lineView.setVisibility(View.VISIBLE);
            } else {
                holder.arrowIcon.setImageResource(R.mipmap.shouqi_1);
                holder.lineView.setVisibility(View.GONE);
            }
            holder.checkBox.setVisibility(checkVisibility);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }


    /**
     * Toggles a whole chapter: if every child is already ticked it clears them all and sets state
     * 3, otherwise it ticks the missing ones and sets state 1. Example: 4 points with 2 ticked
     * gives count 2, not 4, so the other 2 are added and the chapter becomes 1.
     */
    public class GroupCheckListener implements View.OnClickListener {
        private VideoSpeekCMenuBean.ChapterMenuBeanData.ChildItemsBean chapter;

        public GroupCheckListener(VideoSpeekCMenuBean.ChapterMenuBeanData.ChildItemsBean chapter) {
            this.chapter = chapter;
        }

        @Override
        public void onClick(View v) {
            Log.e("=================", "ppppp");

            List<VideoSpeekCMenuBean.ChapterMenuBeanData.ChildItemsBean.NamesBean> names = chapter.getNames();
            if (names != null && !names.isEmpty()) {

                int count = 0;
                for (VideoSpeekCMenuBean.ChapterMenuBeanData.ChildItemsBean.NamesBean name : names) {

                    if (checkedKnowledgeIds.contains(name.getKnowledgeID())) {
                        count++;
                    }

                }

                int state = 1;

                if (count == names.size()) {
                    //当前是已经全选的
                    state = 3;
                    chapterCheckStates.put(chapter.getChapterID(), 3);
                } else {
                    chapterCheckStates.put(chapter.getChapterID(), 1);
                    // 没有全选，继续全选
                    state = 1 ;
                }

                for (VideoSpeekCMenuBean.ChapterMenuBeanData.ChildItemsBean.NamesBean name : names) {

                    int cpID = name.getKnowledgeID();

                    // State 1 adds only IDs that are missing, so none are duplicated; the other
                    // branch removes each one by value through Integer.valueOf.
                    if (state == 1) {

                        // Add to selected list
                        if (!checkedKnowledgeIds.contains(cpID)) {
                            checkedKnowledgeIds.add(cpID);
                        }


                    } else {
                        // Remove from selected list
                        checkedKnowledgeIds.remove(Integer.valueOf(cpID));
                    }
                }
                // Rebinds so the children and the group checkbox show the new selection.
                notifyDataSetChanged();
                return;
            }

            // A chapter with no points stays at 3; this path doesn't refresh the list, so the
            // checkbox shows its own toggle until the next rebind.
            chapterCheckStates.put(chapter.getChapterID(), 3);
        }
    }

    /**
     * Works out a chapter's state from checkedKnowledgeIds. click 1 forces state 1 without
     * counting. Any other value counts the ticked children: 0 gives 3, all of them gives 1,
     * anything between gives 2 (1 of 3 ticked gives 2). A null or empty names list gives 3.
     * Nothing is refreshed here; the child listener does that after calling it.
     */
    public void updateChapterState(VideoSpeekCMenuBean.ChapterMenuBeanData.ChildItemsBean chapter, int click) {
        // 子知识点勾选变化时，父章节的状态也需要跟着变动
        List<VideoSpeekCMenuBean.ChapterMenuBeanData.ChildItemsBean.NamesBean> names =
                chapter.getNames();

        if (click == 1) {
            // 全部勾选
            chapterCheckStates.put(chapter.getChapterID(), 1);
        } else {

            if (names == null || names.isEmpty()) {
                // 没有知识点就没有其他状态了,如果被清空，就直接清空好了
                chapterCheckStates.put(chapter.getChapterID(), 3);
                return;
            }
            int flag = 0;
            for (VideoSpeekCMenuBean.ChapterMenuBeanData.ChildItemsBean.NamesBean name : names) {
                if (checkedKnowledgeIds.contains(name.getKnowledgeID())) {
                    flag++;

                }
            }

            if (flag == 0) {
                // 没有勾选任何子项
                chapterCheckStates.put(chapter.getChapterID(), 3);
                return;
            } else {
                if (flag == names.size()) {
                    // 全部选择了
                    chapterCheckStates.put(chapter.getChapterID(), 1);
                } else {
                    // 变成了部分选择
                    chapterCheckStates.put(chapter.getChapterID(), 2);

                }
            }
        }
    }

    public List<Integer> getCheckedIds() {
        return checkedKnowledgeIds;
    }

    /**
     * Returns the same list object as getCheckedIds.
     */
    public List<Integer> getSelectedIds() {
        return checkedKnowledgeIds;
    }

    /**
     * Removes by value through Integer.valueOf; chapter states and visible rows are left
     * unchanged.
     */
    public void removeCheckedId(int id) {
        checkedKnowledgeIds.remove(Integer.valueOf(id));
    }

    static final class GroupViewHolder {
        TextView title;
        CheckBox checkBox;
        ImageView arrowIcon;
        TextView lineView;
        LinearLayout groupLayout;
    }

    static final class ChildViewHolder {
        RelativeLayout childLayout;
        TextView title;
        CheckBox checkBox;
        TextView bottomLine;
        View lineMiddle;
        TextView freeTag;
    }

}
