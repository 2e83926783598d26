/*
 * The question-bank screen acts as a view holder for QuestionBankPresenter. It creates the
 * presenter with its host UpMainActivity and starts a refresh in initData. It exposes its bound
 * views through getters so the presenter can fill them. Activity results arriving through
 * IntentResultListener and calls to refreshData are passed on to the presenter.
 */
package com.allelia.yuekao.upmvp.ui.fragment;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.base.BaseFragment;
import com.allelia.yuekao.upmvp.base.BasePresenter;
import com.allelia.yuekao.upmvp.contract.IntentResultContract;
import com.allelia.yuekao.upmvp.presenter.QuestionBankPresenter;
import com.allelia.yuekao.upmvp.ui.activity.UpMainActivity;

public class Question_BankFragment extends BaseFragment implements IntentResultContract.IntentResultListener {
    private static final String TAG = "Question_BankFragment";

    @BindView(R.id.up_home_lists)
    RecyclerView mRlv;
    @BindView(R.id.up_show_next)
    TextView mName;
    @BindView(R.id.up_home_tvaccuracy)
    TextView mAccuracy;
    @BindView(R.id.up_home_tvanswer)
    TextView mAnswer;
    @BindView(R.id.up_home_hasa)
    TextView mHasa;
    @BindView(R.id.re_group)
    RelativeLayout mRe;
    @BindView(R.id.up_line)
    TextView mLine;
    @BindView(R.id.up_show)
    ImageView mShowiv;
    @BindView(R.id.not_data)
    TextView tvNodata;
    @BindView(R.id.tv_divider)
    TextView tv_divider;
    @BindView(R.id.up_home_jxcj)
    ImageView home_jxcj;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_uphome;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to the protected newPresenter so a subclass can supply another
        // QuestionBankPresenter.
        return newPresenter();
    }

    protected QuestionBankPresenter newPresenter() {
        // getActivity is cast, so the host must be UpMainActivity.
        return new QuestionBankPresenter((UpMainActivity) getActivity());
    }

    /**
     * presenter is cast to QuestionBankPresenter, the type newPresenter builds.
     */
    @Override
    public void initData() {
        ((QuestionBankPresenter) presenter).scheduleRefresh();
    }


    /**
     * The getters from here down hand the bound views to the presenter, which fills and shows
     * them.
     */
    public RecyclerView getRecyclerView() {
        return mRlv;
    }

    public TextView getNameView() {
        return mName;
    }

    public ImageView getJxcjView() {
        return home_jxcj;
    }

    public ImageView getShowView() {
        return mShowiv;
    }

    public TextView getNoDataView() {
        return tvNodata;
    }

    public TextView getAccuracyView() {
        return mAccuracy;
    }

    public TextView getAnswerView() {
        return mAnswer;
    }

    public TextView getHasaView() {
        return mHasa;
    }

    public RelativeLayout getGroupView() {
        return mRe;
    }

    public TextView getLineView() {
        return mLine;
    }

    public TextView getDividerView() {
        return tv_divider;
    }

    /**
     * Results reach the presenter only if the host calls this listener method.
     */
    @Override
    public void onActivityResultListen(int requestCode, int resultCode, Intent data) {
        ((QuestionBankPresenter) presenter).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Calls only resetPopupState on the presenter, not scheduleRefresh.
     */
    public void refreshData() {
        ((QuestionBankPresenter) presenter).resetPopupState();
    }

}
