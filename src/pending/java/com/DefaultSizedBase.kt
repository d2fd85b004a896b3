/*
 * Extends SizedBase and always passes 0 to its constructor.
 */
package com

open class DefaultSizedBase(size: Int = 0) :
    SizedBase(0)
