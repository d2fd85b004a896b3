package com.ixrevan.sns.internal.core.domain.facedetector

object FaceDetectorThreads {
    /** A daemon thread for the face detector, so a running detection never keeps the app alive. */
    @JvmStatic
    fun createThread(runnable: Runnable): Thread = Thread(runnable, "SNSFaceDetector").apply { isDaemon = true }
}
