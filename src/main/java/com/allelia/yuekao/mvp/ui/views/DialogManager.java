/*
 * Builds and shows the app's pop-up dialogs from inflated layouts, each call creating a fresh
 * AlertDialog whose window background is made transparent so only the layout's own drawing shows.
 * Callers reach it through the lazily created shared instance and pass the Context that hosts the
 * dialog, together with the texts to fill in. The tag and three-buy dialogs choose a background
 * image and frame colour by comparing the title with the label fields. The agreement dialog hands
 * its data to the agreement screen and closes the calling MainActivity.
 */
package com.allelia.yuekao.mvp.ui.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allelia.yuekao.util.AppLog;
import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.UserAgreementBean;
import com.allelia.yuekao.mvp.ui.activity.AgreementActivity;
import com.allelia.yuekao.mvp.ui.activity.MainActivity;

public class DialogManager {

    private static DialogManager instance;

    private DialogManager() {
    }

    /**
     * The instance is created on the first call and the same object is returned after that; it
     * keeps no Context, so each show method uses only the Context it is given.
     */
    public static DialogManager getInstance() {
        if (instance == null){
            instance = new DialogManager();
        }
        return instance;
    }

    /**
     * The label fields are compared with the title argument using exact, case-sensitive equals; a
     * title that differs by any character, spacing included, matches none and gets no theme.
     */
    private String labelOne = "终极圈题";
    private String labelTwo = "名师点题";
    private String labelThree = "名师点题卷";
    private String labelFour = "特训密卷";
    private String labelFive = "阅后即焚";
    private String labelSix = "救命稻草";
    private String labelSeven = "就考这些";
    private String labelEight = "秒夺60分秘笈";
    private String labelNine = "速记小抄";
    private String labelTen = "冲刺加血包";
    private String labelEleven = "抢分3000题";
    private String labelTwelve = "抢分1000题";
    private String labelThirteen = "二模终极圈题卷";

