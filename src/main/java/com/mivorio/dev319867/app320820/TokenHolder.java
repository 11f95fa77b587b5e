/*
 * Holds one static ConstructorToken, created when this class initializes.
 */
package com.mivorio.dev319867.app320820;

final class TokenHolder
{
	public static final ConstructorToken token = 
			new ConstructorToken();
}
