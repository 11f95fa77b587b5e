package com.mivorio.dev319867.app320820;

import android.graphics.drawable.Drawable;

/**
 * A store of icon drawables, keyed by the int position in the icon array.
 */
public interface DrawableCache
{

	/**
	 * Fetches the drawable for the specified icon index, if present in the store.
	 * @param iconIndex Position of the desired icon in the icon array.
	 * @return A drawable, or null if the desired drawable was not found in the store.
	 */
	public Drawable get(int iconIndex);

	/**
	 * Stores the specified drawable using the specified icon index as a key.
	 * @param iconIndex Key for the drawable.
	 * @param d Drawable to store.
	 */
	public void put(int iconIndex, Drawable d);
	
	
	/**
	 * Determines whether or not a cache item with the specified index is contained in 
	 * this cache instance.
	 * @param iconIndex Key of the drawable.
	 * @return true if the drawable is present in this cache, false otherwise
	 */
	public boolean contains(int iconIndex);
}
