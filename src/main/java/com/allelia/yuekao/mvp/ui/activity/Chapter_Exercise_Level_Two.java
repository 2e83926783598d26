/*
 * Shows the children of the chapter node passed in as childTwo. Tapping a child that has children
 * of its own opens Chapter_Exercise_level_Three with that child and the same type; taps on leaf
 * children do nothing. The title uses getName for type 0 and getChapterName otherwise, and the
 * back image just finishes the screen.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.Chapter_Classa_List_Bean.ChildsBeanXX;
import com.allelia.yuekao.mvp.ui.adapter.ChapterListAdapter3;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Chapter_Exercise_Level_Two extends AbstractBaseActivity {


    @BindView(R.id.backActivity)
    ImageView backActivity;
    @BindView(R.id.chapter_level_two_text)
    TextView chapterLevelTwoText;
    @BindView(R.id.chapter_level_two_list)
    ListView chapterLevelTwoList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chapter_exercise_level_two;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife finds views in the window, so the layout must already be in place when bind
        // runs; this class sets no content view itself.
        ButterKnife.bind(this);
        loadChapterList();
        backActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }



    /**
     * The listener indexes the same list the adapter shows, so tap positions and rows line up.
     */
    private void showChapterList(List<ChildsBeanXX> chapter, int type) {
        ChapterListAdapter3 chapterListAdapter2=new ChapterListAdapter3(chapter,this,type);
        chapterLevelTwoList.setAdapter(chapterListAdapter2);
        chapterLevelTwoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (chapter.get(position).getChilds() == null) {
                    return;
                }
                Intent intent=new Intent(Chapter_Exercise_Level_Two.this,Chapter_Exercise_level_Three.class);
                intent.putExtra("childThree", (Serializable) chapter.get(position));
                intent.putExtra("type",type);
                // This uses a plain startActivity, so no result comes back and this list does not
                // refresh when the next level closes.
                startActivity(intent);
            }
        });
    }

    private void loadChapterList(){
        ChildsBeanXX childsBeanTwo = (ChildsBeanXX) getIntent().getSerializableExtra("childTwo");
        int type = getIntent().getIntExtra("type", 0);
        // The children are copied into a new list, so the adapter does not hold the node's own
        // list.
        List<ChildsBeanXX> chapter=new ArrayList<>();
        chapter.addAll(childsBeanTwo.getChilds());
        Log.e("ChildsBeanXX",chapter.toString());
        if (type==0){
            chapterLevelTwoText.setText(childsBeanTwo.getName());
        }else {
            chapterLevelTwoText.setText(childsBeanTwo.getChapterName());
        }
        showChapterList(chapter, type);
    }
}
