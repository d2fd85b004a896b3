/*
 * Defines the closed set of effects a product or markets screen can receive, as nested final
 * classes under the ProductUi interface. Two sub-interfaces group them: ViewEffectMessage holds
 * string-carrying notices and folder navigation, and ViewEffectNone holds effects with no data.
 * The remaining classes carry a markets state update, a symbol selection, or a
 * folder-to-instruments map with the selected entry. PriceEvent and ViewEffectReset have no fields
 * and are shared as singletons.
 */
package com;

import com.dorledor.data.markets.model.InstrumentFolderId;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ImmutableMap;

import org.jetbrains.annotations.NotNull;

public interface ProductUi {
    interface ViewEffectMessage extends ProductUi {
        final class ViewEffectNotify implements ProductUi.ViewEffectMessage {
            public final boolean silent;
            public final String title;
            public final String message;

            /**
             * Single-argument form: the notice is not silent and has no title.
             */
            public ViewEffectNotify(String message) {
                this(false, null, message);
            }

            public ViewEffectNotify(boolean silent, String title, String message) {
                this.silent = silent;
                this.title = title;
                this.message = message;
            }
        }

        final class ViewEffectShowFolder implements ProductUi.ViewEffectMessage {
            public final String folder;

            public ViewEffectShowFolder(String folder) {
                this.folder = folder;
            }
        }
    }

    interface ViewEffectNone extends ProductUi {
        /**
         * Shared stateless instance, so one object serves every idle effect.
         */
        final class ViewEffectIdle implements ProductUi.ViewEffectNone {
            @NotNull
            public static final ProductUi.ViewEffectNone.ViewEffectIdle INSTANCE =
                new ProductUi.ViewEffectNone.ViewEffectIdle();
        }

        /**
         * Carries no data, so both constructors build equivalent objects.
         */
        final class ViewEffectCount implements ProductUi.ViewEffectNone {
            public ViewEffectCount() {}

            // the argument is not kept
            public ViewEffectCount(int count) {}
        }
    }

    final class ViewEffectDisplay implements ProductUi {
        @NotNull
        public final ImmutableMap<InstrumentFolderId, AlertsRequest<ImmutableList<MarketsState.InstrumentEntry>>> folderInstruments;
        @NotNull
        public final MarketsState.InstrumentEntry selected;

        /**
         * Accepts wildcard-typed maps; the raw cast only changes the static type, so the same map
         * object is stored and its elements are not checked.
         */
        public ViewEffectDisplay(
            @NotNull ImmutableMap<InstrumentFolderId, ? extends AlertsRequest<? extends ImmutableList<MarketsState.InstrumentEntry>>> folderInstruments,
            @NotNull MarketsState.InstrumentEntry selected
        ) {
            this.folderInstruments =
                (ImmutableMap<InstrumentFolderId, AlertsRequest<ImmutableList<MarketsState.InstrumentEntry>>>) (ImmutableMap) folderInstruments;
            this.selected = selected;
        }
    }

    /**
     * Field-free effect, shared through INSTANCE.
     */
    final class PriceEvent implements ProductUi {
        @NotNull
        public static final ProductUi.PriceEvent INSTANCE = new ProductUi.PriceEvent();
    }

    final class ViewEffectSelect implements ProductUi {
        @NotNull
        public final MarketsState.SymbolRef symbolRef;

        public ViewEffectSelect(@NotNull MarketsState.SymbolRef symbolRef) {
            this.symbolRef = symbolRef;
        }
    }

    final class ViewEffectUpdate implements ProductUi {
        @NotNull
        public final MarketsState state;

        public ViewEffectUpdate(@NotNull MarketsState state) {
            this.state = state;
        }
    }

    final class ViewEffectReset implements ProductUi {
        @NotNull
        public static final ProductUi.ViewEffectReset INSTANCE = new ProductUi.ViewEffectReset();
    }
}
