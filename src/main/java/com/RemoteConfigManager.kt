package com

/** The remote settings the main activity reads. */
interface RemoteConfigManager
