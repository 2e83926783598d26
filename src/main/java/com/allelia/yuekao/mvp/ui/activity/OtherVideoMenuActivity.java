package com.allelia.yuekao.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.contract.ErrorListContract;
import com.allelia.yuekao.mvp.presenter.OtherVideoMenuPresenter;
import com.allelia.yuekao.mvp.ui.views.DialogManager;
import com.allelia.yuekao.network.async.InitView;
import com.allelia.yuekao.util.PrefsHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * A two-level video screen with a menu list and a video list. Back and the title's left button
 * either step from the list back to the menu or close the screen.
 */
public class OtherVideoMenuActivity extends DbaseActivity implements ErrorListContract.ExamMenuView, InitView {

    /**
     * 视频目次的ListView
     */
    @BindView(R.id.video_menu)
    ListView videoMenu;
    /**
     * 视频目次的布局
     */
    @BindView(R.id.video_menu_layout)
    RelativeLayout videoMenuLayout;
    /**
     * 视频目次下的视频列表ListView
     */
    @BindView(R.id.video_list)
    ListView videoList;
    /**
     * 视频目次下的视频列表布局
     */
    @BindView(R.id.video_list_layout)
    RelativeLayout videoListLayout;
    /**
     * 标题的左侧布局按钮，点击会返回上一级
     */
    @BindView(R.id.title_d_left)
    LinearLayout titleLlLeft;
    /**
     * 标题的文字
     */
    @BindView(R.id.title_tvd_content)
    TextView titleTvContent;
    /**
     * 标题的右侧按钮
     */
    @BindView(R.id.btn_dright)
    Button btnRight;
    /**
     * 恒定底部布局
     */
    @BindView(R.id.video_rl_bottom)
    public RelativeLayout videoRlBottom;

    /**
     * presenter
     */
    private OtherVideoMenuPresenter presenter;
    /**
     * 缓存工具类
     */
    private PrefsHelper cacheHelper;
    /**
     * 考试类型
     */
    private int type;
    private String name;
    /**
     * Rxjava的容器
     */
    private CompositeDisposable disposables;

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
        setContentView(R.layout.activity_other_video_menu);
        ButterKnife.bind(this);
        // This layout has its own title views, bound above, so the shared title is hidden.
        setTitleVisibility(View.GONE);

        Intent intent = getIntent();
        // type defaults to 0 when the extra is absent.
        type = intent.getIntExtra("type", 0);
        name = intent.getStringExtra("name");
        titleTvContent.setText(name);

        // cacheHelper must exist before any click or back press, because both read the
        // "OtherVideoMenu" key.
        cacheHelper = PrefsHelper.getInstance(this);

        // initUtil must come before netForView and setListener, which use presenter and
        // disposables.
        initUtil();
        setViews();
        netForView();
        setListener();

    }

    /**
     * 实例化工具类
     */
    @Override
    public void initUtil() {
        //实例化presenter
        presenter = new OtherVideoMenuPresenter(this);
        //将presenter绑定到生命周期
        getLifecycle().addObserver(presenter);
        disposables = new CompositeDisposable();

    }

    /**
     * 没调用
     */
    @Override
    public void findViews() {

    }

    /**
     * 空实现
     */
    @Override
    public void setViews() {

    }

    /**
     * 联网数据的展示
     */
    @Override
    public void netForView() {

        // The menu to load is chosen by the type from the intent.
        presenter.loadMenu(type);
    }

    /**
     * 设置监听器
     */
    @Override
    public void setListener() {

        // The first tap on the bottom layout shows the dialog. Further taps within the next 2
        // seconds are ignored.
        Disposable disposable = RxView.clicks(videoRlBottom).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::showNotOpenToast);

        disposables.add(disposable);
    }

    private void showNotOpenToast(Unit ob) throws Exception {
        DialogManager.getInstance().showTagDialog(activity,"就考这些","内容暂未开放");
    }

    /**
     * 获取目次布局
     * @return
     */
    @Override
    public RelativeLayout getMenuLayout() {
        return videoMenuLayout;
    }

    /**
     * 获取视频列表布局
     * @return
     */
    @Override
    public RelativeLayout  getListLayout() {
        return videoListLayout;
    }

    /**
     * 获取布局中的目次视频列表ListView部分
     * @return
     */
    @Override
    public ListView getVideoList() {
        return videoList;
    }

    /**
     * 获取布局中的目次ListView部分
     * @return
     */
    @Override
    public ListView getVideoMenu() {
        return videoMenu;
    }

    /**
     * 获取视频类型
     * @return 类型
     */
    @Override
    public int getType() {
        return type;
    }

    /**
     * 按钮监听
     *
     * @param view 当前View（即，按钮）
     */
    @OnClick({R.id.title_d_left, R.id.btn_dright})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //标题栏左侧，点击返回上一级
            case R.id.title_d_left:

                int menuFlag = videoMenu.getVisibility();
                int listFlag = videoList.getVisibility();
                // Menu shown and list hidden means the top level: the saved key is dropped and the
                // screen closes. Any other visibility pair does nothing.
                if (menuFlag == View.VISIBLE && listFlag == View.GONE) {

                    cacheHelper.remove("OtherVideoMenu");
                    finish();
                } else if (menuFlag == View.GONE && listFlag == View.VISIBLE) {
                    // In the list, the saved key decides. "2" switches back to the menu in place;
                    // any other value, or none, clears the key and closes the screen.
                    String key = cacheHelper.getString("OtherVideoMenu");
                    if (null != key && key.equals("2")) {

                        videoMenu.setVisibility(View.VISIBLE);
                        videoList.setVisibility(View.GONE);
                    } else {

                        cacheHelper.remove("OtherVideoMenu");
                        finish();
                    }

                }


                break;
        }
    }

    /**
     * 监听系统发出的key
     *
     * @param keyCode 按钮
     * @param event   类型
     * @return boolean
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled. Repeats from a held key fall through to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            int menuFlag = videoMenu.getVisibility();
            int listFlag = videoList.getVisibility();
            if (menuFlag == View.VISIBLE && listFlag == View.GONE) {

                cacheHelper.remove("OtherVideoMenu");
                finish();
            } else if (menuFlag == View.GONE && listFlag == View.VISIBLE) {
                String key = cacheHelper.getString("OtherVideoMenu");
                // Same rule as the title's left button. Keep the two in step.
                if ("2".equals(key)) {

                    videoMenu.setVisibility(View.VISIBLE);
                    videoList.setVisibility(View.GONE);
                } else {

                    cacheHelper.remove("OtherVideoMenu");
                    finish();
                }

            }
            // The first back press is always consumed here, even when neither visibility case
            // matches, so the default back action never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 销毁RxJava
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bottom layout's click subscription.
        disposables.clear();
    }
}
