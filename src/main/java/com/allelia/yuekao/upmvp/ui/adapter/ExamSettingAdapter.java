/*
 * Backs a ListView of exam-setting rows in one of several modes: mode 1 shows ExamSettingCptBean
 * rows with a selectable dot, and the other modes show ExamSettingTypeBean rows with a number
 * field. Recycled row views hold no state of their own; per-position arrays sized at construction
 * (selections, counts, inputs) keep it, and holders write to and read from them by position. The
 * screen collects results through readCounts or getSelectedCptIds, and setTypeList swaps the type
 * list and resets the arrays. Mode 2 caps each typed number at the row's test count, while mode 3
 * uses a different default and a "分" suffix.
 */
package com.allelia.yuekao.upmvp.ui.adapter;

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

import com.allelia.yuekao.R;
import com.allelia.yuekao.upmvp.model.bean.ExamSettingCptBean;
import com.allelia.yuekao.upmvp.model.bean.ExamSettingTypeBean;

import java.util.ArrayList;

import org.json.JSONArray;

public class ExamSettingAdapter extends BaseAdapter {
    private static final String TAG = "ExamSettingAdapter=";
    private Activity activity;
    private int mode;                           //为1时使用ExamSettingCptBean, 其余使用ExamSettingTypeBean
    private ArrayList<ExamSettingCptBean> cptList;
    private int [] selections;                  //0表示选中, -1表示未选中
    private ArrayList<ExamSettingTypeBean> typeList;
    /**
     * Reused buffer filled and returned by readCounts; it exists only outside mode 1.
     */
    private int [] counts;
    private String [] inputs;                   //各行输入的文本, null表示该行尚未显示过

    /**
     * data must be an ArrayList whose elements match the mode; the cast is unchecked for elements,
     * so a wrong element type surfaces only when an element is read. In mode 1 typeList stays null
     * and in other modes cptList, selections stay null, which is why every later access branches
     * on mode.
     */
    public ExamSettingAdapter(Activity activity, Object data, int mode){
        this.activity = activity;
        this.mode = mode;
        if (mode == 1){
            cptList = (ArrayList<ExamSettingCptBean>) data;
            // A new int array is all zeros and 0 means selected here, so every row starts selected
            // until toggled.
            selections = new int[cptList.size()];
        }else {
            typeList = (ArrayList<ExamSettingTypeBean>) data;
            counts = new int[typeList.size()];
            inputs = new String[typeList.size()];
        }
    }

    /**
     * 统计各行用户输入的数量
     * @param lv 外层listview
     * @return 未取到输入的元素为0
     */
    public int [] readCounts(ListView lv){
        // Rows never shown count as 0, and an empty field also counts as 0. The returned
        // array is the adapter's own counts, so the next call overwrites what a caller holds.
        for (int i = 0; i < lv.getCount(); i++){
            String text = inputs[i];
            // parseInt throws NumberFormatException for text that is not an int, such as "-" or
            // digits beyond Integer.MAX_VALUE.
            int count = text == null || text.length() == 0 ? 0 : Integer.parseInt(text);
            counts[i] = count;
        }
        return counts;
    }

