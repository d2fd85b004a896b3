package com

/** A server endpoint of the app's configuration. */
interface Endpoint
