/*
 * Wraps a page layout under the shared title bar and keeps the bar's text equal to the activity
 * title. The bar's back button finishes the activity directly, without going through
 * onBackPressed.
 */
package com.allelia.yuekao.upmvp.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.allelia.yuekao.R;

/**
 * 只显示固定内容的页面的基类
 * setContentView 把页面布局放在公共标题栏（base_layout）下面，标题栏显示 setTitle 设置的标题，返回键关闭页面。
 */
public class BaseCommonActivity extends FragmentActivity {

    private TextView titleView;

    @Override
    public void setContentView(int layoutResID) {
        View base = LayoutInflater.from(this).inflate(R.layout.base_layout, null);
        titleView = base.findViewById(R.id.common_toolbar_title);
        base.findViewById(R.id.common_toolbar_back).setOnClickListener(v -> finish());
        View.inflate(this, layoutResID, (ViewGroup) base);
        super.setContentView(base);
        // setTitle may have been called before the layout existed
        titleView.setText(getTitle());
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        // Activity.setTitle reports each change here. titleView is null until setContentView has
        // run, and the copy made there covers that case.
        super.onTitleChanged(title, color);
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
