/*
 * Shows one level of a chapter tree, passed in as a serialized ChildsBeanXX, and routes each tap
 * either one level deeper or into an exercise screen. The STATUS extra picks the mode. In
 * "zhangjie" mode the node's children are copied into chapterList, shown through adapter, and taps
 * are gated on the VIPINFO preference, the login info and each item's permission ID. In "MSDT"
 * mode a separate adapter shows the children and every tap opens Comprehensive_exercise. On
 * leaving, the screen writes chapterList as JSON to the "muluMenu" preference and returns result
 * 220 with its own index, and the parent instance reads both in onActivityResult to refresh its
 * counts.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.Chapter_Classa_List_Bean;
import com.allelia.yuekao.entity.Chapter_Classa_List_Bean.ChildsBeanXX;
import com.allelia.yuekao.entity.UserLoginBean.UserLoginInfo;
import com.allelia.yuekao.entity.UserStasticsTopicBean;
import com.allelia.yuekao.mvp.model.BaseModel;
import com.allelia.yuekao.mvp.presenter.ChapterExercisePresenter;
import com.allelia.yuekao.mvp.presenter.ChapterListPresenter2;
import com.allelia.yuekao.mvp.presenter.ExerciseStatsPresenter;
import com.allelia.yuekao.mvp.ui.adapter.ChapterListAdapter2;
import com.allelia.yuekao.mvp.ui.views.DialogManager;
import com.allelia.yuekao.util.FunctionPointUtil;
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.PrefsHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Chaper_Exercise_level_Four extends DbaseActivity {

    private View view;
    @BindView(R.id.backLeverFourActivity)
    ImageView backLeverFourActivity;
    @BindView(R.id.chapter_level_Four_text)
    TextView chapterLevelFourText;
    @BindView(R.id.chapter_level_Four_list)
    public ListView chapterLevelFourList;

    /**
     * chapterType comes from the type extra. With 0, taps and progress reloads use getID and
     * getName; with any other value they use getMaterialCptID and getChapterName.
     */
    private int chapterType = 0;
    private int ctpId = 0;
    private boolean isDone = false;
    public List<UserStasticsTopicBean.DataBean> topicList = new ArrayList<>();
    /**
     * This screen's index in its parent's list, read from the positions extra and handed back as
     * positionsw so the parent knows which entry to update.
     */
    private int position;

    /**
     * Returns chapterList, the data list behind the zhangjie-mode adapter rather than a view; it
     * stays empty in MSDT mode.
     */
    public List<Chapter_Classa_List_Bean.ChildsBeanXX> getRecyclerView() {
        return chapterList;
    }

    /**
     * Returns the zhangjie-mode adapter. MSDT mode binds only a local adapter, so this field stays
     * null there.
     */
    public ChapterListAdapter2 getChildList() {
        return adapter;
    }

    /**
     * Created empty in onCreate and filled only in zhangjie mode. Taps, progress reloads and the
     * JSON written on back all index into it by list position.
     */
    private List<Chapter_Classa_List_Bean.ChildsBeanXX> chapterList;
    private ChapterListAdapter2 adapter;
    private String status;
    private ExerciseStatsPresenter msdtPresenter;
    private ChapterExercisePresenter chapterPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chaper_exercise_level_four);
        ButterKnife.bind(this);
        setTitleVisibility(View.GONE);
        chapterList = new ArrayList<>();

        // With any STATUS other than the two checked below, neither presenter is created and no
        // list is bound.
        status = getIntent().getStringExtra("STATUS");
        if (status.equals("zhangjie")) {
            chapterPresenter = new ChapterExercisePresenter(this);
            setupZhangjieChapter();
        } else if (status.equals("MSDT")) {
            msdtPresenter = new ExerciseStatsPresenter(this);
            getSelectedIndex();
        }
    }


    /**
     * Sets up MSDT mode. The title and a local adapter come straight from the childfour node's
     * children, and the click handler indexes those children, not chapterList.
     */
    public void getSelectedIndex() {
        Intent intent = getIntent();
        ctpId = intent.getIntExtra("CtpId", 0);
        position = intent.getIntExtra("positions", 0);
        // childfour must hold the serialized node. Here the title always uses getName, whatever
        // the type.
        ChildsBeanXX selectedChapter = (ChildsBeanXX) intent.getSerializableExtra("childfour");
        chapterLevelFourText.setText(selectedChapter.getName());
        List<ChildsBeanXX> childList = selectedChapter.getChilds();
        // The adapter gets no model and a fixed type of 2.
        ChapterListAdapter2 childsBeanXXArrayAdapter = new ChapterListAdapter2(childList, this, null, 2);
        chapterLevelFourList.setAdapter(childsBeanXXArrayAdapter);
        chapterLevelFourList.setOnItemClickListener((parent, itemView, pos, id) -> onMsdtItemClick(childList, parent, itemView, pos, id));
    }

    /**
     * Every MSDT tap opens Comprehensive_exercise with request code 1, whether or not the item has
     * children. Because chapterPresenter is null in this mode, that result never reloads progress.
     */
    private void onMsdtItemClick(List list, AdapterView parent, View itemView, int pos, long id) {
        Intent intent = new Intent(Chaper_Exercise_level_Four.this, Comprehensive_exercise.class);
        intent.putExtra("CtpId", ((ChildsBeanXX) list.get(pos)).getID());
        // The whole child node travels under childfour, the same key this activity reads on entry.
        intent.putExtra("childfour", (Serializable) list.get(pos));
        intent.putExtra("positions", pos);
        intent.putExtra("Avtivity", "MSDT");
        startActivityForResult(intent, 1);
    }


    /**
     * Sets up zhangjie mode. Without an isActivity extra it only shows a toast and binds no list,
     * so back navigation then serializes an empty chapterList.
     */
    private void setupZhangjieChapter() {
        Intent intent = getIntent();
        String isActivity = intent.getStringExtra("isActivity");
        ctpId = intent.getIntExtra("CtpId", 0);
        chapterType = getIntent().getIntExtra("type", 0);
        position = getIntent().getIntExtra("positions", 0);
        if (TextUtils.isEmpty(isActivity)) {
            Toast.makeText(activity, "NULL", Toast.LENGTH_SHORT).show();
        } else {
            ChildsBeanXX childsBeanFour = (ChildsBeanXX) getIntent().getSerializableExtra("childfour");
            // Type 0 titles come from getName and all other types from getChapterName, matching
            // the field choice used on tap.
            if (chapterType == 0) {
                chapterLevelFourText.setText(childsBeanFour.getName());
            } else {
                chapterLevelFourText.setText(childsBeanFour.getChapterName());
            }
            // This model is passed to every adapter created in zhangjie mode.
            model = new BaseModel(this);
            adapter = new ChapterListAdapter2(chapterList, this, model, chapterType);
            chapterLevelFourList.setAdapter(adapter);
            setupChildList(chapterType, childsBeanFour,status);
        }
    }

    private BaseModel model;

    /**
     * Copies the node's children into chapterList, then binds a new adapter over that list and
     * installs the tap router. The PrefsHelper and login info are captured once here, so VIPINFO
     * is read fresh on each tap, but the login info is whatever it was at setup.
     */
    private void setupChildList(int type, ChildsBeanXX mChildsBeanXX,String status) {
        List<ChildsBeanXX> chapter = mChildsBeanXX.getChilds();
        chapterList.clear();
        chapterList.addAll(chapter);
        adapter.notifyDataSetChanged();
        PrefsHelper instance = PrefsHelper.getInstance(Chaper_Exercise_level_Four.this);
        UserLoginInfo loginInfo = LoginManager.getInstance(activity).getLoginInfo();
        adapter = new ChapterListAdapter2(chapterList, this, model, type);
        chapterLevelFourList.setAdapter(adapter);
        chapterLevelFourList.setOnItemClickListener((parent, itemView, pos, id) -> onChapterItemClick(type, instance, loginInfo, parent, itemView, pos, id));
    }

    /**
     * Routes a tap by type, VIP state, whether the item has children, and permission. Items with
     * children open a deeper instance of this activity with request code 2. Leaves open
     * Comprehensive_exercise with request code 1 and Avtivity set to ZZLX; for nonzero types,
     * bookid and chapter are sent as well.
     */
    private void onChapterItemClick(int type, PrefsHelper instance, UserLoginInfo loginInfo, AdapterView parent, View itemView, int pos, long id) {
        // Type 0 skips every VIP and permission check and uses getID and getName.
        if (type == 0) {
            if (chapterList.get(pos).getChilds() != null) {
                // Reopening this class with STATUS zhangjie and isActivity Yes sends the next
                // level through setupZhangjieChapter, so the tree can be walked to any depth.
                Intent intent = new Intent(Chaper_Exercise_level_Four.this, Chaper_Exercise_level_Four.class);
                intent.putExtra("TitleName", chapterList.get(pos).getName());
                intent.putExtra("CtpId", chapterList.get(pos).getID());
                intent.putExtra("childfour", chapterList.get(pos));
                intent.putExtra("isActivity", "Yes");
                intent.putExtra("type", type);
                intent.putExtra("STATUS", "zhangjie");
                intent.putExtra("positions", pos);
                startActivityForResult(intent, 2);
            } else {
                Intent intent = new Intent(Chaper_Exercise_level_Four.this, Comprehensive_exercise.class);
                intent.putExtra("TitleName", chapterList.get(pos).getName());
                intent.putExtra("CtpId", chapterList.get(pos).getID());
                intent.putExtra("childfour", chapterList.get(pos));
                intent.putExtra("positions", pos);
                intent.putExtra("type", type);
                intent.putExtra("Avtivity", "ZZLX");
                startActivityForResult(intent, 1);
            }
        } else {
            // For nonzero types, an empty or missing VIPINFO preference makes the tap do nothing
            // at all.
            if (!TextUtils.isEmpty(instance.getString("VIPINFO"))) {
                Log.e("TAGUSERVIP", instance.getString("VIPINFO"));
                // A stored "200" lets every item through without checking subject type, app name
                // or permission ID.
                if (instance.getString("VIPINFO").equals("200")) {//vip
                    if (chapterList.get(pos).getChilds() != null) {
                        Intent intent = new Intent(Chaper_Exercise_level_Four.this, Chaper_Exercise_level_Four.class);
                        intent.putExtra("TitleName", chapterList.get(pos).getChapterName());
                        intent.putExtra("CtpId", chapterList.get(pos).getMaterialCptID());
                        intent.putExtra("childfour", chapterList.get(pos));
                        intent.putExtra("isActivity", "Yes");
                        intent.putExtra("STATUS", "zhangjie");
                        intent.putExtra("type", type);
                        intent.putExtra("positions", pos);
                        startActivityForResult(intent, 2);
                    } else {
                        Intent intent = new Intent(Chaper_Exercise_level_Four.this, Comprehensive_exercise.class);
                        intent.putExtra("TitleName", chapterList.get(pos).getChapterName());
                        intent.putExtra("CtpId", chapterList.get(pos).getMaterialCptID());
                        intent.putExtra("childfour", chapterList.get(pos));
                        intent.putExtra("bookid", chapterList.get(pos).getBookID());
                        intent.putExtra("chapter", chapterList.get(pos).getChapterType());
                        intent.putExtra("Avtivity", "ZZLX");
                        intent.putExtra("type", type);
                        intent.putExtra("positions", pos);
                        startActivityForResult(intent, 1);
                    }
                } else {
                    // Non-VIP items with children are blocked only when the subject type is 6 and
                    // the item's permission ID is 2. In every other case the next level opens with
                    // IsVipBuy set to No.
                    if (chapterList.get(pos).getChilds() != null) {//有子集
                        //普通用户
                        if ((loginInfo.getSubjectType() == 6)) {
                            Log.e("ZYFLDQB", loginInfo.getSubjectType() + "");
                            if (chapterList.get(pos).getPermissionID() == 2) {//无权限
                                //展示购买
                                showPayDialog();
                            } else {//有权限
                                Intent intent = new Intent(Chaper_Exercise_level_Four.this, Chaper_Exercise_level_Four.class);
                                intent.putExtra("TitleName", chapterList.get(pos).getChapterName());
                                intent.putExtra("CtpId", chapterList.get(pos).getMaterialCptID());
                                intent.putExtra("childfour", chapterList.get(pos));
                                intent.putExtra("isActivity", "Yes");
                                intent.putExtra("STATUS", "zhangjie");
                                intent.putExtra("type", type);
                                intent.putExtra("IsVipBuy", "No");
                                intent.putExtra("positions", pos);
                                startActivityForResult(intent, 2);
                            }
                        } else {
                            Intent intent = new Intent(Chaper_Exercise_level_Four.this, Chaper_Exercise_level_Four.class);
                            intent.putExtra("TitleName", chapterList.get(pos).getChapterName());
                            intent.putExtra("CtpId", chapterList.get(pos).getMaterialCptID());
                            intent.putExtra("childfour", chapterList.get(pos));
                            intent.putExtra("isActivity", "Yes");
                            intent.putExtra("STATUS", "zhangjie");
                            intent.putExtra("type", type);
                            intent.putExtra("IsVipBuy", "No");
                            intent.putExtra("positions", pos);
                            startActivityForResult(intent, 2);
                        }

                    } else {//没有子集
                        // For leaves, if the app name contains either marker below, only positions
                        // 0 to 4 open, whatever the permission ID. For example, pos 4 opens the
                        // exercise and pos 5 shows the buy dialog.
                        if (loginInfo.getAppName().contains("(正高)")) {//只开放前5项
                            if (pos < 5) {
                                //有权限
                                Intent intent = new Intent(activity, Comprehensive_exercise.class);
                                intent.putExtra("TitleName", chapterList.get(pos).getChapterName());
                                intent.putExtra("CtpId", chapterList.get(pos).getMaterialCptID());
                                intent.putExtra("childfour", chapterList.get(pos));
                                intent.putExtra("bookid", chapterList.get(pos).getBookID());
                                intent.putExtra("chapter", chapterList.get(pos).getChapterType());
                                intent.putExtra("type", type);
                                intent.putExtra("IsVipBuy", "No");
                                intent.putExtra("Avtivity", "ZZLX");
                                intent.putExtra("positions", pos);
                                startActivityForResult(intent, 1);
                            } else {
                                //展示购买
                                showPayDialog();
                            }
                        } else if (loginInfo.getAppName().contains("(副高)")) {//只开放前5项
                            if (pos < 5) {
                                //有权限
                                Intent intent = new Intent(activity, Comprehensive_exercise.class);
                                intent.putExtra("TitleName", chapterList.get(pos).getChapterName());
                                intent.putExtra("CtpId", chapterList.get(pos).getMaterialCptID());
                                intent.putExtra("childfour", chapterList.get(pos));
                                intent.putExtra("bookid", chapterList.get(pos).getBookID());
                                intent.putExtra("chapter", chapterList.get(pos).getChapterType());
                                intent.putExtra("type", type);
                                intent.putExtra("IsVipBuy", "No");
                                intent.putExtra("positions", pos);
                                intent.putExtra("Avtivity", "ZZLX");
                                startActivityForResult(intent, 1);
                            } else {
                                //展示购买
                                showPayDialog();
                            }
                        } else {
                            // Other app names fall back to the same subject type 6 and permission
                            // ID 2 check used for items with children.
                            if ((loginInfo.getSubjectType() == 6)) {
                                Log.e("ZYFLDQB", loginInfo.getSubjectType() + "");
                                if (chapterList.get(pos).getPermissionID() == 2) {//无权限
                                    //展示购买
                                    showPayDialog();
                                } else {
                                    //有权限
                                    Intent intent = new Intent(activity, Comprehensive_exercise.class);
                                    intent.putExtra("TitleName", chapterList.get(pos).getChapterName());
                                    intent.putExtra("CtpId", chapterList.get(pos).getMaterialCptID());
                                    intent.putExtra("childfour", chapterList.get(pos));
                                    intent.putExtra("bookid", chapterList.get(pos).getBookID());
                                    intent.putExtra("chapter", chapterList.get(pos).getChapterType());
                                    intent.putExtra("type", type);
                                    intent.putExtra("IsVipBuy", "No");
                                    intent.putExtra("Avtivity", "ZZLX");
                                    intent.putExtra("positions", pos);
                                    startActivityForResult(intent, 1);
                                }
                            } else {
                                Intent intent = new Intent(activity, Comprehensive_exercise.class);
                                intent.putExtra("TitleName", chapterList.get(pos).getChapterName());
                                intent.putExtra("CtpId", chapterList.get(pos).getMaterialCptID());
                                intent.putExtra("childfour", chapterList.get(pos));
                                intent.putExtra("bookid", chapterList.get(pos).getBookID());
                                intent.putExtra("chapter", chapterList.get(pos).getChapterType());
                                intent.putExtra("type", type);
                                intent.putExtra("IsVipBuy", "No");
                                intent.putExtra("Avtivity", "ZZLX");
                                intent.putExtra("positions", pos);
                                startActivityForResult(intent, 1);
                            }
                        }
                    }
                }
            }
        }
    }

    //展示购买弹窗
    private void showPayDialog() {
        // The buy dialog receives the joined version names for the BaseTest function point and the
        // current app version name.
        String functionDescBaseTest = FunctionPointUtil.getInstance(activity).joinVerNames("BaseTest");
        String versionName = FunctionPointUtil.getInstance(activity).getAppVersionName();
        DialogManager.getInstance().showBuyDialog(activity, versionName, functionDescBaseTest);
    }

    private int currentPosition, pendingCount, pendingIndex;
    private ChapterListPresenter2 exercisePresenter;

    /**
     * The back image and the hardware back key run the same steps: serialize chapterList into
     * muluMenu, return 220 with position as positionsw, then finish.
     */
    @OnClick(R.id.backLeverFourActivity)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("positionsw", position);
        Gson gson = new Gson();
        // The preference must be written before finish, because the parent reads it in
        // onActivityResult for request code 2. In MSDT mode chapterList is empty, so "[]" is
        // stored.
        String json = gson.toJson(chapterList);
        PrefsHelper.getInstance(Chaper_Exercise_level_Four.this).putString("muluMenu", json);
        // The parent merges counts only for result 220 on request code 2.
        setResult(220, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only the first ACTION_DOWN of the back key acts; repeats from holding the key are
            // ignored.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
                Intent intent = new Intent();
                intent.putExtra("positionsw", position);
                Gson gson = new Gson();
                String json = gson.toJson(chapterList);
                PrefsHelper.getInstance(Chaper_Exercise_level_Four.this).putString("muluMenu", json);
                setResult(220, intent);
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A return from the exercise screen with result 120 reloads progress for the item at the
        // returned position. This happens only in zhangjie mode, and only if the exercise reports
        // isDone or the ZJLXRE preference is "true". Calling "true".equals also covers a missing
        // preference.
        if (requestCode == 1) {
            if (resultCode == 120) {
                data.getStringExtra("cptID");
                currentPosition = data.getIntExtra("position", 0);
                isDone = data.getBooleanExtra("isDone", false);
                String isRever = PrefsHelper.getInstance(activity).getString("ZJLXRE");
                if (chapterPresenter != null && (isDone || "true".equals(isRever))) {
                    int ctpID = 0;
                    // Picks the same ID field the tap used for this type, so the presenter reloads
                    // the item that was actually opened.
                    if (chapterType == 0) {
                        ctpID = chapterList.get(currentPosition).getID();
                    } else {
                        ctpID = chapterList.get(currentPosition).getMaterialCptID();
                    }
                    chapterPresenter.loadChapterProgress(currentPosition, ctpID);
                }
            }
        }

        if (requestCode == 2) {//后退
            if (resultCode == 220) {
                // positionsw is the index the child received as positions, so it names the entry
                // in this list whose children the child showed.
                int position = data.getIntExtra("positionsw", 0);
                String muluMenu = PrefsHelper.getInstance(Chaper_Exercise_level_Four.this).getString("muluMenu");
                Gson gson = new Gson();
                String json = gson.toJson(chapterList.get(position).getChilds());
                if (muluMenu != null) {
                    // Work happens only when the saved JSON differs from this entry's children
                    // serialized the same way. An unchanged subtree, or an empty saved list,
                    // leaves the row as it is.
                    if (!muluMenu.equals(json)) {
                        List<ChildsBeanXX> mChildsBeen = gson.fromJson(muluMenu, new TypeToken<List<ChildsBeanXX>>() {
                        }.getType());
                        if (mChildsBeen != null && mChildsBeen.size() > 0) {
                            int mDoneNum = 0;
                            int mRightNum = 0;
                            // The entry's counts become sums over its children. For example,
                            // children with doneNum 3 and 4 and rightNum 2 and 1 give the entry
                            // doneNum 7 and rightNum 3.
                            for (int i = 0; i < mChildsBeen.size(); i++) {//累加题数
                                mDoneNum += mChildsBeen.get(i).getDoneNum();
                                mRightNum += mChildsBeen.get(i).getRightNum();
                            }
                            chapterList.get(position).setDoneNum(mDoneNum);
                            chapterList.get(position).setRightNum(mRightNum);
                            // The children are replaced too, so the updated counts are already in
                            // chapterList when this screen's own back serializes it for the next
                            // level up.
                            chapterList.get(position).setChilds(mChildsBeen);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }

        // On result 300, when ZJLXRE is "true", the item at the returned position is tapped in
        // code, which runs the installed click router for that item again.
        if (requestCode == 3) {
            if (resultCode == 300) {
                currentPosition = data.getIntExtra("position", 0);
                String isReverse = PrefsHelper.getInstance(Chaper_Exercise_level_Four.this).getString("ZJLXRE");
                if ("true".equals(isReverse)) {
                    // getView is called with no convertView and no parent only to obtain a row
                    // view to pass to performItemClick.
                    View view = chapterLevelFourList.getAdapter().getView(currentPosition, null, null);
                    chapterLevelFourList.performItemClick(view, currentPosition, chapterLevelFourList.getItemIdAtPosition(currentPosition));
                }

            }
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // only created in the "zhangjie" mode
        if (chapterPresenter != null) {
            // This refresh runs on every restart, including after any child screen closes, in
            // addition to the targeted reload in onActivityResult.
            chapterPresenter.refresh();
        }
    }
}
