/*
 * Loads the course function points for a fragment hosted in the main activity and routes clicks on
 * them. Loading is a chain of numbered requests: setViews starts tag 1, and each case of onSuccess
 * picks the next tag from the result, ending at tag 4 or 5, whose text is parsed into the list
 * shown by the adapter. doInBackground maps each tag to its network or data call, and the model
 * and the hasOccupation flag carry values between steps. A click looks up the item's
 * function-point string and then opens a screen, checks access first through asynchronous model
 * calls, or shows a dialog. On the destroy event pending subscriptions are cleared before
 * references are dropped.
 */
package com.allelia.yuekao.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.AbaseBean;
import com.allelia.yuekao.entity.fPointOpenBean;
import com.allelia.yuekao.mvp.contract.ReservedContract;
import com.allelia.yuekao.mvp.model.FunctionPointModel;
import com.allelia.yuekao.mvp.ui.activity.MainActivity;
import com.allelia.yuekao.mvp.ui.activity.OtherVideoMenuActivity;
import com.allelia.yuekao.mvp.ui.activity.SpeakPointBookMenuActivity;
import com.allelia.yuekao.mvp.ui.activity.UltimateQuestionActivity;
import com.allelia.yuekao.mvp.ui.activity.VideoMenuListActivity;
import com.allelia.yuekao.mvp.ui.activity.VideoPlayerActivity;
import com.allelia.yuekao.mvp.ui.adapter.CourseAdapter;
import com.allelia.yuekao.mvp.ui.fragment.CourseFragment;
import com.allelia.yuekao.mvp.ui.views.DialogManager;
import com.allelia.yuekao.network.async.InitView;
import com.allelia.yuekao.upmvp.ui.view.CommonDialog;
import com.allelia.yuekao.util.DateUtils;
import com.allelia.yuekao.util.FunctionPointUtil;
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.ResponseParser;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class CoursePresenter extends SimpleHttpPresenter implements LifecycleObserver, ReservedContract.Presenter, InitView {

    /**
     * Key sent with the tag 1 request; the next field goes with tag 2, and the last one goes with
     * tags 4 and 5.
     */
    private String courseInfoKey = "courseinfo";

    private String sprintPackageKey = "coursekqccb";

    private String finalCourseKey = "courseinfofinal";

    /**
     * Written only by a tag 3 result and read by tags 4 and 5. It starts false, so modes that go
     * straight to tag 4 send false on the first load, or whatever value an earlier tag 3 left.
     */
    private boolean hasOccupation;

    protected final int requestTypeCount;

    private MainActivity activity6;

    private CourseFragment courseView;

    private CourseAdapter courseAdapter;

    private RecyclerView recyclerView;

    private FunctionPointModel courseModel;

    /**
     * Holds the click-time subscriptions so that onDestroy can dispose of them before activity6 is
     * nulled.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public CoursePresenter(MainActivity activity, CourseFragment fragment) {
        super(activity);

        hasOccupation = false;
        requestTypeCount = 5;
        activity6 = activity;
        courseView = fragment;
        // initUtil has to come before bindView and setListener, which attach and configure
        // courseAdapter. The first request is not sent here; it starts when setViews is called.
        initUtil();
        bindView(courseView);
        setListener();
    }

    @Override
    public Object doInBackground(int tag) throws Exception {
        Object object;

        switch (tag) {
            case 1:
                object = httpUtils.getCourseInfo(courseModel.getAppId(), courseInfoKey);
                break;
            case 2:
                // Tag 2 asks for the sprint package by the login info's AppEName value.
                object = httpUtils.getSprintPackageInfo(courseModel.getUserLoginInfo().getAppEName(), sprintPackageKey);
                break;
            case 3:
                object = httpUtils.getOccupationInfo();
                break;
            case 4:
                object = dataUtil.getFinalCourseInfo(
                        courseModel.readConfigValue(),
                        courseModel.getAppName(), activity6.getTitleText(),
                        courseModel.getUserLoginInfo(),
                        finalCourseKey, hasOccupation);
                break;
            case 5:
                object = dataUtil.getFinalDataTwo(
                        courseModel.readConfigValue(),
                        courseModel.getAppName(), activity6.getTitleText(),
                        courseModel.getUserLoginInfo(),
                        courseModel.getRequestParam(), finalCourseKey, hasOccupation);
                break;
            default:
                object = super.doInBackground(tag);
                break;
        }

        return object;
    }

    @Override
    public void onSuccess(int tag,Object data) {
        switch (tag) {
            case 1:
                // The response is stored as the app name, and the mode then picks the next step:
                // mode 1 goes to tag 2 if there is a sprint package and to tag 4 otherwise, mode 2
                // goes to tag 4, and mode 3 goes to tag 3 first. Any other mode, or a failed
                // parse, ends the chain before showCourses and its hideLoading.
                if (data != null && ResponseParser.parseSuccess((String) data)) {
                    String dataValue = (String) data;
                    courseModel.setAppName(dataValue);

                    if (courseModel.resolveModeType() == 1) {
                        if (courseModel.hasSprintPackage())
                            requestData(2);
                        else
                            requestData(4);
                    } else if (courseModel.resolveModeType() == 2) {
                        requestData(4);
                    } else if (courseModel.resolveModeType() == 3) {
                        requestData(3);
                    }
                }
                break;
            case 2:
                if (data != null && ResponseParser.parseSuccess((String) data)) {
                    String dataValue = (String) data;
                    courseModel.setRequestParam(dataValue);
                    // The tag 2 response becomes the request parameter that tag 5 reads, so it
                    // must be stored before tag 5 is requested.
                    requestData(5);
                }
                break;
            case 3:
                // Unlike tags 1 and 2, this result is not checked with parseSuccess; only null
                // stops the chain.
                if (data == null)
                    return;
                String dataValue = (String) data;
                // The match result is stored before tag 4 is requested because that request reads
                // hasOccupation.
                hasOccupation = courseModel.isAppNameMatched(dataValue);
                requestData(4);

                break;
            case 4:
                // The fragment's type is seeded from config only when it has none, so a type
                // chosen earlier survives a reload; tag 5 skips this seeding.
                if (TextUtils.isEmpty(courseView.getCurrentType())) {
                    courseView.setCurrentType(courseModel.readConfigValue());
                }
                showCourses((String) data);

                break;
            case 5:

                showCourses((String) data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(int headerFlag,int tag, Object data) {

    }

    @Override
    public void initUtil() {
        courseModel = new FunctionPointModel(activity6);
        courseAdapter = new CourseAdapter(activity6);
    }

    /**
     * Attaches a vertical layout manager and courseAdapter to the fragment's list; courseAdapter
     * must already exist at this point.
     */
    public void bindView(CourseFragment fragment) {
        recyclerView = fragment.getQuestionList();

        LinearLayoutManager manager = new LinearLayoutManager(activity6);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(courseAdapter);
    }

    @Override
    public void findViews() {

    }

    @Override
    public void setViews() {
        requestData(1);
    }

    /**
     * Fills the adapter from the parsed result and hides the loading state; only tags 4 and 5
     * reach here.
     */
    public void showCourses(String result) {
        courseAdapter.setItems(courseModel.parsePointList(result));
        activity6.hideLoading();
    }

    @Override
    public void setListener() {

        // The adapter reports only the view and the position; onItemClick works out what was
        // tapped.
        courseAdapter.setClickListener((view, position) -> onItemClick(view, position));
    }

    /**
     * Dispatch uses the function-point string of the model's item at this position, so it relies
     * on the model's point list lining up with what the adapter shows. Apart from SpeakPointFree,
     * each screen opened gets the item's name under the intent_tag_name extra. The video menus
     * also get a type number: 1, 3, 4 or 5 for OtherVideoMenuActivity and 3 or 2 for
     * VideoMenuListActivity. Strings not listed below do nothing.
     */
    private void onItemClick(View view, int position) {

        // mIntent is used by the SpeakPointFree, BetExam and yhjf cases. In BetExam the subscriber
        // captures it and fills it only when the result arrives.
        Intent mIntent = new Intent();
        switch (courseModel.getPointList().get(position).getFunctionPoint()) {
            case "SpeakPoint":
                Intent spIntent = new Intent();
                spIntent.setClass(activity6, SpeakPointBookMenuActivity.class);
                spIntent.putExtra(activity6.getResources().getString(R.string.intent_tag_name),courseModel.getPointList().get(position).getName());
                activity6.startActivity(spIntent);

                break;
            case "SpeakPointFree":
                mIntent.setClass(activity6, VideoPlayerActivity.class);
                mIntent.putExtra("VideoFunction", "SpeakPointFree");
                activity6.startActivity(mIntent);
                break;
            case "SpeakError":
                Intent speeakKouTiIntent = new Intent();
                speeakKouTiIntent.setClass(activity6, OtherVideoMenuActivity.class);
                speeakKouTiIntent.putExtra(activity6.getResources().getString(R.string.intent_tag_type),1);
                speeakKouTiIntent.putExtra(activity6.getResources().getString(R.string.intent_tag_name),courseModel.getPointList().get(position).getName());
                activity6.startActivity(speeakKouTiIntent);
                break;
            case "SprintOldExam":
                Intent oldIntent = new Intent();
                oldIntent.setClass(activity6, OtherVideoMenuActivity.class);
                oldIntent.putExtra(activity6.getResources().getString(R.string.intent_tag_type),3);
                oldIntent.putExtra(activity6.getResources().getString(R.string.intent_tag_name),courseModel.getPointList().get(position).getName());

                activity6.startActivity(oldIntent);
                break;
            case "zdaljjk":
                // Fetches on the io scheduler. A non-empty nested menu list opens the menu at
                // once, and otherwise checkZdalMenuList decides. The result is handled on the main
                // thread: true opens the type 4 menu and false shows the not-open dialog.
                disposables.add(courseModel.fetchZdalMenus().subscribeOn(Schedulers.io())
                        .flatMap(zdalData -> {
                            // Menus already loaded: open directly, otherwise ask the model
                            if ((zdalData.getData() != null && zdalData.getData().getData() != null) && zdalData.getData().getData().size() > 0) {
                                return Observable.just(true);
                            }
                            return courseModel.checkZdalMenuList();
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(zdalData -> {
                            if (zdalData) {
                                Intent zdaljjk = new Intent();
                                zdaljjk.setClass(activity6, OtherVideoMenuActivity.class);
                                zdaljjk.putExtra(activity6.getResources().getString(R.string.intent_tag_type),4);
                                zdaljjk.putExtra(activity6.getResources().getString(R.string.intent_tag_name),courseModel.getPointList().get(position).getName());

                                activity6.startActivity(zdaljjk);
                            } else {
                                DialogManager.getInstance().showInfoDialog(activity6, courseModel.getPointList().get(position).getName(), courseModel.getPointList().get(position).getName(), "暂未开放 敬请期待...");
                            }

                        }, throwable -> {
                        }));
                break;
            case "BetExam":
                // Only VIP items query the content status; non-VIP items get the buy dialog.
                if (courseModel.getPointList().get(position).isVip()) {
                disposables.add(courseModel.fetchThreeContent()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(txmjData -> {
                            // Nothing happens for a status other than 200. With 200, a found child
                            // whose content value is non-zero opens the question screen. A missing
                            // child, or content 0, shows a dialog whose text comes from
                            // getChildToastMessage; for example, a null child gives the generic
                            // message.
                            if (200 == txmjData.getStatus()) {
                                fPointOpenBean.DataBean.ChildsBean bean = courseModel.findTxmjChild(txmjData.getData().getChilds());

                                if (bean != null && bean.getContent()!=0) {
                                    mIntent.setClass(activity6, UltimateQuestionActivity.class);
                                    mIntent.putExtra(activity6.getResources().getString(R.string.intent_tag_name),courseModel.getPointList().get(position).getName());
                                    activity6.startActivity(mIntent);
                                } else {
                                    DialogManager.getInstance().showTagDialog(activity6, courseModel.getPointList().get(position).getName(),
                                            getChildToastMessage(bean));
                                }
                            }
                        }, throwable -> {
                        }));

                } else {
                    DialogManager.getInstance().showThreeBuyDialog(activity6, courseModel.getPointList().get(position).getName());
                }

                break;
            case "msqtfdk":
                // Access needs the item's function-point string to be in the logged-in user's
                // permission list. Without it, the buy dialog shows the current version name and
                // the versions that include this point.
                if (LoginManager.getInstance(activity6).getLoginInfo().getFpPermission().contains(courseModel.getPointList().get(position).getFunctionPoint())) {
                    // A VIP app gets the course notice dialog instead of the menu check.
                    if (courseModel.hasVipApp()) {
                        new CommonDialog(activity6)
                                .setMessage(activity6.getResources().getString(R.string.course_toast))
                                .setConfirm(activity6.getResources().getString(R.string.define), v -> onConfirmClick(v))
                                .show();
                    } else {
                        // checkMenusTwo(0) decides between opening the type 3 menu list and
                        // showing the not-open dialog. This chain sets no subscribeOn, so it runs
                        // on whatever scheduler the model's observable uses.
                        disposables.add(courseModel.checkMenusTwo(0)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(zdalData -> {
                                    if (zdalData) {
                                        Intent msqtfdk = new Intent();
                                        msqtfdk.setClass(activity6, VideoMenuListActivity.class);
                                        msqtfdk.putExtra(activity6.getResources().getString(R.string.intent_tag_type),3);
                                        msqtfdk.putExtra(activity6.getResources().getString(R.string.intent_tag_name),courseModel.getPointList().get(position).getName());

                                        activity6.startActivity(msqtfdk);
                                    } else {
                                        DialogManager.getInstance().showInfoDialog(activity6, courseModel.getPointList().get(position).getName(), courseModel.getPointList().get(position).getName(), "暂未开放 敬请期待...");
                                    }
                                }, throwable -> {
                                }));
                    }

                } else {
                    String versionName = FunctionPointUtil.getInstance(activity6).getAppVersionName();
                    String upVersion = FunctionPointUtil.getInstance(activity6).joinVerNames(courseModel.getPointList().get(position).getFunctionPoint());
                    DialogManager.getInstance().showBuyDialog(activity6, versionName, upVersion);
                }

                break;
            case "gpkdcck":
                if (LoginManager.getInstance(activity6).getLoginInfo().getFpPermission().contains(courseModel.getPointList().get(position).getFunctionPoint())) {
                    if (courseModel.hasVipApp()) {
                        new CommonDialog(activity6)
                                .setMessage(activity6.getResources().getString(R.string.course_toast))
                                .setConfirm(activity6.getResources().getString(R.string.define), v -> onCancelClick(v))
                                .show();
                    } else {

                        // Same flow as msqtfdk, but it checks menus with argument 2 and opens the
                        // list with type 2.
                        disposables.add(courseModel.checkMenusTwo(2)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(zdalData -> {
                                    if (zdalData) {
                                        Intent gpkdc = new Intent();
                                        gpkdc.setClass(activity6, VideoMenuListActivity.class);
                                        gpkdc.putExtra(activity6.getResources().getString(R.string.intent_tag_type),2);
                                        gpkdc.putExtra(activity6.getResources().getString(R.string.intent_tag_name),courseModel.getPointList().get(position).getName());

                                        activity6.startActivity(gpkdc);
                                    } else {
                                        DialogManager.getInstance().showInfoDialog(activity6, courseModel.getPointList().get(position).getName(), courseModel.getPointList().get(position).getName(), "暂未开放 敬请期待...");
                                    }
                                }, throwable -> {
                                }));
                    }

                } else {
                    String versionName = FunctionPointUtil.getInstance(activity6).getAppVersionName();
                    String upVersion = FunctionPointUtil.getInstance(activity6).joinVerNames(courseModel.getPointList().get(position).getFunctionPoint());
                    DialogManager.getInstance().showBuyDialog(activity6, versionName, upVersion);
                }
                break;

            case "YMLJPVideo":
                // This point always shows the not-open dialog.
                DialogManager.getInstance().showInfoDialog(activity6, courseModel.getPointList().get(position).getName(), courseModel.getPointList().get(position).getName(), "暂未开放 敬请期待...");

                break;
            case "jmdc":
                // Three outcomes: a user without VIP3 gets the buy dialog, VIP3 with content opens
                // the type 5 menu, and VIP3 without content shows the opening-time message.
                if (courseModel.isVip3()) {
                    if (courseModel.getPointList().get(position).isIscontent()) {

                        Intent jiaoMianIntent = new Intent();
                        jiaoMianIntent.setClass(activity6, OtherVideoMenuActivity.class);
                        jiaoMianIntent.putExtra(activity6.getResources().getString(R.string.intent_tag_type),5);
                        jiaoMianIntent.putExtra(activity6.getResources().getString(R.string.intent_tag_name),courseModel.getPointList().get(position).getName());

                        activity6.startActivity(jiaoMianIntent);
                    } else {
                        DialogManager.getInstance()
                                .showTagDialog(activity6, courseModel.getPointList().get(position).getName(),
                                        getToastMessage(courseModel.getPointList().get(position)));
                    }

                } else {
                    DialogManager.getInstance().showThreeBuyDialog(activity6, courseModel.getPointList().get(position).getName());
                }

                break;
            case "sjxc":
                // Both branches show the same tag dialog, so for VIP3 users the content flag does
                // not change the outcome here.
                if (courseModel.isVip3()) {
                    if (courseModel.getPointList().get(position).isIscontent()) {

                        DialogManager.getInstance().showTagDialog(activity6, courseModel.getPointList().get(position).getName(), getToastMessage(courseModel.getPointList().get(position)));
                    } else {
                        DialogManager.getInstance()
                                .showTagDialog(activity6, courseModel.getPointList().get(position).getName(), getToastMessage(courseModel.getPointList().get(position)));
                    }

                } else {
                    DialogManager.getInstance().showThreeBuyDialog(activity6, courseModel.getPointList().get(position).getName());
                }

                break;
            case "yhjf":
                if (courseModel.isVip3()) {
                    if (courseModel.getPointList().get(position).isIscontent()) {
                        mIntent.setClass(activity6, UltimateQuestionActivity.class);
                        mIntent.putExtra(activity6.getResources().getString(R.string.intent_tag_name),courseModel.getPointList().get(position).getName());
                        activity6.startActivity(mIntent);
                    } else {
                        DialogManager.getInstance().showTagDialog(activity6, courseModel.getPointList().get(position).getName(), getToastMessage(courseModel.getPointList().get(position)));
                    }

                } else {
                    DialogManager.getInstance().showThreeBuyDialog(activity6, courseModel.getPointList().get(position).getName());
                }

                break;

            default:
                break;
        }
    }

    private static void onConfirmClick(View view) {

    }

    private static void onCancelClick(View view) {

    }

    /**
     * Builds the locked-item message. With a non-empty time it is the toast_two text, then the
     * time from DateUtils.formatTime, then the toast_three text; a null bean or an empty time
     * gives the toast_one text.
     */
    private String getToastMessage(AbaseBean abaseBean) {
        if (abaseBean == null)
            return activity6.getResources().getString(R.string.course_dlg_toast_one);

        if (!StringUtils.isEmpty(abaseBean.getTime())) {
            String six_time = DateUtils.formatTime(abaseBean.getTime());
            return activity6.getResources().getString(R.string.course_dlg_toast_two) +
                    six_time + activity6.getResources().getString(R.string.course_dlg_toast_three);
        }
        return activity6.getResources().getString(R.string.course_dlg_toast_one);
    }

    /**
     * Applies the same message rules as getToastMessage, using the child's open time. getOpentime
     * returns an Object that is cast to String, so a non-null value of another type would throw
     * ClassCastException.
     */
    private String getChildToastMessage(fPointOpenBean.DataBean.ChildsBean childsBean) {
        if (childsBean == null)
            return activity6.getResources().getString(R.string.course_dlg_toast_one);
        if (childsBean.getOpentime()==null)
            return activity6.getResources().getString(R.string.course_dlg_toast_one);

        if (!StringUtils.isEmpty((String) childsBean.getOpentime())) {
            String six_time = DateUtils.formatTime((String) childsBean.getOpentime());
            return activity6.getResources().getString(R.string.course_dlg_toast_two) +
                    six_time + activity6.getResources().getString(R.string.course_dlg_toast_three);
        }
        return activity6.getResources().getString(R.string.course_dlg_toast_one);
    }


    @Override
    public void netForView() {

    }

    /**
     * Runs on the lifecycle destroy event. The parent's cleanup runs first, then the model is
     * released and every reference is cleared.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposing of pending subscriptions first keeps their main-thread callbacks, which read
        // courseModel and activity6, from running after those fields are nulled below.
        disposables.clear();
        if (courseModel != null)
            courseModel.onDestroy();
        courseModel = null;
        courseAdapter = null;
        recyclerView = null;
        courseView = null;
        activity6 = null;
    }
}
