/*
 * Lists textbooks, one row per book, showing its name in the TextView with id show inside a layout
 * the caller chooses.
 */
package com.allelia.yuekao.mvp.ui.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.VideoSpeekKnowledgeBean;

import java.util.List;

/**
 * 考点精讲的教材列表, 每行一本书名
 */
public class BookMenuAdapter extends BaseAdapter {
    /**
     * Kept by reference, so the caller's changes show on the next redraw; null gives zero rows.
     */
    private List<VideoSpeekKnowledgeBean.VideoBookBeanData> books;
    private Context context;
    /**
     * Any layout passed here must hold a TextView with id show, or getView fails.
     */
    private int layoutId;

    public BookMenuAdapter(List<VideoSpeekKnowledgeBean.VideoBookBeanData> books, Context context, int layoutId) {
        this.books = books;
        this.context = context;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return books == null ? 0 : books.size();
    }

    @Override
    public Object getItem(int position) {
        return books.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled rows skip inflation and only get their text replaced.
            convertView = LayoutInflater.from(context).inflate(layoutId, null);
        }
        ((TextView) convertView.findViewById(R.id.show)).setText(books.get(position).getBookName());
        return convertView;
    }
}
