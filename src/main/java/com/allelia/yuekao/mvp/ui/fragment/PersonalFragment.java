/*
 * Personal tab hosted by MainActivity. createView inflates the profile layout and looks up its
 * avatar, name, account, time, recharge, type-button, logout, purchase and list views. initData
 * then creates a PersonalPresenter that observes the fragment's lifecycle and receives this
 * fragment. The fragment has no logic of its own; the getters are how code holding the fragment
 * reaches those views.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.contract.PersonalContract;
import com.allelia.yuekao.mvp.presenter.PersonalPresenter;
import com.allelia.yuekao.mvp.ui.activity.MainActivity;

public class PersonalFragment extends BaseFragment implements PersonalContract.PersonalView {
    private PersonalPresenter presenter;
    private ImageView avatarView;
    private TextView nameView;
    private TextView accountView;
    private TextView timeView;
    private ImageView rechargeView;
    private RecyclerView recyclerView;
    private MainActivity mainActivity;
    private Button typeButton;
    private TextView logoutView;
    private LinearLayout buyLayout;

    public LinearLayout getBuyLayout() {
        return buyLayout;
    }

    public TextView getLogoutView() {
        return logoutView;
    }

    @Override
    public View createView() {
        // Every lookup happens here, so each getter returns null until the view is created and
        // afterwards returns the view from the most recently created layout.
        mainActivity = (MainActivity) getActivity();
        View view = View.inflate(mainActivity, R.layout.fragment_personal, null);
        avatarView = view.findViewById(R.id.personal_iv_touxiang);
        nameView = view.findViewById(R.id.personal_tv_name);
        accountView = view.findViewById(R.id.personal_tv_account);
        timeView = view.findViewById(R.id.personal_tv_time);
        rechargeView = view.findViewById(R.id.personal_iv_chongzhi);
        recyclerView = view.findViewById(R.id.personal_rv);
        typeButton = view.findViewById(R.id.personal_btn_type);
        logoutView = view.findViewById(R.id.login_out_tx);
        buyLayout = view.findViewById(R.id.buy_ly);

        return view;
    }

    public Button getTypeButton() {
        return typeButton;
    }

    @Override
    public void initData() {
        // This runs after createView, through BaseFragment's onActivityCreated, so the view fields
        // are already set when the presenter is built.
        presenter = new PersonalPresenter(mainActivity, this);
        getLifecycle().addObserver(presenter);
    }

    public ImageView getAvatarView() {
        return avatarView;
    }

    public TextView getNameView() {
        return nameView;
    }

    public TextView getAccountView() {
        return accountView;
    }

    public TextView getTimeView() {
        return timeView;
    }

    public ImageView getRechargeView() {
        return rechargeView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
