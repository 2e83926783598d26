/*
 * Feeds a RecyclerView with AbaseBean rows, each shown as an icon, a title and a content line.
 * onCreateViewHolder inflates the rows and onBindViewHolder fills them from the list. A tap on a
 * row goes to the optional ItemClickListener, along with the row's current adapter position.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import androidx.annotation.NonNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.AbaseBean;

import java.util.List;

public class LearnNewThingsRecyclerAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItems returns this same reference, so outside edits to it change what the adapter
     * displays once it is notified.
     */
    public final List<AbaseBean> items;
    public final Context context;

    public ItemClickListener listener;

    public LearnNewThingsRecyclerAdapter(List<AbaseBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LearnNewThingsViewHolder(LayoutInflater.
                from(context).inflate(R.layout.learnnewthings_recycler_item, parent ,false));
    }

    public List<AbaseBean> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((LearnNewThingsViewHolder) holder).label_iv.setImageResource(items.get(position).getResourceId());
        ((LearnNewThingsViewHolder) holder).content_tv.setText(items.get(position).getContent());
        ((LearnNewThingsViewHolder) holder).title_tv.setText(items.get(position).getTitle());
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public class LearnNewThingsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.label_iv)
        public ImageView label_iv;
        @BindView(R.id.title_tv)
        public TextView title_tv;
        @BindView(R.id.content_tv)
        public TextView content_tv;

        public LearnNewThingsViewHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after holders exist still
                    // gets clicks; with none set, a tap does nothing.
                    if (listener != null){
                        // getAdapterPosition reports RecyclerView.NO_POSITION (-1) for a row that
                        // has been removed but not yet laid out again, so the listener may receive
                        // -1.
                        listener.onItemClick(itemView, getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int pos);
    }
}
