/*
 * Holds two mutable static counters; isEnabled reports false on every call.
 */
package com.mivorio.dev319867.app320820;

public final class AdStats {
	
	public static int impressions = 0;
	public static int clicks = 0;
	
	public static boolean isEnabled() {
		return false;
	}
}
