/*
 * Posts a user agreement record, then chains a second request with flatMap that posts the chosen
 * product to the user's agreements once the first reply has status 200. It also keeps a phone
 * number and a masked copy of it; only maskPhone sets the masked copy.
 */
package com.allelia.yuekao.mvp.model;

import android.app.Activity;

import com.allelia.yuekao.entity.AgreementBean;
import com.allelia.yuekao.entity.AstatusBean;
import com.allelia.yuekao.mvp.contract.MyMistakeTwoContract;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class AgreementModel extends BaseModel implements MyMistakeTwoContract.ForgetPwdContract {


    private String phone;

    private String maskedPhone;

    public AgreementModel(Activity activity) {
        super(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public Observable<AstatusBean> postAgreement(String ProductID , String ProductCode , int hvAppID ){
        AgreementBean agreementBean = new AgreementBean();
        agreementBean.setUsername(getUserLoginInfo().getNickName());
        agreementBean.setVername("专属保障协议");
        String postInfo = gson.toJson(agreementBean);
        // The payload is the login nickname plus a fixed agreement name, serialized with the
        // inherited Gson instance. The product request runs only after the first request emits its
        // status.
        return commonHttpUtils.postAgreementData(getGuid2(), getAppId(),hvAppID,postInfo)
                .flatMap(status -> postUserAgreement(hvAppID, ProductID, ProductCode, status));
    }
    private ObservableSource postUserAgreement(int hvAppID,String ProductID,String ProductCode,AstatusBean data){
        // Only status 200 leads on to the product request.
        if(200 == data.getStatus()){
            return commonHttpUtils.postUserAgreement(getGuid2(), getAppId(),hvAppID,ProductID,ProductCode);
        }
        return null;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public String getMaskedPhone() {
        return maskedPhone;
    }
    public void maskPhone(String phone){
        //对手机号的素材进行处理
        String wellNumber1 = phone.substring(0, 3);
        String wellNumber2 = phone.substring(phone.length() - 3);
        this.maskedPhone = wellNumber1 + "************" + wellNumber2;
    }

}
