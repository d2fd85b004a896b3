/*
 * Runnable whose kind picks one of two jobs, with its four untyped fields cast to different types
 * in each branch. Kind 0 takes the window index and period id from the dispatcher in source and
 * calls onLoadEvent on the listener in target. Any other kind turns the JSON payload and text into
 * features, asks PredictionModels for a prediction, records it under pathId and passes any result
 * other than "other" to ViewEventProcessor.
 */
package com

import java.util.Locale
import org.json.JSONObject

class PredictionTask(
    @JvmField val source: Any?,
    @JvmField val target: Any?,
    @JvmField val detail: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val dispatcher = source as MediaSourceEventListener.EventDispatcher
                val loadEventInfo = detail as LoadEventInfo?
                val mediaLoadData = extra as MediaLoadData?
                (target as MediaSourceEventListener).onLoadEvent(
                    dispatcher.windowIndex,
                    dispatcher.mediaPeriodId,
                    loadEventInfo,
                    mediaLoadData
                )
            }
            else -> {
                val payload = source as JSONObject?
                val predictionResult = target as String?
                val git = detail as ViewEventProcessor?
                val pathId = extra as String?

                if (ErrorReporter.shieldedObjects.contains(ViewEventProcessor::class.java)) return

                // Nothing runs while ViewEventProcessor is shielded; an Exception inside ends the
                // run silently, while other Throwables go to ErrorReporter.
                try {
                    val context = com.facebook.FacebookSdk.getApplicationContext()
                    // The application name, lowercased in the default locale, prefixes both
                    // feature sets.
                    val prefix = HashUtils.appName(context).lowercase(Locale.getDefault())

                    val data = EventFeatures.denseFeatures(prefix, payload)
                    val hashedEventName = EventFeatures.textFeature(predictionResult, git!!.activityName, prefix)
                    if (data != null) {
                        val predictionStrings = PredictionModels.predict(
                            PredictionModels.Task.MTML_APP_EVENT_PREDICTION,
                            arrayOf(data),
                            arrayOf(hashedEventName)
                        )

                        // One input row is sent, so only the first result is used; a null result
                        // records nothing.
                        if (predictionStrings != null) {
                            val predictedEvent = predictionStrings[0] // Accessing index 0

                            PredictionHistory.add(pathId, predictedEvent)

                            if (predictedEvent != "other") {
                                ViewEventProcessor.processPrediction(predictedEvent, predictionResult, data)
                            }
                        }
                    }
                } catch (tr: Exception) {
                } catch (ys: Throwable) {
                    ErrorReporter.handleThrowable(ys, ViewEventProcessor::class.java)
                }
            }
        }
    }
}
