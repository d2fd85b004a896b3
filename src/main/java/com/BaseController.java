/*
 * Abstract base that joins app initialization, controller host and router listener callbacks with
 * Hilt's generated component marker.
 */
package com;

import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseController implements AppInitializer, ControllerHost.Callback, RouterHost.Listener, GeneratedComponent {
}
