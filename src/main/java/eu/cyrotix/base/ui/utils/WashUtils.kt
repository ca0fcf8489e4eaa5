/*
 * File helpers that resolve names against the shared, mutable photoDir: deleting four fixed photo
 * names, reading a file into memory and deleting a file by name.
 */
package eu.cyrotix.base.ui.utils

import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream

object WashUtils {

    var photoDir: File? = null

    fun deletePhotos() {
        val frontOutsidePhotoFile = File(photoDir, "frontOutsidePhotoFile.jpg")
        // delete results are ignored, so missing files are skipped silently.
        frontOutsidePhotoFile.delete()
        val frontInsidePhotoFile = File(photoDir, "frontInsidePhotoFile.jpg")
        frontInsidePhotoFile.delete()
        val backOutsidePhotoFile = File(photoDir, "backOutsidePhotoFile.jpg")
        backOutsidePhotoFile.delete()
        val backInsidePhotoFile = File(photoDir, "backInsidePhotoFile.jpg")
        backInsidePhotoFile.delete()
    }

    fun readFile(fileName: String): ByteArray? {
        return try {
            val f = File(photoDir, fileName)
            // The buffer is sized from the file length before reading, and readFully must fill it
            // exactly. Any failure, including a missing file or a short read, returns null.
            val b = ByteArray(f.length().toInt())
            val bis = BufferedInputStream(FileInputStream(f))
            val dis = DataInputStream(bis)
            dis.use { it.readFully(b) }
            b
        } catch (e: Exception) {
            null
        }
    }

    fun deleteFile(fileName: String) {
        val file = File(photoDir, fileName)
        if (file.exists()) {
            file.delete()
        }
    }
}
