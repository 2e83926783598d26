/*
 * Drives the contact-service screen: it builds a model and an adapter, attaches the adapter to the
 * activity's list, fills it with the model's service items, and turns item clicks into one of
 * three actions chosen by position. The constructor runs the setup steps in a fixed order because
 * later steps use objects that earlier steps create. A tip text view gets a message in which the
 * hour range is colored. On the activity's destroy event the model is released and every held
 * reference is cleared.
 */
package com.allelia.yuekao.mvp.presenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.yuekao.mvp.contract.RootContract;
import com.allelia.yuekao.mvp.model.ContactServiceModel;
import com.allelia.yuekao.mvp.ui.activity.ContactServiceActivity;
import com.allelia.yuekao.mvp.ui.adapter.ContactServiceAdapter;
import com.allelia.yuekao.network.async.InitView;
import com.allelia.yuekao.util.AppInstallUtil;

public class ContactServicePresenter extends BaseHttpPresenter2 implements LifecycleObserver, RootContract.Presenter, InitView {

    private ContactServiceActivity contactActivity;

    private ContactServiceAdapter contactAdapter;

    private RecyclerView recyclerView;

    private ContactServiceModel contactModel;

    private TextView tipView;

    public ContactServicePresenter(ContactServiceActivity activity) {
        super(activity);

        contactActivity = activity;
        // initUtil must run first: findViews attaches contactAdapter and setViews reads
        // contactModel, and both would still be null otherwise.
        initUtil();
        findViews();
        setViews();
        setListener();
    }

    @Override
    public void initUtil() {
        contactModel = new ContactServiceModel(contactActivity);
        contactAdapter = new ContactServiceAdapter(contactActivity);
    }

    @Override
    public void findViews() {
        recyclerView = contactActivity.getRecyclerView();
        tipView = contactActivity.getContentText();

        LinearLayoutManager manager = new LinearLayoutManager(contactActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(contactAdapter);

        SpannableString spannableString = new SpannableString(
                "客服电话的服务时间为每天的8: 00-23: 00，您只有此时间段内才能拨通该服务电话，" +
                        "星河客服会竭诚为您服务。若暂时无法接通，可以选择等待几分钟。或稍等一会再次拨打。");
        // Highlight the service hours
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#5bb8ff"));
        // Indices 13 to 25, end exclusive, cover exactly the characters "8: 00-23: 00" in the
        // string above, so editing the text before or inside that range means moving both numbers.
        spannableString.setSpan(blueSpan, 13, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipView.setText(spannableString);
    }

    @Override
    public void setViews() {

        contactAdapter.setItems(contactModel.getServiceItems());
    }

    @Override
    public void setListener() {

        // Clicks are dispatched by list index, not by item content, so cases 0, 1 and 2 depend on
        // the order in which the model returns its service items; any other index does nothing.
        contactAdapter.setClickListener((view, position) -> {
            switch (position) {
                case 0:
                    // The chat link is only fired after the package check, so a device without
                    // that app gets a toast instead of an intent that nothing can handle.
                    if (AppInstallUtil.isAppInstalled(contactActivity, "com.tencent.mobileqq")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=4000000000&version=1"));
                        contactActivity.startActivity(intent);
                    } else {
                        Toast.makeText(contactActivity, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 1:
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:400 000 0000"));
                    // The number dialed comes from the tag of the item at this index. ACTION_DIAL
                    // only fills in the dialer and does not place the call, so no call permission
                    // is needed.
                    intent.setData(Uri.parse("tel:" + contactModel.getServiceItems().get(position).getTag()));
                    contactActivity.startActivity(intent);
                    break;
                case 2:
                    ClipboardManager clipboardManager = (ClipboardManager) contactActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    assert clipboardManager != null;
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, "kf4000000000"));
                    contactActivity.showToast("复制成功");
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        super.onDestroy();

        if (contactModel != null)
            contactModel.onDestroy();
        contactModel = null;
        contactAdapter = null;
        tipView = null;
        recyclerView = null;
        contactActivity = null;
    }

    @Override
    public void netForView() {

    }
}
