/*
 * Token type whose package-private constructor limits creation to this package.
 */
package com.mivorio.dev319867.app320820;

@SuppressWarnings("unused")
public final class ConstructorToken
{
	ConstructorToken()
	{
	}
}
