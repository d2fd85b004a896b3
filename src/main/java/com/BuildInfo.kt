package com

/** The build the main activity runs in. */
interface BuildInfo
