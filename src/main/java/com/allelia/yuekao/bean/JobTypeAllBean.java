/*
 * Plain mutable holder of job-type data, not parceled: IDs, names, a pinyin string, tags, a
 * loosely typed Childs value and a list of strings. Its only logic is toString, which prints every
 * field for logging.
 */
package com.allelia.yuekao.bean;

import java.util.List;

public class JobTypeAllBean {

    public int KsbClassID;
    public int AppID;
    public String AppEName;
    public String Name;
    /**
     * Stored as an int rather than a boolean, so callers compare it against numbers.
     */
    public int HaveBaseDB;
    public String AppPinYin;
    public String tags;
    /**
     * Typed Object, so any value can be stored here; callers must check its runtime type before
     * using it as a list or map.
     */
    public Object Childs;
    /**
     * Holds a list of strings, kept separately from the single AppEName value.
     */
    public List<String> AppENames;

    public String getAppEName() {
        return AppEName;
    }

    public List<String> getAppENames() {
        return AppENames;
    }

    public int getAppID() {
        return AppID;
    }

    public String getAppPinYin() {
        return AppPinYin;
    }

    public Object getChilds() {
        return Childs;
    }

    public int getHaveBaseDB() {
        return HaveBaseDB;
    }

    public int getKsbClassID() {
        return KsbClassID;
    }

    public String getName() {
        return Name;
    }

    public String getTags() {
        return tags;
    }

    public void setAppEName(String AppEName) {
        this.AppEName = AppEName;
    }

    public void setAppENames(List<String> AppENames) {
        this.AppENames = AppENames;
    }

    public void setAppID(int AppID) {
        this.AppID = AppID;
    }

    public void setAppPinYin(String AppPinYin) {
        this.AppPinYin = AppPinYin;
    }

    public void setChilds(Object Childs) {
        this.Childs = Childs;
    }

    public void setHaveBaseDB(int HaveBaseDB) {
        this.HaveBaseDB = HaveBaseDB;
    }

    public void setKsbClassID(int KsbClassID) {
        this.KsbClassID = KsbClassID;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    @Override
    public String toString() {
        // The output starts with DataBean{ rather than the class name and lists all nine fields in
        // declaration order. A null string prints inside its quotes, for example AppEName='null',
        // and Childs and AppENames are printed through their own toString.
        return "DataBean{" +
                "KsbClassID=" + KsbClassID +
                ", AppID=" + AppID +
                ", AppEName='" + AppEName + '\'' +
                ", Name='" + Name + '\'' +
                ", HaveBaseDB=" + HaveBaseDB +
                ", AppPinYin='" + AppPinYin + '\'' +
                ", tags='" + tags + '\'' +
                ", Childs=" + Childs +
                ", AppENames=" + AppENames +
                '}';
    }
}
