/*
 * Per-row holder for the title, subtitle and thumbnail views, stored as the row view's tag.
 */
package com.mivorio.dev319867.app320820;

import android.widget.ImageView;
import android.widget.TextView;

final class DashboardViewHolder 
{
	TextView titleView = null;
	TextView subtitleView = null;
	ImageView thumbnailView = null;
	int position = 0;
}
