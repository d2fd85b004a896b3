/*
 * Declares TextFieldBase, an open subclass of BaseField that adds no members.
 */
package com

open class TextFieldBase : BaseField()
