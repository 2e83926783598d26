/*
 * Holds a tree of nodes under a top-level record with two state ints, a message, an app name and a
 * creation time. Each ChildsBeanXX node carries counts, flags, ids and its own Childs list of the
 * same type, so the structure can nest to any depth. Both classes are Serializable, so the whole
 * tree can be written out as one object graph. Neither computes anything: every value arrives
 * through a setter or the eight-argument constructor.
 */
package com.allelia.yuekao.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization covers the Childs list and every node in it, so each list placed here must itself
 * be serializable, as ArrayList is.
 */
public class Chapter_Classa_List_Bean implements Serializable {

    /**
     * State and LoginState are plain ints defaulting to 0; nothing here limits their range.
     */
    private int State;
    private String msg;
    private int LoginState;
    private String AppEName;
    private String CreateTime;
    /**
     * Top level of the tree; null until set, so walkers must check it before iterating.
     */
    private List<ChildsBeanXX> Childs;

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getLoginState() {
        return LoginState;
    }

    public void setLoginState(int LoginState) {
        this.LoginState = LoginState;
    }

    public String getAppEName() {
        return AppEName;
    }

    public void setAppEName(String AppEName) {
        this.AppEName = AppEName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public List<ChildsBeanXX> getChilds() {
        return Childs;
    }

    public void setChilds(List<ChildsBeanXX> Childs) {
        this.Childs = Childs;
    }

    @Override
    public String toString() {
        // Childs prints through List.toString, which calls each node's toString, so the output
        // grows with the whole tree.
        return "Chapter_Classa_List_Bean{" +
                "State=" + State +
                ", msg='" + msg + '\'' +
                ", LoginState=" + LoginState +
                ", AppEName='" + AppEName + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", Childs=" + Childs +
                '}';
    }

    /**
     * A node must never sit among its own descendants; otherwise toString recurses without end and
     * throws StackOverflowError.
     */
    public static class ChildsBeanXX implements Serializable {

        private int ID;
        private String Name;
        private String NodeType;
        private int DoneNum;
        private int TestNum;
        /**
         * IsHide is a String rather than a boolean, so callers must compare its text.
         */
        private String IsHide;
        private List<ChildsBeanXX> Childs;
        private int PermissionID;
        private int RightNum;
        /**
         * Stored as given and not computed from RightNum, DoneNum or TestNum; changing those
         * counts leaves it unchanged.
         */
        private String accuracy;
        /**
         * IsShow and IsLast are boxed Booleans that stay null until set, so a condition such as if
         * (node.getIsShow()) throws NullPointerException on an unset node.
         */
        private Boolean IsShow;
        private Boolean IsLast;
        /**
         * Independent of IsLast; setting one leaves the other as it was.
         */
        private int lastNum;

        public int getLastNum() {
            return lastNum;
        }

        public void setLastNum(int lastNum) {
            this.lastNum = lastNum;
        }

        public Boolean getIsLast() {
            return IsLast;
        }

        /**
         * The parameter is lower-case isLast, so the bare assignment reaches the field IsLast
         * without needing this.
         */
        public void setIsLast(Boolean isLast) {
            IsLast = isLast;
        }

        public Boolean getIsShow() {
            return IsShow;
        }

        public void setIsShow(Boolean isShow) {
            IsShow = isShow;
        }

        public String getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(String accuracy) {
            this.accuracy = accuracy;
        }

        public int getRightNum() {
            return RightNum;
        }

        public void setRightNum(int rightNum) {
            RightNum = rightNum;
        }

        /**
         * Declaring the eight-argument constructor removes Java's implicit no-argument one, so
         * this empty constructor keeps that form available; every field keeps its default of 0,
         * 0.0 or null.
         */
        public ChildsBeanXX() {
        }

        /**
         * Sets only eight fields; the rest keep their defaults. The childs list is stored as
         * given, not copied, so later changes by the caller show up in this node. Example: new
         * ChildsBeanXX(1, "A", "n", 3, 10, "0", null, 2) leaves getChilds() null and getRightNum()
         * 0.
         */
        public ChildsBeanXX(int ID, String name, String nodeType, int doneNum, int testNum, String IsHide, List<ChildsBeanXX> childs, int permissionID) {
            this.ID = ID;
            Name = name;
            NodeType = nodeType;
            DoneNum = doneNum;
            TestNum = testNum;
            this.IsHide = IsHide;
            Childs = childs;
            PermissionID = permissionID;
        }

        /**
         * More fields are declared between the methods below; a field behaves the same wherever it
         * sits in the class body.
         */
        private String ChapterName;
        private int ChapterType;
        private int IsBook;

        public String getChapterName() {
            return ChapterName;
        }

        public void setChapterName(String chapterName) {
            ChapterName = chapterName;
        }

        public int getChapterType() {
            return ChapterType;
        }

        public void setChapterType(int chapterType) {
            ChapterType = chapterType;
        }

        public int getIsBook() {
            return IsBook;
        }

        public void setIsBook(int isBook) {
            IsBook = isBook;
        }

        public int getMaterialCptID() {
            return MaterialCptID;
        }

        public void setMaterialCptID(int materialCptID) {
            MaterialCptID = materialCptID;
        }

        private int MaterialCptID;

        public int getBookID() {
            return bookID;
        }

        public void setBookID(int bookID) {
            this.bookID = bookID;
        }

        private int bookID;

        public int getPID() {
            return PID;
        }

        public void setPID(int PID) {
            this.PID = PID;
        }

        private int PID;

        public int getZhiYe_ControlLayer() {
            return ZhiYe_ControlLayer;
        }

        public void setZhiYe_ControlLayer(int zhiYe_ControlLayer) {
            this.ZhiYe_ControlLayer = zhiYe_ControlLayer;
        }

        private int ZhiYe_ControlLayer;

        public int getZhiYe_ControlType() {
            return ZhiYe_ControlType;
        }

        public void setZhiYe_ControlType(int zhiYe_ControlType) {
            ZhiYe_ControlType = zhiYe_ControlType;
        }

        private int ZhiYe_ControlType;
        /**
         * The only double field in the node; it defaults to 0.0 and nothing here bounds it.
         */
        private double weight;

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public int getCptLevel() {
            return cptLevel;
        }

        public void setCptLevel(int cptLevel) {
            this.cptLevel = cptLevel;
        }

        private int cptLevel;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        /**
         * The parameter shadows the field of the same name, so this.Name is required; without it
         * the parameter would be assigned to itself.
         */
        public void setName(String Name) {
            this.Name = Name;
        }

        public String getNodeType() {
            return NodeType;
        }

        public void setNodeType(String nodeType) {
            this.NodeType = nodeType;
        }

        public int getDoneNum() {
            return DoneNum;
        }

        public void setDoneNum(int DoneNum) {
            this.DoneNum = DoneNum;
        }

        public int getTestNum() {
            return TestNum;
        }

        public void setTestNum(int TestNum) {
            this.TestNum = TestNum;
        }

        public String getIsHide() {
            return IsHide;
        }

        public void setIsHide(String IsHide) {
            this.IsHide = IsHide;
        }

        /**
         * Returns the stored list itself. A leaf may hold null instead of an empty list, so
         * recursive walks need a null check at each node.
         */
        public List<ChildsBeanXX> getChilds() {
            return Childs;
        }

        public void setChilds(List<ChildsBeanXX> Childs) {
            this.Childs = Childs;
        }

        public int getPermissionID() {
            return PermissionID;
        }

        public void setPermissionID(int PermissionID) {
            this.PermissionID = PermissionID;
        }

        @Override
        public String toString() {
            // Lists ID through RightNum only, so accuracy, IsShow, IsLast, lastNum and the fields
            // declared later never appear; Childs expands recursively.
            return "ChildsBeanXX{" +
                    "ID=" + ID +
                    ", Name='" + Name + '\'' +
                    ", NodeType='" + NodeType + '\'' +
                    ", DoneNum=" + DoneNum +
                    ", TestNum=" + TestNum +
                    ", IsHide='" + IsHide + '\'' +
                    ", Childs=" + Childs +
                    ", PermissionID=" + PermissionID +
                    ", RightNum=" + RightNum +
                    '}';
        }
    }
}
