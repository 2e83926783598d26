package com.allelia.yuekao.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.contract.OpenSubjectContract;
import com.allelia.yuekao.mvp.presenter.OpenSubjectPresenter;
import com.allelia.yuekao.network.async.InitView;

/**
 * 开通题库
 **/
public class OpenSubjectActivity extends DbaseActivity implements OpenSubjectContract.View
        , InitView {

    private OpenSubjectPresenter presenter;


    @BindView(R.id.opensubject_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.opensubject_tv_hite)
    TextView opensubjectTvHite;
    @BindView(R.id.opensubject_btn_hite)
    Button opensubjectBtnHite;

    /**
     * Called when the activity is starting.  This is where most initialization
     * should go: calling {@link #setContentView(int)} to inflate the
     * activity's UI, using {@link #findViewById} to programmatically interact
     * with widgets in the UI, calling
     * {@link #managedQuery(Uri, String[], String, String[], String)} to retrieve
     * cursors for data being displayed, etc.
     * <p>You can call {@link #finish} from within this function, in
     * which case onDestroy() will be immediately called after {@link #onCreate} without any of the rest
     * of the activity lifecycle ({@link #onStart}, {@link #onResume},
     * {@link #onPause}, etc) executing.
     * <p><em>Derived classes must call through to the super class's
     * implementation of this method.  If they do not, an exception will be
     * thrown.</em></p>
     *
     * @param savedInstanceState we are may be being re-initialized after
     *                           previously being shut down then this Bundle contains the data it most
     *                           recently supplied in {@link #onSaveInstanceState}.  <b><i>Note: Otherwise is null.</i></b>
     * @see #onStart
     * @see #onSaveInstanceState
     * @see #onRestoreInstanceState
     * @see #onPostCreate
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opensubject);

        // The setup hooks run before the presenter exists, so none of them may use presenter.
        // setListener runs after it is built.
        initUtil();
        findViews();
        setViews();
        presenter = new OpenSubjectPresenter(this);
        // The presenter must already exist here, so this call comes right after it is constructed.
        getLifecycle().addObserver(presenter);
        setListener();


    }


    /**
     * 实例化工具类
     */
    @Override
    public void initUtil() {

    }

    /**
     * 找到控件
     */
    @Override
    public void findViews() {
        // Sets only the title, from a string resource. No views are looked up here.
        activity.setTitleText(getResources().getString(R.string.opensubject_title));
    }

    /**
     * 设置控件
     */
    @Override
    public void setViews() {

    }

    /**
     * 联网数据的展示
     */
    @Override
    public void netForView() {

    }

    /**
     * 设置监听器
     */
    @Override
    public void setListener() {

    }

    /**
     * 获取提示按钮
     *
     * @return
     */
    public Button getRecyclerView() {
        // Returns the hint button, not a list.
        return opensubjectBtnHite;
    }

    /**
     * 获取列表
     *
     * @return
     */
    public RecyclerView getChildList() {
        return mRecyclerView;
    }

    /**
     * 显示列表，隐藏提示信息
     */
    public void getSelectedIndex() {
        // This method and showHite toggle the same three views in opposite ways, so after either
        // call the list and the hint views are never shown together.
        mRecyclerView.setVisibility(View.VISIBLE);
        opensubjectTvHite.setVisibility(View.GONE);
        opensubjectBtnHite.setVisibility(View.GONE);
    }

    /**
     * 显示提示信息
     */
    public void showHite() {
        mRecyclerView.setVisibility(View.GONE);
        opensubjectTvHite.setVisibility(View.VISIBLE);
        opensubjectBtnHite.setVisibility(View.VISIBLE);
    }
}
