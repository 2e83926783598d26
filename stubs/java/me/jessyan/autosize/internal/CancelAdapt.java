// Stand-in for AndroidAutoSize's CancelAdapt (not served by any registry here): a small working replacement with the members this app calls.
package me.jessyan.autosize.internal;

/** Marks an Activity that opts out of screen adaptation and keeps the system density. */
public interface CancelAdapt {
}
