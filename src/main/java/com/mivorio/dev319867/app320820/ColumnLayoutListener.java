/*
 * Global layout listener that sets the dashboard grid's column count once the grid's width is
 * known.
 */
package com.mivorio.dev319867.app320820;

import android.view.ViewTreeObserver;
import android.widget.GridView;

final class ColumnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final Dashboard_000 dashboard;
	
	ColumnLayoutListener(final Dashboard_000 d)
	{
		dashboard = d;
	}
	
	@Override
	@SuppressWarnings("deprecation")
	public final void onGlobalLayout() {
		GridView gridView = (GridView) dashboard.findViewById(R.id.gridview);
		if (gridView != null) {
			int gridViewWidth = gridView.getWidth();
			int threeColumnWidthThreshold = 1000;
			
			
			// The listener is removed on the first layout that finds the grid, so the count is set
			// once. For example, a width of 1080 px gives 3 columns, and exactly 1000 gives 2.
			gridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			
			if (gridViewWidth > threeColumnWidthThreshold) {
				gridView.setNumColumns(3);
			} else {
				gridView.setNumColumns(2);
			}
		}
	}
}
