/*
 * Lists chapter entries by name, with any bracketed suffix cut off. A tap on a row is reported to
 * an optional listener together with that entry's children, full name, position and ID. Rows are
 * recycled through a view holder kept in the view tag. replaceItems refills the held list in place
 * and then redraws the list.
 */
package com.allelia.yuekao.upmvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.Chapter_Classa_List_Bean;

import java.util.List;

/**
 * 责任描述: 章节列表适配器
 */

public class ChapterListAdapter extends BaseAdapter{
    private final Context context;
    private ChapterItemClickListener itemClickListener;
    private List<Chapter_Classa_List_Bean.ChildsBeanXX> items;
    public ChapterListAdapter(List<Chapter_Classa_List_Bean.ChildsBeanXX> items, Context context){
        this.items = items;
        this.context=context;
    }

    /**
     * Returns the live list, not a copy, so changes made to it alter what the adapter shows.
     */
    public List<Chapter_Classa_List_Bean.ChildsBeanXX> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent){
        ChapterViewHolder holder;
        if (convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.up_home_list_item, parent,false);
            holder=new ChapterViewHolder();
            holder.titleView=(TextView) convertView.findViewById(R.id.up_list_tv);
            holder.containerView=(LinearLayout) convertView.findViewById(R.id.liear);
            convertView.setTag(holder);
        }else{
            holder=(ChapterViewHolder) convertView.getTag();
        }
        holder.titleView.setText(clearSuffix(items.get(position).getName()));
        // The listener is replaced on every bind, so a recycled row reports the position it
        // currently shows.
        holder.containerView.setOnClickListener(v -> onItemClick(position, v));
        return convertView;
    }

    private void onItemClick(int position, View view) {
        // Taps are ignored until setItemClickListener has been called. The name passed on is the
        // full name, with its suffix.
        if(itemClickListener!=null){
            itemClickListener.onItemClick(items.get(position).getChilds(),items.get(position).getName(),position,items.get(position).getID());
        }
    }

    /**
     * Cuts at the first full-width bracket if there is one, otherwise at the first ASCII bracket.
     * Unit 2（Basics） becomes Unit 2, and A(b)（c） becomes A(b) because the full-width bracket is
     * checked first.
     */
    private String clearSuffix(String name){
        if (name.contains("（")){
            return name.substring(0,name.indexOf("（"));
        }else if (name.contains("(")){
            return name.substring(0,name.indexOf("("));
        }else{
            return name;
        }
    }
    public void setItemClickListener(ChapterItemClickListener listener){
        this.itemClickListener=listener;
    }

    public void replaceItems(List<Chapter_Classa_List_Bean.ChildsBeanXX> items){
        // Clears and refills the same list object, so anyone holding the list from getItems sees
        // the new contents.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    class ChapterViewHolder{
        TextView titleView;
        LinearLayout containerView;
    }

    public interface ChapterItemClickListener {
        void onItemClick(List<Chapter_Classa_List_Bean.ChildsBeanXX> list, String name, int position, int id);
    }
}
