/*
 * Builds the chart screen's store from an initial ChartState, a reducer-based model and three
 * handlers, then starts it.
 */
package com

class ChartScreenModel(
    b: AddressChangeHandler,
    w: ChartCommandHandler,
    n: StoreReaderFunction,
    v: ChartReducer,
    a: ChangeAddressTracker,
    l: ChartViewState,
) : BaseScreenModel() {
    val store = Store(
        ChartState(0),
        DefaultScreenModel(v, a),
        listOf(b, w, n),
    )
    
    val viewState = l
    
    init {
        // The store is bound first, so Init is dispatched into a store that is already tied to
        // this model's scope.
        store.bind(Binding.scope(this))
        
        store.dispatch(TokenSource.Init)
    }
}
