/*
 * Two package-visible static counters, both starting at zero.
 */
package com.mivorio.dev319867.app320820;

public final class SharedCounters {
	static int pendingCount = 0;
	static int maxCount = 0;
}