    /**
     * Fills the title, tag and content of dialog_vi; builder.show() both creates and displays the
     * dialog, and the views are then found in the same inflated view the dialog displays.
     */
    public void showInfoDialog(Context context, String titles, String tag, String content) {
        View view = View.inflate(context, R.layout.dialog_vi, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.show();
        // The transparent window background replaces the default dialog frame, so the layout's own
        // shape and colours are what appear.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView close = view.findViewById(R.id.dial_iv_close);
        TextView title = view.findViewById(R.id.dial_tv_title);
        TextView tagText = view.findViewById(R.id.dial_tv_tag);
        TextView contentText = view.findViewById(R.id.dial_tv_content);
        title.setText(titles);
        tagText.setText(tag);
        contentText.setText(content);
        // The lambda captures this call's local dialog, so each close icon dismisses only the
        // dialog it belongs to.
        close.setOnClickListener(view15 -> dismissInfoDialog(dialog, view15));
    }

    private static void dismissInfoDialog(AlertDialog dialog, View view1) {
        dialog.dismiss();
    }

    /**
     * Shows dialog_vi_yhjf with the given title and tag, then themes it from the title.
     */
    public void showTagDialog(Context context, String titleName, String tagName) {
        View view = View.inflate(context, R.layout.dialog_vi_yhjf, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView close = view.findViewById(R.id.dial_iv_close);
        ImageView background = view.findViewById(R.id.dial_iv_bg);
        TextView title = view.findViewById(R.id.dial_tv_title);
        TextView tag = view.findViewById(R.id.dial_tv_tag);
        FrameLayout layout = view.findViewById(R.id.dial_fl_bg);

        title.setText(titleName);
        tag.setText(tagName);

        // The first group of six labels shares one theme, labelSix and labelTen share a second,
        // and labelSeven, labelEight, labelNine, labelEleven and labelTwelve each get their own
        // image; for example a title equal to labelTen falls into the second branch. A null or
        // unmatched title changes neither view, so both keep what the layout file sets.
        if(labelOne.equals(titleName)||
                labelTwo.equals(titleName)||
                labelFour.equals(titleName)||
                labelFive.equals(titleName)||
                labelThree.equals(titleName)||
                labelThirteen.equals(titleName)){
            background.setImageResource(R.mipmap.dialog_bg_yhjf);
            layout.setBackgroundColor(ContextCompat.getColor(context, R.color.dl_color_yhjf));
        }else if(labelSix.equals(titleName)||labelTen.equals(titleName)){
            background.setImageResource(R.mipmap.dialog_bg_jmdc);
            layout.setBackgroundColor(ContextCompat.getColor(context, R.color.dl_color_jmdc));
        }
        else if (labelSeven.equals(titleName)){
            background.setImageResource(R.mipmap.dialog_bg_jkzx);
            layout.setBackgroundColor(ContextCompat.getColor(context,R.color.dl_color_jkzx));
        }
        else if (labelEight.equals(titleName)){
            // labelEight uses the dl_color_sjxc frame colour, the same one as labelNine, with a
            // different image.
            background.setImageResource(R.mipmap.dialog_bg_zdfmj);
            layout.setBackgroundColor(ContextCompat.getColor(context,R.color.dl_color_sjxc));
        }
        else if (labelNine.equals(titleName)){
            background.setImageResource(R.mipmap.dialog_bg_sjxc);
            layout.setBackgroundColor(ContextCompat.getColor(context,R.color.dl_color_sjxc));
        }
        else if (labelEleven.equals(titleName)){
            // labelEleven and labelTwelve share the dl_color_btnone frame colour and differ only
            // in image.
            background.setImageResource(R.mipmap.dialog_bg_qfthree);
            layout.setBackgroundColor(ContextCompat.getColor(context, R.color.dl_color_btnone));
        }else if (labelTwelve.equals(titleName)){
            background.setImageResource(R.mipmap.dialog_bg_qfone);
            layout.setBackgroundColor(ContextCompat.getColor(context, R.color.dl_color_btnone));
        }


        close.setOnClickListener(view1 -> dismissTagDialog(dialog, view1));
    }

    private static void dismissTagDialog(AlertDialog dialog, View view1) {
        dialog.dismiss();
    }

    /**
     * Fills the show_now and tip_bc texts of dialog_bc_dty; both the close text and the go_buy
     * button only dismiss the dialog.
     */
    public void showBuyDialog(Context context, String showNowText, String tipText) {
        View view = View.inflate(context, R.layout.dialog_bc_dty, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView closeDg = view.findViewById(R.id.close_dg);
        TextView showTv = view.findViewById(R.id.show_now);
        TextView tipTv = view.findViewById(R.id.tip_bc);
        Button buy = view.findViewById(R.id.go_buy);
        showTv.setText(showNowText);
        tipTv.setText(tipText);
        closeDg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                dialog.dismiss();
            }
        });
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows dialog_notify with a title and content, and both the close icon and the know button
     * dismiss it.
     */
    public void showNotifyDialog(Context context, String title, String content) {
        View view = View.inflate(context, R.layout.dialog_notify, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView close = view.findViewById(R.id.dial_iv_close);
        Button know = view.findViewById(R.id.dial_btn_know);
        TextView tv_content = view.findViewById(R.id.dial_tv_content);
        TextView tv_title = view.findViewById(R.id.dial_tv_title);
        tv_title.setText(title);
        tv_content.setText(content);
        // The content text is also written to AppLog at error level each time the dialog is shown.
        AppLog.e(content);
        close.setOnClickListener(view14 -> dismissNotifyCloseDialog(dialog, view14));
        know.setOnClickListener(view13 -> dismissNotifyKnowDialog(dialog, view13));

    }

    private static void dismissNotifyCloseDialog(AlertDialog dialog, View view2) {
        dialog.dismiss();
    }

    private static void dismissNotifyKnowDialog(AlertDialog dialog, View view12) {
        dialog.dismiss();
    }

    /**
     * Applies the same title-to-theme rules as showTagDialog to dialog_three_buy; the title is the
     * only text set.
     */
    public void showThreeBuyDialog(Context context, String title) {
        View view = View.inflate(context, R.layout.dialog_three_buy, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        
        AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView dialTvTitle = view.findViewById(R.id.dial_tv_title);
        ImageView dialCLose = view.findViewById(R.id.dial_iv_close);
        // The view with id dial_tv_content is assigned to a Button, so in this layout it must be a
        // Button or a subclass, or the generic findViewById cast throws ClassCastException here.
        Button dialBuy = view.findViewById(R.id.dial_tv_content);
        ImageView dialIv = view.findViewById(R.id.dial_iv_bg);
        FrameLayout dialLoy = view.findViewById(R.id.dial_fl_bg);

        dialTvTitle.setText(title);
        if (labelOne.equals(title) ||
                labelTwo.equals(title) ||
                labelFour.equals(title) ||
                labelFive.equals(title) ||
                labelThree.equals(title) ||
                labelThirteen.equals(title)) {
            dialIv.setImageResource(R.mipmap.dialog_bg_yhjf);
            dialLoy.setBackgroundColor(ContextCompat.getColor(context, R.color.dl_color_yhjf));
        } else if (labelSix.equals(title) || labelTen.equals(title)) {
            dialIv.setImageResource(R.mipmap.dialog_bg_jmdc);
            dialLoy.setBackgroundColor(ContextCompat.getColor(context, R.color.dl_color_jmdc));
        } else if (labelSeven.equals(title)) {
            dialIv.setImageResource(R.mipmap.dialog_bg_jkzx);
            dialLoy.setBackgroundColor(ContextCompat.getColor(context, R.color.dl_color_jkzx));
        } else if (labelEight.equals(title)) {
            dialIv.setImageResource(R.mipmap.dialog_bg_zdfmj);
            dialLoy.setBackgroundColor(ContextCompat.getColor(context, R.color.dl_color_sjxc));
        } else if (labelNine.equals(title)) {
            dialIv.setImageResource(R.mipmap.dialog_bg_sjxc);
            dialLoy.setBackgroundColor(ContextCompat.getColor(context, R.color.dl_color_sjxc));
        } else if (labelEleven.equals(title)) {
            dialIv.setImageResource(R.mipmap.dialog_bg_qfthree);
            dialLoy.setBackgroundColor(ContextCompat.getColor(context, R.color.dl_color_btnone));
        } else if (labelTwelve.equals(title)) {
            dialIv.setImageResource(R.mipmap.dialog_bg_qfone);
            dialLoy.setBackgroundColor(ContextCompat.getColor(context, R.color.dl_color_btnone));
        }

        // Only the close icon gets a listener in this method; no click handling is set on dialBuy.
        dialCLose.setOnClickListener(view1 -> dismissThreeBuyDialog(dialog, view1));

    }

    private static void dismissThreeBuyDialog(AlertDialog dialog, View view1) {
        dialog.dismiss();
    }

    /**
     * Shows a dialog that can't be cancelled and leads only to the agreement screen, passing data
     * along.
     */
    public void showAgreementDialog(MainActivity context, String title, UserAgreementBean data) {
        View view = View.inflate(context, R.layout.dialog_vi_agreement, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // With cancelable set to false, the back key and taps outside don't close the dialog, so
        // tapping the content view is the only way out that is set here.
        builder.setCancelable(false);

        builder.setView(view);
        AlertDialog show = builder.show();
        show.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView title_ = view.findViewById(R.id.dial_tv_title);
        TextView tag = view.findViewById(R.id.dial_tv_tag);
        TextView dial_tv_content = view.findViewById(R.id.dial_tv_content);
        title_.setText(title);
        String str = "*如不及时填写,您将无法享受重学服务";
        SpannableStringBuilder builder1 = new SpannableStringBuilder(str);
        // Colours only the character range 0 to 1, the leading asterisk, in alivc_red;
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of that range from taking the
        // colour.
        builder1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.alivc_red)),0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tag.setText(builder1);

        dial_tv_content.setOnClickListener(v -> {
            Intent intent = new Intent(context, AgreementActivity.class);
            // For this putExtra overload to compile, UserAgreementBean must be Parcelable or
            // Serializable; the receiver reads it under the key "data".
            intent.putExtra("data",data);
            context.startActivity(intent);
            // The dialog is dismissed before finish so it is closed before the activity that owns
            // its window goes away.
            show.dismiss();
            context.finish();
        });



    }
}
