/*
 * Configures the AliyunVodPlayerView taken from VideoPlayerActivity and turns its player events
 * into calls on that activity. onPlayerReady sets the screen, cache, theme, autoplay and speed
 * options and attaches one listener object per event. onPlayerError reruns that setup and then
 * hands the view a new vid and play auth. Most listeners are static nested classes that hold the
 * activity only through a WeakReference, fetch it when the event fires and forward only if it is
 * still reachable. The view reference is read once in the constructor and shared by both entry
 * points and the click listener.
 */
package com.allelia.yuekao.mvp.presenter;

import android.os.Environment;

import com.aliyun.vodplayer.downloader.AliyunRefreshPlayAuthCallback;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.allelia.yuekao.alivideo.AliyunScreenMode;
import com.allelia.yuekao.alivideo.AliyunVodPlayerView;
import com.allelia.yuekao.alivideo.ControlView;
import com.allelia.yuekao.mvp.contract.VideoPlayerContract;
import com.allelia.yuekao.mvp.ui.activity.VideoPlayerActivity;

import java.lang.ref.WeakReference;

public class AliyunPlayerPresenter extends BaseHttpPresenter implements VideoPlayerContract.PlayerPresenterView{
    /**
     * Cached at construction and never re-read, so every setting and listener in this class goes
     * to this one view instance.
     */
    private AliyunVodPlayerView playerView;
    private VideoPlayerActivity activity31;
    /**
     * The activity must already return its player view from getAliVideo at this point, because the
     * presenter keeps that instance for its whole life.
     */
    public AliyunPlayerPresenter(VideoPlayerActivity context) {
        super(context);
        activity31 = context;
        playerView = context.getAliVideo();
    }

    @Override
    public void onPlayerReady() {
        //保持屏幕常亮
        playerView.setKeepScreenOn(true);
        //边下边播的缓存文件目录
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test_save_cache";
        //设置边下边播（此处未开启）及缓存文件目录
        playerView.setPlayingCache(false, savePath, 3600, 300);
        //设置皮肤
        playerView.setTheme(AliyunVodPlayerView.Theme.Blue);
        //自动播放
        playerView.setAutoPlay( true);
        //设置播放倍速
        playerView.setCurrentSpeed(1f);
        //准备监听
        playerView.setOnPreparedListener(new PreparedListener(activity31));

        //设置网络监听
        playerView.setNetConnectedListener(new NetStateListener(activity31));
        //设置播放完成监听
        playerView.setOnCompletionListener(new CompletionListener(activity31));
        //首帧加载监听
        playerView.setOnFirstFrameStartListener(new FirstFrameListener(activity31));
        //切换清晰度完成监听
        playerView.setOnChangeQualityListener(new ChangeQualityListener(activity31));
        //设置停止监听
        playerView.setOnStoppedListener(new StoppedListener(activity31));
        //设置播放器控件点击监听
        playerView.setmOnPlayerViewClickListener(new PlayerViewClickListener());
        //设置屏幕横竖屏切换监听
        playerView.setOrientationChangeListener(new OrientationListener(activity31));
        //设置Url过期监听。
        playerView.setOnUrlTimeExpiredListener(new UrlTimeExpiredListener(activity31));
        //设置播放鉴权过期监听
        playerView.setOnTimeExpiredErrorListener(new TimeExpiredErrorListener(activity31));

        // Show-more taps reach the activity's bindActivity through ShowMoreListener.
        playerView.setOnShowMoreClickListener(new ShowMoreListener(activity31));


        // Play button clicks hand the reported player state to the activity's
        // onPlayerStateChanged.
        playerView.setOnPlayStateBtnClickListener(new PlayStateListener(activity31));

        // Seek completion is routed to the activity's onEmpty, not to a seek-named method.
        playerView.setOnSeekCompleteListener(new SeekCompleteListener(activity31));

        playerView.setOnSeekStartListener(new SeekStartListener(activity31));
    }

