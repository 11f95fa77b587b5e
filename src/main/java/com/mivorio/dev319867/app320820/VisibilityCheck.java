package com.mivorio.dev319867.app320820;

/**
 * Tells whether a control is to be shown.
 */
interface VisibilityCheck {
    /**
     * Asked anew on each call; nothing caches the answer here.
     */
    boolean isVisible();
}
