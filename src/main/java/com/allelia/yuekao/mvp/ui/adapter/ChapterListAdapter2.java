/*
 * Binds a list of chapter beans to rows that show a title, done and total question counts, a
 * percent-correct progress bar and an arrow, score or lock icon. getView inflates or recycles a
 * row, clears its click handler, fills in the counts, then branches on the mode fixed at
 * construction. In mode 1 the branch also depends on a stored VIP flag, the logged-in user's app
 * name and the model's subject type. Where a branch links a row, that row has at least one done
 * question and gets a green tint, a score icon and a handler that saves the counts to preferences
 * and opens Look_Answer_Activity for a result. Rows that are not linked keep the default look and
 * stay unclickable.
 */
package com.allelia.yuekao.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.allelia.yuekao.mvp.model.BaseModel;
import com.allelia.yuekao.mvp.ui.activity.Look_Answer_Activity;
import com.allelia.yuekao.mvp.ui.views.AttendanceProgressBar;
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.PrefsHelper;
import com.jess.arms.integration.AppManager;

import java.util.List;

/**
 * Adapter for a chapter list whose rows look and behave by mode: 0 and 2 use getName titles, 1
 * uses getChapterName and can lock rows for non-VIP users, and any other value takes the final
 * branch, titled by getChapterName. The list is held by reference, so it must be changed on the UI
 * thread and followed by notifyDataSetChanged.
 */
public class ChapterListAdapter2 extends BaseAdapter {
    /**
     * This list is read on every bind and again inside each click handler, so a click uses
     * whatever bean sits at that position when it is tapped, not when the row was bound.
     */
    private List<Chapter_Classa_List_Bean.ChildsBeanXX> chapters;
    private Context context;
    /**
     * Read only in mode 1 for non-VIP users, where getSubjectType2() == 6 lets each chapter's
     * permission decide whether the row is locked.
     */
    private BaseModel model;
    /**
     * Holds the row being bound in the current getView call and is overwritten on each call; click
     * handlers read chapters and position, never this field.
     */
    private ViewHolder holder;
    /**
     * Chooses which title getter is used, which extras a click sends, and whether the VIP and lock
     * rules apply.
     */
    private int mode;

