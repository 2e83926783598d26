/*
 * Serves the feedback page, the profile page and the 我的 tab through one presenter whose view is
 * the page; the tab methods cast it to MyFragment. Profile values travel as numbers and are shown
 * as labels: label maps a number to its entry in a fixed array, and saveProfile maps a label back.
 * The tab methods load the nickname and the share-to-earn entry into the fragment's views and keep
 * the last share data. The avatar is picked from the gallery, decoded from a cached copy, stored
 * and uploaded.
 */
package com.allelia.yuekao.mvp.presenter;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.AbaseBean;
import com.allelia.yuekao.bean.PersonalInfoBean;
import com.allelia.yuekao.bean.ShareSellBean;
import com.allelia.yuekao.mvp.contract.ActivityContract;
import com.allelia.yuekao.mvp.ui.fragment.MyFragment;
import com.allelia.yuekao.upmvp.util.UploadHelper;
import com.allelia.yuekao.util.DateUtils;
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.PrefsHelper;
import com.allelia.yuekao.util.ToastUtils;
import com.bumptech.glide.Glide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问题反馈 and 我的资料: 3 sends the feedback (the page hears of it in onDataLoaded(3, ..));
 * loadData(1) reads the profile as the rows 我的资料 shows, saveProfile sends the rows back.
 * The V3 我的 tab (MyFragment): its rows, the nickname, the share-to-earn entry and the avatar.
 */
public class IssueFeedbackPresenter extends BaseRxPresenter<ActivityContract.ActivityView> {

    /**
     * Each array's order is the order of the server's numbers: SEX, STAGE and EDUCATION count from
     * 1, PART_TIME from 0.
     */
    private static final String[] SEX = {"男", "女"};
    private static final String[] STAGE = {"在校", "在职", "其他"};
    private static final String[] EDUCATION = {"博士", "硕士", "本科", "大专", "中专", "其他"};
    private static final String[] PART_TIME = {"不愿意", "愿意"};

    public IssueFeedbackPresenter(ActivityContract.ActivityView view) {
        super(view);
    }

    public static final int REQUEST_CODE_HEAD = 10;

    private ShareSellBean shareData;

    private Context context() {
        return view instanceof Fragment ? ((Fragment) view).requireContext() : (Context) view;
    }

    private String guid() {
        return LoginManager.getInstance(context()).getGuid();
    }

    public void request(int requestType, Map<String, Object> given) {
        if (requestType == 3) {
            // Only code 3 is served, and the reply's data goes to the page unparsed after the
            // thank-you toast.
            send(3, api.getUserFeedback(params(given)), data -> data, data -> {
                ToastUtils.show("提交成功，感谢您的反馈");
                view.onDataLoaded(3, data);
            });
        }
    }

    /** 1: the profile, as the rows of 我的资料 in their order, to the page's onResult(1, ..). */
    public void loadData(int requestType, Map<String, Object> given) {
        Map<String, Object> params = params(given);
        params.put("guid", guid());
        send(requestType, api.getPersonalInfo(params), as(PersonalInfoBean.class), bean -> {
            PersonalInfoBean.Information info = bean.PersonalInfo;
            List<AbaseBean> rows = new ArrayList<>();
            rows.add(row("昵称", info.NickName));
            rows.add(row("性别", label(SEX, info.Sex, 1)));
            rows.add(row("出生日期", info.Birthday == null ? null : DateUtils.formatDate(info.Birthday)));
            rows.add(row("在校/兼职", label(STAGE, info.Stage, 1)));
            // EducationalBackground is read only when it is a number, for example 3 shows 本科; any
            // other value leaves the row empty.
            rows.add(row("最高学历", label(EDUCATION, info.EducationalBackground instanceof Number
                    ? ((Number) info.EducationalBackground).intValue() : null, 1)));
            rows.add(row("毕业学校", info.GraduatedSchool));
            rows.add(row("所学专业", info.Profession));
            rows.add(row("毕业年份", info.GraduatedTime));
            // This counts from 0, so 0 shows 不愿意 and 1 shows 愿意.
            rows.add(row("是否愿意兼职？", label(PART_TIME, info.WillPartTime, 0)));
            view.onResult(requestType, rows);
        });
    }

