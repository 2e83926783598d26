/*
 * Backs the personal-center screen. The constructor builds a fixed three-entry menu,
 * loadPersonalInfo stores a parsed profile response, and two readers derive the nickname and
 * avatar image from that profile.
 */
package com.allelia.yuekao.mvp.model;

import android.app.Activity;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.AbaseBean;
import com.allelia.yuekao.entity.PersonalBean;
import com.allelia.yuekao.mvp.contract.PersonalCenterContract;

import java.util.ArrayList;

public class PersonalModel extends BaseModel implements PersonalCenterContract.PersonalContract {

    /**
     * Null until loadPersonalInfo runs; getHeadResourceId tolerates that, getNickName2 does not.
     */
    private PersonalBean personalBean;

    private ArrayList<AbaseBean> items;

    private String className = this.getClass().getName();

    private AbaseBean currentItem;

    /**
     * Entries carry an empty function point and tag, so only name and icon distinguish them;
     * getItems hands out this same list instance.
     */
    public PersonalModel(Activity activity) {
        super(activity);
        items = new ArrayList<AbaseBean>();

        currentItem = new AbaseBean();
        currentItem.setFunctionPoint("");
        currentItem.setName("已开通科目");
        currentItem.setResourceId(R.mipmap.personal_one_kaitong);
        currentItem.setTag("");
        items.add(currentItem);

        currentItem = new AbaseBean();
        currentItem.setFunctionPoint("");
        currentItem.setName("系统消息");
        currentItem.setResourceId(R.mipmap.personal_one_xiaoxi);
        currentItem.setTag("");
        items.add(currentItem);

        currentItem = new AbaseBean();
        currentItem.setFunctionPoint("");
        currentItem.setName("客服中心");
        currentItem.setResourceId(R.mipmap.personal_one_client_service);
        currentItem.setTag("");
        items.add(currentItem);
    }

    @Override
    public void loadPersonalInfo(String json){
        personalBean = JsonUtil.fromJson(json, PersonalBean.class);
    }

    /**
     * Precondition: loadPersonalInfo has stored a response whose data and personal info are
     * non-null, because each level is dereferenced directly.
     */
    public String getNickName2(){
        return personalBean.getData().getPersonalInfo().getNickName();
    }

    /**
     * Maps the profile's head ID to an avatar drawable. Each level from the response down to the
     * ID is null-checked, and only an Integer ID is mapped. Anything else gives the default, the
     * first avatar.
     */
    public Integer getHeadResourceId(){
        Integer defaultHeadResId = R.mipmap.personal_head_yi;
        if(personalBean != null){
            if(personalBean.getData() != null ){
                if(personalBean.getData().getPersonalInfo() != null){
                    if(personalBean.getData().getPersonalInfo().getUserHeadID() != null){
                        if(personalBean.getData().getPersonalInfo().getUserHeadID() instanceof Integer){
                            int userHeadID = (int)personalBean.getData().getPersonalInfo().getUserHeadID();
                            switch (userHeadID){
                                // -1 is returned as is rather than mapped to a drawable, so it is
                                // not a resource ID and callers have to handle it separately.
                                case -1:
                                    return -1;
                                case 1:
                                    return R.mipmap.personal_head_yi;
                                case 2:
                                    return R.mipmap.personal_head_er;
                                case 3:
                                    return R.mipmap.personal_head_san;
                                case 4:
                                    return R.mipmap.personal_head_si;
                                case 5:
                                    return R.mipmap.personal_head_wu;
                                case 6:
                                    return R.mipmap.personal_head_liu;
                                case 7:
                                    return R.mipmap.personal_head_qi;
                                case 8:
                                    return R.mipmap.personal_head_ba;
                                case 9:
                                    return R.mipmap.personal_head_jiu;

                                // IDs 10 to 18 reuse the images of 1 to 9: for example 12 gives
                                // personal_head_san, the same as 3.
                                case 10:
                                    return R.mipmap.personal_head_yi;
                                case 11:
                                    return R.mipmap.personal_head_er;
                                case 12:
                                    return R.mipmap.personal_head_san;
                                case 13:
                                    return R.mipmap.personal_head_si;
                                case 14:
                                    return R.mipmap.personal_head_wu;
                                case 15:
                                    return R.mipmap.personal_head_liu;
                                case 16:
                                    return R.mipmap.personal_head_qi;
                                case 17:
                                    return R.mipmap.personal_head_ba;
                                case 18:
                                    return R.mipmap.personal_head_jiu;
                            }
                        }
                    }
                }
            }
            // Reached for unlisted IDs such as 0 or 19, and when the ID is not an Integer or any
            // level is missing.
            return defaultHeadResId;
        }else{
            return defaultHeadResId;
        }
    }

    public ArrayList<AbaseBean> getItems() {
        return items;
    }
}
