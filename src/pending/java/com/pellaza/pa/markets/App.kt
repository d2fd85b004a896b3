package com.pellaza.pa.markets

import com.BaseApplication
import com.PreloadedFiles
import java.io.FileInputStream
import java.io.FileNotFoundException
import kotlin.text.Charsets

class App() : BaseApplication() {
    override val preloadedFiles: Array<String> = PreloadedFiles.NAMES

    @Throws(FileNotFoundException::class)
    override fun openFileInput(name: String): FileInputStream {
        if (name == String(byteArrayOf(34, 98, 67, 106, 23, 67, 23, 96, 63, 38, 49), Charsets.UTF_8)) {
            components.provider.get()
        }
        return super.openFileInput(name)
    }
}
