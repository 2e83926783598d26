/*
 * Wires a VideoPlayerActivity to its layout. Every view the activity declares is found by id and
 * stored in its field, and eighteen of those views also get a click listener that forwards to the
 * activity's single onViewClicked(View) method. The binding keeps its own reference to each
 * clickable view, so unbind can both null the activity's fields and detach every listener. All
 * lookups are required, so construction throws if any id is missing or has an unexpected type.
 * Unbind may be called only once.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.yuekao.R;
import com.allelia.yuekao.alivideo.AliyunVodPlayerView;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the bindings as already
   * released.
   */
  private VideoPlayerActivity target;

  /**
   * This field and the View fields after it hold the raw clickable views, one per listener set in
   * the constructor. They let unbind remove each listener without going through the activity's
   * fields, which it has already nulled by then.
   */
  private View video_list_view;

  private View kaodian_view;

  private View teache_ly_view;

  private View user_note_view;

  private View video_problem_view;

  private View video_buy_tab_view;

  private View buy_ly_view;

  private View qq_ly_view;

  private View call_ly_view;

  private View wx_ly_view;

  private View fankui_tv1_view;

  private View fankui_tv2_view;

  private View fankui_tv3_view;

  private View fankui_tv4_view;

  private View fankui_tv5_view;

  private View fankui_tv6_view;

  private View fankui_tv7_view;

  private View fankui_submit_view;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    // The decor view is the root of the whole window, so the activity must have called
    // setContentView before this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it. They call it directly, not
   * through this.target, so they keep reaching the activity until unbind detaches them.
   */
  @UiThread
  public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
    this.target = target;

    // Each tab (video list, kaodian, teacher, user note, video problem) follows the same pattern:
    // a label TextView, an underline stored as a plain View with no cast, and a clickable
    // RelativeLayout container.
    target.videoListTv = Utils.findRequiredViewAsType(source, R.id.video_list_tv, "field 'videoListTv'", TextView.class);
    target.videoListLine = Utils.findRequiredView(source, R.id.video_list_line, "field 'videoListLine'");
    // Reused for every clickable view in turn; only the per-view fields keep lasting references.
    View view;
    // Clickable views are found as a plain View first, because that reference is kept for the
    // listener, and are only then cast to the field's type. The description names both the field
    // and the method, so the error for a missing id points at both.
    view = Utils.findRequiredView(source, R.id.video_list, "field 'videoList' and method 'onViewClicked'");
    target.videoList = Utils.castView(view, R.id.video_list, "field 'videoList'", RelativeLayout.class);
    video_list_view = view;
    // DebouncingOnClickListener ignores clicks that arrive right after an accepted one until the
    // main thread re-enables it. It passes the clicked view on, so onViewClicked can tell the
    // eighteen sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The kaodian tab binds exactly like the video list tab above, with its listener's view kept
    // in kaodian_view.
    target.kaodianTv = Utils.findRequiredViewAsType(source, R.id.kaodian_tv, "field 'kaodianTv'", TextView.class);
    target.kaodianLine = Utils.findRequiredView(source, R.id.kaodian_line, "field 'kaodianLine'");
    view = Utils.findRequiredView(source, R.id.kaodian, "field 'kaodian' and method 'onViewClicked'");
    target.kaodian = Utils.castView(view, R.id.kaodian, "field 'kaodian'", RelativeLayout.class);
    kaodian_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.teacherTv = Utils.findRequiredViewAsType(source, R.id.teacher_tv, "field 'teacherTv'", TextView.class);
    target.teacherLine = Utils.findRequiredView(source, R.id.teacher_line, "field 'teacherLine'");
    view = Utils.findRequiredView(source, R.id.teache_ly, "field 'teacheLy' and method 'onViewClicked'");
    target.teacheLy = Utils.castView(view, R.id.teache_ly, "field 'teacheLy'", RelativeLayout.class);
    teache_ly_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userNoteTv = Utils.findRequiredViewAsType(source, R.id.user_note_tv, "field 'userNoteTv'", TextView.class);
    target.userNoteLine = Utils.findRequiredView(source, R.id.user_note_line, "field 'userNoteLine'");
    view = Utils.findRequiredView(source, R.id.user_note, "field 'userNote' and method 'onViewClicked'");
    target.userNote = Utils.castView(view, R.id.user_note, "field 'userNote'", RelativeLayout.class);
    user_note_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.videoProblemTv = Utils.findRequiredViewAsType(source, R.id.video_problem_tv, "field 'videoProblemTv'", TextView.class);
    target.videoProblemLine = Utils.findRequiredView(source, R.id.video_problem_line, "field 'videoProblemLine'");
    view = Utils.findRequiredView(source, R.id.video_problem, "field 'videoProblem' and method 'onViewClicked'");
    target.videoProblem = Utils.castView(view, R.id.video_problem, "field 'videoProblem'", RelativeLayout.class);
    video_problem_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views get fields only and no listener, so unbind has nothing to detach for them.
    target.videoLists = Utils.findRequiredViewAsType(source, R.id.video_lists, "field 'videoLists'", ExpandableListView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.detailsTxt = Utils.findRequiredViewAsType(source, R.id.details_txt, "field 'detailsTxt'", TextView.class);
    target.detailsVideoLy = Utils.findRequiredViewAsType(source, R.id.details_video_ly, "field 'detailsVideoLy'", ScrollView.class);
    target.teacher = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'teacher'", RelativeLayout.class);
    // videoCall, note and detailsVideoLy must all be ScrollViews. A layout that uses another
    // container class for these ids makes the cast throw here.
    target.videoCall = Utils.findRequiredViewAsType(source, R.id.video_call, "field 'videoCall'", ScrollView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", ScrollView.class);
    // The player is cast to AliyunVodPlayerView from the alivideo package, so the layout must
    // declare that class for the id ali_video.
    target.aliVideo = Utils.findRequiredViewAsType(source, R.id.ali_video, "field 'aliVideo'", AliyunVodPlayerView.class);
    target.teacherList = Utils.findRequiredViewAsType(source, R.id.teacher_list, "field 'teacherList'", ListView.class);
    // teacherList and teacherEmptyLayout are separate required views, and both must exist in the
    // layout even if only one is shown at a time.
    target.teacherEmptyLayout = Utils.findRequiredViewAsType(source, R.id.teacher_empty_layout, "field 'teacherEmptyLayout'", RelativeLayout.class);
    // The purchase tab repeats the tab pattern. Its content area, videoBuyLy, is bound just after
    // it as a ScrollView without a listener.
    target.videoBuyTv = Utils.findRequiredViewAsType(source, R.id.video_buy_tv, "field 'videoBuyTv'", TextView.class);
    target.videoBuyLine = Utils.findRequiredView(source, R.id.video_buy_line, "field 'videoBuyLine'");
    view = Utils.findRequiredView(source, R.id.video_buy_tab, "field 'videoBuyTab' and method 'onViewClicked'");
    target.videoBuyTab = Utils.castView(view, R.id.video_buy_tab, "field 'videoBuyTab'", RelativeLayout.class);
    video_buy_tab_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.videoBuyLy = Utils.findRequiredViewAsType(source, R.id.video_buy_ly, "field 'videoBuyLy'", ScrollView.class);
    // buy_ly, qq_ly, call_ly and wx_ly are containers with no label or underline of their own.
    // Each one is only found, cast and given a click listener.
    view = Utils.findRequiredView(source, R.id.buy_ly, "field 'buyLy' and method 'onViewClicked'");
    target.buyLy = Utils.castView(view, R.id.buy_ly, "field 'buyLy'", RelativeLayout.class);
    buy_ly_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_ly, "field 'qqLy' and method 'onViewClicked'");
    target.qqLy = Utils.castView(view, R.id.qq_ly, "field 'qqLy'", RelativeLayout.class);
    qq_ly_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_ly, "field 'callLy' and method 'onViewClicked'");
    target.callLy = Utils.castView(view, R.id.call_ly, "field 'callLy'", RelativeLayout.class);
    call_ly_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_ly, "field 'wxLy' and method 'onViewClicked'");
    target.wxLy = Utils.castView(view, R.id.wx_ly, "field 'wxLy'", RelativeLayout.class);
    wx_ly_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The seven fankui TextViews are clickable options cast to TextView rather than
    // RelativeLayout. Each forwards to the same onViewClicked as the tabs.
    view = Utils.findRequiredView(source, R.id.fankui_tv1, "field 'fankuiTv1' and method 'onViewClicked'");
    target.fankuiTv1 = Utils.castView(view, R.id.fankui_tv1, "field 'fankuiTv1'", TextView.class);
    fankui_tv1_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fankui_tv2, "field 'fankuiTv2' and method 'onViewClicked'");
    target.fankuiTv2 = Utils.castView(view, R.id.fankui_tv2, "field 'fankuiTv2'", TextView.class);
    fankui_tv2_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fankui_tv3, "field 'fankuiTv3' and method 'onViewClicked'");
    target.fankuiTv3 = Utils.castView(view, R.id.fankui_tv3, "field 'fankuiTv3'", TextView.class);
    fankui_tv3_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fankui_tv4, "field 'fankuiTv4' and method 'onViewClicked'");
    target.fankuiTv4 = Utils.castView(view, R.id.fankui_tv4, "field 'fankuiTv4'", TextView.class);
    fankui_tv4_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fankui_tv5, "field 'fankuiTv5' and method 'onViewClicked'");
    target.fankuiTv5 = Utils.castView(view, R.id.fankui_tv5, "field 'fankuiTv5'", TextView.class);
    fankui_tv5_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fankui_tv6, "field 'fankuiTv6' and method 'onViewClicked'");
    target.fankuiTv6 = Utils.castView(view, R.id.fankui_tv6, "field 'fankuiTv6'", TextView.class);
    fankui_tv6_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fankui_tv7, "field 'fankuiTv7' and method 'onViewClicked'");
    target.fankuiTv7 = Utils.castView(view, R.id.fankui_tv7, "field 'fankuiTv7'", TextView.class);
    fankui_tv7_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The edit text and its counter are bound as fields only and are not wired to any listener
    // here.
    target.fankuiEt = Utils.findRequiredViewAsType(source, R.id.fankui_et, "field 'fankuiEt'", EditText.class);
    target.fankuiEtNum = Utils.findRequiredViewAsType(source, R.id.fankui_et_num, "field 'fankuiEtNum'", TextView.class);
    // The submit Button is the last of the eighteen listener-bearing views, and its raw reference
    // goes into fankui_submit_view.
    view = Utils.findRequiredView(source, R.id.fankui_submit, "field 'fankuiSubmit' and method 'onViewClicked'");
    target.fankuiSubmit = Utils.castView(view, R.id.fankui_submit, "field 'fankuiSubmit'", Button.class);
    fankui_submit_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // freeTxt is looked up last, but each lookup is independent, so its position has no effect on
    // the others.
    target.freeTxt = Utils.findRequiredViewAsType(source, R.id.free_txt, "field 'freeTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before the null check, so the fields below can still be cleared
    // after this.target is reset.
    VideoPlayerActivity target = this.target;
    // A second call finds target already null and throws, which also keeps the listener fields
    // below from being dereferenced after they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views of this layout. Activity
    // code that reads them after unbind gets null.
    target.videoListTv = null;
    target.videoListLine = null;
    target.videoList = null;
    target.kaodianTv = null;
    target.kaodianLine = null;
    target.kaodian = null;
    target.teacherTv = null;
    target.teacherLine = null;
    target.teacheLy = null;
    target.userNoteTv = null;
    target.userNoteLine = null;
    target.userNote = null;
    target.videoProblemTv = null;
    target.videoProblemLine = null;
    target.videoProblem = null;
    target.videoLists = null;
    target.img = null;
    target.detailsTxt = null;
    target.detailsVideoLy = null;
    target.teacher = null;
    target.videoCall = null;
    target.note = null;
    target.aliVideo = null;
    target.teacherList = null;
    target.teacherEmptyLayout = null;
    target.videoBuyTv = null;
    target.videoBuyLine = null;
    target.videoBuyTab = null;
    target.videoBuyLy = null;
    target.buyLy = null;
    target.qqLy = null;
    target.callLy = null;
    target.wxLy = null;
    target.fankuiTv1 = null;
    target.fankuiTv2 = null;
    target.fankuiTv3 = null;
    target.fankuiTv4 = null;
    target.fankuiTv5 = null;
    target.fankuiTv6 = null;
    target.fankuiTv7 = null;
    target.fankuiEt = null;
    target.fankuiEtNum = null;
    target.fankuiSubmit = null;
    target.freeTxt = null;

    // Listeners are removed through the binding's own view references because the activity fields
    // were just cleared. Without this step, a click after unbind would still call
    // target.onViewClicked on the captured activity.
    video_list_view.setOnClickListener(null);
    video_list_view = null;
    kaodian_view.setOnClickListener(null);
    kaodian_view = null;
    teache_ly_view.setOnClickListener(null);
    teache_ly_view = null;
    user_note_view.setOnClickListener(null);
    user_note_view = null;
    video_problem_view.setOnClickListener(null);
    video_problem_view = null;
    video_buy_tab_view.setOnClickListener(null);
    video_buy_tab_view = null;
    buy_ly_view.setOnClickListener(null);
    buy_ly_view = null;
    qq_ly_view.setOnClickListener(null);
    qq_ly_view = null;
    call_ly_view.setOnClickListener(null);
    call_ly_view = null;
    wx_ly_view.setOnClickListener(null);
    wx_ly_view = null;
    // The seven option views and the submit button are detached last, in the same order in which
    // they were bound.
    fankui_tv1_view.setOnClickListener(null);
    fankui_tv1_view = null;
    fankui_tv2_view.setOnClickListener(null);
    fankui_tv2_view = null;
    fankui_tv3_view.setOnClickListener(null);
    fankui_tv3_view = null;
    fankui_tv4_view.setOnClickListener(null);
    fankui_tv4_view = null;
    fankui_tv5_view.setOnClickListener(null);
    fankui_tv5_view = null;
    fankui_tv6_view.setOnClickListener(null);
    fankui_tv6_view = null;
    fankui_tv7_view.setOnClickListener(null);
    fankui_tv7_view = null;
    fankui_submit_view.setOnClickListener(null);
    fankui_submit_view = null;
  }
}
