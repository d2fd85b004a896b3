package com

import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.pellaza.documents.ui.CameraDocumentSource
import com.pellaza.documents.ui.DocumentSource
import com.pellaza.documents.ui.FilesDocumentSource
import com.pellaza.documents.ui.GalleryDocumentSource

/** Where a document source hands the picked file: the result slot of the screen that opened the picker. */
typealias DocumentScope = MutableState<FetchResult<*>?>

/** What a document source is started with: the context, and the file types the picker asks for. */
typealias DocumentAnalytics = PermissionRequest

/** How the picker sheet shows a document source: its [title]. */
data class DocumentSourceConfig(@StringRes val title: Int)

/**
 * A document source ready to start: what it still needs first ([requirements], a permission each)
 * and [state], which holds why the source can't be used (a permission the user refused), else null.
 */
open class RequirementsState(
    val requirements: List<Requirement>,
    val state: State<Any?>,
) {
    enum class Status { Satisfied, Required }

    interface Requirement {
        val status: Status

        /** Asks the user for it. */
        fun request()
    }
}

fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

/** Builds the sources the picker offers when the caller names none: camera, gallery and files. */
class F90(@Suppress("UNUSED_PARAMETER") id: Int) : () -> List<DocumentSource<*>> {
    override fun invoke(): List<DocumentSource<*>> =
        listOf(CameraDocumentSource, GalleryDocumentSource, FilesDocumentSource)
}
