/*
 * Turns incoming deep-link URIs into navigation across three stacks: regular screens, bottom
 * sheets and dialogs. A URI is stored when it arrives and is acted on later, when the handler is
 * dismissed, so that navigation happens only once the app can show it. Password recovery and email
 * confirmation links are routed regardless of login state. All other links are routed only while
 * the session is logged in, by their first path segment. Every chosen screen goes through
 * navigateTo, which picks the stack from the destination type and decides whether to push, replace
 * or reset.
 */
package com

import android.net.Uri
import com.pellaza.core.navigation2.BaseDestination
import com.pellaza.core.navigation2.BottomSheetDestination
import com.pellaza.core.navigation2.DialogDestination
import com.pellaza.core.navigation2.RegularDestination
import com.pellaza.serviceData.api.models.DomainResponse
import com.dorledor.accountSettings.accountList.AccountListDestination
import com.dorledor.accountSettings.main.AccountSettingsDestination
import com.dorledor.app.ui.Fbs2MainDestination
import com.dorledor.auth.maintenance.MaintenanceDestination
import com.dorledor.auth.pinLogin.PinLoginDestination
import com.dorledor.cardVerification.main.CardVerificationDestination
import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.markets.model.InstrumentFolderId
import com.dorledor.feature.economicCalendar.eventInfo.EconomicCalendarEventInfoRegularDestination
import com.dorledor.feature.economicCalendar.eventList.EconomicCalendarDestination
import com.dorledor.feature.priceAlerts.allAlerts.PriceAlertsDestination
import com.dorledor.feature.priceAlerts.createAlert.CreatePriceAlertDestination
import com.dorledor.feature.vipAnalytics.VipAnalyticsArgs
import com.dorledor.feature.vipAnalytics.VipAnalyticsDestination
import com.dorledor.features.livechat.ChatDestination
import com.dorledor.feed.main.destinations.FeedMainDestination
import com.dorledor.forgotPassword.main.ForgotPasswordDestination
import com.dorledor.funds.main.FundsDestination
import com.dorledor.funds.transactionDetails.TransactionDetailsDestination
import com.dorledor.insights.list.InsightListDestination
import com.dorledor.markets.instrument.InstrumentDestination
import com.dorledor.markets.main.MarketsDestination
import com.dorledor.more.ui.main.MoreDestination
import com.dorledor.more.ui.personal.PersonalDestination
import com.dorledor.password.main.PasswordDestination
import com.dorledor.paymentWebview.main.PaymentWebviewDestination
import com.dorledor.positions.closedPosition.ClosedPositionDestination
import com.dorledor.positions.main.PositionsDestination
import com.dorledor.positions.pendingOrder.PendingOrderDestination
import com.dorledor.positions.position.PositionDestination
import com.dorledor.verification.email.confirm.ConfirmEmailDestination
import com.dorledor.verification.express.ExpressVerificationDestination
import com.dorledor.verification.router.VerificationRouterDestination
import com.dorledor.webview.ui.Fbs2WebViewDestination
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.popAll
import dev.olshevski.navigation.reimagined.replaceLast
import dev.olshevski.navigation.reimagined.replaceAll
import com.InstrumentState.Loaded
import com.NamedLogger as TagLogger
import com.SessionManagerImpl as DeeplinkRouter

/**
 * Subclasses must also be DeeplinkRouter instances, because onDismissed casts this to that type
 * when routing logged-in links. They inherit the final entry points onUriReceived and onDismissed,
 * and navigateTo is public for reuse.
 */
