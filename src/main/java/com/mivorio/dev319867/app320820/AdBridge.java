/*
 * Marker interface that adds no members to those of ClassNamesProvider.
 */
package com.mivorio.dev319867.app320820;

public interface AdBridge extends ClassNamesProvider {
}
