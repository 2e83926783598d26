/*
 * Lets the user pick an exam subject by drilling down through nested screens, each one a new
 * instance of this activity. Each instance is started with an int "type" extra and, below the top
 * level, with the list to show in the "data" extra. The top level asks the presenter for its list,
 * while deeper levels only show the list they were handed. Typing in the search field swaps the
 * main list for a search list filled from presenter replies. Picking a final item saves it through
 * the presenter, and a chain of requests answered in handleMessage ends by opening MainActivity.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseActivity;
import com.allelia.yuekao.bean.JobTypeAllBean;
import com.allelia.yuekao.bean.JobTypeBean;
import com.allelia.yuekao.mvp.ui.adapter.JobTypeRecyclerAdapter;
import com.allelia.yuekao.mvp.ui.adapter.JobTypeSearchRecyclerAdapter;
import com.allelia.yuekao.util.CommonUtils;

import com.allelia.yuekao.mvp.presenter.JobTypePresenter;
import com.allelia.yuekao.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JobTypeActivity extends BaseActivity<JobTypePresenter> {
    public final int TYPE_SUBJECT = 0;//选择科目

    public final int TYPE_CATEGORY = 1;//选择考试类别

    public final int TYPE_REGISTRATION = 2;//选择报考科目

    /**
     * Read from the "type" extra and defaulting to 0 (TYPE_SUBJECT) when absent; it decides the
     * title, where the list comes from and what a tap does.
     */
    public int listType;//0选择科目，1选择考试类别，2选择报考科目

    public JobTypeRecyclerAdapter adapter;//科目selector

    public JobTypeSearchRecyclerAdapter searchAdapter;//科目搜索列表

    @BindView(R.id.jobType_search_et)
    public EditText jobType_search_et;
    @BindView(R.id.jobType_search_close_tv)
    public TextView jobType_search_close_tv;
    @BindView(R.id.jobType_search_iv)
    public ImageView jobType_search_iv;
    @BindView(R.id.jobType_rlv)
    public RecyclerView jobType_rlv;
    @BindView(R.id.jobType_search_rlv)
    public RecyclerView jobType_search_rlv;
    @BindView(R.id.search_noData_prompt_tv)
    public TextView search_noData_prompt_tv;

    @Override
    public void initData() {
        listType = getIntent().getIntExtra("type", 0);
        switch (listType) {
            case TYPE_SUBJECT: {//选择科目
                setTitleText(getString(R.string.subject_selection_title));
                // The reply comes back through handleMessage as message type 1, which fills the
                // main adapter.
                presenter.request(1, null);// 请求科目数据
                break;
            }
            case TYPE_CATEGORY: {//选择考试类别
                setTitleText(getString(R.string.examination_category_title));
                // A plain List reply under message type 2 fills searchAdapter, and the category
                // tap handler below looks up beans by ksbClassID in that list.
                presenter.request(2, null);
                break;
            }
            // Registration mode makes no request; its whole list comes from the "data" extra.
            case TYPE_REGISTRATION: {//选择报考科目
                setTitleText(getString(R.string.registration_subjects_title));
                break;
            }
        }
        setListVisible(true);//默认显示选择列表
        addSearchTextWatcher();
        // Must run before setListeners, which attaches listeners to the adapters created here.
        initRecyclerViews();
        setListeners();
    }

    @OnClick({R.id.jobType_search_close_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jobType_search_close_tv:
                // Clearing the text also fires afterTextChanged with an empty string, which
                // restores the list and the icons; setListVisible here repeats that directly.
                jobType_search_et.getText().clear();
                setListVisible(true);
                break;
        }
    }

    private void setListeners() {
        adapter.setListener((v, position) -> {
            if (CommonUtils.isFastClick()) return;
            JobTypeBean jobTypeBean = (JobTypeBean) adapter.getItems().get(position);
            if (listType == TYPE_REGISTRATION) {//选择报考科目，获取最底层的孙节点
                // In registration mode every tap ends the flow: the presenter resolves the deepest
                // node under the tapped item, and that node is saved.
                onJobTypeSelected(presenter.getLeafJobType((JobTypeBean) adapter.getItems().get(position)));
                return;
            }
            // An item with children opens a new category-mode screen that lists only those
            // children; for example, a subject with three children opens a screen with those three
            // rows.
            if (CommonUtils.isValid(jobTypeBean.getChilds())) {//有子节点
                Intent intent = new Intent(this, JobTypeActivity.class);
                intent.putExtra("type", TYPE_CATEGORY);
                intent.putParcelableArrayListExtra("data", jobTypeBean.getChilds());
                startActivity(intent);
                return;
            }
            ArrayList<JobTypeBean> list = jobTypeBean.getApplist();
            if (listType == TYPE_CATEGORY) {//选择考试类别，
                // noChild is true when applist is null or holds 0 or 1 entries; for example, size
                // 1 gives true and size 2 gives false.
                boolean noChild = !(list != null && list.size() > 1);
                if (noChild) {//判断该节点是否有子节点
                    // Only a bean with the same ksbClassID in the loaded search list is selected
                    // directly; if none matches, control falls through and opens a registration
                    // screen instead.
                    for (JobTypeAllBean bean : searchAdapter.getItems()) {
                        if (bean.getKsbClassID() == jobTypeBean.getKsbClassID()) {
                            onJobTypeSelected(bean);
                            return;
                        }
                    }
                }
            }
            // Reached in subject mode for a childless item, in category mode with two or more
            // apps, or after a failed lookup; the passed applist may be null.
            Intent intent = new Intent(this, JobTypeActivity.class);
            intent.putExtra("type", TYPE_REGISTRATION);
            intent.putParcelableArrayListExtra("data", list);
            startActivity(intent);
        });
        searchAdapter.setListener((v, position) -> {
            if (CommonUtils.isFastClick()) return;
            // The keyboard is hidden first so it does not stay over the next screen.
            if (CommonUtils.isKeyboardVisible(JobTypeActivity.this)) CommonUtils.hideSoftInput(JobTypeActivity.this);
            onJobTypeSelected((JobTypeAllBean) searchAdapter.getItems().get(position));
        });
    }

    /**
     * 切换显示内容
     *
     * @param listVisible true显示科目列表，false显示科目搜索列表
     */
    private void setListVisible(boolean listVisible) {
        // Showing the list also hides the no-data prompt; the search branch leaves the prompt to
        // handleMessage, which sets it from each result.
        if (listVisible) {
            jobType_rlv.setVisibility(View.VISIBLE);
            search_noData_prompt_tv.setVisibility(View.GONE);
            jobType_search_rlv.setVisibility(View.GONE);
        } else {
            jobType_rlv.setVisibility(View.GONE);
            jobType_search_rlv.setVisibility(View.VISIBLE);
        }
    }

    private void addSearchTextWatcher(){
        // 监听输入变化
        jobType_search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty edit runs a new search; results come back as a Map under message
                // type 2.
                if (s.length() > 0) {
                    presenter.search(s.toString());
                    setListVisible(false);//切换显示的列表
                    jobType_search_iv.setVisibility(View.GONE);
                    jobType_search_close_tv.setVisibility(View.VISIBLE);
                } else {
                    setListVisible(true);//切换显示的列表
                    jobType_search_close_tv.setVisibility(View.GONE);
                    jobType_search_iv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initRecyclerViews() {
        //科目selector
        adapter = new JobTypeRecyclerAdapter(listType,this);
        jobType_rlv.setAdapter(adapter);
        // Subject mode leaves the adapter empty until message type 1 arrives.
        if (listType != TYPE_SUBJECT) {//选择考试类别和选择报考科目，使用传递过来的数据
            adapter.setItems(getDataList());
        }
        //搜索结果Adapter
        jobType_search_rlv.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new JobTypeSearchRecyclerAdapter(this);
        jobType_search_rlv.setAdapter(searchAdapter);
    }

    public ArrayList<JobTypeBean> getDataList() {
        return getIntent().getParcelableArrayListExtra("data");
    }

    @Override
    public void onBackPressed() {
        // A non-empty "from" extra blocks leaving with back and shows a toast instead, so a
        // subject has to be chosen.
        String from = getIntent().getStringExtra("from");
        if (CommonUtils.isValid(from)) {
            ToastUtils.show("请选择科目");
            return;
        }
        super.onBackPressed();
    }

    @Override
    public JobTypePresenter createPresenter() {
        return new JobTypePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jobtype;
    }

    private void onJobTypeSelected(JobTypeAllBean bean) {
        presenter.saveJobType(bean);
        // Logged in: request 3, whose message 3 reply then issues request 4. Not logged in:
        // request 4 directly. Message 4 opens MainActivity, so both paths end there.
        if (CommonUtils.isLogin(this))
            presenter.request(3, null);
        else
            presenter.request(4, null);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(int msgType, Object o) {
        super.handleMessage(msgType, o);
        switch (msgType) {
            case 1: {
                List<JobTypeBean> list = ((List<JobTypeBean>) o);
                adapter.setItems(list);
                break;
            }
            case 2: {
                // A Map holds a keyword search: the results under SEARCH_DATA and the typed text
                // under SEARCH_NAME. The prompt shows when the result list is null or empty.
                if (o instanceof Map) {//搜索结果
                    Map<String, Object> map = (Map<String, Object>) o;
                    List<JobTypeAllBean> searchList = (List<JobTypeAllBean>) map.get("SEARCH_DATA");//搜索结果集
                    String searchStr = (String) map.get("SEARCH_NAME");//搜索关键字
                    search_noData_prompt_tv.setVisibility(CommonUtils.isValid(searchList) ? View.GONE : View.VISIBLE);
                    searchAdapter.setItemsWithKeyword(searchList, searchStr);
                } else if (CommonUtils.isValid(o))
                    searchAdapter.setItems(((List<JobTypeAllBean>) o));
                break;
            }
            case 3: {
                presenter.request(4, null);
                break;
            }
            case 4: {
                startActivity(new Intent(this, MainActivity.class));
                break;
            }
        }
    }
}
