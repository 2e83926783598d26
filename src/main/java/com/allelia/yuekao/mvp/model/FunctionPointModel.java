/*
 * Supplies the main page with data. It reads a function-point config cached under one key and
 * parses it into an item list or a bean. It classifies the current course into one of three modes
 * from the login info and the screen title, and decides VIP eligibility from cached agreement
 * classes. It also exposes network calls as Observables, two of which are reduced to a Boolean
 * that says whether the server returned any entries. hasSprintPackage must run before isVip3,
 * because only hasSprintPackage fills the functionPoint field that isVip3 reads.
 */
package com.allelia.yuekao.mvp.model;

import com.blankj.utilcode.util.StringUtils;
import com.allelia.yuekao.config.CourseTypeList;
import com.allelia.yuekao.entity.AbaseBean;
import com.allelia.yuekao.entity.FunctionPointBean;
import com.allelia.yuekao.entity.VideoGaoPinMenus;
import com.allelia.yuekao.entity.VideoZDALListBean;
import com.allelia.yuekao.entity.VideoZDALMenuBean;
import com.allelia.yuekao.entity.VipInfoBean;
import com.allelia.yuekao.entity.fPointOpenBean;
import com.allelia.yuekao.mvp.contract.MainPageContract;
import com.allelia.yuekao.mvp.ui.activity.MainActivity;
import com.allelia.yuekao.util.LoginManager;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：MainActivity的数据源
 */
public class FunctionPointModel extends BaseModel implements MainPageContract.Model {
    private FunctionPointBean functionPoint;
    private final String tag = getClass ().getName ();
    /**
     * Cache key shared by readConfigValue and hasSprintPackage.
     */
    private String configKey = "allfunction";
    /**
     * Filled by parsePointList; getPointList returns null until that method has run.
     */
    private ArrayList<AbaseBean> pointList;
    private int pageSize = 200;
    private boolean appMatched = false;
    private int modeType;
    private String jsonCache = "";
    private MainActivity mainActivity;
    private String appName = "";
    private String configValue = "";
    private String requestParam = "";


    public String getRequestParam() {
        return requestParam;
    }

    public void setRequestParam(String requestParam) {
        this.requestParam = requestParam;
    }

    private String extraParam = "";

    public FunctionPointModel(MainActivity activity) {
        super (activity);
        this.mainActivity = activity;
    }

