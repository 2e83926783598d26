/*
 * Groups three activity callback interfaces: an empty marker type, a listener for permission
 * results, tab selection and activity results, and a view offering finish, message and back
 * actions.
 */
package com.allelia.yuekao.upmvp.contract;

import android.content.Intent;

public interface ActivityContract {
    public interface ActivityMarker {

    }

    public interface ActivityResultListener {
        public void onPermission(String permission, int resultCode);

        public void onTabSelected(int position);

        public void onActivityResult2(int
                                              resultCode, int permissionCode,
                                      Intent data);
    }

    public interface ActivityView{
        void finishPage();
        void showMessage(int textRid);
        void onBack();

    }
}
