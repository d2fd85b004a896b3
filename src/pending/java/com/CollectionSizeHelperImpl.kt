/*
 * Open, concrete subclass of CollectionSizeHelper that adds no members.
 */
package com

open class CollectionSizeHelperImpl : CollectionSizeHelper()
