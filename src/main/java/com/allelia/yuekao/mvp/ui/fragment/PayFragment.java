/*
 * initView reads the "type" argument once and shows either the price list or the code panel,
 * hiding the other. On the online tab an empty adapter is filled when the presenter answers
 * request 1, and a buy tap sends the tapped PayListBean to presenter.order. On the code tab the
 * trimmed text goes to presenter.activate. Results 2 and 3 both mark the tab as paid; each shows
 * its own toast.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseMvpFragment;
import com.allelia.yuekao.bean.PayListBean;
import com.allelia.yuekao.mvp.presenter.PayPresenter;
import com.allelia.yuekao.mvp.ui.activity.PayActivity;
import com.allelia.yuekao.mvp.ui.adapter.PayListAdapter;
import com.allelia.yuekao.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of PayActivity, by the "type" argument: PAGE_ONLINE lists the versions for sale and
 * orders the one tapped; PAGE_ACTIVATION_CODE activates a recharge code. isPaid tells whether a
 * purchase or an activation went through on this tab.
 */
public class PayFragment extends BaseMvpFragment<PayPresenter> {

    /**
     * Only ever set to true, on request 2 or 3. Nothing resets it while the fragment lives.
     */
    private boolean paid;
    /**
     * Created only on the online tab, so it stays null on the activation-code tab.
     */
    private PayListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pay;
    }

    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    @Override
    public void initView() {
        View root = requireView();
        // Any value other than PAGE_ONLINE selects the code panel, and a missing key reads as 0.
        boolean online = requireArguments().getInt("type") == PayActivity.PAGE_ONLINE;
        ListView list = root.findViewById(R.id.pay_lv);
        LinearLayout codePanel = root.findViewById(R.id.pay_code_linear);
        list.setVisibility(online ? View.VISIBLE : View.GONE);
        codePanel.setVisibility(online ? View.GONE : View.VISIBLE);
        if (online) {
            adapter = new PayListAdapter(new ArrayList<>(), requireContext());
            // The position is looked up in the adapter's list at tap time, so it follows whatever
            // request 1 last set.
            adapter.setBuyListener(position -> presenter.order(adapter.getPayList().get(position)));
            list.setAdapter(adapter);
            presenter.loadPriceList();
        } else {
            EditText code = root.findViewById(R.id.pay_code_et);
            Button activate = root.findViewById(R.id.pay_code_btn);
            activate.setOnClickListener(v -> {
                String text = code.getText().toString().trim();
                // Input made only of whitespace trims to empty and is refused here, without
                // calling the presenter.
                if (text.isEmpty()) {
                    ToastUtils.show("请输入充值码");
                    return;
                }
                presenter.activate(text);
            });
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(int requestCode, Object result) {
        switch (requestCode) {
            case 1:
                // A null result clears the list to empty rather than keeping the previous prices.
                adapter.setPayList(result == null ? new ArrayList<>() : (List<PayListBean>) result);
                break;
            case 2:
            case 3:
                paid = true;
                ToastUtils.show(requestCode == 2 ? "购买成功" : "激活成功");
                break;
        }
    }

    public boolean isPaid() {
        return paid;
    }
}
