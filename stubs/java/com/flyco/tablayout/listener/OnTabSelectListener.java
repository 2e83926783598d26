// Stand-in for FlycoTabLayout's OnTabSelectListener (not served by any registry here): a small working replacement with the members this app calls.
package com.flyco.tablayout.listener;

/** Told when a tab is tapped: onTabSelect for a tab other than the current one, onTabReselect for the current one. */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
