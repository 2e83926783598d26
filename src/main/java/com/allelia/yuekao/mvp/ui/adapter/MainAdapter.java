/*
 * Lists the user's class subscriptions. Each row shows a combined class and version name, the end
 * time, and a renew button once that time has passed. BaseQuickAdapter calls convert for every
 * row, and convert hands off to bindVipApp. An optional highlight tag makes the first row stand
 * out, with the other button shown instead of renew.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.VipInfoBean;
import com.allelia.yuekao.util.DateUtils;

import java.util.List;

public class MainAdapter extends BaseQuickAdapter<VipInfoBean.DataBean.VipAppBean, BaseViewHolder> {

    /**
     * Only whether this is null or not matters; its content is never read.
     */
    private String highlightTag = null;

    public MainAdapter(List<VipInfoBean.DataBean.VipAppBean> data) {
        super(R.layout.item_main, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipInfoBean.DataBean.VipAppBean item) {
        bindVipApp(helper, item);
    }

    protected void bindVipApp(BaseViewHolder helper, VipInfoBean.DataBean.VipAppBean item){
        // Joins the two names with a dash whatever is missing. ("A","B") gives "A-B", ("A",null)
        // gives "A-", and (null,"B") gives "-B". When both are null, string concatenation gives
        // "-null".
        String cName = item.getCName();
        String appVnName = item.getAppVnName();
        if(cName == null || cName.length() == 0){
            cName = "-" + appVnName;
        }else{
            if (appVnName == null || appVnName.length() == 0) {
                cName += "-";
            } else {
                cName += "-" + appVnName;
            }
        }
        String time = "班次使用到期时间 " + DateUtils.formatDate(item.getEndTime());
        //显示班次名称和使用到期时间
        helper.setText(R.id.mainitem_tv_title, cName);
        helper.setText(R.id.mainitem_tv_time, time);
        // Both branches set the colors and both button visibilities because rows are recycled;
        // only the renew button's visibility differs between them.
        if (DateUtils.isExpired(item.getEndTime())) {
            //过期了，显示续费按钮
            ((TextView) helper.getView(R.id.mainitem_tv_title)).setTextColor(ContextCompat.getColor(mContext, R.color.regisexam_text_color));
            ((TextView) helper.getView(R.id.mainitem_tv_time)).setTextColor(ContextCompat.getColor(mContext, R.color.textColor9));
            helper.getView(R.id.mainitem_btn_one).setVisibility(View.GONE);
            helper.getView(R.id.mainitem_btn_renew).setVisibility(View.VISIBLE);
        } else {
            //没有过期
            ((TextView) helper.getView(R.id.mainitem_tv_title)).setTextColor(ContextCompat.getColor(mContext, R.color.regisexam_text_color));
            ((TextView) helper.getView(R.id.mainitem_tv_time)).setTextColor(ContextCompat.getColor(mContext, R.color.textColor9));
            helper.getView(R.id.mainitem_btn_one).setVisibility(View.GONE);
            helper.getView(R.id.mainitem_btn_renew).setVisibility(View.GONE);
        }
        //设置了高亮标记时，第一项高亮显示
        if(helper.getLayoutPosition() == 0 && highlightTag != null){
            ((TextView) helper.getView(R.id.mainitem_tv_title)).setTextColor(ContextCompat.getColor(mContext, R.color.loginTextBlue));
            ((TextView) helper.getView(R.id.mainitem_tv_time)).setTextColor(ContextCompat.getColor(mContext, R.color.loginTextBlue));
            // This block runs after the expiry branch, so for the first row with a tag set it
            // wins. The row takes the highlight color and shows this button with renew hidden,
            // even when expired.
            helper.getView(R.id.mainitem_btn_one).setVisibility(View.VISIBLE);
            helper.getView(R.id.mainitem_btn_renew).setVisibility(View.GONE);
        }
        // Registers both buttons as child clicks, so taps reach the adapter's item-child click
        // listener instead of the row click.
        helper.addOnClickListener(R.id.mainitem_btn_one);
        helper.addOnClickListener(R.id.mainitem_btn_renew);
    }

    /**
     * Does not refresh the list; rows already bound keep their look until they are bound again.
     */
    public void setHighlightTag(String highlightTag) {
        this.highlightTag = highlightTag;
    }
}
