/*
 * Builds a minimal store whose state is an Int. Add(n) reduces to the new total with a Save
 * command, the handler turns Save into a Saved event, and the reducer turns Saved into a string
 * effect. The test dispatches Add(2) to a store starting at 1 and pumps the main looper until the
 * effect arrives. It then expects state 3 and the single effect "saved 3".
 */
package com

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A dispatched event is reduced into the state; its command runs in the handler, whose result is
 * reduced in turn and whose effect reaches the collector.
 */
@RunWith(RobolectricTestRunner::class)
class StoreTest {

    private sealed interface Event {
        data class Add(val amount: Int) : Event
        data class Saved(val total: Int) : Event
    }

    private data class Save(val total: Int)

    /**
     * Add produces both the new state and the command carrying it, so 1 + 2 gives state 3 and
     * Save(3); Saved leaves the state unchanged and only emits the effect.
     */
    private val reducer = object : Reducer<Int, Event, Save, String> {
        override fun reduce(state: Int, event: Event): ReducerResult<Int, Save, String> = when (event) {
            is Event.Add -> ReducerResult(state + event.amount, command = Save(state + event.amount))
            is Event.Saved -> ReducerResult(state, effect = "saved ${event.total}")
        }
    }

    private val handler = object : CommandHandler<Save, Save, Event>(Save::class) {
        override suspend fun handleCommand(command: Save): Event = Event.Saved(command.total)
    }

    @Test
    fun eventRunsThroughReducerHandlerAndEffects() {
        val store = Store<Int, Event, Event, Save, String>(1, reducer, listOf(handler))
        // Main.immediate under Robolectric runs on the paused main looper, so the work only moves
        // forward when the test idles that looper.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        val effects = mutableListOf<String>()
        // The collector starts before the dispatch, so it is already collecting when the effect
        // comes.
        scope.launch { store.effects.collect { effects += it } }
        store.launch(scope)
        store.dispatch(Event.Add(2))
        runBlocking {
            withTimeout(5_000) {
                // Each turn idles the main looper and then sleeps 10 ms; if no effect appears
                // within 5 seconds, withTimeout throws and the test fails.
                while (effects.isEmpty()) {
                    shadowOf(Looper.getMainLooper()).idle()
                    kotlinx.coroutines.delay(10)
                }
            }
        }
        assertEquals(3, store.state.value)
        assertEquals(listOf("saved 3"), effects)
        scope.cancel()
    }
}
