// Stand-in for banner 1.4's OnBannerListener (not served by any registry here): a small working replacement with the members this app calls.
package com.youth.banner.listener;

/** Told the index (into the banner's image list) of a tapped banner image. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
