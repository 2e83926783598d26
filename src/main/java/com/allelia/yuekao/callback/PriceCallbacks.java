/*
 * Nests one callback that hands a clicked View and its PriceListBean to a listener.
 */
package com.allelia.yuekao.callback;

import android.view.View;

import com.allelia.yuekao.entity.PriceListBean;

public interface PriceCallbacks {

    /**
     * 价格item点击监听
     */
    public interface OnPriceClickListener {
        void onPriceClick(View view, PriceListBean priceBean);
    }
}
