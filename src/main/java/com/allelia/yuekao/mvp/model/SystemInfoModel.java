/*
 * Fetches system notices over HTTP and maps each one to an AbaseBean for display. Every response
 * is spread into its data items, and each item becomes one AbaseBean. All results are then
 * collected into a single list emitted by a Single. The infoList field is only set from outside
 * and is cleared on destroy.
 */
package com.allelia.yuekao.mvp.model;

import android.app.Activity;

import com.allelia.yuekao.entity.AbaseBean;
import com.allelia.yuekao.entity.SystemInformationBean;
import com.allelia.yuekao.mvp.contract.MyMistakeTwoContract;
import com.allelia.yuekao.util.DateUtils;

import io.reactivex.ObservableSource;
import io.reactivex.Single;

import java.util.List;

public class SystemInfoModel extends BaseModel implements MyMistakeTwoContract.ForgetPwdContract {

    private List<AbaseBean> infoList;

    public SystemInfoModel(Activity act) {
        super(act);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        infoList = null;
    }

    public Single<List<AbaseBean>> fetchInfoList() {
        // The VIP state is sent as 1 when isVip2 is true and 0 otherwise.
        return commonHttpUtils.getSystemInfo(getAppId(), 888, getGuid2(), isVip2() ? 1 : 0)
                .flatMap(SystemInfoModel::toObservable)
                .flatMap(SystemInfoModel::toAbaseObservable)
                .toList();
    }

    private static ObservableSource<SystemInformationBean.DataBean> toObservable(SystemInformationBean bean) throws Exception {
        return io.reactivex.Observable.fromIterable(bean.getData());
    }

    private static ObservableSource<AbaseBean> toAbaseObservable(SystemInformationBean.DataBean dataBean) throws Exception {
        AbaseBean abaseBean = new AbaseBean();
        abaseBean.setName(dataBean.getTitle());
        abaseBean.setTime(DateUtils.format(dataBean.getCreatetime()));
        abaseBean.setTag(dataBean.getContent());
        // Set to true only when isRead is present and equals 0. A null or any other value gives
        // false, and the null check also avoids unboxing a null.
        abaseBean.setIscontent(dataBean.getIsRead() != null && dataBean.getIsRead() == 0);
        // Only presence matters. Any non-null showtype, whatever its value, maps to 1, and null
        // maps to 0.
        abaseBean.setResourceId(dataBean.getShowtype() == null ? 0 : 1);
        abaseBean.setCourseType(dataBean.getAnnouncementID());
        return io.reactivex.Observable.just(abaseBean);
    }

    public void setInfoList(List<AbaseBean> infoList) {
        this.infoList = infoList;
    }
}
