/*
 * Holds at most one recorder and one player at a time. Starting a recording first ends and reports
 * any earlier one, and starting playback first releases any earlier player. While recording, a
 * runnable on the main looper polls the loudness and reposts itself until the recorder is
 * released. A recording is reported only when MediaRecorder.stop succeeds.
 */
package com.allelia.yuekao.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.allelia.yuekao.app.MyApplication;
import com.allelia.yuekao.bean.InterviewListBean;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

/**
 * Records spoken answers (MediaRecorder, AAC files in the app's cache) and plays them back
 * (MediaPlayer). While recording, the listener hears the loudness (0–1) and the seconds every
 * 200 ms; a finished recording comes back as a RecordBean; a playback that ends or is stopped
 * calls onStop.
 */
public class AudioPlayer {

    public interface PlayerListener {
        void onProgress(float amplitude, int seconds);

        void onRecordFinished(InterviewListBean.RecordBean recordBean);

        void onStop();
    }

    /**
     * Main looper, so onProgress runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerListener listener;
    private MediaRecorder recorder;
    private MediaPlayer player;
    private File recording;
    private long startedAt;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            // The recorder is null once released, which ends the polling even if the runnable was
            // still queued.
            if (recorder == null) {
                return;
            }
            if (listener != null) {
                // getMaxAmplitude gives the peak since the last call, at most 32767, so a peak of
                // 16384 reports about 0.5.
                listener.onProgress(recorder.getMaxAmplitude() / 32767f, seconds());
            }
            handler.postDelayed(this, 200);
        }
    };

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    private int seconds() {
        // Whole seconds, truncated: 2 999 ms since the start gives 2.
        return (int) ((System.currentTimeMillis() - startedAt) / 1000);
    }

    public void startRecording() {
        // An unfinished recording is stopped and handed to the listener before the new one begins.
        stopRecording();
        try {
            recording = File.createTempFile("interview", ".aac", MyApplication.getAppContext().getCacheDir());
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recording.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            startedAt = System.currentTimeMillis();
            handler.post(progress);
        } catch (IOException | RuntimeException e) {
            Timber.e(e);
            releaseRecorder();
            ToastUtils.show("录音失败，请检查录音权限");
        }
    }

    public void stopRecording() {
        if (recorder == null) {
            return;
        }
        // Polling ends before stop, so no tick follows the end of the recording.
        handler.removeCallbacks(progress);
        int seconds = seconds();
        try {
            // MediaRecorder.stop throws when no audio was captured, e.g. right after start; the
            // file is then deleted and nothing is reported.
            recorder.stop();
        } catch (RuntimeException e) {
            Timber.e(e);
            releaseRecorder();
            recording.delete();
            return;
        }
        releaseRecorder();
        if (listener != null) {
            InterviewListBean.RecordBean bean = new InterviewListBean.RecordBean();
            bean.setFilePath(recording.getAbsolutePath());
            // At least 1, so a recording of 0.4 s reports one second.
            bean.setRecordTime(Math.max(1, seconds));
            listener.onRecordFinished(bean);
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    public void play(Context context, String path) {
        stopPlayback();
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            // When the file ends, the player is released and onStop is called.
            player.setOnCompletionListener(mp -> stopPlayback());
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            Timber.e(e);
            ToastUtils.show("播放失败");
            stopPlayback();
        }
    }

    public void stopPlayback() {
        if (player != null) {
            // onStop fires only when a player existed, so a second call does nothing.
            player.release();
            player = null;
            if (listener != null) {
                listener.onStop();
            }
        }
    }

    /** Stops whatever runs: the recording is kept, playback ends. */
    public void stop() {
        stopRecording();
        stopPlayback();
    }

    public void release() {
        // The listener is cleared after stop, so a recording still running is reported to it
        // first.
        stop();
        listener = null;
    }
}
