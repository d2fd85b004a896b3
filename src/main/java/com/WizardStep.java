/*
 * Describes one step of a multi-step flow as an immutable value filled from a mutable
 * WizardStepBuilder. StepBuilderFactory.build makes a builder with defaults and lets the caller's
 * lambda change it. It then passes each builder field to the constructor, deriving showBack from
 * the index and falling back to a generated name. Title text, padding and the top-bar value are
 * stored as Function2 values that are evaluated later with a Composer. Actions are StepLabel
 * pairs, and each StepKind carries a numeric id.
 */
package com;

import androidx.compose.runtime.Composer;

import com.pellaza.core.navigation2.RegularDestination;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.InlineTextContent;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.unit.Dp;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class WizardStep {

    @NotNull
    public final List<StepLabel> actions;

    @NotNull
    public final String analyticsEvent;

    @NotNull
    public final String buttonTag;

    @NotNull
    public final String buttonTitle;

    /**
     * Evaluated with a Composer and flags to give the step's padding; it is EmptyPaddingContent
     * unless the builder replaced it.
     */
    @NotNull
    public final Function2<Composer, Integer, PaddingValues> contentPadding;
    /**
     * Copied from the builder's badgeCount, so it is null unless that was set.
     */
    public final Integer counter;
    public final RegularDestination destination;
    public final boolean enabled;

    /**
     * Produces the step's title text: empty by default, or a string resource once setIconContent
     * was called on the builder.
     */
    @NotNull
    public final Function2<Composer, Integer, AnnotatedString> iconContent;

    @NotNull
    public final String name;

    /**
     * Inline text content keyed by string; it is the empty map unless the builder's arguments were
     * replaced.
     */
    @NotNull
    public final Map<String, InlineTextContent> params;
    /**
     * Set in build as stepIndex > 1, so index 1 gives false and index 2 gives true.
     */
    public final boolean showBack;
    /**
     * The builder starts this at the chevron-left icon taken from FbsIcons.
     */
    public final FbsIcon size;

    /**
     * NoStepState unless the builder assigned another StepState, such as an IndexedStep.
     */
    @NotNull
    public final StepState stepData;
    public final int stepIndex;

    @NotNull
    public final Function2<Composer, Integer, Dp> topBar;

    /**
     * A StepState that records only an integer index.
     */
    public static final class IndexedStep implements StepState {
        public final int stepIndex;

        public IndexedStep(int i) {
            this.stepIndex = i;
        }
    }

    public static final class StepBuilderFactory {

        @NotNull
        public static WizardStep build(@NotNull Function1 function1) {
            WizardStepBuilder wizardStepBuilder = new WizardStepBuilder();
            function1.invoke(wizardStepBuilder);
            // The same index is used for both the stepIndex argument and the showBack test.
            int i = wizardStepBuilder.stepIndex;
            String title = wizardStepBuilder.title;
            // a step without a title is named "step" followed by its index
            return new WizardStep(i, wizardStepBuilder.destination, wizardStepBuilder.iconContent, wizardStepBuilder.arguments, (List) wizardStepBuilder.actions, wizardStepBuilder.contentPadding, wizardStepBuilder.topBar, wizardStepBuilder.isEnabled, i > 1, wizardStepBuilder.badgeCount, wizardStepBuilder.keyboardState, wizardStepBuilder.stepState, wizardStepBuilder.subtitle, wizardStepBuilder.analyticsEvent, wizardStepBuilder.buttonTag, title == null ? "step" + wizardStepBuilder.stepIndex : title);
        }
    }

    /**
     * Pairs an action's display text with the StepKind that classifies it.
     */
    public static final class StepLabel {

        @NotNull
        public final String label;

        @NotNull
        public final StepKind kind;

        public StepLabel(@NotNull String str, @NotNull StepKind stepKind) {
            this.label = str;
            this.kind = stepKind;
        }
    }

    /**
     * Base of the action kinds, each holding an integer id. ButtonStepKind uses 2, ContentStepKind
     * 1, and both ProgressStepKind and HiddenStepKind use 0, so the id alone cannot tell those
     * last two apart.
     */
    public static abstract class StepKind {
        public final int id;

        public StepKind(int i) {
            this.id = i;
        }

        public static final class ButtonStepKind extends StepKind {

            @NotNull
            public static final ButtonStepKind INSTANCE = new ButtonStepKind(2);

            public ButtonStepKind(int i) {
                super(i);
            }
        }

        public static final class ContentStepKind extends StepKind {

            @NotNull
            public static final ContentStepKind INSTANCE = new ContentStepKind(1);

            public ContentStepKind(int i) {
                super(i);
            }
        }

        public static final class HiddenStepKind extends StepKind {

            /**
             * Always passes id 0; unlike the other kinds, no shared instance is declared for it.
             */
            protected HiddenStepKind() {
                super(0);
            }
        }

        public static final class ProgressStepKind extends StepKind {

            @NotNull
            public static final ProgressStepKind INSTANCE = new ProgressStepKind(0);

            public ProgressStepKind(int i) {
                super(i);
            }
        }
    }

    /**
     * Mutable collector that build reads once, after the configuration lambda returns; every field
     * starts at the value the step gets if the lambda never touches it.
     */
    public static final class WizardStepBuilder {
        public int stepIndex;
        public RegularDestination destination;
        public Integer badgeCount;
        /**
         * When left null, build names the step from its index instead.
         */
        public String title;

        @NotNull
        public Function2<? super Composer, ? super Integer, AnnotatedString> iconContent = DefaultTitleContent.INSTANCE;

        @NotNull
        public Map<String, InlineTextContent> arguments = MapsKt.emptyMap();

        /**
         * Declared as Object but always holds a List: it starts empty, addAction replaces it, and
         * build casts it back to List.
         */
        @NotNull
        public Object actions = CollectionsKt.emptyList();

        @NotNull
        public Function2<? super Composer, ? super Integer, PaddingValues> contentPadding = EmptyPaddingContent.INSTANCE;

        @NotNull
        public Function2<? super Composer, ? super Integer, Dp> topBar = DefaultTopBarContent.INSTANCE;
        public boolean isEnabled = true;
        public FbsIcon keyboardState;

        @NotNull
        public StepState stepState;

        @NotNull
        public String subtitle;

        @NotNull
        public String analyticsEvent;

        @NotNull
        public String buttonTag;

        /**
         * Sets the defaults that are not field initializers: the chevron-left icon, NoStepState,
         * an empty subtitle, and fixed analytics and button tag strings.
         */
        public WizardStepBuilder() {
            FbsIcons defaults2 = FbsIcons.INSTANCE;
            this.keyboardState = FbsIconsKt.getChevronLeft(defaults2);
            this.stepState = NoStepState.INSTANCE;
            this.subtitle = "";
            this.analyticsEvent = "nextStepButton_tapped";
            this.buttonTag = "nextStepButton";
        }

        public final void addAction(@NotNull String str, @NotNull StepKind stepKind) {
            // Builds a new list instead of mutating the old one, so a list read earlier stays
            // unchanged. Actions keep the order of the calls, and duplicate labels are kept.
            this.actions = CollectionsKt.plus((Collection) this.actions, new StepLabel(str, stepKind));
        }

        public final void setIconContent(int i) {
            // Replaces the empty default title with one that resolves string resource i when
            // composed.
            this.iconContent = new IndexedTitleContent(i);
        }
    }

    /**
     * The StepState used when the builder is not given one.
     */
    public static final class NoStepState implements StepState {

        @NotNull
        public static final NoStepState INSTANCE = new NoStepState();
    }

    /**
     * Marker for per-step state; NoStepState and IndexedStep implement it.
     */
    public interface StepState {
    }

    /**
     * All parameters are positional and several share a type, so reordering arguments at a call
     * site silently sends values to the wrong fields.
     */
    public WizardStep(int i, RegularDestination regularDestination, Function2 function2, Map map, List list, Function2 function22, Function2 function23, boolean z, boolean z2, Integer num, FbsIcon fbsIcon, StepState stepState, String str, String str2, String str3, String str4) {
        this.stepIndex = i;
        this.destination = regularDestination;
        this.iconContent = function2;
        this.params = map;
        this.actions = list;
        this.contentPadding = function22;
        this.topBar = function23;
        this.enabled = z;
        this.showBack = z2;
        this.counter = num;
        this.size = fbsIcon;
        this.stepData = stepState;
        this.analyticsEvent = str;
        this.buttonTag = str2;
        this.buttonTitle = str3;
        this.name = str4;
    }

    public WizardStep() {
        // Throws a NullPointerException whenever it is called, so usable instances come only from
        // the full constructor.
        throw null;
    }
}
