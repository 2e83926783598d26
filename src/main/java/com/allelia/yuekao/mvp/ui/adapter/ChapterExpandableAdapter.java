/*
 * Feeds an expandable list of course chapters (groups) and their knowledge points (children) from
 * a CourseChapterMenuBean, drawing both row kinds with one layout and one holder class. The
 * constructor used fixes listMode: the chapter-screen form tracks the course and its downloaded
 * video names, while the video-screen form highlights the current selectedGroup and selectedChild
 * and shows lock tags. Data arrives through loadChapters, which also rereads downloads and
 * repaints, or through restoreState; both reset the cached recordGroup. In select mode rows show a
 * checkbox image, and toggleChapter, toggleKnowledge and selectAll keep each group's flag in step
 * with its children before buildSelectionMap collects the chosen knowledge IDs.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import androidx.collection.ArrayMap;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.CourseChapterMenuBean;
import com.allelia.yuekao.bean.VideoDownloadBean;
import com.allelia.yuekao.mvp.ui.activity.CourseChapterActivity;
import com.allelia.yuekao.mvp.ui.activity.CourseVideoActivity;

import com.allelia.yuekao.util.ClickUtils;
import com.allelia.yuekao.util.VideoDownloadDao;

import java.util.ArrayList;
import java.util.List;

public class ChapterExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Course whose downloaded videos loadChapters queries; only the chapter-screen constructor
     * sets it.
     */
    public int courseId;
    /**
     * Source of the chapter list, VIP flag and record knowledge ID; updateChildView reads it
     * directly, so child rows need it non-null.
     */
    public CourseChapterMenuBean menuBean;
    /**
     * Groups of the list, taken from menuBean.getChilds(); when null, getGroupCount and
     * getChildrenCount report 0.
     */
    public ArrayList<CourseChapterMenuBean.ChildBean> chapters;
    public boolean selectMode = false;
    public Activity activity;
    /**
     * Video names compared with each child's summary to show the downloaded icon; only the
     * chapter-screen constructor creates this list, which loadChapters clears and refills.
     */
    public ArrayList<String> downloadedNames;
    /**
     * Chooses whether loadChapters reads offline videos or all recorded videos for courseId.
     */
    public boolean offlineMode;
    /**
     * Position highlighted on the video screen, paired with selectedChild; -1 means nothing is
     * highlighted.
     */
    public int selectedGroup = -1;
    public int selectedChild = -1;
    /**
     * Cache for findRecordGroup; -1 means not found yet, and it is reset whenever the chapters are
     * replaced.
     */
    public int recordGroup = -1;
    // true when created by CourseChapterActivity, false when created by CourseVideoActivity
    public boolean listMode;

    public ChapterExpandableAdapter(CourseVideoActivity activity) {
        this.activity = activity;
        listMode = false;
    }

    public ChapterExpandableAdapter(CourseChapterActivity activity, boolean offlineMode, int courseId) {
        this.activity = activity;
        this.offlineMode = offlineMode;
        this.courseId = courseId;
        listMode = true;
        downloadedNames = new ArrayList<>();
    }

    /**
     * Swaps in data and the current position without reading downloads or calling
     * notifyDataSetChanged, so rows repaint only on a later notify.
     */
    public void restoreState(CourseChapterMenuBean bean, int currentGroup, int currentChild) {
        menuBean = bean;
        chapters = bean == null ? null : bean.getChilds();
        selectedGroup = currentGroup;
        selectedChild = currentChild;
        recordGroup = -1;
    }

    public ArrayList<CourseChapterMenuBean.ChildBean> getChapters() {
        return chapters;
    }

    /**
     * Replaces the chapters, rebuilds downloadedNames from the video store for courseId, then
     * repaints every row.
     */
    public void loadChapters(CourseChapterMenuBean bean) {
        menuBean = bean;
        recordGroup = -1;
        chapters = bean == null ? null : bean.getChilds();
        List<VideoDownloadBean> ts;
        if (offlineMode) {
            ts = VideoDownloadDao.getInstance().getOfflineVideos(courseId);
        } else {
            ts = VideoDownloadDao.getInstance().getVideos(courseId);
        }
        downloadedNames.clear();
        for (VideoDownloadBean entity : ts) {
            downloadedNames.add(entity.getVideoName());
        }
        ts.clear();
        notifyDataSetChanged();
    }

    public boolean isCurrentPosition(int groupPosition, int childPosition) {
        return selectedGroup == groupPosition && selectedChild == childPosition;
    }

    public void setCurrentPosition(int groupPosition, int childPosition) {
        selectedGroup = groupPosition;
        selectedChild = childPosition;
    }

    /**
     * Returns the index of the group holding the recorded knowledge point, or -1. The cache is
     * trusted only while the record ID is non-zero; otherwise every group's names are scanned and
     * the first match is cached by the assignment inside the return. Example: record ID 57 sitting
     * in group 2 returns 2, and later calls return 2 without scanning. chapters and menuBean must
     * be non-null when the cache misses.
     */
    public int findRecordGroup() {
        if (recordGroup != -1 && menuBean.getRecordKnowledgeID() != 0) return recordGroup;
        for (int i = 0; i < chapters.size(); i++) {
            List<CourseChapterMenuBean.ChildBean.NamesBean> names = getGroup(i).getNames();
            for (CourseChapterMenuBean.ChildBean.NamesBean namesBean : names) {
                if (menuBean.getRecordKnowledgeID() == namesBean.getKnowledgeID()) {
                    return recordGroup = i;
                }
            }
        }
        return recordGroup;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Resolves through getGroup, so the group index must be valid as well as the child index.
     */
    @Override
    public CourseChapterMenuBean.ChildBean.NamesBean getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getNames().get(childPosition);
    }

    @Override
    public CourseChapterMenuBean.ChildBean getGroup(int groupPosition) {
        return chapters.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return chapters != null ? chapters.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The null check covers only chapters; a valid group with a null names list is not handled
        // here.
        return chapters != null ? getGroup(groupPosition).getNames().size() : 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Groups and children share item_course_chapter, so a recycled row of either kind keeps its
     * tagged holder and is fully redrawn by updateChildView.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_course_chapter, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.updateChildView(groupPosition, childPosition, isLastChild);
        // Outside select mode the row is asked to lay out again after its visibilities changed.
        if (!selectMode) convertView.requestLayout();
        return convertView;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_course_chapter, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.updateGroupView(groupPosition, isExpanded);
        if (!selectMode) convertView.requestLayout();
        return convertView;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    /**
     * Entering repaints to show the checkboxes; leaving clears every selected flag through
     * selectAll(false), which makes no notify call of its own.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        if (selectMode) {
            notifyDataSetChanged();
        } else {
            selectAll(false);
        }
    }

    /**
     * Flips the group flag and forces every child to the group's new value. Example: an unselected
     * group with 1 of 3 children selected becomes selected with all 3 children selected.
     */
    public void toggleChapter(CourseChapterMenuBean.ChildBean group) {
        boolean selected = group.isSelected();
        group.setSelected(!selected);
        List<CourseChapterMenuBean.ChildBean.NamesBean> names = group.getNames();
        for (CourseChapterMenuBean.ChildBean.NamesBean child : names) {
            child.setSelected(!selected);
        }
        notifyDataSetChanged();
    }

    /**
     * Flips one child. Deselecting always clears the group flag; selecting marks the group
     * selected only when every sibling is now selected. Example: with 2 of 3 selected, selecting
     * the third sets the group selected, but the loop returns early at the first unselected
     * sibling.
     */
    public void toggleKnowledge(int groupPosition, int childPosition) {
        CourseChapterMenuBean.ChildBean group = getGroup(groupPosition);
        ArrayList<CourseChapterMenuBean.ChildBean.NamesBean> knowledgeList = group.getNames();
        CourseChapterMenuBean.ChildBean.NamesBean knowledge = knowledgeList.get(childPosition);
        boolean selected = knowledge.isSelected();
        knowledge.setSelected(!selected);
        if (selected) {
            group.setSelected(false);
        } else {
            for (CourseChapterMenuBean.ChildBean.NamesBean temp : knowledgeList) {
                if (!temp.isSelected()) {
                    group.setSelected(false);
                    notifyDataSetChanged();
                    return;
                }
            }
            group.setSelected(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Sets every group and child to the same flag without repainting; an empty or null chapter
     * list is left alone.
     */
    public void selectAll(boolean selected) {
        if (chapters == null || chapters.isEmpty()) return;
        for (CourseChapterMenuBean.ChildBean groupBean : chapters) {
            groupBean.setSelected(selected);
            List<CourseChapterMenuBean.ChildBean.NamesBean> childBeans = groupBean.getNames();
            for (CourseChapterMenuBean.ChildBean.NamesBean childBean : childBeans) {
                childBean.setSelected(selected);
            }
        }
    }

    public static final String KNOWLEDGE_ID_KEY = "KNOWLEDGE_ID";

    // Returns null when no knowledge point is selected.
    public ArrayMap<String, Object> buildSelectionMap() {
        // Puts each chapter name mapped to its chapter ID, plus KNOWLEDGE_ID_KEY mapped to the
        // selected knowledge IDs joined by commas; chapters must be non-null.
        ArrayMap<String, Object> params = new ArrayMap<>();
        StringBuilder sb = new StringBuilder();
        for (CourseChapterMenuBean.ChildBean groupBean : chapters) {
            params.put(groupBean.getChapterName(), groupBean.getChapterID());
            List<CourseChapterMenuBean.ChildBean.NamesBean> childBeans = groupBean.getNames();
            for (CourseChapterMenuBean.ChildBean.NamesBean childBean : childBeans) {
                if (childBean.isSelected()) {
                    // Each ID is prefixed with a comma, so selected IDs 4 and 9 build ",4,9".
                    sb.append("," + childBean.getKnowledgeID());
                }
            }
        }
        if (sb.length() > 0) {
            // Drops the leading comma, leaving "4,9" in the example above.
            sb.delete(0, 1);
            params.put(KNOWLEDGE_ID_KEY, sb.toString());
            return params;
        }
        return null;
    }

    public boolean isVip() {
        // VIP means the bean's isVip flag equals 1; no bean means not VIP.
        return menuBean != null && menuBean.getIsVip() == 1;
    }

    public CourseChapterMenuBean getMenuBean() {
        return menuBean;
    }

    /**
     * Writes the flag into the shared bean, so free and lock tags change on the repaint that
     * follows.
     */
    public void setVip(boolean vip) {
        if (menuBean == null) {
            return;
        }
        menuBean.setIsVip(vip ? 1 : 0);
        notifyDataSetChanged();
    }

    /**
     * Views of one row. Each update method sets the visibility of every view it holds, so a
     * recycled row shows nothing left over from a previous group or child.
     */
    public class ViewHolder {
        @BindView(R.id.itemCourseChapter_sel_img)
        public ImageView sel_img;
        @BindView(R.id.itemCourseChapter_lineUp)
        public View lineUp;
        @BindView(R.id.itemCourseChapter_lineDown)
        public View lineDown;
        @BindView(R.id.itemCourseChapter_expandIc_img)
        public ImageView expandIc_img;
        @BindView(R.id.itemCourseChapter_childDot)
        public View childDot;
        @BindView(R.id.itemCourseChapter_title_tv)
        public TextView title_tv;
        @BindView(R.id.itemCourseChapter_lastTime_img)
        public ImageView lastTime_img;
        @BindView(R.id.itemCourseChapter_free_tv)
        public TextView free_tv;
        @BindView(R.id.itemCourseChapter_lock_tv)
        public TextView lock_tv;
        @BindView(R.id.itemCourseChapter_downloaded_img)
        public ImageView downloaded_img;
        @BindView(R.id.itemCourseChapter_dividerChild)
        public View dividerChild;
        @BindView(R.id.itemCourseChapter_dividerGroup)
        public View dividerGroup;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Draws a chapter row: the expand icon, the connector line below only when expanded, and
         * the group divider only when collapsed; the tags and the dot stay hidden.
         */
        private void updateGroupView(final int groupPosition, boolean isExpanded) {
            final CourseChapterMenuBean.ChildBean groupBean = getGroup(groupPosition);
            if (selectMode) {
                sel_img.setVisibility(View.VISIBLE);
                sel_img.setSelected(groupBean.isSelected());
                // Tapping the checkbox toggles the whole chapter unless ClickUtils.isFastClick
                // reports true.
                sel_img.setOnClickListener(view -> {
                    if (ClickUtils.isFastClick()) return;
                    toggleChapter(groupBean);
                });
            } else {
                sel_img.setVisibility(View.GONE);
            }
            lineUp.setVisibility(View.INVISIBLE);
            lineDown.setVisibility(isExpanded ? View.VISIBLE : View.INVISIBLE);
            expandIc_img.setVisibility(View.VISIBLE);
            expandIc_img.setSelected(isExpanded);
            childDot.setVisibility(View.GONE);
            lastTime_img.setVisibility(View.GONE);
            free_tv.setVisibility(View.GONE);
            lock_tv.setVisibility(View.GONE);
            downloaded_img.setVisibility(View.GONE);
            dividerChild.setVisibility(View.GONE);
            dividerGroup.setVisibility(isExpanded ? View.GONE : View.VISIBLE);
            title_tv.setText(groupBean.getChapterName());
            // The title is never recoloured in list mode; on the video screen the current group is
            // theme-coloured and the others are dimmed.
            if (listMode || selectedGroup == groupPosition) {
                if (!listMode) title_tv.setTextColor(activity.getResources().getColor(R.color.colorTheme));
            } else {
                title_tv.setTextColor(activity.getResources().getColor(R.color.black_50));
            }
        }

        /**
         * Draws a knowledge row: dot, upper line always, lower line and group divider depending on
         * whether it is the last child. It has no click handler of its own.
         */
        private void updateChildView(final int groupPosition, final int childPosition, boolean isLastChild) {
            final CourseChapterMenuBean.ChildBean.NamesBean childBean = getChild(groupPosition, childPosition);
            if (selectMode) {
                sel_img.setVisibility(View.VISIBLE);
                sel_img.setSelected(childBean.isSelected());
            } else {
                sel_img.setVisibility(View.GONE);
            }
            lineUp.setVisibility(View.VISIBLE);
            lineDown.setVisibility(isLastChild ? View.INVISIBLE : View.VISIBLE);
            expandIc_img.setVisibility(View.GONE);
            childDot.setVisibility(View.VISIBLE);
            dividerChild.setVisibility(View.VISIBLE);
            dividerGroup.setVisibility(isLastChild ? View.VISIBLE : View.GONE);
            title_tv.setText(childBean.getSummary());
            // Same colouring rule as groups, except that both selectedGroup and selectedChild must
            // match.
            if (listMode || (selectedGroup == groupPosition && selectedChild == childPosition)) {
                if (!listMode) title_tv.setTextColor(activity.getResources().getColor(R.color.colorTheme));
            } else {
                title_tv.setTextColor(activity.getResources().getColor(R.color.black_50));
            }

            // The last-time marker shows only on the child whose knowledgeID equals the record ID,
            // and never when that ID is 0.
            lastTime_img.setVisibility(menuBean.getRecordKnowledgeID() == 0 || menuBean.getRecordKnowledgeID() != childBean.getKnowledgeID() ? View.GONE : View.VISIBLE);

            // Chapter screen: the free tag appears only on group 0 child 0 for non-VIP users, and
            // the downloaded icon appears when the summary is in downloadedNames. Video screen:
            // every child except group 0 child 0 shows the lock unless VIP, so a non-VIP user sees
            // the lock on group 1 child 0.
            if (listMode) {
                free_tv.setVisibility(menuBean.getIsVip() == 0 && groupPosition == 0 && childPosition == 0 ? View.VISIBLE : View.GONE);
                downloaded_img.setVisibility(downloadedNames.contains(childBean.getSummary()) ? View.VISIBLE : View.GONE);
                lock_tv.setVisibility(View.GONE);
            } else {
                free_tv.setVisibility(View.GONE);
                downloaded_img.setVisibility(View.GONE);
                lock_tv.setVisibility(menuBean.getIsVip() == 1 || (groupPosition == 0 && childPosition == 0) ? View.GONE : View.VISIBLE);
            }
        }
    }

}
