package com.allelia.yuekao;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.yuekao.mvp.ui.activity.ForgetPwdActivity;
import com.allelia.yuekao.upmvp.ui.activity.AboutUsActivity;
import com.allelia.yuekao.upmvp.ui.activity.FeedbackActivity;
import com.allelia.yuekao.upmvp.ui.activity.PersonalInfoActivity;
import com.allelia.yuekao.upmvp.ui.activity.SettingActivity;
import com.allelia.yuekao.upmvp.ui.activity.UpMainActivity;
import com.allelia.yuekao.util.PrefsHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab and its settings, the password row among them, each from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MyTabJobTest {

    /**
     * Every test registers this phone, and serverUser reads the server's record by it.
     */
    private static final String PHONE = "13800000024";
    private static final String PASSWORD = "secret123";

    private UpMainActivity main;
    /** The request that opened the profile screen, to hand its result back. */
    private Intent profileRequest;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        StandIn.register(PHONE, PASSWORD);
        StandIn.chooseSubject(PHONE, PASSWORD, 2001);
    }

    /** Logs in from the launcher and opens the 我的 tab. */
    private void openMyTab() throws Exception {
        main = (UpMainActivity) StandIn.loginFromStart(PHONE, PASSWORD);
        // Idles two seconds of main-looper time so the tab's startup work and delayed posts have
        // run before the tab is tapped.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        StandIn.tap(main, "我的");
    }

    /** A new start with the stored login, on the 我的 tab. */
    private void restartOnMyTab() throws Exception {
        // Starts again with the stored login instead of logging in, so what shows afterwards
        // proves what was kept.
        main = (UpMainActivity) StandIn.restart();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        StandIn.tap(main, "我的");
    }

    private void tapMyRow(String title) {
        // Rows are found by title, not position; the idle lets work posted by the click handler
        // run before the caller looks.
        StandIn.tapRow(main.findViewById(R.id.upMy_listView), title);
        ShadowLooper.idleMainLooper();
    }

    private SettingActivity openSettings() throws Exception {
        openMyTab();
        tapMyRow("设置");
        // Returns the screen that main started when the 设置 row was tapped.
        return (SettingActivity) StandIn.next(main);
    }

    private static JsonObject serverUser() throws Exception {
        return new Gson().fromJson(StandIn.call("/__test/user?phone=" + PHONE), JsonObject.class).getAsJsonObject("data");
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private PersonalInfoActivity openProfile(String loadedText) throws Exception {
        tapMyRow("个人资料");
        // The request is kept in a field so the profile's result can later be handed back to main
        // with receiveResult.
        profileRequest = shadowOf(main).getNextStartedActivityForResult().intent;
        PersonalInfoActivity info = (PersonalInfoActivity) StandIn.next(main);
        // A row showing loadedText means the profile has arrived from the server and filled the
        // list.
        StandIn.waitUntil("the profile", () -> StandIn.withText(info.findViewById(R.id.personalInfo_listView), loadedText) != null);
        return info;
    }

    /** Picks an option of the profile's bottom popup. */
    private static void pickInPopup(String option) {
        ListView options = latestPopup().getContentView().findViewById(R.id.popupBottomPersonal_listView);
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if (option.equals(options.getAdapter().getItem(i))) {
                // Clicks without a view, using the position as the id.
                options.performItemClick(null, i, i);
                return;
            }
        }
        // Fails the test when the popup has no such option, instead of silently picking nothing.
        throw new AssertionError("no option " + option);
    }

    /** The edited profile is saved on leaving, the tab shows the nickname, reopening shows it all. */
    @Test
    public void profileEditIsKeptAfterReopening() throws Exception {
        openMyTab();
        PersonalInfoActivity info = openProfile("学员0024");
        ListView rows = info.findViewById(R.id.personalInfo_listView);
        StandIn.tapRow(rows, "昵称");
        ((EditText) info.findViewById(R.id.personalInfo_inputEdit_et)).setText("小林");
        info.findViewById(R.id.personalInfo_inputSave_btn).performClick();
        StandIn.tapRow(rows, "性别");
        pickInPopup("女");
        StandIn.tapRow(rows, "最高学历");
        pickInPopup("本科");
        StandIn.tapRow(rows, "出生日期");
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 4 is May and the reopened profile shows
        // 1995-05-20.
        birthday.updateDate(1995, 4, 20);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Scrolls down so that the lower rows, among them 毕业年份, are built before tapRow looks for
        // them.
        rows.setSelection(8);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StandIn.tapRow(rows, "毕业年份");
        // The picker's value is the year minus 1950, so 2017 - 1950 = 67 selects 2017, which the
        // reopened profile is checked for.
        AlertDialog years = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) shadowOf(years).getView()).setValue(2017 - 1950);
        years.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // Leaving with back is what saves the profile; the screen finishes with result code 100
        // once the save is done.
        info.findViewById(R.id.commonTitle_back_tv).performClick();
        StandIn.waitUntil("the profile saved", info::isFinishing);
        assertEquals(100, shadowOf(info).getResultCode());
        // The tab only updates its name from this handed-back result, so the nickname check below
        // depends on it.
        shadowOf(main).receiveResult(profileRequest, 100, shadowOf(info).getResultIntent());
        assertEquals("小林", ((TextView) main.findViewById(R.id.upMy_name_tv)).getText().toString());

        // Waiting for 小林 rather than the original nickname shows that the edit came back from the
        // server.
        PersonalInfoActivity reopened = openProfile("小林");
        ListView list = reopened.findViewById(R.id.personalInfo_listView);
        for (String value : new String[]{"女", "1995-05-20", "本科"}) {
            assertNotNull(value, StandIn.withText(list, value));
        }
        // The same scroll as during editing, to build the 毕业年份 row.
        list.setSelection(8);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotNull(StandIn.withText(list, "2017"));
    }

    private ImageView head() {
        return main.findViewById(R.id.upMy_head_iv);
    }

    /**
     * Gives the resource a drawable was created from, so the tests can tell which built-in icon is
     * shown.
     */
    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** A built-in icon is set on the server, shown on the tab, and shown again at the next start. */
    @Test
    public void builtInAvatarIsShownAndKept() throws Exception {
        openMyTab();
        // A new user starts with head_bishi.
        StandIn.waitUntil("the avatar of a new user", () -> resId(head().getDrawable()) == R.drawable.head_bishi);
        head().performClick();
        latestPopup().getContentView().findViewById(R.id.system_head).performClick();
        RecyclerView icons = latestPopup().getContentView().findViewById(R.id.system_head_rlv);
        // Idling lays out the icon list so the view holder at position 5 exists.
        ShadowLooper.idleMainLooper();
        icons.findViewHolderForAdapterPosition(5).itemView.performClick();
        StandIn.waitUntil("the icon shown", () -> resId(head().getDrawable()) == R.drawable.head_shangxin);
        // The tapped icon's position 5 is what the server keeps as headID.
        assertEquals(5, serverUser().get("headID").getAsInt());

        restartOnMyTab();
        StandIn.waitUntil("the icon at the next start", () -> resId(head().getDrawable()) == R.drawable.head_shangxin);
    }

    /**
     * Tells the uploaded picture apart by its centre pixel; any drawable that is not a
     * BitmapDrawable counts as not magenta.
     */
    private static boolean isMagenta(Drawable drawable) {
        if (!(drawable instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // Pure magenta is 255, 0, 255; the margins absorb the colour shift from JPEG compression.
        return Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) > 200;
    }

    /** A picture from the album, cropped by Android's crop, is uploaded and shown again at the next start. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void albumPictureIsCroppedUploadedAndShown() throws Exception {
        // The native graphics mode on this test gives bitmaps real pixels, which compress and
        // getPixel need.
        openMyTab();
        head().performClick();
        latestPopup().getContentView().findViewById(R.id.album_head).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Answers the album pick with a media address, as the gallery would.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));

        // After the pick, the app must start Android's crop on the picked address.
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals("content://media/external/images/media/7", crop.intent.getData().toString());
        // The crop app writes its result to the file behind the FileProvider address the app gave it.
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content://com.allelia.yuekao.fileProvider/head/crop.jpg", output.toString());
        Bitmap cropped = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(Color.MAGENTA);
        // The FileProvider's head path resolves under the files directory, so the app later reads
        // the crop from this file.
        try (OutputStream out = new FileOutputStream(new File(main.getFilesDir(), "head/crop.jpg"))) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // No data comes back, so the app has to read the cropped picture from the file it named.
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, null);
        StandIn.waitUntil("the upload", () -> {
            try {
                // A headID of -1 marks a custom uploaded picture on the server, unlike a built-in
                // icon's position.
                return serverUser().get("headID").getAsInt() == -1;
            } catch (Exception e) {
                // The lambda cannot throw a checked exception, so a failed call is rethrown as an
                // assertion failure.
                throw new AssertionError(e);
            }
        });
        assertTrue(isMagenta(head().getDrawable()));

        restartOnMyTab();
        StandIn.waitUntil("the uploaded picture at the next start", () -> isMagenta(head().getDrawable()));
    }

    /** The share board lists the platforms; without QQ on the phone the code's hint shows. */
    @Test
    public void shareBoardReportsMissingQq() throws Exception {
        openMyTab();
        tapMyRow("分享给好友");
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("[QQ, QQ空间, 微信, 微信朋友圈]", java.util.Arrays.toString(shadowOf(board).getItems()));
        // Item 0 is QQ; QQ is not installed on the test device, so the app shows its hint.
        shadowOf(board).clickOnItem(0);
        assertEquals("您的手机上还没有安装QQ，请安装后重试", ShadowToast.getTextOfLatestToast());
    }

    /** The QQ group row opens QQ's group link. */
    @Test
    public void qqGroupRowOpensQq() throws Exception {
        openMyTab();
        tapMyRow("加入QQ群");
        Intent qq = shadowOf(main).getNextStartedActivity();
        // Only the scheme and path of QQ's group link are checked, not the group's own address.
        assertTrue(qq.getDataString(), qq.getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?url="));
    }

    /** Settings → 问题反馈, the text typed and 提交 tapped. */
    private FeedbackActivity sendFeedback(String text) throws Exception {
        SettingActivity settings = openSettings();
        StandIn.tapRow(settings.findViewById(R.id.setting_listView), "问题反馈");
        FeedbackActivity feedback = (FeedbackActivity) StandIn.next(settings);
        ((EditText) feedback.findViewById(R.id.feedBack_content_et)).setText(text);
        // Returns without idling, so each caller waits or idles for the outcome itself.
        feedback.findViewById(R.id.feedBack_commit_btn).performClick();
        return feedback;
    }

    /** Feedback sent from the settings is kept by the server; the screen closes. */
    @Test
    public void feedbackIsSent() throws Exception {
        FeedbackActivity feedback = sendFeedback("希望增加夜间模式");
        StandIn.waitUntil("the feedback sent", feedback::isFinishing);
        // The first kept entry holds the text and the app's fixed name as the server receives
        // them.
        JsonObject kept = serverUser().getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals("希望增加夜间模式", kept.get("Content").getAsString());
        assertEquals("HSZY_ZYSW", kept.get("AppEname").getAsString());
    }

    /** Blank feedback is refused on the phone and nothing is sent. */
    @Test
    public void blankFeedbackIsRefused() throws Exception {
        FeedbackActivity feedback = sendFeedback("   ");
        // Idles for a second so that any request or toast from the tap would have had time to
        // happen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("请输入您要反馈的信息~", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        // An empty feedback list on the server shows that no request went out.
        assertEquals(0, serverUser().getAsJsonArray("feedback").size());
    }

    /** Freeing space empties the cache and keeps the login for the next start. */
    @Test
    public void freeSpaceEmptiesCacheAndKeepsLogin() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures/p1.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 50 × 1024 = 51200 bytes, which the settings row shows as 50KB.
            out.write(new byte[50 * 1024]);
        }
        SettingActivity settings = openSettings();
        ListView rows = settings.findViewById(R.id.setting_listView);
        assertNotNull(StandIn.withText(rows, "50KB"));
        StandIn.tapRow(rows, "释放空间");
        assertEquals("释放空间: 50KB", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        // After freeing, the size row reads 0K.
        assertNotNull(StandIn.withText(rows, "0K"));
        // Freeing space must not drop the stored login id.
        assertEquals(PHONE, PrefsHelper.getInstance(settings).getString("USER_ID"));

        // The restart reaches the tab only if the login survived; otherwise the cast to
        // UpMainActivity fails.
        restartOnMyTab();
    }

    /** The store's page, about us and the password row's reset. */
    @Test
    public void otherSettingRowsOpenTheirScreens() throws Exception {
        SettingActivity settings = openSettings();
        ListView rows = settings.findViewById(R.id.setting_listView);
        StandIn.tapRow(rows, "给我们一个好评吧");
        // The review row opens the store's page for the app's package.
        assertEquals("market://details?id=com.allelia.yuekao", shadowOf(settings).getNextStartedActivity().getDataString());

        StandIn.tapRow(rows, "关于我们");
        AboutUsActivity about = (AboutUsActivity) StandIn.next(settings);
        // The about screen lists the service phone number.
        assertNotNull(StandIn.withText(about.findViewById(R.id.aboutUs_listView), "400 000 0000"));

        StandIn.tapRow(rows, "修改密码");
        // The password row starts ForgetPwdActivity; only its class is checked.
        assertEquals(ForgetPwdActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
