/*
 * Shows the names of Chapter_Classa_List_Bean.ChildsBeanXX chapter entries as text rows in a
 * RecyclerView. Rows come from the list passed to the two-argument constructor or from setData,
 * which replaces the list and rebinds everything. Each row is an item_examguide layout wrapped in
 * an ExamGuideViewHolder that gets the click listeners current when it is created. bindHolder only
 * writes the entry's name, and a null list counts as zero rows.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.allelia.yuekao.R;
import com.allelia.yuekao.callback.OnItemClickListener;
import com.allelia.yuekao.callback.OnViewClickListener;
import com.allelia.yuekao.entity.Chapter_Classa_List_Bean;
import com.allelia.yuekao.mvp.ui.holder.ExamGuideViewHolder;
import com.allelia.yuekao.util.PrefsHelper;

import java.util.ArrayList;

public class ExamGuideChapterAdapter extends RecyclerView.Adapter {

    private OnItemClickListener itemClickListener;
    private OnViewClickListener itemLongClickListener;
    /**
     * The list object is kept as given rather than copied, so changes the caller makes to it
     * appear after a notify call on this adapter.
     */
    private ArrayList<Chapter_Classa_List_Bean.ChildsBeanXX> chapterItems;
    private int selectedPosition = -2;
    private Activity activity;
    private PrefsHelper appUtil;
    //界面中图片的统一显示设置
    private RequestOptions glideOptions;

    public ExamGuideChapterAdapter(Activity activity) {
        this.activity = activity;
        this.appUtil = PrefsHelper.getInstance(activity);

        this.glideOptions = new RequestOptions().fitCenter().error(R.mipmap.ic_launcher); //设定图片显示尺寸（等比缩放） ， 设置图片加载失败显示资源

    }

    /**
     * Rows can be given here instead of through setData; a null list is accepted and shows
     * nothing.
     */
    public ExamGuideChapterAdapter(Activity activity, ArrayList<Chapter_Classa_List_Bean.ChildsBeanXX> chapterItems) {
        this.chapterItems = chapterItems;
        this.activity = activity;
        this.appUtil = PrefsHelper.getInstance(activity);

        this.glideOptions = new RequestOptions().fitCenter().error(R.mipmap.ic_launcher); //设定图片显示尺寸（等比缩放） ， 设置图片加载失败显示资源

    }



    /**
     * 设置数据
     */
    public void setData(ArrayList<Chapter_Classa_List_Bean.ChildsBeanXX> items) {

        // Null or empty input leaves the current list in place and just logs an error, so an empty
        // result never blanks the screen.
        if (items != null && items.size() > 0) {
            chapterItems = items == null ? new ArrayList<>() : items;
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
        // Keeps the value and asks the RecyclerView to rebind every row.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ExamGuideViewHolder viewHolder;
        viewHolder = createHolder(parent, viewType);
        return viewHolder;
    }

    /**
     * 获取ViewHolder实例
     * 返回当前类型布局的Holder
     */
    public ExamGuideViewHolder createHolder(ViewGroup parent, int viewType) {

        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_examguide, parent, false);
        // The holder receives whichever listeners are set right now; setting them after rows exist
        // does not reach those holders.
        ExamGuideViewHolder h = new ExamGuideViewHolder(mView, itemClickListener, itemLongClickListener);

        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because createHolder is the only source of holders for this adapter and
        // always builds ExamGuideViewHolder.
        bindHolder((ExamGuideViewHolder) holder, position);
    }

    /*
     * 索引绑定 Holder
     */
    public void bindHolder(ExamGuideViewHolder holder, int position) {

        //绑定数据
        holder.nameText.setText(chapterItems.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until a list arrives, so binding never reads a null list.
        if (chapterItems == null) {
            return 0;
        } else {
            return chapterItems.size();
        }
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setItemLongClickListener(OnViewClickListener listener) {
        this.itemLongClickListener = listener;
    }


}
