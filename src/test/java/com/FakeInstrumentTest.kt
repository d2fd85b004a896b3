package com

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dorledor.onboarding.fakeInstrument.FakeInstrumentDestination
import com.pellaza.pa.markets.App
import com.pellaza.pa.markets.StartApp
import dev.olshevski.navigation.reimagined.navigate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The onboarding's demo instrument, opened in the running app through the graph's NavigationState
 * (its view model from ServiceFactory case 42): it shows the demo quote, a volume step re-prices the
 * margin, Buy fills the demo order at the demo price, shows its message and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class FakeInstrumentTest {

    @Test
    fun buyingTheDemoVolumeFillsAtTheDemoPriceAndCloses() {
        val activity = StartApp.launch()
        val graph = (activity.application as App).generatedComponent() as AppComponent
        val navigation = graph.coroutineContextsProvider.get()
        awaitUntil { StartApp.settle(100); runCatching { navigation.controller }.isSuccess }
        navigation.controller.navigate(FakeInstrumentDestination())
        val root = { activity.window.decorView }
        awaitUntil { StartApp.settle(100); "Buy 1964.24" in texts(root()) }
        assertTrue(texts(root()).toString(), "TEST" in texts(root()) && "0.01" in texts(root()))

        click(root(), "+")
        awaitUntil { StartApp.settle(100); "Margin: 39.28" in texts(root()) }
        assertTrue(texts(root()).toString(), "0.02" in texts(root()))

        click(root(), "Buy")
        awaitUntil { StartApp.settle(100); navigation.controller.backstack.entries.last().destination !is FakeInstrumentDestination }
        assertEquals("Buy 0.02 lots of TEST at 1964.24 (demo)", ShadowToast.getTextOfLatestToast())
    }

    private fun click(view: View, label: String) {
        val nodes = mutableListOf<SemanticsNode>()
        nodes(view, nodes)
        val button = nodes.first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.children.any { child -> child.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
        }
        button.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun texts(view: View): List<String> {
        val nodes = mutableListOf<SemanticsNode>()
        nodes(view, nodes)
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
