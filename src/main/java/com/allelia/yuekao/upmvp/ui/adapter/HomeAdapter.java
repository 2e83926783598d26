/*
 * Shows home-screen entries in a RecyclerView, each row an icon and a title taken from a
 * UpresBean. Row clicks are forwarded to an optional HomeItemClickListener registered through
 * setOnItemClickListener.
 */
package com.allelia.yuekao.upmvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.UpresBean;
import com.allelia.yuekao.upmvp.ui.activity.UpMainActivity;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter {
    private final List<UpresBean> items;
    private final UpMainActivity activity;
    private HomeItemClickListener listener;


    public HomeAdapter(List<UpresBean> items, UpMainActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout_ attributes from the XML are not
        // applied.
        View view = LayoutInflater.from(activity).inflate(R.layout.fragment_home_item, null, false);

        return new HomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeViewHolder homeViewHolder = (HomeViewHolder) holder;
        // getId supplies the image resource and getString the title for the row.
        homeViewHolder.imageView.setImageResource(items.get(position).getId());
        homeViewHolder.titleView.setText(items.get(position).getString());
        // A fresh listener is attached on every bind and captures this position; the listener
        // field is read at click time, so registering it after binding still works, and clicks do
        // nothing while it is null.
        homeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=listener){
                    // The callback receives the item's getString value.
                    listener.OnClick((items.get(position).getString()));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class HomeViewHolder extends RecyclerView.ViewHolder{

        private final ImageView imageView;
        private final TextView titleView;

        public HomeViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.up_home_itemiv);
            titleView = itemView.findViewById(R.id.up_home_itmetv);
        }
    }
    public void setOnItemClickListener(HomeItemClickListener listener){
        this.listener = listener;
    }
    public interface HomeItemClickListener{
        void OnClick(int position);
    }
}
