/*
 * Runs the whole app under Robolectric against two local servers: an HTTP server that serves the
 * signed-out user's single account, and a gRPC server on a free port that implements the
 * trading.APIPublic positions and pending-orders streams. Class setup hands the HTTP server to the
 * app and points the HostRules gRPC address setting at the gRPC port; class teardown undoes both.
 * Each stream method keeps its response observer in a volatile companion field, so a test can push
 * more messages onto a stream the app has already opened. Messages are written field by field with
 * CodedOutputStream and parsed back through the generated parsers.
 */
package com

import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import com.pellaza.pa.markets.StartApp
import io.grpc.InsecureServerCredentials
import io.grpc.ServerServiceDefinition
import io.grpc.okhttp.OkHttpServerBuilder
import io.grpc.stub.ServerCalls
import io.grpc.stub.StreamObserver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The running app follows its primary account's trades streams (trading.APIPublic): the positions it sends show on the
 * Positions tab, and one it reports closed leaves the tab; an order it reports canceled is toasted.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class TradingStreamTest {

    /**
     * The servers and observers live in the companion so both tests share them. The servers start
     * once per class, not once per test.
     */
    companion object {
        // The signed-out user (0) has account 1 (mt5).
        private val server = tradingServer {
            // Primary account 1 is the account whose trades streams the app follows.
            createContext("/api/v1/users/0/accounts") {
                it.answer(200, """{"items":[{"id":1,"currency":"USD","name":"std","server":"srv","platform":{"type":"mt5","isEnabled":true}}],"primaryAccountId":1}""")
            }
        }

        @Volatile
        private var positions: StreamObserver<PositionProto.PositionReport2>? = null

        /**
         * Holds the epochMillis_ of the latest positions request; the first test expects 1 here.
         */
        @Volatile
        private var askedFor = 0L

        /**
         * Stays null until the app opens the orders stream. The second test polls for it before
         * pushing any reports.
         */
        @Volatile
        private var orders: StreamObserver<PositionProto.Report>? = null

        /** On the positions stream: the account's open positions (EURUSD buy 0.1 at 1.1, ticket 42). */
        private val trades = OkHttpServerBuilder.forPort(0, InsecureServerCredentials.create()).addService(
            ServerServiceDefinition.builder("trading.APIPublic")
                .addMethod(APIPublicGrpc.positionsStreamV1Method, ServerCalls.asyncServerStreamingCall { request, answers ->
                    askedFor = request.epochMillis_
                    // The observer is never completed, so the stream stays open for the events a
                    // test sends later.
                    positions = answers
                    // The first message carries no event and one open position.
                    answers.onNext(positionsMessage(null, position42))
                })
                .addMethod(APIPublicGrpc.pendingOrdersStreamV1Method, ServerCalls.asyncServerStreamingCall { _, answers ->
                    // First the account's list (no orders, no event), as a trade server answers a new stream.
                    answers.onNext(PositionProto.Report.PARSER.parseFrom(ByteString.EMPTY))
                    // The observer is stored only after the initial empty list has been sent. A
                    // non-null value therefore means the list already went out before any test
                    // report.
                    orders = answers
                })
                .build(),
        ).build()

        @BeforeClass
        @JvmStatic
        fun useServers() {
            server.servingTheApp()
            // start() binds port 0 to a free port, and the app reads the gRPC address from this
            // system property.
            System.setProperty(HostRules.GRPC_ADDRESS_SETTING, "127.0.0.1:${trades.start().port}")
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            // Teardown undoes class setup in the same order: first the HTTP server, then the
            // address setting, then the gRPC server.
            server.stopServingTheApp()
            // Clearing the setting stops later test classes from dialing a server that is already
            // shut down.
            System.clearProperty(HostRules.GRPC_ADDRESS_SETTING)
            // shutdownNow also cancels the streams that are still open.
            trades.shutdownNow()
        }

        /**
         * The strings written here are the ones the first test reads back from the Positions tab:
         * EURUSD, 0.1 as "Buy 0.1", and 1.5 as "$1.50".
         */
        private val position42 = message {
            writeInt64(1, 42)
            writeString(2, "EURUSD")
            writeString(4, "0.1")
            writeString(7, "1.1")
            writeString(10, "1.5")
        }

        /** A positions stream message: the event ([state] of [position], done: 10009) if any, and the [open] positions. */
        private fun positionsMessage(state: Int?, vararg open: ByteString) = PositionProto.PositionReport2.PARSER.parseFrom(message {
            // With a null state only the open list is written. For example, a closed state with no
            // open positions gives an event and an empty list, so the tab then has nothing to
            // show.
            if (state != null) {
                writeBytes(1, message { writeEnum(1, state); writeBytes(2, position42); writeInt64(3, 10009) })
            }
            // Each open position is appended as another entry of the same repeated field.
            open.forEach { writeBytes(2, it) }
        })

        /** An orders stream message: order 5 (EURUSD buy limit 0.1 at 1.05) in [state], done (10009). */
        private fun ordersMessage(state: Int) = PositionProto.Report.PARSER.parseFrom(message {
            // The whole event is nested as a single embedded message.
            writeBytes(1, message {
                writeInt32(1, state)
                // The order itself is a further nested message inside the event.
                writeBytes(2, message { writeInt64(1, 5); writeString(3, "EURUSD"); writeEnum(4, 2); writeString(5, "0.1"); writeString(8, "1.05") })
                writeInt64(3, 10009)
            })
        })

        /**
         * flush() is required because CodedOutputStream buffers its writes; without it the
         * ByteString could come out empty or cut short. use closes the output afterwards.
         */
        private fun message(fields: CodedOutputStream.() -> Unit): ByteString = ByteString.newOutput().use { bytes ->
            CodedOutputStream.newInstance(bytes).apply(fields).flush()
            bytes.toByteString()
        }
    }

    @Test
    fun aPositionTheStreamSendsIsListedAndLeavesOnceReportedClosed() {
        // Starts the app, which fetches the account list and opens the primary account's streams.
        startMain()
        tap("Positions")
        // This shows the position sent in the stream's first message.
        see("EURUSD", "Buy 0.1", "$1.50")
        // The app asked for the positions stream with 1 in epochMillis_.
        assertEquals(1L, askedFor)

        // A closed event for ticket 42 with no open positions left.
        positions!!.onNext(positionsMessage(PositionProto.PositionState.POSITION_STATE_CLOSED.number))
        see("You have no open positions")
        // Closing the app lets the next test start a fresh one.
        StartApp.close()
    }

    @Test
    fun anOrderTheStreamReportsCanceledShowsAToast() {
        startMain()
        // Each poll lets the app run for 100 ms, until the orders stream is open and its observer
        // has been stored.
        awaitUntil { StartApp.settle(100); orders != null }
        // The order is reported as placed first, then as canceled in the next step.
        orders!!.onNext(ordersMessage(PositionProto.PendingOrderState.PENDING_ORDER_STATE_PLACED.number))
        orders!!.onNext(ordersMessage(PositionProto.PendingOrderState.PENDING_ORDER_STATE_CANCELED.number))
        // The wait looks for a toast that mentions "canceled" rather than any toast, so a toast
        // shown for the placed report cannot end the wait.
        awaitUntil { StartApp.settle(100); ShadowToast.getTextOfLatestToast()?.contains("canceled") == true }
        assertEquals("The order EURUSD Buy limit 0.1 is canceled", ShadowToast.getTextOfLatestToast())
        StartApp.close()
    }
}
