/*
 * One Function1 that dispatches on kind to UI callbacks over a captured target. Depending on kind
 * it submits an email check, stores a string in state, forwards a password change, finds an item's
 * index, or builds a paragraph layout result from a view model's layout cache. Kind 4 and every
 * unknown kind share the last branch, which adds its result to the list it is given and reports
 * whether one was built.
 */
package com;

import com.dorledor.auth.checkEmail.CheckEmailFunctionAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchFunction13 implements Function1 {
    public final int kind;
    public final Object target;

    public SwitchFunction13(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        ParagraphInfo result = null;
        switch (this.kind) {
            case 0:
                CheckEmailFunctionAdapter adapter = (CheckEmailFunctionAdapter)this.target;
                // The argument must still be an ActionScope or the cast throws, even though
                // SubmitClick is sent regardless of its content.
                ActionScope scope = (ActionScope)argument;
                adapter.accept(SubmitClick.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((MutableState)this.target).setValue((String)argument);
                return Unit.INSTANCE;
            case 2:
                EventHandler2 event = (EventHandler2) this.target;
                String password = (String) argument;
                event.onEvent(new InputChanged(password));
                return Unit.INSTANCE;
            case 3:
                androidx.compose.foundation.lazy.layout.c items = ((LazyItemsState)this.target).itemProvider.invoke();
                int count = items.a();

                int index;
                // Scans indexes below count and returns the first whose item equals the argument;
                // for example, items [a, b, a] with argument a give 0.
                for(index = 0; index < count; ++index) {
                    if (items.g(index).equals(argument)) {
                        return index;
                    }
                }

                // No match, or an empty provider, gives -1.
                index = -1;
                return index;
            case 4:
            default:
                PositionDestinationViewModel viewModel = (PositionDestinationViewModel) this.target;

                final List<ParagraphInfo> paragraphInfoList = (List<ParagraphInfo>)argument;
                LayoutCache state = viewModel.getLayoutCache();
                PositionRepository coloredPositions = viewModel.positionRepository;
                final ColorSource colorOverride = viewModel.colorOverride;
                // The override color wins when present; otherwise
                // AdditionalSizeProvider.DEFAULT_VALUE is used.
                final long newColor = colorOverride != null ? colorOverride.getColor() : AdditionalSizeProvider.DEFAULT_VALUE;
                coloredPositions = PositionRepository.copy(coloredPositions, newColor, 0L, null, 0L, 0, 0L, 16777214);
                final LayoutDirection layoutDirection = state.layoutDirection;
                // A result is built only when layout direction, density, intrinsics and a previous
                // layout are all present; otherwise nothing is added and false is returned.
                if (layoutDirection != null) {
                    DensityScope density = state.density;
                    if (density != null) {
                        final DateBound dateBound = new DateBound(state.text);
                        PositionMapper.PositionMapperBuilder mapperBuilder = state.fontResolver;
                        if (state.intrinsics != null && state.previousLayout != null) {
                            // Clears the bits that 0x1fffffffcL selects and keeps the rest; for
                            // example, 0x100000007 becomes 0x3.
                            long border = state.constraints & ~0x1fffffffcL;
                            result = new ParagraphInfo(
                                    new LayoutInput(
                                            dateBound,
                                            coloredPositions,
                                            EmptyList.INSTANCE,
                                            state.maxLines,
                                            state.softWrap,
                                            state.overflow,
                                            density,
                                            layoutDirection,
                                            mapperBuilder,
                                            border
                                    ),
                                    new ParagraphLayout(
                                            new LayoutIntrinsics(
                                                    dateBound,
                                                    coloredPositions,
                                                    EmptyList.INSTANCE,
                                                    density,
                                                    mapperBuilder
                                            ),
                                            border, state.maxLines, state.overflow),
                                    state.layoutSize
                            );
                        }
                    }
                }

                if (result != null) {
                    // The result goes into the caller's list, which must therefore accept
                    // additions.
                    paragraphInfoList.add(result);
                }

                // True exactly when a result was built and added.
                return result != null;
        }
    }
}
