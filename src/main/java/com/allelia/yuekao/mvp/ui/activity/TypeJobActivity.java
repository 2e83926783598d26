/*
 * Searchable job type picker: a main RecyclerView lists types, and typing in the search box hands
 * the trimmed text to TypeJobPresenter.filterTypes. A second RecyclerView and a toast TextView are
 * exposed to the presenter through getSelectedIndex and getChildList. Clearing the box, either by
 * editing or by tapping the search icon, hides those two and brings back the main list. When the
 * intent carries a non-empty "from" extra, the back key and the title's left button are refused
 * with a toast; otherwise they close the screen.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.contract.CategoryContract;
import com.allelia.yuekao.mvp.presenter.TypeJobPresenter;
import com.allelia.yuekao.network.async.InitView;
import com.allelia.yuekao.util.HintTextHelper;

public class TypeJobActivity extends DbaseActivity implements CategoryContract.CategoryView, InitView {

    private TypeJobPresenter presenter ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tyejob);
        initUtil();
        findViews();
        setViews();

        // setListener runs after this line, so the text watcher never sees a null presenter.
        presenter = new TypeJobPresenter(this);
        getLifecycle().addObserver(presenter);
        setListener();
    }
    /**
     * Main list, made visible whenever the search box becomes empty.
     */
    @BindView(R.id.typjob_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.typjob_et_search)
    EditText typjobEtSearch;
    @BindView(R.id.typjob_iv_search)
    ImageView typjobIvSearch;
    @BindView(R.id.typjob_rv_sarch)
    RecyclerView typjobRvSearch;
    @BindView(R.id.typjob_tv_toast)
    TextView typjobTvToast;
    @Override
    public void initUtil() {

    }


    @Override
    public void netForView() {

    }


    @Override
    public void findViews() {
        activity.setTitleContent(getResources().getString(R.string.tyejob_title));
        HintTextHelper.setSizedHint(typjobEtSearch, getResources().getString(R.string.tyejob_search_), 15);
    }

    @Override
    public void setListener() {
        typjobIvSearch.setOnClickListener(v ->
                TypeJobActivity.this.openNetworkSettings(v)
        );
        typjobEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Trimming makes whitespace-only input count as empty. For example, "  " restores
                // the main list, while " ab " sends "ab" to the presenter.
                String trim = typjobEtSearch.getText().toString().trim();
                    if (trim == null || trim.length() == 0) {
                        getChildList().setVisibility(View.GONE);
                        getSelectedIndex().setVisibility(View.GONE);
                        getRecyclerView().setVisibility(View.VISIBLE);
                        typjobIvSearch.setImageResource(R.mipmap.bar_right_search);
                    } else {
                        presenter.filterTypes(trim);
                        // The icon switches to close, so a tap on it clears the box through
                        // openNetworkSettings.
                        typjobIvSearch.setImageResource(R.mipmap.bar_right_close);
                    }
                }
        });
        // The title's left button follows the same "from" rule as the back key.
        activity.getLeftTitleView().setOnClickListener(v -> TypeJobActivity.this.onCancelClicked(v));
    }

    /**
     * Does nothing when the box is already blank. Otherwise setText("") fires afterTextChanged
     * with empty text, which restores the main list, so only the icon needs resetting here.
     */
    private void openNetworkSettings(View v) {
        String trim = typjobEtSearch.getText().toString().trim();
            if (trim == null || trim.length() == 0) {
            } else {
                typjobEtSearch.setText("");
                typjobIvSearch.setImageResource(R.mipmap.bar_right_search);
            }
    }

    @Override
    public void setViews() {

    }
    /**
     * Returns the toast TextView, which is hidden whenever the search text is cleared.
     */
    public TextView getChildList (){

        return typjobTvToast;
    }
    @Override
    public RecyclerView getRecyclerView() {

        return mRecyclerView;
    }



    /**
     * Finishes only when the "from" extra is null or empty. Any other value keeps the user on this
     * screen and shows the 请选择科目 toast.
     */
    private void onCancelClicked(View view) {
        String vip = getIntent().getStringExtra("from");
        if (StringUtils.isEmpty(vip)){
            finish();
        }else{
            activity.showToast("请选择科目");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with a non-empty "from" extra shows the toast and returns false instead of handing
        // the key to super. Keys other than back also return false without reaching super.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            String vip = getIntent().getStringExtra("from");
                if (vip == null || vip.length() == 0) {
                    return super.onKeyDown(keyCode, event);
                } else {
                    activity.showToast("请选择科目");
                }
        }
        return false;
    }

    /**
     * Search result list, hidden together with the toast when the box is emptied.
     */
    public RecyclerView getSelectedIndex (){

        return typjobRvSearch;
    }
}
