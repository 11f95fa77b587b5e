package com.mivorio.dev319867.app320820;

import android.content.Context;

public interface ClassNamesProvider {

	/**
	 * @param context
	 * @return An array of class names.
	 */
	public String[] getClassNamesArray(Context context);

}
