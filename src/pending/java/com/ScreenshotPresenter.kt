/*
 * Presents a screenshot field page, keeping the chosen screenshot in the model and reporting image
 * types as client-behavior events. updateView registers this presenter for SCREENSHOT_SELECTED,
 * onEvent stores the selected URI and completes the view, and detach drops the view and the
 * handler entry.
 */
package com

import com.usabilla.sdk.ubform.sdk.UbScreenshot
import com.usabilla.sdk.ubform.sdk.field.model.ScreenshotModel
import org.json.JSONObject

class ScreenshotPresenter(model: ScreenshotModel, view: PageFragmentBase) :
    PageHolder<ScreenshotModel, UbScreenshot>(model, view), EventListener {

    /**
     * Read once at construction, so later model changes do not update it.
     */
    @JvmField
    val screenshotPath: String? = model.j

    override fun setScreenshot(t: UbScreenshot) {
        model.e(t)
    }

    override fun updateView() {
        super.updateView()
        // Registration happens on every updateView call, not once at construction.
        EventRegistry.register(EventType.SCREENSHOT_SELECTED, this)
        val screenshot = model.a
        if (screenshot != null && screenshot.c) {
            sendImageType(4)
        }
    }

    companion object {
        @JvmStatic
        fun sendImageType(imageType: Int) {
            val data = JSONObject().apply {
                // 0 means that no image type is set
                val value = if (imageType == 0) null else ImageTypeNames.nameOf(imageType)
                // With org.json, putting null would remove the key; JSONObject.NULL keeps
                // image_type present with a null value.
                put("image_type", value ?: JSONObject.NULL)
            }
            val event = JSONObject().put(ClientBehaviorEvent.Screenshot.key, data)
            EventRegistry.dispatch(EventType.CLIENT_BEHAVIOR, event)
        }
    }

    override fun <T> onEvent(eventType: EventType, data: T?) {
        if (eventType == EventType.SCREENSHOT_SELECTED) {
            // The payload is cast unchecked to String and treated as a URI; any other type throws
            // here.
            model.e(UbScreenshot(data as String, ScreenshotType.URI, false))
            (view as ScreenshotView).onComplete()
        }
    }

    override fun detach() {
        view = null
        // Removes the whole SCREENSHOT_SELECTED entry, so any other handler registered for that
        // type goes with it.
        EventRegistry.handlers.remove(EventType.SCREENSHOT_SELECTED)
    }

}
