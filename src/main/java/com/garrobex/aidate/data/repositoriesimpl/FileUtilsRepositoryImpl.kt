/*
 * Handles image files: it decodes images from file or content Uris into bitmaps, writes JPEG
 * copies under random names into the app's external Pictures directory, downscales or crops
 * bitmaps, and publishes cached files to the shared MediaStore image collection. saveToCache(Uri)
 * decodes the image and hands the bitmap to saveToCache(Bitmap), which first creates its target
 * file through createEmptyFileInCacheDir. saveToPicturesDirectory remembers each published file by
 * path in an in-memory map. A second call for the same file then returns the same gallery Uri
 * instead of inserting another row.
 */
package com.garrobex.aidate.data.repositoriesimpl

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri

import com.garrobex.aidate.domain.repositories.FileUtilsRepository

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileUtilsRepositoryImpl(private val context: Context) : FileUtilsRepository {
    /**
     * Maps a cached file's absolute path to the MediaStore Uri it was published under; it lives
     * only as long as this instance and is not synchronized.
     */
    private val cachedToGalleryUri = mutableMapOf<String, Uri>()

    @Suppress("deprecated")
    private fun getImageFromUri(uri: Uri): Bitmap {
        // ImageDecoder is available from API 28 (P); older devices use the deprecated
        // MediaStore.Images.Media.getBitmap path.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ImageDecoder.decodeBitmap(
                ImageDecoder.createSource(
                    context.contentResolver,
                    uri,
                )
            )
        } else {
            MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
        }
    }

    /**
     * Keeps the first MAX_UUID_LENGTH characters of a random UUID's text form, hyphens included,
     * as the file name stem.
     */
    private fun getRandomFilePrefix(): String =
        UUID.randomUUID().toString().take(MAX_UUID_LENGTH)

    // Downscales by whole-number factors so the result fits into reqWidth x reqHeight.
    private fun getScaledBitmap(b: Bitmap, reqWidth: Int, reqHeight: Int): Bitmap {
        val width = b.width
        val height = b.height
        var newWidth = width
        var newHeight = height

        // The factor is a ceiling division, so the result never exceeds the limit: width 4000 with
        // reqWidth 1024 gives (4000 + 1023) / 1024 = 4, so the width becomes 1000, and a height of
        // 3000 becomes 750.
        if (width > reqWidth && width / reqWidth > 0) {
            val factor = (width + reqWidth - 1) / reqWidth
            newHeight = height / factor
            newWidth = width / factor
        }
        // This step tests the height left by the width step but divides the original dimensions,
        // so a taller-than-allowed image is rescaled from scratch: 1000x5000 into 1024x1024 gives
        // factor 5 and becomes 200x1000.
        if (newHeight > reqHeight && height / reqHeight > 0) {
            val factor = (height + reqHeight - 1) / reqHeight
            newWidth = width / factor
            newHeight = height / factor
        }
        // When neither dimension exceeds its limit, the bitmap is rescaled to its own size.
        return Bitmap.createScaledBitmap(b, newWidth, newHeight, true)
    }

    /**
     * Posts the toast to the main thread so it can be called from background code; a null message
     * shows nothing, and any exception thrown while scheduling it is swallowed.
     */
    private fun tryToShowErrorToast(message: String?) {
        if (message == null) return
        try {
            ContextCompat.getMainExecutor(context).execute {
                Toast
                    .makeText(
                        context,
                        message,
                        Toast.LENGTH_SHORT,
                    )
                    .show()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Creates the file in the app-specific external Pictures directory. If creation fails, the
     * only effect is a toast, and the File object is still returned.
     */
    override fun createEmptyFileInCacheDir(): File {
        val directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image =
            File(directory, "${getRandomFilePrefix()}.jpg")
        if (!image.exists()) {
            try {
                image.createNewFile()
            } catch (e: IOException) {
                tryToShowErrorToast(e.message)
            } catch (e: SecurityException) {
                tryToShowErrorToast(e.message)
            }
        }
        return image
    }

    override suspend fun cropBitmapToSquare(
        b: Bitmap
    ): Bitmap {
        // Crops from the top-left corner to the shorter side, so an 800x600 bitmap keeps its left
        // 600x600 region.
        val size = min(b.width, b.height)
        return Bitmap.createBitmap(b, 0, 0, size, size)
    }

    override suspend fun exists(filePath: String) = File(filePath).exists()

    /**
     * FileProvider.getUriForFile throws IllegalArgumentException if the file lies outside the
     * paths configured for this authority.
     */
    override fun getContentUri(file: File): Uri = FileProvider.getUriForFile(
        context,
        "com.garrobex.aidate.provider",
        file,
    )


    override suspend fun imageToByteArray(
        filePath: String,
        maxWidth: Int,
        maxHeight: Int,
    ): ByteArray {
        val imageUri = Uri.fromFile(File(filePath))
        // The image is decoded at full size before downscaling, then re-encoded as JPEG at quality
        // 100.
        val b = getScaledBitmap(getImageFromUri(imageUri), maxWidth, maxHeight)
        val stream = ByteArrayOutputStream()
        b?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        return stream.toByteArray()
    }

    /**
     * Each path is deleted on its own; a missing file or a failed delete is ignored, and the
     * remaining paths are still processed.
     */
    override suspend fun removeFromCache(filePaths: List<String>) {
        filePaths.forEach {
            try {
                File(it).delete()
            } catch (_: Exception) {
            }
        }
    }

    override suspend fun saveToCache(bitmap: Bitmap): File {
        var image = createEmptyFileInCacheDir()
        val stream = ByteArrayOutputStream()
        // Compression runs on the caller's dispatcher; only the file write moves to
        // Dispatchers.IO.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        withContext(Dispatchers.IO) {
            try {
                FileOutputStream(image).use { fos ->
                    fos.write(stream.toByteArray())
                    fos.flush()
                }
            } catch (_: FileNotFoundException) {
                // Retries once with a new randomly named file; if the second attempt also fails,
                // the exception reaches the caller.
                image = createEmptyFileInCacheDir()
                FileOutputStream(image).use { fos ->
                    fos.write(stream.toByteArray())
                    fos.flush()
                }
            }
        }
        return image
    }

    override suspend fun saveToCache(
        contentUri: Uri,
    ): File {
        val bitmap = getImageFromUri(contentUri)
        return saveToCache(bitmap)
    }

    override suspend fun saveToPicturesDirectory(cachedFile: File): Result<Uri> {
        if (!cachedFile.exists()) {
            return Result.failure(IOException("Cached file does not exists"))
        }
        // A file that was already published returns its remembered Uri without touching
        // MediaStore.
        cachedToGalleryUri[cachedFile.absolutePath]?.let {
            return Result.success(it)
        }
        val filename = cachedFile.name
        val imageCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val mimeType = "image/jpeg"
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, filename)
            put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis())
            put(MediaStore.Images.Media.DATA, cachedFile.absolutePath)
        }
        // The cached file is decoded and written out again as JPEG rather than copied byte for
        // byte.
        val imageBitmap = getImageFromUri(cachedFile.toUri())
        var uri: Uri? = null
        return try {
            val resolver = context.contentResolver
            uri = resolver.insert(imageCollection, values)
                ?: return Result.failure(IOException("Uri is null after resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)"))
            val outputStream = resolver.openOutputStream(uri)
                ?: throw IOException("Output Stream is Null after resolver.openOutputStream(uri)")
            outputStream.use {
                if (!imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)) {
                    throw IOException("bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) returned false")
                }
            }
            cachedToGalleryUri[cachedFile.absolutePath] = uri
            Result.success(uri)
        } catch (e: Exception) {
            uri?.let { orphanUri ->
                context.contentResolver.delete(orphanUri, null, null)
            }
            Result.failure(IOException(e))
        }
    }

    companion object {
        private const val MAX_UUID_LENGTH = 15
    }
}
