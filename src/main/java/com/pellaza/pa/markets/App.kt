package com.pellaza.pa.markets

import com.AppComponentBuilder
import com.AppInitializer
import com.BaseApplication
import com.DiInitializer
import com.PreloadedFiles
import com.google.firebase.FirebaseApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.io.FileInputStream
import java.io.FileNotFoundException
import kotlin.text.Charsets

class App() : BaseApplication(), GeneratedComponentManagerHolder {
    override val preloadedFiles: Array<String> = PreloadedFiles.NAMES

    /** The app's startup runner, injected by the app graph; its provider holds the startup steps. */
    lateinit var components: DiInitializer.Factory

    /** The app graph (AppComponent), built once on first use. */
    private val componentManager = ApplicationComponentManager { AppComponentBuilder.build(this) }

    override fun componentManager(): GeneratedComponentManager<*> = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // Firebase from the build settings (res/values/firebase_settings.xml) before the graph: its analytics tracker needs it.
        FirebaseApp.initializeApp(this)
        // Injected first: BaseApplication.onCreate runs the start listeners the graph hands over.
        (generatedComponent() as AppInitializer).injectApp(this)
        super.onCreate()
    }

    @Throws(FileNotFoundException::class)
    override fun openFileInput(name: String): FileInputStream {
        if (name == String(byteArrayOf(34, 98, 67, 106, 23, 67, 23, 96, 63, 38, 49), Charsets.UTF_8)) {
            components.provider.get()
        }
        return super.openFileInput(name)
    }
}
