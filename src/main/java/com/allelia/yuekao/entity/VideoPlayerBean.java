/*
 * Holds a player response made of a message, an int status and a data object. The data object
 * nests a request id, a play auth string and a video-metadata object with cover, status, title, id
 * and duration. Callers reach the video fields by chaining getData(), getVideoMeta() and the field
 * getter. Any step may return null when nothing was set, since no field is initialised here.
 */
package com.allelia.yuekao.entity;

//播放器信息
public class VideoPlayerBean {

    private String msg;
    private int status;
    private AliVideoBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public AliVideoBean getData() {
        return data;
    }

    public void setData(AliVideoBean data) {
        this.data = data;
    }

    /**
     * AliVideoBean is a non-static inner class, so Java code must create it through an existing
     * VideoPlayerBean, as in outer.new AliVideoBean(); the same holds for VideoMetaBean inside it.
     */
    public class AliVideoBean {

        private String RequestId;
        private String PlayAuth;
        private VideoMetaBean VideoMeta;

        public String getRequestId() {
            return RequestId;
        }

        public void setRequestId(String RequestId) {
            this.RequestId = RequestId;
        }

        public String getPlayAuth() {
            return PlayAuth;
        }

        public void setPlayAuth(String PlayAuth) {
            this.PlayAuth = PlayAuth;
        }

        public VideoMetaBean getVideoMeta() {
            return VideoMeta;
        }

        public void setVideoMeta(VideoMetaBean VideoMeta) {
            this.VideoMeta = VideoMeta;
        }

        public class VideoMetaBean {

            private String CoverURL;
            /**
             * Status here is a String, unlike the int status of the outer envelope, so the two
             * can't be compared directly.
             */
            private String Status;
            private String Title;
            private String VideoId;
            /**
             * Duration is a double and starts at 0.0 in a new instance, so an unset duration reads
             * as zero.
             */
            private double Duration;

            public String getCoverURL() {
                return CoverURL;
            }

            public void setCoverURL(String CoverURL) {
                this.CoverURL = CoverURL;
            }

            public String getStatus() {
                return Status;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public String getVideoId() {
                return VideoId;
            }

            public void setVideoId(String VideoId) {
                this.VideoId = VideoId;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public double getDuration() {
                return Duration;
            }

            public void setDuration(double Duration) {
                this.Duration = Duration;
            }
        }
    }
}
