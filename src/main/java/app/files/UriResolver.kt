package app.files

import android.content.Context
import app.model.ContentUri

/**
 * The content-URI conversion of FileUriResolver.kt as the chat screen and downloads call it.
 */
object FileUriResolver {
    fun toContentUri(context: Context, uriString: String): ContentUri? = ContentUri.toContentUri(context, uriString)
}
