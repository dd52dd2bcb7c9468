// Stand-in for an outside SDK that the application attaches at start-up; the code shows nothing else
// of it, so attaching does nothing.
package sdk

import android.app.Application

object Sdk {
    fun attach(application: Application) {}
}
