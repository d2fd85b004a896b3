/*
 * Shows a restriction as a dialog. The restriction state given to newInstance is stored in the
 * arguments and read back by the view model factory, and the view model's Normal state fills the
 * title, subtitle, icon and optional button. Button taps go back to the view model as intents, so
 * the fragment holds no logic beyond binding.
 */
package com.ixrevan.sns.internal.features.presentation.restrictions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixrevan.sns.core.presentation.base.BaseDialog
import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.core.widget.setSnsStepState
import com.ixrevan.sns.databinding.FragmentRestrictionsBinding
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.SNSCoreServices
import com.ixrevan.sns.internal.core.presentation.widget.SNSStepState

internal class RestrictionsFragment : BaseDialog<FragmentRestrictionsBinding, RestrictionsViewModel.ViewState, RestrictionsViewModel>() {

    companion object {

        fun newInstance(
            initialComponentState: com.ixrevan.sns.internal.features.data.model.common.remote.response.RestrictionState,
        ): Fragment {
            return RestrictionsFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one the factory reads, or the view model starts with
                    // no initial state.
                    putParcelable("arg_initial_state", initialComponentState)
                }
            }
        }
    }

    /**
     * This fixed value is handed to the factory and from there to the restriction analytics.
     */
    override val idDocSetType: String = "Status"

    override val screen = Screen.RestrictionsScreen

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRestrictionsBinding {
        return FragmentRestrictionsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.icon?.setSnsStepState(SNSStepState.REJECTED)
    }

    override fun renderState(state: RestrictionsViewModel.ViewState, savedInstanceState: Bundle?) {
        binding?.run {
            // Other view states are ignored and leave the views as they were.
            if (state is RestrictionsViewModel.ViewState.Normal) {
                title.text = state.title
                subtitle.text = state.subtitle
                icon.setImageDrawable(SNSCoreServices.iconHandler.onResolveIcon(requireContext(), state.icons.imageName))

                bindButton(button, state.buttonAction)
            }
        }
    }

    private fun bindButton(button: Button, buttonSpec: RestrictionsViewModel.ButtonSpec?) {
        // A null spec hides the button. A non-null spec replaces its text and click listener, so
        // re-rendering never stacks listeners.
        button.isVisible = buttonSpec != null
        buttonSpec?.let {
            button.setText(buttonSpec.text)
            button.setOnClickListener {
                viewModel.handleIntent(buttonSpec.action as BaseViewModel.Action)
            }
        }
    }

    /**
     * The view model is created lazily on first access, so the factory reads the arguments as they
     * stand at that moment.
     */
    override val viewModel: RestrictionsViewModel by viewModels {
        RestrictionsViewModelFactory(
            owner = this,
            serviceLocator = serviceLocator,
            args = arguments,
            appListener = appListener,
            idDocSetType = idDocSetType
        )
    }
}
