/*
 * Holds a chapter directory as a tree: the top-level object carries status fields and a list of
 * DataBean nodes, and each node can carry its own list of DataBean children, so the tree may be
 * any depth. Both levels implement Serializable, so a whole tree with its nested children can go
 * through Java serialization, provided the list implementations put into Childs are serializable
 * too. There is no logic beyond getters and setters, so nothing here derives, checks or sorts any
 * value.
 */
package com.allelia.yuekao.upmvp.model.bean;

import java.io.Serializable;
import java.util.List;

public class ChapterDirectoryBean implements Serializable{

    private String AppEName;
    private String CreateTime;
    private int LoginState;
    private int State;
    private String msg;
    /**
     * Root nodes of the tree; the field is null until set, so a caller walking the tree must check
     * it before iterating.
     */
    private List<DataBean> Childs;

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

    public int getLoginState() {
        return LoginState;
    }

    public void setLoginState(int loginState) {
        LoginState = loginState;
    }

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

    public List<DataBean> getChilds() {
        return Childs;
    }

    public void setChilds(List<DataBean> Childs) {
        this.Childs = Childs;
    }

    /**
     * One node of the directory; the same type serves at every depth because its own Childs list
     * holds further DataBean instances.
     */
    public static class DataBean implements Serializable{

        /**
         * The counters on a node are boxed Integer rather than int, so an absent value stays null
         * instead of reading as zero, and unboxing one into an int needs a null check first.
         */
        private Integer DoneNum;
        /**
         * ID is a primitive int, so unlike the boxed counters it reads 0 when never set.
         */
        private int ID;
        private String IsHide;
        private String Name;
        private String NodeType;
        private Integer TestNum;
        private Integer lock;
        /**
         * Children of this node; a recursive walk over the tree ends at nodes whose list is null
         * or empty.
         */
        private List<DataBean> Childs;
        private Integer PermissionID;
        private Integer RightCount;
        private Integer testCount;

        public Integer getDoneNum() {
            return DoneNum;
        }

        public void setDoneNum(Integer DoneNum) {
            this.DoneNum = DoneNum;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getIsHide() {
            return IsHide;
        }

        public void setIsHide(String IsHide) {
            this.IsHide = IsHide;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getNodeType() {
            return NodeType;
        }

        public void setNodeType(String NodeType) {
            this.NodeType = NodeType;
        }

        public Integer getTestNum() {
            return TestNum;
        }

        public void setTestNum(Integer TestNum) {
            this.TestNum = TestNum;
        }

        public Integer getLock() {
            return lock;
        }

        public void setLock(Integer lock) {
            this.lock = lock;
        }

        public List<DataBean> getChilds() {
            return Childs;
        }

        public void setChilds(List<DataBean> Childs) {
            this.Childs = Childs;
        }

        public Integer getPermissionID() {
            return PermissionID;
        }

        public void setPermissionID(Integer permissionID) {
            PermissionID = permissionID;
        }

        public Integer getRightCount() {
            return RightCount;
        }

        public void setRightCount(Integer rightCount) {
            RightCount = rightCount;
        }

        public Integer getTestCount() {
            return testCount;
        }

        public void setTestCount(Integer testCount) {
            this.testCount = testCount;
        }
    }
}
