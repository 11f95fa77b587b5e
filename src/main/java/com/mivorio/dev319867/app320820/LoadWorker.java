package com.mivorio.dev319867.app320820;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class LoadWorker implements Runnable
{
	final ThumbnailLoader owner;

	LoadWorker(ThumbnailLoader o)
	{
		owner = o;
	}

	@Override
	public final void run()
	{
		// Locks on the worker; the request list guards itself, as the adapter adds to it from the
		// UI thread.
		synchronized (this)
		{
			/*
			 * Load pending image requests exhaustively
			 */
			while (owner.pendingRequests.size() > 0)
			{
				LoadRequest request;
				request = owner.pendingRequests.remove(0);
				if (request == null) continue;
				else
				{
					/*
					 * If the requested icon is already in cache, hand it off
					 * immediately and skip loading.
					 */
					if (owner.cache.contains(request.index)
							&& owner.cache.get(request.index) != null)
					{
						owner.uiHandler.post(new CachedDrawableDelivery(this,
								request));
						continue;
					}

					/*
					 * Get accessor objects
					 */
					Context context = null;
					if (owner.contextRef != null)
						context = owner.contextRef.get();
					
					TypedArray typedArray = null;
					if (owner.typedArrayRef != null)
						typedArray = owner.typedArrayRef.get();
					
					// If the weak array was collected, it is obtained again from the context's
					// resources before loading.
					if (typedArray == null && context != null)
					{
						/*
						 * If the typed array is no longer available, we try
						 * to get a reference to it again.
						 */
						owner.refreshIcons(context.getResources());
						if (owner.typedArrayRef != null)
							typedArray = owner.typedArrayRef.get();
					}

					/*
					 * Load the icon and notify the recipient
					 */
					if (context != null && typedArray != null
							&& request != null
							&& request.index >= 0
							&& request.index < 16777215
							&& request.index < typedArray.length())
					{
						try
						{
							Drawable d = typedArray.getDrawable(request.index);
							if (d != null)
							{
								// The drawable is cached before delivery, so a row bound again can
								// find it in the cache.
								owner.cache.put(request.index, d);
								owner.uiHandler.post(new DrawableDelivery(this,
										request, d));
							}
						}
						catch (android.content.res.Resources.NotFoundException ex)
						{
							/* 
							 * Do nothing. If the resource is not found, 
							 * the requesting view keeps no drawable.
							 */
						}
					}

				}
			}
		}
	}
}
