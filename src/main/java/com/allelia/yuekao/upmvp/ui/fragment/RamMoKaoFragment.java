/*
 * Shows a list of exam rules and a settings popup, then starts ExamAnswerActivity with either a
 * chosen rule's simulation ID or a configuration JSON built through that popup. One
 * ExamSettingPresenter, created in initData, reports every result to a single callback that
 * switches on a state tag and casts the payload to match. That callback stores the lists and the
 * JSON in fields and makes controls clickable again after they were disabled while a request ran.
 * Tapping the settings text or the start button sends action 1. The THREE branch then stores the
 * subject and type lists and builds the popup, whose tabs send action 2 (selected subjects) and
 * action 3 (counts and scores).
 */
package com.allelia.yuekao.upmvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.presenter.ExamSettingPresenter;
import com.allelia.yuekao.upmvp.base.BaseFragment;
import com.allelia.yuekao.upmvp.base.BasePresenter;
import com.allelia.yuekao.upmvp.model.bean.ExamSettingCommonBean;
import com.allelia.yuekao.upmvp.model.bean.ExamSettingCptBean;
import com.allelia.yuekao.upmvp.model.bean.ExamSettingTypeBean;
import com.allelia.yuekao.upmvp.ui.adapter.ExamSettingAdapter;
import com.allelia.yuekao.upmvp.ui.activity.ExamAnswerActivity;
import com.allelia.yuekao.upmvp.util.LogUtil;
import com.allelia.yuekao.upmvp.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class RamMoKaoFragment extends BaseFragment {

    private static final String TAG = "RamMoKaoFragment=";
    @BindView(R.id.examSetting_start_btn)
    Button start_btn;
    @BindView(R.id.examSetting_setting_tv)
    TextView setting_tv;
    @BindView(R.id.examSetting_rule_lv)
    ListView rule_lv;

    /**
     * Kept apart from BaseFragment's presenter, because createPresenter returns null; every
     * request from this screen goes through this field.
     */
    private ExamSettingPresenter presenter3;

    /**
     * Both lists are filled by the THREE branch; typeList is replaced again by FOUR after the
     * subject selection changes.
     */
    private ArrayList<ExamSettingCptBean> cptList;
    private ArrayList<ExamSettingTypeBean> typeList;//THREE
    /**
     * Set by the TWO branch; once it is non-null, the start button launches the exam directly
     * instead of opening settings.
     */
    private String configJson;//TWO

    private LinearLayout rootLayout;
    private PopupWindow popupWindow;
    /**
     * These views and adapters are fields rather than locals because the FOUR and FIVE branches of
     * the presenter callback touch them after the popup is built.
     */
    private ListView tabList2,tabList3;
    private Button nextButton;
    private ExamSettingAdapter numberAdapter,scoreAdapter;
    /**
     * Set when a subject row is toggled and cleared once the selection is sent, so moving between
     * tabs without a change sends no request.
     */
    private boolean dataChanged=false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_setting;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        presenter3 = new ExamSettingPresenter(getActivity(), (state, o) -> {
            switch (state){
                case ONE:
                    ArrayList<ExamSettingCommonBean> ruleList= (ArrayList<ExamSettingCommonBean>) o;
                    showRules(ruleList);
                    break;
                case TWO:
                    configJson=(String)o;
                    LogUtil.logDebug(TAG,configJson);
                    break;
                case THREE:
                    HashMap<String, ArrayList<?>> lists= (HashMap<String, ArrayList<?>>) o;
                    cptList= (ArrayList<ExamSettingCptBean>) lists.get("cpt_list");
                    typeList= (ArrayList<ExamSettingTypeBean>) lists.get("type_list");
                    // The popup is only built when at least one subject arrived, but both controls
                    // are re-enabled either way so the user can tap again.
                    if(cptList!=null&&cptList.size()>0){
                        showSettingPopup();
                    }
                    setting_tv.setClickable(true);
                    start_btn.setClickable(true);
                    break;
                case FOUR:
                    typeList=(ArrayList<ExamSettingTypeBean>)o;
                    // The count tab and the score tab get the same list, so both show the same
                    // question types after a subject change.
                    numberAdapter.setTypeList(typeList);
                    scoreAdapter.setTypeList(typeList);
                    break;
                case FIVE:
                    // Undoes the setClickable(false) done when the last tab submitted, allowing
                    // another submission.
                    nextButton.setClickable(true);
                    break;

            }
        });
    }

    private void showRules(ArrayList<ExamSettingCommonBean> ruleList) {
        List<String> names=new ArrayList<>();
        // Titles are added in ruleList order, so a row's position is also its index into ruleList
        // in the click listener below.
        for(ExamSettingCommonBean bean:ruleList){
            names.add(bean.getConfigTitle());
        }
        ArrayAdapter adapter=new ArrayAdapter(getActivity(), R.layout.item_exam_setting_rele, names);
        rule_lv.setAdapter(adapter);
        rule_lv.setOnItemClickListener((parent, view, position, id) -> {
            int simulationID=ruleList.get(position).getDefaultSimulationID();
            Intent intent=new Intent(getActivity(),ExamAnswerActivity.class);
            intent.putExtra("configID", simulationID);
            startActivity(intent);
            // Finishing the host activity means Back from the exam does not return to this list.
            getActivity().finish();

        });
    }

    /**
     * Builds the popup only on the first call and reuses it afterwards; every call ends by showing
     * it full screen over rootLayout.
     */
    private void showSettingPopup(){
        if(popupWindow==null){
            // The host activity's layout must contain examMoni_root_ll, which is both the inflate
            // parent and the anchor for showAtLocation.
            rootLayout=getActivity().getWindow().getDecorView().findViewById(R.id.examMoni_root_ll);
            View contentView= LayoutInflater.from(getActivity()).inflate(R.layout.popup_exam_setting,rootLayout,false);
            contentView.findViewById(R.id.commonTitle_back_tv).setOnClickListener(v->popupWindow.dismiss());
            ((TextView)contentView.findViewById(R.id.commonTitle_title_tv)).setText("修改配置");

            TabHost tabHost=contentView.findViewById(R.id.examSetting_tabHost);
            TabWidget tabWidget=contentView.findViewById(android.R.id.tabs);

            ListView tabList1=contentView.findViewById(R.id.examSetting_tabList1);
            tabList2=contentView.findViewById(R.id.examSetting_tabList2);
            tabList3=contentView.findViewById(R.id.examSetting_tabList3);
            nextButton=contentView.findViewById(R.id.examSetting_next_btn);

            // On the last tab (index 2) the counts and scores are read and sent as action 3; on
            // any other tab the button moves one tab forward, which also runs the tab-change
            // listener.
            nextButton.setOnClickListener(v->{
                if(tabHost.getCurrentTab()==2){
                    // Disabled so a second tap cannot submit twice; the FIVE branch turns it back
                    // on.
                    v.setClickable(false);

                    int[] numbers=numberAdapter.readCounts(tabList2);
                    int[] scores=scoreAdapter.readCounts(tabList3);
                    HashMap<String,int[]> arrays=new HashMap<>();
                    arrays.put("numberArray", numbers);
                    arrays.put("scoreArray", scores);

                    presenter3.onAction(3,arrays);
                }else{
                    tabHost.setCurrentTab(tabHost.getCurrentTab()+1);
                }
            });

            // setup() must run before addTab when the TabHost is not inside a TabActivity.
            tabHost.setup();
            tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator("抽查范围").setContent(R.id.examSetting_tabList1));
            tabHost.addTab(tabHost.newTabSpec("tab2").setIndicator("题量").setContent(R.id.examSetting_tabList2));
            tabHost.addTab(tabHost.newTabSpec("tab3").setIndicator("题型分值").setContent(R.id.examSetting_tabList3));

            // Titles are kept so updateTabColors can recolour them later; tab 0 starts red because
            // it is the current tab after setup.
            TextView[] tab_titles=new TextView[tabWidget.getChildCount()];
            for(int i=0;i<tabWidget.getChildCount();i++){
                View child=tabWidget.getChildAt(i);
                child.setBackgroundResource(R.drawable.selector_exam_setting_tab_bg);
                TextView title= child.findViewById(android.R.id.title);
                if(i==0){
                    title.setTextColor(getResources().getColor(R.color.red_240_25_30));
                }else{
                    title.setTextColor(getResources().getColor(R.color.black_50));
                }
                tab_titles[i]=title;
            }

            // adapter modes: 1 subjects, 2 question counts, 3 question type scores
            ExamSettingAdapter cptAdapter=new ExamSettingAdapter(getActivity(),cptList,1);
            tabList1.setAdapter(cptAdapter);
            numberAdapter=new ExamSettingAdapter(getActivity(),typeList,2);
            tabList2.setAdapter(numberAdapter);
            scoreAdapter=new ExamSettingAdapter(getActivity(),typeList,3);
            tabList3.setAdapter(scoreAdapter);

            tabList1.setOnItemClickListener((parent, view, position, id) -> {
                int first=tabList1.getFirstVisiblePosition();
                // getChildAt takes an index among visible rows, so the adapter position is shifted
                // by the first visible position; for example, position 7 with first visible 5
                // gives child 2.
                ExamSettingAdapter.ExamSettingHolder holder=(ExamSettingAdapter.ExamSettingHolder) tabList1.getChildAt(position-first).getTag();
                holder.toggleSelected();
                dataChanged=true;
            });
            tabHost.setOnTabChangedListener(tabId -> {
                updateTabColors(tab_titles,tabHost.getCurrentTab());
                switch (tabId){
                    case "tab1":
                        nextButton.setText("下一步");
                        break;
                    case "tab2":
                    case "tab3":
                        // Leaving tab 1 after a change sends the selected subject IDs as action 2.
                        // A null result means none is selected, so the user is sent back to tab 0,
                        // which re-enters this listener through the tab1 case.
                        if (dataChanged) {
                            JSONArray cpts = cptAdapter.getSelectedCptIds();
                            if (cpts == null) {
                                ToastUtil.showShort("请至少选择一个科目");
                                tabHost.setCurrentTab(0);
                                return;
                            }
                            dataChanged = false;
                            presenter3.onAction(2, cpts);
                        }
                        // Index 2 is the last tab, where the button submits instead of advancing,
                        // so its label differs.
                        nextButton.setText(tabHost.getCurrentTab() == 2 ? "开始考试" : "下一步");
                        break;
                }
            });

            // A focusable, full-window popup with a white background; outside touches are ignored,
            // so only the title's back view dismisses it.
            popupWindow=new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            popupWindow.setOutsideTouchable(false);
        }
        popupWindow.showAtLocation(rootLayout,0,0,0);
    }

    /**
     * Colours the title at index chosen red and all the others grey.
     */
    private void updateTabColors(TextView[] tab_titles,int chosen) {
        for(int i=0;i<tab_titles.length;i++){
            if(i==chosen){
                tab_titles[i].setTextColor(getResources().getColor(R.color.red_240_25_30));
            }else{
                tab_titles[i].setTextColor(getResources().getColor(R.color.black_50));
            }
        }
    }

    @OnClick({R.id.examSetting_start_btn, R.id.examSetting_setting_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.examSetting_setting_tv:
                // Until the popup exists, the tapped view is disabled and the lists are requested;
                // the THREE branch makes it clickable again.
                if(popupWindow==null){
                    view.setClickable(false);
                    presenter3.onAction(1,null);
                }else{
                    showSettingPopup();
                }
                break;
            case R.id.examSetting_start_btn:
                // With a configuration already received, the exam starts right away and the host
                // activity is closed.
                if(configJson!=null){
                    Intent intent=new Intent(getActivity(),ExamAnswerActivity.class);
                    intent.putExtra("configJson",configJson);
                    startActivity(intent);
                    getActivity().finish();
                    return;
                }
                if(popupWindow==null){
                    view.setClickable(false);
                    presenter3.onAction(1,null);
                }else{
                    showSettingPopup();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so the popup window is not left attached after the fragment is destroyed.
        if(popupWindow!=null){
            popupWindow.dismiss();
        }
    }
}