abstract class BaseDeeplinkHandler(
    private val navigators: NavigationState,
    private val dependencies: AccountsRepository,
    protected val session: AuthService,
) : LoadCallbacks {
    /**
     * Holds the latest received URI until onDismissed consumes it. A link stays here across
     * dismissals while the PIN screen is open or the user is logged out, so it can be retried on a
     * later call.
     */
    private var pendingDeeplink: Uri? = null
    protected val logger: TagLogger = Logger.createNamedTag("BaseDeeplinkHandler")

    /**
     * Any new call overwrites an earlier unhandled link, and passing null clears it.
     */
    final override fun onUriReceived(data: Uri?) {
        pendingDeeplink = data
        if (data != null) {
            // Only the scheme and host go into the Sentry breadcrumb. The path and query, which
            // can carry tokens, are left out.
            Sentry.addBreadcrumb(
                Breadcrumb().apply {
                    level = SentryLevel.INFO
                    category = "deeplink"
                    message = "Deeplink consumed: ${data.scheme}://${data.host}"
                    type = "navigation"
                }
            )
        }
    }

    /**
     * Returns early when nothing is pending. Otherwise it routes by the first path segment and
     * clears the pending link once the link counts as handled.
     */
    final override fun onDismissed() {
        val uri = pendingDeeplink ?: return
        // The deeplink stays pending while the PIN login screen is in the back stack
        if (navigators.regular.backstack.entries.any { it.destination is PinLoginDestination }) {
            return
        }
        // Legacy links prefixed with cabinet are reduced to their inner path, so
        // "/cabinet/recovery/abc" is routed as "/recovery/abc".
        val legacyCabinetUri = if (uri.pathSegments.firstOrNull() == "cabinet") {
            uri.buildUpon()
                .path(uri.path?.replace("/cabinet", ""))
                .build()
        } else {
            uri
        }
        val primary = legacyCabinetUri.pathSegments.firstOrNull()
        if (primary == "recovery") {
            // "/recovery" alone opens the forgot-password screen with the optional email query
            // value. "/recovery/abc" opens the password screen with token "abc", taken from the
            // last segment.
            val destination: BaseDestination = if (legacyCabinetUri.pathSegments.size == 1) {
                ForgotPasswordDestination(email = legacyCabinetUri.getQueryParameter("email"))
            } else {
                PasswordDestination(token = legacyCabinetUri.lastPathSegment)
            }
            navigateTo(destination)
            pendingDeeplink = null
        } else if (primary == "email-confirmation") {
            // The token comes from the first source present, in this order: the text after the
            // last slash of next_url, then the token query value, then the last path part cut at
            // '&'. For example, next_url "a/confirm/t1" gives "t1".
            val nextUrl = legacyCabinetUri.getQueryParameter("next_url")
            if (nextUrl != null) {
                val token = nextUrl.substring(nextUrl.lastIndexOf('/') + 1)
                val destinationParam = legacyCabinetUri.getQueryParameter("nextScreen") ?: ""
                navigateTo(ConfirmEmailDestination(token, destinationParam))
            } else {
                val token = legacyCabinetUri.getQueryParameter("token")
                if (token != null) {
                    val destinationParam = legacyCabinetUri.getQueryParameter("nextScreen") ?: ""
                    navigateTo(ConfirmEmailDestination(token, destinationParam))
                } else {
                    val path = legacyCabinetUri.path
                    if (path != null) {
                        // A path of "/email-confirmation/t1&x" yields token "t1".
                        val token = path.substring(path.lastIndexOf('/') + 1).substringBefore('&')
                        val destinationParam = legacyCabinetUri.getQueryParameter("nextScreen") ?: ""
                        navigateTo(ConfirmEmailDestination(token, destinationParam))
                    }
                }
            }
            // The link is cleared even if no token source was found and nothing was shown.
            pendingDeeplink = null
        } else if (session.isLoggedIn()) {
            // The cast throws ClassCastException if the concrete handler is not a DeeplinkRouter.
            val self = this as DeeplinkRouter
            val uri = legacyCabinetUri
            // Routing runs in two stages. The first block handles verify and promotions and yields
            // Unit, and any other prefix yields null, which falls through to the second block.
            // Each known prefix there also yields Unit, and only an unknown prefix yields null.
            val deepLinkResult = run {
                if (uri.pathSegments.firstOrNull() == "verify") {
                    val targetRoute = when (uri.pathSegments.getOrNull(1)) {
                        "card" -> CardVerificationDestination(null)
                        else -> null
                    }
                    self.navigateTo(targetRoute)
                    Unit
                } else if (uri.pathSegments.firstOrNull() == "promotions") {
                    // A url_promo of "summer" becomes https on the configured domain with path
                    // "/summer". Without url_promo the target is null and nothing opens, but the
                    // link still counts as handled.
                    val fullUrl = uri.getQueryParameter("url_promo")
                        ?.let { "https://${(self.configHolder.domainResponse as DomainResponse).domain}/$it" }
                    val targetRoute = fullUrl
                        ?.let { Fbs2WebViewDestination(url = it) }
                    self.navigateTo(targetRoute)
                    Unit
                } else {
                    null
                }
            } ?: run {
                when (uri.pathSegments.firstOrNull()) {
                    "funds", "finances" -> {
                        // "/funds" opens the funds screen, the deposit and withdrawal subpaths
                        // open the payment web view with true or false respectively, and any other
                        // subpath navigates nowhere.
                        self.navigateTo(
                            when (uri.pathSegments.getOrNull(1)) {
                                null -> FundsDestination()
                                "deposit" -> PaymentWebviewDestination(true, null)
                                "withdrawal" -> PaymentWebviewDestination(false, null)
                                else -> null
                            }
                        )
                        Unit
                    }

                    "more" -> {
                        self.navigateTo(
                            when (uri.pathSegments.getOrNull(1)) {
                                "verification_express" -> ExpressVerificationDestination()
                                "chat" -> ChatDestination()
                                "account_settings" -> AccountSettingsDestination()
                                "accounts" -> AccountListDestination
                                "vip_analytics" -> {
                                    // Missing url or status values become empty strings. Days left
                                    // and deposit left become null when they are absent or not
                                    // numeric.
                                    VipAnalyticsDestination(
                                        args = VipAnalyticsArgs(
                                            uri.getQueryParameter("url") ?: "",
                                            uri.getQueryParameter("subscription_status") ?: "",
                                            uri.getQueryParameter("subscription_days_left")?.toIntOrNull(),
                                            uri.getQueryParameter("subscription_deposit_left")?.toLongOrNull(),
                                        )
                                    )
                                }

                                "calendar" -> {
                                    // "/more/calendar" opens the event list and
                                    // "/more/calendar/42" opens event 42, with the id passed for
                                    // both arguments. A non-numeric id gives null, so nothing
                                    // opens.
                                    val eventId = uri.pathSegments.getOrNull(2)
                                    if (eventId == null) {
                                        EconomicCalendarDestination()
                                    } else {
                                        eventId.toLongOrNull()
                                            ?.let { EconomicCalendarEventInfoRegularDestination(it, it) }
                                    }
                                }

                                null -> MoreDestination()
                                else -> null
                            }
                        )
                        Unit
                    }

                    "profile" -> {
                        self.navigateTo(
                            if (uri.pathSegments.getOrNull(1) == "identity") {
                                VerificationRouterDestination(false, true, true)
                            } else {
                                PersonalDestination()
                            }
                        )
                        Unit
                    }

                    "account" -> {
                        val accountDestination =
                            if (uri.pathSegments.getOrNull(1) == "transaction") {
                                // The transaction opens only if account_id parses and equals the
                                // selected account's id. Otherwise the mismatch is logged and
                                // nothing opens. A missing or invalid transaction_id becomes -1.
                                val targetAccountId = uri.getQueryParameter("account_id")?.toLongOrNull()
                                val currentAccountId = dependencies.selectedAccount.getValue().id
                                if (targetAccountId == null || targetAccountId != currentAccountId) {
                                    self.logger.log(AccountMismatchEvent(uri, currentAccountId, targetAccountId))
                                    null
                                } else {
                                    TransactionDetailsDestination(
                                        transactionId = uri.getQueryParameter("transaction_id")?.toLongOrNull() ?: -1L
                                    )
                                }
                            } else {
                                null
                            }
                        if (accountDestination != null) {
                            // This pushes straight onto the bottom-sheet stack and bypasses
                            // navigateTo, so the regular stack and dialogs are left as they are.
                            navigators.bottomSheet.navigate(accountDestination)
                        }
                        Unit
                    }

                    "verification" -> {
                        self.navigateTo(VerificationRouterDestination(false, true, true))
                        Unit
                    }

                    "feed" -> {
                        val targetRoute = when (uri.pathSegments.getOrNull(1)) {
                            null -> FeedMainDestination()
                            "insights" -> InsightListDestination(null)
                            else -> null
                        }
                        self.navigateTo(targetRoute)
                        Unit
                    }

                    "trade" -> {
                        when (uri.pathSegments.getOrNull(1)) {
                            "alerts" -> {
                                // The choice depends on the selected account's hasNewAlerts flag.
                                // False opens the alerts list and true opens markets with no
                                // folder.
                                if (!dependencies.selectedAccount.getValue().hasNewAlerts) {
                                    self.navigateTo(PriceAlertsDestination())
                                } else {
                                    self.navigateTo(MarketsDestination(null))
                                }
                            }
                            "instrument" -> {
                                val symbol = uri.pathSegments.getOrNull(2)
                                // "/trade/instrument/alert/X" creates an alert for X, or opens X's
                                // chart when hasNewAlerts is true. "/trade/instrument/info/X"
                                // opens X's info view, and "/trade/instrument/X" opens X's chart.
                                // A missing symbol segment means no navigation.
                                val route = when (symbol) {
                                    null -> null
                                    "alert" -> {
                                        uri.pathSegments.getOrNull(3)?.let { fullSymbol ->
                                            if (!dependencies.selectedAccount.getValue().hasNewAlerts) {
                                                CreatePriceAlertDestination(fullSymbol)
                                            } else {
                                                InstrumentDestination(
                                                    baseSymbol = InstrumentSymbol(fullSymbol),
                                                    fullSymbol = fullSymbol,
                                                    screenEventVisitor = Loaded.ItemEvent.CHART
                                                )
                                            }
                                        }
                                    }
                                    "info" -> {
                                        uri.pathSegments.getOrNull(3)?.let { fullSymbol ->
                                            InstrumentDestination(
                                                baseSymbol = InstrumentSymbol(fullSymbol),
                                                fullSymbol = fullSymbol,
                                                screenEventVisitor = Loaded.ItemEvent.INFO
                                            )
                                        }
                                    }
                                    else -> {
                                        symbol?.let { fullSymbol ->
                                            InstrumentDestination(
                                                baseSymbol = InstrumentSymbol(fullSymbol),
                                                fullSymbol = fullSymbol,
                                                screenEventVisitor = Loaded.ItemEvent.CHART
                                            )
                                        }
                                    }
                                }
                                self.navigateTo(route)
                                Unit
                            }
                            else -> {
                                // Any other second segment is treated as a market folder id. Plain
                                // "/trade" opens markets with a null folder.
                                val folderId = uri.pathSegments.getOrNull(1)
                                self.navigateTo(
                                    MarketsDestination(
                                        folderId = folderId?.let {
                                            InstrumentFolderId(it).value
                                        }
                                    )
                                )
                                Unit
                            }
                        }
                    }

                    "open_positions" -> {
                        // A numeric second segment opens that single position with an empty
                        // symbol, and anything else opens the matching tab. The same rule applies
                        // to pending orders and closed deals below.
                        val uid = uri.pathSegments.getOrNull(1)?.toLongOrNull()
                        self.navigateTo(
                            if (uid != null) {
                                PositionDestination(uid, symbol = "")
                            } else {
                                PositionsDestination(PositionsTab.OPEN)
                            }
                        )
                        Unit
                    }

                    "pending_orders" -> {
                        val uid = uri.pathSegments.getOrNull(1)?.toLongOrNull()
                        self.navigateTo(
                            if (uid != null) {
                                PendingOrderDestination(uid, symbol = "")
                            } else {
                                PositionsDestination(PositionsTab.ORDERS)
                            }
                        )
                        Unit
                    }

                    "closed_deals" -> {
                        val uid = uri.pathSegments.getOrNull(1)?.toLongOrNull()
                        val targetRoute =
                            if (uid != null) {
                                ClosedPositionDestination(uid)
                            } else {
                                PositionsDestination(PositionsTab.CLOSED)
                            }
                        self.navigateTo(targetRoute)
                        Unit
                    }

                    else -> null
                }
            }

            // Only an unknown prefix keeps the link pending. A known prefix with an unusable
            // subpath is still cleared, even though nothing opened.
            if (deepLinkResult == Unit) {
                pendingDeeplink = null
            }
        }
    }

    /**
     * A null destination is ignored. Regular screens replace or extend the main stack and then
     * close every bottom sheet and dialog. Sheet and dialog destinations are pushed onto their own
     * stacks without touching the others.
     */
    fun navigateTo(destination: BaseDestination?) {
        if (destination == null) {
            return
        }
        when (destination) {
            is RegularDestination -> {
                // This needs a non-empty regular back stack, because last() throws
                // NoSuchElementException when it is empty.
                val currentRegular = navigators.regular.backstack.entries.last().destination
                // When the destination's class is one of the bottom-nav tab types, the whole stack
                // is reset to a main screen wrapping that destination rather than pushing a
                // duplicate.
                if (Fbs2MainDestination.bottomNavTabs.any { it.type == destination::class }) {
                    navigators.regular.replaceAll(Fbs2MainDestination(destination))
                } else {
                    // An equal destination leaves the stack unchanged. The same class with
                    // different arguments replaces the top entry. Any other destination is pushed.
                    when {
                        currentRegular == destination -> {
                        }
                        currentRegular::class == destination::class -> {
                            navigators.regular.replaceLast(destination)
                        }
                        session.isLoggedIn() -> {
                            // When the root of the stack is the maintenance screen, the stack is
                            // rebuilt as the main screen followed by the destination, so back
                            // leads to main instead of maintenance.
                            when (navigators.regular.backstack.entries.firstOrNull()?.destination) {
                                is MaintenanceDestination ->
                                    navigators.regular.replaceAll(
                                        listOf(Fbs2MainDestination(), destination)
                                    )
                                else ->
                                    navigators.regular.navigate(destination)
                            }
                        }
                        else -> {
                            navigators.regular.navigate(destination)
                        }
                    }
                }
                // Sheets and dialogs are cleared after every regular navigation, including the
                // no-op case of an equal destination.
                navigators.bottomSheet.popAll()
                navigators.dialog.popAll()
            }
            is BottomSheetDestination ->
                navigators.bottomSheet.navigate(destination)
            is DialogDestination ->
                navigators.dialog.navigate(destination)
            else -> {
                // Types outside the three known kinds are only logged and not navigated.
                logger.log { "Destination with unknown type: $destination" }
            }
        }
    }
}
