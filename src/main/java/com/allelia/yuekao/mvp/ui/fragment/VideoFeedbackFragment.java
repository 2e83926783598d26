/*
 * Collects video feedback as a set of chosen tags plus free text and hands both to the host
 * CourseVideoActivity. The submit button is enabled only while the text is non-empty and at least
 * one tag is selected. That rule is checked again on every text change, every tag change and in
 * onSubmitResult. onViewClicked disables the button, writes the tag set and the text into mParams
 * and passes them to the activity.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.ui.activity.CourseVideoActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.allelia.yuekao.base.BaseMvpFragment;
import com.allelia.yuekao.mvp.contract.ActivityContract;
import com.allelia.yuekao.util.ToastUtils;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class VideoFeedbackFragment extends BaseMvpFragment {

  /**
   * Keys under which the selected tag positions and the typed text go into mParams.
   */
  public static final String TYPE_KEY = "FEEDBACK_TYPE";
  public static final String CONTENT_KEY = "FEEDBACK_CONTENT";
  /**
   * Used only as the denominator of the counter, so 12 typed characters read "12/500".
   */
  public static final int MAX_COUNT = 500;
  @BindView(R.id.videoFragment_tagFlowLayout)
  public TagFlowLayout tagFlowLayout;
  @BindView(R.id.videoFragment_input_et)
  public EditText inputEt;
  @BindView(R.id.videoFragment_count_tv)
  public TextView countTv;
  @BindView(R.id.videoFragment_submit_btn)
  public Button submitBtn;
  public CourseVideoActivity activity;
  public TagAdapter<String> tagAdapter;
  
  /**
   * Receives the submit outcome. The button was disabled in onViewClicked and is re-enabled here
   * either way if the class rule holds; on success the text is also cleared.
   */
  public void onSubmitResult(boolean isSuccess) {
    if (isSuccess) {
      tagAdapter.notifyDataChanged();
      inputEt.setText("");
      ToastUtils.show("反馈成功");
    } else {
      ToastUtils.show("反馈失败");
    }
    // Applies the same enable rule as the listeners, using the flow layout's current selection.
    submitBtn.setEnabled(inputEt.getText().length() > 0 && !tagFlowLayout.getSelectedList().isEmpty());
  }
  
  @Override
  public void initView() {
    // The cast requires the host to be a CourseVideoActivity, and submitting depends on this
    // reference.
    activity = (CourseVideoActivity) getActivity();
    countTv.setText("0/".concat(String.valueOf(MAX_COUNT)));
    // Tag labels come from a string-array resource in its order, so the selected positions index
    // into that array.
    String[] data = getResources().getStringArray(R.array.VideoFeedback);
    List<String> tags = new ArrayList<>(data.length);
    Collections.addAll(tags, data);
    //设置适配器中TextView中的TAG
    tagAdapter = new TagAdapter<String>(tags) {
      @Override
      public View getView(FlowLayout parent, int position, String s) {
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_video_feedback_tag, parent, false);
        textView.setText(s);
        return textView;
      }
    };
    // The listener receives the new selection set, so it tests that set instead of asking the
    // layout.
    tagFlowLayout.setOnSelectListener((Set<Integer> selectPosSet) ->
        submitBtn.setEnabled(inputEt.getText().length() > 0 && !selectPosSet.isEmpty()));
    tagFlowLayout.setAdapter(tagAdapter);
    inputEt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        countTv.setText(String.valueOf(s.length()).concat("/").concat(String.valueOf(MAX_COUNT)));
        Set<Integer> selects = tagFlowLayout.getSelectedList();
        submitBtn.setEnabled(s.length() > 0 && !selects.isEmpty());
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }

  @Override
  public ActivityContract.ActivityPresenter createPresenter() {
    return null;
  }

  @OnClick(R.id.videoFragment_submit_btn)
  public void onViewClicked() {
    submitBtn.setEnabled(false);
    ToastUtils.show("视频问题反馈中...");
    // TYPE_KEY holds the set of selected tag positions, not their labels.
    mParams.put(TYPE_KEY, tagFlowLayout.getSelectedList());
    mParams.put(CONTENT_KEY, inputEt.getText().toString());
    activity.prepareDownload(mParams);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_video_feedback;
  }
}
