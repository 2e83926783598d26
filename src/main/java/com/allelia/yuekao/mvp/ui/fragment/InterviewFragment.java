/*
 * Runs one interview practice page whose mode (0 to 3) comes from the arguments. It shows a
 * question in a RecyclerView, records and plays back spoken answers, counts elapsed time while
 * visible, and forwards collect, next and change-topic actions to the host InterviewActivity. The
 * activity answers through onResult: code 1 loads a new question and resets the answer, collect
 * and timer state, and code 2 updates only the collect icon. AudioPlayer callbacks add finished
 * recordings to the adapter, and the adapter's play listener replays them. initData must run
 * before any click or result, because it creates the adapter and registers the listeners.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.InterviewBean;
import com.allelia.yuekao.bean.InterviewListBean;
import com.allelia.yuekao.mvp.ui.activity.InterviewActivity;
import com.allelia.yuekao.mvp.ui.adapter.InterviewAdapter;
import com.allelia.yuekao.util.CommonUtils;

import com.allelia.yuekao.base.BaseMvpFragment;
import com.allelia.yuekao.mvp.contract.ActivityContract;
import com.allelia.yuekao.mvp.ui.views.SpeakAnimator;
import com.allelia.yuekao.util.AudioPlayer;
import com.allelia.yuekao.util.ToastUtils;
import com.allelia.yuekao.util.ClickUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class InterviewFragment extends BaseMvpFragment {

    @BindView(R.id.plea_rlv) public RecyclerView plea_rlv;
    @BindView(R.id.answer_tv) public TextView answer_tv;
    @BindView(R.id.collect_tv) public TextView collect_tv;
    @BindView(R.id.speak_iv) public ImageView speak_iv;
    @BindView(R.id.hint_tv) public TextView hint_tv;
    @BindView(R.id.time_tv) public TextView time_tv;
    @BindView(R.id.next_tv) public TextView next_tv;
    @BindDrawable(R.drawable.collect_interview_select) public Drawable collect_interview_select;
    @BindDrawable(R.drawable.collect_interview_unselect) public Drawable collect_interview_unselect;
    @BindDrawable(R.drawable.answer_selected) public Drawable answer_selected;
    @BindDrawable(R.drawable.answer_unselected) public Drawable answer_unselected;
    /**
     * The fragment owns this player; onDestroy stops and releases it, then sets it to null.
     */
    public AudioPlayer audioPlayer = new AudioPlayer();
    public LinearLayoutManager layoutManager;
    public InterviewAdapter adapter;
    public InterviewActivity interviewActivity;
    /**
     * Holds the animation of the row whose recording is playing, or null when nothing plays;
     * onStop resets it to its first frame.
     */
    public AnimationDrawable speakAnimation;
    public Handler handler = new Handler();
    /**
     * Each run adds one second, shows it, and schedules itself again one second later, so once
     * posted it keeps ticking until removed. For example, seconds 59 becomes 60 and shows
     * "00:01:00".
     */
    public Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            seconds++;
            time_tv.setText(formatTime(seconds));
            handler.postDelayed(this, 1000);
        }
    };
    public int type, seconds;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_interview;
    }

    @Override
    public ActivityContract.ActivityPresenter createPresenter() {
        return null;
    }

    @Override
    public void onResult(int requestCode, Object data) {
        switch (requestCode) {
            // Code 1 requires a TestListBean. It wraps the question in a new list bean, sets the
            // collect icon from the question's flag, clears the answer-shown flag, restarts the
            // count at zero, and replaces the adapter content.
            case 1:
                InterviewListBean list = new InterviewListBean();
                InterviewBean.TestListBean bean = (InterviewBean.TestListBean) data;
                updateCollectState(bean.isIsCollected());
                list.setDataBean(bean);
                updateAnswerState(false);
                resetSeconds();
                adapter.setItem(list);
                break;
            case 2:
                // Code 2 carries the new collect state as a Boolean; a null value would throw on
                // unboxing.
                updateCollectState((Boolean) data);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        type = getArguments() != null ? getArguments().getInt("type") : 0;
        interviewActivity = (InterviewActivity) activity;
        // Each mode sets its instruction text. Mode 0 also hides the speak button, so nothing can
        // be recorded, and mode 3 relabels the next button. Any other value keeps the layout's
        // defaults.
        switch (type) {
            case 0:
                hint_tv.setText("请同学们按照考试规则抽题备课，备课时间20分钟");
                speak_iv.setVisibility(View.GONE);
                break;
            case 1:
                hint_tv.setText("请回答结构化试题，备课时间5分钟");
                break;
            case 2:
                hint_tv.setText("请进行试讲，试讲时间为10分钟");
                break;
            case 3:
                hint_tv.setText("请进行答辩，答辩时间为5分钟");
                next_tv.setText("再次答辩");
                break;
        }
        layoutManager = new LinearLayoutManager(context);
        plea_rlv.setLayoutManager(layoutManager);
        adapter = new InterviewAdapter(activity);
        plea_rlv.setAdapter(adapter);
        initListeners();
    }

    private void initListeners() {
        // One animator serves every recording callback; onProgress passes it the current amplitude
        // and the formatted recording time for speak_iv.
        SpeakAnimator animator = new SpeakAnimator(context);
        audioPlayer.setListener(new AudioPlayer.PlayerListener() {
            @Override
            public void onProgress(float amplitude, int seconds) {
                animator.update(speak_iv, amplitude, formatTime(seconds));
            }

            @Override
            public void onRecordFinished(InterviewListBean.RecordBean recordBean) {
                // A finished recording is added as a new row, and the list scrolls to it.
                animator.stop();
                adapter.addRecord(recordBean);
                scrollToLast();
            }

            @Override
            public void onStop() {
                if (speakAnimation != null) {
                    speakAnimation.selectDrawable(0);
                    speakAnimation.stop();
                    speakAnimation = null;
                }
            }
        });

        adapter.setPlayClickListener(new InterviewAdapter.PlayClickListener() {
            public int lastPosition = -1;
            @Override
            public void onPlayClick(View view, int position) {
                // Tapping the row that is already playing, or any row while recording (speak_iv
                // selected), only stops playback. Otherwise current playback is stopped before the
                // tapped file starts.
                if ((lastPosition == position && speakAnimation != null) || speak_iv.isSelected()) {
                    audioPlayer.stopPlayback();
                    lastPosition = -1;
                    return;
                }
                InterviewListBean info = (InterviewListBean) adapter.getItems().get(position);
                InterviewListBean.RecordBean bean = info.getRecordBean();
                audioPlayer.stopPlayback();
                audioPlayer.play(context, bean.getFilePath());
                // The tapped view's drawable must be an AnimationDrawable; the player's onStop
                // callback resets it.
                speakAnimation = (AnimationDrawable) ((ImageView) view).getDrawable();
                speakAnimation.start();
                lastPosition = position;
            }
        });
    }

    private void scrollToLast() {
        if (plea_rlv == null) return;
        plea_rlv.scrollToPosition(adapter.getItemCount() - 1);
        // The layout manager call with offset 0 aligns the last item with the list's top edge.
        layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
    }

    @OnClick({ R.id.speak_iv, R.id.answer_tv, R.id.next_tv, R.id.collect_tv, R.id.change_topic_iv })
    public void onViewClicked(View view) {
        // Taps that CommonUtils.isFastClick rejects are ignored for every button.
        if (CommonUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.speak_iv:
                // Playback always stops first. The speak_iv selected state marks a recording in
                // progress, and the play listener also reads it.
                audioPlayer.stopPlayback();
                if (speak_iv.isSelected()) {
                    audioPlayer.stopRecording();
                    speak_iv.setSelected(false);
                } else {
                    audioPlayer.startRecording();
                    speak_iv.setSelected(true);
                }
                break;
            case R.id.answer_tv:
                // The Boolean tag set by updateAnswerState lets the answer be shown once per
                // question; showing it appends answered copies of the question items.
                if (answer_tv.getTag() != null && (boolean) answer_tv.getTag()) {
                    ToastUtils.show("您已查看答案");
                    return;
                }
                updateAnswerState(true);
                adapter.addItems(toAnsweredList(adapter.getItems()));
                scrollToLast();
                break;
            case R.id.collect_tv:
                if (!CommonUtils.isLogin((Context) activity)) {
                    ToastUtils.show("该功能需登录后使用");
                    return;
                }
                // A missing tag counts as not collected; the activity is asked to set the opposite
                // of the current state.
                boolean favorite = collect_tv.getTag() != null && (boolean) collect_tv.getTag();
                interviewActivity.toggleFavorite(type, !favorite);
                break;
            case R.id.next_tv:
                interviewActivity.onPageChanged(type);
                break;
            case R.id.change_topic_iv:
                interviewActivity.onTypeSelected(type);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible starts the timer. Becoming hidden stops audio, clears the recording
        // mark and removes the timer. speak_iv may still be unbound when this runs.
        if (isVisibleToUser) handler.postDelayed(timerRunnable, 1000);
        else {
            audioPlayer.stop();
            if (speak_iv != null) speak_iv.setSelected(false);
            handler.removeCallbacks(timerRunnable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Callbacks are removed before the handler is set to null, so the timer cannot fire after
        // destruction.
        handler.removeCallbacks(timerRunnable);
        handler = null;
        timerRunnable = null;
        audioPlayer.stop();
        audioPlayer.release();
        audioPlayer = null;
    }

    private String formatTime(int seconds) {
        // A negative count shows zeros. Otherwise the count is split into two-digit hours, minutes
        // and seconds; for example, 3725 gives 1 hour, 2 minutes and 5 seconds, shown as
        // "01:02:05".
        if (seconds < 0) return "00:00:00";
        int hour = seconds / 3600;
        int minute = seconds%3600 / 60;
        seconds %= 60;
        String h = String.format(Locale.getDefault(), "%02d", hour);
        String m = String.format(Locale.getDefault(), "%02d", minute);
        String s = String.format(Locale.getDefault(), "%02d", seconds);
        return h.concat(":").concat(m).concat(":").concat(s);
    }

    private void updateCollectState(boolean collect) {
        if (collect) CommonUtils.setDrawableByGravity(Gravity.TOP, collect_tv, collect_interview_select);
        else CommonUtils.setDrawableByGravity(Gravity.TOP, collect_tv, collect_interview_unselect);
        // The click handler reads this tag back to decide which state to request next.
        collect_tv.setTag(collect);
    }

    private void updateAnswerState(boolean collect) {
        if (collect) CommonUtils.setDrawableByGravity(Gravity.TOP, answer_tv, answer_selected);
        else CommonUtils.setDrawableByGravity(Gravity.TOP, answer_tv, answer_unselected);
        // The answer click handler reads this tag to block a second reveal for the same question.
        answer_tv.setTag(collect);
    }

    private void resetSeconds() {
        this.seconds = 0;
    }

    /**
     * Each item that has a question bean gets a new wrapper around the bean returned by
     * ClickUtils.copy, marked as answered; items without a data bean are skipped.
     */
    private ArrayList<InterviewListBean> toAnsweredList(List<InterviewListBean> adapterItems) {
        ArrayList<InterviewListBean> list = new ArrayList<>();
        for (InterviewListBean bean : adapterItems) {
            if (bean.getDataBean() != null) {
                InterviewListBean item = new InterviewListBean();
                InterviewBean.TestListBean dataBean = (InterviewBean.TestListBean) ClickUtils.copy(bean.getDataBean());
                dataBean.setIsAnswer(true);
                item.setDataBean(dataBean);
                list.add(item);
            }
        }
        return list;
    }
}
