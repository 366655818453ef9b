/*
 * Does bitmap and file work for image storage: cropping to a square, deleting files by path, and
 * writing JPEG copies into the app's external Pictures directory. saveToCache gets an empty file
 * from createCacheFile, compresses the bitmap into memory, then writes the bytes on the IO
 * dispatcher, retrying once with a new file if the first cannot be opened. A failure to create the
 * file is only reported through a toast posted to the main thread, and the File object is returned
 * anyway.
 */
package app.repository

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.generator.state.BitmapProcessor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.LinkedHashMap
import java.util.UUID

class FileUtilsRepositoryImpl(
    val context: Context
) : BitmapProcessor {

    private val cache = LinkedHashMap<Any, Any>()

    override fun process(
        src: Bitmap
    ): Bitmap {
        // The crop starts at the top-left corner, and its side is the shorter edge. A 1920x1080
        // bitmap gives a 1080x1080 bitmap covering x 0 to 1079, so the right-hand part is dropped
        // rather than centred.
        val dimension = Math.min(src.width, src.height)
        return Bitmap.createBitmap(
            src,
            0,
            0,
            dimension,
            dimension
        )
    }

    override fun deleteFiles(files: List<String>) {
        files.forEach {
            try {
                // An exception for one path is swallowed so the remaining paths are still tried. A
                // false return from delete, such as for a missing file, is ignored as well.
                File(it).delete()
            } catch (e: Exception) {
            }
        }
    }

    fun createCacheFile(): File {
        // The name is the first 15 characters of a random UUID plus .jpg. If getExternalFilesDir
        // returns null, File resolves the name as a relative path.
        val file = File(
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "${UUID.randomUUID().toString().take(15)}.jpg"
        )
        // If the name is already taken, the existing file is reused and is later overwritten.
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.message?.let {
                    try {
                        // A toast must be shown on the main thread, so it is posted to the main
                        // executor. Any failure there is dropped.
                        ContextCompat.getMainExecutor(context).execute { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
                    } catch (e: Exception) {
                    }
                }
            } catch (e: SecurityException) {
                e.message?.let {
                    try {
                        ContextCompat.getMainExecutor(context).execute { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
                    } catch (e: Exception) {
                    }
                }
            }

        }
        return file
    }

    override suspend fun saveToCache(
        image: Bitmap,
    ): File {
        var file = createCacheFile()

        // Compression at quality 100 happens before the dispatcher switch, so it runs on the
        // caller's dispatcher.
        val bytes = ByteArrayOutputStream().also { bytes ->
            image.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        }

        withContext(Dispatchers.IO) {
            try {
                FileOutputStream(file).use { stream ->
                    stream.write(bytes.toByteArray())
                    stream.flush()
                }
            } catch (e: FileNotFoundException) {
                // Only one retry is made, with a fresh file. A second FileNotFoundException, or
                // any other IOException from either write, propagates to the caller.
                file = createCacheFile()
                FileOutputStream(file).use { stream ->
                    stream.write(bytes.toByteArray())
                    stream.flush()
                }
            }
        }
        // Returns whichever file was actually written, which may not be the first one created.
        return file
    }

}
