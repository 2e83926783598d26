/*
 * Lets the user view and edit profile fields shown as a ListView of AbaseBean title/content rows,
 * loaded through presenter method 1. Tapping a row records selectedIndex and, depending on the
 * row's title, opens an inline text editor, a date picker, a bottom popup of fixed options or a
 * year picker. Each of these writes its value into the row at selectedIndex and refreshes the
 * adapter. The inline editor shares the screen with the list by toggling visibility. onBackPressed
 * either closes the editor or saves the whole list and returns the first row's content as the nick
 * name.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.allelia.yuekao.base.BaseActivity;
import com.allelia.yuekao.bean.AbaseBean;
import com.allelia.yuekao.mvp.ui.adapter.MyProfileAdapter;
import com.allelia.yuekao.util.CommonUtils;

import com.allelia.yuekao.mvp.presenter.IssueFeedbackPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 我的资料页面
 */
public class MyProfileActivity extends BaseActivity<IssueFeedbackPresenter> {

	@BindView(R.id.myProfile_listView)
	public ListView listview;
	@BindView(R.id.input_linear)
	public LinearLayout input_linear; // 编辑线性布局
	@BindView(R.id.edit_hint_tv)
	public TextView edit_hint_tv; // 修改项提示
	@BindView(R.id.input_edit)
	public EditText input_edit; // 修改项输入框
	@BindView(R.id.input_clean_iv)
	public ImageView input_clean_iv; // 清空输入按钮
	@BindView(R.id.input_btn)
	public Button input_btn; // 确认输入按钮
	@BindView(R.id.root_fr)
	public FrameLayout root_fr; // 根
	/**
	 * Its rows are the only store of edited values; on back the whole list is handed to
	 * saveProfile as it stands.
	 */
	public MyProfileAdapter adapter;
	/**
	 * Set on every row tap and read by each editor callback when that callback fires, so a value
	 * is written to whichever row is selected at that moment.
	 */
	public int selectedIndex; // listview选择的item索引
	/**
	 * Built once on first use and reused; its callback reads yearList and selectedIndex when a
	 * year is picked.
	 */
	public OptionsPickerView optionsPicker;
	public List<Integer> yearList; // 年份列表
	public SimpleDateFormat dateFormat;
	/**
	 * Extra key under which the first row's content is returned to the caller.
	 */
	public static final String KEY_NICK_NAME = "NickName";

