/*
 * Open subclass of ComponentRoot that adds no members of its own.
 */
package com

internal open class ComponentBase : ComponentRoot()
