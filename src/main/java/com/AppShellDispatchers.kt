package com

/** The dispatchers of the app shell. */
interface AppShellDispatchers