	@Override
	public IssueFeedbackPresenter createPresenter() {
		return new IssueFeedbackPresenter(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_myprofile;
	}

	@Override
	public void initView() {
		setToolbarTitle(getString(R.string.my_info));
		ArrayList<AbaseBean> dataResource = new ArrayList<>();
		adapter = new MyProfileAdapter(dataResource, this);
		listview.setAdapter(adapter);
		bindListeners();
		// The list stays empty until method 1 returns; until then back saves nothing because of
		// the isEmpty check.
		presenter.loadData(1, (Map) null); // 获取用户资料
	}

	// 绑定事件监听器
	private void bindListeners() {
		listview.setOnItemClickListener((parent, view, position, id) -> {
			String title = adapter.getData().get(position).getTitle();
			selectedIndex = position;
			// A title not listed here still updates selectedIndex but opens no editor.
			switch (title) {
				case "昵称":
				case "毕业学校":
				case "所学专业":
					showInputEditor();
					break;
				case "出生日期":
					showDatePicker();
					break;
				case "在校/兼职":
				case "最高学历":
				case "是否愿意兼职？":
				case "性别":
					showOptionPicker();
					break;
				case "毕业年份":
					showGraduationYearPicker();
					break;
			}
		});
		// 监听输入框内容变化
		input_edit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			@Override public void afterTextChanged(Editable s) {
				// The confirm button is enabled only while there is text, so it cannot store an
				// empty value. INVISIBLE rather than GONE keeps the clear icon's space in the
				// layout.
				if (s.length() > 0) {
					input_btn.setEnabled(true);
					input_clean_iv.setVisibility(View.VISIBLE);
				} else {
					input_btn.setEnabled(false);
					input_clean_iv.setVisibility(View.INVISIBLE);
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		// The first back press only closes the editor and restores the list and title; text not
		// confirmed with the button is discarded.
		if (input_linear.getVisibility() == View.VISIBLE) { // 若处于编辑页面
			input_linear.setVisibility(View.GONE);
			listview.setVisibility(View.VISIBLE);
			setToolbarTitle(getString(R.string.my_info));
		} else {
			if (!adapter.getData().isEmpty()) {
				presenter.saveProfile(adapter.getData()); // 保存资料
				Intent intent = getIntent();
				// Takes the nick name from row 0. It reuses the starting intent, so the caller
				// gets back its own extras plus this one.
				intent.putExtra(KEY_NICK_NAME, adapter.getData().get(0).getContent());
				setResult(Activity.RESULT_OK, intent);
			}
			// super finishes the activity after the result has been set.
			super.onBackPressed();
		}
	}

	@OnClick({R.id.common_toolbar_back, R.id.input_btn, R.id.input_clean_iv})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.common_toolbar_back:
				// The keyboard is hidden before leaving so it does not stay up over the previous
				// screen.
				if (CommonUtils.isKeyboardVisible(this)) CommonUtils.hideSoftInput(this);
				onBackPressed();
				break;
			case R.id.input_btn:
				// Stores the text, then calls onBackPressed; with the editor still visible, that
				// only closes the editor and returns to the list.
				adapter.getData().get(selectedIndex).setContent(input_edit.getText().toString());
				adapter.notifyDataSetChanged();
				if (CommonUtils.isKeyboardVisible(this)) CommonUtils.hideSoftInput(this);
				onBackPressed();
				break;
			case R.id.input_clean_iv:
				input_edit.setText("");
				break;
		}
	}

	/**
	 * @function 显示输入编辑栏(修改: 昵称、毕业学校, 所学专业)
	 */
	private void showInputEditor() {
		String title = adapter.getData().get(selectedIndex).getTitle();
		String content = adapter.getData().get(selectedIndex).getContent();
		setToolbarTitle(title);
		listview.setVisibility(View.GONE);
		input_linear.setVisibility(View.VISIBLE);
		// Null content shows as empty text, which through the TextWatcher leaves the confirm
		// button disabled.
		input_edit.setText(content == null ? "" : content);
		edit_hint_tv.setText(title);
	}

	/**
	 * @function 显示日期选择框(修改: 出生日期)
	 */
	private void showDatePicker() {
		// A new picker is built on every tap; the chosen date is stored as yyyy-MM-dd text through
		// formatDate.
		new TimePickerBuilder(this, (date, v) -> {
			adapter.getData().get(selectedIndex).setContent(formatDate(date));
			adapter.notifyDataSetChanged();
		}).build().show();
	}

	/**
	 * @function 弹出选项列表窗口(修改: 性别、在校状态、是否愿意兼职、最高学历)
	 */
	private void showOptionPicker() {
		List<String> optionValues = new ArrayList<>(); // 数据
		String title = adapter.getData().get(selectedIndex).getTitle();
		int pickerTitleTag = -1;
		// Maps the title to a tag; an unmatched title leaves -1 and therefore an empty option
		// list.
		switch (title) {
			case "性别":
				pickerTitleTag = 0; break;
			case "在校/兼职":
				pickerTitleTag = 1; break;
			case "是否愿意兼职？":
				pickerTitleTag = 2; break;
			case "最高学历":
				pickerTitleTag = 3; break;
		}
		switch (pickerTitleTag) {
			case 0:
				optionValues.add("男"); optionValues.add("女");
				break;
			case 1:
				optionValues.add("在校"); optionValues.add("在职"); optionValues.add("其他");
				break;
			case 2:
				optionValues.add("愿意"); optionValues.add("不愿意");
				break;
			case 3:
				optionValues.add("博士"); optionValues.add("硕士"); optionValues.add("本科");
				optionValues.add("大专"); optionValues.add("中专"); optionValues.add("其他");
				break;
		}
		PopupWindow popupWindow = new PopupWindow(this);
		LayoutInflater factory = LayoutInflater.from(this);
		// Inflated with a null root because the popup supplies its container only later, in
		// setContentView.
		View topBar = factory.inflate(R.layout.popup_myprfile, null, false);
		((TextView) topBar.findViewById(R.id.title_tv)).setText(title);
		((TextView) topBar.findViewById(R.id.cancel_tv)).setOnClickListener(view -> popupWindow.dismiss());
		ListView listView = topBar.findViewById(R.id.listView);
		ArrayAdapter listViewAdapter = new ArrayAdapter(this, R.layout.common_textview, optionValues);
		listView.setAdapter(listViewAdapter);
		listView.setOnItemClickListener((adapterView, view, position, id) -> {
			int index = position;
			// The position indexes optionValues directly, since the ArrayAdapter shows that list
			// in the same order.
			adapter.getData().get(selectedIndex).setContent(optionValues.get(index));
			adapter.notifyDataSetChanged();
			popupWindow.dismiss();
		});
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// Outside touch together with focus lets a tap outside the popup dismiss it.
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);    //设置窗口可获得焦点
		popupWindow.setTouchable(true);   //设置窗口可点击
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 设置背景色透明
		popupWindow.setAnimationStyle(R.style.popupWindowBottomPanAnimation);//设置动画
		popupWindow.setContentView(topBar); // 设置窗口显示的内容
		// Opacity is restored on every kind of dismissal: cancel, choosing an option or tapping
		// outside.
		popupWindow.setOnDismissListener(() -> setWindowAlpha(1.0f));
		popupWindow.showAtLocation(root_fr, Gravity.BOTTOM, 0, 0); // 在底部显示窗口
		// Dims the activity window to half opacity after the popup is shown.
		setWindowAlpha(0.5f);
	}

	/**
	 * @function 弹出"毕业年份"选择框
	 */
	private void showGraduationYearPicker() {
		// Later calls reuse the picker, so it keeps the last selection instead of going back to
		// the default.
		if (optionsPicker == null) {
			optionsPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
				adapter.getData().get(selectedIndex).setContent(String.valueOf(yearList.get(options1)));
				adapter.notifyDataSetChanged();
			}).build();
			if (yearList == null) { // 初始化年份数据源
				yearList = new ArrayList<>();
				// Fills 76 years, 1950 through 2025 inclusive.
				for (int i = 1950; i <= 2025; i++) yearList.add(i);
			}
			optionsPicker.setPicker(yearList);
			// Index 70 selects the year 1950 + 70 on first display.
			optionsPicker.setSelectOptions(70); // 默认选中的年份索引
		}
		optionsPicker.show();
	}

	@Override
	public void onResult(int method, Object result) {
		super.onResult(method, result);
		if (1 == method) { // 获取个人资料
			List<AbaseBean> list = (List<AbaseBean>) result;
			adapter.setData(list);
		}
	}

	// 日期格式化(yyyy-MM-dd)
	public String formatDate(Date date) {
		// Created on first use and reused, with the pattern fixed to yyyy-MM-dd.
		if (dateFormat == null) {
			dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		}
		return dateFormat.format(date);
	}

	/**
	 * @param alpha 0(透明)  - 1.0f(不透明)
	 */
	private void setWindowAlpha(float alpha) {
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		// The alpha applies to the whole activity window, not only to the popup.
		layoutParams.alpha = alpha;
		getWindow().setAttributes(layoutParams);
	}

}
