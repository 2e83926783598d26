/*
 * Builds the "my" tab: a header with avatar, nickname and study-day count, a six-entry menu list,
 * a share sheet, and two bottom popups for changing the avatar. initData wires everything in order
 * and ends by creating both popups, so the avatar click handler always finds them ready. Avatar
 * changes come from several sources. Camera and album picks go out with request codes 5 and 6, are
 * cropped with code 7, and return through onActivityResult2. A stock icon index or -1 for a
 * download goes through onTabSelected. Each path stores the final bitmap under the "head"
 * preference key.
 */
package com.allelia.yuekao.upmvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.mvp.ui.fragment.BaseFragment;
import com.allelia.yuekao.upmvp.contract.ActivityContract;
import com.allelia.yuekao.upmvp.presenter.UpMyPresenter;
import com.allelia.yuekao.upmvp.ui.adapter.MyMenuAdapter;
import com.allelia.yuekao.upmvp.ui.adapter.UpMyHeadAdapter;
import com.allelia.yuekao.upmvp.ui.activity.My_MessageActivity;
import com.allelia.yuekao.upmvp.ui.activity.PersonalInfoActivity;
import com.allelia.yuekao.upmvp.ui.activity.SettingActivity;
import com.allelia.yuekao.upmvp.ui.activity.UpMainActivity;
import com.allelia.yuekao.upmvp.ui.activity.Update_LogActivity;
import com.allelia.yuekao.upmvp.ui.view.NoScrollListView;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.upmvp.util.PictureUtil;
import com.allelia.yuekao.upmvp.util.ToastUtil;
import com.allelia.yuekao.upmvp.util.UiUtil;
import com.allelia.yuekao.upmvp.util.UploadHelper;
import com.allelia.yuekao.upmvp.util.UserPrefsUtil;
import com.allelia.yuekao.util.LoginManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * description：我的 Fragment
 */
public class UpMyFragment extends BaseFragment implements View.OnClickListener, ActivityContract.ActivityResultListener {

    /**
     * Both popups are created once in initPopups and reused on every open; showing one dims the
     * window, and the shared dismiss listener restores it.
     */
    private PopupWindow headPopup, systemPopup;
    private boolean isLogin;
    /**
     * Request code for the profile screen; a result of 100 from it carries the new nickname back
     * through onActivityResult.
     */
    private int personalInfoRequestCode = 1;
    private String shareId = "SHARE_APP_ID";
    private UpMainActivity mainActivity;
    private static final String LOG_TAG = "UpMyFragment=";
    @BindView(R.id.upMy_head_iv)
    ImageView mHead_iv;
    private Uri imageUri;
    private PictureUtil pictureUtil;
    private UserLoginBean.UserLoginInfo loginInfo;
    @BindView(R.id.upMy_name_tv)
    TextView name_tv;
    @BindView(R.id.upMy_days_tv)
    TextView days_tv;
    @BindView(R.id.upMy_listView)
    NoScrollListView listView;
    public MyMenuAdapter menuAdapter;
    private static final String CROP_FILE_NAME = "crop.jpg";
    private static final String HEAD_ICON_FILE_NAME = "user_head_icon.jpg";
    private UserLoginBean.UserLoginInfo userInfo;
    private String headUrl;
    private UpMyPresenter presenter;
    private UploadHelper imageFetcher;
    private static final String SHARE_URL = "https://android.myapp.com/myapp/detail.htm?apkName=com.allelia.yuekao";
    private String[] titles;

    @Override
    public View createView() {
        return inflateLayout(R.layout.fragment_upmy);
    }

