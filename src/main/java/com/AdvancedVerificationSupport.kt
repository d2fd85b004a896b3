package com

import androidx.compose.runtime.Composable
import com.dorledor.verification.full.advanced.mvu.ModelUpdate
import com.dorledor.verification.full.advanced.mvu.VerificationMessage
import com.dorledor.verification.full.advanced.mvu.VerificationReducer
import com.pellaza.core.navigation2.DestinationWithResult
import com.pellaza.documents.ui.PickDocumentDestination
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.Serializable

/** The verification's flows by the user's region (VerifyUserCommandHandler's levels). */
class VerificationFeature {
    /** FSA (Seychelles): one identity step; ROW (the rest): identity, then proof of address. */
    enum class Level { FSA, ROW }
}

/** The advanced verification's region type (the view model's name of VerificationFeature.Level). */
typealias RegionType = VerificationFeature.Level

/** The region type of the signed-in user. */
fun regionTypeOf(accountStore: AccountStore): RegionType = AccountIds.verificationLevel(accountStore)

/** An identity document's type as the verification API names it. */
@Serializable
enum class VerificationDocType { PASSPORT, ID_CARD, DRIVERS }

/** The value the upload sends; none when no type was picked. */
fun VerificationDocType?.apiValue(): String? = this?.name

/** The document type picked for the advanced verification (VerifyUserCommandHandler's state holder). */
class VerificationDocumentSelection {
    val state = MutableStateFlow(Selection())

    data class Selection(val documentType: VerificationDocType? = null)
}

/** The advanced verification's upload: the pages of every step, with the document type. */
@Serializable
data class UploadDocumentsRequest(val verificationType: String?, val files: List<FileData>)

/** What the advanced verification hands its parts through LocalModelProvider (ServiceFactory's ai3, over the session). */
class DependencyKey(val accountStore: AccountStore)

/** The screens' dependency map under the name the advanced verification provides it by. */
val LocalModelProvider = LocalUiContracts

/** A picked document page as the advanced verification reads it. */
typealias PickedDocument = PickedDocuments

/** The result another screen (the document picker) hands back to [destination]. */
@Composable
fun HandleResult(destination: DestinationWithResult, onResult: (FetchResult<Any?>) -> Unit) = ResultObserver(destination, onResult)

/** The advanced verification's reducer with its screen tracker, as a [TrackingReducer]. */
@Suppress("UNCHECKED_CAST")
fun TrackingReducer(reducer: VerificationReducer, tracker: VerificationScreenTracker): Reducer<Any, Any, Any, Any> =
    TrackingReducer(reducer, tracker as TransitionListener<Any, Any>)

/** Carries out the advanced verification's effects: the document picker, the error toast, leaving. */
class AdvancedVerificationEffectHandler(private val update: ModelUpdate) {
    fun handleEffect(effect: Any) {
        when (effect) {
            is VerificationMessage.Retry -> update.effect.bottomSheet.navigate(PickDocumentDestination(screenName = "full verification manual"))
            is VerificationMessage.ShowError -> update.model.onError(effect.text)
            is VerificationMessage.Dismiss -> update.effect.controller.pop()
        }
    }
}
