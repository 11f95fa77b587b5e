/*
 * Listener tied to one SlidingPanel; only the end callback acts, and the start and repeat
 * callbacks do nothing.
 */
package com.mivorio.dev319867.app320820;

import android.view.View;
import android.view.animation.Animation;

/**
 * Sets the panel to View.GONE when its hide animation ends.
 */
final class PanelHideListener implements Animation.AnimationListener {
    /**
     * Strong reference, so the panel stays reachable for as long as this listener is.
     */
    final SlidingPanel panel;

    PanelHideListener(SlidingPanel panel) {
        this.panel = panel;
    }

    public final void onAnimationStart(Animation animation) {
    }

    public final void onAnimationEnd(Animation animation) {
        this.panel.setVisibility(View.GONE);
    }

    public final void onAnimationRepeat(Animation animation) {
    }
}
