package com.mivorio.dev319867.app320820;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

final class ViewUtils {

	/**
	 * Inflates the layout into the parent and adds it there.
	 * @return The new view, or null when the parent is no ViewGroup or the layout id is 0.
	 */
	static View inflateInto(View parent, int layoutResId) {
		if (!(parent instanceof ViewGroup) || layoutResId == 0)
			return null;
		ViewGroup group = (ViewGroup) parent;
		// With attachToRoot false, the inflated view itself is returned, carrying the parent's
		// layout params, and is added on the next line.
		View view = LayoutInflater.from(group.getContext()).inflate(layoutResId, group, false);
		group.addView(view);
		return view;
	}
}
