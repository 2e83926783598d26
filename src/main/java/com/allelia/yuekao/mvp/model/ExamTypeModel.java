/*
 * Holds the exam category tree and the user's subject choice. parseTypeJob decodes the category
 * JSON, stores it in the cache when it differs from what loadCache last read, and flattens every
 * leaf below the top level into childList. The index-based getters read the decoded data, so
 * parseTypeJob must have run first. pickTopSubject picks the subject with the highest vnorder, and
 * saveSelectedSubject copies a chosen subject into the stored login info.
 */
package com.allelia.yuekao.mvp.model;

import android.app.Activity;

import com.allelia.yuekao.entity.AllTypeBean;
import com.allelia.yuekao.entity.SubjectBean;
import com.allelia.yuekao.entity.TypeJobBean;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.mvp.contract.CategoryContract;
import com.allelia.yuekao.util.LoginManager;

import java.util.ArrayList;
import java.util.List;

public class ExamTypeModel extends BaseModel implements CategoryContract.CategoryModel{
    private TypeJobBean typeJobBean;
    private AllTypeBean allTypeBean;
    /**
     * Holds the text loadCache last read. It starts empty, so a parseTypeJob with no loadCache
     * before it stores any non-empty response.
     */
    private String cacheValue = "";
    private int position;
    private List<TypeJobBean.DataBean.ChildsBean.ChildsChildsBean> childList = new ArrayList<>();
    private String selectedSubjectName = "";
    private int childPosition;
    private SubjectBean subjectBean;
    private SubjectBean.DataBean.ArBean selectedSubject;

    public ExamTypeModel(Activity activity) {
        super(activity);
    }

    @Override
    public void parseTypeJob(String typeJob,String key){
        typeJobBean = gson.fromJson(typeJob, TypeJobBean.class);
        // An unchanged response is not written again.
        if(!typeJob.equals(cacheValue))
            cacheUtil.setASCacheValue(key, typeJob, 259200);
        // The cache write comes before this check, so a non-success response is still stored.
        if(typeJobBean == null || typeJobBean.getStatus()!=successCode)
            return;
        //因为有些大类下面是有3级的（子科目 类型），有些是没有的
        for(TypeJobBean.DataBean dataBean : typeJobBean.getData()){
            if(dataBean.getChilds() == null){
                continue;
            }else{
                for(TypeJobBean.DataBean.ChildsBean childsBean : dataBean.getChilds()){
                    // A second-level entry without children counts as a leaf itself. Its id, name
                    // and parent id are copied into a new third-level object, so childList holds a
                    // single type.
                    if(childsBean.getChilds() == null){
                        TypeJobBean.DataBean.ChildsBean.ChildsChildsBean childsChildsBean = new TypeJobBean.DataBean.ChildsBean.ChildsChildsBean();
                        childsChildsBean.setKsbClassID(childsBean.getKsbClassID());
                        childsChildsBean.setKsbClassName(childsBean.getKsbClassName());
                        childsChildsBean.setPID(childsBean.getPID());
                        this.childList.add(childsChildsBean);
                    }else{
                        for(TypeJobBean.DataBean.ChildsBean.ChildsChildsBean childsChildsBean : childsBean.getChilds()){
                            if(childsChildsBean != null)
                                this.childList.add(childsChildsBean);
                        }
                    }
                }
            }
        }
    }
    @Override
    public List<TypeJobBean.DataBean> getDataList() {
        return typeJobBean.getData();
    }

    @Override
    public List<TypeJobBean.DataBean.ChildsBean> getChildsAt(int selectedPositon) {
        return typeJobBean.getData().get(selectedPositon).getChilds();
    }

    @Override
    public boolean loadCache(String key) {
        // Returns true only for a non-null, non-empty string. The value is also kept for
        // getCacheValue and for the comparison in parseTypeJob.
        cacheValue = cacheUtil.getASCacheValue(key);
        return cacheValue != null && !cacheValue.equals("");
    }

    @Override
    public String getCacheValue() {
        return cacheValue;
    }

    @Override
    public int getKsbClassIdAt(int selectedPositon) {
        return typeJobBean.getData().get(selectedPositon).getKsbClassID();
    }
    public void parseAllType(String allType,String key){
        // Only non-empty text is cached, but decoding runs regardless; Gson gives null for null or
        // empty input.
        if(allType != null && allType.length() != 0){
            cacheUtil.setASCacheValue(key,allType,259200);
        }
        allTypeBean = gson.fromJson(allType, AllTypeBean.class);
    }
    public AllTypeBean getAllTypeBean() {
        return allTypeBean;
    }
    public int getPosition() {
        return position;
    }
    public SubjectBean.DataBean.ArBean pickTopSubject(String value){
        subjectBean = gson.fromJson(value, SubjectBean.class);
        List<SubjectBean.DataBean.ArBean> ar = subjectBean.getData().getAr();
        List<SubjectBean.DataBean.ArBean> list = new ArrayList<>();
        for (int i=0;i<ar.size();i++){
            list.add(ar.get(i));
        }
        // This is a descending bubble sort on vnorder that swaps only on strictly smaller values,
        // so ties keep their order. For vnorders 1, 5, 3, the first pass gives 5, 1, 3 and the
        // second gives 5, 3, 1, so the entry with 5 is returned.
        if (list.size() > 1){
            for (int i=0;i<list.size();i++){
                for (int k=list.size()-1;k>i;k--){
                    if (list.get(k-1).getVnorder() <list.get(k).getVnorder()){
                        SubjectBean.DataBean.ArBean temp =list.get(k);
                        list.set(k,list.get(k-1));
                        list.set(k-1,temp);
                    }
                }
            }
        }
        // The subject list must hold at least one entry, or get(0) throws.
        selectedSubject = list.get(0);
        if (selectedSubject !=null){
            return selectedSubject;
        }else {
            return null;
        }
    }
    public void setPosition(int position) {
        this.position = position;
    }
    public int getChildPosition() {
        return childPosition;
    }
    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }
    public String getSelectedSubjectName() {
        return selectedSubjectName;
    }
    public void setSelectedSubjectName(String selectedSubjectName) {
        this.selectedSubjectName = selectedSubjectName;
    }
    public void saveSelectedSubject(SubjectBean.DataBean.ArBean arBean){
        clearChangeCache();

        SubjectBean.DataBean.ArBean bean = arBean;
        if(bean != null){
            clearChangeCache();
            LoginManager.getInstance(activity).copyEssentialInfo();
            SubjectBean.DataBean.ArBean bean2 = bean;
            if(bean2 != null) {
                UserLoginBean.UserLoginInfo login = LoginManager.getInstance(activity).getLoginInfo();
                login.setAppID(bean2.getAppID());
                login.setAppEName(bean2.getAppEName());
                login.setAppName(bean2.getAppName());
                login.setAppCName(bean2.getCName());
                login.setAppVn(bean2.getVn());
                login.setVnOrder(bean2.getVnorder());
                // A vip value of 0 clears the version name and the VIP flag. Any other value, not
                // only 1, stores the version name and sets VIP.
                if(bean.getVip() == 0){
                    login.setAppVnName(null);
                    login.setVip(false);
                }else{
                    login.setAppVnName(bean2.getVname());
                    login.setVip(true);
                }
                // The edited login object is handed back to LoginManager here.
                LoginManager.getInstance(activity).setLoginInfo(login);
            }
        }
    }
}
