/*
 * A ViewModel that turns the model's cached opened subjects into list items and reacts to taps on
 * them. setModel must be called before getOpenSubjectBean, because building the bean reads the
 * model. An item tap or a renew tap posts the current class to the server, and a 200 reply saves
 * the tapped subject as current. An item tap then also closes every activity and starts the main
 * screen. All subscriptions share one CompositeDisposable, which onCleared clears along with the
 * model and context.
 */
package com.allelia.yuekao.mvp.presenter2;

import com.allelia.yuekao.util.AppLog;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.AllClassesBean;
import com.allelia.yuekao.entity.AstatusBean;
import com.allelia.yuekao.entity.VipInfoBean;
import com.allelia.yuekao.mvp.model.OpenSubjectTwoModel;
import com.allelia.yuekao.mvp.ui.activity.MainActivity;
import com.allelia.yuekao.mvp.ui.adapter.OpenSubjectTwoAdapter;
import com.allelia.yuekao.util.DateUtils;
import com.allelia.yuekao.util.LoginManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OpenSubjectTwoPresenter extends AndroidViewModel {
    private final String TAG = "OpenSubjectPresenter";
    private final int SUCCESS_CODE = 200;
    private Context context;
    private OpenSubjectTwoModel model;
    private AllClassesBean.OpenSubjectTwoBean openSubjectBean;
    /**
     * Collects every request subscription so onCleared can dispose of any still running.
     */
    private CompositeDisposable disposables;

    public OpenSubjectTwoPresenter(@NonNull Application application){
        super(application);
        context = application.getApplicationContext();
        disposables = new CompositeDisposable();
    }
    public AllClassesBean.OpenSubjectTwoBean getOpenSubjectBean(){
        // Built on first call. buildOpenSubjectBean can also be called directly to refill the same
        // object from the model.
        if(openSubjectBean == null)
            openSubjectBean = buildOpenSubjectBean();
        return openSubjectBean;
    }
    public AllClassesBean.OpenSubjectTwoBean buildOpenSubjectBean(){
        if(openSubjectBean == null)
            openSubjectBean = new AllClassesBean.OpenSubjectTwoBean();
        List<VipInfoBean.DataBean.VipAppBean> vipAppList = model.getVipAppList();
        //将已开通的班次转换为列表项
        List<AllClassesBean.OpenSubjectTwoBean.UserBuyAllBean> list = new ArrayList<>();
        // The null check sits in the loop condition, so a null list from the model just yields no
        // items.
        for(int i=0;vipAppList != null && i<vipAppList.size();i++){
            AllClassesBean.OpenSubjectTwoBean.UserBuyAllBean bean = new AllClassesBean.OpenSubjectTwoBean.UserBuyAllBean();
            String cName = vipAppList.get(i).getCName();
            String appVnName = vipAppList.get(i).getAppVnName();
            String text;
            // The name and version are joined by a dash: "Math" and "Pro" give "Math-Pro", a
            // missing version gives "Math-", and a missing name gives "-Pro". When both are
            // missing the result is "-null", because string concatenation prints null.
            if(cName != null && cName.length() != 0){
                if(appVnName != null && appVnName.length()!= 0) {
                    text = cName+"-"+appVnName;
                }else{
                    text = cName+"-";
                }
            }else{
                text = "-"+appVnName;
            }
            bean.title.set(text);

            text = "班次使用到期时间 "+ DateUtils.formatDate(vipAppList.get(i).getEndTime());
            bean.time.set(text);
            bean.isOverdue.set(DateUtils.isOverdue(vipAppList.get(i).getEndTime()));
            list.add(bean);

            // Only the first row can be marked current and coloured blue, and only when the login
            // has a version name; other rows get the plain colours.
            if(i==0) {
                if (LoginManager.getInstance(context).getAppVnName() != null) {
                    bean.isCurrent.set(true);
                    bean.titleColor.set(ContextCompat.getColor(context, R.color.loginTextBlue));
                    bean.timeColor.set(ContextCompat.getColor(context, R.color.loginTextBlue));
                } else {
                    bean.isCurrent.set(false);
                    bean.titleColor.set(ContextCompat.getColor(context, R.color.regisexam_text_color));
                    bean.timeColor.set(ContextCompat.getColor(context, R.color.textColor9));
                }
            }else  {
                bean.isCurrent.set(false);
                bean.titleColor.set(ContextCompat.getColor(context, R.color.regisexam_text_color));
                bean.timeColor.set(ContextCompat.getColor(context, R.color.textColor9));
            }
            bean.ButtonCurrent.set("当前");
            bean.ButtonRenew.set("续费");
            ((ObservableField) bean.mVipAppBean).set(vipAppList.get(i));
        }
        // An empty list only hides the list and leaves datas as it was. The placeholder text and
        // button label are set in both cases.
        if(list.size() == 0)
            openSubjectBean.isShow.set(false);
        else {
            openSubjectBean.datas.set(list);
            openSubjectBean.isShow.set(true);
        }
        openSubjectBean.textViewContent.set("当前没有开通任何科目");
        openSubjectBean.ButtonContent.set("  去全部科目  ");
        return openSubjectBean;
    }


    public void bindAdapter(OpenSubjectTwoAdapter adapter){
        adapter.setOnItemClickListener((QuickAdapter, view ,position)->onItemClick(QuickAdapter, view, position));
        adapter.setOnItemChildClickListener((QuickAdapter, view,position)->onChildClick(QuickAdapter, view, position));
    }

    private void onItemClick(BaseQuickAdapter QuickAdapter, View view, int position) {
        // position indexes the datas list built above, so the adapter must show that same list.
        VipInfoBean.DataBean.VipAppBean viparbean = openSubjectBean.datas.get().get(position).mVipAppBean.get();
        // The request sends the current login's app id, version and guid. The tapped subject is
        // saved only after a 200 reply.
        Disposable disposable = model.submitUserClasses()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(d-> onSwitchResult(viparbean, d),e-> handleSwitchError(e));
        disposables.add(disposable);
    }

    private void onSwitchResult(VipInfoBean.DataBean.VipAppBean viparbean , AstatusBean data){
        int status = data.getStatus();
        if(status == SUCCESS_CODE){
            model.saveCurrentSubject(viparbean);
            Intent i = new Intent(context, MainActivity.class);
            // Started from the application context, after every activity was closed: a new task.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Every activity is closed before the main screen starts, so the main screen opens
            // with the newly saved subject.
            com.jess.arms.integration.AppManager.getAppManager().killAll();
            context.startActivity(i);
        }
    }

    /**
     * Failures are only logged; no state changes.
     */
    private static void handleSwitchError(Throwable e){
        AppLog.e(e.getMessage());
    }

    private void onChildClick(BaseQuickAdapter QuickAdapter, View view, int position) {
        // Only the renew button is handled. Its case falls through to default, which just breaks.
        switch (view.getId()){
            case R.id.mainitem_btn_renew:{
                VipInfoBean.DataBean.VipAppBean viparbean = openSubjectBean.datas.get().get(position).mVipAppBean.get();
                openSubjectBean.datas.get().get(position).mVipAppBean.get().getAppID();
                Disposable disposable = model.submitUserClasses()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(d-> onRenewResult(viparbean,d),e-> handleRenewError(e));
                disposables.add(disposable);
            }
            default:break;
        }
    }
    private void onRenewResult(VipInfoBean.DataBean.VipAppBean viparbean , AstatusBean data){
        int status = data.getStatus();
        // Unlike an item tap, a successful renew saves the subject without restarting the main
        // screen.
        if(status == SUCCESS_CODE){
            model.saveCurrentSubject(viparbean);
        }
    }
    private static void handleRenewError(Throwable e){
        AppLog.e(e.getMessage());
    }

    public void setModel(OpenSubjectTwoModel model) {
        this.model = model;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.model = null;
        // clear disposes of pending requests, so a reply arriving after this no longer reaches the
        // result handlers.
        disposables.clear();
        openSubjectBean = null;
        context = null;
    }
}
