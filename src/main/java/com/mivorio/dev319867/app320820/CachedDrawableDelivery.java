/*
 * Posted by LoadWorker for an icon already in the cache. When run, it reads the cache again and
 * passes the drawable to the callback, skipping a null result.
 */
package com.mivorio.dev319867.app320820;

import android.graphics.drawable.Drawable;

final class CachedDrawableDelivery implements Runnable
	{
		final LoadWorker worker;
		final LoadRequest request;
		
		CachedDrawableDelivery(LoadWorker w, LoadRequest r)
		{
			worker = w;
			request = r;
		}
		
		@Override
		public final void run()
		{
			if (request.callback != null)
			{
				Drawable d = worker.owner.cache.get(request.index);
				if (d != null)
					request.callback.onDrawableLoaded(d);
			}
		}
		
	}
