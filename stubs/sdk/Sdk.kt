// Stand-in for an outside SDK that the application attaches at start-up; the code shows nothing else
// of it, so attaching only keeps the application.
package sdk

import android.app.Application

object Sdk {
    var application: Application? = null
        private set

    fun attach(application: Application) {
        this.application = application
    }
}
