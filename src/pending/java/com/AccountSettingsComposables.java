/*
 * Holds composable lambdas for the account settings screens, each wrapped in a ComposableBlock
 * with a fixed key: a trading account title, a logged-out MT password title, a title taken from a
 * UI contract, and two previews built from sample data. Every lambda checks the same condition
 * first: when bits 0 and 1 of the change flags equal 2 and composer.j() returns true, it calls
 * composer.E() instead of building its content.
 */
package com;

import com.pellaza.pa.markets.R;
import com.pellaza.uikit.account.FbsAccountCardModel;
import com.dorledor.accountSettings.main.AccountSettingsContent2;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class AccountSettingsComposables {

    /**
     * Block keyed 623856129 that draws the trading account screen title from a string resource.
     */
    @NotNull
    public static final ComposableBlock TRADING_ACCOUNT_TITLE = new ComposableBlock(false, 623856129, TradingAccountTitle.INSTANCE);

    public static final class TradingAccountTitle implements Function2 {
        public static final TradingAccountTitle INSTANCE = new TradingAccountTitle();

        @Override
        public final Object invoke(Object composerArg, Object changedArg) {
            androidx.compose.runtime.a composer = (androidx.compose.runtime.a) composerArg;
            // Example: flags 6 give 6 & 3 = 2, so with j() true the E() branch runs; flags 1 give
            // 1 and the title is always built.
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.j()) {
                composer.E();
            } else {
                ScreenTitle.Title(0, 2, composer, null, ComposeStrings.stringResource(R.string.app_more_screen_trading_account_title, composer));
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Block keyed 1007187699 drawing the logged-out title of the MT password modal as text in the
     * theme content colour with the title text-field colours.
     */
    @NotNull
    public static final ComposableBlock MT_PASSWORD_LOGGED_OUT_TITLE = new ComposableBlock(false, 1007187699, MtPasswordLoggedOutTitle.INSTANCE);

    public static final class MtPasswordLoggedOutTitle implements Function2 {
        public static final MtPasswordLoggedOutTitle INSTANCE = new MtPasswordLoggedOutTitle();

        @Override
        public final Object invoke(Object composerArg, Object changedArg) {
            androidx.compose.runtime.a composer = (androidx.compose.runtime.a) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.j()) {
                composer.E();
            } else {
                String stringResource = ComposeStrings.stringResource(R.string.app_account_settings_mt_password_modal_logged_out_title, composer);
                TextFieldColors textFieldColors = AppTheme.textFieldStyles(composer).titleColors;
                TextComponents.Text(stringResource, null, AppTheme.colors(composer).content, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textFieldColors, composer, 0, 0, 65530);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Block keyed 929197428 whose title text comes from the Callbacks2 entry in the UI contracts
     * map.
     */
    @NotNull
    public static final ComposableBlock UI_CONTRACT_TITLE = new ComposableBlock(false, 929197428, UiContractTitle.INSTANCE);

    public static final class UiContractTitle implements Function2 {
        public static final UiContractTitle INSTANCE = new UiContractTitle();

        @Override
        public final Object invoke(Object composerArg, Object changedArg) {
            androidx.compose.runtime.a composer = (androidx.compose.runtime.a) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.j()) {
                composer.E();
            } else {
                // Passes UI_CONTRACTS to composer.F, treats the result as a map and looks the
                // contract up by its Kotlin class.
                Map map = (Map) composer.F(CompositionLocals.UI_CONTRACTS);
                Object contract = map.get(ClassReferences.createKotlinClass(Callbacks2.class));
                // An entry of any other type counts as missing.
                if (!(contract instanceof Callbacks2)) {
                    contract = null;
                }
                Callbacks2 callbacks2 = (Callbacks2) contract;
                if (callbacks2 != null) {
                    String stringResource = ComposeStrings.stringResource(callbacks2.title.getResId(), composer);
                    TextFieldColors textFieldColors = AppTheme.textFieldStyles(composer).uiContractColors;
                    TextComponents.Text(stringResource, null, AppTheme.colors(composer).content, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textFieldColors, composer, 0, 0, 65530);
                } else {
                    // A missing contract is a hard failure: the exception message names Callbacks2
                    // and nothing is drawn.
                    throw new IllegalStateException(BooleanAppendKt.appendClassName(Callbacks2.class, new StringBuilder("UiContract "), " not found"));
                }
            }
            return Unit.INSTANCE;
        }
    }

    static {
        // Both preview blocks are built with their own keys when the class initializes.
        new ComposableBlock(false, -1867756062, AccountCardPreview.INSTANCE);
        new ComposableBlock(false, -1005903919, AccountSettingsScreenPreview.INSTANCE);
    }

    /**
     * Preview of the accounts screen built from fixed sample account data and an event handler
     * chosen below.
     */
    public static final class AccountCardPreview implements Function2 {
        public static final AccountCardPreview INSTANCE = new AccountCardPreview();

        @Override
        public final Object invoke(Object composerArg, Object changedArg) {
            androidx.compose.runtime.a composer = (androidx.compose.runtime.a) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.j()) {
                composer.E();
            } else {
                FbsAccountCardModel.Badges badges = new FbsAccountCardModel.Badges("MT5", "1:25", "Fix Rate", "Swap Free", "Partner");
                FbsAccountCardModel fbsAccountCardModel = new FbsAccountCardModel(629L, "My lucky account", "110214749", R.drawable.preview_acc_logo_standard, false, "$91 535 657.45", null, false, badges, 192);
                AccountSettingsChangeRequester.AccountSettingsContent accountSettingsContent = new AccountSettingsChangeRequester.AccountSettingsContent(629L, fbsAccountCardModel, "MetaTrader 5", "21031996", new Account.PlatformInfo("6296 4150 2197 2261", "Broker-MT5", Account.PlatformType.MT5), "1:629", false, true, null, false, true, "7yeFB3Rv", false, null, false, false, false, false, 2078720);
                // Between M(1849434622) and G(), EmptyHandlers.EMPTY is chosen and passed to q()
                // only when x() returns the a_2.a marker; otherwise the value from x() is used as
                // the handler.
                composer.M(1849434622);
                Object remembered = composer.x();
                if (remembered == androidx.compose.runtime.a.a_2.a) {
                    remembered = EmptyHandlers.EMPTY;
                    composer.q(remembered);
                }
                EventHandler2 eventHandler = (EventHandler2) remembered;
                composer.G();
                AccountSettingsContent2.AccountsScreen(accountSettingsContent, eventHandler, composer, 48);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Preview of the confirm dialog with a confirm action from ContentListSerializerProvider(1)
     * and a dismiss action from DismissAction(2).
     */
    public static final class AccountSettingsScreenPreview implements Function2 {
        public static final AccountSettingsScreenPreview INSTANCE = new AccountSettingsScreenPreview();

        @Override
        public final Object invoke(Object composerArg, Object changedArg) {
            androidx.compose.runtime.a composer = (androidx.compose.runtime.a) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.j()) {
                composer.E();
            } else {
                composer.M(1849434622);
                Object remembered = composer.x();
                androidx.compose.runtime.a.a_2.a empty = androidx.compose.runtime.a.a_2.a;
                // The confirm action is created and passed to q() only when x() returns the a_2.a
                // marker; any other value is used as it is.
                if (remembered == empty) {
                    remembered = new ContentListSerializerProvider(1);
                    composer.q(remembered);
                }
                Function0 onConfirm = (Function0) remembered;
                // TaskRunner2.rememberSaved takes the same key as M above; its result is tested
                // against the same marker before DismissAction(2) is created and passed to q().
                Object rememberSaved = TaskRunner2.rememberSaved(1849434622, composer);
                if (rememberSaved == empty) {
                    rememberSaved = new DismissAction(2);
                    composer.q(rememberSaved);
                }
                Function0 onDismiss = (Function0) rememberSaved;
                composer.G();
                AccountSettingsContent2.ConfirmDialog(onConfirm, onDismiss, composer, 54);
            }
            return Unit.INSTANCE;
        }
    }
}
