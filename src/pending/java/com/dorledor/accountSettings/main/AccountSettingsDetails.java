/*
 * Renders the account details block. It first reads the Callbacks2 contract from the UI contracts
 * map. It then shows copyable rows for company name, login, server and server IP, followed by the
 * password field. Each row and the password field get the dispatcher supplied at construction. A
 * non-empty password adds a spaced description text below, and a missing contract throws instead
 * of rendering.
 */
package com.dorledor.accountSettings.main;

import androidx.compose.foundation.layout.h;

import com.Account;
import com.AccountSettingsEvent;
import com.AccountSettingsState;
import com.AppTheme;
import com.BooleanAppendKt;
import com.Callbacks2;
import com.ComposableContent2;
import com.ComposeStrings;
import com.ContentScope;
import com.EventHandler2;
import com.LocalUiContracts;
import com.ReflectionHolder;
import com.SpacerComposable;
import com.TextComponents;

import java.util.Map;

import kotlin.Unit;

public final class AccountSettingsDetails implements ComposableContent2 {

    public final EventHandler2<AccountSettingsEvent> dispatcher;
    public final AccountSettingsState.AccountSettingsContent content;

    public AccountSettingsDetails(EventHandler2<? super AccountSettingsEvent> eventHandler2, AccountSettingsState.AccountSettingsContent accountSettingsContent) {
        // The cast only drops the wildcard and performs no runtime check; the handler is stored as
        // given.
        this.dispatcher = (EventHandler2<AccountSettingsEvent>) eventHandler2;
        this.content = accountSettingsContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentScope scope = (ContentScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // With flags 16, the masked value 16 & 17 is 16, so the else branch calls composer.E()
        // whenever composer.j() returns true. With flags 17 the masked value is 17, and the
        // content is always built.
        if ((intValue & 17) != 16 || !composer.j()) {
            String companyNameLabel = ComposeStrings.stringResource(com.pellaza.pa.markets.R.string.app_account_settings_mt_company_name, composer);
            // The lookup is keyed by the Kotlin class of Callbacks2. A stored value of any other
            // type counts as absent.
            Object contract = ((Map) composer.F(LocalUiContracts.contracts)).get(ReflectionHolder.createKotlinClass(Callbacks2.class));
            Callbacks2 callbacks2 = (Callbacks2) (!(contract instanceof Callbacks2) ? null : contract);
            if (callbacks2 != null) {
                // The company name shown comes from a string resource chosen by the contract's
                // settings, not from the account content.
                AccountSettingsContent2.CopyableRow(companyNameLabel, ComposeStrings.stringResource(callbacks2.settings.companyNameRes(), composer), this.dispatcher, composer, 0);
                String loginLabel = ComposeStrings.stringResource(com.pellaza.pa.markets.R.string.app_account_settings_mt_login, composer);
                AccountSettingsState.AccountSettingsContent accountSettingsContent = this.content;
                String login = accountSettingsContent.login;
                String password = accountSettingsContent.password;
                Account.PlatformInfo platformInfo = accountSettingsContent.platformInfo;
                AccountSettingsContent2.CopyableRow(loginLabel, login, this.dispatcher, composer, 0);
                // A null platformInfo or a null server shows an empty string; the server IP row
                // below follows the same rule.
                AccountSettingsContent2.CopyableRow(ComposeStrings.stringResource(com.pellaza.pa.markets.R.string.app_account_settings_mt_server, composer), platformInfo == null || platformInfo.server == null ? "" : platformInfo.server, this.dispatcher, composer, 0);
                AccountSettingsContent2.CopyableRow(ComposeStrings.stringResource(com.pellaza.pa.markets.R.string.app_account_settings_mt_ip_server, composer), platformInfo == null || platformInfo.serverIp == null ? "" : platformInfo.serverIp, this.dispatcher, composer, 0);
                // The password field is always shown, even for a null or empty password. Only the
                // spacer and description depend on the check below.
                AccountSettingsContent2.MtPasswordField(password, accountSettingsContent.passwordState, this.dispatcher, composer, 0);
                if (password != null && password.length() != 0) {
                    composer.M(1009869069);
                    SpacerComposable.Spacer(composer, h.k(androidx.compose.ui.d.a.a, 10));
                    composer.G();
                    TextComponents.Text(ComposeStrings.stringResource(com.pellaza.pa.markets.R.string.app_account_settings_mt_password_bottomsheet_new_password_description, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, AppTheme.typography(composer).descriptionStyle, composer, 0, 0, 65534);
                }
            } else {
                // Rendering fails outright when no Callbacks2 contract is registered for the
                // composition.
                throw new IllegalStateException(BooleanAppendKt.buildMessage(Callbacks2.class, new StringBuilder("UiContract "), " not found"));
            }
        } else {
            composer.E();
        }
        return Unit.INSTANCE;
    }
}
