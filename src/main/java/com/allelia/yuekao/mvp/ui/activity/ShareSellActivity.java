/*
 * A single activity class serves three pages of the share-to-earn feature, chosen by the intent's
 * int extra "type": the reward summary, the withdrawal description and the invite page. The reward
 * page asks the presenter for data with request code 1, and showData then fills three counters
 * from the JSON it receives. Tapping invite when no share data is held starts a load and disables
 * the button; showData for code 3 re-enables the button, stores the bean and opens the invite
 * page. The invite page shows the bean's image and, for bean type 1, a share button that sends a
 * web link through the Umeng share API.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.allelia.yuekao.R;
import com.allelia.yuekao.base.BaseActivity;
import com.allelia.yuekao.bean.ShareSellBean;
import com.allelia.yuekao.util.CommonUtils;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import com.allelia.yuekao.mvp.presenter.ShareSellPresenter;
import com.allelia.yuekao.mvp.ui.dialog.ConfirmDialog;
import com.allelia.yuekao.util.StringUtils;

import java.util.Map;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONObject;

/**
 * 描述:    分享赚钱页面
 */
public class ShareSellActivity extends BaseActivity<ShareSellPresenter> implements CustomAdapt {

    /**
     * Values of the "type" extra; when the extra is missing, the page falls back to TYPE_REWARD.
     */
    public static final int TYPE_REWARD=0;
    public static final int TYPE_WITHDRAW=1;
    public static final int TYPE_INVITE=2;

    @BindView(R.id.myReward_registerNum_tv)
    public TextView myReward_registerNum_tv;
    @BindView(R.id.myReward_buyNum_tv)
    public TextView myReward_buyNum_tv;
    @BindView(R.id.myReward_money_tv)
    public TextView myReward_money_tv;
    @BindView(R.id.myReward_invite_tv)
    public TextView myReward_invite_tv;
    @BindView(R.id.myReward_scroll)
    public NestedScrollView myReward_scroll;
    @BindView(R.id.description_fr)
    public FrameLayout description_fr;
    @BindView(R.id.shareSell_fr)
    public FrameLayout shareSell_fr;

    @BindView(R.id.shareSell_iv)
    public ImageView shareSell_iv;
    @BindView(R.id.shareSell_share_tv)
    public TextView shareSell_share_tv;


