/*
 * Turns instrument search events into navigation on the regular, bottom-sheet and dialog
 * controllers held by NavigationHolder, or into a message sent through Notifier. handleEvent
 * checks the event's subtype, and each branch acts on one controller. The exception is
 * DeliverResult, which pops the bottom sheet and then writes a result into a destination on
 * whichever controller fits the requested result class. Unknown event types throw
 * ClosingDealException.
 */
package com;

import com.pellaza.core.navigation2.BaseDestination;
import com.pellaza.core.navigation2.BottomSheetDestination;
import com.pellaza.core.navigation2.DestinationWithResult;
import com.pellaza.core.navigation2.DialogDestination;
import com.pellaza.core.navigation2.RegularDestination;
import com.dorledor.data.instruments.model.InstrumentSymbol;
import com.dorledor.markets.instrument.InstrumentDestination;
import com.dorledor.markets.mt5required.Mt5RequiredAlertDestination;

import dev.olshevski.navigation.reimagined.NavController;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

public final class NavigationEventHandler {

    @NotNull
    public final NavigationHolder navStates;
    @NotNull
    public final Notifier navigator;

    public NavigationEventHandler(
            @NotNull Notifier navigator,
            @NotNull NavigationHolder navStates
    ) {
        this.navStates = navStates;
        this.navigator = navigator;
    }

    /**
     * Opening an instrument pushes an InstrumentDestination built from the instrument's ticker,
     * symbol and original description; Back pops the regular controller.
     */
    @SuppressWarnings("unchecked")
    public final void handleEvent(@NotNull InstrumentSearchEvent event) {
        if (event instanceof InstrumentSearchEvent.OpenInstrument openInstrument) {
            NavController<RegularDestination> nav = navStates.regularController;
            if (nav == null) {
                nav = null;
            }
            dev.olshevski.navigation.reimagined.NavControllerExtKt.navigate(nav, new InstrumentDestination(openInstrument.instrument.ticker, openInstrument.instrument.symbol, openInstrument.instrument.originalDescription, null, 24));
        } else if (event instanceof InstrumentSearchEvent.Back) {
            NavController<RegularDestination> nav = navStates.regularController;
            if (nav == null) {
                nav = null;
            }
            dev.olshevski.navigation.reimagined.NavControllerExtKt.pop(nav);
        } else if (event instanceof InstrumentSearchEvent.DeliverResult) {
            // Close the bottom sheet before handing the result back
            NavController<BottomSheetDestination> nav1 = navStates.bottomSheetController;
            if (nav1 == null) {
                nav1 = null;
            }
            dev.olshevski.navigation.reimagined.NavControllerExtKt.pop(nav1);

            // The controller is picked by the first of RegularDestination, BottomSheetDestination
            // and DialogDestination that resultClass can be assigned to, in that order, so a class
            // fitting more than one goes to the earliest. A class fitting none throws
            // IllegalStateException before any search, though the bottom sheet has already been
            // popped.
            NavController nav;
            if (ReflectionHolder.createKotlinClass(RegularDestination.class).getJavaClass().isAssignableFrom(((InstrumentSearchEvent.DeliverResult) event).resultClass)) {
                nav = navStates.regularController;
                if (nav == null) {
                    nav = null;
                }
            } else if (ReflectionHolder.createKotlinClass(BottomSheetDestination.class).getJavaClass().isAssignableFrom(((InstrumentSearchEvent.DeliverResult) event).resultClass)) {
                nav = navStates.bottomSheetController;
                if (nav == null) {
                    nav = null;
                }
            } else if (ReflectionHolder.createKotlinClass(DialogDestination.class).getJavaClass().isAssignableFrom(((InstrumentSearchEvent.DeliverResult) event).resultClass)) {
                nav = navStates.dialogController;
                if (nav == null) {
                    nav = null;
                }
            } else {
                throw new IllegalStateException(("Unsupported result listener class: " + ((InstrumentSearchEvent.DeliverResult) event).resultClass).toString());
            }

            List entries = nav.a().a;
            // Walks the entries from the end backward, so the most recent match wins: with entries
            // A, B, C where B and C both match, C gets the result.
            ListIterator iterator = entries.listIterator(entries.size());
            while (iterator.hasPrevious()) {
                NavEntry entry = (NavEntry) iterator.previous();
                if (((InstrumentSearchEvent.DeliverResult) event).resultClass.isInstance(entry.destination)) {
                    BaseDestination destination = (BaseDestination) entry.destination;
                    // The result is a new InstrumentSymbol around the event's symbol. It is set
                    // only when the matching destination implements DestinationWithResult; a match
                    // that doesn't implement it still ends the search, with no result set.
                    if (destination instanceof DestinationWithResult) {
                        com.dorledor.markets.search.selectInstrumentForPriceAlert.SelectInstrumentResults.resultState((DestinationWithResult) destination)
                                .setValue(
                                        new InstrumentSymbol(((InstrumentSearchEvent.DeliverResult) event).symbol)
                                );
                    }
                    return;
                }
            }
            // Reached only when no entry's destination is an instance of resultClass.
            throw new NoSuchElementException("List contains no element matching the predicate.");
        } else if (event instanceof InstrumentSearchEvent.ShowMt5Required) {
            NavController<BottomSheetDestination> nav = navStates.bottomSheetController;
            if (nav == null) {
                nav = null;
            }
            // Opens the Mt5RequiredAlertDestination on the bottom-sheet controller, passing
            // "instrument" and true.
            dev.olshevski.navigation.reimagined.NavControllerExtKt.navigate(nav, new Mt5RequiredAlertDestination("instrument", true));
        } else if (event instanceof InstrumentSearchEvent.Message) {
            navigator.notify(((InstrumentSearchEvent.Message) event).message);
        } else {
            throw new ClosingDealException(0);
        }
    }
}
