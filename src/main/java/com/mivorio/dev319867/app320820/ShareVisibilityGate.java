/*
 * Reports visibility by delegating to the provider's readinessCheck, which is read on each call;
 * when it is null the result is false.
 */
package com.mivorio.dev319867.app320820;

final class ShareVisibilityGate implements VisibilityCheck {
    final ShareActionProvider provider;

    ShareVisibilityGate(ShareActionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final boolean isVisible() {
        if (this.provider.readinessCheck != null) {
            return this.provider.readinessCheck.isReady();
        }
        return false;
    }
}
