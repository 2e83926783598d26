/*
 * Shows purchasable plans (PayListBean) as rows of a list, one row per entry, and reports taps on
 * each row's buy and detail labels to optional listeners by row index. getView inflates
 * item_paylist only when no recycled row is offered, keeps a PayListViewHolder in the view tag,
 * and calls bindData for the current position. bindData reads the bean, turns a JSON label array
 * into tag chips, and picks a buy/upgrade or renewal layout by buyType. setPayList refills the
 * list held since construction instead of swapping the reference, so that list must be mutable and
 * stays shared with the caller.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.PayListBean;
import com.allelia.yuekao.util.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.allelia.yuekao.util.StringUtils;
import com.allelia.yuekao.util.DateUtils;

import java.util.List;

import org.json.JSONObject;

public class PayListAdapter extends BaseAdapter {
    /**
     * Shared with whoever passed it in; setPayList clears and refills this same instance.
     */
    public List<PayListBean> payList;
    public Context context;
    public OnBuyClickListener buyListener;
    public OnDetailClickListener detailListener;

    public PayListAdapter(List<PayListBean> payList, Context context) {
        this.payList = payList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return payList.size();
    }

    @Override
    public Object getItem(int position) {
        return payList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows report id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PayListViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the parent's layout params are not applied to the
            // row root at this point.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_paylist, null, false);
            holder = new PayListViewHolder(convertView);
            // The tag carries the holder, so a recycled convertView reuses its already bound
            // fields.
            convertView.setTag(holder);
        } else {
            holder = (PayListViewHolder) convertView.getTag();
        }
        // Runs on every getView, so each field bindData sets must be reset in every branch or a
        // recycled row keeps old text; that is why time_tv and originalPrice_tv are set to "" in
        // the branches that hide them.
        holder.bindData(position);
        return convertView;
    }

    public class PayListViewHolder {
        @BindView(R.id.title_tv)
        public TextView title_tv;
        @BindView(R.id.label_present_tv)
        public TextView label_present_tv;
        @BindView(R.id.intro_tv)
        public TextView intro_tv;
        @BindView(R.id.detail_tv)
        public TextView detail_tv;
        @BindView(R.id.service_content_flow)
        public TagFlowLayout service_content_flow;
        @BindView(R.id.buy_tv)
        public TextView buy_tv;
        @BindView(R.id.price_tv)
        public TextView price_tv;
        @BindView(R.id.originalPrice_tv)
        public TextView originalPrice_tv;
        @BindView(R.id.time_tv)
        public TextView time_tv;

        public PayListViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }

        /**
         * Click listeners are replaced on each bind and capture this position, so a recycled row
         * reports its current index. The listener fields are read at click time, so listeners set
         * after binding still apply.
         */
        public void bindData(int position) {
            this.buy_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buyListener != null) {
                        buyListener.onBuyClick(position);
                    }
                }
            });
            this.detail_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (detailListener != null) {
                        detailListener.onDetailClick(position);
                    }
                }
            });
            title_tv.setText(payList.get(position).getVerName());
            intro_tv.setText(payList.get(position).getContent());
            // verJson holds a field vnLabel that is itself a JSON array string, decoded by Gson
            // into List<String>; for example a vnLabel of ["A","B"] yields two chips. A null parse
            // result or an empty vnLabel skips the chips.
            JSONObject jsonObject = StringUtils.toJsonObject(payList.get(position).getVerJson());
            if (jsonObject != null) {
                String vnLabel = jsonObject.optString("vnLabel");
                if (!StringUtils.isEmpty((CharSequence) vnLabel)) {
                    Gson gson = new Gson();
                    List<String> vnLabelList = gson.fromJson(vnLabel, new TypeToken<List<String>>() {
                    }.getType());
                    service_content_flow.setAdapter(new TagAdapter<String>(vnLabelList) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            // Each chip is inflated from item_pay_flowlayout_tv with attachToRoot
                            // false, because the returned view is added by the flow layout itself.
                            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_pay_flowlayout_tv, parent, false);
                            tv.setText(s);
                            return tv;
                        }
                    });
                }
            }
            // The badge is shown only when the plan has child versions, and shows the last three
            // characters of verName, for example "ABCDEFG" gives "EFG"; verName must then be at
            // least three characters long or substring throws.
            if (CommonUtils.isNotEmpty(payList.get(position).getVnChilds())) {
                String verName = payList.get(position).getVerName();
                label_present_tv.setVisibility(View.VISIBLE);
                label_present_tv.setText(verName.substring(verName.length() - 3));
            } else {
                label_present_tv.setVisibility(View.GONE);
            }
            // setFlags replaces every paint flag with strike-through plus anti-aliasing; it is
            // applied on each bind.
            originalPrice_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // buyType 0 is shown as a purchase or upgrade with the full price struck through; any
            // other value is shown as a renewal with the end time.
            if (payList.get(position).getBuyType() == 0) {
                time_tv.setText("");
                originalPrice_tv.setText("原价¥".concat(String.valueOf(payList.get(position).getFullPrice())));
                if (CommonUtils.isNotEmpty(payList.get(position).getUpgrade())) {
                    // Uses the first upgrade entry and appends a "0" to its printed price, so a
                    // value printed as 19.9 reads "¥19.90".
                    price_tv.setText("¥".concat(String.valueOf(payList.get(position).getUpgrade().get(0).getPrice())).concat("0"));
                    buy_tv.setText("升级");
                } else {
                    buy_tv.setText("购买");
                    price_tv.setText("¥".concat(payList.get(position).getPrice()));
                }
            } else {
                price_tv.setText("¥".concat(payList.get(position).getPrice()));
                buy_tv.setText("续费");
                originalPrice_tv.setText("");
                // The renewal row shows the VIP end time formatted by DateUtils.formatTime after a
                // fixed label.
                String time_str = "限制使用时间：".concat(DateUtils.formatTime(
                                payList.get(position).getVipEndTime()));
                time_tv.setText(time_str);
            }
        }
    }

    public List<PayListBean> getPayList() {
        return payList;
    }

    /**
     * clear runs before addAll, so passing the adapter's own list (as returned by getPayList)
     * leaves it empty.
     */
    public void setPayList(List<PayListBean> payList) {
        this.payList.clear();
        this.payList.addAll(payList);
        notifyDataSetChanged();
    }

    public void setBuyListener(OnBuyClickListener buyListener) {
        this.buyListener = buyListener;
    }
    public void setDetailListener(OnDetailClickListener detailListener) {
        this.detailListener = detailListener;
    }

    /**
     * Receives the row index into payList.
     */
    public interface OnBuyClickListener {
        void onBuyClick(int position);
    }
    public interface OnDetailClickListener {
        void onDetailClick(int position);
    }
}
