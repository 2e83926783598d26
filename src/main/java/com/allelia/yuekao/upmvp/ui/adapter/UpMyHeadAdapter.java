/*
 * Shows a row of head icons in a RecyclerView, one item per HeadIcon, with its image resource set
 * on the item's ImageView. Tapping an item passes the icon and its position to the listener set
 * through setOnItemClickListener; taps do nothing while none is set.
 */
package com.allelia.yuekao.upmvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.ui.fragment.UpMyFragment;

import java.util.List;

public class UpMyHeadAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Fixed at construction; the adapter has no method to replace it.
     */
    private final List<UpMyFragment.HeadIcon> items;
    private UpMyHeadAdapter.HeadClickListener listener;

    public UpMyHeadAdapter(List<UpMyFragment.HeadIcon> items, Context context) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the XML root's layout params apply and
        // the RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.this_head_item, parent, false);
        return new UpMyHeadAdapter.HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        HeadViewHolder holder = (HeadViewHolder) viewHolder;

        holder.imageView.setImageResource(items.get(position).getIcon());
        // A new click listener per bind; it reads the listener field at tap time, so a listener
        // set after binding still receives taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {

                    listener.OnClick(items.get(position), position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(UpMyHeadAdapter.HeadClickListener listener) {
        this.listener = listener;
    }

    private class HeadViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;


        public HeadViewHolder(@NonNull View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.iv_head);
        }
    }

    public interface HeadClickListener {
        /**
         * header点击
         */
        public void OnClick(UpMyFragment.HeadIcon item, int pos);
    }
}
