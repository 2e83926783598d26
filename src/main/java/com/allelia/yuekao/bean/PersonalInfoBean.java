/*
 * Holds a user's profile: the outer class wraps one Information record of public fields with
 * getters and setters. Most accessors return fields as they are, but getBirthday trims a date-time
 * string to its date part and keeps the trimmed value. Four helpers convert between numeric codes
 * and Chinese labels for education and stage. The label-to-code helpers touch no field, while the
 * code-to-label helpers read EducationalBackground and Stage from the instance.
 */
package com.allelia.yuekao.bean;

public class PersonalInfoBean {
    public Information PersonalInfo;

    public Information getPersonalInfo() {
        return PersonalInfo;
    }

    public void setPersonalInfo(Information personalInfo) {
        PersonalInfo = personalInfo;
    }

    /**
     * Fields that may be absent use Integer so they can stay null, while UserID is a primitive int
     * and reads 0 until set.
     */
    public static  class Information{
        public int UserID;
        public String NickName;
        public Integer UserHeadID;
        public String RealName;
        public Integer Sex;
        public String QQ;
        public String Address;
        public String Birthday;
        public String GraduatedSchool;
        public String GraduatedTime;
        /**
         * Typed Object, but getEducationalBackgroundStr requires it to hold a Double and uses only
         * the integer part.
         */
        public Object EducationalBackground;
        public Integer Stage;
        public String Profession;
        public Integer WillPartTime;

        public int getUserID() {
            return UserID;
        }

        public String getNickName() {
            return NickName;
        }

        public Integer getUserHeadID() {
            return UserHeadID;
        }

        public String getRealName() {
            return RealName;
        }

        public Integer getSex() {
            return Sex;
        }

        public String getQQ() {
            return QQ;
        }

        public String getAddress() {
            return Address;
        }

        public String getBirthday() {
            // The trimmed value is written back to the field, so later calls and direct field
            // reads both see the short form; "1990-05-04T00:00:00" becomes "1990-05-04", while
            // null or a value without "T" is returned unchanged.
            if (Birthday!=null&&Birthday.contains("T")){
                Birthday = Birthday.substring(0,Birthday.indexOf("T"));
            }
            return Birthday;
        }

        public String getGraduatedSchool() {
            return GraduatedSchool;
        }

        public String getGraduatedTime() {
            return GraduatedTime;
        }

        public Object getEducationalBackground() {
            return EducationalBackground;
        }

        public Integer getStage() {
            return Stage;
        }

        public String getProfession() {
            return Profession;
        }

        public Integer getWillPartTime() {
            return WillPartTime;
        }

        public void setUserID(int userID) {
            UserID = userID;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public void setUserHeadID(Integer userHeadID) {
            UserHeadID = userHeadID;
        }

        public void setRealName(String realName) {
            RealName = realName;
        }

        public void setSex(Integer sex) {
            Sex = sex;
        }

        public void setQQ(String QQ) {
            this.QQ = QQ;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public void setBirthday(String birthday) {
            Birthday = birthday;
        }

        public void setGraduatedSchool(String graduatedSchool) {
            GraduatedSchool = graduatedSchool;
        }

        public void setGraduatedTime(String graduatedTime) {
            GraduatedTime = graduatedTime;
        }

        public void setEducationalBackground(Object educationalBackground) {
            EducationalBackground = educationalBackground;
        }

        public void setStage(Integer stage) {
            Stage = stage;
        }

        public void setProfession(String profession) {
            Profession = profession;
        }

        public void setWillPartTime(Integer willPartTime) {
            WillPartTime = willPartTime;
        }

        /**
         * Maps a label to a code from 1 to 6, and any other text yields 0; a null argument throws
         * NullPointerException, because a string switch dereferences its selector.
         */
        public int getEducationalBackgroundInt(String edu){
            switch (edu){
                // Putting default first does not change matching: Java checks every case label
                // before falling back to default, so "硕士" still returns 2.
                default:
                    return 0;
                case "博士":
                    return 1;

                case "硕士":
                    return 2;

                case "本科":
                    return 3;
                case "大专":
                    return 4;

                case "中专":
                    return 5;

                case "其他":
                    return  6;
            }
        }

        /**
         * Maps the three labels to 1–3 and anything else to 0; null input throws
         * NullPointerException, as in getEducationalBackgroundInt.
         */
        public int getStageInt(String stage){
            switch (stage){
                default:
                    return 0;

                case "在校":
                    return 1;

                case "在职":
                    return 2;

                case "其他":
                    return 3;

            }
        }

        public String getEducationalBackgroundStr(){
            // A null field throws NullPointerException on intValue, and a non-Double value throws
            // ClassCastException; the fraction is dropped, so 3.0 gives 3 and returns "本科".
            switch (((Double)(EducationalBackground)).intValue()){
                // Every code outside 1–5 ends here, including 0 and the 6 that
                // getEducationalBackgroundInt gives "其他".
                default:
                return "其他";
                case 1:
                    return "博士";

                case 2:
                    return "硕士";

                case 3:
                    return "本科";
                case 4:
                    return "大专";

                case 5:
                    return "中专";

            }
        }

        public String getStageStr(){
            // The null check must come first, because switching on a null Integer unboxes it and
            // throws; codes other than 1–3 also return null.
            if (Stage==null) return null;
            switch (Stage){
                default:
                    return null;
                case 1:
                    return "在校";
                case 2:
                    return "在职";
                case 3:
                    return "其他";

            }
        }
    }
}