    public String readConfigValue() {
        // Also stores the value it reads in configValue.
        configValue = cacheUtil.getString (configKey);
        return configValue;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public ArrayList<AbaseBean> parsePointList(String configValue) {
        Type fooType = new TypeToken<ArrayList<AbaseBean>> () {
        }.getType ();
        List<AbaseBean> folders = JsonUtil.fromJson (configValue, fooType);
        // Keeps the parsed list so getPointList can return it later.
        pointList = (ArrayList<AbaseBean>) folders;
        return pointList;
    }

    public boolean hasSprintPackage() {
        // Reads and parses the cache again on every call, and refreshes functionPoint as a side
        // effect.
        jsonCache = cacheUtil.getString (configKey);
        functionPoint = JsonUtil.fromJson (this.jsonCache, FunctionPointBean.class);
        return functionPoint.getData ().getSprintPackage () != null ? true : false;
    }

    public boolean isVip3() {
        // Reads the bean left by the last hasSprintPackage call and dereferences the sprint
        // package directly, so call it only after hasSprintPackage has returned true.
        return functionPoint.getData ().getSprintPackage ().isIsVip ();
    }

    /**
     * The course lists are matched with indexOf, so appEName must equal a list element exactly,
     * while the title test is a substring search; the result is also kept in modeType.
     */
    public int resolveModeType() {
        String courseName = mainActivity.getTitleText ();
        String appEName = getUserLoginInfo ().getAppEName ();
        // 1：appEName 在两组课程代码中；2：标题含“正高”或“副高”；3：其他
        if (CourseTypeList.getInstance ().getZcCourseCodes ().indexOf (appEName) == -1 && CourseTypeList.getInstance ().getZcExamCodes ().indexOf (appEName) == -1) {
            if (courseName.indexOf ("正高") == -1 && courseName.indexOf ("副高") == -1) {
                modeType = 3;
            } else {
                modeType = 2;

            }
        } else {
            modeType = 1;
        }
        return modeType;
    }

    public boolean isAppNameMatched(String appName) {
        // Substring test: true when the name passed in contains the logged-in appEName, for
        // example "abc_01" contains "abc"; the result is also stored in appMatched.
        if (appName.indexOf (getUserLoginInfo ().getAppEName ()) != -1) {
            appMatched = true;
        } else {
            appMatched = false;
        }
        return appMatched;
    }

    public ArrayList<AbaseBean> getPointList() {
        return pointList;
    }

    public String getAppName() {
        return appName;
    }


    public Observable<fPointOpenBean> fetchThreeContent() {
        return commonHttpUtils.getThreeContent (getAppEName2 ());
    }


    public List<VipInfoBean.DataBean.VipAppBean> parseVipAppList() {
        String agreementClasses = LoginManager.getInstance (mainActivity).getAgreementClasses ();
        // Returns null, not an empty list, both when nothing is cached and when the JSON parses to
        // no entries, so callers must check for null.
        if (StringUtils.isEmpty (agreementClasses)) {
            return null;
        }
        java.lang.reflect.Type type = new TypeToken<ArrayList<VipInfoBean.DataBean.VipAppBean>> () {
        }.getType ();
        List<VipInfoBean.DataBean.VipAppBean> folders = new GsonBuilder ().create ().fromJson (agreementClasses, type);
        if (folders == null || folders.isEmpty ()) {
            return null;
        }
        return folders;
    }

    public boolean hasVipApp() {
        List<VipInfoBean.DataBean.VipAppBean> vipAppBeans = parseVipAppList ();
        boolean hasVipApp = false;
        if (vipAppBeans != null && !vipAppBeans.isEmpty ()) {
            for (VipInfoBean.DataBean.VipAppBean bean : vipAppBeans) {
                // Compares the entry's AppVnName exactly against the exclusive course type list;
                // one match is enough to return true, though the loop still visits every entry.
                int index = CourseTypeList.getInstance ().getExclusiveCourseTypes ().indexOf (bean.getAppVnName ());
                if (index != -1) {
                    hasVipApp = true;
                }

            }
        }
        return hasVipApp;
    }

    public Observable<VideoZDALMenuBean> fetchZdalMenus() {
        return commonHttpUtils.getZDALMenusTwo (getUserId (), getAppId ());
    }


    public Observable<Boolean> checkZdalMenuList() {
        Observable<VideoZDALListBean> listBeanObservable = commonHttpUtils.getZDALMenusListTwo (getGuid2 (), getAppId (), "");
        // subscribeOn moves the request onto the io scheduler; observeOn is left to the caller.
        Observable<Boolean> flatMap = listBeanObservable.subscribeOn (Schedulers.io ())
                .flatMap (new Function<VideoZDALListBean, ObservableSource<Boolean>> () {
                    @Override
                    public ObservableSource<Boolean> apply(VideoZDALListBean videoZDALListBean) throws Exception {
                        if (videoZDALListBean != null) {
                            List<VideoZDALListBean.DataItem> data = videoZDALListBean.getData ();
                            // Emits true only for a non-null response whose data list holds at
                            // least one item; every other case emits false.
                            if (data != null && data.size () > 0) {

                                return Observable.just (true);
                            }
                        }
                        return Observable.just (false);
                    }
                });
        return flatMap;
    }

    public Observable<Boolean> checkMenusTwo(int appNameId) {
        Observable<VideoGaoPinMenus> menusTwo = commonHttpUtils.getMenusTwo (getGuid2 (), getAppId (), appNameId
        );
        Observable<Boolean> flatMap = menusTwo.subscribeOn (Schedulers.io ())
                .flatMap (new Function<VideoGaoPinMenus, ObservableSource<Boolean>> () {
                    @Override
                    public ObservableSource<Boolean> apply(VideoGaoPinMenus videoGaoPinMenus) throws Exception {
                        // Follows the same rule as checkZdalMenuList: true only when the menus
                        // response has a non-empty data list.
                        if (videoGaoPinMenus != null && videoGaoPinMenus.getData () != null && videoGaoPinMenus.getData ().size () > 0) {
                            return Observable.just (true);
                        }
                        return Observable.just (false);
                    }
                });
        return flatMap;
    }

    public fPointOpenBean.DataBean.ChildsBean findTxmjChild(List<fPointOpenBean.DataBean.ChildsBean> childs) {

        // Logs every child it inspects and returns the first one whose flag is exactly "txmj" and
        // whose content is non-zero, or null if none qualifies; the list itself must be non-null.
        for (fPointOpenBean.DataBean.ChildsBean childsBean : childs) {
            timber.log.Timber.e ("" + childsBean.toString ());
            if ("txmj".equals (childsBean.getFlag ()) && childsBean.getContent () != 0) {
                return childsBean;
            }

        }
        return null;

    }


}
