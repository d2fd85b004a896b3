package com

/** An item that a screen event selects (ScreenEvent.SelectEvent). */
interface ListEntry