    /**
     * Share data for the invite page. It is read from the intent on that page or received through
     * showData on the reward page, and stays null until one of those happens.
     */
    public ShareSellBean shareBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_sharesell;
    }



    @Override
    public void initView() {

        int type=getIntent().getIntExtra("type",TYPE_REWARD);
        switch (type){

            case TYPE_REWARD:

                setToolbarTitle("我的奖励");

                myReward_scroll.setVisibility(View.VISIBLE);
                // Request code 1 makes showData route the reply to showRewardData.
                presenter.loadData(1,(Map) null);

                break;

            case TYPE_WITHDRAW:

                setToolbarTitle("提现说明");

                description_fr.setVisibility(View.VISIBLE);

                break;
            case TYPE_INVITE:

                setToolbarTitle("邀请好友");

                shareSell_fr.setVisibility(View.VISIBLE);

                // This page expects a ShareSellBean under "data", which openInvite puts there; the
                // image load on the next line dereferences it at once.
                shareBean=getIntent().getParcelableExtra("data");
                Glide.with(this).load(shareBean.getDetailImgLink()).into(shareSell_iv);

                // Only bean type 1 makes the share button visible and sets its text; for any other
                // type the button keeps its visibility from the layout.
                if(shareBean.getType()==1){
                    shareSell_share_tv.setVisibility(View.VISIBLE);
                    shareSell_share_tv.setText(shareBean.getBtnContent());
                }


                break;
        }

    }

    @OnClick({R.id.shareSell_reward_tv,
            R.id.myReward_invite_tv,
            R.id.myReward_tips_tv,
            R.id.myReward_takeOut_tv,
            R.id.shareSell_share_tv
            })
    public void onViewClicked(View view) {
        // Returns early when CommonUtils counts the click as too soon after the previous one, in
        // addition to the debouncing done by the listeners.
        if (CommonUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.shareSell_reward_tv:

                /*我的奖励*/
                if(CommonUtils.isLogin(this)){
                    // Starts this activity without a type extra, so the new instance opens as the
                    // reward page.
                    startActivity(new Intent(this,ShareSellActivity.class));
                }else {
                    CommonUtils.showLoginReminder(this);
                }

                break;

            // Both the tips view and the take-out view open the withdrawal description page.
            case R.id.myReward_tips_tv:
            case R.id.myReward_takeOut_tv:
                Intent intent=new Intent(this,ShareSellActivity.class);
                intent.putExtra("type",TYPE_WITHDRAW);
                startActivity(intent);
                break;
            case R.id.myReward_invite_tv:
                /*邀请好友*/
                if(shareBean==null){
                    presenter.loadData(TYPE_INVITE,(Map) null);
                    // Disabled so repeated taps do not start more loads while one is pending;
                    // showData code 3 and showError codes 2 and 3 enable it again.
                    myReward_invite_tv.setEnabled(false);
                }else {
                    openInvite();
                }

                break;
            case R.id.shareSell_share_tv:
                /*分享*/

                if(!CommonUtils.isLogin(this)){
                    CommonUtils.showLoginReminder(this);
                }else {
                    // Shares the web link built below; the callback receives the shared media and
                    // shows a dialog titled "share succeeded".
                    CommonUtils.shareWeb(this, buildShareWeb(), media -> {
                        ConfirmDialog dialog = new ConfirmDialog();
                        dialog.setTitle("分享成功")
                              .setPositiveButton("确定", null)
                              .show(getSupportFragmentManager());
                    });
                }

                break;

        }
    }

    /**
     * Builds the shared link from shareBean's event link with a fixed title, a fixed description
     * and the launcher icon as thumbnail, so shareBean must be non-null.
     */
    private UMWeb buildShareWeb(){

        UMWeb web = new UMWeb(shareBean.getEventLink());
        web.setTitle("教资题库大派送");

        UMImage uMImage=new UMImage(this, R.mipmap.ic_launcher);
        uMImage.compressStyle = UMImage.CompressStyle.SCALE;
        uMImage.compressStyle = UMImage.CompressStyle.QUALITY;

        web.setThumb(uMImage);
        web.setDescription("悦考教师APP，打造高效、智能教资学证软件，助力教资考试通关");

        return web;
    }

    @Override
    public ShareSellPresenter createPresenter() {
        return new ShareSellPresenter(this);
    }

    @Override
    public void showData(int requestCode, Object data) {
       switch (requestCode){

           case 1:

              showRewardData(data);
              break;

           case 3:

               myReward_invite_tv.setEnabled(true);
               shareBean= (ShareSellBean) data;
               openInvite();
               break;

       }
    }

    private void showRewardData(Object data) {

        JSONObject jsonObject=StringUtils.toJsonObject(data);
        // When the conversion yields no valid object, nothing is updated and the counters keep
        // their earlier text.
        if(CommonUtils.isValid(jsonObject)){

            // Counts are read with optInt and the reward with optDouble, so a missing key shows 0
            // or NaN instead of throwing; for example {"regCount":3} shows 3, 0 and NaN.
            String registerNum=String.valueOf(jsonObject.optInt("regCount"));
            myReward_registerNum_tv.setText(registerNum);

            String boughtNum=String.valueOf(jsonObject.optInt("buyCount"));
            myReward_buyNum_tv.setText(boughtNum);

            String rewardNum=String.valueOf(jsonObject.optDouble("bunus"));
            myReward_money_tv.setText(rewardNum);
        }

    }

    private void openInvite() {
        // Starts a new ShareSellActivity as the invite page and passes the held bean, which that
        // page reads in initView.
        Intent intent=new Intent(ShareSellActivity.this,ShareSellActivity.class);
        intent.putExtra("type",TYPE_INVITE);
        intent.putExtra("data",shareBean);
        startActivity(intent);
    }

    @Override
    public void showError(int requestCode, Throwable error) {
        // Base error handling runs first; codes 2 and 3 then re-enable the invite button that
        // onViewClicked disabled.
        super.showError(requestCode, error);
        switch (requestCode){
            case 2:
            case 3:
                myReward_invite_tv.setEnabled(true);
                break;
        }

    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }
}
