/*
 * Shows search results for RegisterExaminationBean.DataBean entries in a RecyclerView, colouring
 * the part of each name that matches the search keyword with #5bb8ff. The results can be given to
 * the constructor, but only setData also sets the keyword; it replaces list and keyword together
 * and rebinds every row. createHolder inflates item_registerexamination into a
 * RegisterExamViewHolder with the click listeners held at that moment, and bindHolder builds a
 * SpannableString that colours the keyword's first occurrence in the name.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
import com.allelia.yuekao.mvp.ui.holder.RegisterExamViewHolder;
import com.allelia.yuekao.util.PrefsHelper;

import java.util.ArrayList;

public class RegisterExamSearchAdapter extends RecyclerView.Adapter {
    private final String tag = getClass().getName();

    private OnItemClickListener itemClickListener;
    private OnViewClickListener itemLongClickListener;
    /**
     * Kept as the caller's list object; null until data is given, which getItemCount reports as
     * zero rows.
     */
    private ArrayList<RegisterExaminationBean.DataBean> items;
    private int selectedPosition = -2;
    private Activity activity;
    private PrefsHelper appUtil;
    //界面中图片的统一显示设置
    private RequestOptions glideOptions;

    /**
     * Starts as the empty string, so rows from the list-taking constructor are bound against ""
     * until setData supplies a real keyword.
     */
    private String keyword = "";

    public RegisterExamSearchAdapter(Activity activity) {
        this.activity = activity;
        this.appUtil = PrefsHelper.getInstance(activity);

        this.glideOptions = new RequestOptions().fitCenter().error(R.mipmap.ic_launcher); //设定图片显示尺寸（等比缩放） ， 设置图片加载失败显示资源

    }

    /**
     * Sets the rows without a keyword; the highlight only follows a search once setData is called.
     */
    public RegisterExamSearchAdapter(Activity activity, ArrayList<RegisterExaminationBean.DataBean> items) {
        this.items = items;
        this.activity = activity;
        this.appUtil = PrefsHelper.getInstance(activity);

        this.glideOptions = new RequestOptions().fitCenter().error(R.mipmap.ic_launcher); //设定图片显示尺寸（等比缩放） ， 设置图片加载失败显示资源

    }

    /**
     * 设置数据
     */
    public void setData(ArrayList<RegisterExaminationBean.DataBean> items, String keyword) {

        // A null or empty result is ignored: the previous rows and keyword stay and an error is
        // logged, so an empty search does not clear the list.
        if (items != null && items.size() > 0) {
            this.items = items == null ? new ArrayList<>() : items;
            this.keyword=keyword;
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
        // Stores the value and rebinds every visible row.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RegisterExamViewHolder viewHolder;
        viewHolder = createHolder(parent, viewType);
        return viewHolder;
    }

    /**
     * 获取ViewHolder实例
     * 返回当前类型布局的Holder
     */
    public RegisterExamViewHolder createHolder(ViewGroup parent, int viewType) {

        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_registerexamination, parent, false);
        // The holder takes the listeners current now; setting them later does not reach holders
        // already created.
        RegisterExamViewHolder h = new RegisterExamViewHolder(mView, itemClickListener, itemLongClickListener);

        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindHolder((RegisterExamViewHolder) holder, position);
    }

    /*
     * 索引绑定 Holder
     */
    public void bindHolder(RegisterExamViewHolder holder, int position) {
        String keyword2 = keyword;
        // Each name must contain the keyword for this to be a valid start index. Example: name
        // "Pharmacy Exam", keyword "Exam": start 9, end 13, so characters 9 to 12 get the colour.
        int typestart = items.get(position).getName().indexOf(keyword2);
        int typeend = typestart + keyword2.length();
        SpannableString style = new SpannableString(items.get(position).getName());
        // SPAN_EXCLUSIVE_EXCLUSIVE stops the colour from growing onto text inserted at either end
        // of the matched range.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#5bb8ff")),
                typestart, typeend,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.nameText.setText(style);
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until a list is present, so bindHolder is never called on null.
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
