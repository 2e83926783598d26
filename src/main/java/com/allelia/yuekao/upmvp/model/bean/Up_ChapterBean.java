/*
 * Models a chapter tree as three nested levels of nodes beneath a header that carries AppEName,
 * CreateTime, LoginState, State and msg. Each level keeps its own Childs list typed to the level
 * below it: the header holds ChildsBeanXX, ChildsBeanXX holds ChildsBeanX, and ChildsBeanX holds
 * ChildsBean. The depth is therefore fixed at three, and the leaf type has no Childs field.
 * Getters and setters only store and return references, nothing is computed or validated, and
 * unlike the feedback bean none of these classes implements Serializable.
 */
package com.allelia.yuekao.upmvp.model.bean;

import java.util.List;

public class Up_ChapterBean {

    private String AppEName;
    private String CreateTime;
    /**
     * LoginState and State are ints that default to 0 until set, so an unset header cannot be told
     * apart from one whose value is 0.
     */
    private int LoginState;
    private int State;
    private String msg;
    /**
     * Childs is null until setChilds runs, and a list can be unset at any of the three levels, so
     * walking the tree needs a null check at each one.
     */
    private List<ChildsBeanXX> Childs;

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

    public void setLoginState(int LoginState) {
        this.LoginState = LoginState;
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

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this tree.
     */
    public List<ChildsBeanXX> getChilds() {
        return Childs;
    }

    public void setChilds(List<ChildsBeanXX> Childs) {
        this.Childs = Childs;
    }

    /**
     * Top-level node. DoneNum and TestNum are stored per node and are not summed from the
     * children, so a parent's counts can disagree with the totals beneath it.
     */
    public static class ChildsBeanXX {

        private int DoneNum;
        private int ID;
        /**
         * IsHide is a String, not a boolean, so testing it means comparing text, and an unset
         * value is null.
         */
        private String IsHide;
        private String Name;
        private String NodeType;
        private int TestNum;
        private List<ChildsBeanX> Childs;

        public int getDoneNum() {
            return DoneNum;
        }

        public void setDoneNum(int DoneNum) {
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

        public int getTestNum() {
            return TestNum;
        }

        public void setTestNum(int TestNum) {
            this.TestNum = TestNum;
        }

        public List<ChildsBeanX> getChilds() {
            return Childs;
        }

        public void setChilds(List<ChildsBeanX> Childs) {
            this.Childs = Childs;
        }

        /**
         * Middle level, with the same fields as the level above and Childs narrowed to the leaf
         * type.
         */
        public static class ChildsBeanX {

            private int DoneNum;
            private int ID;
            private String IsHide;
            private String Name;
            private String NodeType;
            private int TestNum;
            private List<ChildsBean> Childs;

            public int getDoneNum() {
                return DoneNum;
            }

            public void setDoneNum(int DoneNum) {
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

            public int getTestNum() {
                return TestNum;
            }

            public void setTestNum(int TestNum) {
                this.TestNum = TestNum;
            }

            public List<ChildsBean> getChilds() {
                return Childs;
            }

            public void setChilds(List<ChildsBean> Childs) {
                this.Childs = Childs;
            }

            /**
             * Leaf level: it adds PermissionID, which the upper levels lack, and it is the only
             * class in this tree that overrides toString.
             */
            public static class ChildsBean {

                private int DoneNum;
                private int ID;
                private String IsHide;
                private String Name;
                private String NodeType;
                private int PermissionID;
                private int TestNum;

                public int getDoneNum() {
                    return DoneNum;
                }

                public void setDoneNum(int DoneNum) {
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

                public int getPermissionID() {
                    return PermissionID;
                }

                public void setPermissionID(int PermissionID) {
                    this.PermissionID = PermissionID;
                }

                public int getTestNum() {
                    return TestNum;
                }

                public void setTestNum(int TestNum) {
                    this.TestNum = TestNum;
                }

                @Override
                public String toString() {
                    // Renders the seven fields in declaration order and quotes the three String
                    // fields. A leaf with only ID set to 3 and Name set to A prints
                    // ChildsBean{DoneNum=0, ID=3, IsHide='null', Name='A', NodeType='null',
                    // PermissionID=0, TestNum=0}.
                    return "ChildsBean{" +
                            "DoneNum=" + DoneNum +
                            ", ID=" + ID +
                            ", IsHide='" + IsHide + '\'' +
                            ", Name='" + Name + '\'' +
                            ", NodeType='" + NodeType + '\'' +
                            ", PermissionID=" + PermissionID +
                            ", TestNum=" + TestNum +
                            '}';
                }
            }
        }
    }
}