    @Override
    public void initData() {
        // Order matters here: the presenter must exist before isLogin and loginInfo are read, and
        // the adapter must be attached before the click listener can map positions.
        super.initData();
        mainActivity = (UpMainActivity) getActivity();
        imageFetcher = new UploadHelper();
        userInfo = LoginManager.getInstance(activity).getLoginInfo();

        headUrl = "http://storage.example/head/android/" + userInfo.getUserID() + ".jpg";

        presenter = new UpMyPresenter((UpMainActivity) getActivity(), this);
        isLogin = presenter.isLogin();

        String str;
        if (isLogin) {
            loginInfo = presenter.getUserLoginInfo();
            name_tv.setText(loginInfo.getNickName());

            // The count sits inside an HTML font tag so Html.fromHtml can color only the number,
            // for example "学习天数 12 天" with 12 highlighted.
            str = "学习天数<font color='#1EC387'> " +
                    loginInfo.getStudyDayCount()
                    + " </font>" + "天";
        } else {
            str = "学习天数<font color='#1EC387'> 0 </font>天";
        }

        days_tv.setText(Html.fromHtml(str));

        // The adapter starts with no values; updateMenu fills it later from the presenter.
        menuAdapter = new MyMenuAdapter(getActivity(), 0, null);
        listView.setAdapter(menuAdapter);

        listView.setOnItemClickListener((parent, view, position, id) -> {

            // Clicks arriving too quickly after the previous one are dropped, so one tap cannot
            // open a screen twice.
            if (UiUtil.isFastClick()) return;

            switch (position) {
                case 0:
                    Intent intent = new Intent(getActivity(), PersonalInfoActivity.class);
                    // This is the only entry started from the fragment itself, so its result
                    // reaches onActivityResult, not onActivityResult2.
                    startActivityForResult(intent, personalInfoRequestCode);
                    break;
                case 1:
                    // Codes 3 and 4 come back through onActivityResult2, where they trigger
                    // refreshRedDots.
                    activity.startActivityForResultTo(My_MessageActivity.class, 3);
                    break;
                case 2:
                    activity.startActivityForResultTo(Update_LogActivity.class, 4);
                    break;
                case 3:
                    //分享给好友
                    showShareDialog();
                    break;
                case 4:
                    presenter.onBack();
                    break;
                case 5:
                    //设置
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                    break;
                default:
                    break;
            }
        });
        // PictureUtil needs the presenter, so it can only be built after the presenter exists.
        pictureUtil = new PictureUtil(presenter);
        presenter.finishPage();

        presenter.loadRedDot();

        // Popups are built last, after activity and presenter are available; HeadIvOnClick and
        // onClick rely on them being non-null.
        initPopups();
    }

    public void updateMenu(ArrayList<String> times) {
        menuAdapter.setValues(times);
    }

