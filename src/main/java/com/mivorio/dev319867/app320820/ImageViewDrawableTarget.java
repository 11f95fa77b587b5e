/*
 * Callback that sets a loaded drawable on a softly held ImageView, but only while the view's
 * Integer tag equals the requested position. It then clears the tag, so a repeat delivery for that
 * position is ignored.
 */
package com.mivorio.dev319867.app320820;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewDrawableTarget implements DrawableCallback
{
	private final SoftReference<ImageView> viewRef;
	private final int requestIndex;
	
	public ImageViewDrawableTarget(ImageView view, int index)
	{ 
		viewRef = new SoftReference<>(view);
		requestIndex = index;
	}

	@Override
	public final void onDrawableLoaded(Drawable result) 
	{
		ImageView view = viewRef.get();
		if ( view != null ) {
			Object tagData = view.getTag();
			if (tagData != null && tagData instanceof Integer) {
				if (((Integer) tagData).intValue() == requestIndex) {
					view.setTag(null);
					view.setImageDrawable(result);
				}
			}
		}
	}
	
}
