package com

import com.dorledor.app.ui.Fbs2MainDestination
import com.pellaza.pa.markets.App
import com.pellaza.pa.markets.StartApp
import dev.olshevski.navigation.reimagined.navigate
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The Feed tab switched on by the Remote Config values the app fetches at its start (the app.remoteconfig.url setting
 * names a server on this machine, which switches `feed` on): the main screen's tab bar then shows the Feed tab.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class FeedTabTest {
    @After
    fun tearDown() {
        StartApp.close()
        System.clearProperty(REMOTE_CONFIG_URL)
    }

    companion object {
        private const val REMOTE_CONFIG_URL = "app.remoteconfig.url"
        private val server = loopbackServer {
            createContext("/remote-config") { it.answer(200, """{"feed":"true"}""") }
            createContext("/") { it.answer(404, "{}") }
        }

        @ClassRule
        @JvmField
        val serving = server.servingTheAppInClass()
    }

    @Test
    fun theServersValuesShowTheFeedTab() {
        System.setProperty(REMOTE_CONFIG_URL, "http://${server.address.hostString}:${server.address.port}/remote-config")
        val activity = startMain()
        val config = ((activity.application as App).generatedComponent() as AppComponent).remoteConfigProvider.get()
        awaitUntil { StartApp.settle(100); config.isFeedEnabled }
        activity.navigation.controller.navigate(Fbs2MainDestination())
        see("Trade", "Feed", "More")
        assertTrue(config.isFeedEnabled)
    }
}
