/*
 * Callers build the card with a tap listener, pass the answer list and current position through
 * setData, choose review mode, then show it. onCreateView hands all three to a ScoreGridAdapter
 * and puts the listener on the grid. These fields are read only when the view is created, so a
 * setter called while the card is on screen does not change it. The back label in the title bar
 * closes the card.
 */
package com.allelia.yuekao.mvp.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.AnswerInfoBean;
import com.allelia.yuekao.mvp.ui.adapter.ScoreGridAdapter;

import java.util.ArrayList;

/**
 * 题卡 of the V3 answering screens, over the whole screen: every question's number, coloured by
 * its answer (ScoreGridAdapter); a tap goes to the listener with the question's position. Until
 * a paper is handed in (review mode off) right and wrong look the same.
 */
public class AnswerCardPopup extends DialogFragment {

    private static final String TAG = "AnswerCardPopup";

    /**
     * Fixed per instance. The no-argument constructor leaves it null, and a GridView given a null
     * item listener ignores taps.
     */
    private final AdapterView.OnItemClickListener listener;
    /**
     * Holds the caller's own list, not a copy. It starts empty so the grid has a list even if
     * setData is never called.
     */
    private ArrayList<AnswerInfoBean> answers = new ArrayList<>();
    private int currentPosition;
    /**
     * Defaults to true, so results show unless setReviewMode(false) is called before the view is
     * created.
     */
    private boolean reviewMode = true;

    public AnswerCardPopup() {
        this.listener = null;
    }

    public AnswerCardPopup(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(ArrayList<AnswerInfoBean> answers, int currentPosition) {
        this.answers = answers;
        this.currentPosition = currentPosition;
    }

    public void setReviewMode(boolean reviewMode) {
        this.reviewMode = reviewMode;
    }

    public void show(FragmentManager manager) {
        // After the manager has saved its state, a commit would throw, so the call returns
        // instead. Skipping when already added stops the same instance from being added twice.
        if (manager.isStateSaved() || isAdded()) {
            return;
        }
        show(manager, TAG);
    }

    public void dismissPopup() {
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.popup_answer_grid, container, false);
        ((TextView) root.findViewById(R.id.commonTitle_title_tv)).setText("题卡");
        root.findViewById(R.id.commonTitle_back_tv).setOnClickListener(v -> dismiss());
        ScoreGridAdapter adapter = new ScoreGridAdapter(requireActivity());
        adapter.showResult = reviewMode;
        adapter.setData(answers, currentPosition);
        GridView grid = root.findViewById(R.id.popupAnswer_gridView);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(listener);
        return root;
    }
}