    /**
     * Re-registers all options and listeners first, then builds a play auth from the given vid and
     * playAuth with the quality string fixed to LD and passes it to the view. The new source is
     * therefore set with autoplay and every listener already in place.
     */
    @Override
    public void onPlayerError(String videoId,String playAuth){
        onPlayerReady();
        AliyunPlayAuth.AliyunPlayAuthBuilder aliyunPlayAuthBuilder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
        aliyunPlayAuthBuilder.setVid(videoId);
        aliyunPlayAuthBuilder.setPlayAuth(playAuth);
        aliyunPlayAuthBuilder.setQuality("LD");
        AliyunPlayAuth aliyunPlayAuth = aliyunPlayAuthBuilder.build();
        playerView.setAuthInfo(aliyunPlayAuth);
    }

    /**
     * Static, with a WeakReference, so a listener kept by the player view does not keep a finished
     * activity reachable; the null check skips the event once the activity has been collected.
     */
    private static class SeekStartListener implements AliyunVodPlayerView.OnSeekStartListener {
        WeakReference<VideoPlayerActivity> activityRef;
        SeekStartListener(VideoPlayerActivity source) {
            super();
            activityRef = new WeakReference<>(source);
        }
        @Override
        public void onSeekStart() {
            VideoPlayerActivity activity=activityRef.get();
            if (activity != null) {
                activity.onSeekStart();
            }
        }
    }

    /**
     * Forwards seek completion to the activity's onEmpty.
     */
    private static class SeekCompleteListener implements IAliyunVodPlayer.OnSeekCompleteListener {
        WeakReference<VideoPlayerActivity> activityRef;
        SeekCompleteListener(VideoPlayerActivity source) {
            super();
            activityRef = new WeakReference<>(source);
        }
        @Override
        public void onSeekComplete() {
            VideoPlayerActivity activity=activityRef.get();
            if (activity != null) {
                activity.onEmpty();
            }
        }
    }

    /**
     * Passes the state that comes with the button click through unchanged to onPlayerStateChanged.
     */
    private static class PlayStateListener implements AliyunVodPlayerView.OnPlayStateBtnClickListener {
        WeakReference<VideoPlayerActivity> activityRef;
        PlayStateListener(VideoPlayerActivity source) {
            super();
            activityRef = new WeakReference<>(source);
        }
        @Override
        public void onPlayBtnClick(IAliyunVodPlayer.PlayerState playerState) {
            VideoPlayerActivity activity=activityRef.get();
            if (activity != null) {
                activity.onPlayerStateChanged(playerState);
            }
        }
    }

    /**
     * Calls bindActivity on the referenced activity, passing that same activity as the argument.
     */
    private static class ShowMoreListener implements ControlView.OnShowMoreClickListener {
        WeakReference<VideoPlayerActivity> activityRef;
        ShowMoreListener(VideoPlayerActivity source) {
            super();
            activityRef = new WeakReference<>(source);
        }
        @Override
        public void showMore() {
            VideoPlayerActivity activity=activityRef.get();
            activity.bindActivity(activity);
        }
    }


    /**
     * A play-auth expiry is answered by the activity's onRetry.
     */
    public static class TimeExpiredErrorListener implements IAliyunVodPlayer.OnTimeExpiredErrorListener {
        WeakReference<VideoPlayerActivity> activityRef;
        public TimeExpiredErrorListener(VideoPlayerActivity activity){
            activityRef = new WeakReference<>(activity);
        }
        @Override
        public void onTimeExpiredError() {
            VideoPlayerActivity activity=activityRef.get();
            if(activity!=null){
                activity.onRetry();
            }

        }
    }

    /**
     * Hands the expired vid and format strings to the activity's onFeedbackResult.
     */
    private static class UrlTimeExpiredListener implements IAliyunVodPlayer.OnUrlTimeExpiredListener {
        WeakReference<VideoPlayerActivity> activityRef;
        public UrlTimeExpiredListener(VideoPlayerActivity activity){
            activityRef = new WeakReference<>(activity);
        }
        @Override
        public void onUrlTimeExpired(String vid, String format) {
            VideoPlayerActivity activity=activityRef.get();
            if(activity!=null){
                activity.onFeedbackResult(vid,format);
            }

        }
    }

    private static class OrientationListener implements AliyunVodPlayerView.OnOrientationChangeListener {
        private final WeakReference<VideoPlayerActivity> activityRef;
        public OrientationListener(VideoPlayerActivity activity){
            activityRef = new WeakReference<>(activity);
        }
        @Override
        public void onOrientationChanged(boolean isPortrait, AliyunScreenMode currentMode) {
            VideoPlayerActivity activity=activityRef.get();
        }
    }

