/*
 * Plays one downloaded video from local storage and records how far the user has watched. initData
 * looks the video up by the id in the intent extra, sets up the player, and plays the file only if
 * it exists on disk. Each rotation and resume resizes the player: 16:9 under the screen width in
 * portrait, or full screen in landscape. On pause the watched percentage is written back through
 * VideoDownloadDao only when it exceeds the stored value.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.content.res.Configuration;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.allelia.yuekao.R;
import com.allelia.yuekao.alivideo.AliyunScreenMode;
import com.allelia.yuekao.alivideo.AliyunVodPlayerView;
import com.allelia.yuekao.base.BaseActivity;
import com.allelia.yuekao.bean.VideoDownloadBean;

import com.allelia.yuekao.util.CommonUtils;
import com.allelia.yuekao.mvp.contract.ActivityContract;
import com.allelia.yuekao.util.VideoDownloadDao;
import com.allelia.yuekao.util.DeviceUtils;
import com.allelia.yuekao.util.ToastUtils;
import com.allelia.yuekao.util.FileHelper;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Implementing CancelAdapt opts this activity out of AutoSize screen adaptation.
 */
public class VideoLocalActivity extends BaseActivity implements CancelAdapt {
    @BindView(R.id.videoLocal_player)
    public AliyunVodPlayerView videoPlayer;

    public VideoDownloadBean video;

    @Override
    public ActivityContract.ActivityPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_local;
    }

    @Override
    public void initData() {
        String videoId = getIntent().getStringExtra(VideoDownloadActivity.KEY_VIDEO_ID);
        // The record is looked up by the video id that VideoDownloadActivity puts in the intent.
        video = VideoDownloadDao.getInstance().findByVideoId(videoId);
        setTitleText(video.getVideoName());
        setupPlayer();
        // If the file is missing, only a warning is shown and no source is given to the player.
        if (FileHelper.getInstance().exists(video.getVideoPath())) {
            playLocalSource(video.getVideoPath());
        } else {
            ToastUtils.showWarning("该视频文件不存在");
        }
    }

    @Override
    public void onBackPressed() {
        // Back first returns a full-screen player to Small mode; only from Small mode does it
        // close the activity.
        if (videoPlayer.getScreenMode() == AliyunScreenMode.Small)
            super.onBackPressed();
        else {
            videoPlayer.changeScreenMode(AliyunScreenMode.Small);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayoutForOrientation();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Progress is saved only when it increases, so watching an earlier part again never lowers
        // the stored value.
        int progress = getProgressPercent();
        if (progress > video.getStudyProgress()) {
            video.setStudyProgress(progress);
            VideoDownloadDao.getInstance().update(video);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The layout is reapplied on each resume, as well as in onConfigurationChanged, in case
        // the orientation changed in between.
        updateLayoutForOrientation();
        videoPlayer.onResume();
    }

    @Override
    public void onDestroy() {
        // The player is destroyed before super.onDestroy runs.
        videoPlayer.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        videoPlayer.onStop();
    }

    public void setupPlayer() {
        videoPlayer.setKeepScreenOn(true);//设置屏幕常亮
        videoPlayer.setTheme(AliyunVodPlayerView.Theme.Red);
        videoPlayer.setCurrentSpeed(1.0f);//设置播放速度
        videoPlayer.setAutoPlay(true);
    }

    /**
     * The percentage is position divided by one hundredth of the duration, in integer maths. For
     * example, position 50000 with duration 200000 gives 50000 / 2000 = 25. A result under 1
     * becomes 1 and one over 98 becomes 100, and position 0 returns 0.
     */
    private int getProgressPercent() {
        int position = videoPlayer.getCurrentPosition();
        if (position != 0) {
            // 进度百分比
            int cur = position / (videoPlayer.getDuration() / 100);
            if (cur < 1)
                return 1;
            else if (cur > 98)
                return 100;
            return cur;
        } else
            return 0;
    }

    private void updateLayoutForOrientation() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setToolbarVisible(false);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            videoPlayer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);//还原布局
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) (videoPlayer.getLayoutParams());
            // The height is set to the screen width times 9/16. For example, a 1080-pixel width
            // gives 607.
            layoutParams.height = (int) (CommonUtils.getScreenWidth(this) * 9.0f / 16.0f);
            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setToolbarVisible(true);
            // Landscape normally adds the window fullscreen flag and immersive system UI, but
            // devices for which DeviceUtils.shouldSkipFullScreen returns true keep their bars. The
            // player still fills the screen either way.
            if (!DeviceUtils.shouldSkipFullScreen()) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,//全屏
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                videoPlayer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION //隐藏虚拟按键
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) (videoPlayer.getLayoutParams());
            layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        }
    }

    /**
     * The local file path is wrapped in an AliyunLocalSource and handed to the player. setupPlayer
     * enabled auto-play before this call.
     */
    public void playLocalSource(String path) {
        AliyunLocalSource.AliyunLocalSourceBuilder alsb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        alsb.setSource(path);
        AliyunLocalSource localSource = alsb.build();
        videoPlayer.setLocalSource(localSource);
    }

}
