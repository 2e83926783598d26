/*
 * Holds a reply of message, integer status and a list of DataBean entries that form a tree three
 * levels deep: each DataBean holds a ChildsBean list, and each ChildsBean holds a ChildsChildsBean
 * list. Every level carries the same KsbClassID, PID and KsbClassName fields, and the first two
 * levels add a Childs list that may be null or empty. Every class implements Serializable, so the
 * whole tree can be written with Java serialization; with no serialVersionUID declared, the
 * runtime computes one from each class's shape, so changing fields may stop older serialized data
 * from being read.
 */
package com.allelia.yuekao.entity;

import java.io.Serializable;
import java.util.List;

public class TypeJobBean implements Serializable {

    private String msg;
    private int status;
    /**
     * Declared as List, which is not itself Serializable, so writing this object succeeds only if
     * the list held at run time and its elements are serializable.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int KsbClassID;
        /**
         * A plain int beside KsbClassID; nothing here checks it against any other entry's
         * KsbClassID, so the tree shape comes only from the nested Childs lists.
         */
        private int PID;
        private String KsbClassName;
        private List<ChildsBean> Childs;

        public int getKsbClassID() {
            return KsbClassID;
        }

        public void setKsbClassID(int KsbClassID) {
            this.KsbClassID = KsbClassID;
        }

        public int getPID() {
            return PID;
        }

        public void setPID(int PID) {
            this.PID = PID;
        }

        public String getKsbClassName() {
            return KsbClassName;
        }

        public void setKsbClassName(String KsbClassName) {
            this.KsbClassName = KsbClassName;
        }

        public List<ChildsBean> getChilds() {
            return Childs;
        }

        public void setChilds(List<ChildsBean> Childs) {
            this.Childs = Childs;
        }

        public static class ChildsBean implements Serializable {

            private int KsbClassID;
            private int PID;
            private String KsbClassName;
            private List<ChildsChildsBean> Childs;

            public int getKsbClassID() {
                return KsbClassID;
            }

            public void setKsbClassID(int KsbClassID) {
                this.KsbClassID = KsbClassID;
            }

            public int getPID() {
                return PID;
            }

            public void setPID(int PID) {
                this.PID = PID;
            }

            public String getKsbClassName() {
                return KsbClassName;
            }

            public void setKsbClassName(String KsbClassName) {
                this.KsbClassName = KsbClassName;
            }

            public List<ChildsChildsBean> getChilds() {
                return Childs;
            }

            public void setChilds(List<ChildsChildsBean> Childs) {
                this.Childs = Childs;
            }

            /**
             * Prints its Childs list through the list's own toString, which calls
             * ChildsChildsBean.toString for each leaf; a null list prints as Childs=null.
             */
            @Override
            public String toString() {
                return "ChildsBean{" +
                        "KsbClassID=" + KsbClassID +
                        ", PID=" + PID +
                        ", KsbClassName='" + KsbClassName + '\'' +
                        ", Childs=" + Childs +
                        '}';
            }

            public static class ChildsChildsBean implements Serializable {

                private int KsbClassID;
                private int PID;
                private String KsbClassName;

                public int getKsbClassID() {
                    return KsbClassID;
                }

                public void setKsbClassID(int KsbClassID) {
                    this.KsbClassID = KsbClassID;
                }

                public int getPID() {
                    return PID;
                }

                public void setPID(int PID) {
                    this.PID = PID;
                }

                public String getKsbClassName() {
                    return KsbClassName;
                }

                public void setKsbClassName(String KsbClassName) {
                    this.KsbClassName = KsbClassName;
                }

                /**
                 * Example: id 3, PID 1 and an unset name give ChildsChildsBean{KsbClassID=3,
                 * PID=1, KsbClassName='null'}.
                 */
                @Override
                public String toString() {
                    return "ChildsChildsBean{" +
                            "KsbClassID=" + KsbClassID +
                            ", PID=" + PID +
                            ", KsbClassName='" + KsbClassName + '\'' +
                            '}';
                }
            }
        }
    }
}
