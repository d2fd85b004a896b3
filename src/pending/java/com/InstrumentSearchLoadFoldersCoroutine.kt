/*
 * Loads the current account's folders and instrument states, emits a FolderList of UI folders
 * built from them, then collects a SelectFolder flow for the first folder into the same collector.
 * invokeSuspend is a resumable state machine in which label records which of four suspension
 * points was reached. scope and L$0 to L$2 keep the collector, account, outcome, handler and
 * folder data that are still needed after resuming. A folders outcome that is not Success ends the
 * run with nothing emitted.
 */
package com

import com.dorledor.data.instruments.model.InstrumentSymbol
import com.dorledor.data.markets.model.FolderResponse
import com.dorledor.data.markets.model.InstrumentFolderId
import kotlin.collections.CollectionsKt

@Suppress("UNCHECKED_CAST")
@DebugMetadata(
    c = "com.dorledor.markets.search.mvu.commandHandler.InstrumentSearchCommandHandler\$handleLoadFolders\$1",
    f = "InstrumentSearchCommandHandler.kt",
    l = [55, 60, 91, 93],
    m = "invokeSuspend"
)
class InstrumentSearchLoadFoldersCoroutine(
    val `$commandHandler`: CommandHandler,
    `$completion`: Continuation<in InstrumentSearchLoadFoldersCoroutine>?
) : SuspendLambda(2, `$completion` as Continuation<Any?>?), Function2<FlowCollector<Any?>?, Continuation<*>?, Any?> {
    /**
     * The slots change meaning by label: L$0 holds the account at label 1 and the folders outcome
     * at 2 and 3, L$1 the handler, and L$2 the folder list or the selected folder.
     */
    var `L$0`: Any? = null
    var `L$1`: CommandHandler? = null
    var `L$2`: Any? = null
    var label = 0
    /**
     * Set in create to the FlowCollector passed in; before the final collect it is overwritten
     * with the folders outcome.
     */
    var scope: Any? = null

    public override fun create(`value`: Any?, `$completion`: Continuation<*>?): Continuation<Unit> {
        val i = InstrumentSearchLoadFoldersCoroutine(
            `$commandHandler`,
            `$completion` as Continuation<in InstrumentSearchLoadFoldersCoroutine>?
        )
        i.scope = value
        return i as Continuation<Unit>
    }

    override fun invoke(p1: FlowCollector<Any?>?, p2: Continuation<*>?): Any? {
        return (create(p1, p2) as InstrumentSearchLoadFoldersCoroutine).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(`$result`: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val resumedLabel = label
        var handler = `$commandHandler`
        lateinit var selectedFolder: InstrumentSearchUi.Folder
        lateinit var foldersResult: Outcome<*>
        lateinit var collector: FlowCollector<Any?>
        lateinit var folders: List<*>
        lateinit var account: AccountData
        var loadedFolders: Any? = null
        var loadedStates: Any? = null
        // Restore the state saved before the suspension point that is resumed
        when (resumedLabel) {
            // First entry reads the current account and requests its folders, saving collector and
            // account in case getFolders suspends.
            0 -> {
                ResultKt.throwOnFailure(`$result`)
                collector = scope as FlowCollector<Any?>
                account = handler.accountHolder.currentAccount.provider.invoke() as AccountData
                val repository = handler.marketsRepository
                val userId = account.userId
                val serverName = account.serverName
                scope = collector
                `L$0` = account
                label = 1
                loadedFolders = repository.getFolders(userId, this, serverName)
                if (loadedFolders === suspended) {
                    return suspended
                }
            }
            1 -> {
                account = `L$0` as AccountData
                collector = scope as FlowCollector<Any?>
                ResultKt.throwOnFailure(`$result`)
                loadedFolders = `$result`
            }
            2 -> {
                folders = `L$2` as List<*>
                handler = `L$1`!!
                foldersResult = `L$0` as Outcome<*>
                collector = scope as FlowCollector<Any?>
                ResultKt.throwOnFailure(`$result`)
                loadedStates = `$result`
            }
            3 -> {
                selectedFolder = `L$2` as InstrumentSearchUi.Folder
                handler = `L$1`!!
                foldersResult = `L$0` as Outcome<*>
                collector = scope as FlowCollector<Any?>
                ResultKt.throwOnFailure(`$result`)
            }
            // Label 4 means the final collect has finished, so nothing is left to do.
            4 -> {
                ResultKt.throwOnFailure(`$result`)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Runs only on the first pass or when resuming from getFolders; a resume at label 2 or
        // later goes straight to the saved results.
        if (resumedLabel < 2) {
            foldersResult = loadedFolders as Outcome<*>
            if (foldersResult !is Outcome.Success<*>) {
                return Unit
            }
            folders = (foldersResult as Outcome.Success<*>).value as List<*>
            val repository = handler.marketsRepository
            val accountId = account.accountId
            val userId = account.userId
            val serverName = account.serverName
            // Outcome, handler and folder list are saved because each is read again after
            // getInstrumentStates resumes.
            scope = collector
            `L$0` = foldersResult
            `L$1` = handler
            `L$2` = folders
            label = 2
            loadedStates = repository.getInstrumentStates(accountId, serverName, userId, this)
            if (loadedStates === suspended) {
                return suspended
            }
        }

        if (resumedLabel < 3) {
            // A failed states outcome gives null and is treated as empty, leaving the saved folder
            // without symbols instead of aborting.
            val states = OutcomeKt.getOrNull(loadedStates as Outcome<*>) as List<*>?
            val stateList: Iterable<*> = states ?: EmptyList.INSTANCE
            val savedStates = ArrayList<Any?>()
            // Example: states A saved, B not and C saved give savedSymbols A then C, in the
            // states' order.
            for (state in stateList) {
                if ((state as MarketsRepository.InstrumentState).isSaved) {
                    savedStates.add(state)
                }
            }
            val savedSymbols = ArrayList<InstrumentSymbol>(IterablesKt.collectionSizeOrDefault(savedStates, 10))
            for (state in savedStates) {
                val symbol = (state as MarketsRepository.InstrumentState).instrument.symbol
                savedSymbols.add(InstrumentSymbol(symbol))
            }

            var recentFolder: Any? = null
            // Only the first folder with id RECENT is taken.
            val iterator = folders.iterator()
            while (iterator.hasNext()) {
                val candidate = iterator.next()
                if ((candidate as FolderResponse).id == InstrumentFolderId.RECENT) {
                    recentFolder = candidate
                    break
                }
            }
            // Slot 0 holds the recent folder or null and slot 1 a new SAVED folder named from
            // resources; filterNotNull drops slot 0 when no recent folder exists.
            val pinnedFolders = arrayOfNulls<FolderResponse>(2)
            val recent = recentFolder as FolderResponse?
            pinnedFolders[0] = recent
            pinnedFolders[1] = FolderResponse(
                InstrumentFolderId.SAVED,
                handler.resources.getString(com.pellaza.pa.markets.R.string.app_instrument_list_category_saved),
                savedSymbols
            )
            val pinned = ArraysKt.filterNotNull(pinnedFolders)
            val orderedFolders = CollectionsKt.T(if (recent != null) CollectionsKt.S(recent, folders) else folders, pinned)

            val folderItems = ArrayList<Any?>(IterablesKt.collectionSizeOrDefault(orderedFolders, 10))
            val orderedIterator = orderedFolders.iterator()
            while (orderedIterator.hasNext()) {
                // index restarts at 0 for each folder, so positions count within one folder.
                var index = 0
                val folder = orderedIterator.next() as FolderResponse
                val id = folder.id
                val name = folder.name
                val symbols: Iterable<*> = folder.symbols ?: EmptyList.INSTANCE
                // Each symbol is mapped to its position inside the folder
                val positions = ArrayList<Any?>(IterablesKt.collectionSizeOrDefault(symbols, 10))
                for (item in symbols) {
                    val nextIndex = index + 1
                    // A negative index means the count has overflowed Int.
                    if (index < 0) {
                        CollectionIndexOverflow.throwIndexOverflow()
                    }
                    val symbol = InstrumentSymbol((item as InstrumentSymbol).value)
                    positions.add(Pair(symbol, index))
                    index = nextIndex
                }
                // Built from (symbol, index) pairs, so a repeated symbol keeps its last position:
                // X, Y, X gives X to 2 and Y to 1.
                val positionMap = ImmutableCollections.toImmutableMap(MapsKt.toMap(positions))
                folderItems.add(InstrumentSearchUi.Folder(id, name, positionMap))
            }
            val items = ImmutableCollections.toImmutableList(folderItems)
            selectedFolder = items.get(0) as InstrumentSearchUi.Folder
            val folderList = InstrumentSearchResult.FolderList(items)
            scope = collector
            `L$0` = foldersResult
            `L$1` = handler
            `L$2` = selectedFolder
            label = 3
            // label 3 is set first, so if emit suspends, resuming skips the folder building and
            // goes to the selection step.
            if (collector.emit(folderList, this) === suspended) {
                return suspended
            }
        }

        // The selection flow uses the same handler and collects into the same collector, so its
        // output follows the FolderList.
        val selectFolder = InstrumentSearchCommand.SelectFolder(selectedFolder)
        val block = SelectFolderFlowBlock(handler, selectFolder, null)
        val flow: Flow<Any?> = SafeFlow(block)
        // The slots are cleared because nothing is read back at label 4.
        scope = foldersResult
        `L$0` = null
        `L$1` = null
        `L$2` = null
        label = 4
        if (flow.collect(collector, this) === suspended) {
            return suspended
        }
        return Unit
    }
}