    /** Sends the rows that are filled in. */
    public void saveProfile(List<AbaseBean> rows) {
        Map<String, Object> params = new HashMap<>();
        params.put("guid", guid());
        for (AbaseBean row : rows) {
            String v = row.getContent();
            if (v == null) {
                continue;
            }
            // Rows are matched by the titles loadData gives, so a row with another title is not
            // sent, and a null title throws in the switch.
            switch (row.getTitle()) {
                case "昵称": params.put("NickName", v); break;
                // A label not in the array sends 0 here, since indexOf gives -1 and one is added.
                // WillPartTime below adds nothing and so sends -1.
                case "性别": params.put("Sex", Arrays.asList(SEX).indexOf(v) + 1); break;
                case "出生日期": params.put("Birthday", v); break;
                case "在校/兼职": params.put("Stage", Arrays.asList(STAGE).indexOf(v) + 1); break;
                case "最高学历": params.put("EducationalBackground", Arrays.asList(EDUCATION).indexOf(v) + 1); break;
                case "毕业学校": params.put("GraduatedSchool", v); break;
                case "所学专业": params.put("Profession", v); break;
                case "毕业年份": params.put("GraduatedTime", v); break;
                case "是否愿意兼职？": params.put("WillPartTime", Arrays.asList(PART_TIME).indexOf(v)); break;
            }
        }
        send(2, api.setPersonalInfo(params), data -> data, data -> view.onResult(2, null));
    }

    /* ---------------- the V3 我的 tab ---------------- */

    /**
     * The rows of 我的, titled as MyFragment matches them; the badges of 我的消息 and 更新日志 come
     * from MainTabHelper when the adapter refreshes.
     */
    public List<AbaseBean> getMenuItems() {
        String[] titles = context().getResources().getStringArray(R.array.MyItem);
        // Icons are matched to titles by index, so the MyItem array must not have more than these
        // seven entries or the loop runs past the icons.
        int[] icons = {R.drawable.ic_upmy_res1, R.drawable.ic_upmy_res2, R.drawable.ic_upmy_res3, R.drawable.ic_item_video_download,
                R.drawable.ic_upmy_res4, R.drawable.ic_upmy_res5, R.drawable.ic_upmy_res6};
        List<AbaseBean> rows = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            rows.add(new AbaseBean(titles[i], null, icons[i]));
        }
        return rows;
    }

    /** The nickname as the server has it now. */
    public void syncUserData() {
        Map<String, Object> params = params(null);
        params.put("guid", guid());
        // This works only when the view is a MyFragment; the server's nickname replaces the shown
        // name.
        send(4, api.getPersonalInfo(params), as(PersonalInfoBean.class),
                bean -> ((MyFragment) view).name_tv.setText(bean.PersonalInfo.NickName));
    }

    /** The share-to-earn entry, shown with its picture when the server has one. */
    public void loadData() {
        Map<String, Object> params = params(null);
        params.put("guid", guid());
        send(5, api.shareSellInfo(params), as(ShareSellBean.class), bean -> {
            // Kept for getShareData, so a call made before this reply sees null.
            shareData = bean;
            ImageView entry = ((MyFragment) view).getShareSellIv();
            entry.setVisibility(View.VISIBLE);
            Glide.with(entry).load(bean.getDetailImgLink()).placeholder(R.drawable.shape_my_share_sell).into(entry);
        });
    }

    public ShareSellBean getShareData() {
        return shareData;
    }

    /** 换头像: a picture from the gallery. */
    public void onAvatarClicked() {
        ((Fragment) view).startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_CODE_HEAD);
    }

    /** The picture picked becomes the avatar: shown, kept under "head" and uploaded. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Replies to other requests, a cancelled pick and a pick without a URI are ignored.
        if (requestCode != REQUEST_CODE_HEAD || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The picked image is copied to one fixed cache file, replaced on each pick, so that the
        // same file can be decoded and uploaded.
        File file = new File(context().getCacheDir(), "user_head_icon.jpg");
        Bitmap head = null;
        try (InputStream in = context().getContentResolver().openInputStream(data.getData())) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            head = BitmapFactory.decodeFile(file.getPath());
        } catch (IOException | NullPointerException e) {
            // reported below
        }
        if (head == null) {
            ToastUtils.show("头像读取失败，请重试");
            return;
        }
        ((MyFragment) view).getHeadIv().setImageBitmap(head);
        // The bitmap is shown and stored before the upload starts; the success toast comes from
        // the upload's callback.
        PrefsHelper.getInstance(context()).put("head", head);
        new UploadHelper().uploadHead(file, () -> ToastUtils.show("头像上传成功"));
    }

    private static AbaseBean row(String title, String content) {
        AbaseBean bean = new AbaseBean();
        bean.setTitle(title);
        bean.setContent(content);
        return bean;
    }

    /** The label of a value counted from first, or null when unset or out of range. */
    private static String label(String[] labels, Integer value, int first) {
        // Maps value to labels[value - first], or null when unset or outside the array. For
        // example, Sex 2 with first 1 gives 女, and Sex 0 gives null.
        return value == null || value - first < 0 || value - first >= labels.length ? null : labels[value - first];
    }
}
