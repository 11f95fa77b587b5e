/*
 * Single-method callback; ShareVisibilityGate consults it through the provider's readinessCheck
 * field.
 */
package com.mivorio.dev319867.app320820;

public interface ReadinessCheck {
    boolean isReady();
}
