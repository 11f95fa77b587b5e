/*
 * Lists three app stores with numeric ids; detect checks them in declaration order and returns the
 * first whose id is 0.
 */
package com.mivorio.dev319867.app320820;

public enum AppStore {

	GOOGLE_PLAY(0), AMAZON_APP_STORE(1), SAMSUNG_APP_STORE(2);

	private final int storeId;
	private AppStore(int storeId) {
			this.storeId = storeId;
	}
	
	public static AppStore detect() {
		final AppStore firstStore = AppStore.GOOGLE_PLAY;
		// With the declared ids 0, 1 and 2, detect returns GOOGLE_PLAY here.
		if (firstStore.storeId == 0) return firstStore;
		final AppStore secondStore = AppStore.AMAZON_APP_STORE;
		if (secondStore.storeId == 0) return secondStore;
		final AppStore thirdStore = AppStore.SAMSUNG_APP_STORE;
		if (thirdStore.storeId == 0) return thirdStore;
		return AppStore.GOOGLE_PLAY;
	}
}
