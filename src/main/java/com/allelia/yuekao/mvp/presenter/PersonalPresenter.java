/*
 * Runs the personal page: the constructor builds the model, adapter and preference cache, binds
 * the fragment's widgets, loads the header and avatar images and the menu items, issues request 1,
 * and finally wires the click handlers. Request 1 is built in doInBackground from the model's user
 * id and getGuid2. A successful reply under the same id reaches onSuccess, which loads it into the
 * model and calls netForView to fill the expiry, id, name and subject button from the model,
 * preferences and LoginManager. Menu taps open one of three screens, and logout wipes preferences
 * before going to login.
 */
package com.allelia.yuekao.mvp.presenter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.contract.PersonalContract;
import com.allelia.yuekao.mvp.model.PersonalModel;
import com.allelia.yuekao.mvp.ui.activity.ContactServiceActivity;
import com.allelia.yuekao.mvp.ui.activity.LoginActivity;
import com.allelia.yuekao.mvp.ui.activity.MainActivity;
import com.allelia.yuekao.mvp.ui.activity.OpenSubjectTwoActivity;
import com.allelia.yuekao.mvp.ui.activity.SystemInformationActivity;
import com.allelia.yuekao.mvp.ui.adapter.PersonalAdapter;
import com.allelia.yuekao.mvp.ui.fragment.PersonalFragment;
import com.allelia.yuekao.network.async.InitView;
import com.allelia.yuekao.util.DateUtils;
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.PrefsHelper;
import com.allelia.yuekao.util.ResponseParser;

public class PersonalPresenter extends BaseAsyncPresenter
        implements LifecycleObserver, PersonalContract.Presenter, InitView {
    /**
     * Shared preference cache: netForView reads USER_ID from it, and logout clears all of it.
     */
    public PrefsHelper userCache;
    private MainActivity activity;
    private PersonalModel personalModel;
    private RecyclerView infoList;
    private PersonalAdapter infoAdapter;
    private ImageView avatarView, headerImage;
    private TextView nameView, idView, expireView, logoutView;
    private Button classButton;
    private LinearLayout contentLayout;

    /**
     * The order matters: initUtil must create infoAdapter before bindViews attaches it, setViews
     * needs headerImage and avatarView bound, and setListener needs both the adapter and
     * logoutView.
     */
    public PersonalPresenter(MainActivity activity, PersonalFragment view) {
        super(activity);
        this.activity = activity;
        initUtil();
        bindViews(view);
        setViews();
        setListener();
    }

    @Override
    public void initUtil() {
        personalModel = new PersonalModel(activity);
        infoAdapter = new PersonalAdapter(activity);
        userCache = PrefsHelper.getInstance(activity);
    }

    @Override
    public void findViews() {

    }

    /**
     * 查找view
     *
     * @param view
     */

    private void bindViews(PersonalFragment view) {
        // Every widget comes from the fragment's getters, so the fragment's views must already
        // exist when this presenter is built.
        infoList = view.getRecyclerView();
        headerImage = view.getRechargeView();
        avatarView = view.getAvatarView();
        expireView = view.getTimeView();
        idView = view.getAccountView();
        nameView = view.getNameView();
        classButton = view.getTypeButton();
        logoutView = view.getLogoutView();
        contentLayout = view.getBuyLayout();

        // The list takes no part in nested scrolling and lays its rows out vertically.
        infoList.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        infoList.setLayoutManager(manager);
        infoList.setAdapter(infoAdapter);
    }

    @Override
    public void netForView() {
        // With a null or empty end time the expiry text is left as it was; otherwise the formatted
        // date gets a fixed suffix.
        if (personalModel.getUserLoginInfo().getEndTime() != null &&
                personalModel.getUserLoginInfo().getEndTime().length() != 0) {
            expireView.setText(DateUtils.formatDate(personalModel.getUserLoginInfo().getEndTime()) + "到期");
        }
        idView.setText(userCache.getString("USER_ID"));
        nameView.setText(personalModel.getNickName2());
        // The current subject's name picks the layout: a non-empty name shows the expiry line and
        // puts the name on the button; an empty one hides the expiry and shows the default label
        // in grey colours.
        String name = LoginManager.getInstance(activity).getCurrentSubject().getAppVnName();
        if (!StringUtils.isEmpty(name)) {
            expireView.setVisibility(View.VISIBLE);
            classButton.setVisibility(View.VISIBLE);
            classButton.setText(name);
        } else {
            expireView.setVisibility(View.GONE);
            classButton.setText(activity.getResources().getString(R.string.personal_class));
            classButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.textColor9));
            classButton.setTextColor(ContextCompat.getColor(activity, R.color.textColor6));
        }
        // The loading indicator is hidden only here, so only a parsed successful reply to request
        // 1 removes it.
        activity.hideLoading();
    }

    @Override
    public void setViews() {
        Glide.with(activity).load(R.mipmap.home_fan_chongzhi).into(headerImage);
        infoAdapter.setItems(personalModel.getItems());
        Glide.with(activity).load(personalModel.getHeadResourceId()).into(avatarView);
        // Starts the personal-info fetch; the views that depend on it are filled later by
        // netForView.
        requestData(1);
    }

    private void onItemClick(View view, int position) {
        // Positions follow the order of personalModel.getItems(); taps on positions 0 to 2 open
        // their screens, and any other position does nothing.
        switch (position) {
            case 0:
                activity.navigateTo(OpenSubjectTwoActivity.class, false);
                break;
            case 1:
                activity.navigateTo(SystemInformationActivity.class, false);
                break;
            case 2:
                activity.navigateTo(ContactServiceActivity.class, false);
                break;
        }
    }

    /**
     * 登出
     *
     * @param view
     */
    private void onLogoutClick(View view) {
        // Acts only for the logout view's id: the whole preference cache is cleared before
        // LoginActivity opens, with true passed to navigateTo.
        if (view.getId() == R.id.login_out_tx) {
            userCache.clear();
            activity.navigateTo(LoginActivity.class, true);
        }
    }

    private static void onLayoutClick(View view) {
        view.getId();
    }

    @Override
    public void onSuccess(int requestId, Object response) {
        // Only request 1 is handled; a null reply or one that ResponseParser rejects leaves the
        // model and views untouched.
        switch (requestId) {
            case 1:
                if (response != null) {
                    String rawData = (String) response;
                    if (ResponseParser.parseSuccess(rawData)) {
                        personalModel.loadPersonalInfo(rawData);
                        netForView();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(int requestId, int statusCode, Object response) {

    }

    @Override
    public Object doInBackground(int requestId) throws Exception {
        switch (requestId) {
            case 1:
                return httpUtils.getPersonalInfo(this.personalModel.getUserId(), this.personalModel.getGuid2());
            default:
                break;
        }
        // Ids other than 1 fall back to the base class.
        return super.doInBackground(requestId);
    }

    /**
     * 设置监听
     */
    @Override
    public void setListener() {
        // Menu rows, the logout text and the buy layout each get their own handler.
        infoAdapter.setItemClickListener((view, position) -> onItemClick(view, position));
        logoutView.setOnClickListener((view) -> onLogoutClick(view));
        contentLayout.setOnClickListener((view) -> onLayoutClick(view));

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Lets the model release its own resources, then drops the references to the model, views,
        // adapter and activity.
        if (personalModel != null) personalModel.onDestroy();
        personalModel = null;
        userCache = null;
        infoList = null;
        infoAdapter = null;
        avatarView = null;
        infoList = null;
        infoList = null;
        avatarView = null;
        infoAdapter = null;
        activity = null;
    }
}
