/*
 * Supplies ListView rows built from MockConfigQuestionBean items in one of the modes 0, 1 or 2
 * chosen at construction: mode 0 shows a title and a toggle icon, mode 1 a style name with its
 * test count and an editable count, mode 2 a style name and an editable score. Per-row state lives
 * in the adapter, not in the recycled views: selectedPositions holds mode 0 toggles and
 * numberTexts holds entered text, both written by the holder's listeners under the position last
 * given to bind. getCptIdsJson and getNumberTexts read that state back, and setQuestions resets
 * only the entered text.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.MockConfigQuestionBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class MockRandomSettingListAdapter extends BaseAdapter {
    // Positions toggled off by the user; their chapter ids are left out of getCptIdsJson()
    public List<Integer> selectedPositions = new ArrayList<>();
    /**
     * The adapter's own list; setQuestions copies items into it rather than keeping the caller's
     * list.
     */
    public List<MockConfigQuestionBean> questions;
    /**
     * Picks the row layout in bind, the default text in numberText, whether a new holder gets a
     * click listener and whether typed counts are capped.
     */
    public int mode;
    public Activity activity;
    // Text entered per row position, kept apart from the recycled views
    private final Map<Integer, String> numberTexts = new HashMap<>();

    public MockRandomSettingListAdapter(Activity activity, int mode) {
        super();
        this.activity = activity;
        this.questions = new ArrayList<>();
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Object getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MockRandomSettingViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_mocksetting_list, parent, false);
            holder = new MockRandomSettingViewHolder(convertView);
            // The tag carries the holder, with its listeners, to whichever position the view is
            // recycled for.
            convertView.setTag(holder);
        } else {
            holder = (MockRandomSettingViewHolder) convertView.getTag();
        }
        holder.bind(position);
        return convertView;
    }

    /**
     * Example: rows with chapter ids [1,2], [3] and [4,5], with position 1 toggled off, give
     * [1,2,4,5].
     */
    public JSONArray getCptIdsJson() {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < questions.size(); i++) {
            if (selectedPositions.contains(i)) {
                continue;
            }
            for (Integer ID : questions.get(i).getCptIDs()) {
                jsonArray.put(ID);
            }
        }
        return jsonArray;
    }

    /**
     * Reads each row's text as kept per position, using the row's default where nothing was kept.
     * The array length follows the adapter's list size.
     */
    public String[] getNumberTexts(ListView listView) {
        String[] numbers = new String[questions.size()];
        // Because values come from numberTexts, rows scrolled off screen still report their text.
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = numberText(i);
        }
        return numbers;
    }

    /**
     * Kept text wins, even an empty string; otherwise mode 1 gives 5, mode 2 the bean's score, any
     * other mode 0. Example: a mode 2 row with score 3 gives 3 until the user types 10.
     */
    private String numberText(int position) {
        String text = numberTexts.get(position);
        if (text != null) {
            return text;
        }
        if (mode == 1) {
            return "5";
        }
        if (mode == 2) {
            return String.valueOf(questions.get(position).getScore());
        }
        return "0";
    }

    public void setQuestions(List<MockConfigQuestionBean> questions) {
        this.questions.clear();
        this.questions.addAll(questions);
        // Positions refer to the new list, so old entries would show in the wrong rows;
        // selectedPositions is not reset here.
        numberTexts.clear();
        notifyDataSetChanged();
    }

    public class MockRandomSettingViewHolder {
        @BindView(R.id.label_iv)
        public ImageView label_iv;
        @BindView(R.id.title_tv)
        public TextView title_tv;
        @BindView(R.id.number_et)
        public EditText number_et;
        @BindView(R.id.number_tv)
        public TextView number_tv;
        public int position;

        public MockRandomSettingViewHolder(View view) {
            ButterKnife.bind(this, view);
            number_et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs for typing and for bind's setText alike, so once a row has been shown
                    // its default is kept too.
                    numberTexts.put(position, s.toString());
                    if (mode == 1 && s.length() > 0) {
                        MockConfigQuestionBean questionBean = questions.get(position);
                        int max = questionBean.getTestCount();
                        // Example: with a test count of 8, typing 12 resets the field to 8; that
                        // setText runs this method again, stores 8 and stops, as 8 is not above 8.
                        if (Integer.parseInt(s.toString()) > max) {
                            number_et.setText(String.valueOf(max));
                        }
                    }
                }
            });
            // The listener is added only when the holder is built while mode is 0, so only such
            // rows respond to clicks.
            if (mode == 0) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A selected icon means the row's chapters are included; clicking flips
                        // membership and the icon together.
                        if (selectedPositions.contains(position)) {
                            // Integer.valueOf makes this remove(Object) rather than remove by
                            // index.
                            selectedPositions.remove(Integer.valueOf(position));
                            label_iv.setSelected(true);
                        } else {
                            selectedPositions.add(position);
                            label_iv.setSelected(false);
                        }
                    }
                });
            }
        }

        public void bind(int position) {
            // Set before setText below, so the watcher stores the text under the new position
            // rather than the one the view showed before.
            this.position = position;
            MockConfigQuestionBean questionBean = questions.get(position);
            switch (mode) {
                case 0:
                    label_iv.setVisibility(View.VISIBLE);
                    title_tv.setText(questionBean.getTitle());
                    if (selectedPositions.contains(position)) {
                        label_iv.setSelected(false);
                    } else {
                        label_iv.setSelected(true);
                    }
                    break;
                case 1:
                    number_et.setVisibility(View.VISIBLE);
                    number_tv.setVisibility(View.VISIBLE);
                    // Example: a test count of 12 gives the style name followed by (12).
                    String titleStr = questionBean.getStyleName()
                        .concat("(")
                        .concat(String.valueOf(questionBean.getTestCount()))
                        .concat(")");
                    title_tv.setText(titleStr);
                    // The row's own kept text is shown, with a default of 5 when none was kept.
                    number_et.setText(numberText(position));
                    break;
                case 2:
                    number_et.setVisibility(View.VISIBLE);
                    number_tv.setVisibility(View.VISIBLE);
                    title_tv.setText(questionBean.getStyleName());
                    // The score from the bean is filled in only when no text was kept, just as
                    // in mode 1.
                    number_et.setText(numberText(position));
                    number_tv.setText("分");
                    break;
            }
        }
    }
}
