// Stand-in for the player widget of Aliyun's VOD player UI module (a video player, not rebuilt): an empty
// view that keeps the source, the settings and the listeners the app hands it; nothing is played.
package com.allelia.yuekao.alivideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the source, screen mode, theme, autoplay and speed the app passes in but plays nothing,
 * unlike the Aliyun player view, which drives a real player.
 */
public class AliyunVodPlayerView extends RelativeLayout {

    public enum Theme {
        Blue, Red
    }

    public enum PlayViewType {
        Download
    }

    public interface NetConnectedListener {
        void onNetStateChanged(boolean mobileNet);

        void onNetLost();
    }

    public interface OnOrientationChangeListener {
        void onOrientationChanged(boolean isPortrait, AliyunScreenMode currentMode);
    }

    public interface OnPlayStateBtnClickListener {
        void onPlayBtnClick(IAliyunVodPlayer.PlayerState playerState);
    }

    public interface OnPlayerViewClickListener {
        void onClick(AliyunScreenMode screenMode, PlayViewType viewType);
    }

    public interface OnSeekStartListener {
        void onSeekStart();
    }

    private AliyunPlayAuth authInfo;
    private AliyunLocalSource localSource;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    private IAliyunVodPlayer.PlayerState playerState;
    private Theme theme;
    private boolean autoPlay;
    private float currentSpeed = 1f;

    public AliyunVodPlayerView(Context context) {
        super(context);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The play auth and video id of the video to play. */
    public void setAuthInfo(AliyunPlayAuth authInfo) {
        this.authInfo = authInfo;
        this.localSource = null;
    }

    public AliyunPlayAuth getAuthInfo() {
        return authInfo;
    }

    public void setLocalSource(AliyunLocalSource localSource) {
        this.localSource = localSource;
        this.authInfo = null;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setCurrentSpeed(float currentSpeed) {
        this.currentSpeed = currentSpeed;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
    }

    public void changeScreenMode(AliyunScreenMode mode) {
        screenMode = mode;
    }

    public AliyunScreenMode getScreenMode() {
        return screenMode;
    }

    /**
     * This is always null here, since nothing sets playerState, whereas the real view reports its
     * player's state.
     */
    public IAliyunVodPlayer.PlayerState getPlayerState() {
        return playerState;
    }

    /**
     * Position and duration read 0 here, unlike the real view, which asks its player.
     */
    public int getCurrentPosition() {
        return 0;
    }

    public int getDuration() {
        return 0;
    }

    public Map<String, String> getAllDebugInfo() {
        return new HashMap<>();
    }

    public void showDownloadView() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /**
     * Each listener setter drops its listener, so no player callback ever reaches the app.
     */
    public void setOnPreparedListener(IAliyunVodPlayer.OnPreparedListener l) {
    }

    public void setNetConnectedListener(NetConnectedListener l) {
    }

    public void setOnCompletionListener(IAliyunVodPlayer.OnCompletionListener l) {
    }

    public void setOnFirstFrameStartListener(IAliyunVodPlayer.OnFirstFrameStartListener l) {
    }

    public void setOnChangeQualityListener(IAliyunVodPlayer.OnChangeQualityListener l) {
    }

    public void setOnStoppedListener(IAliyunVodPlayer.OnStoppedListener l) {
    }

    public void setmOnPlayerViewClickListener(OnPlayerViewClickListener l) {
    }

    public void setOrientationChangeListener(OnOrientationChangeListener l) {
    }

    public void setOnUrlTimeExpiredListener(IAliyunVodPlayer.OnUrlTimeExpiredListener l) {
    }

    public void setOnTimeExpiredErrorListener(IAliyunVodPlayer.OnTimeExpiredErrorListener l) {
    }

    public void setOnShowMoreClickListener(ControlView.OnShowMoreClickListener l) {
    }

    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener l) {
    }

    public void setOnSeekCompleteListener(IAliyunVodPlayer.OnSeekCompleteListener l) {
    }

    public void setOnSeekStartListener(OnSeekStartListener l) {
    }
}
