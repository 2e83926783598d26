// Stand-in for AndroidAutoSize's CustomAdapt (not served by any registry here): a small working replacement with the members this app calls.
package me.jessyan.autosize.internal;

/**
 * Implemented by an Activity that wants its own screen adaptation: scale by width (true) or by
 * height (false), treating getSizeInDp() dp as the full design size along that side.
 */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
