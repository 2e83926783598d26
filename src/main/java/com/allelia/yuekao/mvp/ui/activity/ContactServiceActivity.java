/*
 * Screen with a title, a RecyclerView and a content text, whose data work is handed to
 * ContactServicePresenter. onCreate sets the layout and runs the InitView hooks initUtil,
 * findViews and setViews in that order. It then creates the presenter, registers it as a lifecycle
 * observer, and calls setListener last.
 */
package com.allelia.yuekao.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allelia.yuekao.R;
import com.allelia.yuekao.mvp.contract.RootContract;
import com.allelia.yuekao.mvp.presenter.ContactServicePresenter;
import com.allelia.yuekao.network.async.InitView;

public class ContactServiceActivity extends DbaseActivity implements RootContract.RootContractC, InitView {

    @BindView(R.id.contactcervice_rv)
    RecyclerView contactcerviceRv;
    @BindView(R.id.contactcervice_tv_content)
    TextView contactcerviceTvContent;

    private ContactServicePresenter contactServicePresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactcervice);
        initUtil();
        findViews();
        setViews();
        contactServicePresenter = new ContactServicePresenter(this);
        // Registering the presenter as an observer ties it to this activity's lifecycle events
        // from this point on.
        getLifecycle().addObserver(contactServicePresenter);//注册生命周期的监听
        setListener();
    }
    @Override
    public void findViews() {
        // Sets the screen title from the contactcervice_title string resource.
        activity.setTitleContent(getResources().getString(R.string.contactcervice_title));
    }

    @Override
    public void setViews() {

    }

    /**
     * Together with getContentText, gives code holding this activity, such as the presenter built
     * with it, access to the list and content text.
     */
    public RecyclerView getRecyclerView() {
        return contactcerviceRv;
    }

    public TextView getContentText() {
        return contactcerviceTvContent;
    }

    @Override
    public void initUtil() {

    }

    @Override
    public void netForView() {
    }

    @Override
    public void setListener() {

    }

}
