/*
 * Shows the settings screen as a list built from the presenter's items and acts on each tap
 * according to the tapped item's title. The title is first mapped to a number from 0 to 5, or to
 * -1 when no case matches, and that number picks the action. The actions are: open account
 * security, clear the cache and show the new size, open the app market, open feedback with the
 * software version, open the about page, or confirm logout. Logout removes the stored user id and
 * password, finishes the activities tracked by AppManager, and opens the login screen.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.content.Intent;
import android.widget.ListView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseActivity;
import com.allelia.yuekao.bean.AbaseBean;
import com.allelia.yuekao.mvp.ui.adapter.SettingAdapter;

import com.allelia.yuekao.util.AppManager;
import com.allelia.yuekao.mvp.presenter.SettingPresenter;
import com.allelia.yuekao.upmvp.ui.activity.AboutUsActivity;
import com.allelia.yuekao.mvp.ui.dialog.ConfirmDialog;
import com.allelia.yuekao.util.CacheManager;
import com.allelia.yuekao.util.PrefUtils;
import com.allelia.yuekao.util.ToastUtils;

import java.util.List;

/**
 * 描述:    设置界面
 */

public class SettingActivity extends BaseActivity<SettingPresenter> {

    /**
     * Intent extra key under which the software version is passed to IssueFeedbackActivity.
     */
    public static final String SOFTWARE_VER_KEY = "softwareVer";

    @BindView(R.id.listview)
    public ListView listview;

    /**
     * Holds the list items; the click handler reads titles from it and, when the cache is cleared,
     * writes the new size back into the tapped item.
     */
    public SettingAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        setToolbarTitle(getString(R.string.setting));
        // Fetched once here and captured by the click lambda, so every cache tap uses this
        // reference.
        CacheManager cacheManager=CacheManager.getInstance(this);

        List<AbaseBean> items=presenter.getSettingList();
        adapter=new SettingAdapter(items,this);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener((parent, view, position, id) -> {

            // Actions are chosen by exact title text, so a title that differs from all six cases
            // in any way gets flag -1 and the tap does nothing.
            String title= ((AbaseBean) adapter.getItems().get(position)).getTitle();
            int flag=-1;
            switch (title){
                case "帐号与安全":
                    flag=0;
                    break;
                case "清除缓存":
                    flag=1;
                    break;
                case "给我们一个好评吧":
                    flag=2;
                    break;
                case "问题反馈":
                    flag=3;
                    break;
                case "关于我们":
                    flag=4;
                    break;
                case "退出登录":
                    flag=5;
                    break;
            }

            switch (flag){

                case 0:
                    startActivity(new Intent(this,AccountSecurityActivity.class));
                    break;
                case 1:
                    // The toast shows the size measured before clearing. After clearCache, the
                    // size is read again and stored as the tapped item's content, so the row shows
                    // the new value once notifyDataSetChanged redraws it.
                    ToastUtils.showShort("释放空间："+cacheManager.getCacheSize());
                    cacheManager.clearCache();
                    ((AbaseBean) adapter.getItems().get(position)).setContent(cacheManager.getCacheSize());
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    presenter.openAppMarket(this);
                    break;
                case 3:

                    Intent intent=new Intent(this,IssueFeedbackActivity.class);
                    intent.putExtra(SOFTWARE_VER_KEY,presenter.getSoftwareVersion());
                    startActivity(intent);
                    break;

                case 4:
                    startActivity(new Intent(this,AboutUsActivity.class));
                    break;
                case 5:

                   // Nothing is removed until the user presses quit; the cancel button is given no
                   // listener.
                   new ConfirmDialog().setMessage(getString(R.string.log_out_tips))
                           .setPositiveButton(getString(R.string.quit), v -> {
                               PrefUtils.remove("USER_ID");
                               PrefUtils.remove("USER_PSD");

                               // The login screen is started after the tracked activities are
                               // finished, so it is not among the activities finished here.
                               AppManager.getInstance().finishAllActivity();

                               startActivity(new Intent(this,LoginRegisteredActivity.class));
                           })
                           .setNegativeButton(getString(R.string.cancel),null)
                           .show(getSupportFragmentManager());

                    break;
                case -1:
                    break;
            }

        });

    }

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

}
