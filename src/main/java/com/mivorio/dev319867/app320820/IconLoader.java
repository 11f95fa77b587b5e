package com.mivorio.dev319867.app320820;

import android.content.Context;

final class IconLoader {

	/**
	 * @return The id of the drawable with that name, or 0 when there is none.
	 */
	int loadIcon(Context context, String name) {
		// A runtime lookup by name: a missing drawable gives 0, not a build error.
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}
}
