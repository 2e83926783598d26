/*
 * Meets the BaseDataModel contract with no data: setData ignores its argument and getData2 returns
 * null.
 */
package com.allelia.yuekao.upmvp.model;

import com.allelia.yuekao.upmvp.base.BaseDataModel;

public class PlaceholderModel extends BaseDataModel {
    @Override
    public void setData(Object obj){

    }

    @Override
    public Object getData2(){
        return null;
    }
}
