package com.allelia.yuekao.util;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Row animations of the pocket-book chapter lists: expanding and collapsing a chapter slides its
 * rows in and out quickly, and a changed row is redrawn without a cross-fade.
 */
public class SecretItemAnimator extends DefaultItemAnimator {

    public SecretItemAnimator() {
        setAddDuration(150);
        setRemoveDuration(150);
        setSupportsChangeAnimations(false);
    }
}
