/*
 * An open, memberless subclass of PopupTintLayoutInflater for others to extend.
 */
package com

open class LauncherBase : PopupTintLayoutInflater()
