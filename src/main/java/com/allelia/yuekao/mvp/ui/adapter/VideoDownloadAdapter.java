/*
 * Shows a list of course, book, chapter or video entries in download states, with an optional
 * multi-select mode. contentType, fixed at construction, picks the branch that ViewHolder.bindItem
 * and bindContent take, while items arrives later through setItems. Selection is kept as row
 * positions in selectedPositions. toggleSelection, selectAll and setSelectMode change it, and
 * bindContent reads it together with selectMode to show and tick the select icon. getView inflates
 * item_video_download only for fresh views and keeps the ViewHolder in the view's tag for reuse.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.VideoDownloadBean;

import com.allelia.yuekao.util.FileSizeFormatter;

import java.util.HashSet;
import java.util.List;

public class VideoDownloadAdapter extends BaseAdapter {

    /**
     * When true, video rows show the select icon, ticked for positions found in selectedPositions.
     */
    public boolean selectMode = false;
    /**
     * 2 and 3 give chapter rows. 0, 1, 4 and 5 fill the video row in different ways. Any other
     * value shows the video row with only the select icon updated.
     */
    public int contentType;

    public Activity activity;

    public List<VideoDownloadBean> items;
    /**
     * Holds positions, not item identities, so after setItems the same numbers point at whatever
     * items now sit there.
     */
    public HashSet<Integer> selectedPositions;

    public VideoDownloadAdapter(Activity activity, int contentType) {
        this.activity = activity;
        this.contentType = contentType;

        selectedPositions = new HashSet<>();
    }

    @Override
    public int getCount() {
        // items is null until setItems runs, so the list stays empty before data arrives.
        return items != null ? items.size() : 0;
    }

    @Override
    public VideoDownloadBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Unlike the other adapters, the position itself is the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_video_download, parent, false);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.bindItem(position);

        // Outside select mode, each returned row is asked to lay out again. In select mode this is
        // skipped.
        if (!selectMode) {
            convertView.requestLayout();
        }

        return convertView;
    }


    /**
     * Stores the reference as given. With notify false, the caller must trigger a redraw later for
     * the new list to appear.
     */
    public void setItems(List<VideoDownloadBean> items, boolean notify) {
        this.items = items;

        if (notify) notifyDataSetChanged();
    }

    /**
     * Entering select mode redraws every row so the select icons appear. Leaving it only empties
     * the selection and leaves redrawing to the caller.
     */
    public void setSelectMode(boolean isSelectMode) {
        this.selectMode = isSelectMode;
        if (isSelectMode) {
            notifyDataSetChanged();
        } else {
            selectedPositions.clear();
        }
    }

    /**
     * Flips one position and rebinds just that row through its tag. view must be the row returned
     * by getView for this position, because its tag is cast to ViewHolder.
     */
    public void toggleSelection(int position, View view) {
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position);
        } else {
            selectedPositions.add(position);
        }
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.bindItem(position);
    }

    public HashSet<Integer> getSelectedPositions() {
        // Returns null, not an empty set, when nothing is selected. Otherwise it returns the live
        // set, so later toggles change what the caller holds.
        return selectedPositions.isEmpty() ? null : selectedPositions;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void selectAll() {
        // The comparison is by size only. With 5 items and 3 positions selected, it adds 0 to 4,
        // the set grows to 5, and the list redraws. A second call then returns early without
        // redrawing.
        if (selectedPositions.size() == items.size()) return;
        for (int i = 0; i < items.size(); i++) {
            selectedPositions.add(i);
        }
        notifyDataSetChanged();
    }

    public List<VideoDownloadBean> getItems() {
        return items;
    }

    public class ViewHolder {

        @BindView(R.id.videoDownload_select_img)
        public ImageView select_img;
        @BindView(R.id.videoDownload_titleIcon_img)
        public ImageView titleIcon_img;
        @BindView(R.id.videoDownload_downloadIcon_img)
        public ImageView downloadIcon_img;
        @BindView(R.id.videoDownload_title_tv)
        public TextView title_tv;
        @BindView(R.id.videoDownload_progressBar)
        public ProgressBar progressBar;
        @BindView(R.id.videoDownload_bottomLeft_tv)
        public TextView bottomLeft_tv;
        @BindView(R.id.videoDownload_bottomRight_tv)
        public TextView bottomRight_tv;

        @BindView(R.id.videoDownload_noChapter_group)
        public Group noChapterGroup;
        @BindView(R.id.videoDownload_chapter_group)
        public Group chapterGroup;
        @BindView(R.id.videoDownload_name_tv)
        public TextView chapterName_tv;

        @BindColor(R.color.red_240_25_30)
        public int red_240_25_30;
        @BindColor(R.color.gray_155)
        public int gray_155;
        @BindColor(R.color.green_5_210_160)
        public int green_5_210_160;
        @BindColor(R.color.red_255_115_115)
        public int red_255_115_115;
        @BindColor(R.color.yellow_250_180_0)
        public int yellow_250_180_0;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }

        public void bindItem(int position) {
            // content types 2 and 3 show a chapter row instead of a video row
            if (contentType == 2 || contentType == 3) {
                noChapterGroup.setVisibility(View.GONE);
                chapterGroup.setVisibility(View.VISIBLE);

                // Chapter rows never reach bindContent, so the select icon and selection state are
                // not applied to them.
                chapterName_tv.setText(getItem(position).getChapterTitle());
            } else {
                chapterGroup.setVisibility(View.GONE);
                noChapterGroup.setVisibility(View.VISIBLE);

                bindContent(position);
            }
        }

        private void bindContent(int position) {
            VideoDownloadBean bean = getItem(position);
            // Membership is shown through the icon view's selected state, not by swapping images.
            if (selectMode) {
                select_img.setVisibility(View.VISIBLE);
                select_img.setSelected(selectedPositions.contains(position));
            } else {
                select_img.setVisibility(View.GONE);
            }

            // There is no default branch, so other types set nothing beyond the select icon, and a
            // recycled view keeps its earlier content.
            switch (contentType) {
                case 0:
                    title_tv.setText(bean.getCourseTitle());
                    // downloadState 0 shows the course summary; any other state shows download
                    // progress and speed.
                    if (bean.getDownloadState() == 0) {
                        progressBar.setVisibility(View.GONE);
                        Glide.with(activity).load(bean.getCourseImage())
                                .apply(new RequestOptions().error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher))
                                .into(titleIcon_img);

                        String text;
                        text=String.valueOf(bean.getVideoNum());

                        // With videoNum 8 and studyNum 3 the text is "8个视频-3个已看". With studyNum 0
                        // it is "8个视频".
                        if(bean.getStudyNum()>0){
                            text = text.concat("个视频-").concat(String.valueOf(bean.getStudyNum())).concat("个已看");
                        } else{
                            text = text.concat("个视频");
                        }

                        bottomLeft_tv.setTextColor(gray_155);
                        bottomLeft_tv.setText(text);
                        bottomRight_tv.setText(FileSizeFormatter.getInstance().format(bean.getVideoSize()));
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(bean.getDownloadProgress());
                        Glide.with(activity).load(R.drawable.ic_item_video_download).into(titleIcon_img);
                        bottomLeft_tv.setTextColor(red_240_25_30);
                        // With videoNum 8 this reads "正在缓存8个视频".
                        String text = "正在缓存";
                        text = text.concat(String.valueOf(bean.getVideoNum())).concat("个视频");
                        bottomLeft_tv.setText(text);
                        // A null or empty speed shows as blank rather than stale text.
                        bottomRight_tv.setText(!TextUtils.isEmpty(bean.getDownloadSpeed()) ? bean.getDownloadSpeed() : "");
                    }
                    break;
                case 1:
                    // This branch never sets the bottom-left colour or the progress bar, so those
                    // keep the layout's own settings.
                    Glide.with(activity).load(bean.getBookImage())
                            .apply(new RequestOptions().error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher))
                            .into(titleIcon_img);
                    title_tv.setText(bean.getBookTitle());
                    String text;
                    text=String.valueOf(bean.getVideoNum());

                    if(bean.getStudyNum()>0){
                        text = text.concat("个视频-").concat(String.valueOf(bean.getStudyNum())).concat("个已看");
                    } else{
                        text = text.concat("个视频");
                    }

                    bottomLeft_tv.setText(text);
                    bottomRight_tv.setText(FileSizeFormatter.getInstance().format(bean.getVideoSize()));

                    break;
                case 4:
                    Glide.with(activity).load(bean.getVideoImage())
                            .apply(new RequestOptions().error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher))
                            .into(titleIcon_img);
                    title_tv.setText(bean.getVideoName());
                    bottomRight_tv.setText(FileSizeFormatter.getInstance().format(bean.getVideoSize()));

                    // studyProgress is treated as a percentage. 0 gives "未学习" in red and 100 gives
                    // "已学习" in green. Any other value, such as 45, gives "学习至45%" in yellow.
                    if (bean.getStudyProgress() == 0) {
                        bottomLeft_tv.setTextColor(red_255_115_115);
                        bottomLeft_tv.setText("未学习");
                    } else if (bean.getStudyProgress() == 100) {
                        bottomLeft_tv.setTextColor(green_5_210_160);
                        bottomLeft_tv.setText("已学习");
                    } else {
                        bottomLeft_tv.setTextColor(yellow_250_180_0);
                        bottomLeft_tv.setText("学习至".concat(String.valueOf(bean.getStudyProgress())).concat("%"));
                    }
                    break;
                case 5:
                    downloadIcon_img.setVisibility(View.VISIBLE);

                    // The bar hides only when the state is not 1 and progress is at most 1. For
                    // example, state 2 with progress 40 still shows the bar at 40.
                    if (bean.getDownloadState() != 1 && bean.getDownloadProgress() <= 1) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(bean.getDownloadProgress());
                    }

                    Glide.with(activity).load(bean.getVideoImage())
                            .apply(new RequestOptions().error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher))
                            .into(titleIcon_img);
                    title_tv.setText(bean.getVideoName());
                    // A size of 0 shows blank instead of a formatted zero.
                    bottomRight_tv.setText(bean.getVideoSize() != 0
                            ? FileSizeFormatter.getInstance().format(bean.getVideoSize()) : "");

                    // State 1 shows the downloading icon and the speed. States 2 and 3 show the
                    // pause icon and "等待缓存". Any other state leaves the icon and bottom-left text
                    // as the recycled view had them.
                    if (bean.getDownloadState() == 1) {
                        downloadIcon_img.setImageResource(R.drawable.ic_video_downloading);
                        bottomLeft_tv.setTextColor(gray_155);
                        bottomLeft_tv.setText(!TextUtils.isEmpty(bean.getDownloadSpeed()) ? bean.getDownloadSpeed() : "");
                    } else if (bean.getDownloadState() == 2 || bean.getDownloadState() == 3) {
                        downloadIcon_img.setImageResource(R.drawable.ic_video_pause);
                        bottomLeft_tv.setTextColor(yellow_250_180_0);
                        bottomLeft_tv.setText("等待缓存");
                    }
                    break;
            }
        }
    }

}
