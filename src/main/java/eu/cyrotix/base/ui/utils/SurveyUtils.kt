package eu.cyrotix.base.ui.utils

import android.content.Context
import java.io.File

object SurveyUtils {

    /**
     * Survey photos live under the app's files dir: the pre-rental survey in "survey", a
     * post-rental survey in "survey/<rentalId>". The directory is created if missing.
     */
    fun getSurveyDirectory(context: Context, rentalId: String? = null): String {
        val base = File(context.filesDir, "survey")
        val dir = if (rentalId == null) base else File(base, rentalId)
        dir.mkdirs()
        return dir.absolutePath
    }
}
