package com.pellaza.documents.ui

import android.os.Parcelable

import androidx.compose.runtime.Composable

import com.DocumentAnalytics
import com.DocumentScope
import com.DocumentSourceConfig
import com.F90
import com.RequirementsState.Status as RequirementStatus
import com.RequirementsState
import com.createLazy

abstract class DocumentSource<T : RequirementsState>(
    val typeId: Int,
    val config: DocumentSourceConfig,
) : Parcelable {

    @Composable
    abstract fun createSource(
        scope: DocumentScope,
        analytics: DocumentAnalytics,
    ): RequirementsState

    abstract fun start(source: T)

    /**
     * Requirements are handled one at a time in list order, so each call requests at most one.
     */
    fun process(source: T) {
        // Request the first requirement that is not yet satisfied; start once all are
        val incompleteData =
            source.requirements.firstOrNull { it.status != RequirementStatus.Satisfied }

        // An empty requirements list counts as fully satisfied and starts immediately.
        if (incompleteData == null) {
            start(source)
        } else {
            incompleteData.request()
        }
    }

    companion object {
        @JvmField
        val lazyCreator = createLazy(F90(2))

        /** The sources the picker offers when the caller names none. */
        val common: List<DocumentSource<*>>
            get() = lazyCreator.value
    }
}
