/*
 * Plays one course lesson chosen on the chapter page. initView reads the chapter menu and the
 * group and child positions from the intent, builds the three tab fragments and calls selectVideo.
 * selectVideo asks the presenter for the lesson's play auth (request 3) and, when the chapter
 * changes, for the chapter's PPT pages (request 4). onResult hands the auth to the Aliyun player,
 * keeps and shows the pages, and tells VideoFeedbackFragment that a feedback post (request 5) went
 * through; onError reports a failed post. The player is stopped and destroyed along with the
 * activity.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.allelia.yuekao.R;
import com.allelia.yuekao.alivideo.AliyunVodPlayerView;
import com.allelia.yuekao.base.BaseActivity;
import com.allelia.yuekao.bean.CourseChapterMenuBean;
import com.allelia.yuekao.bean.CourseIntentBean;
import com.allelia.yuekao.mvp.presenter.CourseVideoPresenter;
import com.allelia.yuekao.mvp.ui.adapter.TabPagerAdapter;
import com.allelia.yuekao.mvp.ui.fragment.VideoFeedbackFragment;
import com.allelia.yuekao.mvp.ui.fragment.VideoListFragment;
import com.allelia.yuekao.mvp.ui.fragment.VideoPPTFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;

import org.json.JSONArray;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * @func: 课程视频: the lesson chosen on the chapter page played with the play auth the video
 * service issues for it; below it the chapter's lessons (目录), the chapter's PPT pages (讲义) and
 * the video feedback (反馈).
 */
public class CourseVideoActivity extends BaseActivity<CourseVideoPresenter> {
    public AliyunVodPlayerView videoPlayer;
    public ViewPager viewPager;
    //当前课程
    public CourseIntentBean courseIntent;
    public CourseChapterMenuBean menuBean;
    //正在播放的课
    public CourseChapterMenuBean.ChildBean.NamesBean lesson;
    public VideoListFragment listFragment;
    public VideoPPTFragment pptFragment;
    public VideoFeedbackFragment feedbackFragment;
    //讲义所属章节, 讲义页
    public int pptChapterID = -1;
    public JSONArray pages;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_video;
    }

    @Override
    public CourseVideoPresenter createPresenter() {
        // The presenter is given this same object, and selectVideo later sets the chapter name and
        // ID on it for each lesson played.
        courseIntent = getIntent().getParcelableExtra("intent_data");
        return new CourseVideoPresenter(this, courseIntent);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        menuBean = intent.getParcelableExtra(CourseChapterActivity.KEY_CHAPTER_DATA);
        // Missing positions default to 0, the first lesson of the first chapter.
        int group = intent.getIntExtra(CourseChapterActivity.KEY_GROUP_POSITION, 0);
        int child = intent.getIntExtra(CourseChapterActivity.KEY_CHILD_POSITION, 0);
        videoPlayer = findViewById(R.id.courseVideo_player);
        videoPlayer.setKeepScreenOn(true);
        videoPlayer.setAutoPlay(true);
        // The pay dialog of a locked lesson names the classes the chapter page was told of.
        listFragment = new VideoListFragment(menuBean, group, child, intent.getStringExtra(CourseChapterActivity.KEY_DIALOG_CONTENT));
        pptFragment = new VideoPPTFragment();
        feedbackFragment = new VideoFeedbackFragment();
        // Pages that come before the PPT tab has its view are shown once it has.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                if (f == pptFragment && pages != null) {
                    pptFragment.showPages(pages);
                }
            }
        }, false);
        List<Fragment> fragments = Arrays.asList(listFragment, pptFragment, feedbackFragment);
        viewPager = findViewById(R.id.courseVideo_viewPager);
        // The limit is the number of tabs (3), so all tabs keep their views once made instead of
        // being torn down while swiping.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList("目录", "讲义", "反馈")));
        ((SlidingTabLayout) findViewById(R.id.common_tabLayout)).setViewPager(viewPager);
        selectVideo(group, child);
    }

    /**
     * 播放章节的第 child 课: its play auth is asked for, and the chapter's PPT pages when the
     * chapter changes.
     */
    public void selectVideo(int group, int child) {
        CourseChapterMenuBean.ChildBean chapter = menuBean.getChilds().get(group);
        lesson = chapter.getNames().get(child);
        setTitleText(lesson.getSummary());
        courseIntent.setChapterName(chapter.getChapterName());
        courseIntent.setChapterID(chapter.getChapterID());
        // extras is shared by both requests, so it is cleared first to keep one request's key out
        // of the other.
        extras.clear();
        extras.put("knowledgeID", lesson.getKnowledgeID());
        presenter.request(3, extras);
        // Example: moving from one lesson to the next in the same chapter asks only for the new
        // play auth; the pages are asked for again only when the chapter ID differs from
        // pptChapterID.
        if (pptChapterID != chapter.getChapterID()) {
            pptChapterID = chapter.getChapterID();
            extras.clear();
            extras.put("chapterID", pptChapterID);
            presenter.request(4, extras);
        }
    }

    /**
     * 提交视频反馈 (VideoFeedbackFragment): the form's tags and text on the lesson playing.
     */
    public void prepareDownload(Map<String, Object> params) {
        // The form's params get the playing lesson's knowledgeID and summary and go out as request
        // 5; the reply comes back through onResult or onError.
        params.put("knowledgeID", lesson.getKnowledgeID());
        params.put("summary", lesson.getSummary());
        presenter.request(5, params);
    }

    @Override
    public void onResult(int type, Object data) {
        switch (type) {
            case 3://播放凭证
                JsonObject auth = (JsonObject) data;
                AliyunPlayAuth.AliyunPlayAuthBuilder builder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
                // The vid is read from VideoMeta.VideoId and the auth string from PlayAuth of the
                // reply.
                builder.setVid(auth.getAsJsonObject("VideoMeta").get("VideoId").getAsString());
                builder.setPlayAuth(auth.get("PlayAuth").getAsString());
                videoPlayer.setAuthInfo(builder.build());
                break;
            case 4://讲义
                pages = (JSONArray) data;
                // The pages stay in the field either way, so the view-created callback can show
                // them later.
                if (pptFragment.getView() != null) {
                    pptFragment.showPages(pages);
                }
                break;
            case 5://反馈
                feedbackFragment.onSubmitResult(true);
                break;
        }
    }

    @Override
    public void onError(int type, Throwable e) {
        // Only a failed feedback post is reported; failed auth or page requests show nothing here.
        if (type == 5) {
            feedbackFragment.onSubmitResult(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The player is stopped whenever the activity stops.
        videoPlayer.onStop();
    }

    @Override
    public void onDestroy() {
        // The player is released before the activity's own teardown runs.
        videoPlayer.onDestroy();
        super.onDestroy();
    }
}
