package com.pellaza.documents.ui

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.DocumentAnalytics
import com.DocumentScope
import com.DocumentSourceConfig
import com.FetchResult
import com.PickedDocuments
import com.RequirementsState
import com.pellaza.core.navigation2.Navigation
import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.pop
import java.io.File
import kotlinx.parcelize.Parcelize

/** A source that is started by launching the picker of the device: [launch] opens it. */
class LaunchState(
    requirements: List<Requirement>,
    state: MutableState<Any?>,
    val launch: () -> Unit,
) : RequirementsState(requirements, state)

/** Hands a picked file to the screen that opened the picker, and closes the sheet. */
@Composable
private fun rememberPicked(scope: DocumentScope): (android.net.Uri?) -> Unit {
    val sheet = Navigation.bottomSheetNavController()
    return { uri ->
        // Nothing picked (the device's picker was cancelled): the sheet stays, to pick again.
        if (uri != null) {
            scope.value = FetchResult.FetchSuccess(PickedDocuments(uri))
            sheet.pop()
        }
    }
}

/** A photo taken with the device's camera; the camera permission is asked for first. */
@Parcelize
object CameraDocumentSource : DocumentSource<LaunchState>(0, DocumentSourceConfig(R.string.app_document_source_camera)) {

    @Composable
    override fun createSource(scope: DocumentScope, analytics: DocumentAnalytics): RequirementsState {
        val context = analytics.context
        val picked = rememberPicked(scope)
        val contract = remember { TakePictureWithUriContract() }
        val camera = rememberLauncherForActivityResult(contract) { (taken, uri) -> picked(if (taken) uri else null) }
        val takePicture = {
            val dir = File(context.cacheDir, "documents").apply { mkdirs() }
            val file = File(dir, "document_${System.currentTimeMillis()}.jpg")
            camera.launch(FileProvider.getUriForFile(context, context.packageName + ".documents", file))
        }
        // Set once the user refuses the camera: the sheet then tells how to allow it.
        val refused = remember { mutableStateOf<Any?>(null) }
        val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) takePicture() else refused.value = Manifest.permission.CAMERA
        }
        val requirement = object : RequirementsState.Requirement {
            override val status: RequirementsState.Status
                get() = if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED
                ) RequirementsState.Status.Satisfied else RequirementsState.Status.Required

            override fun request() = permission.launch(Manifest.permission.CAMERA)
        }
        return LaunchState(listOf(requirement), refused, takePicture)
    }

    override fun start(source: LaunchState) = source.launch()
}

/** A picture from the device's gallery. */
@Parcelize
object GalleryDocumentSource : DocumentSource<LaunchState>(1, DocumentSourceConfig(R.string.app_document_source_gallery)) {

    @Composable
    override fun createSource(scope: DocumentScope, analytics: DocumentAnalytics): RequirementsState {
        val picked = rememberPicked(scope)
        val gallery = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { picked(it) }
        return LaunchState(emptyList(), remember { mutableStateOf(null) }) { gallery.launch("image/*") }
    }

    override fun start(source: LaunchState) = source.launch()
}

/** A file of one of the types the picker asks for (the request's [DocumentAnalytics.permissions]). */
@Parcelize
object FilesDocumentSource : DocumentSource<LaunchState>(2, DocumentSourceConfig(R.string.app_document_source_files)) {

    @Composable
    override fun createSource(scope: DocumentScope, analytics: DocumentAnalytics): RequirementsState {
        val picked = rememberPicked(scope)
        val files = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { picked(it) }
        return LaunchState(emptyList(), remember { mutableStateOf(null) }) { files.launch(analytics.permissions) }
    }

    override fun start(source: LaunchState) = source.launch()
}

/** Starts [state] (made by this source's createSource) once what it needs is given. */
@Suppress("UNCHECKED_CAST")
fun DocumentSource<*>.process(state: RequirementsState) = (this as DocumentSource<RequirementsState>).process(state)
