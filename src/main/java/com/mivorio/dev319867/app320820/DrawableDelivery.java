/*
 * Posted by LoadWorker after it loads and caches an icon. When run, it passes that drawable to the
 * request's callback, if one is set.
 */
package com.mivorio.dev319867.app320820;

import android.graphics.drawable.Drawable;

final class DrawableDelivery implements Runnable
{
	final LoadWorker worker;

	final LoadRequest request;

	final Drawable drawable;

	DrawableDelivery(LoadWorker w, LoadRequest r, Drawable d)
	{
		worker = w;
		request = r;
		drawable = d;
	}

	@Override
	public final void run()
	{
		if (request.callback != null)
			request.callback.onDrawableLoaded(drawable);
	}

}
