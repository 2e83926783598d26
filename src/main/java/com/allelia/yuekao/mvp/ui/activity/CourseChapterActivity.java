/*
 * Shows the chapter tree of one book or course and lets the user play a video, buy access or queue
 * batch downloads. createPresenter reads the course from the intent, and initView builds the
 * adapter keyed by book ID when the course has a book, otherwise by course ID. Each onResume
 * requests the chapter tree, and onResult routes results by type: -1 stores the pay-dialog text, 2
 * fills the tree and sets the title-bar action, and 0 reports the download outcome. The title-bar
 * text itself holds the mode: its exact string decides whether a click buys access, enters batch
 * mode or leaves it. Batch mode shows the select-all and cache controls and makes child clicks
 * toggle selection instead of opening videos.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseActivity;
import com.allelia.yuekao.bean.CourseChapterMenuBean;
import com.allelia.yuekao.bean.CourseIntentBean;
import com.allelia.yuekao.mvp.ui.adapter.ChapterExpandableAdapter;
import com.allelia.yuekao.util.CommonUtils;

import com.allelia.yuekao.mvp.presenter.CourseVideoPresenter;
import com.allelia.yuekao.mvp.ui.dialog.ConfirmDialog;
import com.allelia.yuekao.util.ClickUtils;
import com.allelia.yuekao.upmvp.util.NetworkUtil;
import com.allelia.yuekao.util.ToastUtils;

import java.util.Map;

/**
 * @func: 章节
 */
