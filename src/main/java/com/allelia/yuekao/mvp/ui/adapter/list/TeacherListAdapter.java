/*
 * Lists teachers, each row showing a round avatar loaded through Glide, a name and an
 * introduction. Rows are inflated from the layout ID passed in, and their views are cached in a
 * holder tag for reuse.
 */
package com.allelia.yuekao.mvp.ui.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.VideoTeacherBean;

import java.util.List;

public class TeacherListAdapter extends BaseAdapter {

    private List<VideoTeacherBean.DataBean.TeacherItem> teachers;
    private int layoutRes;
    private Context context;
    /**
     * Shared across calls and reassigned in getView before use, so it holds only the holder of the
     * row bound last.
     */
    private TeacherViewHolder holder;

    public TeacherListAdapter(List<VideoTeacherBean.DataBean.TeacherItem> teachers, Context context, int resourceId) {
        this.teachers = teachers;
        this.context = context;
        this.layoutRes = resourceId;

    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView never indexes into it.
        return teachers == null ? 0 : teachers.size();
    }

    @Override
    public Object getItem(int i) {
        return teachers == null ? null : teachers.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // 容器为空时，创建容器内部内容
            holder = new TeacherViewHolder();
            view = LayoutInflater.from(context).inflate(layoutRes, null);
            holder.avatarView = view.findViewById(R.id.teacher_img);
            holder.nameView = view.findViewById(R.id.teacher_name);
            holder.infoView = view.findViewById(R.id.teacher_info);
            holder.dividerView = view.findViewById(R.id.line_middle);
            view.setTag(holder); // 绑定holder到view
        } else {
            holder = (TeacherViewHolder) view.getTag(); // 复用已有holder
        }
        // 设置内容
        RequestOptions mRequestOptions = RequestOptions
                .circleCropTransform()// 圆形裁剪
                .error(R.mipmap.male)// 设置错误图片
                .placeholder(R.mipmap.male)// 设置占位图片
                .fallback(R.mipmap.male)// 加载空白时(url为空)显示的图片
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)// 自动选择磁盘缓存策略
                .skipMemoryCache(false);
        // 设置数据
        VideoTeacherBean.DataBean.TeacherItem teacherData = teachers.get(i);
        // The options above crop the image to a circle and show the male image while loading, on
        // error and when the URL is null; they are rebuilt on each bind.
        Glide.with(context).load(teacherData.getTeacherImage()).apply(mRequestOptions).into(holder.avatarView);
        holder.nameView.setText(teacherData.getTeacherName());
        // A null or empty introduction falls back to the fixed "暂无介绍" text.
        if (teacherData.getTeacherInfo() != null&&teacherData.getTeacherInfo().length()>0) {
            holder.infoView.setText(teacherData.getTeacherInfo());
        } else {
            holder.infoView.setText("暂无介绍");
        }

        return view;
    }

    private class TeacherViewHolder {
        private ImageView avatarView;
        private TextView nameView;
        private TextView infoView;
        private View dividerView;
    }
}
