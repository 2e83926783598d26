/*
 * Builds a fixed list of three contact entries at construction, in QQ, phone, WeChat order, each
 * bean carrying a label, an icon resource and a contact value in its tag; getServiceItems hands
 * out that same list.
 */
package com.allelia.yuekao.mvp.model;

import android.app.Activity;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.AbaseBean;
import com.allelia.yuekao.mvp.contract.ContactServiceContract;
import com.allelia.yuekao.util.LoginManager;

import java.util.ArrayList;

public class ContactServiceModel extends BaseModel implements ContactServiceContract.Model {
    private ArrayList<AbaseBean> serviceItems = new ArrayList<>();
    /**
     * Reused as a scratch builder: after each add it is reassigned to a fresh bean, so every list
     * entry is a distinct object.
     */
    private AbaseBean currentItem = new AbaseBean();

    public ContactServiceModel(Activity activity) {
        super(activity);
        currentItem.setFunctionPoint("");
        currentItem.setName("客服QQ ");
        currentItem.setResourceId(R.mipmap.contactservice_qq);
        currentItem.setTag("4000000000");
        serviceItems.add(currentItem);
        currentItem = new AbaseBean();

        currentItem.setFunctionPoint("");
        currentItem.setName("客服电话");
        currentItem.setResourceId(R.mipmap.contactservice_phone);
        // The phone value is read from LoginManager once, at construction, so later changes there
        // do not reach this list.
        currentItem.setTag(LoginManager.getInstance(activity).getServicePhone());
        serviceItems.add(currentItem);
        currentItem = new AbaseBean();

        currentItem.setFunctionPoint("");
        currentItem.setName("客服微信");
        currentItem.setResourceId(R.mipmap.contactservice_weixin);
        currentItem.setTag("kf4000000000");
        serviceItems.add(currentItem);
    }

    public ArrayList<AbaseBean> getServiceItems() {
        return serviceItems;
    }
}
