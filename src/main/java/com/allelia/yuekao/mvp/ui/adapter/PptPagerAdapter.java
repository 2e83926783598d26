package com.allelia.yuekao.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.allelia.yuekao.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import org.json.JSONArray;

/**
 * 讲义: one page a PPT image, the pages being the image URLs the video service lists for the
 * chapter. New pages replace all pages.
 */
public class PptPagerAdapter extends PagerAdapter {

    private final Context context;
    private JSONArray pages;

    public PptPagerAdapter(Context context, JSONArray pages) {
        this.context = context;
        this.pages = pages;
    }

    public void setPages(JSONArray pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages.length();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView page = new ImageView(context);
        Glide.with(context).load(pages.optString(position))
                .apply(new RequestOptions().error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher)).into(page);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The pages of another chapter: every page is made again.
        return POSITION_NONE;
    }
}
