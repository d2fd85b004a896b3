package com

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dorledor.onboarding.fakePositions.FakePositionsDestination
import com.pellaza.pa.markets.StartApp
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The onboarding's demo instrument in the running app (its view model from ServiceFactory case 42),
 * opened from the demo markets' instrument row (priced by the demo quote) as the onboarding's next step: it shows the demo quote,
 * a volume step re-prices the margin, Buy fills the demo order and moves the onboarding on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class FakeInstrumentTest {


    @After
    fun closeApp() = StartApp.close()

    @Test
    fun buyingTheDemoVolumeMovesTheOnboardingOn() {
        // The app's onboarding at its markets step; its buy step (the demo instrument) and the one after it (the demo positions).
        withAppOnboarding(2) { activity, navigation, onboarding ->
            val buyStep = onboarding.steps[2]
            val nextStep = onboarding.steps[3]
            val root = { activity.window.decorView }
            // The demo row shows the onboarding's fake quote (its bid and ask).
            awaitUntil { StartApp.settle(100); "Popular" in texts(root()) && clickable(root(), "TEST") != null && "1964.24" in texts(root()) }
            assertTrue(texts(root()).toString(), "1964.24" in texts(root()))
            click(root(), "TEST")
            awaitUntil { StartApp.settle(100); "Buy 1964.24" in texts(root()) }
            assertSame(buyStep, onboarding.currentStep.value)
            assertTrue(texts(root()).toString(), "TEST" in texts(root()) && "0.01" in texts(root()))

            click(root(), "+")
            awaitUntil { StartApp.settle(100); "Margin: 39.28" in texts(root()) }
            assertTrue(texts(root()).toString(), "0.02" in texts(root()))

            click(root(), "Buy")
            awaitUntil { StartApp.settle(100); onboarding.currentStep.value === nextStep }
            assertSame(nextStep, onboarding.currentStep.value)
            assertTrue(navigation.controller.backstack.entries.last().destination is FakePositionsDestination)
        }
    }

    private fun click(view: View, label: String) {
        val button = clickable(view, label) ?: throw NoSuchElementException("nothing to tap holds $label: ${texts(view)}")
        button.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The first node under [view] that can be tapped and shows [label] (itself or in its children). */
    private fun clickable(view: View, label: String): SemanticsNode? {
        val nodes = mutableListOf<SemanticsNode>()
        nodes(view, nodes)
        return nodes.firstOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && label in texts(node) }
    }

    private fun texts(view: View): List<String> {
        val nodes = mutableListOf<SemanticsNode>()
        nodes(view, nodes)
        return texts(nodes)
    }

    private fun texts(node: SemanticsNode): List<String> = mutableListOf<SemanticsNode>().also { nodes(node, it) }.let(::texts)

    private fun texts(nodes: List<SemanticsNode>): List<String> {
        return nodes.flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
        }
    }

    private fun nodes(view: View, into: MutableList<SemanticsNode>) {
        if (view is ViewRootForTest) nodes(view.semanticsOwner.unmergedRootSemanticsNode, into)
        if (view is ViewGroup) for (i in 0 until view.childCount) nodes(view.getChildAt(i), into)
    }

    private fun nodes(node: SemanticsNode, into: MutableList<SemanticsNode>) {
        into += node
        node.children.forEach { nodes(it, into) }
    }
}
