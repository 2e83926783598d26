/*
 * Settings screen: it lists menu options supplied by SettingPresenter through MyMenuAdapter. A row
 * tap is routed by its position to one of these actions: the password screen, releasing cache, the
 * app store, a login check, the about page or clearing the selection library. The presenter is
 * built in onCreate before the adapter, because the adapter takes the presenter's option list.
 * When cache is released, one entry of that list is replaced through the presenter and the row is
 * rebound to show the new size. The back arrow in the title bar closes the screen.
 */
package com.allelia.yuekao.upmvp.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.ui.activity.AbstractBaseActivity;
import com.allelia.yuekao.mvp.ui.activity.ForgetPwdActivity;
import com.allelia.yuekao.upmvp.contract.SelectionContract;
import com.allelia.yuekao.upmvp.presenter.SettingPresenter;
import com.allelia.yuekao.upmvp.ui.adapter.MyMenuAdapter;
import com.allelia.yuekao.upmvp.util.CacheUtil;
import com.allelia.yuekao.upmvp.util.UserPrefsUtil;
import com.allelia.yuekao.upmvp.util.ToastUtil;

public class SettingActivity extends AbstractBaseActivity implements SelectionContract.SelectionHolder {
    @BindView(R.id.commonTitle_back_tv)
    TextView back_tv;
    @BindView(R.id.commonTitle_title_tv)
    TextView title_tv;
    @BindView(R.id.setting_listView)
    ListView listView;

    private MyMenuAdapter adapter;
    private SettingPresenter presenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }


    @OnClick(R.id.commonTitle_back_tv)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, since the adapter below is built from presenter.getOptions(); calling
        // that before this line would throw NullPointerException.
        presenter = new SettingPresenter(this);
        title_tv.setText(getString(R.string.setting));
        adapter = new MyMenuAdapter(this, 1, presenter.getOptions());
        listView.setAdapter(adapter);
        // The lambda forwards every tap to the private handler, where only the position decides
        // the action.
        listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
    }

    private void onItemClick(AdapterView parent, View view, int position, long id) {
        // Positions follow the order of presenter.getOptions(). Position 2 and any position above
        // 6 reach default and do nothing, as does 4 once the user is logged in.
        switch (position) {
            case 0://修改密码
                navigateTo(ForgetPwdActivity.class,false);
                break;
            case 1://释放空间
                releaseSpace(position);
                break;
            case 3://去应用市场评论
                openMarket(this);
                break;
            case 4:

                // When presenter.isChecked() is false a toast is shown and the method returns;
                // otherwise nothing more happens for this row.
                if(!presenter.isChecked()){//没有登录
                    ToastUtil.showShort("您还没有登录!");
                    return;
                }

                break;

            case 5://关于我们
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case 6://清空精选库
                presenter.clearSelection();
                break;
            default:
                break;
        }
    }


    private void openMarket(Context context) {
        // Asks any installed app store to open the detail page for the package name written here.
        Uri uri = Uri.parse("market://details?id="+"com.allelia.yuekao");//具体方式为"market://details?id="+应用包名
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(it);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShort("您的手机没有商店哦~");
            e.printStackTrace();
        }
    }

    /**
     * 释放空间
     */
    private void releaseSpace(int position) {
        // 先存用户登录名、密码
        UserPrefsUtil.getInstance().putString("USER_ID", prefs.getString("USER_ID"));
        UserPrefsUtil.getInstance().putString("USER_PSD", prefs.getString("USER_PSD"));
        // The size is measured before prefs.clear(), so the toast reports the space about to be
        // freed.
        ToastUtil.showShort("释放空间: " + CacheUtil.getCacheSize(prefs.getCacheDir()));
        // Wipes every prefs entry, including the two login values; that is why they were copied to
        // UserPrefsUtil above and are written back at the end.
        prefs.clear();
        presenter.getLabel(); // 清理缓存目录
        // ListView.getChildAt counts only on-screen rows, so the list position is turned into a
        // child index by subtracting the first visible position; e.g. position 1 with first
        // visible 0 gives child 1.
        MyMenuAdapter.MyMenuViewHolder viewHolder = (MyMenuAdapter.MyMenuViewHolder) listView.getChildAt(position - listView.getFirstVisiblePosition()).getTag();
        // The row's option entry is replaced by the cache size measured after clearing, and bind
        // then redraws the row from the new entry.
        presenter.getOptions().set(position, CacheUtil.getCacheSize(prefs.getCacheDir()));
        viewHolder.bind(position);
        //将用户ID，密码重新设置进去
        prefs.putString("USER_ID", UserPrefsUtil.getInstance().getString("USER_ID"));
        prefs.putString("USER_PSD", UserPrefsUtil.getInstance().getString("USER_PSD"));
    }


}
