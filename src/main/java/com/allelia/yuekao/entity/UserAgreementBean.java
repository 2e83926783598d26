/*
 * Pairs an AstatusBean with a VipInfoBean.DataBean.VipAppBean in one serializable holder; default
 * serialization writes both, so it succeeds only if each held object is serializable or null.
 */
package com.allelia.yuekao.entity;

import java.io.Serializable;

public class UserAgreementBean implements Serializable {

    private AstatusBean astatusBean;
    private VipInfoBean.DataBean.VipAppBean vipAppBean;

    public VipInfoBean.DataBean.VipAppBean getVipAppBean() {
        return vipAppBean;
    }

    public void setVipAppBean(VipInfoBean.DataBean.VipAppBean vipAppBean) {
        this.vipAppBean = vipAppBean;
    }

    public AstatusBean getAstatusBean() {
        return astatusBean;
    }

    public void setAstatusBean(AstatusBean astatusBean) {
        this.astatusBean = astatusBean;
    }
}
