/*
 * Lets the user start a mock exam either from a listed preset rule or from a custom configuration
 * built in a full-screen popup. ExamSettingPresenter reports back through one callback keyed by
 * state. ONE fills the rule list, TWO stores a config JSON that the start button then launches,
 * and THREE stores chapter and type lists and opens the popup. FOUR refreshes the type lists in
 * the count and score tabs, and FIVE re-enables the popup's next button. Every start path opens
 * ExamAnswerActivity with a "configJson" extra and finishes this screen.
 */
package com.allelia.yuekao.upmvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.contract.ChapterContract;
import com.allelia.yuekao.upmvp.listener.CallbackListener;
import com.allelia.yuekao.upmvp.model.bean.ExamSettingCommonBean;
import com.allelia.yuekao.upmvp.model.bean.ExamSettingCptBean;
import com.allelia.yuekao.upmvp.model.bean.ExamSettingTypeBean;
import com.allelia.yuekao.upmvp.presenter.ExamSettingPresenter;
import com.allelia.yuekao.upmvp.ui.adapter.ExamSettingAdapter;
import com.allelia.yuekao.upmvp.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class ExamSettingActivity extends BaseActivity_1 implements ChapterContract.ChapterView {

    private static final String TAG = "ExamSettingActivity=";

    @BindView(R.id.examSetting_rule_lv)
    ListView rule_lv;
    @BindView(R.id.examSetting_start_btn)
    Button start_btn;
    @BindView(R.id.examSetting_setting_tv)
    TextView setting_tv;

    /**
     * Set by state TWO. Once it is non-null, the start button launches the exam with it instead of
     * opening the popup.
     */
    private String configJson;
    /**
     * Created by the first loadAll and reused after that, so tab selections and adapters survive
     * between openings.
     */
    private PopupWindow popupWindow;
    private Button nextButton;
    private ListView countListView;
    private ListView scoreListView;
    private ExamSettingAdapter countAdapter;
    private ExamSettingAdapter scoreAdapter;
    private ExamSettingPresenter presenter;

    /**
     * Filled by state THREE and handed to the adapters when loadAll first builds the popup.
     */
    private ArrayList<ExamSettingCptBean> cptList;
    private ArrayList<ExamSettingTypeBean> typeList;

    //科目选择改变后为true，切换到题量或题型分值时据此重新加载题型
    private boolean selectionChanged = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_setting);
        setTitle("模拟考试");

        presenter = new ExamSettingPresenter(this, (state, o) -> {
            switch (state) {
                case ONE:
                    // The callback payload is untyped, so each state relies on a fixed payload
                    // type; a different type would throw ClassCastException at these casts.
                    ArrayList<ExamSettingCommonBean> list = (ArrayList<ExamSettingCommonBean>) o;
                    showSettings(list);
                    break;
                case TWO:
                    configJson = (String) o;
                    break;
                case THREE:
                    HashMap<String, List> data = (HashMap<String, List>) o;
                    cptList = (ArrayList<ExamSettingCptBean>) data.get("cpt_list");
                    typeList = (ArrayList<ExamSettingTypeBean>) data.get("type_list");
                    // The popup opens only when chapters arrived. setting_tv and start_btn are
                    // re-enabled either way, so the user can try again.
                    if (cptList != null && cptList.size() > 0) {
                        loadAll();
                    }
                    setting_tv.setClickable(true);
                    start_btn.setClickable(true);
                    break;
                case FOUR:
                    // This uses the adapters that loadAll creates, so it only works once the popup
                    // has been built.
                    typeList = (ArrayList<ExamSettingTypeBean>) o;
                    countAdapter.setTypeList(typeList);
                    scoreAdapter.setTypeList(typeList);
                    break;
                case FIVE:
                    // Undoes the setClickable(false) that onNextClicked applies before sending its
                    // final request.
                    nextButton.setClickable(true);
                    break;
            }
        });
    }

    @OnClick({R.id.examSetting_setting_tv, R.id.examSetting_start_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.examSetting_setting_tv:
                // Before the popup exists, the lists must be fetched first. The tapped view stays
                // unclickable until state THREE re-enables it, which blocks duplicate requests.
                if (popupWindow == null) {
                    view.setClickable(false);
                    presenter.onAction(1, null);
                    return;
                }
                loadAll();
                break;
            case R.id.examSetting_start_btn:
                // With a stored config, the start button skips setup entirely; otherwise it
                // behaves like the settings text.
                if (configJson != null) {
                    Intent intent = new Intent(this, ExamAnswerActivity.class);
                    intent.putExtra("configJson", configJson);
                    startActivity(intent);
                    finish();
                    return;
                }

                if (popupWindow == null) {
                    view.setClickable(false);
                    presenter.onAction(1, null);
                    return;
                }
                loadAll();
                break;
        }
    }

    @Override
    public void showSettings(ArrayList<ExamSettingCommonBean> list) {
        ArrayList<String> titles = new ArrayList<>();
        for (ExamSettingCommonBean bean : list) {
            titles.add(bean.getConfigTitle());
        }
        ArrayAdapter ruleAdapter = new ArrayAdapter(this, R.layout.item_exam_setting_rele,
                titles);
        rule_lv.setAdapter(ruleAdapter);
        // The list is captured by the listener, so a tap maps the row position straight to that
        // bean's config JSON.
        rule_lv.setOnItemClickListener((parent, view, position, id) -> {
            onRuleItemClick(list, parent, view, position, id);
        });
    }

    private void onRuleItemClick(ArrayList<ExamSettingCommonBean> list, AdapterView<?> parent, View view,
                                 int position, long id) {
        String ruleJson = list.get(position).getConfigJson();
        Intent intent = new Intent(ExamSettingActivity.this, ExamAnswerActivity.class);
        intent.putExtra("configJson", ruleJson);
        startActivity(intent);
        finish();
    }

    @Override
    public void loadAll() {
        // The popup is built only on the first call; later calls just show the existing one again.
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.popup_exam_setting, rootLayout, false);

            contentView.findViewById(R.id.commonTitle_back_tv)
                    .setOnClickListener(view -> onBackClick(view));
            TextView titleTv = contentView.findViewById(R.id.commonTitle_title_tv);
            titleTv.setText("修改配置");

            final TabHost tabHost = contentView.findViewById(R.id.examSetting_tabHost);
            TabWidget tabs = contentView.findViewById(android.R.id.tabs);
            ListView cptListView = contentView.findViewById(R.id.examSetting_tabList1);
            countListView = contentView.findViewById(R.id.examSetting_tabList2);
            scoreListView = contentView.findViewById(R.id.examSetting_tabList3);
            nextButton = contentView.findViewById(R.id.examSetting_next_btn);

            nextButton.setOnClickListener(view -> onNextClicked(tabHost, view));

            // TabHost.setup must run before addTab when the host is found by id rather than hosted
            // by a TabActivity.
            tabHost.setup();
            tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator("抽查范围").setContent(R.id.examSetting_tabList1));
            tabHost.addTab(tabHost.newTabSpec("tab2").setIndicator("题量").setContent(R.id.examSetting_tabList2));
            tabHost.addTab(tabHost.newTabSpec("tab3").setIndicator("题型分值").setContent(R.id.examSetting_tabList3));

            // The indicators are coloured here by hand because the change listener does not fire
            // for the tab already selected at setup. So tab 0 starts in the highlight colour and
            // the others in the plain colour.
            final TextView[] textViews = new TextView[tabs.getChildCount()];
            for (int i = 0; i < tabs.getChildCount(); i++) {
                View view = tabs.getChildAt(i);
                view.setBackgroundResource(R.drawable.selector_exam_setting_tab_bg);
                TextView tv = view.findViewById(android.R.id.title);
                if (i == 0) {
                    tv.setTextColor(getResources().getColor(R.color.red_240_25_30));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.black_50));
                }
                textViews[i] = tv;
            }

            // Each adapter gets its own mode number, matching its tab. The count and score
            // adapters share typeList, which state FOUR later replaces in both.
            final ExamSettingAdapter cptAdapter = new ExamSettingAdapter(this, cptList, 1);
            cptListView.setAdapter(cptAdapter);
            countAdapter = new ExamSettingAdapter(this, typeList, 2);
            countListView.setAdapter(countAdapter);
            scoreAdapter = new ExamSettingAdapter(this, typeList, 3);
            scoreListView.setAdapter(scoreAdapter);

            //给科目列表加点击事件，监测科目切换
            cptListView.setOnItemClickListener((parent, view, position, id) ->
                    onTabItemClick(cptListView, parent, view, position, id));

            //监听tab改变
            tabHost.setOnTabChangedListener(tabId -> onTabChanged(textViews, tabHost, cptAdapter, tabId));

            // The fourth argument makes the popup focusable. Together with full-screen size and
            // outside touches off, it covers the activity until dismissed.
            popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            popupWindow.setOutsideTouchable(false);
        }

        popupWindow.showAtLocation(rootLayout, Gravity.NO_GRAVITY, 0, 0);
    }

    private void onBackClick(View view) {
        popupWindow.dismiss();
    }

    private void onNextClicked(TabHost tabHost, View view) {
        // Index 2 is the last of three tabs. There, counts and scores are read from the list rows
        // and sent as one request, and the button stays disabled until state FIVE. On earlier tabs
        // the button just advances, which fires onTabChanged.
        if (tabHost.getCurrentTab() == 2) {

            view.setClickable(false);

            int[] numbers = countAdapter.readCounts(countListView);
            int[] scores = scoreAdapter.readCounts(scoreListView);

            HashMap<String, int[]> map = new HashMap<>();
            map.put("numberArray", numbers);
            map.put("scoreArray", scores);

            presenter.onAction(3, map);
        } else {
            tabHost.setCurrentTab(tabHost.getCurrentTab() + 1);
        }
    }

    private void onTabItemClick(ListView lv, AdapterView<?> parent, View view, int position, long id) {
        // getChildAt takes an index among the ListView's on-screen rows, not an adapter position,
        // so the first visible position is subtracted. For example, position 12 with row 10 at the
        // top gives child 2.
        int i = position - lv.getFirstVisiblePosition();

        ExamSettingAdapter.ExamSettingHolder holder =
                (ExamSettingAdapter.ExamSettingHolder) lv.getChildAt(i).getTag();

        holder.toggleSelected();
        selectionChanged = true;
    }

    private void onTabChanged(TextView[] textViews, TabHost tabHost, ExamSettingAdapter cptAdapter, String tabId) {
        highlightButtons(textViews, tabHost.getCurrentTab());
        switch (tabId) {
            case "tab1":
                nextButton.setText("下一步");
                break;
            case "tab2":
            case "tab3":
                // Types are reloaded only after the chapter selection changed, and the flag is
                // cleared only once a valid selection is sent. A null id array sends the user back
                // to tab 0, which re-enters this listener as "tab1" and resets the button text.
                if (selectionChanged) {
                    JSONArray cptIdsArray = cptAdapter.getSelectedCptIds();
                    if (cptIdsArray == null) {
                        ToastUtil.showShort("请至少选择一个科目");
                        tabHost.setCurrentTab(0);
                        return;
                    }
                    selectionChanged = false;
                    presenter.onAction(2, cptIdsArray);
                }
                // On the last tab the button reads as the exam start, matching the submit branch
                // in onNextClicked.
                nextButton.setText(tabHost.getCurrentTab() == 2 ? "开始考试" : "下一步");
                break;
        }
    }

    @Override
    public void highlightButtons(TextView[] textViews, int currentTabPosition) {
        // Index i of textViews matches tab index i, as filled in loadAll.
        for (int i = 0; i < textViews.length; i++) {
            if (i == currentTabPosition) {
                textViews[i].setTextColor(getResources().getColor(R.color.red_240_25_30));
            } else {
                textViews[i].setTextColor(getResources().getColor(R.color.black_50));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is attached to this activity's window, so it is dismissed as the activity is
        // destroyed. It is null if it was never opened.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
