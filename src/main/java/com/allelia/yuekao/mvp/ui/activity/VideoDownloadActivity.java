/*
 * The activity reads its level and query id from the launching intent when it builds the
 * presenter, and the list is filled from the presenter in onResume. The course and downloading
 * levels also ask the presenter to listen for changes, which arrive through onUpdate or
 * updateItem. Levels other than chapter and section get an edit button, which switches the adapter
 * into select mode with select-all and delete actions. The downloading level shows a
 * pause-all/start-all toggle in place of the storage bar.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseActivity;
import com.allelia.yuekao.bean.VideoDownloadBean;
import com.allelia.yuekao.mvp.ui.adapter.VideoDownloadAdapter;

import com.allelia.yuekao.mvp.presenter.VideoDownloadPresenter;
import com.allelia.yuekao.mvp.ui.dialog.ConfirmDialog;
import com.allelia.yuekao.util.ToastUtils;
import com.allelia.yuekao.util.ClickUtils;
import com.allelia.yuekao.util.DownloadHelper;

import java.util.List;

/**
 * Lists download content at one level of a drill-down: course, book, chapter or section, local
 * videos, or active downloads. Tapping a row reopens this same activity one level deeper, using
 * a copy of the current intent with edited extras.
 */
public class VideoDownloadActivity extends BaseActivity<VideoDownloadPresenter> {

    /**
     * Level codes are passed between instances in the KEY_INTENT extra, and onItemClick maps each
     * level to the next one.
     */
    public static final int TYPE_COURSE = 0;
    public static final int TYPE_BOOK = 1;
    public static final int TYPE_CHAPTER = 2;
    public static final int TYPE_SECTION = 3;
    public static final int TYPE_LOCAL_VIDEO = 4;
    public static final int TYPE_DOWNLOADING = 5;

    public static final String KEY_INTENT = "intent_key";
    public static final String KEY_QUERY_ID = "query_id";
    public static final String KEY_TITLE = "title";
    public static final String KEY_VIDEO_ID = "video_id";

    @BindView(R.id.videoDownload_listView)
    public ListView listView;

    //progress
    @BindView(R.id.videoDownload_ram_progress)
    public ProgressBar progressBar;
    @BindView(R.id.videoDownload_ram_tv)
    public TextView ram_tv;
    @BindView(R.id.videoDownload_ram_fl)
    public FrameLayout ram_fl;
    @BindView(R.id.videoDownload_pauseAll_tv)
    public TextView pauseAll_tv;
    //select layout
    @BindView(R.id.videoDownload_selectAll_tv)
    public TextView selectAll_tv;
    @BindView(R.id.videoDownload_delete_tv)
    public TextView delete_tv;
    @BindView(R.id.videoDownload_selectAllDelete_ll)
    public LinearLayout selectAllDelete_ll;

    public VideoDownloadAdapter adapter;
    /**
     * mType is assigned only in createPresenter, from the KEY_INTENT extra. initData, the click
     * handlers and onResume all branch on it.
     */
    public int mType;

