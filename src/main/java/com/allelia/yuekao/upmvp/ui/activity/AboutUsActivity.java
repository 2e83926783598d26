package com.allelia.yuekao.upmvp.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.ui.activity.AbstractBaseActivity;
import com.allelia.yuekao.upmvp.ui.adapter.MyMenuAdapter;
import com.allelia.yuekao.upmvp.util.ToastUtil;
import com.allelia.yuekao.upmvp.util.ToolsUtil;
import com.allelia.yuekao.util.LoginManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于我们: 应用图标和名称, 下面按 AboutUsItem 的顺序列出当前版本、客服电话、官方网站。
 * 点客服电话一行打开拨号盘。
 */
public class AboutUsActivity extends AbstractBaseActivity {
    @BindView(R.id.commonTitle_back_tv)
    TextView back_tv;
    @BindView(R.id.commonTitle_title_tv)
    TextView title_tv;
    @BindView(R.id.aboutUs_listView)
    ListView listView;

    private String servicePhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title_tv.setText(getString(R.string.about_us));

        String versionName = ToolsUtil.getVersionName(this);
        servicePhone = LoginManager.getInstance(this).getServicePhone();

        // 顺序与 AboutUsItem 一致; 没有值的行显示为空
        List<String> values = new ArrayList<>();
        values.add(versionName == null ? null : "V" + versionName);
        values.add(servicePhone);
        values.add(null);
        listView.setAdapter(new MyMenuAdapter(this, 3, values));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (position == 1) callService();
        });
    }

    private void callService() {
        if (TextUtils.isEmpty(servicePhone)) return;
        try {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + servicePhone)));
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShort("您的手机无法拨打电话");
        }
    }

    @OnClick(R.id.commonTitle_back_tv)
    public void onViewClicked(View view) {
        finish();
    }
}
