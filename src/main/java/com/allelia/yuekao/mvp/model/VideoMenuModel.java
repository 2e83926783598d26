/*
 * Holds the parsed menu and list responses for four video categories and exposes their nested
 * lists, plus a check on a sprint package's children. Each save method parses one response into
 * its own field. The matching getter dereferences that field without a null check, so save must
 * run first. Every getter returns null both when a level is missing and when the list is empty, so
 * callers cannot tell the two apart.
 */
package com.allelia.yuekao.mvp.model;

import com.allelia.yuekao.entity.SprintPackageInfoBean;
import com.allelia.yuekao.entity.VideoErrorListBean;
import com.allelia.yuekao.entity.VideoErrorMenuBean;
import com.allelia.yuekao.entity.VideoRealexamListBean;
import com.allelia.yuekao.entity.VideoRealexamMenuBean;
import com.allelia.yuekao.entity.VideoSprintListBean;
import com.allelia.yuekao.entity.VideoSprintMenuBean;
import com.allelia.yuekao.entity.VideoZDALListBean;
import com.allelia.yuekao.entity.VideoZDALMenuBean;
import com.allelia.yuekao.mvp.contract.ErrorListContract;
import com.allelia.yuekao.mvp.ui.activity.OtherVideoMenuActivity;
import com.allelia.yuekao.util.LoginManager;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VideoMenuModel extends BaseModel implements ErrorListContract.ExamMenuModel {

    /**
     * Menu responses, one per category; each is set by its save method.
     */
    private VideoRealexamMenuBean realexamMenu;
    private VideoZDALMenuBean zdalMenu;
    private VideoErrorMenuBean errorMenu;
    private VideoSprintMenuBean sprintMenu;

    /**
     * List responses, one per category; each is set by its save*ListKey method.
     */
    private VideoRealexamListBean realexamList;
    private VideoErrorListBean errorList;
    private VideoZDALListBean zdalList;
    private VideoSprintListBean sprintList;

    public VideoMenuModel(OtherVideoMenuActivity otherVideoMenuActivity) {
        super(otherVideoMenuActivity);
    }

    @Override
    public void saveRealExamKey(String json){
        realexamMenu = JsonUtil.fromJson(json, VideoRealexamMenuBean.class);
    }

    @Override
    public void saveErrorKey(String json){
        errorMenu = JsonUtil.fromJson(json, VideoErrorMenuBean.class);
    }

    @Override
    public void saveZdalKey(String json) {
        zdalMenu = JsonUtil.fromJson(json, VideoZDALMenuBean.class);
    }

    @Override
    public void saveSprintKey(String json) {
        sprintMenu = JsonUtil.fromJson(json, VideoSprintMenuBean.class);
    }

    @Override
    public void saveRealExamListKey(String json){
        realexamList = JsonUtil.fromJson(json, VideoRealexamListBean.class);
    }

    @Override
    public void saveErrorListKey(String json) {
        errorList = JsonUtil.fromJson(json, VideoErrorListBean.class);
    }

    @Override
    public void saveZdalListKey(String json) {
        zdalList = JsonUtil.fromJson(json, VideoZDALListBean.class);
    }

    @Override
    public void saveSprintListKey(String json) {
        sprintList = JsonUtil.fromJson(json, VideoSprintListBean.class);
    }

    /**
     * Requires saveRealExamKey to have run; returns the menu list only when data and list are
     * present and non-empty.
     */
    @Override
    public List<VideoRealexamMenuBean.RealMenuJsonBean> getRealExamMenus(){
        if(realexamMenu.getData() != null){
            if(realexamMenu.getData().getRealMenuJson() != null){
                if(realexamMenu.getData().getRealMenuJson().size() > 0){
                    return realexamMenu.getData().getRealMenuJson();
                }
            }
        }
        return null;
    }

    @Override
    public List<VideoErrorMenuBean.DataBean.Datas> getErrorMenus() {
        // Error menus sit two data levels deep.
        if(errorMenu.getData() != null){
            if(errorMenu.getData().getData() != null){
                if(errorMenu.getData().getData().size() > 0){
                    return errorMenu.getData().getData();
                }
            }
        }
        return null;
    }

    @Override
    public List<VideoZDALMenuBean.DataItemBean> getZdalMenus() {
        // Same two-level data shape as the error menu.
        if(zdalMenu.getData() != null){
            if(zdalMenu.getData().getData() != null){
                if(zdalMenu.getData().getData().size() > 0){
                    return zdalMenu.getData().getData();
                }
            }
        }
        return null;
    }

    @Override
    public List<VideoSprintMenuBean.MenuBean> getSprintMenus() {
        // Like the other getters, getData() is null-checked here. The menu arrives as a JSON
        // string inside the response and is parsed a second time below.
        String sprintJson = sprintMenu.getData() != null ? sprintMenu.getData().getMenuJson() : null;
        // Null or empty JSON, or a parse that yields no items, all give null.
        if(sprintJson != null){
            if(sprintJson.length() > 0){
                List<VideoSprintMenuBean.MenuBean> testItemBeans = JsonUtil.fromJson(sprintJson, new TypeToken<ArrayList<VideoSprintMenuBean.MenuBean>>(){}.getType());
                if(testItemBeans != null){
                    if(testItemBeans.size() > 0){
                        return testItemBeans;
                    }
                }
            }
        }
        return null;
    }


    @Override
    public List<VideoRealexamListBean.Dataean.StyleItemsBean> getRealExamList() {
        // Real-exam list items come from data's test list.
        if(realexamList.getData() != null){
            if(realexamList.getData().getTest() != null){
                if(realexamList.getData().getTest().size() > 0){
                    return realexamList.getData().getTest();
                }
            }
        }
        return null;
    }

    @Override
    public List<VideoErrorListBean.Dataean.TestBean.StyleItemsBean> getErrorList() {
        // Error list items sit one level deeper, under test's style items, and each level is
        // checked.
        if(errorList.getData() != null){
            if(errorList.getData().getTest() != null){
                if(errorList.getData().getTest().getStyleItems() != null){
                    if(errorList.getData().getTest().getStyleItems().size() > 0){
                        return errorList.getData().getTest().getStyleItems();
                    }
                }
            }
        }
        return null;
    }

    @Override
    public List<VideoZDALListBean.DataItem> getZdalList() {
        // For ZDAL, data is itself the list.
        if(zdalList.getData() != null){
            if(zdalList.getData().size() > 0){
                return zdalList.getData();
            }
        }
        return null;
    }

    @Override
    public List<VideoSprintListBean.DataBean.ResultItemBean> getSprintList() {
        // Sprint list items are data's result list.
        if(sprintList.getData() != null){
            if(sprintList.getData().getResult() != null){
                if(sprintList.getData().getResult().size() > 0){
                    return sprintList.getData().getResult();
                }
            }
        }
        return null;
    }



    // Emits, for each child package, whether its name contains the keyword
    public Observable<Boolean> getSprintPackageObservable(){
        // A response whose status is not 200 is filtered out, so the stream completes with no
        // values. Otherwise one Boolean is emitted per child, in child order. Children named 就考这些A
        // and then B give true, then false. The request runs on the io scheduler, and the
        // observing thread is left to the caller.
        return commonHttpUtils.getSprintPackageInfoTwo(LoginManager.getInstance(activity).getAppEName())
                .subscribeOn(Schedulers.io())
                .filter(this::isSprintPackageOk)
                .flatMap(VideoMenuModel::childrenOf)
                .flatMap(childsBean -> matchesChildName("就考这些", childsBean));
    }



    /**
     * Compares against the literal 200 rather than successCode.
     */
    private boolean isSprintPackageOk(SprintPackageInfoBean bean) throws Exception {
        return bean.getStatus() == 200;
    }

    private static ObservableSource<SprintPackageInfoBean.DataBean.ChildsBean> childrenOf(SprintPackageInfoBean bean) throws Exception {
        // Emits the children one by one, so each gets its own check downstream.
        return Observable.fromIterable(bean.getData().getChilds());
    }



    private static ObservableSource<Boolean> matchesChildName(String name, SprintPackageInfoBean.DataBean.ChildsBean childsBean) throws Exception {
        // Substring match: any child name that contains the keyword gives true, not only an exact
        // match.
        if(childsBean.getName().indexOf(name) != -1){
            return Observable.just(true);
        }
        return Observable.just(false);
    }
}
