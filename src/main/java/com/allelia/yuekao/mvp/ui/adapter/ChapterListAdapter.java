/*
 * Fills a ListView with practice chapters or sections. Each row shows a title, done and total
 * counts, a correct-rate progress bar, and either an arrow or a lock. The lock depends on the
 * stored VIPINFO preference, the logged-in app name, the user model's subject type and the row's
 * own fields. getView reuses rows through a ChapterViewHolder kept in the view tag, and it reads
 * preferences and login info afresh on each call. mode, fixed at construction, decides whether the
 * title and the "历年真题" check come from getName (0) or getChapterName (1).
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.Chapter_Classa_List_Bean;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.mvp.model.UserDataModel;
import com.allelia.yuekao.mvp.ui.views.AttendanceProgressBar;
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.PrefsHelper;

import java.util.ArrayList;

//章节练习列表数据
public class ChapterListAdapter extends BaseAdapter {
    /**
     * These are the backing rows, read by position; the list size is the row count.
     */
    private ArrayList<Chapter_Classa_List_Bean.ChildsBeanXX> list;
    private Context context;
    /**
     * This holder is shared between calls. Each getView overwrites it with the holder of the row
     * being bound, so it only means something inside that call.
     */
    private ChapterViewHolder holder;

    /**
     * Only getSubjectType2 is read from the model; it decides whether a row's permissionID can
     * lock it.
     */
    private UserDataModel userModel;

    //判断章节练习还是节的练习，0为章，1为节
    private int mode;

    String source;

    private int extra;

    public ChapterListAdapter(ArrayList<Chapter_Classa_List_Bean.ChildsBeanXX> list, Context context, UserDataModel userModel, int mode,String source) {
        this.list = list;
        this.context = context;
        this.extra = extra;
        this.mode = mode;
        this.source = source;
        this.userModel = userModel;//保存参数
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * This always returns null, so callers must read row data from list by position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A row is inflated only when the ListView offers no recycled view; otherwise the holder
        // saved in the tag is reused. Every view state must therefore be set on each call, or the
        // previous row's values stay visible.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.chapter_list_iteam, null); //获得item布局
            holder = new ChapterViewHolder(); //实例化viewHolder
            holder.titleTv = convertView.findViewById(R.id.learn_Title);//控件实例化
            holder.finishNum = convertView.findViewById(R.id.chapter_right_Front);
            holder.totalNum = convertView.findViewById(R.id.chapter_right_after);
            holder.progressBar = convertView.findViewById(R.id.air_ProgressBar);
            holder.vip = convertView.findViewById(R.id.chapter_list_image);
            holder.vipChange = convertView.findViewById(R.id.userVipChangeLayout);

            convertView.setTag(holder); //保存viewHolder
        } else {
            holder = (ChapterViewHolder) convertView.getTag(); //item布局已经加载过，从Tag中获取holder并复用
        }
        // Preferences and login info are fetched on every bind, so a change in either shows the
        // next time a row is redrawn, without rebuilding the adapter.
        PrefsHelper prefs = PrefsHelper.getInstance(context);
        UserLoginBean.UserLoginInfo userInfo = LoginManager.getInstance(context).getLoginInfo();
        //显示已做数和总题数
        holder.finishNum.setText(list.get(position).getDoneNum() + "");
        holder.totalNum.setText(list.get(position).getTestNum() + "");
        //计算得到百分比数值，设置给progressBar
        if (list.get(position).getDoneNum() != 0) {
            // Progress is the percent of done questions answered right, using integer division.
            // For example, 7 right of 9 done gives 700 / 9 = 77. A row with nothing done shows 0
            // instead of dividing by zero.
            int crtRate = list.get(position).getRightNum() * 100 / list.get(position).getDoneNum();
            holder.progressBar.setProgress(crtRate);
        } else {
            holder.progressBar.setProgress(0);
        }

        // The preference is read once here for the inner checks; the outer checks read the same
        // key again.
        String use = prefs.getString("VIPINFO");

        // A mode other than 0 or 1 sets neither the title nor the lock state, so a recycled row
        // keeps whatever it showed before.
        switch (mode) {
            case 0:

                holder.titleTv.setText(list.get(position).getName());//设置名字
                // When VIPINFO is empty no branch runs, and the arrow or lock and the background
                // remain as the view's previous binding left them.
                if (!TextUtils.isEmpty(prefs.getString("VIPINFO"))){
                    if (prefs.getString("VIPINFO").equals("200") ){//VIPINFO为200时不加锁
                        holder.vip.setImageResource(R.drawable.ic_arrow_right);
                        holder.vipChange.setBackgroundColor(Color.parseColor("#ffffff"));
                    }else {

                    // When VIPINFO does not unlock everything, an app name containing "正高" or "副高"
                    // leaves only the first row open and locks all others, without looking at the
                    // row's own data.
                    if (userInfo.getAppName().contains("正高")){
                        if (position == 0){
                            holder.vip.setImageResource(R.drawable.ic_arrow_right);
                            holder.vipChange.setBackgroundColor(Color.parseColor("#ffffff"));
                        }else {
                            holder.vipChange.setBackgroundColor(Color.parseColor("#E5F4FF"));
                            holder.vip.setImageResource(R.mipmap.lock);
                        }
                    }else if (userInfo.getAppName().contains("副高")){
                        if (position == 0){
                            holder.vip.setImageResource(R.drawable.ic_arrow_right);
                            holder.vipChange.setBackgroundColor(Color.parseColor("#ffffff"));
                        }else {
                            holder.vipChange.setBackgroundColor(Color.parseColor("#E5F4FF"));
                            holder.vip.setImageResource(R.mipmap.lock);
                        }
                    } else {

                        // For any other app name under subject type 6, a row whose permissionID is
                        // 2 is locked outright. Every remaining row is locked only when use is not
                        // "200" and its name contains "历年真题"; otherwise it gets the arrow on
                        // white.
                        if (userModel.getSubjectType2() == 6){
                            if (list.get(position).getPermissionID() == 2){

                                holder.vipChange.setBackgroundColor(Color.parseColor("#E5F4FF"));
                                holder.vip.setImageResource(R.mipmap.lock);
                            }else {
                                if (!use.equals("200")){
                                    if (list.get(position).getName().contains("历年真题")){
                                        holder.vipChange.setBackgroundColor(Color.parseColor("#E5F4FF"));
                                        holder.vip.setImageResource(R.mipmap.lock);
                                    }else{
                                        holder.vip.setImageResource(R.drawable.ic_arrow_right);
                                        holder.vipChange.setBackgroundColor(Color.parseColor("#ffffff"));
                                    }
                                }else{
                                    holder.vip.setImageResource(R.drawable.ic_arrow_right);
                                    holder.vipChange.setBackgroundColor(Color.parseColor("#ffffff"));
                                }
                            }
                        }else {
                            if (!use.equals("200")){
                                if (list.get(position).getName().contains("历年真题")){
                                    holder.vipChange.setBackgroundColor(Color.parseColor("#E5F4FF"));
                                    holder.vip.setImageResource(R.mipmap.lock);
                                }else{
                                    holder.vip.setImageResource(R.drawable.ic_arrow_right);
                                    holder.vipChange.setBackgroundColor(Color.parseColor("#ffffff"));
                                }
                            }else{
                                holder.vip.setImageResource(R.drawable.ic_arrow_right);
                                holder.vipChange.setBackgroundColor(Color.parseColor("#ffffff"));
                            }
                        }
                    }
                    }
                }

                break;
            // Mode 1 follows the same decision tree as mode 0, but the title and the "历年真题" test
            // use getChapterName instead of getName.
            case 1:

                holder.titleTv.setText(list.get(position).getChapterName());//设置名字
                if (!TextUtils.isEmpty(prefs.getString("VIPINFO"))){
                    if (prefs.getString("VIPINFO").equals("200") ){//VIPINFO为200时不加锁
                        holder.vip.setImageResource(R.drawable.ic_arrow_right);
                        holder.vipChange.setBackgroundColor(Color.parseColor("#ffffff"));
                    }else {

                    if (userInfo.getAppName().contains("正高")){
                        if (position == 0){
                            holder.vip.setImageResource(R.drawable.ic_arrow_right);
                            holder.vipChange.setBackgroundColor(Color.parseColor("#ffffff"));
                        }else {
                            holder.vipChange.setBackgroundColor(Color.parseColor("#E5F4FF"));
                            holder.vip.setImageResource(R.mipmap.lock);
                        }
                    }else if (userInfo.getAppName().contains("副高")){
                        if (position == 0){
                            holder.vip.setImageResource(R.drawable.ic_arrow_right);
                            holder.vipChange.setBackgroundColor(Color.parseColor("#ffffff"));
                        }else {
                            holder.vipChange.setBackgroundColor(Color.parseColor("#E5F4FF"));
                            // Only this branch forces both views visible; elsewhere their
                            // visibility stays as inflated or as a previous binding set it.
                            holder.vipChange.setVisibility(View.VISIBLE);
                            holder.vip.setVisibility(View.VISIBLE);
                            holder.vip.setImageResource(R.mipmap.lock);
                        }
                    }else {

                        if (userModel.getSubjectType2() == 6){
                            if (list.get(position).getPermissionID() == 2){

                                holder.vipChange.setBackgroundColor(Color.parseColor("#E5F4FF"));
                                holder.vip.setImageResource(R.mipmap.lock);
                            }else {
                                if (!use.equals("200")){
                                    if (list.get(position).getChapterName().contains("历年真题")){
                                        holder.vipChange.setBackgroundColor(Color.parseColor("#E5F4FF"));
                                        holder.vip.setImageResource(R.mipmap.lock);
                                    }else{
                                        holder.vip.setImageResource(R.drawable.ic_arrow_right);
                                        holder.vipChange.setBackgroundColor(Color.parseColor("#ffffff"));
                                    }
                                }else{
                                    holder.vip.setImageResource(R.drawable.ic_arrow_right);
                                    holder.vipChange.setBackgroundColor(Color.parseColor("#ffffff"));
                                }
                            }
                        }else {
                            if (!use.equals("200")){
                                if (list.get(position).getChapterName().contains("历年真题")){
                                    holder.vipChange.setBackgroundColor(Color.parseColor("#E5F4FF"));
                                    holder.vip.setImageResource(R.mipmap.lock);
                                }else{
                                    holder.vip.setImageResource(R.drawable.ic_arrow_right);
                                    holder.vipChange.setBackgroundColor(Color.parseColor("#ffffff"));
                                }
                            }else{
                                holder.vip.setImageResource(R.drawable.ic_arrow_right);
                                holder.vipChange.setBackgroundColor(Color.parseColor("#ffffff"));
                            }
                        }
                    }
                    }
                }


                break;
        }

        // Logs the mode and the title now displayed for each bound row, at error level under a
        // fixed tag.
        String s = holder.titleTv.getText().toString();
        Log.e("USERVIPINFODATA-----",mode+"----"+s);

        return convertView;
    }

    /**
     * 对应listview里面的holder
     */
    public class ChapterViewHolder {

        public TextView titleTv;

        public TextView finishNum;

        public TextView totalNum;

        /**
         * Receives the correct-rate percent computed in getView.
         */
        public AttendanceProgressBar progressBar;
        /**
         * Shows either the right arrow or the lock image, chosen by the decision tree in getView.
         */
        public ImageView vip;
        /**
         * The row background is white when the row is open and a separate tint when it is locked.
         */
        public RelativeLayout vipChange;
    }
}
