package com

/** The app's language setting as the main activity reads it. */
interface LocaleAdapter
