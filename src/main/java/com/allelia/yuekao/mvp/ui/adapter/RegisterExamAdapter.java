/*
 * Shows RegisterExaminationBean.DataBean names as a RecyclerView list in which one chosen row has
 * its own text colour. Data arrives through the constructor or setData, and the owning
 * RegisterExamActivity marks a row by calling setSelectedPosition, which rebinds every row.
 * bindHolder then colours the row whose position equals selectedPosition with #0000FF and all
 * other rows with the red_240_25_30 colour resource. Each row's text view carries its bean as a
 * tag so click handling on that view can recover the entry.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.allelia.yuekao.R;
import com.allelia.yuekao.callback.OnItemClickListener;
import com.allelia.yuekao.callback.OnViewClickListener;
import com.allelia.yuekao.entity.RegisterExaminationBean;
import com.allelia.yuekao.mvp.ui.activity.RegisterExamActivity;
import com.allelia.yuekao.mvp.ui.holder.RegisterExamPlainViewHolder;
import com.allelia.yuekao.util.PrefsHelper;

import java.util.ArrayList;

public class RegisterExamAdapter extends RecyclerView.Adapter {
    private final String tag = getClass().getName();

    private OnItemClickListener itemClickListener;
    private OnViewClickListener itemLongClickListener;
    /**
     * Public, so other classes can read or replace the list; replacing it directly skips
     * notifyDataSetChanged, so the screen keeps showing the old rows until some later notify.
     */
    public ArrayList<RegisterExaminationBean.DataBean> items;
    /**
     * -2 equals no adapter position, so no row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -2;
    private RegisterExamActivity activity;
    private PrefsHelper appUtil;
    //界面中图片的统一显示设置
    private RequestOptions glideOptions;


    public RegisterExamAdapter(RegisterExamActivity activity) {
        this.activity = activity;
        this.appUtil = PrefsHelper.getInstance(activity);

        this.glideOptions = new RequestOptions().fitCenter().error(R.mipmap.ic_launcher); //设定图片显示尺寸（等比缩放） ， 设置图片加载失败显示资源

    }

    public RegisterExamAdapter(RegisterExamActivity activity, ArrayList<RegisterExaminationBean.DataBean> items) {
        this.items = items;
        this.activity = activity;
        this.appUtil = PrefsHelper.getInstance(activity);

        this.glideOptions = new RequestOptions().fitCenter().error(R.mipmap.ic_launcher); //设定图片显示尺寸（等比缩放） ， 设置图片加载失败显示资源

    }

    /**
     * 设置数据
     */
    public void setData(ArrayList<RegisterExaminationBean.DataBean> items) {

        // A null or empty list leaves the current rows and highlight untouched and only logs an
        // error.
        if (items != null && items.size() > 0) {
            this.items = items == null ? new ArrayList<>() : items;
            notifyDataSetChanged();
        } else {
            Log.e("datas", "数据为空");

        }
    }

    /**
     * 刷新数据，等同于notifyDataSetChanged();
     *
     */
    public void setSelectedPosition(int selectedPosition) {
        // Example: after setSelectedPosition(3) every row is rebound, so row 3 turns #0000FF and
        // the row chosen before goes back to the red resource colour.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RegisterExamPlainViewHolder viewHolder;
        viewHolder = createHolder(parent, viewType);
        return viewHolder;
    }

    /**
     * 获取ViewHolder实例
     * 返回当前类型布局的Holder
     */
    public RegisterExamPlainViewHolder createHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_registerexamination, parent, false);
        // Listeners are captured by the holder at this point, so they must be set on the adapter
        // before the list creates rows.
        RegisterExamPlainViewHolder h = new RegisterExamPlainViewHolder(mView, itemClickListener, itemLongClickListener);

        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((RegisterExamPlainViewHolder) holder, position);
    }

    /*
     * 索引绑定 Holder
     */
    public void bindHolder(RegisterExamPlainViewHolder holder, int position) {
        holder.nameText.setText(items.get(position).getName());
        // Storing the bean on the view lets a click handler that only receives the view read back
        // the exact entry of that row.
        holder.nameText.setTag(items.get(position));

        // 设置点击后文字样式
        if (position == selectedPosition) {
            // Both branches set a colour because holders are recycled; a reused holder would
            // otherwise keep the highlight of the row it showed before.
            holder.nameText.setTextColor(Color.parseColor("#0000FF"));
        } else {
            holder.nameText.setTextColor(activity.getResources().getColor(R.color.red_240_25_30));
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows while no list is set, so binding is never asked to read from null.
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setItemLongClickListener(OnViewClickListener listener) {
        this.itemLongClickListener = listener;
    }


}
