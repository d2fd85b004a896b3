package com

/**
 * Applies the theme the user picks while the app runs (the main activity shows its content).
 */
interface ThemeController
