/*
 * Shows a list of test items with their reference answers and the user's notes. initView reads
 * titleType, pageNum and keyWord from the arguments and passes them to both the presenter and an
 * empty adapter. It then fires request 1 and shows a loading message. onSuccess merges each answer
 * info's note into the matching test item and hands the result to the adapter. A null result or
 * onFailure turns the message into a failure notice instead.
 */
package com.allelia.yuekao.mvp.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.bean.AnswerBean;
import com.allelia.yuekao.bean.AnswerInfoBean;
import com.allelia.yuekao.bean.AnswerTestItemsBean;
import com.allelia.yuekao.mvp.ui.adapter.LearnNewThingsListAdapter;
import com.allelia.yuekao.util.CommonUtils;

import com.allelia.yuekao.base.BaseMvpFragment;
import com.allelia.yuekao.mvp.presenter.LearnNewThingsPresenter;

import java.util.ArrayList;
import java.util.List;

public class LearnNewThingsFragment extends BaseMvpFragment<LearnNewThingsPresenter> {
    @BindView(R.id.listView)
    public ListView listView;
    @BindView(R.id.no_data_tv)
    public TextView no_data_tv;

    public LearnNewThingsListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_learnnewthings;
    }

    @Override
    public void initView() {
        // The fragment must be created with an arguments bundle; titleType is later used with
        // concat, so it has to be non-null.
        String titleType = getArguments().getString("titleType");
        int pageNum = getArguments().getInt("pageNum");
        String keyWord = getArguments().getString("keyWord");

        presenter.setTitleType(titleType);
        presenter.setPageNum(pageNum);
        presenter.setKeyWord(keyWord);

        // The adapter starts empty and is filled only by onSuccess.
        ArrayList<AnswerTestItemsBean> list = new ArrayList<>();
        adapter = new LearnNewThingsListAdapter(list, activity, titleType, pageNum, keyWord);
        listView.setAdapter(adapter);

        //请求参考答案
        presenter.request(1, params);

        no_data_tv.setText(titleType.concat("加载中"));
        no_data_tv.setVisibility(View.VISIBLE);

    }

    @Override
    public LearnNewThingsPresenter createPresenter() {
        return new LearnNewThingsPresenter(this);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case 1:
                AnswerBean bean = (AnswerBean) result;
                if (bean != null) {
                    // On a null result the message, still visible from initView, switches to the
                    // failure text instead.
                    no_data_tv.setVisibility(View.GONE);
                    List<AnswerTestItemsBean> mergeBean = mergeUserNotes(bean);
                    adapter.setData(mergeBean, bean);
                } else {
                    no_data_tv.setText("加载失败");
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, Throwable t) {
        super.onFailure(requestCode, t);
        switch (requestCode) {
            case 1:
                no_data_tv.setText("加载失败");
                break;
        }
    }

    /**
     * 合并UserNote到TestItems
     */
    private List<AnswerTestItemsBean> mergeUserNotes(AnswerBean answerBean) {
        // Items and info entries are paired by index: test item i takes the note of info entry i,
        // so info is read at every index below the test item count. An entry that fails
        // CommonUtils.isValid leaves that item's note unchanged. The bean's own list is modified
        // and returned.
        List allInfoList = answerBean.getInfo();
        List<AnswerTestItemsBean> allTestItemList = answerBean.getTestItems();

        for (int i = 0; i < allTestItemList.size(); i++) {
            AnswerInfoBean answerInfoBean = (AnswerInfoBean) allInfoList.get(i);
            if (CommonUtils.isValid(answerInfoBean)) {
                String userNote = answerInfoBean.getUserNote();
                allTestItemList.get(i).setUserNoteContent(userNote);
            }
        }
        return allTestItemList;
    }

}
