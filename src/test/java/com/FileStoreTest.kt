package com

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's file cache under one directory: text written is read back (the directory is made on
 * the first write); a missing file reads as empty text, and a missing or empty file as no bitmap.
 */
@RunWith(RobolectricTestRunner::class)
class FileStoreTest {
    private val store = FileStore(File(RuntimeEnvironment.getApplication().cacheDir, "file_store_test/sub"))

    @Test
    fun textRoundTripsAndMissingFilesReadAsNothing() {
        assertEquals("", store.readText("instruments"))
        assertNull(store.readBitmap("chart.png"))

        store.writeText("instruments", "EURUSD;GBPUSD")
        store.openOutputStream("chart.png").close()

        assertEquals("EURUSD;GBPUSD", store.readText("instruments"))
        // An empty file is there, but it holds no bitmap.
        assertNull(store.readBitmap("chart.png"))
    }
}
