/*
 * Shows a single list of either courses or books in one row layout, chosen by the mode given at
 * construction. Count and items come from whichever list matches that mode, and a null list counts
 * as empty. setCourses or setBooks replaces its list and repaints. Each row's holder loads the
 * cover with Glide and fills the title, description, study count and open tag.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.CourseBean;
import com.allelia.yuekao.bean.CourseBookBean;

import java.util.List;

public class CourseListAdapter extends BaseAdapter {

    /**
     * Any mode other than MODE_COURSE takes the book branch everywhere.
     */
    public static final int MODE_COURSE = 0;
    public static final int MODE_BOOK = 1;
    public int mode;
    public Context context;
    public List<CourseBean> courses;
    public List<CourseBookBean.BooksBean> books;

    public CourseListAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        if (mode == MODE_COURSE) {
            return courses != null ? courses.size() : 0;
        } else {
            return books != null ? books.size() : 0;
        }
    }

    @Override
    public Object getItem(int i) {
        if (mode == MODE_COURSE) {
            // A null list returns null; otherwise an out-of-range index throws from the list.
            return courses != null ? courses.get(i) : null;
        } else {
            return books != null ? books.get(i) : null;
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated only when the list offers none to reuse; a reused row gets its
        // tagged holder back.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_course, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.updateItem(i);
        return view;
    }

    public List<CourseBean> getCourses() {
        return courses;
    }

    public void setCourses(List<CourseBean> courses) {
        this.courses = courses;
        notifyDataSetChanged();
    }

    public void setBooks(List<CourseBookBean.BooksBean> books) {
        this.books = books;
        notifyDataSetChanged();
    }

    public class ViewHolder {
        @BindView(R.id.itemCourse_icon_img)
        public ImageView iconImg;
        @BindView(R.id.itemCourse_title_tv)
        public TextView titleTv;
        @BindView(R.id.itemCourse_content_tv)
        public TextView contentTv;
        @BindView(R.id.itemCourse_studyNum_tv)
        public TextView studyNumTv;
        @BindView(R.id.itemCourse_openTag_tv)
        public TextView openTagTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        private void updateItem(int position) {
            String url, title, des, numTip;
            int bindFlag;
            if (mode == MODE_COURSE) {
                CourseBean bean = courses.get(position);
                url = bean.getImageUrl();
                title = bean.getCourseName();
                des = bean.getDes();
                // A course that is not available shows the not-started string instead of its study
                // count.
                numTip = bean.getIsAvaluble() ? bean.getStudyNum() + "人已学习"
                        : context.getString(R.string.course_not_started);
                bindFlag = bean.getIsVip();
            } else {
                CourseBookBean.BooksBean book = books.get(position);
                url = book.getImageUrl();
                // Removes that literal text wherever it occurs in the book name.
                title = book.getBookName().replace("2019年下", "");
                des = book.getDes();
                numTip = book.getStudyNum() + "人已学习";
                bindFlag = book.getIsVip();
            }
            // The launcher icon serves as both placeholder and error image.
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher);
            Glide.with(context).load(url).apply(requestOptions).into(iconImg);
            titleTv.setText(title);
            contentTv.setText(des);
            studyNumTv.setText(numTip);
            // The tag is hidden when the VIP flag is 0 and shown for any other value.
            openTagTv.setVisibility(bindFlag == 0 ? View.GONE : View.VISIBLE);
        }

    }

}
