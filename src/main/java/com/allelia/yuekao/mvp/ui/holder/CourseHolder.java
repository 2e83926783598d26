/*
 * After the base constructor wires the listeners, looks up the course row's extra views once. It
 * also replaces nameText with the course title view, so an adapter that writes nameText fills in
 * the title. Click and long-click behaviour comes unchanged from the base.
 */
package com.allelia.yuekao.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.callback.OnItemClickListener;
import com.allelia.yuekao.callback.OnViewClickListener;

/**
 * 课程页的一门课(item_course): 图标、课名、讲师、学习人数, 分组标签与间隔, 末行的页脚; 点击与长按同 ExamGuideHolder.
 */
public class CourseHolder extends ExamGuideHolder {
    public ImageView iconImage;
    public ImageView backgroundImage;
    public TextView teacherText;
    public TextView playCountText;
    public TextView labelText;
    public View spaceView;
    public View footerView;

    public CourseHolder(View itemView, OnItemClickListener itemClickListener, OnViewClickListener itemLongClickListener) {
        super(itemView, itemClickListener, itemLongClickListener);
        // Overwrites the base lookup of fla_tv_name. This works only because super has already
        // assigned the field.
        nameText = itemView.findViewById(R.id.itemCourse_title_tv);
        iconImage = itemView.findViewById(R.id.itemCourse_icon_img);
        backgroundImage = itemView.findViewById(R.id.course_backgroundImage);
        teacherText = itemView.findViewById(R.id.itemCourse_content_tv);
        playCountText = itemView.findViewById(R.id.itemCourse_studyNum_tv);
        labelText = itemView.findViewById(R.id.itemCourse_openTag_tv);
        spaceView = itemView.findViewById(R.id.course_spaceView);
        footerView = itemView.findViewById(R.id.course_footerView);
    }
}
