/*
 * AdBanner subclass in which every override reports nothing to show: canShowView, show and
 * onViewCreated return false, and createView returns null.
 */
package com.mivorio.dev319867.app320820;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class EmptyNativeAdapter extends AdBanner {
	@Override
	protected boolean canShowView() {
		return false;
	}

	@Override
	public View createView(LayoutInflater li) {
		return null;
	}

	@Override
	public boolean show(Activity a, ViewGroup root, LayoutMode type) {
		return false;
	}

	@Override
	protected boolean onViewCreated(View view) {
		return false;
	}

	@Override
	protected int getLayoutResId() {
		// 0 is Android's null resource id, so no layout is named.
		return 0;
	}
}
