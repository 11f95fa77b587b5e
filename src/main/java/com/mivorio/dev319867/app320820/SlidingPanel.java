/*
 * A LinearLayout that can animate out of sight and keeps its visibility in its saved instance
 * state. hide() slides the panel down by its own height over 500 ms, speeding up as it goes, and
 * hands the end of the slide to a PanelHideListener. onSaveInstanceState wraps the parent's state
 * in a SavedState together with the current visibility. onRestoreInstanceState unwraps that state
 * and sets the visibility again, so a panel that was GONE is still GONE after its state is
 * restored.
 */
package com.mivorio.dev319867.app320820;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * A panel that slides out of sight, and keeps its visibility across a saved state.
 */
public class SlidingPanel extends LinearLayout {

    public SlidingPanel(Context context) {
        super(context);
    }

    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Slides the panel down by its own height; it is GONE once the slide ends.
     */
    public void hide() {
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.00f);
        animation.setDuration(500);
        animation.setInterpolator(new AccelerateInterpolator(1.0f));
        animation.setAnimationListener(new PanelHideListener(this));
        startAnimation(animation);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.visibility = getVisibility();
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        // The parent's part is restored first, and only then the saved visibility.
        super.onRestoreInstanceState(savedState.getSuperState());
        setVisibility(savedState.visibility);
    }

    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
        int visibility;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel parcel) {
            super(parcel);
            visibility = parcel.readInt();
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            super.writeToParcel(parcel, flags);
            // The int comes after the parent's fields, which is the order the Parcel constructor
            // reads them back in.
            parcel.writeInt(visibility);
        }
    }
}
