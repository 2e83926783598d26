/*
 * Shows one question's note in its views and lets the user rewrite it in a dialog. Saving sends
 * the note with the user's ids and the question's ids off the main thread, then reports back on
 * the UI thread. Success goes to the listener with the position and the trimmed text, and any
 * failure goes to a toast. The views themselves are not redrawn here.
 */
package com.allelia.yuekao.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.network.netrequest.CommonHttpUtils;
import com.allelia.yuekao.util.answer_sheet.SelfAnswerBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 做题页的笔记: 显示一题的笔记, 点“笔记”栏弹出输入框, 保存到服务端(addUserNote, 空内容即删除),
 * 成功后通知 NoteChangeListener.
 */
public class AnswerNoteHelper {

    /**
     * Called on the UI thread only after the server accepts the note; content is the trimmed text
     * and may be empty.
     */
    public interface NoteChangeListener {
        void onNoteChanged(int position, String content);
    }

    private final Activity activity;
    private final NoteChangeListener listener;

    public AnswerNoteHelper(Activity activity, NoteChangeListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * 有笔记时在解析区显示, 没有时隐藏; noteBar 的点击改写这一题的笔记.
     */
    public void bindNote(RelativeLayout noteBar, TextView noteButton, SelfAnswerBean.UserAnswerInfo info, int position,
                         LinearLayout noteTitle, TextView noteText, LinearLayout noteContent, SelfAnswerBean question) {
        // isEmpty treats null and "" alike, so both hide the title and the body.
        boolean hasNote = !TextUtils.isEmpty(info.getUserNote());
        noteTitle.setVisibility(hasNote ? View.VISIBLE : View.GONE);
        noteContent.setVisibility(hasNote ? View.VISIBLE : View.GONE);
        noteText.setText(hasNote ? info.getUserNote() : "");
        noteBar.setOnClickListener(v -> {
            EditText input = new EditText(activity);
            // The note is read from info at each click, so a caller that updates info in
            // onNoteChanged sees the new text in the next dialog.
            input.setText(info.getUserNote());
            new AlertDialog.Builder(activity)
                    .setTitle("笔记")
                    .setView(input)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("保存", (dialog, which) -> save(question, position, input.getText().toString().trim()))
                    .show();
        });
    }

    private void save(SelfAnswerBean question, int position, String content) {
        UserLoginBean.UserLoginInfo login = LoginManager.getInstance(activity).getLoginInfo();
        Map<String, Object> params = new HashMap<>();
        params.put("appID", login.getAppID());
        params.put("guid", login.getGuid());
        params.put("allTestID", question.getAllTestId());
        params.put("childTableID", question.getChildTableId());
        params.put("cptID", question.getCptId());
        params.put("noteContent", content);
        new Thread(() -> {
            boolean saved;
            try {
                // Any exception, from the request or from the parsing, counts as a failed save.
                saved = ResponseParser.parseSuccess(new CommonHttpUtils(activity).addUserNote(params));
            } catch (Exception e) {
                saved = false;
            }
            // A final copy is needed because the lambda cannot capture saved, which is assigned on
            // two paths.
            boolean ok = saved;
            activity.runOnUiThread(() -> {
                if (ok) {
                    listener.onNoteChanged(position, content);
                } else {
                    Toast.makeText(activity, "笔记保存失败", Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }
}
