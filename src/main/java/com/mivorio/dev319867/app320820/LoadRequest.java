/*
 * One queued icon load: the icon position and the callback that receives the drawable.
 */
package com.mivorio.dev319867.app320820;

final class LoadRequest
{
	final ThumbnailLoader owner;

	public int index;

	public DrawableCallback callback;

	LoadRequest(ThumbnailLoader o)
	{
		owner = o;
	}
}
