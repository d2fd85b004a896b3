/*
 * Two nested kinds implement this interface. PayloadHolder carries an AccountSettingsWidgetState,
 * and SingletonMarker is a stateless kind shared through INSTANCE.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface StateHolderKinds {

    final class PayloadHolder implements StateHolderKinds {

        @NotNull
        public final AccountSettingsWidgetState payload;

        public PayloadHolder(@NotNull AccountSettingsWidgetState accountSettingsWidgetState) {
            this.payload = accountSettingsWidgetState;
        }
    }

    final class SingletonMarker implements StateHolderKinds {

        @NotNull
        public static final SingletonMarker INSTANCE = new SingletonMarker();
    }
}
