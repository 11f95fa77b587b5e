/*
 * Adapter for the dashboard grid: each cell shows titles[position], subtitles[position] and the
 * icon at the same index. Icons come from ThumbnailLoader. getView uses the cache when it holds
 * the index; otherwise it queues a LoadRequest and makes sure the loader thread is running.
 * ImageViewDrawableTarget later sets the drawable only if the ImageView's tag still holds that
 * position. release and refreshResources pass lifecycle events to the loader, which recycles or
 * re-obtains its icon TypedArray.
 */
package com.mivorio.dev319867.app320820;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * An adapter that supplies a view with title, subtitle and icon for each activity.
 */

public final class DashboardAdapter			
extends
		BaseAdapter
{
	private final	Context context;
	protected final LayoutInflater inflater;
	private	 		ThumbnailLoader thumbnailLoader = null;
	private 		Bitmap placeholderBitmap = null;
	private 		TypedArray typedArray;
	private			int defaultColor;
	private 		String[] titles;
	private 		String[] subtitles;
	protected		int rowLayoutId;
	protected		int thumbnailId;
	protected		int titleId;
	protected		int subtitleId;
	/**
	 * Always true here, so only empty subtitles are hidden.
	 */
	private final	boolean showSubtitles;
	
	
	public DashboardAdapter(Context c)
	{				
		context = c;
		inflater = LayoutInflater.from(context);
		rowLayoutId = R.layout.mivorio_dashboard_buttongrid_row;
		thumbnailId = R.id.dashboard_thumbnail;
		titleId = R.id.dashboard_title;
		subtitleId = R.id.dashboard_subtitle;
		showSubtitles = true;
		Resources res = context.getResources();
		if (res != null) {
			// titles sets getCount, and getView indexes subtitles by the same position, so
			// subtitles needs at least as many entries.
			titles = res.getStringArray(R.array.activity_000_titles);
			subtitles = res.getStringArray(R.array.activity_000_subtitles);
			thumbnailLoader = new ThumbnailLoader(new LruDrawableCache(c), c);
			try {
				// A missing secondary_color resource falls back to the built-in color, as does
				// having no resources at all.
				defaultColor = res.getColor(R.color.secondary_color);
			} catch (Resources.NotFoundException ex) {
				defaultColor = 0xFF0084C1;
			}
		} else {
			defaultColor = 0xFF0084C1;
		}
	}
	
	/**
	 * Recycles the loader's icon TypedArray. On the next load, LoadWorker sees the reference gone
	 * and obtains a fresh array through refreshIcons.
	 */
	public final void release() {
		if (typedArray != null)
			typedArray.recycle();
		if (thumbnailLoader != null) {
			thumbnailLoader.recycleIcons();
		}
	}
	
	/**
	 * Recycles the icon TypedArray and obtains a new one from the given context's resources.
	 */
	public final void refreshResources(Context c) {
		if (c != null && thumbnailLoader != null) {
			Resources res = c.getResources();
			if (res != null) {
				thumbnailLoader.refreshIcons(res);
			}
		}
	}

	@Override
	public final int getCount() {
		return titles.length;
	}
	
	@Override
	public final Object getItem(int position) {
		return null;
	}
	
	@Override
	public final long getItemId(int position) {
		// Ids are positions, which lets hasStableIds report true while the arrays stay unchanged.
		return position;
	}
	
	@Override
	public final boolean hasStableIds() {
		return true;
	}
	

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		/*
		 *  If the recyclable view arg is null, initialize the view EXCEPT its dynamic elements 
		 *  (text fields, image resources)
		 */
		View view = convertView;
		if (view == null) {
			// Only a new row has its child views looked up. Recycled rows reuse the
			// DashboardViewHolder stored in their tag.
			view = inflater.inflate(rowLayoutId, parent, false);
			if (view != null) {
				DashboardViewHolder holder = new DashboardViewHolder();
				holder.titleView =
					(TextView) view.findViewById(titleId);
				holder.subtitleView =
					(TextView) view.findViewById(subtitleId);
				holder.thumbnailView =
					(ImageView) view.findViewById(thumbnailId);
				view.setTag(holder);
			}
		}
		/*
		 *  Get the view's dynamic elements and set their views accordingly.
		 */
		if (view != null) {
			DashboardViewHolder holder = (DashboardViewHolder) view.getTag();
			if (holder != null) {
				if (holder.thumbnailView != null) {
					DrawableCallback imageTarget = new ImageViewDrawableTarget(holder.thumbnailView, position);
					// ImageViewDrawableTarget compares against this position tag, so a recycled
					// view now showing another row ignores the older delivery.
					holder.thumbnailView.setTag(Integer.valueOf(position));
					
					ThumbnailLoader loader = thumbnailLoader;
					Drawable d = null;
					if (loader.cache.contains(position)) {
						d = loader.cache.get(position);
					}
					if (d == null) {
						// Queue the icon and let the worker thread deliver it later
						LoadRequest request = new LoadRequest(loader);
						request.index = position;
						request.callback = imageTarget;
						loader.pendingRequests.add(request);
						// A Java thread can run only once. A NEW thread is started, and a
						// TERMINATED one is replaced by a fresh Thread on the same LoadWorker. A
						// thread still running picks the request up from the list it is draining.
						if (loader.loaderThread.getState() == Thread.State.NEW) {
							loader.loaderThread.start();
						} else if (loader.loaderThread.getState() == Thread.State.TERMINATED) {
							loader.loaderThread = new Thread(loader.workerTask);
							loader.loaderThread.start();
						}
					}
					if (d != null) {
						holder.thumbnailView.setImageDrawable(d);
						// Clearing the tag after a cache hit makes the view ignore any delivery
						// still in flight for it.
						holder.thumbnailView.setTag(null);
					} 
					else {
						// Blanks the recycled icon until the worker delivers this position's
						// drawable.
						holder.thumbnailView.setImageBitmap(null);
					}
				}
				if (holder.subtitleView != null) {
					String subtitle = subtitles[position];
					holder.subtitleView.setText(
							subtitle);
					// An empty subtitle is set GONE, so it takes no space.
					if (showSubtitles && !subtitle.equals("")) {
						holder.subtitleView.setVisibility(View.VISIBLE);
					} else {
						holder.subtitleView.setVisibility(View.GONE);
					}
				}
				if (holder.titleView != null) {
					holder.titleView.setText(
							titles[position]);
				}
			}
		}

		return view;
	}	
}
