/*
 * Shows the answer summary for a chapter or a single session. Launch extras pick the mode and the
 * title. onStart asks the presenter to restore data, and the callbacks showScore,
 * showAnswerStatistics and showRecordCounts then fill the score and the counts and attach click
 * handlers to the error, favourite and note rows. Each row opens Comprehensive_exercise with a
 * mode string, but only when its count is positive. The title-bar back view, the againAnswer row
 * and the back key all finish with result code 300 and the position the screen was opened with.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.LookAnswerBean;
import com.allelia.yuekao.entity.UserPyBean;
import com.allelia.yuekao.entity.ZhangHead;
import com.allelia.yuekao.mvp.contract.AnswerSheetContract;
import com.allelia.yuekao.mvp.presenter.LookAnswerPresenter;
import com.allelia.yuekao.mvp.ui.views.DialogManager;
import com.allelia.yuekao.util.FunctionPointUtil;
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.PrefsHelper;
import com.allelia.yuekao.util.answer_sheet.SelfAnswerBean;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Look_Answer_Activity extends DbaseActivity  implements AnswerSheetContract.AnswerSheetView {
    @BindView(R.id.typeImage)
    ImageView typeImage;
    @BindView(R.id.typeText)
    TextView typeText;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.allText)
    TextView allText;
    @BindView(R.id.currText)
    TextView currText;
    @BindView(R.id.allCurr)
    TextView allCurr;
    @BindView(R.id.errorText)
    TextView errorText;
    @BindView(R.id.shouText)
    TextView shouText;
    @BindView(R.id.noteText)
    TextView noteText;
    @BindView(R.id.restartAnswer)
    TextView restartAnswer;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.userIsFav)
    LinearLayout userIsFav;
    @BindView(R.id.userNote)
    LinearLayout userNote;
    @BindView(R.id.againAnswer)
    RelativeLayout againAnswer;
    @BindView(R.id.userView)
    View userView;
    @BindView(R.id.userViewtwo)
    View userViewtwo;
    private String titleName;
    private int questionCount;
    /**
     * Display mode from the "types" extra. 0 is the chapter view with the error, favourite and
     * note rows. 1 is the session view with only the againAnswer row. Any other value leaves the
     * layout's default visibility and title.
     */
    private int type;
    private int allAnswerSize;
    private LookAnswerPresenter presenter;
    private int cptId;
    /**
     * Set only from the "position" extra in getSelectedIndex and handed back unchanged in every
     * result Intent; missing extra gives 0.
     */
    private int currentPosition = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_answer);
        // Binding must happen before getSelectedIndex, which reads and changes the bound views
        // straight away.
        ButterKnife.bind(this);
        getLeftTitleView().setOnClickListener(view -> openNetworkSettings(view));
        getSelectedIndex();
        againAnswer.setOnClickListener(view ->onCancelClicked(view));

    }
    /* 返回时带回当前位置 */
    private void openNetworkSettings(View view) {
        // setResult is called before finish so that the caller receives code 300 with the position
        // in onActivityResult.
        Intent intent = new Intent();
        intent.putExtra("position",currentPosition);
        this.setResult(300,intent);
        finish();
    }

    /**
     * Returns the same result as the title-bar handler, so leaving by either route looks identical
     * to the caller.
     */
    private void onCancelClicked(View view) {
        Intent intent = new Intent();
        intent.putExtra("position",currentPosition);
        this.setResult(300,intent);
        finish();
    }


    /**
     * Missing int extras default to 0, so an Intent without "types" opens the chapter view. The
     * loading dialog is shown and dismissed within this synchronous call.
     */
    private void getSelectedIndex() {
        showLoadingDialog();
        Intent intentData = getIntent();
         titleName = intentData.getStringExtra("titles");
         type = intentData.getIntExtra("types", 0);
         cptId = intentData.getIntExtra("cptid", 0);
        questionCount = intentData.getIntExtra("tishu", 0);
        allAnswerSize = intentData.getIntExtra("AllAnswerSize", 0);
        currentPosition = intentData.getIntExtra("position", 0);

        allCurr.setText(allAnswerSize+"");
        // Created here, which onCreate reaches before onStart, so presenter is non-null when
        // onStart calls restoreChapterMenu.
        presenter = new LookAnswerPresenter(this);
        if(type == 0){
            againAnswer.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            userIsFav.setVisibility(View.VISIBLE);
            userNote.setVisibility(View.VISIBLE);
            userView.setVisibility(View.VISIBLE);
            activity.setTitleContent("本章答题情况");
        }else if(type == 1){
            errorLayout.setVisibility(View.GONE);
            userIsFav.setVisibility(View.GONE);
            userNote.setVisibility(View.GONE);
            againAnswer.setVisibility(View.VISIBLE);
            userView.setVisibility(View.GONE);
            userViewtwo.setVisibility(View.GONE);
            activity.setTitleContent("本次答题情况");
        }
        dismissLoadingDialog();


    }

    @Override
    public void onPageChanged(int index) {

    }

    @Override
    public void getChildList() {

    }

    @Override
    public void showChapterHead(ZhangHead resultData) {

    }

    @Override
    public ListView getRecyclerView() {
        return null;
    }

    /**
     * Counts straight from the answer list, one pass. Example: isFav 1,0,1, rightCode 1,0,0 and
     * notes "a","",null give 2 favourites, 1 error and 1 note. Here rightCode 1 is what is counted
     * as an error, and an empty note does not count.
     */
    @Override
    public void showAnswerStatistics(List<SelfAnswerBean> AllQuestionLists, List<SelfAnswerBean.UserAnswerInfo> AllAnswerLists,  Map<String,UserPyBean> useranawermaps) throws Exception {
       //直接拿AllAnswerLists判断
        int collcount=0;
        int errorcount=0;
        int notecount=0;

            for(int j = 0 ;j <AllAnswerLists.size();j++){
              //用户收藏了
              if(AllAnswerLists.get(j).getIsFav()==1){
                  collcount=collcount+1;
              }
              //答题错误
              if(AllAnswerLists.get(j).getRightCode()==1){

                    errorcount=errorcount+1;
              }
              //用户添加了笔记
              if(AllAnswerLists.get(j).getUserNote()!=null&& AllAnswerLists.get(j).getUserNote().length()>0) {
                  notecount = notecount + 1;
              }
        }
        Log.e("TAJDSJFGSFHDSFEW",collcount+"------"+errorcount+"-----"+notecount);
        errorText.setText(errorcount+"");
            noteText.setText(notecount + "");
            shouText.setText(collcount+"");

            // The counts are copied to final locals so the anonymous listeners below can capture
            // them.
            final int errorCount = errorcount;
            final int collectionCount = collcount;
            final int noteCount = notecount;
            // The VIP flag is read inside each click, not here, so a change to the stored
            // "VIPINFO" value takes effect without reloading the screen.
            PrefsHelper prefsHelper = PrefsHelper.getInstance(this);
            LoginManager.getInstance(activity).getLoginInfo();
            // Without "VIPINFO" equal to "200" the buy dialog opens. With it, the error row sends
            // the title under "TitleName" plus dtType 2, while the favourite and note rows send it
            // under "titles" with no dtType.
            errorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断是不是VIP

                    if (!prefsHelper.getString("VIPINFO").equals("200")) {
                        showLoginDialog();
                    } else {
                        if (errorCount > 0) {
                            Intent intent = new Intent(Look_Answer_Activity.this, Comprehensive_exercise.class);
                            intent.putExtra("TitleName", titleName);
                            intent.putExtra("CtpId", cptId);
                            intent.putExtra("dtType", 2);
                            intent.putExtra("Avtivity", "ERROR");
                            startActivity(intent);
                        }
                    }

                }
            });
            userIsFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断是不是VIP
                    if (!prefsHelper.getString("VIPINFO").equals("200")) {
                        showLoginDialog();
                    } else {
                        if (collectionCount > 0) {
                            Intent intent = new Intent(Look_Answer_Activity.this, Comprehensive_exercise.class);
                            intent.putExtra("titles", titleName);
                            intent.putExtra("CtpId", cptId);
                            intent.putExtra("Avtivity", "Collection");
                            startActivity(intent);
                        }
                    }

                }
            });
            userNote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!prefsHelper.getString("VIPINFO").equals("200")) {
                        showLoginDialog();
                    } else {
                        if (noteCount > 0) {
                            Intent intent = new Intent(Look_Answer_Activity.this, Comprehensive_exercise.class);
                            intent.putExtra("titles", titleName);
                            intent.putExtra("CtpId", cptId);
                            intent.putExtra("Avtivity", "Note");
                            startActivity(intent);
                        }
                    }

                }
            });
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.restoreChapterMenu();
    }
    @Override
    public void showScore(LookAnswerBean lookAnswerBean)throws Exception {
       // Example: 7 right out of 9 gives 77.777…, formatted to "77.78", parsed back and truncated
       // by intValue to 77, which lands in the 60–89 branch.
       int currtishu = lookAnswerBean.getData().getRightCount();
       int alltishu = lookAnswerBean.getData().getTestCount();
        rightText.setText(currtishu+"");
        currText.setText(alltishu+"");
        allText.setText(alltishu+"");
        double result = currtishu * 100.0 / alltishu;
        // Locale.US fixes '.' as the decimal separator, so the formatted text always parses with
        // Double.valueOf.
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        format.setMaximumFractionDigits(2);
        int score = Double.valueOf(format.format(result)).intValue();
        // Below 60 shows the sad face, 60 to 89 the happy face, and 90 or more the top face, each
        // with its own message.
        if(score<60){
            typeImage.setImageResource(R.drawable.head_shangxin);
            typeText.setText("很遗憾，您本章正确率为"+score+"%再接再厉!");
        }else if(score<90){
            typeImage.setImageResource(R.drawable.head_kaixin);
            typeText.setText("不错哦，您本章正确率为"+score+"%继续加油!");
        }else {
            typeImage.setImageResource(R.drawable.head_shuaku);
            typeText.setText("好棒啊，您本章正确率为"+score+"%继续保持!");
        }

    }

    /*非VIP时弹出购买提示*/
    private void showLoginDialog() {

        // The buy dialog is built from the "BaseTest" function mark and the current app version
        // name.
        String functionMark = FunctionPointUtil.getInstance(activity).joinVerNames("BaseTest");
        String appVersionName = FunctionPointUtil.getInstance(activity).getAppVersionName();
        DialogManager.getInstance().showBuyDialog(activity, appVersionName, functionMark);
    }
    /**
     * Wired by the generated binding through a debouncing listener; the presenter owns the reset
     * dialog.
     */
    @OnClick(R.id.agine_ly)
    public void onViewClicked() {
        presenter.showResetDialog();
    }

    /**点击返回监听事件*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int repeatCount = event.getRepeatCount();
        int action = event.getAction();
        // Only the first down event of a back press sets the result and finishes; auto-repeat
        // events are ignored. The event still goes on to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && action == KeyEvent.ACTION_DOWN && repeatCount == 0) {

            Intent intent = new Intent();
            intent.putExtra("position",currentPosition);
            this.setResult(300,intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * All three keys "fave", "error" and "note" must be present, because a missing key unboxes
     * null and throws NullPointerException. Unlike showAnswerStatistics, these handlers skip the
     * VIP check.
     */
    public void showRecordCounts(Map<String, Integer> recordCounts) {
        int favCount = recordCounts.get("fave");
        int errorCount = recordCounts.get("error");
        int noteCount = recordCounts.get("note");
        errorText.setText(errorCount+"");
        noteText.setText(noteCount+"");
        shouText.setText(favCount+"");

        PrefsHelper.getInstance(this);
        LoginManager.getInstance(activity).getLoginInfo();
        // A view holds one click listener, so whichever of this method or showAnswerStatistics
        // runs last decides the row behaviour.
        errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (errorCount > 0) {
                        Intent intent = new Intent(Look_Answer_Activity.this, Comprehensive_exercise.class);
                        intent.putExtra("TitleName", titleName);
                        intent.putExtra("CtpId", cptId);
                        intent.putExtra("dtType", 2);
                        intent.putExtra("Avtivity", "ERROR");
                        startActivity(intent);
                    }
            }
        });
        userIsFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (favCount > 0) {
                        Intent intent = new Intent(Look_Answer_Activity.this, Comprehensive_exercise.class);
                        intent.putExtra("titles", titleName);
                        intent.putExtra("CtpId", cptId);
                        intent.putExtra("Avtivity", "Collection");
                        startActivity(intent);
                    }
            }
        });
        userNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    if (noteCount > 0) {
                        Intent intent = new Intent(Look_Answer_Activity.this, Comprehensive_exercise.class);
                        intent.putExtra("titles", titleName);
                        intent.putExtra("CtpId", cptId);
                        intent.putExtra("Avtivity", "Note");
                        startActivity(intent);
                    }
            }
        });
    }
}
