package com.mivorio.dev319867.app320820;

import android.graphics.drawable.Drawable;

/**
 * A store of icon drawables, keyed by the int position in the icon array.
 */
public interface DrawableCache
{

	/**
	 * Fetches the drawable for the specified icon id, if present in the store.
	 * @param iconResId Identifier of the desired icon drawable.
	 * @return A drawable, or null if the desired drawable was not found in the store.
	 */
	public Drawable get(int iconResId);

	/**
	 * Stores the specified drawable using the specified icon id as a key.
	 * @param iconResId Key for the drawable.
	 * @param d Drawable to store.
	 */
	public void put(int iconResId, Drawable d);
	
	
	/**
	 * Determines whether or not a cache item with the specified id is contained in 
	 * this cache instance.
	 * @param iconResId Key of the drawable.
	 * @return true if the drawable is present in this cache, false otherwise
	 */
	public boolean contains(int iconResId);
}
