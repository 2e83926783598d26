/*
 * Holds a chapter menu response in four levels: the envelope (message, int status, data), a
 * ChapterMenu wrapper, the menu data with creation time, VIP flag and a list of chapters, and
 * then, for each chapter, a list of knowledge items. A caller walks
 * getData().getChapterMenu().getChilds() and then each chapter's getNames(). Any step may be null
 * because nothing is initialised. Printing only goes down from ChapterMenuBeanData, since the
 * envelope and ChapterMenu keep Object's default toString.
 */
package com.allelia.yuekao.entity;

import java.util.List;

//得到章节目录
public class VideoSpeekCMenuBean {

    private String msg;
    private int status;
    private ChapterMenu data;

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

    public ChapterMenu getData() {
        return data;
    }

    public void setData(ChapterMenu data) {
        this.data = data;
    }

    /**
     * ChapterMenu adds one level whose only field is chapterMenu, so the menu sits at
     * data.chapterMenu rather than directly at data.
     */
    public class ChapterMenu {
        /**
         * Package-private with no access modifier, so same-package code can set it without the
         * setter.
         */
        ChapterMenuBeanData chapterMenu;

        public ChapterMenuBeanData getChapterMenu() {
            return chapterMenu;
        }

        public void setChapterMenu(ChapterMenuBeanData chapterMenu) {
            this.chapterMenu = chapterMenu;
        }
    }


    /**
     * Non-static inner class, like every nested type in this file, so each instance is tied to an
     * enclosing instance and Java code must create it as outer.new ChapterMenuBeanData();
     * ChildItemsBean and NamesBean nest further in the same way.
     */
    public class ChapterMenuBeanData {

        private String CreateTime;
        private int isVip;

        /**
         * Chapters in the order the list holds them; nothing here sorts them or checks that they
         * are non-null.
         */
        private List<ChildItemsBean> Childs;

        public List<ChildItemsBean> getChilds() {
            return Childs;
        }

        public void setChilds(List<ChildItemsBean> Childs) {
            this.Childs = Childs;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public class ChildItemsBean {
            private int ChapterID;
            private String ChapterName;
            /**
             * IsFree, KnowNums and VideoType are plain ints starting at 0. KnowNums is a stored
             * count and is not derived from the size of names, so the two can differ.
             */
            private int IsFree;
            private int KnowNums;
            private int VideoType;

            /**
             * Items under this chapter. The field is left null until set, so a chapter may hold
             * null or an empty list, and callers iterating it need to handle both.
             */
            private List<NamesBean> names;

            public int getChapterID() {
                return ChapterID;
            }

            public void setChapterID(int ChapterID) {
                this.ChapterID = ChapterID;
            }

            public String getChapterName() {
                return ChapterName;
            }

            public void setChapterName(String ChapterName) {
                this.ChapterName = ChapterName;
            }

            public int getIsFree() {
                return IsFree;
            }

            public void setIsFree(int IsFree) {
                this.IsFree = IsFree;
            }

            public int getKnowNums() {
                return KnowNums;
            }

            public void setKnowNums(int KnowNums) {
                this.KnowNums = KnowNums;
            }

            public int getVideoType() {
                return VideoType;
            }

            public void setVideoType(int VideoType) {
                this.VideoType = VideoType;
            }

            public List<NamesBean> getNames() {
                return names;
            }

            public void setNames(List<NamesBean> names) {
                this.names = names;
            }

            @Override
            public String toString() {
                return "ChildItemsBean{" +
                        "ChapterID=" + ChapterID +
                        ", ChapterName='" + ChapterName + '\'' +
                        ", IsFree=" + IsFree +
                        ", KnowNums=" + KnowNums +
                        ", VideoType=" + VideoType +
                        ", names=" + names +
                        '}';
            }

            public class NamesBean {
                /**
                 * Typed as Object so it can hold any value type; it is the one field that
                 * NamesBean.toString leaves out.
                 */
                private Object IsKey;
                private int KnowledgeID;
                private String Summary;
                /**
                 * VideoType appears both here and on the chapter; the two are separate fields, and
                 * nothing keeps them equal.
                 */
                private int VideoType;
                private int hitViewCount;
                /**
                 * percent, progress and totalProgress are stored independently, and no method here
                 * computes percent from the other two. With progress 30 and totalProgress 60,
                 * getPercent only returns 50 if 50 was stored.
                 */
                private int percent;
                private int progress;
                private int totalProgress;
                private String videoCode;

                public Object getIsKey() {
                    return IsKey;
                }

                public void setIsKey(Object IsKey) {
                    this.IsKey = IsKey;
                }

                public int getKnowledgeID() {
                    return KnowledgeID;
                }

                public void setKnowledgeID(int KnowledgeID) {
                    this.KnowledgeID = KnowledgeID;
                }

                public String getSummary() {
                    return Summary;
                }

                public void setSummary(String Summary) {
                    this.Summary = Summary;
                }

                public int getVideoType() {
                    return VideoType;
                }

                public void setVideoType(int VideoType) {
                    this.VideoType = VideoType;
                }

                public int getHitViewCount() {
                    return hitViewCount;
                }

                public void setHitViewCount(int hitViewCount) {
                    this.hitViewCount = hitViewCount;
                }

                public int getPercent() {
                    return percent;
                }

                public void setPercent(int percent) {
                    this.percent = percent;
                }

                public int getProgress() {
                    return progress;
                }

                public void setProgress(int progress) {
                    this.progress = progress;
                }

                public int getTotalProgress() {
                    return totalProgress;
                }

                public void setTotalProgress(int totalProgress) {
                    this.totalProgress = totalProgress;
                }

                public String getVideoCode() {
                    return videoCode;
                }

                public void setVideoCode(String videoCode) {
                    this.videoCode = videoCode;
                }

                @Override
                public String toString() {
                    return "NamesBean{" +
                            "KnowledgeID=" + KnowledgeID +
                            ", Summary='" + Summary + '\'' +
                            ", VideoType=" + VideoType +
                            ", hitViewCount=" + hitViewCount +
                            ", percent=" + percent +
                            ", progress=" + progress +
                            ", totalProgress=" + totalProgress +
                            ", videoCode='" + videoCode + '\'' +
                            '}';
                }
            }
        }

        @Override
        public String toString() {
            return "ChapterMenuBeanData{" +
                    "Childs=" + Childs +
                    ", CreateTime='" + CreateTime + '\'' +
                    ", isVip=" + isVip +
                    '}';
        }
    }
}
