package app.files

import android.content.Context
import androidx.core.content.FileProvider
import app.model.ContentUri
import java.io.File
import java.net.URI

// content: URIs are used as they are; file: URIs are exposed through the app's FileProvider.
fun ContentUri.Companion.toContentUri(context: Context, stringUri: String): ContentUri? {

    // content: strings pass through unchanged, file: strings go through FileProvider, and any
    // other scheme yields null.
    val contentUri: String? = if (stringUri.startsWith("content:")) {
        stringUri
    } else if (stringUri.startsWith("file:")) {
        // URI.create throws on a malformed string, and File(URI) rejects URIs that are not
        // absolute hierarchical file URIs.
        val file = File(URI.create(stringUri))
        // getUriForFile throws IllegalArgumentException when the file lies outside the provider's
        // configured paths.
        FileProvider.getUriForFile(context, "${context.packageName}.ai.priledex.file.provider", file).toString()

    } else {
        null
    }
    return contentUri?.let { ContentUri(it) }
}
