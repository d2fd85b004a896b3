/*
 * Concrete CallbackHost.Callback subclass that declares no members of its own.
 */
package com;

public final class CodecCallbackAdapter extends CallbackHost.Callback {
}
