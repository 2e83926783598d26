/*
 * Holds a reply of message, status code and a DataBean that wraps one PersonalInfoBean of user
 * details. Each of the three levels overrides toString, and each outer one concatenates the inner
 * object, so printing a PersonalBean prints the whole tree on one line. A null data or
 * PersonalInfo prints as null instead of failing, so logging is possible at any stage of filling
 * the object.
 */
package com.allelia.yuekao.entity;

/**
 * 个人中心接口返回
 */
public class PersonalBean {

    private String msg;
    private DataBean data;
    private int status;

    /**
     * Concatenating data calls DataBean.toString, which in turn calls PersonalInfoBean.toString,
     * giving output such as PersonalBean{msg='x', data=DataBean{...}, status=0}.
     */
    @Override
    public String toString() {
        return "PersonalBean{" +
                "msg='" + msg + '\'' +
                ", data=" + data +
                ", status=" + status +
                '}';
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        /**
         * PersonalInfo starts null until set, so callers must null-check it before reading any
         * user detail.
         */
        private PersonalInfoBean PersonalInfo;

        @Override
        public String toString() {
            return "DataBean{" +
                    "PersonalInfoActivity=" + PersonalInfo +
                    '}';
        }

        public PersonalInfoBean getPersonalInfo() {
            return PersonalInfo;
        }

        public void setPersonalInfo(PersonalInfoBean PersonalInfo) {
            this.PersonalInfo = PersonalInfo;
        }

        public static class PersonalInfoBean {

            /**
             * UserID and Sex are ints that read 0 until set; this class defines no meaning for
             * particular Sex values.
             */
            private int UserID;
            /**
             * UserHeadID, RealName, Address and Post are typed Object, so whatever was stored
             * comes back uncast and callers must check its runtime type before use.
             */
            private Object UserHeadID;
            private Object RealName;
            private String NickName;
            private int Sex;
            private Object Address;
            private Object Post;
            /**
             * NickName and QQ are the only String fields in this class, and toString wraps just
             * these two in single quotes.
             */
            private String QQ;

            public int getUserID() {
                return UserID;
            }

            public void setUserID(int UserID) {
                this.UserID = UserID;
            }

            public Object getUserHeadID() {
                return UserHeadID;
            }

            public void setUserHeadID(Object UserHeadID) {
                this.UserHeadID = UserHeadID;
            }

            public Object getRealName() {
                return RealName;
            }

            public void setRealName(Object RealName) {
                this.RealName = RealName;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public int getSex() {
                return Sex;
            }

            public void setSex(int Sex) {
                this.Sex = Sex;
            }

            public Object getAddress() {
                return Address;
            }

            public void setAddress(Object Address) {
                this.Address = Address;
            }

            public Object getPost() {
                return Post;
            }

            public void setPost(Object Post) {
                this.Post = Post;
            }

            public String getQQ() {
                return QQ;
            }

            public void setQQ(String QQ) {
                this.QQ = QQ;
            }

            /**
             * Object fields print unquoted through their own toString or as null, while strings
             * are quoted, e.g. RealName=null, NickName='a'.
             */
            @Override
            public String toString() {
                return "PersonalInfoBean{" +
                        "UserID=" + UserID +
                        ", UserHeadID=" + UserHeadID +
                        ", RealName=" + RealName +
                        ", NickName='" + NickName + '\'' +
                        ", Sex=" + Sex +
                        ", Address=" + Address +
                        ", Post=" + Post +
                        ", QQ='" + QQ + '\'' +
                        '}';
            }
        }
    }



}
