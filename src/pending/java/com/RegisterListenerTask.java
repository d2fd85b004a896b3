/*
 * Runnable that attaches a callback to the owning fragment's view model. The prompt info builder
 * is created only on first use, so later runs reuse it and only replace the callback.
 */
package com;

public final class RegisterListenerTask implements Runnable {
    public final BiometricPromptHost.Callback listener;
    public final BiometricHostFragment owner;

    public RegisterListenerTask(BiometricHostFragment fragment, BiometricPromptHost.Callback callback) {
        owner = fragment;
        listener = callback;
    }

    @Override
    public final void run() {
        BiometricViewModel viewModel = owner.viewModel;
        if (viewModel.promptInfoBuilder == null) {
            viewModel.promptInfoBuilder = new CodecCallbackAdapter();
        }
        viewModel.promptInfoBuilder.setCallback(listener);
    }
}
