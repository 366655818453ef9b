/*
 * Declares the image operations the app uses: transforming a bitmap, deleting files by path, and
 * caching a bitmap.
 */
package app.generator.state

import android.graphics.Bitmap
import java.io.File

/** Image file helpers (app.repository.FileUtilsRepositoryImpl). */
interface BitmapProcessor {
    fun process(src: Bitmap): Bitmap
    fun deleteFiles(files: List<String>)
    /**
     * Suspends while the bitmap is written and returns the file it was written to.
     */
    suspend fun saveToCache(image: Bitmap): File
}
