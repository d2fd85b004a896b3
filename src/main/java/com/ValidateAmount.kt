/*
 * Holds an amount as a raw string, with no parsing or checks.
 */
package com

data class ValidateAmount(val amount:String)
