/*
 * Provides a reusable ListView adapter base and the holder for its rows. BaseListAdapter.getView
 * gets a ViewHolder through ViewHolder.obtain, which inflates a new row or recovers the holder
 * tagged on a recycled one. It then passes the holder to the subclass's bindViewHolder. The holder
 * caches child views by id and offers chainable setters. The adapter wraps its data list with
 * mutators that notify the ListView, and with refresh methods that rebind a single visible row.
 */
package com.allelia.yuekao.upmvp.util;

import android.app.Activity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.allelia.yuekao.app.MyApplication;
import com.allelia.yuekao.R;

import java.util.List;

public interface ListViewUtil {

    /**
     * Created once per inflated row and stored as that row's tag, which is how a recycled
     * convertView leads back to its holder.
     */
    class ViewHolder {
        /**
         * red and black are filled by the generated ListViewUtil$ViewHolder_ViewBinding during
         * ButterKnife.bind in the constructor.
         */
        @BindColor(R.color.red_240_25_30)
        public int red;
        @BindColor(R.color.black_51)
        public int black;
        private final Activity activity;
        private final int viewType;
        private final View itemView;
        private final LayoutInflater inflater;
        /**
         * Views indexed with their IDs
         */
        private final SparseArray<View> views
                = new SparseArray<View>();

        public ViewHolder(Activity activity, ViewGroup parent, int layoutId, int postion) {
            this.activity = activity;
            // viewType keeps the position passed when the row was first inflated, and a recycled
            // holder keeps that first value.
            this.viewType = postion;
            inflater = LayoutInflater.from(activity);
            itemView = inflater.inflate(layoutId, parent, false);
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }

        public static ViewHolder obtain(int layoutId, Activity activity, int position, ViewGroup parent, View convertView) {

            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder(activity, parent, layoutId, position);
            } else {
                // The tag of any non-null convertView is cast to ViewHolder, so convert views must
                // be rows created by the constructor above.
                holder = (ViewHolder) convertView.getTag();
            }
            return holder;

        }

        public View getRootView() {
            return itemView;
        }

        /**
         * Looks up a child once and caches it by id in views, so later calls return the cached
         * view. The return type is inferred at the call site, so assigning the result to the wrong
         * View subclass throws ClassCastException there.
         */
        public <V extends View> V findView(int viewId) {

            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (V) view;
        }

        /**
         * setText2, setImageResource2 and setImageRes each return the holder, so calls can be
         * chained.
         */
        public ViewHolder setText2(int viewId, String str) {
            TextView view = findView(viewId);
            view.setText(str);
            return this;
        }

        public ViewHolder setImageResource2(int viewId, int resId) {
            ImageView view = findView(viewId);
            view.setImageResource(resId);
            return this;
        }

        public ViewHolder setImageRes(int viewId,int resId) {
            ImageView view=findView(viewId);
            view.setImageResource(resId);
            return this;
        }

        /**
         * Loads url through Glide with the application context and shows the launcher icon while
         * loading and on failure.
         */
        public ViewHolder loadImage(int viewId, String url) {
            ImageView view = findView(viewId);
            Glide.with(MyApplication.getAppContext()).load(url).apply(new RequestOptions()
                    .error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher)).into(view);
            return this;
        }
    }

    abstract class BaseListAdapter<T> extends BaseAdapter {

        private final int layoutId;
        public final Activity activity;
        /**
         * Held by reference rather than copied, so the mutators below also change the caller's
         * list.
         */
        public final List<T> dataList;
        private final ListView listView;

        public BaseListAdapter(List<T> dataList, Activity activity, int layoutId, ListView lv) {
            this.listView = lv;
            this.dataList = dataList;
            this.activity = activity;
            this.layoutId = layoutId;
        }

        public abstract void bindViewHolder(ViewHolder holder, int position);

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // The root view returned below is the same row the holder is tagged on, so a recycled
            // row and its holder stay paired.
            ViewHolder viewHolder = obtainHolder(position, parent, convertView);
            bindViewHolder(viewHolder, position);
            return viewHolder.getRootView();
        }

        private ViewHolder obtainHolder(int position, ViewGroup parent, View convertView) {
            return ViewHolder.obtain(layoutId, activity, position, parent, convertView);
        }

        /**
         * Each mutator calls notifyDataSetChanged after changing the list, so the ListView redraws
         * every visible row.
         */
        public void replaceAll(List<T> data) {
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }

        public void addItem(T data) {
            dataList.add(data);
            notifyDataSetChanged();
        }

        public void insertItem(int position, T data) {
            dataList.add(position, data);
            notifyDataSetChanged();
        }

        public void appendAll(List<T> data) {
            dataList.addAll(data);
            notifyDataSetChanged();
        }

        public List<T> getData() {
            return dataList;
        }

        /**
         * Rebinds one row in place without a full notify. An adapter position maps to a child
         * index by subtracting the first visible position: with first visible 10, position 12
         * rebinds child 2. Rows off screen are skipped and get bound when they scroll in.
         */
        public void refreshItem(int position) {
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            int lastVisiblePosition = listView.getLastVisiblePosition();
            if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
                getView(position, listView.getChildAt(position - firstVisiblePosition), listView);
            }
        }

        /**
         * Stores the new item first, then rebinds the row the same way as refreshItem.
         */
        public void updateItem(T t, int position) {
            dataList.set(position, t);
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            int lastVisiblePosition = listView.getLastVisiblePosition();
            if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
                getView(position, listView.getChildAt(position - firstVisiblePosition), listView);
            }
        }

        public String dataToJson() {
            String jsonString = GsonUtils.toJson(this.dataList);
            return jsonString;
        }

        /**
         * position here is an index among the rows currently laid out, not an adapter position.
         * Returns null when no child exists at that index.
         */
        public ViewHolder getViewHolder(int position) {
            View chlidVew=listView.getChildAt(position);
            if (chlidVew == null) {
                return null;
            }else {
                ViewHolder viewHolder = (ViewHolder) chlidVew.getTag();
                return  viewHolder;
            }
        }
    }

}
