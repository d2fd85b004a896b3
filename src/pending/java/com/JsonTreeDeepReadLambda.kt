/*
 * Reads one JSON element for a deep-recursive tree reader. It peeks the lexer's next token and
 * dispatches to the owner's value, nested or collection reader. Any other token fails with an
 * error.
 */
package com

import kotlinx.serialization.json.JsonElement

class JsonTreeDeepReadLambda(val owner: JsonTreeReader) :
    suspend (DeepRecursiveScope<Unit, JsonElement>, Unit) -> JsonElement {

    override suspend fun invoke(w: DeepRecursiveScope<Unit, JsonElement>, unit: Unit): JsonElement {
        val source = owner.lexer
        return when (source.peekToken()) {
            1.toByte() -> {
                owner.readValue(true)
            }
            0.toByte() -> {
                owner.readValue(false)
            }
            6.toByte() -> {
                // Only this branch receives the recursion scope, so nested reading can recurse
                // through it rather than on the call stack.
                owner.readNested(w)
            }
            8.toByte() -> {
                owner.readCollection()
            }
            else -> {
                source.fail("Can't begin reading element, unexpected token")
            }
        }
    }
}
