/*
 * Builds OrdersViewModel with a demo calculator scope and an onboarding manager, shared with the
 * fake command handler and the fake positions store. It waits for the currency, then starts a
 * one-step flow and watches positions go from Empty to one demo deal and back to Empty when the
 * flow finishes. The open-tab count follows: 1, then 0.
 */
package com

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The onboarding's demo copy of the Positions tab (OrdersViewModel, ServiceFactory case 44). */
@RunWith(RobolectricTestRunner::class)
class FakePositionsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Discards every analytics call.
     */
    private val analytics = object : AnalyticsTracker {
        override fun setUserId(userId: String?) {}
        override fun trackEvent(name: String, params: Map<String, *>) {}
    }

    /** An onboarding flow of one step that shows an open position. */
    private val openPositionFlow = onboardingFlow(WizardStep.StepBuilderFactory.build { builder: WizardStep.WizardStepBuilder ->
        builder.addAction("OpenPositionItem", WizardStep.StepKind.ContentStepKind.INSTANCE)
    })

    @Test
    fun theOpenPositionStepListsOneDemoBuyAtTheDemoQuoteUntilTheFlowEnds() {
        // The same demo scope goes to the view model and the command handler, so both read one set
        // of demo data.
        val demo = CalculatorScope()
        // The same manager is given to the handler and the store, so startFlow and finishFlow
        // drive what they list.
        val onboarding = OnboardingManager(NavigationState())
        val viewModel = OrdersViewModel(PositionsReducer(), demo, onboarding,
            FakeInitOpenPositionsCommandHandler(demo, onboarding, AndroidResources(context)), FakePositionsStore(onboarding), analytics, AppLinks())
        val state = viewModel.store.state
        // A currency marks the first load as done, so the Empty check runs before any flow has
        // started.
        awaitUntil { state.value.currency != null }
        assertEquals(ListContent.Empty, state.value.positions)

        onboarding.startFlow(openPositionFlow)
        awaitUntil { state.value.positions is ListContent.Success }
        // single() fails if the step lists no deal or more than one.
        val deal = (state.value.positions as ListContent.Success).data.single() as DealContract.Deal
        assertEquals(listOf("TEST", "Buy", "1964.24", "$0"), listOf(deal.symbol, deal.typeName, deal.currentPrice, deal.profit))
        assertEquals(1, state.value.counts[PositionsTab.OPEN])

        // Finishing the flow clears the demo deal again.
        onboarding.finishFlow(false)
        awaitUntil { state.value.positions == ListContent.Empty }
        assertEquals(0, state.value.counts[PositionsTab.OPEN])
    }

}
