package com.allelia.yuekao.util;

/**
 * A tap on a 《…》 link set by CommonUtils.setBookTitleLinks: the entrance type and the linked
 * title.
 */
public interface OnProtocolClickListener {
    void onProtocolClick(int entranceType, Object title);
}
