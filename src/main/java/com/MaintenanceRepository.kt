package com

/**
 * The maintenance screen's rules: the start and every retry run the app status check (the
 * loader shows meanwhile); its answer shows the maintenance countdown, the update screen or the
 * connection error, or leaves for the sign-in, the PIN or the accounts.
 */
class MaintenanceRepository : Reducer<MaintenanceState, Any, AppStatusCommand, MaintenanceEffect> {

    override fun reduce(state: MaintenanceState, action: Any): ReducerResult<MaintenanceState, AppStatusCommand, MaintenanceEffect> =
        when (action) {
            is MaintenanceModel.Init -> check(AppStatusCommand(skipChecks = action.skipRequests, ignoreReauth = action.skipOnAir))
            Unit -> check(AppStatusCommand(skipChecks = false, ignoreReauth = false))
            MaintenanceModel.UpdateClicked -> ReducerResult(state = state, effect = MaintenanceEffect.OpenStore)
            is MaintenanceModel.WebsiteClicked -> ReducerResult(state = state, effect = MaintenanceEffect.OpenLink(action.url))
            MaintenanceModel.Unknown -> ReducerResult(state = MaintenanceState.ConnectionError)
            is MaintenanceModel.Available -> when (val status = action.status) {
                is MaintenanceModel.Available.Maintenance ->
                    ReducerResult(state = MaintenanceState.Maintenance(status.remaining, status.url))
                MaintenanceModel.Available.Unsupported -> ReducerResult(state = MaintenanceState.UpdateRequired)
                MaintenanceModel.Available.ReauthRequired -> ReducerResult(state = state, effect = MaintenanceEffect.PinLogin)
                MaintenanceModel.Available.Authorized -> ReducerResult(state = state, effect = MaintenanceEffect.ProcessingAccounts)
                MaintenanceModel.Available.Unauthorized -> ReducerResult(state = state, effect = MaintenanceEffect.OpenAuth)
            }
            else -> ReducerResult(state = state)
        }

    private fun check(command: AppStatusCommand) =
        ReducerResult<MaintenanceState, AppStatusCommand, MaintenanceEffect>(state = MaintenanceState.Loading, command = command)
}
