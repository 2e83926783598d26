/*
 * Serves the subject-selection flow. loadTopSubject parses a subject list and picks the entry with
 * the highest vnorder. saveSubject writes a chosen subject into the login info held by
 * LoginManager. loadRegistration stores registration data that is read later by index. The
 * remaining members hold a subject name, class ID and list position for the caller.
 */
package com.allelia.yuekao.mvp.model;

import android.app.Activity;

import com.allelia.yuekao.entity.RegisterExaminationBean;
import com.allelia.yuekao.entity.SubjectBean;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.mvp.contract.ExaminationContract;
import com.allelia.yuekao.util.LoginManager;

import java.util.ArrayList;
import java.util.List;

public class SubjectModel extends BaseModel implements ExaminationContract.ExaminationModel {

    private SubjectBean subjects;
    /**
     * Null until loadRegistration runs; getKsbClassIdAt and getRegistrationData dereference it
     * directly.
     */
    private RegisterExaminationBean registration;
    private String subjectName = "";
    /**
     * Last subject picked by loadTopSubject; it is kept across calls.
     */
    private SubjectBean.DataBean.ArBean selectedSubject;

    public SubjectModel(Activity examinationActivity) {
        super(examinationActivity);

    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    private int classId;
    private int position;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getKsbClassIdAt(int index){
        return this.registration.getData().get(index).getKsbClassID();
    }

    public void saveSubject(SubjectBean.DataBean.ArBean ar, int ksbClassID){
        // The cache clear and the essential-info copy run even when ar is null; only the field
        // copy is skipped.
        clearChangeCache();
        LoginManager.getInstance(activity).copyEssentialInfo();
        if(ar != null){
            UserLoginBean.UserLoginInfo userLoginInfo = LoginManager.getInstance(activity).getLoginInfo();
            userLoginInfo.setAppID(ar.getAppID());
            userLoginInfo.setAppEName(ar.getAppEName());
            userLoginInfo.setAppName(ar.getAppName());
            userLoginInfo.setAppCName(ar.getCName());
            userLoginInfo.setAppVn(ar.getVn());
            userLoginInfo.setVnOrder(ar.getVnorder());
            // A vip value of 0 clears the VIP name and flag; any other value, such as 2, sets
            // both.
            if(ar.getVip() == 0) {
                userLoginInfo.setAppVnName(null);
                userLoginInfo.setVip(false);
            }else {
                userLoginInfo.setAppVnName(ar.getVname());
                userLoginInfo.setVip(true);
            }
            userLoginInfo.setKsbClassID(ksbClassID);
            LoginManager.getInstance(activity).setLoginInfo(userLoginInfo);
        }
    }


    public SubjectBean.DataBean.ArBean loadTopSubject(String json){
        //        获取科目列表页的第一项数据
        subjects = JsonUtil.fromJson(json, SubjectBean.class);
        List<SubjectBean.DataBean.ArBean> ar = subjects.getData().getAr();
        // Sorting a copy leaves the parsed list inside subjects in its original order.
        List<SubjectBean.DataBean.ArBean> arWithContent = new ArrayList<>();
        for(int i = 0; i < ar.size(); i++){
            arWithContent.add(ar.get(i));
        }
        // Bubble sort, descending by vnorder: each pass moves the largest remaining value to
        // position i. Swaps happen only on a strict less-than, so equal vnorders keep their input
        // order. For example, [1, 3, 2] becomes [3, 2, 1].
        if(arWithContent.size() > 1){
            for(int i = 0; i < arWithContent.size(); i++){
                for(int j = arWithContent.size() - 1; j > i; j--){
                    if(arWithContent.get(j - 1).getVnorder() < arWithContent.get(j).getVnorder()){
                        SubjectBean.DataBean.ArBean arBean = arWithContent.get(j);
                        arWithContent.set(j, arWithContent.get(j - 1));
                        arWithContent.set(j - 1, arBean);
                    }
                }
            }
        }
        // With an empty list selectedSubject is not reset, so the subject from an earlier call is
        // returned, or null if there was none.
        if(arWithContent.size() > 0) {
            selectedSubject = arWithContent.get(0);
        }
        if(selectedSubject != null){
            return selectedSubject;
        }else{
            return null;
        }
    }

    @Override
    public void loadRegistration(String json){
        // Stored for getKsbClassIdAt and getRegistrationData, which both read it without a null
        // check.
        this.registration = JsonUtil.fromJson(json, RegisterExaminationBean.class);
//        保存应考班的报名信息
    }

    @Override
    public List<RegisterExaminationBean.DataBean> getRegistrationData(){
        return this.registration.getData();
    }
}
