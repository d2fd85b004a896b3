package com

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pellaza.core.navigation2.DestinationWithResult
import com.pellaza.documents.ui.DocumentSource
import com.pellaza.documents.ui.process

/** The document picker sheet's parts (PickDocumentDestination). */
object DocumentSheets {
    /** The file types the picker asks for unless told others: pictures. */
    @JvmField
    val ImageType: Array<String> = arrayOf("image/jpeg", "image/png")

    /** The slot the picked document goes to: the result of [destination], the screen that opened the picker. */
    fun rememberResult(destination: DestinationWithResult): MutableState<FetchResult<*>?> =
        DestinationResults.of(destination)

    /** Shown instead of the sources once the camera was refused: how to allow it. */
    @Composable
    fun CameraAccessSubtitleContent(title: String, description: String) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            SheetTitle(title)
            Text(description, modifier = Modifier.padding(bottom = 24.dp))
        }
    }

    /** One row per source; a tap starts it. */
    @Composable
    fun SourceChooser(sources: List<Pair<DocumentSource<*>, RequirementsState>>) {
        Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            for ((source, state) in sources) {
                Text(
                    text = stringResource(source.config.title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { source.process(state) }
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                )
            }
        }
    }
}
