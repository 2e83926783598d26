/*
 * A single background thread drains the queue: add, startAll and toggle each submit runQueue,
 * which keeps taking the first unfinished row that is not paused and downloading it until none is
 * left or the shared paused flag is set. Before each block is written, the flag, the row object
 * and the row as stored are all checked, so a pause made from another thread takes effect in the
 * middle of a file. A failed request deletes the partial file, marks the row paused and sets the
 * flag, which halts the whole queue until startAll or toggle clears it.
 */
package com.allelia.yuekao.util;

import com.allelia.yuekao.app.MyApplication;
import com.allelia.yuekao.bean.VideoDownloadBean;
import com.allelia.yuekao.network.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the lesson videos kept in VideoDownloadDao, one at a time, off the main thread: the
 * video service hands a video's file for its VideoId and the play auth issued for it
 * (/video/download). Progress, speed and state are written to the row as they change; listeners
 * hear of each change.
 */
public class DownloadHelper {

    public static final String DOWNLOAD_URL = "https://video.service.example/video/download";

    /** Told of each change of a video's download (on the download thread). */
    public interface Listener {
        void onChanged(VideoDownloadBean video);
    }

    private static DownloadHelper instance;
    /**
     * With one thread, submitted runQueue tasks run one after another and never overlap. A later
     * task simply finds nothing waiting, or carries on with what is left. The daemon flag keeps
     * the thread from holding the process open.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "video-download");
        t.setDaemon(true);
        return t;
    });
    private final OkHttpClient client = HttpManager.applyServerSetting(new OkHttpClient.Builder()).build();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Volatile because callers set it on their own threads while the worker reads it between
     * blocks.
     */
    private volatile boolean paused;

    /**
     * The class lock keeps two threads from each creating an instance, and with it a second worker
     * and client.
     */
    public static synchronized DownloadHelper getInstance() {
        if (instance == null) {
            instance = new DownloadHelper();
        }
        return instance;
    }

    public void addListener(Listener l) {
        listeners.add(l);
    }

    public void removeListener(Listener l) {
        listeners.remove(l);
    }

    /** The folder the videos are saved in. */
    public File videoDir() {
        File dir = new File(MyApplication.getAppContext().getFilesDir(), "videos");
        // Called for every path, so a folder that has been removed is created again before a file
        // is placed in it.
        dir.mkdirs();
        return dir;
    }

    /** Keeps the videos as waiting and starts on them. */
    public void add(List<VideoDownloadBean> videos) {
        for (VideoDownloadBean video : videos) {
            video.setDownloadState(VideoDownloadDao.STATE_WAITING);
            video.setDownloadProgress(0);
            // The path comes from the VideoId alone, so a VideoId of abc always maps to
            // videos/abc.mp4, and adding the same video twice reuses that file.
            video.setVideoPath(new File(videoDir(), video.getVideoId() + ".mp4").getAbsolutePath());
            VideoDownloadDao.getInstance().insert(video);
        }
        startAll();
    }

    /** Every unfinished video waits for its turn again, and the queue runs. */
    public void startAll() {
        paused = false;
        for (VideoDownloadBean video : VideoDownloadDao.getInstance().getUnfinished()) {
            if (video.getDownloadState() == VideoDownloadDao.STATE_PAUSED) {
                video.setDownloadState(VideoDownloadDao.STATE_WAITING);
                VideoDownloadDao.getInstance().update(video);
            }
        }
        worker.execute(this::runQueue);
    }

    /** Every unfinished video is paused; the one downloading stops after its current block. */
    public void pauseAll() {
        paused = true;
        for (VideoDownloadBean video : VideoDownloadDao.getInstance().getUnfinished()) {
            video.setDownloadState(VideoDownloadDao.STATE_PAUSED);
            video.setDownloadSpeed("");
            VideoDownloadDao.getInstance().update(video);
            changed(video);
        }
    }