    @Override
    public VideoDownloadPresenter createPresenter() {
        Intent intent = getIntent();
        // With no extras the level defaults to 0 (TYPE_COURSE) and the query id to -1.
        mType = intent.getIntExtra(KEY_INTENT, 0);
        int queryId = intent.getIntExtra(KEY_QUERY_ID, -1);
        return new VideoDownloadPresenter(this, mType, queryId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_download;
    }

    @Override
    public void initData() {
        String stringExtra = getIntent().getStringExtra(KEY_TITLE);
        setTitleText(TextUtils.isEmpty(stringExtra) ? "下载课程" : stringExtra);
        // Chapter and section levels get no edit button, so they can never enter select mode.
        if (mType != VideoDownloadActivity.TYPE_CHAPTER && mType != VideoDownloadActivity.TYPE_SECTION) {
            if (mType == VideoDownloadActivity.TYPE_DOWNLOADING) {
                ram_fl.setVisibility(View.GONE);
                pauseAll_tv.setVisibility(View.VISIBLE);
            }
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(R.string.edit);
            rightText.setOnClickListener(view -> {
                if (ClickUtils.isFastClick())
                    return;
                // Edit mode is entered only when the list has rows.
                if (adapter.getCount() > 0) {
                    toggleEditMode();
                }
            });
        }
        adapter = new VideoDownloadAdapter(this, mType);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((adapterView, view, position, id) -> {
            if (ClickUtils.isFastClick())
                return;
            if (adapter.isSelectMode()) {
                // getChildAt indexes only the visible rows. For example, list position 12 with the
                // first visible row at 10 is child 2.
                View child = listView.getChildAt(position - listView.getFirstVisiblePosition());
                adapter.toggleSelection(position, child);
            } else {
                VideoDownloadBean item = adapter.getItem(position);
                // A copy of the current intent is used, so any extra not overwritten below carries
                // over to the next level.
                Intent intent = new Intent(getIntent());
                switch (mType) {
                    case VideoDownloadActivity.TYPE_COURSE:
                        // A download state of 0 drills into the course's contents; any other state
                        // jumps to the downloading list.
                        if (item.getDownloadState() == 0) {
                            // A null hasBook is treated as true, so a course opens at the book
                            // level unless hasBook is explicitly false.
                            boolean includeBook = item.getHasBook() == null || item.getHasBook() ? true : false;
                            // "intent_key" is the same string as KEY_INTENT.
                            intent.putExtra("intent_key", includeBook ? VideoDownloadActivity.TYPE_BOOK : VideoDownloadActivity.TYPE_SECTION);
                            intent.putExtra(KEY_TITLE, item.getCourseTitle());
                            intent.putExtra(KEY_QUERY_ID, item.getCourseId());
                        } else {
                            intent.putExtra("intent_key", VideoDownloadActivity.TYPE_DOWNLOADING);
                        }
                        break;
                    case VideoDownloadActivity.TYPE_BOOK:
                        intent.putExtra("intent_key", VideoDownloadActivity.TYPE_CHAPTER);
                        intent.putExtra(KEY_TITLE, item.getBookTitle());
                        intent.putExtra(KEY_QUERY_ID, item.getBookId());
                        break;
                    case VideoDownloadActivity.TYPE_CHAPTER:
                    case VideoDownloadActivity.TYPE_SECTION:
                        intent.putExtra("intent_key", VideoDownloadActivity.TYPE_LOCAL_VIDEO);
                        intent.putExtra(KEY_TITLE, item.getChapterTitle());
                        intent.putExtra(KEY_QUERY_ID, item.getChapterId());
                        break;
                    // This opens the player for the tapped video. The other extras carried on the
                    // copied intent go along with it.
                    case VideoDownloadActivity.TYPE_LOCAL_VIDEO:
                        intent.setClass(VideoDownloadActivity.this, VideoLocalActivity.class);
                        intent.putExtra(KEY_VIDEO_ID, adapter.getItem(position).getVideoId());
                        startActivity(intent);
                        return;
                    // At the downloading level a tap starts or pauses that row's download through
                    // the presenter, with no navigation.
                    case VideoDownloadActivity.TYPE_DOWNLOADING:
                        presenter.toggleDownload(position, adapter.getItems());
                        return;
                }
                intent.setClass(this, VideoDownloadActivity.class);
                startActivity(intent);
            }
        });

    }

    @OnClick({R.id.videoDownload_selectAll_tv, R.id.videoDownload_delete_tv, R.id.videoDownload_pauseAll_tv})
    public void onViewClicked(View view) {
        // This guard runs before every button, so select-all, delete and pause-all all do nothing
        // on an empty list.
        if (adapter.getCount() == 0) {
            ToastUtils.show("现在还没有下载内容...");
            return;
        }
        switch (view.getId()) {
            case R.id.videoDownload_delete_tv:
                // After deleting, the list is reloaded from the presenter instead of removing rows
                // locally. Edit mode is then left.
                if (!ClickUtils.isFastClick() && adapter.getSelectedPositions() != null) {
                    presenter.deleteSelected(adapter.getSelectedPositions(), adapter.getItems());
                    List<VideoDownloadBean> list = presenter.loadItems();
                    adapter.setItems(list, false);
                    toggleEditMode();
                }
                break;
            case R.id.videoDownload_selectAll_tv:
                if (!ClickUtils.isFastClick()) {
                    adapter.selectAll();
                }
                break;
            case R.id.videoDownload_pauseAll_tv:
                // A tighter throttle than isFastClick is used here. A rejected tap shows a toast
                // instead of being ignored silently.
                if (ClickUtils.isFrequentClick()) {
                    ToastUtils.show("数据正在操作中...");
                    return;
                }
                // The button's current label acts as the state. A label reading "pause all" means
                // downloads are running, so they are paused and the label flips to "start all".
                if (TextUtils.equals(pauseAll_tv.getText(), getText(R.string.pause_all))) {
                    pauseAll_tv.setText(R.string.start_all);
                    DownloadHelper.getInstance().pauseAll();
                } else {
                    pauseAll_tv.setText(R.string.pause_all);
                    DownloadHelper.getInstance().startAll();
                }
                break;
        }
    }

    /**
     * The method reads the current select mode to choose the layout and flips the mode only at the
     * end. Entering edit mode hides the storage bar and pause-all and shows the select/delete bar.
     * Leaving it restores pause-all at the downloading level, or the storage bar at any other
     * level.
     */
    private void toggleEditMode() {
        if (adapter.isSelectMode()) {
            rightText.setText(R.string.edit);
            selectAllDelete_ll.setVisibility(View.GONE);
            if (mType == VideoDownloadActivity.TYPE_DOWNLOADING) {
                pauseAll_tv.setVisibility(View.VISIBLE);
            } else {
                ram_fl.setVisibility(View.VISIBLE);
            }
        } else {
            rightText.setText(R.string.cancel);
            ram_fl.setVisibility(View.GONE);
            pauseAll_tv.setVisibility(View.GONE);
            selectAllDelete_ll.setVisibility(View.VISIBLE);
        }
        // The flip comes last because the branches above must see the old mode.
        adapter.setSelectMode(!adapter.isSelectMode());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume, so deletions made at a deeper level show up after
        // returning.
        List<VideoDownloadBean> items = presenter.loadItems();
        adapter.setItems(items, true);
        // An empty course level shows a dialog that closes the activity on confirm. An empty
        // deeper level finishes at once and skips the storage text.
        if (items.isEmpty() && mType == VideoDownloadActivity.TYPE_COURSE) {
            new ConfirmDialog().setContent("当前暂无下载内容")
                    .setConfirmButton("确定", view -> finish())
                    .show(getSupportFragmentManager());
        } else if (items.isEmpty()) {
            finish();
            return;
        } else {
            // Only the course and downloading levels start listening. onStop still calls
            // stopListening at every level.
            if (mType == VideoDownloadActivity.TYPE_COURSE || mType == VideoDownloadActivity.TYPE_DOWNLOADING) {
                presenter.startListening();
            }
        }
        // The storage text is skipped at the downloading level, where initData hid the storage
        // bar.
        if (mType != VideoDownloadActivity.TYPE_DOWNLOADING)
            ram_tv.setText(presenter.getStorageText());
    }

    @Override
    public void onStop() {
        // Listening is stopped on each onStop and started again by onResume when the list is not
        // empty.
        presenter.stopListening();
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves select mode. Only a second back press closes the activity.
        if (adapter.isSelectMode()) {
            toggleEditMode();
        } else
            super.onBackPressed();
    }

    /**
     * The new bean is written into the adapter's item list, and only a visible row is rebound at
     * once. A row off screen picks up the new data when the adapter binds it. For example,
     * position 5 with rows 3 to 8 visible rebinds child 2.
     */
    public void updateItem(VideoDownloadBean newVideoDownloadBean, int position) {
        List<VideoDownloadBean> items = adapter.getItems();
        items.set(position, newVideoDownloadBean);

        int first = listView.getFirstVisiblePosition();
        int last = listView.getLastVisiblePosition();
        if (position >= first && position <= last) {
            View view = listView.getChildAt(position - first);
            VideoDownloadAdapter.ViewHolder viewHolder = (VideoDownloadAdapter.ViewHolder) view.getTag();
            viewHolder.bindItem(position);
        }
    }

    @Override
    public void onUpdate(int type, Object object) {
        // Type 0 with a null object reloads the whole list, and type 0 with a bean replaces row 0
        // only. Type 5 carries a complete replacement list. These values equal TYPE_COURSE and
        // TYPE_DOWNLOADING.
        if (type == 0) {
            if (object == null) {
                List<VideoDownloadBean> items = presenter.loadItems();
                adapter.setItems(items, true);
            } else {
                VideoDownloadBean bean = (VideoDownloadBean) object;
                updateItem(bean, 0);
            }
            timber.log.Timber.e("课程页正在刷新");
        } else if (type == 5) {
            adapter.setItems((List<VideoDownloadBean>) object, true);
            timber.log.Timber.e("下载页正在刷新");
        }
    }
}
