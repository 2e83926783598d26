/*
 * Holds a user's profile inside a response envelope: msg and status wrap a DataBean, which wraps
 * one Information record. Besides plain accessors, Information converts between stored numeric
 * codes and display labels for stage and education in both directions, and the label-to-code
 * direction returns 0 for text it does not know. The birthday getter also trims the stored value
 * to the text before its first T and keeps that trimmed form in the field.
 */
package com.allelia.yuekao.upmvp.model.bean;

public class PersonalInfoBean {

    private String msg;
    private DataBean data;
    private int status;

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
         * The single profile record; null until set, so callers reach it through a null check.
         */
        private Information PersonalInfo;

        public Information getPersonalInfo() {
            return PersonalInfo;
        }

        public void setPersonalInfo(Information PersonalInfo) {
            this.PersonalInfo = PersonalInfo;
        }

        public static class Information {

            private int UserID;
            /**
             * Head ID, sex, stage and part-time preference are boxed Integer, so they can hold
             * null for no value, which the int UserID cannot express.
             */
            private Integer UserHeadID;
            private String RealName;
            private String NickName;
            private Integer Sex;
            private String Address;
            private String QQ;
            /**
             * Kept as Object, but getEducationalBackgroundStr casts it to Double, so it must hold
             * a Double such as 3.0 whenever that method is called.
             */
            private Object EducationalBackground;
            private String GraduatedSchool;
            private String Profession;
            private String GraduatedTime;
            private Integer Stage;
            private Integer WillPartTime;
            private String Birthday;

            public int getUserID() {
                return UserID;
            }

            public void setUserID(int UserID) {
                this.UserID = UserID;
            }

            public int getUserHeadID() {
                return UserHeadID;
            }

            public void setUserHeadID(int UserHeadID) {
                this.UserHeadID = UserHeadID;
            }

            public String getRealName() {
                return RealName;
            }

            public void setRealName(String RealName) {
                this.RealName = RealName;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public Integer getSex() {
                return Sex;
            }

            public void setSex(Integer Sex) {
                this.Sex = Sex;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getQQ() {
                return QQ;
            }

            public void setQQ(String QQ) {
                this.QQ = QQ;
            }

            public Object getEducationalBackground() {
                return EducationalBackground;
            }

            public void setEducationalBackground(Object EducationalBackground) {
                this.EducationalBackground = EducationalBackground;
            }


            public String getGraduatedSchool() {
                return GraduatedSchool;
            }

            public void setGraduatedSchool(String GraduatedSchool) {
                this.GraduatedSchool = GraduatedSchool;
            }

            public String getProfession() {
                return Profession;
            }

            public void setProfession(String Profession) {
                this.Profession = Profession;
            }

            public String getGraduatedTime() {
                return GraduatedTime;
            }

            public void setGraduatedTime(String GraduatedTime) {
                this.GraduatedTime = GraduatedTime;
            }


            public Integer getWillPartTime() {
                return WillPartTime;
            }

            public void setWillPartTime(Integer willPartTime) {
                WillPartTime = willPartTime;
            }

            /**
             * Returns the birthday without any time part and rewrites the field itself, so later
             * calls and anything reading the field see the trimmed value; a second call changes
             * nothing because no T remains.
             */
            public String getBirthday() {
                // 去掉时间部分，只保留日期
                if (Birthday != null && Birthday.contains("T")) {
                    // Keeps everything before the first T, e.g. abcTdef becomes abc; a T at the
                    // very start leaves an empty string.
                    Birthday = Birthday.substring(0, Birthday.indexOf("T"));
                }
                return Birthday;
            }

            public void setBirthday(String Birthday) {
                this.Birthday = Birthday;
            }

            public Integer getStage() {//1 在校 2 在职 3 其他
                return Stage;
            }

            public void setStage(Integer stage) {
                Stage = stage;
            }

            /**
             * Maps Stage codes 1, 2 and 3 to the labels listed on getStage; a null Stage or any
             * other code gives null, so callers must handle a missing label.
             */
            public String getStageStr() {
                if (Stage == null) return null;
                switch (Stage) {
                    case 1:
                        return "在校";
                    case 2:
                        return "在职";
                    case 3:
                        return "其他";
                    default:
                        return null;
                }
            }

            /**
             * Reverse of getStageStr: the three labels give 1, 2 and 3 and any other text gives 0,
             * which getStageStr maps back to null, so an unknown label does not survive a round
             * trip. The argument must not be null, since a switch on a String reads its hash code.
             */
            public int getStageInt(String stageStr) {
                int res = 0;
                switch (stageStr) {
                    case "在校":
                        res = 1;
                        break;
                    case "在职":
                        res = 2;
                        break;
                    case "其他":
                        res = 3;
                        break;
                }
                return res;
            }

            /**
             * Turns the stored education code into its label: codes 1 to 5 each have their own
             * label, and 6 or any other code ends on the same fallback label. The value is cast to
             * Double and truncated by intValue, so both 3.0 and 3.9 select case 3.
             */
            public String getEducationalBackgroundStr() {
                // Starting from the fallback label means codes outside 1 to 6 still get a label,
                // so the result is never null.
                String educationalBackground = "其他";
                switch (((Double) EducationalBackground).intValue()) {
                    case 1:
                        educationalBackground = "博士";
                        break;
                    case 2:
                        educationalBackground = "硕士";
                        break;
                    case 3:
                        educationalBackground = "本科";
                        break;
                    case 4:
                        educationalBackground = "大专";
                        break;
                    case 5:
                        educationalBackground = "中专";
                        break;
                    case 6:
                        educationalBackground = "其他";
                        break;
                }
                return educationalBackground;
            }

            /**
             * Reverse of getEducationalBackgroundStr: the six labels give 1 to 6 in the same order
             * and unknown text gives 0. A stored 0.0 would come back out as the fallback label and
             * then as 6, so only the six known labels round-trip unchanged. The argument must not
             * be null.
             */
            public int getEducationalBackgroundInt(String educationalBackground) {
                int res = 0;
                switch (educationalBackground) {
                    case "博士":
                        res = 1;
                        break;
                    case "硕士":
                        res = 2;
                        break;
                    case "本科":
                        res = 3;
                        break;
                    case "大专":
                        res = 4;
                        break;
                    case "中专":
                        res = 5;
                        break;
                    case "其他":
                        res = 6;
                        break;
                }
                return res;
            }
        }
    }
}
