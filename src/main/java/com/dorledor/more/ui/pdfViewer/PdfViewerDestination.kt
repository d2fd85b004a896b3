/*
 * Shows a PDF loaded from a URL as a navigation destination, inside a scaffold with a shared top
 * bar. A remembered loading flag starts true, so a centered loader appears before the renderer
 * reports anything. The renderer's listener callbacks then switch that flag, which decides whether
 * the loader is drawn. Only the URL crosses a parcel: it is written as one string and read back in
 * the same order.
 */
package com.dorledor.more.ui.pdfViewer

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.AppTheme
import com.DestinationTrackInfo
import com.FbsLoader as Loader
import com.PdfRendererListener
import com.PdfViewerComposables
import com.RemotePdfRenderer
import com.pellaza.core.navigation2.RegularDestination

class PdfViewerDestination(
    @JvmField val pdfUrl: String,
) : RegularDestination {
    /**
     * Returns null, so this destination supplies no tracking info, unlike destinations that build
     * a DestinationTrackInfo.
     */
    override val config: DestinationTrackInfo?
        get() = null

    @Composable
    override fun Content() {
        Scaffold(
            topBar = PdfViewerComposables.topBar,
            containerColor = AppTheme.colors.background,
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
            ) {
                // remember keeps the flag across recompositions, so a callback's change survives
                // the redraw it triggers instead of resetting to true.
                var isLoading by remember { mutableStateOf(true) }
                // A new listener object is built on each recomposition, but every instance writes
                // to the same remembered flag.
                val listener = object : PdfRendererListener {
                    override fun onPdfLoadStarted() {
                        isLoading = true
                    }

                    // The returned file path is not used here; only the flag changes.
                    override fun onPdfLoadSuccess(absolutePath: String) {
                        isLoading = false
                    }

                    // Failure clears the flag just like success, so the loader disappears either
                    // way and the message is not shown by this code.
                    override fun onPdfLoadFailed(message: String) {
                        isLoading = false
                    }
                }
                if (isLoading) {
                    Loader(
                        Modifier.align(Alignment.Center),
                    )
                }
                // The renderer is composed whether or not the loader shows, so loading can begin
                // on the first frame.
                RemotePdfRenderer(
                    Modifier.fillMaxSize(),
                    pdfUrl,
                    null,
                    LocalLifecycleOwner.current,
                    listener,
                )
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PdfViewerDestination> {
        override fun createFromParcel(source: Parcel): PdfViewerDestination {
            // The !! throws if the parcel holds a null string, which writeToParcel never writes
            // because pdfUrl is non-null.
            return PdfViewerDestination(
                pdfUrl = source.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<out PdfViewerDestination?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pdfUrl)
    }

    override fun describeContents(): Int {
        // Zero declares that the parcel carries no file descriptors.
        return 0
    }
}