    public ChapterListAdapter2(List<Chapter_Classa_List_Bean.ChildsBeanXX> chapters, Context context, BaseModel model, int mode) {
        this.chapters = chapters;
        this.context = context;
        this.model = model;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return chapters.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A new row looks up its child views once and stores the holder as its tag, so recycled
        // rows skip findViewById.
        if (view==null){
            holder=new ViewHolder();
            // With a null parent, the layout_ attributes on the root element of chapter_list_iteam
            // are not turned into layout params for this row.
            view=LayoutInflater.from(context).inflate(R.layout.chapter_list_iteam,null);
            holder.titleView=(TextView) view.findViewById(R.id.learn_Title);
            holder.frontView=(TextView) view.findViewById(R.id.chapter_right_Front);
            holder.afterView=(TextView)view.findViewById(R.id.chapter_right_after);
            holder.socketView=(TextView) view.findViewById(R.id.socktext);
            holder.progressBar=(AttendanceProgressBar)view.findViewById(R.id.air_ProgressBar);
            holder.arrowView=(ImageView) view.findViewById(R.id.chapter_list_image);
            holder.rowLayout=(RelativeLayout)view.findViewById(R.id.userVipChangeLayout);
            view.setTag(holder);
        }else {
            // A recycled row still shows the previous position's text, tint, icon and progress
            // until the steps below overwrite them.
            holder=(ViewHolder)view.getTag();
        }
        // A recycled row may carry a listener from its previous binding; only branches that set one keep it.
        holder.rowLayout.setOnClickListener(null);
        // setOnClickListener makes a view clickable even when passed null, so clickable is turned
        // off again to keep unlinked rows from taking taps.
        holder.rowLayout.setClickable(false);
        // Only modes 0 and 1 set the title here; mode 2 and the fallback mode set it inside their
        // own branches.
        if(mode==0){
            holder.titleView.setText(chapters.get(position).getName());
        }else if(mode==1){
            holder.titleView.setText(chapters.get(position).getChapterName());
        }

        // Concatenating with "" passes the count as text; setText with a bare int would be taken
        // as a string resource id.
        holder.frontView.setText(""+chapters.get(position).getDoneNum());
        holder.afterView.setText(""+chapters.get(position).getTestNum());

        // Both are fetched for every row, although only mode 1 reads them.
        PrefsHelper prefsHelper=PrefsHelper.getInstance(context);
        UserLoginBean.UserLoginInfo info= LoginManager.getInstance(context).getLoginInfo();
        if(mode==0){
            // A bean with a non-null child list shows its counts and progress with the arrow icon
            // but never gets a click handler.
            if(chapters.get(position).getChilds()!=null){
                holder.frontView.setText(""+chapters.get(position).getDoneNum());
                holder.afterView.setText(""+chapters.get(position).getTestNum());
                // Both counts must be positive: a done count of 0 would divide by zero, and a
                // right count of 0 would give 0 anyway. Example: 7 right of 9 done gives 700 / 9 =
                // 77, since integer division truncates.
                if(chapters.get(position).getRightNum()>0&&chapters.get(position).getDoneNum()>0){
                    int progres=(chapters.get(position).getRightNum()*100)/chapters.get(position).getDoneNum();
                    holder.progressBar.setProgress(progres);
                }else {
                    holder.progressBar.setProgress(0);
                }
                // Colour 0 has zero alpha, so this clears any tint left by the row's previous
                // binding.
                holder.rowLayout.setBackgroundColor(0);
                holder.socketView.setVisibility(View.GONE);
                holder.arrowView.setImageResource(R.drawable.ic_arrow_right);
            }else if(chapters.get(position).getDoneNum()>0){
                int progress=0;
                if(chapters.get(position).getRightNum()>0){
                    progress=(chapters.get(position).getRightNum()*100)/chapters.get(position).getDoneNum();
                }
                holder.progressBar.setProgress(progress);
                holder.rowLayout.setBackgroundColor(Color.parseColor("#E7F8EE"));
                holder.arrowView.setImageResource(R.mipmap.score);
                holder.socketView.setVisibility(View.VISIBLE);
                // The handler captures the final position and reads the bean again when clicked.
                holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The counts are saved as strings in preferences and also passed as int
                        // extras.
                        PrefsHelper.getInstance(context).save("DoneNum",""+chapters.get(position).getDoneNum());
                        PrefsHelper.getInstance(context).save("TestNum",""+ chapters.get(position).getTestNum());
                        Intent intent=new Intent(context, Look_Answer_Activity.class);
                        intent.putExtra("AllAnswerSize",chapters.get(position).getTestNum());
                        intent.putExtra("DoneNum",chapters.get(position).getDoneNum());
                        // Mode 0 identifies the chapter by getID and titles it by getName with
                        // type 0. The mode 1 handlers send getMaterialCptID, getChapterName and
                        // type 1, and add bookID and chapterType.
                        intent.putExtra("cptid",chapters.get(position).getID());
                        intent.putExtra("titles",chapters.get(position).getName());
                        intent.putExtra("types",0);
                        intent.putExtra("type",0);
                        intent.putExtra("position",position);
                        // startActivityForResult exists only on Activity, so the launch goes
                        // through AppManager's top activity rather than the adapter's Context;
                        // request code 3 sends the result to that activity's onActivityResult.
                        AppManager.getAppManager().getTopActivity().startActivityForResult(intent,3);
                    }
                });
            }else {
                // With no done questions the row is reset to the default look and left without a
                // handler.
                holder.progressBar.setProgress(0);
                holder.rowLayout.setBackgroundColor(0);
                holder.socketView.setVisibility(View.GONE);
                holder.arrowView.setImageResource(R.drawable.ic_arrow_right);
            }
        }else if(mode==1){
            // Only a stored VIPINFO string equal to "200" takes this unrestricted path. Its three
            // cases match mode 0 except for the extras each click sends.
            if(prefsHelper.get("VIPINFO").equals("200")){
                if(chapters.get(position).getChilds()!=null){
                    holder.frontView.setText(""+chapters.get(position).getDoneNum());
                    holder.afterView.setText(""+chapters.get(position).getTestNum());
                    if(chapters.get(position).getRightNum()>0&&chapters.get(position).getDoneNum()>0){
                        int progres=(chapters.get(position).getRightNum()*100)/chapters.get(position).getDoneNum();
                        holder.progressBar.setProgress(progres);
                    }else {
                        holder.progressBar.setProgress(0);
                    }
                    holder.rowLayout.setBackgroundColor(0);
                    holder.socketView.setVisibility(View.GONE);
                    holder.arrowView.setImageResource(R.drawable.ic_arrow_right);
                }else if(chapters.get(position).getDoneNum()>0){
                    int progress=0;
                    if(chapters.get(position).getRightNum()>0){
                        progress=(chapters.get(position).getRightNum()*100)/chapters.get(position).getDoneNum();
                    }
                    holder.progressBar.setProgress(progress);
                    holder.rowLayout.setBackgroundColor(Color.parseColor("#E7F8EE"));
                    holder.arrowView.setImageResource(R.mipmap.score);
                    holder.socketView.setVisibility(View.VISIBLE);
                    holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PrefsHelper.getInstance(context).save("DoneNum",""+chapters.get(position).getDoneNum());
                            PrefsHelper.getInstance(context).save("TestNum",""+ chapters.get(position).getTestNum());
                            Intent intent=new Intent(context, Look_Answer_Activity.class);
                            intent.putExtra("AllAnswerSize",chapters.get(position).getTestNum());
                            intent.putExtra("DoneNum",chapters.get(position).getDoneNum());
                            // In mode 1, cptid comes from getMaterialCptID instead of getID.
                            intent.putExtra("cptid",chapters.get(position).getMaterialCptID());
                            intent.putExtra("titles",chapters.get(position).getChapterName());
                            intent.putExtra("types",0);
                            intent.putExtra("type",1);
                            intent.putExtra("position",position);
                            intent.putExtra("bookID",chapters.get(position).getBookID());
                            intent.putExtra("chapterType",chapters.get(position).getChapterType());
                            AppManager.getAppManager().getTopActivity().startActivityForResult(intent,3);
                        }
                    });
                }else {
                    // This resets the row to the default look, so a recycled row does not keep a
                    // tint or score icon from an earlier binding.
                    holder.progressBar.setProgress(0);
                    holder.rowLayout.setBackgroundColor(0);
                    holder.socketView.setVisibility(View.GONE);
                    holder.arrowView.setImageResource(R.drawable.ic_arrow_right);
                }

            }else {//非VIP用户
                // For non-VIP users whose app name contains neither of these two strings, locking
                // is decided per chapter when the subject type is 6 and is off otherwise. For the
                // remaining users, only the first five rows are open.
                if(!info.getAppName().contains("正高")&&!info.getAppName().contains("副高")){

                    if(model.getSubjectType2()==6){
                        // A permission ID of 2 sets only the lock tint and lock icon. Since the
                        // handler was cleared above, the row cannot be clicked, while the counts
                        // set earlier still show.
                        if(chapters.get(position).getPermissionID()==2){
                            holder.rowLayout.setBackgroundColor(Color.parseColor("#E5F4FF"));
                            holder.arrowView.setImageResource(R.mipmap.lock);
                        }else {

                            // A chapter that is not locked falls through to the same three cases
                            // as the VIP path.
                            if(chapters.get(position).getChilds()!=null){
                                holder.frontView.setText(""+chapters.get(position).getDoneNum());
                                holder.afterView.setText(""+chapters.get(position).getTestNum());
                                if(chapters.get(position).getRightNum()>0&&chapters.get(position).getDoneNum()>0){
                                    int progres=(chapters.get(position).getRightNum()*100)/chapters.get(position).getDoneNum();
                                    holder.progressBar.setProgress(progres);
                                }else {
                                    holder.progressBar.setProgress(0);
                                }
                                holder.rowLayout.setBackgroundColor(0);
                                holder.socketView.setVisibility(View.GONE);
                                holder.arrowView.setImageResource(R.drawable.ic_arrow_right);
                            }else if(chapters.get(position).getDoneNum()>0){
                                int progress=0;
                                if(chapters.get(position).getRightNum()>0){
                                    progress=(chapters.get(position).getRightNum()*100)/chapters.get(position).getDoneNum();
                                }
                                holder.progressBar.setProgress(progress);
                                holder.rowLayout.setBackgroundColor(Color.parseColor("#E7F8EE"));
                                holder.arrowView.setImageResource(R.mipmap.score);
                                holder.socketView.setVisibility(View.VISIBLE);
                                holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PrefsHelper.getInstance(context).save("DoneNum",""+chapters.get(position).getDoneNum());
                                        PrefsHelper.getInstance(context).save("TestNum",""+ chapters.get(position).getTestNum());
                                        Intent intent=new Intent(context, Look_Answer_Activity.class);
                                        intent.putExtra("AllAnswerSize",chapters.get(position).getTestNum());
                                        intent.putExtra("DoneNum",chapters.get(position).getDoneNum());
                                        intent.putExtra("cptid",chapters.get(position).getMaterialCptID());
                                        intent.putExtra("titles",chapters.get(position).getChapterName());
                                        intent.putExtra("types",0);
                                        intent.putExtra("type",1);
                                        intent.putExtra("position",position);
                                        intent.putExtra("bookID",chapters.get(position).getBookID());
                                        intent.putExtra("chapterType",chapters.get(position).getChapterType());
                                        AppManager.getAppManager().getTopActivity().startActivityForResult(intent,3);
                                    }
                                });
                            }else {
                                holder.rowLayout.setBackgroundColor(0);
                                holder.socketView.setVisibility(View.GONE);
                                holder.progressBar.setProgress(0);
                                holder.arrowView.setImageResource(R.drawable.ic_arrow_right);
                            }
                        }
                    }else {
                        if(chapters.get(position).getChilds()!=null){
                            holder.frontView.setText(""+chapters.get(position).getDoneNum());
                            holder.afterView.setText(""+chapters.get(position).getTestNum());
                            if(chapters.get(position).getRightNum()>0&&chapters.get(position).getDoneNum()>0){
                                int progres=(chapters.get(position).getRightNum()*100)/chapters.get(position).getDoneNum();
                                holder.progressBar.setProgress(progres);
                            }else {
                                holder.progressBar.setProgress(0);
                            }
                            holder.rowLayout.setBackgroundColor(0);
                            holder.socketView.setVisibility(View.GONE);
                            holder.arrowView.setImageResource(R.drawable.ic_arrow_right);
                        }else if(chapters.get(position).getDoneNum()>0){
                            // This is the same leaf case as the VIP path, but styled before
                            // progress is computed; nothing reads these views, so the order has no
                            // effect.
                            holder.rowLayout.setBackgroundColor(Color.parseColor("#E7F8EE"));
                            holder.arrowView.setImageResource(R.mipmap.score);
                            holder.socketView.setVisibility(View.VISIBLE);
                            int progress=0;
                            if(chapters.get(position).getRightNum()>0){
                                progress=(chapters.get(position).getRightNum()*100)/chapters.get(position).getDoneNum();
                            }
                            holder.progressBar.setProgress(progress);
                            holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PrefsHelper.getInstance(context).save("DoneNum",""+chapters.get(position).getDoneNum());
                                    PrefsHelper.getInstance(context).save("TestNum",""+ chapters.get(position).getTestNum());
                                    Intent intent=new Intent(context, Look_Answer_Activity.class);
                                    intent.putExtra("AllAnswerSize",chapters.get(position).getTestNum());
                                    intent.putExtra("DoneNum",chapters.get(position).getDoneNum());
                                    intent.putExtra("cptid",chapters.get(position).getMaterialCptID());
                                    intent.putExtra("titles",chapters.get(position).getChapterName());
                                    intent.putExtra("types",0);
                                    intent.putExtra("type",1);
                                    intent.putExtra("position",position);
                                    intent.putExtra("bookID",chapters.get(position).getBookID());
                                    intent.putExtra("chapterType",chapters.get(position).getChapterType());
                                    AppManager.getAppManager().getTopActivity().startActivityForResult(intent,3);
                                }
                            });

                        }else {
                            holder.rowLayout.setBackgroundColor(0);
                            holder.socketView.setVisibility(View.GONE);
                            holder.arrowView.setImageResource(R.drawable.ic_arrow_right);
                            holder.progressBar.setProgress(0);
                        }
                    }


                } else {
                    // Positions 0 to 4 stay open here. Children are not checked, so a parent
                    // chapter with done questions is linked too.
                    if(position<5){

                        if(chapters.get(position).getDoneNum()>0){
                            int progress=0;
                            if(chapters.get(position).getRightNum()>0){
                                progress=(chapters.get(position).getRightNum()*100)/chapters.get(position).getDoneNum();
                            }
                            holder.progressBar.setProgress(progress);
                            holder.rowLayout.setBackgroundColor(Color.parseColor("#E7F8EE"));
                            holder.arrowView.setImageResource(R.mipmap.score);
                            holder.socketView.setVisibility(View.VISIBLE);
                            holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PrefsHelper.getInstance(context).save("DoneNum",""+chapters.get(position).getDoneNum());
                                    PrefsHelper.getInstance(context).save("TestNum",""+ chapters.get(position).getTestNum());
                                    Intent intent=new Intent(context, Look_Answer_Activity.class);
                                    intent.putExtra("AllAnswerSize",chapters.get(position).getTestNum());
                                    intent.putExtra("DoneNum",chapters.get(position).getDoneNum());
                                    intent.putExtra("titles",chapters.get(position).getChapterName());
                                    intent.putExtra("cptid",chapters.get(position).getMaterialCptID());
                                    intent.putExtra("types",0);
                                    intent.putExtra("position",position);
                                    intent.putExtra("type",1);
                                    intent.putExtra("bookID",chapters.get(position).getBookID());
                                    intent.putExtra("chapterType",chapters.get(position).getChapterType());
                                    AppManager.getAppManager().getTopActivity().startActivityForResult(intent,3);
                                }
                            });
                        }else {
                            // An open row with no done questions gets the default look and no
                            // handler.
                            holder.progressBar.setProgress(0);
                            holder.rowLayout.setBackgroundColor(0);
                            holder.socketView.setVisibility(View.GONE);
                            holder.arrowView.setImageResource(R.drawable.ic_arrow_right);
                        }
                    }else if(position>=5){
                        // Rows from index 5 on get only the lock tint and icon; with no handler
                        // set they stay unclickable.
                        holder.rowLayout.setBackgroundColor(Color.parseColor("#E5F4FF"));
                        holder.arrowView.setImageResource(R.mipmap.lock);
                    }
                }
            }
        }else if(mode==2){
            // Mode 2 sets its own title from getName, repeats the counts, and computes progress
            // the same way as the other modes. It never attaches a handler, so its rows are
            // display-only.
            holder.titleView.setText(chapters.get(position).getName());
            holder.frontView.setText(""+chapters.get(position).getDoneNum());
            holder.afterView.setText(""+chapters.get(position).getTestNum());
            if(chapters.get(position).getRightNum()>0&&chapters.get(position).getDoneNum()>0){
                int progres=(chapters.get(position).getRightNum()*100)/chapters.get(position).getDoneNum();
                // Logs the computed percent and both counts at error level each time such a row is
                // bound.
                Log.e("progress--21-515-:","progres--"+progres+"--RightNum--"+chapters.get(position).getRightNum()
                        +"------DoneNum---"+chapters.get(position).getDoneNum());
                holder.progressBar.setProgress(progres);
            }else {
                holder.progressBar.setProgress(0);
            }
            if(chapters.get(position)!=null){
                    holder.rowLayout.setBackgroundColor(0);
                    holder.socketView.setVisibility(View.GONE);
                    holder.arrowView.setImageResource(R.drawable.ic_arrow_right);
            }

        }else {
            // The fallback mode titles rows by getChapterName, as its link does, and only styles and
            // links rows with done questions. It never sets the progress bar.
            holder.titleView.setText(chapters.get(position).getChapterName());
            // The fallback mode links any row with done questions, whether or not it has children.
            if(chapters.get(position).getDoneNum()>0){
                holder.rowLayout.setBackgroundColor(Color.parseColor("#E7F8EE"));
                holder.arrowView.setImageResource(R.mipmap.score);
                holder.socketView.setVisibility(View.VISIBLE);
                holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PrefsHelper.getInstance(context).save("DoneNum",""+chapters.get(position).getDoneNum());
                        PrefsHelper.getInstance(context).save("TestNum",""+ chapters.get(position).getTestNum());
                        Intent intent=new Intent(context, Look_Answer_Activity.class);
                        // Only this handler sends the total under "TestNum"; the others send it as
                        // "AllAnswerSize".
                        intent.putExtra("TestNum",chapters.get(position).getTestNum());
                        intent.putExtra("DoneNum",chapters.get(position).getDoneNum());
                        intent.putExtra("cptid",chapters.get(position).getMaterialCptID());
                        intent.putExtra("titles",chapters.get(position).getChapterName());
                        intent.putExtra("types",0);
                        intent.putExtra("position",position);
                        intent.putExtra("bookID",chapters.get(position).getBookID());
                        intent.putExtra("chapterType",chapters.get(position).getChapterType());
                        intent.putExtra("type",1);
                        AppManager.getAppManager().getTopActivity().startActivityForResult(intent,3);
                    }
                });

            }else {
                // This is the default look for fallback rows with no done questions, and their
                // progress bar is left as it was.
                holder.rowLayout.setBackgroundColor(0);
                holder.socketView.setVisibility(View.GONE);
                holder.arrowView.setImageResource(R.drawable.ic_arrow_right);
            }
        }


        // ListView keeps this view and may pass it back as the recycled view for another position,
        // which is why every branch resets the tint and icon.
        return view;
    }
    /**
     * Caches the row's child views and is stored as the row's tag. As a non-static inner class,
     * each instance also holds a reference to its adapter.
     */
    public class ViewHolder{
    /**
     * titleView shows the chapter title, frontView the done count and afterView the total.
     * socketView is shown only on linked rows.
     */
    public TextView titleView,frontView,afterView,socketView;
    public AttendanceProgressBar progressBar;
    public ImageView arrowView;
    /**
     * This layout carries the tint and the click handler for the whole row.
     */
    public RelativeLayout rowLayout;
    }
}
