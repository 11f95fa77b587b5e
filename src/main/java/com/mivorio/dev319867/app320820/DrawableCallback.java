package com.mivorio.dev319867.app320820;

import android.graphics.drawable.Drawable;

/**
 * Called with the drawable that was loaded for the request.
 */
public interface DrawableCallback {
	/**
	 * Notifies a recipient that the drawable they requested has been loaded.
	 * @param result The loaded drawable.
	 */
	public void onDrawableLoaded(Drawable result);
}
