/*
 * A screen that inflates activity_user_fav and binds its back button, two text views and an answer
 * ViewPager, and does nothing more. It implements the answer-sheet view and answer-update
 * callbacks with bodies that take no action, and it returns null as its list view.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.yuekao.R;
import com.allelia.yuekao.entity.LookAnswerBean;
import com.allelia.yuekao.entity.UserPyBean;
import com.allelia.yuekao.entity.ZhangHead;
import com.allelia.yuekao.mvp.contract.AnswerSheetContract;
import com.allelia.yuekao.util.answer_sheet.AnswerUpdateListener;
import com.allelia.yuekao.util.answer_sheet.SelfAnswerBean;

import java.util.List;
import java.util.Map;

public class UserFavActivity extends DbaseActivity implements AnswerSheetContract.AnswerSheetView, AnswerUpdateListener {

    /**
     * The four fields are filled by ButterKnife.bind in onCreate and are null before that call and
     * after the bindings are cleared.
     */
    @BindView(R.id.backActivity_fav)
    ImageView backActivityFav;
    @BindView(R.id.chapter_level_two_text_fav)
    TextView chapterLevelTwoTextFav;
    @BindView(R.id.question_Card_Intent_fav)
    TextView questionCardIntentFav;
    @BindView(R.id.Answer_Viewpager_fav)
    ViewPager AnswerViewpagerFav;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, because binding searches the window's view tree for
        // each id and throws if any of them is absent.
        setContentView(R.layout.activity_user_fav);
        ButterKnife.bind(this);
    }

    @Override
    public ListView getRecyclerView() {
        // No ListView is bound in this class, so callers of this method receive null.
        return null;
    }

    @Override
    public void getChildList() {

    }

    @Override
    public void showAnswerSheet(List<SelfAnswerBean> list, List<SelfAnswerBean.UserAnswerInfo> list2, Map<String,UserPyBean> mapPy) throws Exception {

    }

    @Override
    public void showLookAnswer(LookAnswerBean lookAnswerBean) throws Exception {

    }

    @Override
    public void showHead(ZhangHead headBean) {

    }

    @Override
    public void showPageIndex(int posit) {

    }

    @Override
    public void onAnswerUpdated(int p, int c, SelfAnswerBean.UserAnswerInfo bean) {

    }
}
