/*
 * Pairs a list position with one record made of ids, a reply string, two float scores, a spent
 * time and a user name. The long UserPyBean constructor passes its fifteen trailing arguments, in
 * the same order, to the UserPyBeanItem constructor, so the two parameter lists must be changed
 * together. UserPyBeanItem is a non-static inner class, so each item is tied to an enclosing
 * UserPyBean and is built through one, as the outer constructor does.
 */
package com.allelia.yuekao.entity;

public class UserPyBean {

    /**
     * Kept outside the item record; nothing here checks it against a list size or range.
     */
    private int position;
    /**
     * Null after the no-argument constructor until setUserPyBeanItem is called.
     */
    private UserPyBeanItem userPyBeanItem ;

    /**
     * Leaves position at 0 and userPyBeanItem null, so getUserPyBeanItem() must be null-checked
     * for objects built this way.
     */
    public UserPyBean() {
        super();
    }

    /**
     * Many adjacent int parameters mean a swapped argument still compiles. For example, new
     * UserPyBean(3, 101, 7, ...) gives position 3, allTestID 101 and appID 7, and swapping 101 and
     * 7 would silently exchange the two ids.
     */
    public UserPyBean(int position, int allTestID, int appID, int childTableID, String childTableName, int cptID, String examHistoryID, int examType, String lastUserReply, float lastUserScore, int sbjID, float score, int spendTime, int srcID, int styleID, String userName) {
        this.position = position;
        // Creating the inner class from an instance constructor binds this object as the item's
        // enclosing instance.
        this.userPyBeanItem = new UserPyBeanItem(allTestID, appID, childTableID, childTableName, cptID, examHistoryID, examType, lastUserReply,
                lastUserScore, sbjID, score, spendTime, srcID, styleID, userName);
    }


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public UserPyBeanItem getUserPyBeanItem() {
        return userPyBeanItem;
    }

    public void setUserPyBeanItem(UserPyBeanItem userPyBeanItem) {
        this.userPyBeanItem = userPyBeanItem;
    }

    /**
     * Has no no-argument constructor, and code outside an instance of UserPyBean must write
     * outerInstance.new UserPyBeanItem(...) to create one.
     */
    public class UserPyBeanItem{

        private int allTestID;
        private int appID;
        private int childTableID;
        private String childTableName;
        private int cptID;
        private String examHistoryID;
        private int examType;
        private String lastUserReply;
        /**
         * Both scores are float, which cannot represent every decimal value exactly; 0.1 is stored
         * as an approximation.
         */
        private float lastUserScore;
        private int sbjID;
        private float score;
        private int spendTime;
        private int srcID;
        private int styleID;
        private String userName;

        public UserPyBeanItem(int allTestID, int appID, int childTableID, String childTableName, int cptID, String examHistoryID, int examType, String lastUserReply, float lastUserScore, int sbjID, float score, int spendTime, int srcID, int styleID, String userName) {
            super();
            this.allTestID = allTestID;
            this.appID = appID;
            this.childTableID = childTableID;
            this.childTableName = childTableName;
            this.cptID = cptID;
            this.examHistoryID = examHistoryID;
            this.examType = examType;
            this.lastUserReply = lastUserReply;
            this.lastUserScore = lastUserScore;
            this.sbjID = sbjID;
            this.score = score;
            this.spendTime = spendTime;
            this.srcID = srcID;
            this.styleID = styleID;
            this.userName = userName;
        }

        public int getAllTestID() {
            return allTestID;
        }

        public void setAllTestID(int allTestID) {
            this.allTestID = allTestID;
        }

        public int getAppID() {
            return appID;
        }

        public void setAppID(int appID) {
            this.appID = appID;
        }

        public int getChildTableID() {
            return childTableID;
        }

        public void setChildTableID(int childTableID) {
            this.childTableID = childTableID;
        }

        public String getChildTableName() {
            return childTableName;
        }

        public void setChildTableName(String childTableName) {
            this.childTableName = childTableName;
        }

        public int getCptID() {
            return cptID;
        }

        public void setCptID(int cptID) {
            this.cptID = cptID;
        }

        public String getExamHistoryID() {
            return examHistoryID;
        }

        public void setExamHistoryID(String examHistoryID) {
            this.examHistoryID = examHistoryID;
        }

        public int getExamType() {
            return examType;
        }

        public void setExamType(int examType) {
            this.examType = examType;
        }

        public String getLastUserReply() {
            return lastUserReply;
        }

        public void setLastUserReply(String lastUserReply) {
            this.lastUserReply = lastUserReply;
        }

        public float getLastUserScore() {
            return lastUserScore;
        }

        public void setLastUserScore(float lastUserScore) {
            this.lastUserScore = lastUserScore;
        }

        public int getSbjID() {
            return sbjID;
        }

        public void setSbjID(int sbjID) {
            this.sbjID = sbjID;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public int getSpendTime() {
            return spendTime;
        }

        public void setSpendTime(int spendTime) {
            this.spendTime = spendTime;
        }

        public int getSrcID() {
            return srcID;
        }

        public void setSrcID(int srcID) {
            this.srcID = srcID;
        }

        public int getStyleID() {
            return styleID;
        }

        public void setStyleID(int styleID) {
            this.styleID = styleID;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
