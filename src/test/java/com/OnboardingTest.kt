package com

import com.dorledor.app.ui.Fbs2MainDestination
import com.dorledor.onboarding.fakeMarkets.FakeMarketsDestination
import com.pellaza.pa.markets.App
import com.pellaza.pa.markets.StartApp
import dev.olshevski.navigation.reimagined.navigate
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's onboarding (OnboardingFlowImpl, which the main screen starts while its shouldStart() holds): a new user's main
 * screen shows its first step, Next opens the demo markets, Skip ends it on the main screen, and it does not start again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class OnboardingTest {
    @After
    fun closeApp() = StartApp.close()

    @Test
    fun aNewUsersMainScreenShowsTheOnboardingUntilItIsSkipped() {
        val activity = startMain(onboarded = false)
        val graph = (activity.application as App).generatedComponent() as AppComponent
        val onboarding = graph.onboardingManagerProvider.get()
        see("Onboarding: step 1", "Skip", "Next")

        tap("Next")
        see("Onboarding: step 2", "Popular", "TEST")
        assertTrue(activity.navigation.controller.backstack.entries.last().destination is FakeMarketsDestination)

        tap("Skip")
        awaitUntil { StartApp.settle(100); activity.navigation.controller.backstack.entries.last().destination is Fbs2MainDestination }
        assertNull(onboarding.currentFlowState.value)
        assertFalse(graph.onboardingFlowProvider.get().shouldStart())

        activity.navigation.controller.navigate(Fbs2MainDestination())
        StartApp.settle(1000)
        assertNull(onboarding.currentFlowState.value)
        assertFalse(shown().toString(), "Onboarding: step 1" in shown())
    }
}
