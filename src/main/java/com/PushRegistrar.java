package com;

/**
 * A binding type of the app graph: registers the device for push messages; AppComponent provides
 * it through PushRegistrarImpl.
 */
public interface PushRegistrar {
}
