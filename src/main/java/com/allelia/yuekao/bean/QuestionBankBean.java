/*
 * Holds a question-bank response: the status fields State, LoginState and msg, an AppEName and a
 * CreateTime, and a tree of ChildsBean nodes under Childs. Each node carries answer counts, a
 * correct rate, identity and lock fields, and its own Childs list, so the tree can nest to any
 * depth. Each node also has fields for expansion, level and the last-practiced flag, which setters
 * change in place on the node objects. Both classes are Serializable, so a whole tree can be
 * written as one object graph.
 */
package com.allelia.yuekao.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionBankBean implements Serializable {

    public int State;
    public int LoginState;
    public String msg;
    public String AppEName;
    public String CreateTime;
    /**
     * Stays null until set, so code that walks the tree must check for null before it iterates.
     */
    public List<ChildsBean> Childs;

    public String getAppEName() {
        return AppEName;
    }

    public List<ChildsBean> getChilds() {
        return Childs;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public int getState() {
        return State;
    }

    public int getLoginState() {
        return LoginState;
    }

    public String getMsg() {
        return msg;
    }

    public void setAppEName(String appEName) {
        AppEName = appEName;
    }

    public void setChilds(List<ChildsBean> childs) {
        Childs = childs;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setState(int state) {
        State = state;
    }

    public void setLoginState(int loginState) {
        LoginState = loginState;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Serializing a node writes its whole subtree, so each List put in Childs must itself be
     * serializable, as ArrayList is.
     */
    public static class ChildsBean implements Serializable{

        public int DoneNum;
        public int TestNum;
        public int RightNum;
        /**
         * Kept as a String and never computed from RightNum or DoneNum, so changing those counts
         * leaves it as it was.
         */
        public String CorrectRate;
        public int ID;
        public String IsHide;
        public String Name;
        public String NodeType;
        public int PermissionID;
        public int lock;
        public int IsPoint;
        public int lockYuekao;
        /**
         * Holds the same node type one level down; a node that is never given a list has null
         * here.
         */
        public List<ChildsBean> Childs;
        public boolean isExpand ;//是否展开
        public int level;//目录等级
        public boolean isFinally;//是不是最后一级
        public boolean isLastTime;//记录是否是最后做题的目录
        public int ChapterType;//判断是模块还是章节id
        public int bookID;


        public int getDoneNum() {
            return DoneNum;
        }

        public int getTestNum() {
            return TestNum;
        }

        public int getRightNum() {
            return RightNum;
        }

        public String getCorrectRate() {
            return CorrectRate;
        }

        /**
         * Boolean fields use is-prefixed getters and setters that drop the prefix, such as
         * setFinally and setExpand, following JavaBean boolean naming.
         */
        public boolean isFinally() {
            return isFinally;
        }

        public int getID() {
            return ID;
        }

        public String getIsHide() {
            return IsHide;
        }

        public String getName() {
            return Name;
        }

        public String getNodeType() {
            return NodeType;
        }

        public int getPermissionID() {
            return PermissionID;
        }

        public int getLock() {
            return lock;
        }

        public int getIsPoint() {
            return IsPoint;
        }

        public int getLockYuekao() {
            return lockYuekao;
        }

        public List<ChildsBean> getChilds() {
            return Childs;
        }

        public boolean isExpand() {

            return isExpand;
        }

        public int getLevel() {
            return level;
        }

        public boolean isLastTime() {
            return isLastTime;
        }

        public void setFinally(boolean isFinally) {
            this.isFinally = isFinally;
        }

        public int getChapterType() {
            return ChapterType;
        }

        public void setChapterType(int chapterType) {
            ChapterType = chapterType;
        }

        /**
         * Sets the flag on this node only and clears it on no other node, so the caller must reset
         * any node that was marked before.
         */
        public void setLastTime(boolean lastTime) {
            isLastTime = lastTime;
        }

        public void setDoneNum(int doneNum) {
            DoneNum = doneNum;
        }

        public void setTestNum(int testNum) {
            TestNum = testNum;
        }

        public void setRightNum(int rightNum) {
            RightNum = rightNum;
        }

        public void setCorrectRate(String correctRate) {
            CorrectRate = correctRate;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setIsHide(String isHide) {
            IsHide = isHide;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setNodeType(String nodeType) {
            NodeType = nodeType;
        }

        public void setPermissionID(int permissionID) {
            PermissionID = permissionID;
        }

        public void setLock(int lock) {
            this.lock = lock;
        }

        public void setIsPoint(int isPoint) {
            IsPoint = isPoint;
        }


        public void setLockYuekao(int lockYuekao) {
            this.lockYuekao = lockYuekao;
        }

        public void setChilds(List<ChildsBean> childs) {
            Childs = childs;
        }

        /**
         * Changes only this node's flag; its children keep their own isExpand values.
         */
        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        /**
         * Stored as given and not derived from the node's place in the tree, so code that builds
         * or reorders the tree must keep it matched to the nesting depth.
         */
        public void setLevel(int level) {
            this.level = level;
        }

        public int getBookID() {
            return bookID;
        }

        public void setBookID(int bookID) {
            this.bookID = bookID;
        }

        @Override
        public String toString() {
            // Includes Childs, and List.toString calls toString on each child, so printing one
            // node prints its whole subtree; a node reachable from itself would recurse until the
            // stack overflows.
            return "ChildsBean{" +
                    "DoneNum=" + DoneNum +
                    ", TestNum=" + TestNum +
                    ", RightNum=" + RightNum +
                    ", CorrectRate='" + CorrectRate + '\'' +
                    ", level=" + level +
                    ", isExpand=" + isExpand +
                    ", isFinally=" + isFinally +
                    ", isLastTime=" + isLastTime +
                    ", ID=" + ID +
                    ", IsHide='" + IsHide + '\'' +
                    ", Name='" + Name + '\'' +
                    ", NodeType='" + NodeType + '\'' +
                    ", PermissionID=" + PermissionID +
                    ", lock=" + lock +
                    ", IsPoint=" + IsPoint +
                    ", Childs=" + Childs +
                    ", lockYuekao=" + lockYuekao +
                    ", ChapterType=" + ChapterType +
                    ", bookID=" + bookID +
                    '}';
        }
    }
}
