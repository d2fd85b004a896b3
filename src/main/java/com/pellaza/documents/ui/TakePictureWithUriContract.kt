/*
 * Launches the camera's image capture with an output uri chosen by the caller, and reports whether
 * capture succeeded together with that uri. createIntent stores the uri on the instance because
 * parseResult ignores the returned intent and takes the uri from that field. Parceling keeps the
 * stored uri, so a restored contract still reports it.
 */
package com.pellaza.documents.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

/**
 * Take-picture contract that keeps the output uri and can be parceled.
 */
class TakePictureWithUriContract(
  private var imageUri: Uri? = null
) : ActivityResultContract<Uri, Pair<Boolean, Uri?>>(), Parcelable {

  override fun createIntent(context: Context, imageUri: Uri) = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    .putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
    .also { this.imageUri = imageUri }

  /**
   * Returning null means the camera is always launched.
   */
  override fun getSynchronousResult(context: Context, input: Uri) = null

  /**
   * Only RESULT_OK gives true; any other code gives false, with the stored uri still returned.
   */
  override fun parseResult(resultCode: Int, intent: Intent?) =
    (resultCode == Activity.RESULT_OK) to imageUri

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(imageUri, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TakePictureWithUriContract> =
      object : Parcelable.Creator<TakePictureWithUriContract> {
        override fun createFromParcel(source: Parcel) =
          TakePictureWithUriContract(source.readParcelable<Uri>(TakePictureWithUriContract::class.java.classLoader))
        override fun newArray(size: Int): Array<TakePictureWithUriContract?> {
          return arrayOfNulls(size)
        }
      }
  }

}
