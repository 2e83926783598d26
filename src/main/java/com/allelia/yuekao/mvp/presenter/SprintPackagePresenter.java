/*
 * Runs the first sprint-package page: it shows a loading dialog, fetches the package info, fills a
 * vertical list from the parsed children, and decides for each tapped child whether to open
 * content, show a locked notice or offer a purchase. setViews passes request code 1 to
 * refreshData. doInBackground and onSuccess both handle exactly that code: the model parses the
 * response, and the adapter then shows model.getChilds2(). The click handler indexes the same
 * getChilds2() list, so the adapter and the model must stay in step. netForView is empty and is
 * not called; loading starts from setViews.
 */
package com.allelia.yuekao.mvp.presenter;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.SprintPackageInfoBean;
import com.allelia.yuekao.mvp.contract.MyMistakeTwoContract;
import com.allelia.yuekao.mvp.model.SprintPackageModel;
import com.allelia.yuekao.mvp.ui.activity.OtherVideoMenuActivity;
import com.allelia.yuekao.mvp.ui.activity.SprintPackageActivity;
import com.allelia.yuekao.mvp.ui.activity.UltimateQuestionActivity;
import com.allelia.yuekao.mvp.ui.adapter.SprintPackageAdapter;
import com.allelia.yuekao.mvp.ui.views.DialogManager;
import com.allelia.yuekao.network.async.InitView;
import com.allelia.yuekao.upmvp.ui.view.CommonDialog;
import com.allelia.yuekao.util.DateUtils;
import com.allelia.yuekao.util.ResponseParser;

/**
 * 冲刺包一级页面P
 */
public class SprintPackagePresenter extends BaseHttpPresenter2 implements LifecycleObserver, MyMistakeTwoContract.MyMistakeTwoView, InitView {
    private SprintPackageActivity activity20;
    private RecyclerView recyclerView;
    private SprintPackageAdapter adapter;

    private SprintPackageModel model;

    public SprintPackagePresenter(SprintPackageActivity sprintPackageActivity) {
        super(sprintPackageActivity);
        this.activity20 = sprintPackageActivity;

        initUtil();
        findViews();
        setViews();
        setListener();
    }

    @Override
    public Object doInBackground(int requestCode) throws Exception {
        // Only request code 1 is served here, using the app name from the model. Any other code
        // goes to the base implementation.
        switch (requestCode) {
            case 1:
                return MistakeApi.getKqccbInfo(model.getAppEName2());
        }
        return super.doInBackground(requestCode);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 1:
                // A null result, or one that ResponseParser rejects, leaves the list unchanged.
                // The dialog is closed in either case.
                if (result != null && ResponseParser.parseSuccess((String) result)) {
                    model.loadPackageInfo((String) result);

                    // Swaps in the parsed children that onPackageItemClick later indexes by
                    // position.
                    adapter.setNewData(model.getChilds2());
                    adapter.notifyDataSetChanged();
                }
                activity20.dismissLoadingDialog();
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // Handles every request code the same way: it closes the loading dialog and shows a
        // network-error dialog with a 重新刷新 button.
        activity20.dismissLoadingDialog();
        new CommonDialog(activity20).setMessage("网络好像不太给力啊~~~")
                .setConfirm("重新刷新", v -> {
                }).show();
    }

    @Override
    public void initUtil() {
        model = new SprintPackageModel(activity20);

        // Empty until onSuccess supplies the parsed children.
        adapter = new SprintPackageAdapter(null);
    }

    @Override
    public void findViews() {
        recyclerView = activity20.getRecyclerView();

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity20);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setViews() {
        // The dialog goes up before request 1 starts. onSuccess or onFailure dismisses it.
        activity20.showLoadingDialog();
        refreshData(1);
    }

    @Override
    public void setListener() {
        adapter.setOnItemClickListener(this::onPackageItemClick);
    }

    /**
     * 冲刺包各子栏目跳转
     */
    private void onPackageItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // The flag of the tapped child picks the branch, and unknown flags do nothing. For yhjf
        // and jmdc, a true getChildList() with non-zero content opens the page, zero content shows
        // the locked notice, and a false getChildList() shows the purchase dialog.
        String flag = model.getChilds2().get(position).getFlag();
        switch (flag) {
            case "yhjf":
                if (activity20.getChildList()) {
                    if (model.getChilds2().get(position).getContent() != 0) {
                        intent.setClass(activity20, UltimateQuestionActivity.class);
                        intent.putExtra(activity20.getResources().getString(R.string.intent_tag_name), "阅后即焚");
                        activity20.startActivity(intent);
                    } else {
                        DialogManager.getInstance().showTagDialog(activity20, "阅后即焚",
                                buildLockedText(model.getChilds2().get(position)));
                    }
                } else {
                    DialogManager.getInstance().showThreeBuyDialog(activity20, "阅后即焚");
                }
                break;
            case "jmdc":
                if (activity20.getChildList()) {
                    if (model.getChilds2().get(position).getContent() != 0) {
                        intent = new Intent();
                        intent.setClass(activity20, OtherVideoMenuActivity.class);
                        // jmdc opens the video menu with type 5 and its own title, while yhjf
                        // opens UltimateQuestionActivity with only a title.
                        intent.putExtra(activity20.getResources().getString(R.string.intent_tag_type), 5);
                        intent.putExtra(activity20.getResources().getString(R.string.intent_tag_name), "救命稻草(视频)");
                        activity20.startActivity(intent);
                    } else {
                        DialogManager.getInstance().showTagDialog(activity20, "救命稻草",
                                buildLockedText(model.getChilds2().get(position)));
                    }
                } else {
                    DialogManager.getInstance().showThreeBuyDialog(activity20, "救命稻草");
                }
                break;
            case "jkzx":
                // jkzx and sjxc never open a page. With getChildList() true they only show the
                // locked notice; otherwise they show the purchase dialog.
                if (activity20.getChildList()) {
                    DialogManager.getInstance().showTagDialog(activity20, "就考这些",
                            buildLockedText(model.getChilds2().get(position)));
                } else {
                    DialogManager.getInstance().showThreeBuyDialog(activity20, "就考这些");
                }
                break;
            case "sjxc":
                if (activity20.getChildList()) {
                    DialogManager.getInstance().showTagDialog(activity20, "速记小抄",
                            buildLockedText(model.getChilds2().get(position)));
                } else {
                    DialogManager.getInstance().showThreeBuyDialog(activity20, "速记小抄");
                }
                break;
        }
    }

    /**
     * Picks the notice for a locked child. Null data gives the generic text. A non-empty open time
     * gives the update notice with the formatted date. Otherwise the name up to the first
     * full-width （ is put in front of 内容暂未开放.
     */
    private String buildLockedText(SprintPackageInfoBean.DataBean.ChildsBean data) {
        if (data == null) {
            return "内容暂未开放";
        }

        if (!StringUtils.isEmpty(data.getOpentime())) {
            return "内容将于" + DateUtils.formatDate(data.getOpentime()) + "陆续更新";
        }

        // For a name of 速记小抄（重点）, split yields 速记小抄, so the text is 速记小抄内容暂未开放. A name without （
        // is used whole.
        String title = data.getName().split("（")[0];
        return title + "内容暂未开放";
    }

    /**
     * 页面销毁，释放资源
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        super.onDestroy();

        // Only the model is released. Unlike the RxJava-based presenters, there is no subscription
        // to cancel here.
        if (model != null) {
            model.onDestroy();
        }
        model = null;

        adapter = null;

        recyclerView = null;

        activity20 = null;
    }

    @Override
    public void netForView() {

    }
}
