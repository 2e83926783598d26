/*
 * Prepares data for the user agreement screens: it parses an exam guide JSON into a cached text,
 * fetches agreement details over HTTP for the unsigned and the signed case, and rewrites agreement
 * HTML by putting the cached user id, the app's display name and caller values in place of fixed
 * literal tokens. Both fetch methods unwrap the response through flatMap, so subscribers receive
 * only the inner data bean. The two text rewriters share extractGroup to find the first image
 * source, which they then point at a bundled asset.
 */
package com.allelia.yuekao.mvp.model;

import android.app.Activity;

import com.blankj.utilcode.util.StringUtils;
import com.allelia.yuekao.entity.AgreementInfoBean;
import com.allelia.yuekao.entity.ExamGuideThreeBean;
import com.allelia.yuekao.mvp.contract.UserAgreementContract;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AgreementModel2 extends BaseModel implements UserAgreementContract.AgreementModel {
    /**
     * Starts as an empty string, so getGuideData returns "" rather than null before loadExamGuide
     * runs.
     */
    private String guideData = "";
    private ExamGuideThreeBean examGuide;

    public AgreementModel2(Activity activity) {
        super(activity);
    }

    public void loadExamGuide(String threeExaminationGuide) {
        // Replaces both fields on every call; the parsed bean must be non-null for the next line
        // to read its data.
        examGuide = JsonUtil.fromJson(threeExaminationGuide, ExamGuideThreeBean.class);
        guideData = examGuide.getData();
    }

    public String getGuideData() {
        return guideData;
    }


    public Observable<AgreementInfoBean.DataBean> getNoWriteAgreement(int goodsId) {
        // Sends only the app id and the goods id, unlike getAlreadyAgreement, which also sends the
        // guid from getGuid2.
        return commonHttpUtils
                .getNoWriteAgreementInfo (getAppId (), goodsId)
                .flatMap (values -> wrapNoWriteData (values));
    }

    private static ObservableSource wrapNoWriteData(AgreementInfoBean values) throws Exception {
        AgreementInfoBean.DataBean agreementInfoDataBean = values.getData ();
        return Observable.just (agreementInfoDataBean);
    }


    /**
     * 用正则表达式提取第一个分组，未匹配时返回空字符串
     *
     * @param line Source string.
     * @param pat  Regular expression
     * @return 第一个分组的内容
     */
    public String extractGroup(String line, String pat) {
        // Stays "" when the pattern finds no match, so callers test the result with
        // StringUtils.isEmpty instead of checking for null.
        String tmp = "";
        // The pattern is compiled again on every call; find() scans for the first match anywhere
        // in the line, and group(1) requires the pattern to define at least one capturing group.
        Pattern pattern = Pattern.compile (pat);
        Matcher matcher = pattern.matcher (line);
        if (matcher.find ()) {
            tmp = matcher.group (1);
        }
        return tmp;
    }

    /**
     * 替换协议中的手机号和科目名称，并把图片地址换成本地图片
     *
     * @param txt Source string.
     * @return 替换后的协议内容
     */
    public String replaceUserPlaceholders(String txt) {
        String mobile = cacheUtil.getString ("USER_ID");
        String appCName = getAppCName2 ();
        // Cuts the name at the first full-width bracket, so "Nursing［Basic］" becomes "Nursing"; a
        // name without that bracket passes through unchanged.
        if (appCName.indexOf ("［") != -1) {
            appCName = appCName.substring (0, appCName.indexOf ("［"));
        }
        // The regex captures the text between src=" and the next quote that is followed by a space
        // and >, so ' src="img/a.png" >' yields img/a.png.
        String startImgTag = extractGroup (txt, " src=\\\"(.*?)\" >");
        if (StringUtils.isEmpty (startImgTag)) {
            // String.replace swaps every occurrence of each token, not just the first one.
            return txt.replace ("12345678900", mobile).replace ("kemu", appCName);
        } else {
            return txt.replace ("12345678900", mobile)
                    .replace ("kemu", appCName)
                    .replace (startImgTag, "file:///android_asset/webview_zhang.png");
        }
    }


    public String replaceAllPlaceholders(String txt, String name, String number) {
        String mobile = cacheUtil.getString ("USER_ID");
        String appCName = getAppCName2 ();
        if (appCName.indexOf ("［") != -1) {
            appCName = appCName.substring (0, appCName.indexOf ("［"));
        }
        // Uses the same name trimming and image lookup as replaceUserPlaceholders; this variant
        // also substitutes the caller's name and number.
        String startImgTag = extractGroup (txt, " src=\\\"(.*?)\" >");
        if (StringUtils.isEmpty (startImgTag)) {
            return txt
                    .replace ("12345678900", mobile)
                    .replace ("kemu", appCName)
                    .replace ("name", name)
                    .replace ("987654321", number);
        } else {
            return txt.replace ("12345678900", mobile)
                    .replace ("kemu", appCName)
                    .replace ("name", name)
                    .replace ("987654321", number)
                    .replace (startImgTag, "file:///android_asset/webview_zhang.png");

        }

    }


    public Observable<AgreementInfoBean.DataBean> getAlreadyAgreement(int goodsId) {
        return commonHttpUtils.getAlreadyAgreementInfo (getGuid2 (), getAppId (), goodsId)
                .flatMap (bean -> wrapAlreadyData (bean));
    }

    private static ObservableSource wrapAlreadyData(AgreementInfoBean values) throws Exception {
        AgreementInfoBean.DataBean agreementInfoDataBean = values.getData ();
        return Observable.just (agreementInfoDataBean);
    }


}
