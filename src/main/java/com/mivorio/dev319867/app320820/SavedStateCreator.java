/*
 * Parcelable creator for SlidingPanel.SavedState: createFromParcel hands the parcel to the
 * SavedState constructor, and newArray returns an array of the given size filled with nulls.
 */
package com.mivorio.dev319867.app320820;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<SlidingPanel.SavedState> {
    SavedStateCreator() {
    }

    public final SlidingPanel.SavedState createFromParcel(Parcel parcel) {
        return new SlidingPanel.SavedState(parcel);
    }

    public final SlidingPanel.SavedState[] newArray(int size) {
        return new SlidingPanel.SavedState[size];
    }
}
