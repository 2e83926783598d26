/*
 * Wires the directory listing screen to its model: the constructor only creates a
 * DirectoryListingModel from the activity and callback and keeps it in a field, and the
 * implemented listener interface declares no methods.
 */
package com.allelia.yuekao.upmvp.presenter;

import com.allelia.yuekao.upmvp.contract.DirectoryContract;
import com.allelia.yuekao.upmvp.listener.CallbackListener;
import com.allelia.yuekao.upmvp.model.DirectoryListingModel;
import com.allelia.yuekao.upmvp.ui.activity.DirectoryListingActivity;

public class DirectoryPresenter implements DirectoryContract.DirectoryListener {
    private DirectoryListingModel model;
    public DirectoryPresenter(DirectoryListingActivity directoryListingActivity, CallbackListener callbackListener) {
        model = new DirectoryListingModel(directoryListingActivity,callbackListener);

    }
}
