/*
 * Lists question-bank updates with no presenter of its own. initData gives the list an empty
 * adapter. Data then comes in through onDataLoaded, the callback declared by Update_LogPresenter.
 * A tap marks the item read through the host Update_LogActivity's presenter and opens
 * AnswerActivity for a result with request code 11.
 */
package com.allelia.yuekao.upmvp.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.presenter.Update_LogPresenter;
import com.allelia.yuekao.upmvp.base.BaseFragment;
import com.allelia.yuekao.upmvp.base.BasePresenter;
import com.allelia.yuekao.upmvp.model.bean.Test_Questions_UpdateBean;
import com.allelia.yuekao.upmvp.ui.adapter.TestQuestionsAdapter;
import com.allelia.yuekao.upmvp.ui.activity.AnswerActivity;
import com.allelia.yuekao.upmvp.ui.activity.Update_LogActivity;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.upmvp.util.UiUtil;
import com.allelia.yuekao.upmvp.util.UserPrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 试题更新
 *
 */

public class Test_Questions_UpdateFragment extends BaseFragment implements Update_LogPresenter.TestQuestionsListCallback {
    private static final String TAG = "Test_Questions_UpdateFragment";
    @BindView(R.id.test_listview1)
    ListView mListView;
    @BindView(R.id.not_data)
    TextView mNotdata;
    private TestQuestionsAdapter adapter;
    private Update_LogActivity logActivity;

    @Override
    protected void initData() {
        // Assumes the host is Update_LogActivity; its presenter and tab layout are used later.
        logActivity=(Update_LogActivity)activity;
        ArrayList<Test_Questions_UpdateBean.DataBean> list=new ArrayList<>();
        adapter=new TestQuestionsAdapter(list,context);
        mListView.setAdapter(adapter);
        // One Intent is reused for every tap, so each tap overwrites the FROM and VersionID
        // extras.
        Intent intent=new Intent(context, AnswerActivity.class);
        adapter.setOnItemClickListener((bean, position) -> {
            // Rapid repeated taps are ignored, so one item is not marked and opened twice.
            if(UiUtil.isFastClick()){
                return;
            }
            ((Update_LogPresenter)logActivity.presenter).markTestRead(bean.getVersionID());
            intent.putExtra("FROM","试题更新");
            LogUtil.logError(TAG,"VersionID:"+bean.getVersionID());
            intent.putExtra("VersionID",bean.getVersionID());
            // Started from the activity, so the result with request code 11 goes to the activity,
            // not to this fragment.
            activity.startActivityForResult(intent,11);
        });
    }


    public TextView getNotDataView() {
        return mNotdata;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_up_test;
    }

    @Override
    public void onDataLoaded(List<Test_Questions_UpdateBean.DataBean> dataList) {
        LogUtil.logError(TAG,dataList.toString());
        adapter.replaceItems(dataList);
        if(adapter.getItems().size()==0||adapter.getItems()==null){
            mNotdata.setVisibility(View.VISIBLE);
        }else{
            // Any item with isRead 0 counts as unread. The badge on tab 0 is shown or hidden to
            // match, and the flag is stored under stupRed.
            boolean hasUnread=false;
            for(Test_Questions_UpdateBean.DataBean bean:adapter.getItems()){
                if(bean.getIsRead()==0){
                    hasUnread=true;
                }
            }
            if(hasUnread){
                UiUtil.showTabBadge(0,logActivity.getTabLayout(),false);
            }else{
                UiUtil.hideTabBadge(0,logActivity.getTabLayout(),false);
            }
            UserPrefsUtil.getInstance().putBoolean("stupRed",hasUnread);
            mNotdata.setVisibility(View.GONE);
        }
    }
}
