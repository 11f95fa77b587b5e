/*
 * Final class declaring no fields or methods of its own.
 */
package com.mivorio.dev319867.app320820;

public final class NoAds {
}
