/*
 * Fills a settings-style menu list whose content is chosen by type: 0 a menu with icons and red
 * dots, 1 settings, 2 personal info, 3 about us, 4 answer-review entries with fixed-size icons.
 * The constructor picks the title array, icons, divider row and highlight row once, and the
 * holder's bind applies the matching branch to each recycled row. values supplies extra data: for
 * type 0 it is a set of titles that get a red dot, for the other types the right-hand text at the
 * same position. setValues swaps it and redraws.
 */
package com.allelia.yuekao.upmvp.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.allelia.yuekao.R;

import java.util.ArrayList;
import java.util.List;

public class MyMenuAdapter extends BaseAdapter {
    private static final String TAG = "UpMyAdapter=";
    private Context context;
    /**
     * Must be 0 to 4; any other value leaves titles null, and getCount reads its length.
     */
    private int type;
    private String[] titles;
    private int[] icons;
    /**
     * For types 1 to 4 it must not be null, as bind reads its size; for type 0 null just means no
     * red dots.
     */
    private List<String> values;
    /**
     * Only set for type 4.
     */
    private int iconSize;
    /**
     * -1 matches no row, so types without a divider (0, 3 and 4) never show the wide divider.
     */
    private int dividerIndex = -1;
    /**
     * Row whose content text is drawn red while every other row is gray; stays 0 unless the type
     * sets it.
     */
    private int highlightIndex;

    public MyMenuAdapter(Context context, int type, List<String> values) {
        this.context = context;
        this.type = type;
        this.values = values;

        switch (type) {
            case 0:
                titles = context.getResources().getStringArray(R.array.UpMyItem);
                // One icon is read per title, so this title array may have at most six entries;
                // type 4's three icons limit its array in the same way.
                icons = new int[]{R.drawable.ic_upmy_res1, R.drawable.ic_upmy_res2, R.drawable.ic_upmy_res3, R.drawable.ic_upmy_res4, R.drawable.ic_upmy_res5, R.drawable.ic_upmy_res6};
                break;
            case 1:
                titles = context.getResources().getStringArray(R.array.SettingItem);
                dividerIndex = 5;
                highlightIndex = 0;
                break;
            case 2:
                titles = context.getResources().getStringArray(R.array.PersonalInfoItem);
                dividerIndex = 4;
                highlightIndex = 0;
                break;
            case 3:
                titles = context.getResources().getStringArray(R.array.AboutUsItem);
                highlightIndex = 1;
                break;
            case 4:
                // 30dp converted to pixels for the current screen; at a density of 2.0 this gives
                // 60.
                iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
                titles = context.getResources().getStringArray(R.array.AnswerResultItem);
                icons = new int[]{R.drawable.ic_answer_review_wrong, R.drawable.ic_answer_review_collection, R.drawable.ic_answer_review_note};
                break;
        }
    }

    @Override
    public int getCount() {
        return this.titles.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyMenuViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_fragment_upmy,parent,false);
            holder = new MyMenuViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (MyMenuViewHolder)convertView.getTag();
        }
        holder.bind(position);
        return convertView;
    }

    public void setValues(ArrayList<String> values) {
        this.values = values;
        this.notifyDataSetChanged();
    }
    public class MyMenuViewHolder{
        private ImageView icon;
        private TextView titleView;
        private TextView contentView;
        private View divider;
        private View wideDivider;
        private ImageView redDot;
        private ImageView moreIcon;


        private MyMenuViewHolder(View convertView) {
            icon = convertView.findViewById(R.id.itemUpMy_icon_iv);
            titleView = convertView.findViewById(R.id.itemUpMy_title_tv);
            contentView = convertView.findViewById(R.id.itemUpMy_content_tv);
            divider = convertView.findViewById(R.id.itemUpMy_upMyDivider);
            wideDivider = convertView.findViewById(R.id.itemUpMy_wideDivider);
            redDot = convertView.findViewById(R.id.itemUpMy_item_redDot_iv);
            moreIcon = convertView.findViewById(R.id.itemUpMy_moreIc_iv);

        }

        public void bind(int position) {
            titleView.setText(titles[position]);
            // Each adapter has a single type, so recycled rows only ever see the same branch;
            // views a branch does not touch keep their layout defaults.
            switch (type) {
                case 0:
                    icon.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                    icon.setImageResource(icons[position]);
                    // A red dot shows when this row's title appears anywhere in values.
                    if (values != null && values.contains(titles[position])) {
                        redDot.setVisibility(View.VISIBLE);
                    } else {
                        redDot.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                case 2:
                case 3:
                    // Type 3 hides the trailing arrow icon.
                    if (type == 3) moreIcon.setVisibility(View.GONE);
                    if (position != highlightIndex)
                        contentView.setTextColor(context.getResources().getColor(R.color.gray_155));
                    else contentView.setTextColor(context.getResources().getColor(R.color.red_240_25_30));
                    // Missing or null values leave the content empty, except type 2 which shows
                    // "未填写"; e.g. values of size 3 leave rows from index 3 on with the fallback.
                    if (values.size() > position && values.get(position) != null) {
                        contentView.setText(values.get(position));
                    } else {
                        if (type == 2) contentView.setText("未填写");
                        else contentView.setText("");
                    }
                    // With dividerIndex 5 in settings, only the sixth row gets the wide divider.
                    if (position != dividerIndex) {
                        wideDivider.setVisibility(View.GONE);
                    } else {
                        wideDivider.setVisibility(View.VISIBLE);
                    }
                    break;
                case 4:
                    icon.setVisibility(View.VISIBLE);
                    // The size is reapplied on every bind so the icon stays a 30dp square.
                    ViewGroup.LayoutParams params = icon.getLayoutParams();
                    params.width = iconSize;
                    params.height = iconSize;
                    icon.setLayoutParams(params);
                    icon.setImageResource(icons[position]);
                    if (values.size() > position && values.get(position) != null) {
                        contentView.setText(values.get(position));
                    } else {
                        contentView.setText("");
                    }
                    break;
            }
        }

        }
    }
