/*
 * Stateless Compose UI for the processing-accounts screen, driven only by a ProcessingState and a
 * dispatch callback for ProcessingAction. Content fills the screen with a Box and picks one of two
 * BoxScope layouts from state.isLoading: error, a headline plus a retry button that dispatches
 * Load, or Message, a centred headline, description and loader. Both paths look up
 * ProcessingContract in ProcessingAccountsCompositionKey and throw IllegalStateException if it is
 * missing, so the screen must be composed under a provider such as ProcessingAccountsDestination.
 */
package com.dorledor.processingAccounts.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.AppTheme
import com.EventHandler2
import com.FbsButton
import com.FbsButtonPresets
import com.FbsLoader
import com.ProcessingAccountsCompositionKey
import com.ProcessingAction
import com.ProcessingContract
import com.ProcessingState
import com.pellaza.pa.markets.R

internal object ProcessingAccountsViews {

    @Composable
    fun Content(state: ProcessingState, dispatch: EventHandler2<ProcessingAction>) {
        Box(modifier = Modifier.fillMaxSize()) {
            // When isLoading is true the error layout is drawn; otherwise the contract lookup runs
            // and Message shows the fixed headline and description strings over a loader.
            if (state.isLoading) {
                error(dispatch = dispatch)
            } else {
                // The screen contract has to be provided by the destination
                ProcessingAccountsCompositionKey.current[ProcessingContract::class] as? ProcessingContract
                    ?: throw IllegalStateException("UiContract ${ProcessingContract::class.java} not found")
                Message(
                    headline = stringResource(R.string.app_processing_accounts_headline),
                    description = stringResource(R.string.app_processing_accounts_description)
                )
            }
        }
    }

    /**
     * Error layout: a centred headline and a bottom-anchored full-width retry button whose click
     * dispatches ProcessingAction.Load, the same action the destination sends on entry.
     */
    @Composable
    fun BoxScope.error(dispatch: EventHandler2<ProcessingAction>) {
        // The BoxScope receiver supplies align, so the headline centres while the button aligns to
        // the bottom of the same Box. The contract lookup below discards its result; its cast and
        // elvis only throw when the entry is absent or not a ProcessingContract.
        val headlineModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).align(Alignment.Center)
        // The screen contract has to be provided by the destination
        ProcessingAccountsCompositionKey.current[ProcessingContract::class] as? ProcessingContract
            ?: throw IllegalStateException("UiContract ${ProcessingContract::class.java} not found")
        Text(
            text = stringResource(R.string.app_error_processing_accounts_headline),
            style = AppTheme.typography.headlineLarge,
            modifier = headlineModifier,
            color = AppTheme.colors.primaryText,
            textAlign = TextAlign.Center
        )

        FbsButton(
            text = stringResource(R.string.pa_new_auth_try_again_button),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 34.dp)
                .align(Alignment.BottomCenter),
            appearance = FbsButtonPresets.primarySmall,
            onClick = { dispatch(ProcessingAction.Load) }
        )
    }

    /**
     * Centres a column of headline, secondary-coloured description, a 40 dp gap and an FbsLoader;
     * each Text adds 16 dp horizontal padding inside the column's own 16 dp, so text sits 32 dp in
     * from each side of the Box.
     */
    @Composable
    fun BoxScope.Message(headline: String, description: String) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = headline,
                style = AppTheme.typography.headlineLarge,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = AppTheme.colors.primaryText,
                textAlign = TextAlign.Center
            )
            Text(
                text = description,
                style = AppTheme.typography.titleMedium,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = AppTheme.colors.secondaryText,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(40.dp))
            FbsLoader()
        }
    }
}
