/*
 * Treats two view states as equal when their content and selection match, ignoring any other
 * fields.
 */
package com

class FieldPairEquality : Function2<ViewState, ViewState, Boolean> {
    override fun invoke(pair1: ViewState, pair2: ViewState): Boolean {
        return pair1.content == pair2.content && pair1.selection == pair2.selection
    }
}
