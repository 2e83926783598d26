package com.allelia.yuekao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 视频下载记录: one downloaded (or downloading) lesson video with its course, book and chapter,
 * kept in table VIDEO_DOWNLOAD_BEAN by dao/VideoDownloadBeanDao.
 */
@Entity
public class VideoDownloadBean {

    @Id(autoincrement = true)
    private Long id;
    private Integer userId;
    private Integer appId;
    private String videoId;
    private String videoName;
    private String videoImage;
    private Long videoSize;
    private String videoAuth;
    private String videoPath;
    private String courseTitle;
    private Integer courseId;
    private String courseImage;
    private Boolean hasBook;
    private String bookTitle;
    private Integer bookId;
    private String bookImage;
    private String chapterTitle;
    private Integer chapterId;
    private Integer studyProgress;
    private Integer studyNum;
    private Integer downloadProgress;
    private Integer downloadState;
    private Integer videoNum;
    private String downloadSpeed;
    private String videoEndTime;

    @Generated(hash = 1)
    public VideoDownloadBean(Long id, Integer userId, Integer appId, String videoId, String videoName, String videoImage, Long videoSize, String videoAuth, String videoPath, String courseTitle, Integer courseId, String courseImage, Boolean hasBook, String bookTitle, Integer bookId, String bookImage, String chapterTitle, Integer chapterId, Integer studyProgress, Integer studyNum, Integer downloadProgress, Integer downloadState, Integer videoNum, String downloadSpeed, String videoEndTime) {
        this.id = id;
        this.userId = userId;
        this.appId = appId;
        this.videoId = videoId;
        this.videoName = videoName;
        this.videoImage = videoImage;
        this.videoSize = videoSize;
        this.videoAuth = videoAuth;
        this.videoPath = videoPath;
        this.courseTitle = courseTitle;
        this.courseId = courseId;
        this.courseImage = courseImage;
        this.hasBook = hasBook;
        this.bookTitle = bookTitle;
        this.bookId = bookId;
        this.bookImage = bookImage;
        this.chapterTitle = chapterTitle;
        this.chapterId = chapterId;
        this.studyProgress = studyProgress;
        this.studyNum = studyNum;
        this.downloadProgress = downloadProgress;
        this.downloadState = downloadState;
        this.videoNum = videoNum;
        this.downloadSpeed = downloadSpeed;
        this.videoEndTime = videoEndTime;
    }

    @Generated(hash = 2)
    public VideoDownloadBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getUserId() {
        return this.userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getAppId() {
        return this.appId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoName() {
        return this.videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoImage() {
        return this.videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public Long getVideoSize() {
        return this.videoSize;
    }

    public void setVideoSize(Long videoSize) {
        this.videoSize = videoSize;
    }

    public String getVideoAuth() {
        return this.videoAuth;
    }

    public void setVideoAuth(String videoAuth) {
        this.videoAuth = videoAuth;
    }

    public String getVideoPath() {
        return this.videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getCourseTitle() {
        return this.courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public Integer getCourseId() {
        return this.courseId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public String getCourseImage() {
        return this.courseImage;
    }

    public void setCourseImage(String courseImage) {
        this.courseImage = courseImage;
    }

    public Boolean getHasBook() {
        return this.hasBook;
    }

    public void setHasBook(Boolean hasBook) {
        this.hasBook = hasBook;
    }

    public String getBookTitle() {
        return this.bookTitle;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

    public Integer getBookId() {
        return this.bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public String getBookImage() {
        return this.bookImage;
    }

    public void setBookImage(String bookImage) {
        this.bookImage = bookImage;
    }

    public String getChapterTitle() {
        return this.chapterTitle;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public Integer getChapterId() {
        return this.chapterId;
    }

    public void setChapterId(Integer chapterId) {
        this.chapterId = chapterId;
    }

    public Integer getStudyProgress() {
        return this.studyProgress;
    }

    public void setStudyProgress(Integer studyProgress) {
        this.studyProgress = studyProgress;
    }

    public Integer getStudyNum() {
        return this.studyNum;
    }

    public void setStudyNum(Integer studyNum) {
        this.studyNum = studyNum;
    }

    public Integer getDownloadProgress() {
        return this.downloadProgress;
    }

    public void setDownloadProgress(Integer downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public Integer getDownloadState() {
        return this.downloadState;
    }

    public void setDownloadState(Integer downloadState) {
        this.downloadState = downloadState;
    }

    public Integer getVideoNum() {
        return this.videoNum;
    }

    public void setVideoNum(Integer videoNum) {
        this.videoNum = videoNum;
    }

    public String getDownloadSpeed() {
        return this.downloadSpeed;
    }

    public void setDownloadSpeed(String downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public String getVideoEndTime() {
        return this.videoEndTime;
    }

    public void setVideoEndTime(String videoEndTime) {
        this.videoEndTime = videoEndTime;
    }

}
