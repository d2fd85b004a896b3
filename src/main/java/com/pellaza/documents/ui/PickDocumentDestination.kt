/*
 * Shows a bottom sheet that lets the user pick a document from one or more sources and hands the
 * outcome to the destination beneath it on the regular back stack. Content first finds that
 * caller's result holder, closing the sheet if there is none. It then builds each source with a
 * shared permission request, and shows either a camera access notice, the only source run
 * directly, an error text or a chooser. Leaving with no value set writes a cancellation failure.
 * Parceling writes screen name, mime types, source count and each source, and CREATOR reads them
 * back in that order.
 */
package com.pellaza.documents.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.BackHandler
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.AppLogger
import com.DestinationTrackInfo
import com.DocumentSheetViewModel
import com.DocumentSheets
import com.PermissionRequest
import com.FetchResult as PickResult
import com.pellaza.core.navigation2.BottomSheetDestination
import com.pellaza.core.navigation2.DestinationWithResult
import com.pellaza.core.navigation2.Navigation
import com.pellaza.pa.markets.R
import dev.olshevski.navigation.reimagined.pop

/**
 * Pick document destination, entry point for picking document.
 *
 */
class PickDocumentDestination(
  val screenName: String? = null,
  val mimeTypes: Array<String> = DocumentSheets.ImageType,
  val sources: List<DocumentSource<*>> = DocumentSource.common,
) : BottomSheetDestination {

  override val config: DestinationTrackInfo?
    get() = null

  @Composable
  override fun Content() {
    val controller = Navigation.regularNavController()
    // With no keys, this runs only on first composition, so the caller is whatever sits on top of
    // the regular back stack at that moment.
    val result = remember {
      (controller.backstack.entries.last().destination as? DestinationWithResult)?.let { dest ->
        DocumentSheets.rememberResult(dest)
      }
    }

    val navController = Navigation.bottomSheetNavController()
    // The key never changes after the first composition, so this check runs once; a missing holder
    // pops the sheet.
    LaunchedEffect(result) {
      if (result == null) {
        AppLogger.warn {
          "Picking document destination is broken. We should have taken?"
        }
        navController.pop()
      }
    }

    // Returning here keeps the rest of the sheet from composing while the pop takes effect.
    val actualResult = result ?: return

    // apply runs on every recomposition, so the model's screen name is reset to this destination's
    // each time.
    val model =
      hiltViewModel<DocumentSheetViewModel>().apply { this.screenName = this@PickDocumentDestination.screenName }

    BackHandler {
      navController.pop()
    }

    // Closing the sheet without a picked document reports a cancellation.
    DisposableEffect(Unit) {
      onDispose {
        // The null check keeps a value a source has already set.
        if (actualResult.value == null) {
          actualResult.value = PickResult.Failure(IllegalArgumentException("Image picker was cancelled"))
        }
      }
    }

    val context = LocalContext.current
    val permissionRequest =
      PermissionRequest(context, model.packageName, mimeTypes)

    // This shadows the field; pairing each source with its own created instance lets process and
    // the chooser use matching pairs.
    val sources = sources.map { source ->
      source to source.createSource(actualResult, permissionRequest)
    }

    // Any non-null state takes priority over every other branch below, including a single source.
    val availableSource = sources.mapNotNull {
      it.second.state.value
    }

    if (availableSource.isNotEmpty()) {
      DocumentSheets.CameraAccessSubtitleContent(
        stringResource(R.string.app_enable_camera_access_bottomsheet_title),
        stringResource(R.string.app_enable_camera_access_bottomsheet_description),
      )

      // Keyed on the list, so the event is logged again only when the set of states changes;
      // nothing is logged without a screen name.
      LaunchedEffect(availableSource) {
        model.screenName?.let { screenName ->
          model.analytics.logAnalyticEvent(
            "screen_view",
            mutableMapOf(
              "context" to screenName,
              "object" to "noAccessDialog",
              "action" to "viewed",
              "screen_name" to "no access to camera",
            )
          )
        }
      }
    } else if (sources.size == 1) {
      // if one source - just call it.
      val first = sources.first()
      // The Unit key runs the only source once while this branch stays composed.
      LaunchedEffect(Unit) {
        first.first.process(first.second)
      }
    } else if (sources.isEmpty()) {
      Text(stringResource(R.string.app_toast_general_something_went_wrong))
    } else {
      DocumentSheets.SourceChooser(sources)
    }
  }

  /**
   * The write order must match the read order in createFromParcel.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(screenName)
    parcel.writeStringArray(mimeTypes)

    parcel.writeInt(sources.size)
    for (source in sources) {
      parcel.writeParcelable(source, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PickDocumentDestination> =
      object : Parcelable.Creator<PickDocumentDestination> {
        override fun createFromParcel(parcel: Parcel): PickDocumentDestination {
          val screenName = parcel.readString()
          val mimeTypes = parcel.createStringArray()
          val size = parcel.readInt()
          val sources = ArrayList<DocumentSource<*>>(size)
          for (i in 0 until size) {
            // A null entry throws here.
            sources.add(parcel.readParcelable(PickDocumentDestination::class.java.classLoader)!!)
          }
          // A null mime type array throws here.
          return PickDocumentDestination(screenName, mimeTypes!!, sources)
        }

        override fun newArray(size: Int): Array<PickDocumentDestination?> {
          return arrayOfNulls(size)
        }
      }
  }

}
