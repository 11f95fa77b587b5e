/*
 * Banner that never displays. createView returns null, show returns false without touching the
 * root, canShowView and onViewCreated return false, and the layout id is 0.
 */
package com.mivorio.dev319867.app320820;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class NullAdView extends AdBanner
{
	@Override
	public final View createView(LayoutInflater inflater)
	{
		return null;
	}
	
	@Override
	protected final boolean canShowView()
	{
		return false;
	}
	
	@Override
	public final boolean show(Activity host, ViewGroup root, LayoutMode direction)
	{
		return false;
	}
	
	@Override
	protected final boolean onViewCreated(View view)
	{
		return false;
	}
	
	@Override
	protected final int getLayoutResId()
	{
		return 0;
	}
}
