package com

/** The navigation events the main activity's overlay follows. */
interface NavigationEventBus
