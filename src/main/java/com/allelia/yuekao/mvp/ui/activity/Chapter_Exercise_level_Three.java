/*
 * Lists the child nodes of a chapter node received through the "childThree" intent extra, and
 * sends each tap either to a deeper level screen or to an exercise screen. onCreate wires the back
 * arrow and calls getAccount, which fills the header and builds the list through setupChapterList.
 * The tap handler installed there reads the "VIPINFO" preference and the logged-in user to decide
 * where to go. Once that preference is set, items that have their own children open
 * Chaper_Exercise_level_Four. Leaf items open Comprehensive_exercise unless the access rules show
 * the getPassword dialog instead.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.Chapter_Classa_List_Bean;
import com.allelia.yuekao.entity.UserLoginBean;
import com.allelia.yuekao.mvp.model.BaseModel;
import com.allelia.yuekao.mvp.ui.adapter.ChapterListAdapter2;
import com.allelia.yuekao.util.LoginManager;
import com.allelia.yuekao.util.PrefsHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Chapter_Exercise_level_Three extends AbstractBaseActivity {
    @BindView(R.id.chapter_level_three_list)
    ListView chapterLevelThreeList;
    @BindView(R.id.backLeverThreeActivity)
    ImageView backLeverThreeActivity;
    @BindView(R.id.chapter_level_three_text)
    TextView chapterLevelThreeText;
    /**
     * Points at the appCname view inside the dialog most recently built by getPassword; each call
     * to getPassword replaces it.
     */
    private View appCnameView;

    /**
     * Tells the base activity which layout to use; the list, back arrow and header bound above
     * must exist in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_chapter_exercise_level_three;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The bound views are used straight after this call, so the base class must have set the
        // layout and bound the fields by the time it returns.
        super.onCreate(savedInstanceState);

        backLeverThreeActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Fills the header and list from the launching intent; see getAccount for the extras it
        // requires.
        getAccount();
    }

    /**
     * Attaches an adapter over the given items and a tap handler that picks the next screen. The
     * prefs helper and user info are fetched once here, but the preference value is read again on
     * every tap. type goes to the adapter and, for items with children, on to the next level.
     */
    private void setupChapterList(List<Chapter_Classa_List_Bean.ChildsBeanXX> classBeanList, int type) {
        PrefsHelper prefsHelper = PrefsHelper.getInstance(Chapter_Exercise_level_Three.this);
        UserLoginBean.UserLoginInfo userInfo = LoginManager.getInstance(this).getUserInfo();
        BaseModel baseModel = new BaseModel(this);
        ChapterListAdapter2 adapter = new ChapterListAdapter2(classBeanList, Chapter_Exercise_level_Three.this, baseModel, type);
        chapterLevelThreeList.setAdapter(adapter);
        chapterLevelThreeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When the "VIPINFO" preference is missing or empty, a tap does nothing, because
                // no branch below runs.
                if (!TextUtils.isEmpty(prefsHelper.getString("VIPINFO"))){

                    // A value of exactly "200" skips every access check. In this branch leaf items
                    // always open the exercise screen, and that intent carries no "isActivity"
                    // extra, unlike every other branch.
                    if (prefsHelper.getString("VIPINFO").equals("200")){
                        // Items with a non-null child list go one level deeper, and the whole item
                        // is passed along as "childfour".
                        if (classBeanList.get(position).getChilds() != null) {
                            Toast.makeText(Chapter_Exercise_level_Three.this.activity
                                    , "里面还有数据", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(Chapter_Exercise_level_Three.this, Chaper_Exercise_level_Four.class);
                            intent.putExtra("TitleName", classBeanList.get(position).getName());
                            intent.putExtra("CtpId", classBeanList.get(position).getID());
                            intent.putExtra("type", type);
                            intent.putExtra("isActivity", "Yes");
                            // If the bean class stops implementing Serializable, this cast throws
                            // ClassCastException when the item is tapped.
                            intent.putExtra("childfour", (Serializable) classBeanList.get(position));
                            Chapter_Exercise_level_Three.this.startActivity(intent);
                        } else {
                            Intent intent = new Intent(Chapter_Exercise_level_Three.this, Comprehensive_exercise.class);
                            intent.putExtra("TitleName",
                                    classBeanList.get(position).getName());
                            intent.putExtra("CtpId", classBeanList.get(position).getID());

                            intent.putExtra("childfour", (Serializable) classBeanList.get(position));
                            Chapter_Exercise_level_Three.this.startActivity(intent);
                        }
                    }else {
                        // For any other non-empty VIPINFO value, nodes with children still open
                        // the next level without checks; only leaf items are gated below.
                        if (classBeanList.get(position).getChilds() != null) {
                            Toast.makeText(Chapter_Exercise_level_Three.this.activity
                                    , "里面还有数据", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(Chapter_Exercise_level_Three.this, Chaper_Exercise_level_Four.class);
                            intent.putExtra("TitleName", classBeanList.get(position).getName());
                            intent.putExtra("CtpId", classBeanList.get(position).getID());
                            intent.putExtra("type", type);
                            intent.putExtra("isActivity", "Yes");
                            intent.putExtra("childfour", (Serializable) classBeanList.get(position));
                            Chapter_Exercise_level_Three.this.startActivity(intent);
                        } else {
                            // App names containing "(正高)" or "(副高)" unlock only list positions 0
                            // to 3. A tap at position 4 or later opens the getPassword dialog
                            // instead, so reordering the items changes which ones are open.
                            if (userInfo.getAppName().contains("(正高)")) {
                                if (position < 4) {
                                    Toast.makeText(activity, "这个是正高可以进行跳转", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(activity, Comprehensive_exercise.class);
                                    intent.putExtra("TitleName",
                                            classBeanList.get(position).getName());
                                    intent.putExtra("CtpId", classBeanList.get(position).getID());
                                    intent.putExtra("childfour", (Serializable) classBeanList.get(position));
                                    intent.putExtra("isActivity", "Yes");
                                    activity.startActivity(intent);
                                } else {
                                    getPassword();
                                }

                            } else if (userInfo.getAppName().contains("(副高)")) {
                                if (position < 4) {
                                    Toast.makeText(activity, "这个是正高可以进行跳转", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(activity, Comprehensive_exercise.class);
                                    intent.putExtra("TitleName",
                                            classBeanList.get(position).getName());
                                    intent.putExtra("CtpId", classBeanList.get(position).getID());
                                    intent.putExtra("isActivity", "Yes");
                                    intent.putExtra("childfour", (Serializable) classBeanList.get(position));
                                    activity.startActivity(intent);
                                } else {
                                    getPassword();
                                }
                            } else {
                                // Other apps gate by item rather than by position. With subject
                                // type 6, items whose permission ID is 2 open the dialog, and
                                // every other item opens the exercise.
                                if (userInfo.getSubjectType() == 6) {
                                    if (classBeanList.get(position).getPermissionID() == 2) {
                                        getPassword();
                                    } else {
                                        Toast.makeText(activity, "这个是职业可以进行跳转", Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent(activity, Comprehensive_exercise.class);
                                        intent.putExtra("TitleName",
                                                classBeanList.get(position).getName());
                                        intent.putExtra("CtpId", classBeanList.get(position).getID());
                                        intent.putExtra("childfour", (Serializable) classBeanList.get(position));
                                        intent.putExtra("isActivity", "Yes");
                                        activity.startActivity(intent);
                                    }

                                } else {
                                    // Any subject type other than 6 opens every leaf item without
                                    // a check.
                                    Intent intent = new Intent(activity, Comprehensive_exercise.class);
                                    intent.putExtra("TitleName",
                                            classBeanList.get(position).getName());
                                    intent.putExtra("CtpId", classBeanList.get(position).getID());
                                    intent.putExtra("childfour", (Serializable) classBeanList.get(position));
                                    intent.putExtra("isActivity", "Yes");
                                    activity.startActivity(intent);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Reads the "childThree" bean and the "type" int (0 when absent), copies the bean's children
     * into a new list, sets the header and hands the list and type to setupChapterList. The extra
     * and its child list are both dereferenced here, so both must be non-null.
     */
    private void getAccount() {
        ArrayList<Chapter_Classa_List_Bean.ChildsBeanXX> arrayList = new ArrayList<>();
        Chapter_Classa_List_Bean.ChildsBeanXX battleInfo = (Chapter_Classa_List_Bean.ChildsBeanXX) getIntent().getSerializableExtra("childThree");
        int type = getIntent().getIntExtra("type", 0);
        arrayList.addAll(battleInfo.getChilds());
        // Type 0 titles the screen with the node's name; any other type uses its chapter name.
        if (type == 0) {
            chapterLevelThreeText.setText(battleInfo.getName());
        } else {
            chapterLevelThreeText.setText(battleInfo.getChapterName());

        }
        setupChapterList(arrayList, type);
    }

    /**
     * Runs whenever a gated item is tapped. Each call inflates a new user_vip_iteam view and
     * dialog, and the dialog's button only shows a toast and dismisses it.
     */
    private void getPassword() {
        View view = LayoutInflater.from(activity).inflate(R.layout.user_vip_iteam, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .create();
        Button cancelTest = view.findViewById(R.id.btn_cancel_high_opion);
        appCnameView = view.findViewById(R.id.appCname);
        cancelTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(activity, "点击去充值!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        dialog.show();

    }


}
