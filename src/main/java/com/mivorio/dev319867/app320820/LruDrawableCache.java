package com.mivorio.dev319867.app320820;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruDrawableCache implements DrawableCache {
	/**
	 * The store for cached bitmaps.
	 */
	private final LruCache lruCache;
	private WeakReference<Context> contextRef = null;

	public LruDrawableCache(final Context context) {
		lruCache = new LruCache(context);
		contextRef = new WeakReference<>(context);
	}

	/**
	 * Fetches the drawable for the specified icon index, if present in the store.
	 * @param iconIndex Position of the desired icon in the icon array.
	 * @return A drawable, or null if the desired drawable was not found in the store.
	 */
	@Override
	public final Drawable get(final int iconIndex) {
		
		// Keys are the decimal string of the index; for example, index 12 is stored as "12".
		Bitmap bitmap = lruCache.get(Integer.toString(iconIndex));
		
		Context ctx = null;
		Resources resources = null;
		if (contextRef != null) {
			ctx = contextRef.get();
			if ( ctx != null )
				resources = ctx.getResources();
		}
		
		// Also returns null once the context is gone, even if the bitmap is still cached, because
		// a BitmapDrawable needs resources.
		if (bitmap == null || resources == null)
			return null;
		
		// Each call wraps the bitmap in a new drawable, so callers never share one drawable
		// instance.
		return new BitmapDrawable(resources, bitmap);
	}

	/**
	 * Stores the specified drawable using the specified icon index as a key.
	 * @param iconIndex Key for the drawable.
	 * @param d Drawable to store.
	 */
	@Override
	public final void put(final int iconIndex, final Drawable d) {

		Bitmap bitmap = null;
		// A BitmapDrawable is stored as its own bitmap without drawing. Any other drawable is
		// drawn into a new ARGB bitmap.
		if (d instanceof BitmapDrawable)
			bitmap = ((BitmapDrawable)d).getBitmap(); 
		else
		{
			// Fall back to a single pixel when the drawable has no intrinsic size.
			int width = d.getIntrinsicWidth();
			// A drawable with no intrinsic size reports -1, so a 1x1 bitmap is used, for example
			// for a plain color.
			width = width > 0 ? width : 1;
			int height = d.getIntrinsicHeight();
			height = height > 0 ? height : 1;
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			d.setBounds(0,  0,  canvas.getWidth(),  canvas.getHeight());
			d.draw(canvas);
	    }
		
		// A BitmapDrawable with no bitmap yields null, and nothing is stored.
		if (bitmap != null)
			lruCache.set(Integer.toString(iconIndex), bitmap);
	}
	
	/**
	 * Determines whether or not a cache item with the specified index is contained in 
	 * this cache instance.
	 * @param iconIndex Key of the drawable.
	 * @return true if the drawable is present in this cache, false otherwise
	 */
	@Override
	public final boolean contains(final int iconIndex) {
		// Holds only while the bitmap stays in the LRU cache; it may be evicted before a later
		// get.
		return lruCache.get(Integer.toString(iconIndex)) != null;
	}

}