public class CourseChapterActivity extends BaseActivity<CourseVideoPresenter> {
    @BindView(R.id.courseChapter_expandableLV)
    public ExpandableListView expandableLV;
    @BindView(R.id.courseChapter_selAll_tv)
    public TextView selAll_tv;
    @BindView(R.id.courseChapter_cache_tv)
    public TextView cache_tv;
    @BindView(R.id.courseChapter_group)
    public Group group;
    //当前选中课程
    public CourseIntentBean courseIntent;
    //章节列表适配器
    public ChapterExpandableAdapter chapterAdapter;
    /**
     * Stays empty until the type -1 result arrives, so the pay dialog and the video screen get
     * empty text if they are used before then.
     */
    public String dialogContent = "";
    //常量
    public static final String KEY_CHAPTER_DATA = "CHAPTER_DATA";
    public static final String KEY_DIALOG_CONTENT = "DIALOG_CONTENT";
    public static final String KEY_GROUP_POSITION = "GROUP_POSITION";
    public static final String KEY_CHILD_POSITION = "CHILD_POSITION";
    //标签
    public static final String LABEL_ITEM_1 = " 充值购买 ";
    public static final String LABEL_ITEM_2 = " 批量下载 ";
    public static final String LABEL_ITEM_3 = " 取消批量 ";
    public static final String LABEL_ITEM_4 = "全选";
    public static final String LABEL_ITEM_5 = "取消全选";

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_chapter;
    }

    @Override
    public CourseVideoPresenter createPresenter() {
        Intent intent = getIntent();
        // courseIntent is assigned only here and is dereferenced in initView, so this must run
        // before initView.
        courseIntent = intent.getParcelableExtra("intent_data");
        return new CourseVideoPresenter(this, courseIntent);
    }

    @Override
    public void initView() {
        if (courseIntent.isHasBook()) {
            // When a book was picked, the title is the book name with a fixed literal removed;
            // otherwise it is the course name.
            setTitleText(courseIntent.getBookName().replace("2019年下", ""));
        } else {
            setTitleText(courseIntent.getCourseName());
        }
        rightText.setOnClickListener(v -> {
            // Clicks are ignored until chapters have loaded (group count above zero), and also on
            // rapid repeats.
            if (ClickUtils.isFastClick() || chapterAdapter == null || chapterAdapter.getGroupCount() == 0) {
                return;
            }
            CharSequence sequence = rightText.getText();
            // Login is checked first, so a logged-out user is sent to login whatever the label
            // says.
            if (!CommonUtils.isLogin(this)) {        //未登录
                CommonUtils.startLogin(this);
            } else if (sequence.equals(LABEL_ITEM_1)) {           //充值
                startActivity(new Intent(this, PayActivity.class));
            } else if (sequence.equals(LABEL_ITEM_2)) {     //批量
                setBatchMode(true);
            } else if (sequence.equals(LABEL_ITEM_3)) {     //取消批量下载
                setBatchMode(false);
            }
        });
        chapterAdapter = new ChapterExpandableAdapter(this, courseIntent.isHasBook(), courseIntent.isHasBook() ? courseIntent.getBookID() : courseIntent.getCourseID());
        expandableLV.setAdapter(chapterAdapter);
        expandableLV.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            if (ClickUtils.isFastClick()) {
                return false;
            }
            if (chapterAdapter.isSelectMode()) {      //批量下载选择
                chapterAdapter.toggleKnowledge(groupPosition, childPosition);
            } else {
                // Outside selection mode, a video opens only for a VIP user or for the first child
                // of the first group (the free trial). Any other item opens the pay dialog with
                // dialogContent.
                if (chapterAdapter.isVip() || groupPosition == 0 && childPosition == 0) {  //免费试听或者vip用户的都可以观看视频
                    Intent intent = new Intent(this, CourseVideoActivity.class);
                    courseIntent.setChapterName(chapterAdapter.getGroup(groupPosition).getChapterName());
                    courseIntent.setChapterID(chapterAdapter.getGroup(groupPosition).getChapterID());
                    intent.putExtra("intent_data", courseIntent);
                    // Besides the course, the video screen receives the whole chapter menu and the
                    // clicked group and child positions, so it can locate the item inside that
                    // menu.
                    intent.putExtra(KEY_CHAPTER_DATA, chapterAdapter.getMenuBean());
                    intent.putExtra(KEY_DIALOG_CONTENT, this.dialogContent);
                    intent.putExtra(KEY_GROUP_POSITION, groupPosition);
                    intent.putExtra(KEY_CHILD_POSITION, childPosition);
                    startActivity(intent);
                } else {
                    CommonUtils.showPayDialog(this, dialogContent, null);      //普通用户 点击后显示弹框
                }
            }
            return false;
        });
        // Request -1 fetches the pay-dialog text once per creation, unlike the chapter list, which
        // reloads on every resume.
        presenter.request(-1, extras);//请求弹框提示内容
    }

    @Override
    public void onResume() {
        super.onResume();
        loadChapters();
    }

    @OnClick({R.id.courseChapter_selAll_tv, R.id.courseChapter_cache_tv})
    public void onViewClicked(View view) {
        // This check is a second guard on top of the debouncing listener installed by the view
        // binding.
        if (CommonUtils.isFastClick()) {      //快速连点
            return;
        }
        switch (view.getId()) {
            case R.id.courseChapter_cache_tv:   //开始缓存下载
                startCacheDownload();
                break;
            case R.id.courseChapter_selAll_tv:  //全选和取消全选
                TextView textView = ((TextView) view);
                CharSequence tag = textView.getText();
                // The button's own text is the select-all state: LABEL_ITEM_4 selects everything
                // and flips the text to LABEL_ITEM_5, which undoes both.
                if (tag.equals(LABEL_ITEM_4)) {
                    textView.setText(LABEL_ITEM_5);
                    chapterAdapter.selectAll(true);
                } else if (tag.equals(LABEL_ITEM_5)) {
                    textView.setText(LABEL_ITEM_4);
                    chapterAdapter.selectAll(false);
                }
                // Runs after either branch so the rows redraw with the new selection.
                chapterAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In batch mode, back only leaves batch mode; a further press leaves the screen.
        if (chapterAdapter.isSelectMode()) {
            setBatchMode(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 批量模式
     *
     * @param isSelInit 是否为开启选择
     */
    private void setBatchMode(boolean isSelInit) {
        // The label, the visibility of the batch controls and the adapter's click behaviour are
        // switched together so they stay in step.
        rightText.setText(isSelInit ? LABEL_ITEM_3 : LABEL_ITEM_2);
        group.setVisibility(isSelInit ? View.VISIBLE : View.GONE);
        chapterAdapter.setSelectMode(isSelInit);
    }

    /**
     * 加载章节信息
     */
    private void loadChapters() {
        // The request uses type 1, while onResult handles the chapter tree under case 2.
        presenter.request(1, (Map) null);
    }

    /**
     * 开始批量下载
     */
    private void startCacheDownload() {
        // A null map from the adapter ends the download here without any message.
        ArrayMap<String, Object> map = chapterAdapter.buildSelectionMap();
        if (map == null) {
            return;
        }
        // -1 shows the not-connected dialog, 1 requests at once, and any other value first asks
        // for confirmation with the data-network message; the confirm lambda captures the same
        // selection map.
        int netType = NetworkUtil.getNetworkState();
        if (netType == -1) {
            new ConfirmDialog().setMessage(getString(R.string.network_not_connected)).setPositiveButton(getString(R.string.define), null).show(getSupportFragmentManager());
        } else if (netType == 1) {
            requestVideoInfo(map);
        } else {
            new ConfirmDialog()
                    .setMessage(getString(R.string.data_network_connection))
                    .setNegativeButton(getString(R.string.cancel), null)
                    .setPositiveButton(getString(R.string.define), v -> requestVideoInfo(map))
                    .show(getSupportFragmentManager());
        }
    }

    /**
     * 请求视频信息
     */
    private void requestVideoInfo(ArrayMap<String, Object> map) {
        // Batch mode is left before the request goes out, so the selection controls are hidden
        // while loading shows; case 0 in onResult hides the loading indicator again.
        setBatchMode(false);
        showLoading(getString(R.string.request_video_info));
        presenter.request(0, map);
    }

    @Override
    public void onResult(int type, Object data) {
        switch (type) {
            case -1://设置弹框提示内容
                this.dialogContent = (String) data;
                break;
            case 0://缓存下载
                hideLoading();
                ConfirmDialog dialog = new ConfirmDialog().setPositiveButton(getString(R.string.define), null);
                // An Integer result is shown as a count of added tasks, with an extra button
                // leading to the download screen; any other result is shown as the message text
                // itself.
                if (data instanceof Integer) {
                    dialog.setMessage(data + " 个缓存任务添加成功")
                            .setNegativeButton(getString(R.string.look), v -> startActivity(new Intent(this, VideoDownloadActivity.class)));
                } else {
                    dialog.setMessage((String) data);
                }
                dialog.show(getSupportFragmentManager());
                break;
            case 2://加载章节信息完成
                if (data != null) {
                    CourseChapterMenuBean menuBean = (CourseChapterMenuBean) data;
                    // An empty adapter marks the first load, and only then is the recorded group
                    // expanded, when findRecordGroup returns something other than -1. Later
                    // reloads after each onResume only replace the data.
                    if (chapterAdapter.getGroupCount() == 0) {//首次加载
                        //加载完数据后自动展开记录的Group
                        chapterAdapter.loadChapters(menuBean);
                        int pos = chapterAdapter.findRecordGroup();
                        if (pos != -1) {
                            expandableLV.expandGroup(pos, true);
                        }
                    } else {                           //非首次加载
                        chapterAdapter.loadChapters(menuBean);
                    }
                    rightText.setVisibility(View.VISIBLE);
                    // isVip equal to 1 offers batch download; any other value offers the recharge
                    // purchase.
                    rightText.setText(menuBean.getIsVip() == 1 ? LABEL_ITEM_2 : LABEL_ITEM_1);
                } else {
                    // With null data the title-bar action is hidden, so neither purchase nor batch
                    // mode is offered.
                    rightText.setVisibility(View.GONE);
                    ToastUtils.show("暂无章节内容");
                }

                break;
        }
    }
}
