package testing

import com.utils.library.application.CBApplication

/** The application base with nothing of its own, for parts tested before the app's own application. */
class TestApplication : CBApplication() {
    override fun versionName() = "1.0.2"
}
