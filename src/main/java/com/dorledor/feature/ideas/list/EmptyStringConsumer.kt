/*
 * A single shared string callback whose invoke ignores its argument.
 */
package com.dorledor.feature.ideas.list

object EmptyStringConsumer : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
