/*
 * Backs the job-type and subject selection screens. It holds the second- and third-level category
 * lists, the chosen class index, subject index and name, and the full type tree loaded lazily from
 * the cache. selectSubjectAr parses a subject response and picks one version entry. The save
 * methods clear the change cache and copy that entry into the stored login info, so the rest of
 * the app reads the new subject from LoginManager.
 */
package com.allelia.yuekao.mvp.model;

import android.app.Activity;

import com.allelia.yuekao.entity.AllTypeBean;
import com.allelia.yuekao.entity.SubjectBean;
import com.allelia.yuekao.entity.SubjectBean.DataBean.ArBean;
import com.allelia.yuekao.entity.TypeJobBean;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.mvp.contract.JobTypeContract;
import com.allelia.yuekao.util.LoginManager;

import java.util.ArrayList;
import java.util.List;

public class TypeJobModel extends BaseModel implements JobTypeContract.JobTypeModel {
    public static final String CACHE_KEY = "typejoboneall"; //缓存的key
    private int classIndex;
    private AllTypeBean allType;
    private String selectedName = "";
    private int subjectIndex;
    private List<TypeJobBean.DataBean.ChildsBean> jobList;
    private List<TypeJobBean.DataBean.ChildsBean.ChildsChildsBean> childList;
    private SubjectBean subjectBean;
    private ArBean arBean;

    public TypeJobModel(Activity activity) {
        super(activity);
    }

    @Override
    public void setChildJobs(ArrayList<TypeJobBean.DataBean.ChildsBean> childJobs) {
        this.jobList = childJobs;
    }

    @Override
    public List<TypeJobBean.DataBean.ChildsBean> getChildJobs() {
        return jobList;
    }

    @Override
    public void setGrandChildJobs(ArrayList<TypeJobBean.DataBean.ChildsBean.ChildsChildsBean> grandChildJobs) {
        this.childList = grandChildJobs;
    }

    @Override
    public List<TypeJobBean.DataBean.ChildsBean.ChildsChildsBean> getGrandChildJobs() {
        return childList;
    }

    @Override
    public int getChildCount(int i) {
        // Returns the KsbClassID of the entry at position i, not a count. The list must be set
        // first and i must be in range, or the call throws.
        return jobList.get(i).getKsbClassID();
    }

    @Override
    public int getGrandChildCount(int i) {
        return childList.get(i).getKsbClassID();
    }

    /**
     * 得到所有类型列表。
     */
    public AllTypeBean getAllType() {
        // Loads from the cache only while allType is still null. If nothing is cached it stays
        // null, and the cache is read again on the next call.
        if (allType == null) {
            String typeJson = cacheUtil.getAsString(CACHE_KEY);
            if (typeJson != null && typeJson.length() != 0) {
                allType = gson.fromJson(typeJson, AllTypeBean.class);
            }
        }
        return allType;
    }

    public int getClassIndex() {
        return classIndex;
    }

    /**
     * 选择考试科目之ar中操作。
     */
    public ArBean selectSubjectAr(String data) {
        subjectBean = gson.fromJson(data, SubjectBean.class);
        List<ArBean> ars = subjectBean.getData().getAr();
        List<ArBean> arBeans = new ArrayList<>();
        // Keeps only entries whose buylisthide is 0, in their original order.
        for (int i = 0; i < ars.size(); i++) {
            if (ars.get(i).getBuylisthide() == 0) {
                arBeans.add(ars.get(i));
            }
        }
        //List要从大到小排列
        if (arBeans.size() > 1) {
            // Bubble sort by descending vnorder, where each pass moves the largest remaining value
            // forward. For vnorders 1, 3, 2 the result is 3, 2, 1. Only strictly smaller
            // neighbours are swapped, so entries with equal vnorder keep their input order.
            for (int i = 0; i < arBeans.size(); i++) {
                for (int j = arBeans.size() - 1; j > i; j--) {
                    if (arBeans.get(j - 1).getVnorder() < arBeans.get(j).getVnorder()) {
                        ArBean temp = arBeans.get(j);
                        arBeans.set(j, arBeans.get(j - 1));
                        arBeans.set(j - 1, temp);
                    }
                }
            }
        }
        // The filtered list must not be empty, since get(0) throws otherwise. The chosen entry is
        // also kept in arBean.
        arBean = arBeans.get(0);
        if (arBean != null) {
            return arBean;
        }
        return null;
    }

    public void setClassIndex(int classIndex) {
        this.classIndex = classIndex;
    }

    public int getSubjectIndex() {
        return subjectIndex;
    }

    public void setSubjectIndex(int subjectIndex) {
        this.subjectIndex = subjectIndex;
    }

    public String getSelectedName() {
        return selectedName;
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }

    /**
     * 把所选科目写入登录信息
     */
    public void saveAppInfo(ArBean arBean) {
        // The change cache is cleared and the essential info copied even when arBean is null. The
        // login info is rewritten only for a non-null entry.
        clearChangeCache();
        LoginManager.getInstance(activity).copyEssentialInfo();
        if (arBean != null) {
            UserLoginBean.UserLoginInfo loginInfo = LoginManager.getInstance(activity).getLoginInfo();
            loginInfo.setAppID(arBean.getAppID());
            loginInfo.setAppEName(arBean.getAppEName());
            loginInfo.setAppName(arBean.getAppName());
            loginInfo.setAppCName(arBean.getCName());
            loginInfo.setAppVn(arBean.getVn());
            loginInfo.setVnOrder(arBean.getVnorder());
            // A vip value of 0 clears the version name and the VIP flag. Any other value stores
            // the version name and marks the user as VIP.
            if (arBean.getVip() == 0) {
                loginInfo.setAppVnName(null);
                loginInfo.setVip(false);
            } else {
                loginInfo.setAppVnName(arBean.getVname());
                loginInfo.setVip(true);
            }
            LoginManager.getInstance(activity).setLoginInfo(loginInfo);
        }
    }

    /**
     * 加了ksbclass 注意判断考试科目是否为null
     */
    public void saveAppInfoWithClass(ArBean arBean, int classIndex) {
        clearChangeCache();
        LoginManager.getInstance(activity).copyEssentialInfo();
        if (arBean != null) {
            UserLoginBean.UserLoginInfo loginInfo = LoginManager.getInstance(activity).getLoginInfo();
            loginInfo.setAppID(arBean.getAppID());
            loginInfo.setAppEName(arBean.getAppEName());
            loginInfo.setAppName(arBean.getAppName());
            loginInfo.setAppCName(arBean.getCName());
            loginInfo.setAppVn(arBean.getVn());
            loginInfo.setVnOrder(arBean.getVnorder());
            if (arBean.getVip() == 0) {
                loginInfo.setAppVnName(null);
                loginInfo.setVip(false);
            } else {
                loginInfo.setAppVnName(arBean.getVname());
                loginInfo.setVip(true);
            }
            // Same as saveAppInfo, except that classIndex is also saved as the KsbClassID.
            loginInfo.setKsbClassID(classIndex);
            LoginManager.getInstance(activity).setLoginInfo(loginInfo);
        }
    }
}