    /** A waiting or downloading video is paused, a paused one waits again. */
    public void toggle(VideoDownloadBean video) {
        if (video.getDownloadState() == VideoDownloadDao.STATE_PAUSED) {
            video.setDownloadState(VideoDownloadDao.STATE_WAITING);
            VideoDownloadDao.getInstance().update(video);
            // Clearing the flag resumes the whole queue, not only this video.
            paused = false;
            worker.execute(this::runQueue);
        } else {
            video.setDownloadState(VideoDownloadDao.STATE_PAUSED);
            VideoDownloadDao.getInstance().update(video);
        }
        changed(video);
    }

    private void runQueue() {
        while (!paused) {
            VideoDownloadBean next = null;
            for (VideoDownloadBean video : VideoDownloadDao.getInstance().getUnfinished()) {
                // The first row that is waiting or downloading wins, in the order getUnfinished
                // returns them.
                if (video.getDownloadState() != VideoDownloadDao.STATE_PAUSED) {
                    next = video;
                    break;
                }
            }
            if (next == null) {
                return;
            }
            // Returns when the file is done, paused or failed; a failure sets paused, which ends
            // this loop.
            download(next);
        }
    }

    private void download(VideoDownloadBean video) {
        video.setDownloadState(VideoDownloadDao.STATE_DOWNLOADING);
        VideoDownloadDao.getInstance().update(video);
        changed(video);
        HttpUrl url = HttpUrl.get(DOWNLOAD_URL).newBuilder()
                .addQueryParameter("vid", video.getVideoId())
                .addQueryParameter("auth", video.getVideoAuth()).build();
        File target = new File(video.getVideoPath());
        long started = System.currentTimeMillis();
        // The call blocks, which is fine on the worker thread. The resource block closes the
        // response on every path, including the return on pause.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            // OkHttp reports -1 when the length is unknown; progress then stays where it was until
            // completion sets 100.
            long total = body.contentLength();
            long read = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // A paused file is left half written. The next attempt rewrites it from byte
                    // zero, because FileOutputStream truncates it and the request asks for the
                    // whole file again.
                    if (paused || video.getDownloadState() == VideoDownloadDao.STATE_PAUSED
                            || isPausedInStore(video)) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    read += n;
                    int before = video.getDownloadProgress();
                    if (total > 0) {
                        // The long product avoids int overflow; for example, 4,194,304 read of
                        // 8,388,608 gives 50.
                        video.setDownloadProgress((int) (read * 100 / total));
                    }
                    // At least 1 ms so the first block cannot divide by zero; 2,097,152 bytes
                    // after 1000 ms gives "2.0MB/s".
                    long ms = Math.max(1, System.currentTimeMillis() - started);
                    video.setDownloadSpeed(FileSizeFormatter.getInstance().format(read * 1000 / ms) + "/s");
                    // The row is saved and listeners told only when the whole percent changes, at
                    // most about 100 times per file rather than once per 8 KB block.
                    if (video.getDownloadProgress() != before) {
                        VideoDownloadDao.getInstance().update(video);
                        changed(video);
                    }
                }
            }
            video.setVideoSize(read);
            video.setDownloadProgress(100);
            video.setDownloadSpeed("");
            video.setDownloadState(VideoDownloadDao.STATE_DONE);
            VideoDownloadDao.getInstance().update(video);
        } catch (IOException e) {
            target.delete();
            video.setDownloadState(VideoDownloadDao.STATE_PAUSED);
            video.setDownloadSpeed("");
            VideoDownloadDao.getInstance().update(video);
            paused = true;
        }
        changed(video);
    }

    private boolean isPausedInStore(VideoDownloadBean video) {
        // A fresh load from the store sees a pause written through a different bean object; a
        // deleted row also stops the download.
        VideoDownloadBean stored = VideoDownloadDao.getInstance().getDao().load(video.getId());
        return stored == null || stored.getDownloadState() == VideoDownloadDao.STATE_PAUSED;
    }

    /**
     * Runs on the caller's thread: the worker during downloads, the UI caller for pauseAll and
     * toggle.
     */
    private void changed(VideoDownloadBean video) {
        for (Listener l : listeners) {
            l.onChanged(video);
        }
    }
}