    /**
     * 获取已选中知识点的全部子知识点ID集合
     * @return 没有时返回null
     */
    public JSONArray getSelectedCptIds() {
        // Flattens the child ids of every selected row in row order, e.g. rows 0 and 2 selected
        // with children [11, 12] and [30] give [11, 12, 30]. Only valid in mode 1, where
        // selections and cptList exist.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < selections.length; i++) {
            if (selections[i] == 0) {
                for (Integer id : cptList.get(i).getChildCpt()) {
                    jsonArray.put(id.intValue());
                }
            }
        }
        // An empty result is returned as null, not as an empty array, so callers must check for
        // null.
        return jsonArray.length() <= 0 ? null : jsonArray;
    }

    @Override
    public int getCount() {
        // The list used follows the mode because only one of the two lists is set.
        return mode == 1 ? cptList.size() : typeList.size();
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        ExamSettingHolder holder;
        // A row view is inflated only when the ListView has none to recycle; the holder, with its
        // single text watcher, is created once per view and kept in the tag.
        if (rowView == null) {
            rowView = LayoutInflater.from(activity).inflate(R.layout.item_exam_setting,parent,false);
            holder = new ExamSettingHolder(rowView);
            rowView.setTag(holder);
        }else {
            holder = (ExamSettingHolder) rowView.getTag();
        }
        // Rebinding, not re-creating, is what moves a recycled view to its new position.
        holder.bind(position);
        return rowView;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Caches one row's views and the position it currently shows; it is public so the row view's
     * tag can be used to call toggleSelected.
     */
    public class ExamSettingHolder{
        private ImageView icon;
        private TextView title;
        private EditText numberEdit;
        private TextView numberText;
        /**
         * Read by the text watcher when it fires, so it must always match the row being shown.
         */
        private int position;

        private ExamSettingHolder(View rowView) {
            icon = rowView.findViewById(R.id.examSetting_cptIcon_iv);
            title = rowView.findViewById(R.id.examSetting_title_tv);
            numberEdit = rowView.findViewById(R.id.examSetting_number_et);
            numberText = rowView.findViewById(R.id.examSetting_number_tv);
            // Added once per holder in the constructor, so rebinding never stacks extra watchers
            // on the same field.
            numberEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void afterTextChanged(Editable editable) {
                    if (mode != 1) {
                        // Raw text is stored for every non-1 mode, including the defaults bind
                        // sets, so a shown row is never null again afterwards.
                        inputs[position] = editable.toString();
                    }
                    if (mode == 2 && editable.length() > 0){      //空字符串无法解析为数字,需跳过
                        // Example: test count 8 and input "12" gives "8"; the re-triggered
                        // callback stores "8", and since 8 is not above 8 the loop stops. Mode 3
                        // has no cap.
                        int topLimit = typeList.get(position).getTestCount();
                        int inputCount = Integer.parseInt(editable.toString());
                        if (inputCount > topLimit){
                            numberEdit.setText(String.valueOf(topLimit));
                            //setText会再次触发本回调
                        }
                    }
                }
            });
        }

        private void bind(int position) {
            this.position = position;             //ListView会复用行视图,需更新位置
            // mode is never changed after construction, so views made VISIBLE here never need
            // hiding on rebind; a mode other than 1 to 3 leaves the row as inflated.
            switch (mode){
                case 1:
                    icon.setVisibility(View.VISIBLE);
                    title.setText(cptList.get(position).getCptName());
                    // Dot drawable mirrors the shared selection state for this position.
                    if (selections[position] == 0){
                        icon.setBackgroundResource(R.drawable.shape_red_dot);
                    }else {
                        icon.setBackgroundResource(R.drawable.shape_exam_setting_bg);
                    }
                    break;
                case 2:
                    numberEdit.setVisibility(View.VISIBLE);
                    numberText.setVisibility(View.VISIBLE);
                    ExamSettingTypeBean typeBean = typeList.get(position);
                    // Builds "name(count)", e.g. style name "A" with test count 12 gives "A(12)".
                    String titleStr = typeBean.getStyleName().concat("(").concat(String.valueOf(typeBean.getTestCount())).concat(")");
                    title.setText(titleStr);
                    // A default is filled in only when this row has no stored input; otherwise
                    // the row's stored input is shown again on rebind.
                    if (inputs[position] == null){
                        // setText fires the watcher, which stores "5" into inputs for this
                        // position and, if the test count is below 5 (say 3), clamps it to "3";
                        // this relies on position already being updated above.
                        numberEdit.setText("5");
                    } else {
                        numberEdit.setText(inputs[position]);
                    }
                    break;
                case 3:
                    numberEdit.setVisibility(View.VISIBLE);
                    numberText.setVisibility(View.VISIBLE);
                    title.setText(typeList.get(position).getStyleName());
                    if (inputs[position] == null) {
                        // Same default path as mode 2 but with "2" and no cap applied.
                        numberEdit.setText("2");
                    } else {
                        numberEdit.setText(inputs[position]);
                    }
                    numberText.setText("分");
                    break;
            }
        }

        /**
         * Flips the selection of the row this holder currently shows and repaints its icon
         * directly, without a full rebind.
         */
        public void toggleSelected() {
            if (selections[position] == 0){
                selections[position] = -1;
                icon.setBackgroundResource(R.drawable.shape_exam_setting_bg);
            } else {
                selections[position] = 0;
                icon.setBackgroundResource(R.drawable.shape_red_dot);
            }
        }
    }

    /**
     * Entered text is discarded: inputs is reset to nulls sized for the new list, so each row gets
     * its default again on the next bind.
     */
    public void setTypeList(ArrayList<ExamSettingTypeBean> typeList) {
        this.typeList = typeList;
        counts = new int[typeList.size()];
        inputs = new String[typeList.size()];
        super.notifyDataSetChanged();
    }
}
