/*
 * Declares image file helpers: cache files, square cropping, scaled byte arrays, content URIs and
 * a copy into the pictures directory.
 */
package com.garrobex.aidate.domain.repositories

import android.graphics.Bitmap
import android.net.Uri
import java.io.File

interface FileUtilsRepository {
    fun createEmptyFileInCacheDir(): File
    suspend fun cropBitmapToSquare(b: Bitmap): Bitmap
    suspend fun exists(filePath: String): Boolean
    fun getContentUri(file: File): Uri
    suspend fun imageToByteArray(filePath: String, maxWidth: Int, maxHeight: Int): ByteArray
    suspend fun removeFromCache(filePaths: List<String>)
    suspend fun saveToCache(bitmap: Bitmap): File
    suspend fun saveToCache(contentUri: Uri): File
    /**
     * Returns Result, so callers check success or failure on the returned value.
     */
    suspend fun saveToPicturesDirectory(cachedFile: File): Result<Uri>
}