    /**
     * An inner, non-static class because it reads the presenter's playerView. Only the Download
     * view type is acted on, by opening the download view.
     */
    private class PlayerViewClickListener implements AliyunVodPlayerView.OnPlayerViewClickListener {
        @Override
        public void onClick(AliyunScreenMode screenMode, AliyunVodPlayerView.PlayViewType viewType) {
            if (viewType == AliyunVodPlayerView.PlayViewType.Download) {
                playerView.getPlayerState();
                playerView.showDownloadView();
            }
        }
    }

    private static class PlayAuthRefresher implements AliyunRefreshPlayAuthCallback {
        @Override
        public AliyunPlayAuth refreshPlayAuth(String s, String s1, String s2, String s3, boolean b) {
            return null;
        }
    }

    /**
     * Playback stop is routed to the activity's onDataLoaded.
     */
    private static class StoppedListener implements IAliyunVodPlayer.OnStoppedListener {

        private WeakReference<VideoPlayerActivity> activityRef;

        public StoppedListener(VideoPlayerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStopped() {
            VideoPlayerActivity activity=activityRef.get();
            if (activity != null) {
                activity.onDataLoaded();
            }
        }
    }

    /**
     * Forwards both outcomes of a quality switch: the final quality string on success, the error
     * code and message on failure.
     */
    private static class ChangeQualityListener implements IAliyunVodPlayer.OnChangeQualityListener {
        private WeakReference<VideoPlayerActivity> activityRef;

        public ChangeQualityListener(VideoPlayerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }
        @Override
        public void onChangeQualitySuccess(String finalQuality) {
            VideoPlayerActivity activity=activityRef.get();
            if (activity != null) {
                activity.onChangeQualitySuccess(finalQuality);
            }
        }
        @Override
        public void onChangeQualityFail(int code, String msg) {
            VideoPlayerActivity activity=activityRef.get();
            if (activity != null) {
                activity.onChangeQualityFail(code, msg);
            }
        }
    }

    /**
     * The first rendered frame is reported to the activity as onFirstFramePlayed.
     */
    private static class FirstFrameListener implements IAliyunVodPlayer.OnFirstFrameStartListener {
        private WeakReference<VideoPlayerActivity> activityRef;

        public FirstFrameListener(VideoPlayerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onFirstFrameStart() {
            VideoPlayerActivity activity=activityRef.get();
            if (activity != null) {
                activity.onFirstFramePlayed();
            }
        }
    }

    /**
     * Playback completion is reported to the activity as onPlayCompletion.
     */
    private static class CompletionListener implements IAliyunVodPlayer.OnCompletionListener {
        private WeakReference<VideoPlayerActivity> activityRef;

        public CompletionListener(VideoPlayerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onCompletion() {
            VideoPlayerActivity activity=activityRef.get();
            if (activity != null) {
                activity.onPlayCompletion();
            }
        }
    }

    /**
     * A change of network type passes the mobileNet flag to onVisibilityChanged, and a lost
     * connection calls onLoadStart on the activity.
     */
    private class NetStateListener implements AliyunVodPlayerView.NetConnectedListener {
        WeakReference<VideoPlayerActivity> activityRef;

        public NetStateListener(VideoPlayerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onNetStateChanged(boolean mobileNet) {
            VideoPlayerActivity activity=activityRef.get();
            if (activity != null) {
                activity.onVisibilityChanged(mobileNet);
            }
        }

        @Override
        public void onNetLost() {
            VideoPlayerActivity activity=activityRef.get();
            if (activity != null) {
                activity.onLoadStart();
            }
        }
    }

    /**
     * Tells the activity through onPrepareSuccess that the player has prepared its source.
     */
    private static class PreparedListener implements IAliyunVodPlayer.OnPreparedListener {
        private WeakReference<VideoPlayerActivity> activityRef;

        public PreparedListener(VideoPlayerActivity activity1) {
            activityRef = new WeakReference<VideoPlayerActivity>(activity1);
        }
        @Override
        public void onPrepared() {
            VideoPlayerActivity activity1=activityRef.get();
            if(activity1!=null) {
                activity1.onPrepareSuccess();
            }
        }
    }


}
