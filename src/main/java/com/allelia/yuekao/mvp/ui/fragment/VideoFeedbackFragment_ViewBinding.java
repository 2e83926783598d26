/*
 * Binds VideoFeedbackFragment's tag layout, text field, counter and submit button with
 * ButterKnife, and sends submit clicks to onViewClicked. The submit view is looked up once, cast
 * for the field and kept in submitView. This lets unbind detach its listener after nulling the
 * fragment's fields.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class VideoFeedbackFragment_ViewBinding implements Unbinder {
  public VideoFeedbackFragment target;

  public View submitView;

  @UiThread
  public VideoFeedbackFragment_ViewBinding(final VideoFeedbackFragment target, View source) {
    this.target = target;

    View view;
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.videoFragment_tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.videoFragment_input_et, "field 'inputEt'", EditText.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.videoFragment_count_tv, "field 'countTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.videoFragment_submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    // castView checks that the view found is a Button and reports the field name if it is not.
    target.submitBtn = Utils.castView(view, R.id.videoFragment_submit_btn, "field 'submitBtn'", Button.class);
    submitView = view;
    // The debouncing listener drops a click that follows another too closely. This comes on top of
    // the fragment disabling the button when a submit starts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFeedbackFragment target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagFlowLayout = null;
    target.inputEt = null;
    target.countTv = null;
    target.submitBtn = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
