package com

import com.pellaza.pa.markets.StartApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The onboarding's demo Positions tab in the running app (its view model from ServiceFactory case 44),
 * opened by the app's onboarding manager as the step whose destination it is: its open positions page
 * lists the demo position at the demo quote.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class FakePositionsScreenTest {

    @After
    fun closeApp() = StartApp.close()

    @Test
    fun theOpenPositionStepListsTheDemoPosition() {
        // The app's onboarding at its open-position step (its screen: the demo Positions tab).
        withAppOnboarding(4) { activity, _, _ ->
            val shown = { mutableListOf<String>().also { texts(activity.window.decorView, it) } }
            awaitUntil { StartApp.settle(100); shown().any { it.endsWith("→ 1964.24") } }
            assertTrue(shown().toString(), shown().any { it.endsWith("→ 1964.24") } && "TEST" in shown() && "Open 1" in shown())
        }
    }
}
