/*
 * Handles WebView download requests by handing http and https URLs to FileDownloader inside
 * downloadScope, along with the page's cookies and user agent, while ToastNotifier reports start,
 * success or failure.
 */
package com

import android.net.Uri
import android.webkit.CookieManager
import android.webkit.DownloadListener
import com.pellaza.pa.markets.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WebDownloadListener(
    private val notifier: ToastNotifier,
    private val downloader: FileDownloader
) : DownloadListener {

    /**
     * Must be set before a download arrives; while it is null, http(s) downloads are dropped
     * without any toast.
     */
    var downloadScope: CoroutineScope? = null

    override fun onDownloadStart(
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        val scheme = Uri.parse(url).scheme
        if (scheme == "http" || scheme == "https") {
            downloadScope?.launch {
                notifier.showToast(R.string.fx_2_0_trading_account_toast_downloading_started)
                // Cookies for this exact URL are read so the downloader's request carries what the
                // WebView holds for it.
                val cookie = CookieManager.getInstance().getCookie(url)
                val headers = mapOf(
                    "cookie" to cookie,
                    "User-Agent" to (userAgent ?: "")
                )
                // A Success result shows the downloaded toast; a Failure is logged with its cause
                // and shows the generic error toast.
                val result = downloader.enqueueDownload(url, contentDisposition, mimetype, headers)
                if (result is RequestResult.Success<*>) {
                    result.value as DownloadResult.Success
                    notifier.showSuccess(R.string.fx_2_0_trading_account_toast_file_downloaded)
                }
                if (result is RequestResult.Failure) {
                    Logger.log(5, null, result.cause, null)
                    notifier.showToast(R.string.app_toast_general_something_went_wrong)
                }
            }
        } else {
            // Any other scheme, such as data or blob, or a URL with no scheme, ends here.
            notifier.showToast(R.string.app_toast_general_something_went_wrong)
        }
    }
}
