/*
 * Edits a personal-info list. The presenter supplies the row values through showNames, and tapping
 * rows 0 to 8 opens an inline text editor (rows 0, 6 and 7), a bottom popup of fixed choices (rows
 * 1, 3, 4 and 5), a date picker (row 2) or a year picker (row 8). Each editor writes its answer
 * into the shared values list at the row's index and rebinds only that row's visible view holder.
 * The popup dims the window to half alpha and restores it on dismiss. Back first closes an open
 * inline editor; otherwise it finishes if no values arrived, or else hands the chosen date to the
 * presenter once.
 */
package com.allelia.yuekao.upmvp.ui.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.ui.activity.AbstractBaseActivity;
import com.allelia.yuekao.upmvp.contract.PersonalInfoContract;
import com.allelia.yuekao.upmvp.presenter.PersonalInfoPresenter;
import com.allelia.yuekao.upmvp.ui.adapter.MyMenuAdapter;
import com.allelia.yuekao.upmvp.util.LogUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PersonalInfoActivity extends AbstractBaseActivity implements PersonalInfoContract.PersonalInfoView {

    private PersonalInfoPresenter presenter;

    @BindView(R.id.commonTitle_back_tv)
    TextView back_tv;
    @BindView(R.id.commonTitle_title_tv)
    TextView title_tv;

    @BindView(R.id.personalInfo_listView)
    ListView listView;

    @BindView(R.id.personalInfo_input_ll)
    LinearLayout input_ll;
    @BindView(R.id.personalInfo_inputEdit_tv)
    TextView inputEdit_tv;
    @BindView(R.id.personalInfo_inputEdit_et)
    EditText inputEdit_et;
    @BindView(R.id.personalInfo_inputSave_btn)
    Button inputSave_btn;
    @BindView(R.id.personalInfo_inputClean_iv)
    ImageView inputClean_iv;
    @BindView(R.id.personalInfo_parent_fl)
    FrameLayout parent_fl;

    private static final String TAG = "PersonalInfoActivity=";

    private MyMenuAdapter adapter;
    /**
     * The list passed to the adapter in showNames; editors overwrite entries by row index and then
     * rebind that row, so it must be set before any row is tapped.
     */
    private List<String>  values;
    /**
     * Row open in the inline text box; the save button writes to this index.
     */
    private int           editPosition;
    /**
     * Row whose choice popup is open; onPopupItemClick writes the picked item here.
     */
    private int           selectedPosition;
    /**
     * Backing list of popupAdapter, cleared and refilled on each open so that one adapter serves
     * every choice row.
     */
    private ArrayList<String> popupItems;
    private ArrayAdapter<String> popupAdapter;
    private TextView  popupTitle;
    private PopupWindow popupWindow;
    private List<Integer>     years;
    OptionsPickerView optionsPicker;
    /**
     * Set only by the date picker on row 2; it stays null until a date is picked and is passed to
     * presenter.setDate as it is.
     */
    private Date      selectedDate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new PersonalInfoPresenter(this);

        title_tv.setText(getString(R.string.personal_info));

        // Rows are dispatched by position alone, so the case numbers here, in showInputEdit and in
        // showPopup must match the order of the values from the presenter.
        listView.setOnItemClickListener((parent, view, position, id) -> onListItemClick(parent,view,position,id));

        inputEdit_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The save button and clear icon work only while the box holds text; INVISIBLE
                // keeps the icon's space in the layout.
                if (s.length() > 0) {
                    inputSave_btn.setEnabled(true);
                    inputClean_iv.setVisibility(View.VISIBLE);
                } else {
                    inputSave_btn.setEnabled(false);
                    inputClean_iv.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void onListItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Positions outside 0 to 8 match no case and do nothing.
        switch (position) {
            case 0:
                //昵称
                showInputEdit(position);
                break;
            case 1:
                //性别
                showPopup(position);
                break;
            case 2:
                //选择日期
                showDatePicker(position);
                break;
            case 3:
                //在校/在职
                showPopup(position);
                break;
            case 4:
                //是否兼职
                showPopup(position);
                break;
            case 5:
                //最高学历
                showPopup(position);
                break;
            case 6:
                //毕业院校
                showInputEdit(position);
                break;
            case 7:
                //所学专业
                showInputEdit(position);
                break;
            case 8:
                //选择年份
                showYearPicker(position);
                break;
        }
    }

    @Override
    public void showNames(List<String> values) {
        this.values = values;
        // A new adapter is built each time values arrive; the list is kept so that editors can
        // write into it.
        adapter = new MyMenuAdapter(this, 2, values);
        listView.setAdapter(adapter);
    }

    private void showInputEdit(int position) {
        editPosition = position;
        input_ll.setVisibility(View.VISIBLE);

        // Title is set only for rows 0, 6 and 7, which are the only rows that call this method.
        String             title   = null;

        switch (editPosition) {
            case 0:
                title = "输入昵称";
                break;
            case 6:
                title = "毕业学校";
                break;
            case 7:
                title = "所学专业";
                break;
        }

        // Prefills the box with the row's current value, or empties it when the value is null. The
        // title bar shows the editor title while the box is open, and getAccount restores it.
        if(values.get(position)==null){
            inputEdit_et.setText("");
        }else {
            inputEdit_et.setText(values.get(position));
        }
        title_tv.setText(title);
        inputEdit_tv.setText(title);
    }

    private void showPopup(int position) {
        selectedPosition = position;

        // The item list and its adapter are created once; later calls only clear the list, so the
        // popup's ListView keeps showing this same list.
        if (popupItems == null) {
            popupItems = new ArrayList<>();
            popupAdapter = new ArrayAdapter<>(this, R.layout.common_textview, popupItems);
        } else {
            popupItems.clear();
        }

        // The popup is built on first use, and later opens only retitle and refill it. Any
        // dismissal runs resetWindowAlpha, so full brightness returns however the popup closes.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(activity);
            View view = LayoutInflater.from(activity).inflate(R.layout.popup_bottom_personal_info, null, false);
            popupTitle = (TextView) view.findViewById(R.id.popupBottomPersonal_title_tv);
            View cancel_tv = view.findViewById(R.id.popupBottomPersonal_cancel_tv);
            // Cancel only dismisses the popup; the activity stays open.
            cancel_tv.setOnClickListener(v -> closeActivity(v));
            ListView popupList = (ListView) view.findViewById(R.id.popupBottomPersonal_listView);
            popupList.setAdapter(popupAdapter);
            popupList.setOnItemClickListener((parent, view1, position1, id) -> onPopupItemClick(popupList,parent,view1,position1,id));
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setAnimationStyle(R.style.BottomPopupWindowAnimation);
            popupWindow.setContentView(view);
            popupWindow.setOnDismissListener(() -> resetWindowAlpha());
        }

        // Item order sets the index that onPopupItemClick reads: on row 5, tapping index 2 stores
        // "本科".
        switch (position) {
            case 1:
                //性别
                popupTitle.setText("性别");
                popupItems.add("男");
                popupItems.add("女");
                break;
            case 3:
                //在校/在职
                popupTitle.setText("在校/在职");
                popupItems.add("在校");
                popupItems.add("在职");
                popupItems.add("其他");
                break;
            case 4:
                //是否兼职
                popupTitle.setText("是否愿意兼职?");
                popupItems.add("愿意");
                popupItems.add("不愿意");
                break;
            case 5:
                //最高学历
                popupTitle.setText("最高学历");
                popupItems.add("博士");
                popupItems.add("硕士");
                popupItems.add("本科");
                popupItems.add("大专");
                popupItems.add("中专");
                popupItems.add("其他");
                break;
        }
        // The adapter is refreshed after the refill, and the window is dimmed to 0.5 before the
        // popup is shown at the bottom of parent_fl.
        popupAdapter.notifyDataSetChanged();
        setWindowAlpha(0.5f);
        popupWindow.showAtLocation(parent_fl, Gravity.BOTTOM, 0, 0);
    }

    private void closeActivity(View v) {

        popupWindow.dismiss();
    }

    private void onPopupItemClick(ListView popupList, AdapterView<?> parent, View view, int position, long id) {
        // getChildAt counts visible children only, so the first visible position is subtracted:
        // with first visible 3 and selected row 5, child 2 is rebound.
        values.set(selectedPosition, popupItems.get(position));
        LogUtil.logDebug(TAG, values.get(selectedPosition));
        final View itemView = listView.getChildAt(selectedPosition - listView.getFirstVisiblePosition());
        MyMenuAdapter.MyMenuViewHolder holder = (MyMenuAdapter.MyMenuViewHolder) itemView.getTag();
        holder.bind(selectedPosition);
        popupWindow.dismiss();
    }

    private void resetWindowAlpha() {
        setWindowAlpha(1f);
    }

    /**
     * Alpha 0.5 dims the whole activity behind the popup; 1 restores it.
     */
    public void setWindowAlpha(float activityAlpha) {
        WindowManager.LayoutParams windowLayoutParams = getWindow().getAttributes();
        windowLayoutParams.alpha = activityAlpha;
        getWindow().setAttributes(windowLayoutParams);
    }

    private void showDatePicker(int position) {
        // A new picker is built on each tap, and its listener captures the tapped row.
        new TimePickerBuilder(this, (date, v) -> onDateSelected(position, date, v)).build().show();
    }

    private void onDateSelected(int position, Date date, View v) {
        // Only row 2 updates selectedDate, but the text from presenter.formatDate is written into
        // values in any case.
        if (position == 2) {
            selectedDate = date;
        }

        values.set(position, presenter.formatDate(date));
        final View itemView = listView.getChildAt(position - listView.getFirstVisiblePosition());
        MyMenuAdapter.MyMenuViewHolder holder = (MyMenuAdapter.MyMenuViewHolder) itemView.getTag();
        holder.bind(position);
    }

    private void showYearPicker(int position) {
        // The picker is built once, so its listener keeps the position from the first call; only
        // row 8 opens it. Years run from 1950 to 2025 (76 entries), and the default index 69 is
        // 1950 + 69 = 2019.
        if (optionsPicker == null) {
            optionsPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> onOptionsSelected(position, options1, options2, options3, v)).build();
            if (years == null) {
                years = new ArrayList<>();
                for (int year = 1950; year < 2026; year++) {
                    years.add(year);
                }
            }
            optionsPicker.setPicker(years);
            optionsPicker.setSelectOptions(69);
        }
        optionsPicker.show();
    }

    private void onOptionsSelected(int position, int options1, int options2, int options3, View v) {
        // options1 indexes years, so index 0 stores "1950".
        values.set(position, String.valueOf(years.get(options1)));
        final View itemView = listView.getChildAt(position - listView.getFirstVisiblePosition());
        MyMenuAdapter.MyMenuViewHolder holder = (MyMenuAdapter.MyMenuViewHolder) itemView.getTag();
        holder.bind(position);
    }

    @OnClick({R.id.commonTitle_back_tv, R.id.personalInfo_inputClean_iv, R.id.personalInfo_inputSave_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back arrow follows the same path as the system back key.
            case R.id.commonTitle_back_tv:
                //返回
                getAccount();
                break;
            case R.id.personalInfo_inputClean_iv:
                //清楚输入框的内容
                inputEdit_et.setText("");
                break;
            case R.id.personalInfo_inputSave_btn:
                //保存按钮
                values.set(editPosition, inputEdit_et.getText().toString());
                final View itemView = listView.getChildAt(editPosition - listView.getFirstVisiblePosition());
                MyMenuAdapter.MyMenuViewHolder holder = (MyMenuAdapter.MyMenuViewHolder) itemView.getTag();
                holder.bind(editPosition);
                getPassword();
                getAccount();
                break;
        }
    }

    /**
     * Checked in order: an open inline editor is closed first; with no values from the presenter
     * the activity finishes; otherwise the first call tags back_tv with 1 and passes selectedDate,
     * possibly null, to presenter.setDate, and later calls do nothing here.
     */
    private void getAccount() {
        if (input_ll.getVisibility() == View.VISIBLE) {
            input_ll.setVisibility(View.GONE);
            title_tv.setText(getString(R.string.personal_info));
        } else if (values == null) {
            finish();
        } else if (back_tv.getTag() == null) {
            back_tv.setTag(1);
            presenter.setDate(selectedDate);
        }
    }

    @Override
    public void onBackPressed() {
        getAccount();
    }

    private void getPassword() {
        // Hides the soft keyboard shown for the edit box; a null manager is skipped.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(inputEdit_et.getWindowToken(), 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }
}