    /**
     * Opens a share board limited to four targets, each sharing the same web card from
     * buildShareMedia; the callback only shows toasts or logs and changes no state.
     */
    public void showShareDialog() {
        ShareAction action = new ShareAction(mainActivity);
        action.withMedia(buildShareMedia());
        action.setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        action.setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtil.logError(LOG_TAG, "onStart" + share_media.toString());
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // The platform is matched by the enum's name text, and any target not listed falls
                // through to the generic success toast.
                if (share_media.toString().equals("QQ")) {
                    ToastUtil.showShort("手机QQ分享成功");
                } else if (share_media.toString().equals("QZONE")) {
                    ToastUtil.showShort("QQ空间分享成功");
                } else if (share_media.toString().equals("WEIXIN")) {
                    ToastUtil.showShort("微信好友分享成功");
                } else if (share_media.toString().equals("WEIXIN_CIRCLE")) {
                    ToastUtil.showShort("微信朋友圈分享成功");
                } else
                    ToastUtil.showShort("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                // The error is matched only by searching its text for that code; every other
                // failure gets the generic retry message.
                if (throwable.toString().contains("2008"))
                    ToastUtil.showShort("您的手机上还没有安装QQ，请安装后重试");
                else ToastUtil.showShort("未知错误，请稍后重试");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                LogUtil.logError(LOG_TAG, "onCancel" + share_media.toString());
            }
        });
        action.open();
    }

    /**
     * The card links to SHARE_URL and uses the launcher icon as its thumbnail.
     */
    private com.umeng.socialize.media.UMWeb buildShareMedia() {
        com.umeng.socialize.media.UMWeb web = new com.umeng.socialize.media.UMWeb(SHARE_URL);
        web.setTitle("【悦考教师】高效教师资格证考试平台");

        UMImage imagelocal = new UMImage(mainActivity, R.drawable.ic_launcher);
        imagelocal.compressStyle = UMImage.CompressStyle.SCALE;
        imagelocal.compressStyle = UMImage.CompressStyle.QUALITY;

        web.setThumb(imagelocal);
        web.setDescription("提供免费题库、模拟考试、温故知新、在线问答等服务。");
        return web;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request code and the custom result code 100 must match; a cancelled profile
        // screen leaves the shown name unchanged.
        if (requestCode == personalInfoRequestCode && resultCode == 100) {
            name_tv.setText(data.getStringExtra("NickName"));
        }
    }

    private void initPopups() {
        initHeadPopup();
        initSystemPopup();
    }

    /**
     * Order defines the index used everywhere: position i in the grid popup and index i in
     * onTabSelected refer to the same drawable, 0 through 8.
     */
    private List<HeadIcon> getHeadIcons() {
        List<HeadIcon> list = new ArrayList<>();
        list.add(new HeadIcon(R.drawable.head_bishi, "鄙视"));
        list.add(new HeadIcon(R.drawable.head_daimeng, "呆萌"));
        list.add(new HeadIcon(R.drawable.head_jingxia, "惊吓"));
        list.add(new HeadIcon(R.drawable.head_kaixin, "开心"));
        list.add(new HeadIcon(R.drawable.head_qiexi, "窃喜"));
        list.add(new HeadIcon(R.drawable.head_shangxin, "伤心"));
        list.add(new HeadIcon(R.drawable.head_shengqi, "生气"));
        list.add(new HeadIcon(R.drawable.head_shuaku, "耍酷"));
        list.add(new HeadIcon(R.drawable.head_xiuse, "羞涩"));

        return list;
    }

    @SuppressLint("HandlerLeak")
    private Handler imageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            saveHead((Bitmap) msg.obj);
            mHead_iv.setImageBitmap((Bitmap) msg.obj);

        }
    };

    @Override
    public void onTabSelected(int index) {
        // -1 means fetch the avatar from the network; any other value must be a valid index into
        // getHeadIcons, otherwise get throws.
        if (index != -1) {
            mHead_iv.setImageResource(getHeadIcons().get(index).getIcon());
            saveHead(loadBitmap(getHeadIcons().get(index).getIcon()));
        } else {
            //网络图片
            imageFetcher.downloadHeadBitmap(imageHandler);
        }
    }

    @Override
    public void onPermission(String dialogInfo, int integer) {
        // Forwards the integer unchanged, so it carries the same meaning as the onTabSelected
        // index.
        onTabSelected(integer);
    }

    public Bitmap loadBitmap(int rid) {
        // The raw stream is decoded into a bitmap by BitmapDrawable and closed in finally even if
        // decoding throws; close errors are ignored.
        InputStream is = activity.getResources().openRawResource(rid);
        try {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(is);
            return bitmapDrawable.getBitmap();
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void saveHead(Bitmap bitmap) {
        LogUtil.logError(LOG_TAG, "putHead" + bitmap.toString());
        // Every avatar source ends here, so "head" always holds the latest chosen bitmap.
        activity.prefsHelper.put("head", bitmap);
    }

    @OnClick(R.id.upMy_head_iv)
    public void HeadIvOnClick() {
        showPopup(headPopup, mainActivity.getMainRelative(), 0, 0);
    }

    @Override
    public void onActivityResult2(int requestCode, int resultCode, Intent data) {
        LogUtil.logError(LOG_TAG, "requestCode:" + requestCode);
        // -1 is Activity.RESULT_OK; cancelled or failed results stop here before any crop or
        // refresh.
        if (resultCode != -1) {
            return;
        }
        switch (requestCode) {
            case 3:
            case 4:
                refreshRedDots(requestCode);
                break;
            case 5:
                Uri uri;
                File file = new File(pictureUtil.getStorageDir(), HEAD_ICON_FILE_NAME);
                if (Build.VERSION.SDK_INT >= 24) {
                    uri = FileProvider.getUriForFile(activity, "com.allelia.yuekao.fileProvider", file);
                    Log.e(LOG_TAG, "picURI=" + uri.toString());
                } else {
                    uri = Uri.fromFile(file);
                }

                pictureUtil.cropImage(uri, activity, 7); //裁剪图片
                break;

            // The album result's URI is resolved from data and fed into the same crop step, code
            // 7.
            case 6:
                uri = pictureUtil.resolveImageUri(activity, data);
                pictureUtil.cropImage(uri, activity, 7); //裁剪图片
                break;

            case 7:
                // The crop step writes to crop.jpg in the storage dir, which is read back and
                // saved as the avatar.
                File imgPath = new File(pictureUtil.getStorageDir(), CROP_FILE_NAME);
                uri = Uri.fromFile(imgPath);
                pictureUtil.saveHeadAndShow(uri, mHead_iv, activity);
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The storage dir is created on every click so camera and crop output have a place to
        // land.
        pictureUtil.createStorageDir();
        switch (v.getId()) {
            case R.id.take_head:
                //调用相机
                pictureUtil.takePhoto(activity, 5);
                headPopup.dismiss();
                break;

            case R.id.album_head:
                pictureUtil.pickImage(activity, 6);
                headPopup.dismiss();
                break;

            case R.id.system_head:
                headPopup.dismiss();
                // The first popup is closed before the grid popup opens, so only one dims the
                // window at a time.
                showPopup(systemPopup, mainActivity.getMainRelative(), 0, 0);
                break;

            case R.id.cancel_head:
                headPopup.dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * Pairs a drawable resource with its display label for the stock avatar grid.
     */
    public class HeadIcon {
        private int icon;
        private String name;

        public HeadIcon(int icon, String name) {
            this.icon = icon;
            this.name = name;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public void initHeadPopup() {
        // Inflated without a parent; sizing comes from setupPopup instead of layout params.
        headPopup = new PopupWindow(activity);
        LayoutInflater mLayoutInflater = LayoutInflater.from(activity);
        View headView = mLayoutInflater.inflate(R.layout.popup_upmy_head, null, false);
        bindHeadPopup(headView);
        setupPopup(headPopup, headView);
    }

    private void bindHeadPopup(View headView) {
        TextView system_head = headView.findViewById(R.id.system_head);
        TextView take_head = headView.findViewById(R.id.take_head);
        TextView album_head = headView.findViewById(R.id.album_head);
        TextView cancel_head = headView.findViewById(R.id.cancel_head);

        system_head.setOnClickListener(this);
        take_head.setOnClickListener(this);
        album_head.setOnClickListener(this);
        cancel_head.setOnClickListener(this);
    }

    public void initSystemPopup() {
        systemPopup = new PopupWindow(activity);
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View view = layoutInflater.inflate(R.layout.systempop, null, false);
        bindSystemPopup(view);
        setupPopup(systemPopup, view);
    }

    private void bindSystemPopup(View view) {
        RecyclerView mRecyclerView = view.findViewById(R.id.system_head_rlv);
        TextView cancel_head = view.findViewById(R.id.system_cancel_head);

        // Shows the stock avatars three per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        UpMyHeadAdapter adapter = new UpMyHeadAdapter(getHeadIcons(), activity);
        mRecyclerView.setAdapter(adapter);

        cancel_head.setOnClickListener(this::onSystemCancel);
        adapter.setOnItemClickListener(this::onSystemItemSelected);
    }

    private void onSystemItemSelected(HeadIcon headIcon, int i) {
        // The tapped grid position is passed to the presenter.
        presenter.showMessage(i);
        systemPopup.dismiss();
    }

    private void onSystemCancel(View v) {
        systemPopup.dismiss();
    }

    private void setupPopup(PopupWindow popup, View contentView) {
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Neither outside touches nor focus dismiss the popup, so only the cancel button or a
        // choice closes it.
        popup.setOutsideTouchable(false);
        popup.setFocusable(false);
        // A background drawable must be set for the popup to draw its content over the dimmed
        // window; this one is fully transparent.
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setAnimationStyle(R.style.BottomPopupWindowAnimation);
        popup.setContentView(contentView);

        // Every dismiss path restores full window opacity, undoing the 0.5 alpha set in showPopup.
        popup.setOnDismissListener(this::onPopupDismissed);
    }

    private void onPopupDismissed() {
        setWindowAlpha(1.0f);
    }

    private void showPopup(PopupWindow popup, View parentView, int gravity, int downOrUp) {
        // Always anchored bottom-center of the parent with zero offset, whatever gravity and
        // direction values are passed.
        popup.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        setWindowAlpha(0.5f);
    }

    public void setWindowAlpha(float alpha) {
        // Alpha applies to the whole activity window, which is how the dim-behind effect is
        // produced.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public void refreshRedDots(int requestCode) {
        // Collects the menu keys whose preference flag is still false; for example code 3 with
        // symRed false and fkRed true gives [4], which is sent to updateRedDot.
        List<Integer> keys = new ArrayList<>();
        if (requestCode == 3) {
            if (!UserPrefsUtil.getInstance().getBoolean("symRed"))
                keys.add(4);

            if (!UserPrefsUtil.getInstance().getBoolean("fkRed"))
                keys.add(0);
        }

        if (requestCode == 4) {
            if (!UserPrefsUtil.getInstance().getBoolean("stupRed"))
                keys.add(2);

            if (!UserPrefsUtil.getInstance().getBoolean("znupRed"))
                keys.add(7);
        }

        // If no flag was false, or the code is neither 3 nor 4, the presenter reloads all dots
        // instead.
        if (keys.size() > 0) presenter.updateRedDot(keys);
        else presenter.loadRedDot();
    }

}
