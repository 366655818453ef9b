/*
 * Shows a loaded picture or cached bitmap in a shared ImageDrawable, with spec.isPicture choosing
 * between the two. A picture is kept as is. Otherwise it is converted to a bitmap and passed
 * through onCachedBitmap, which hands the bitmap and the spec's image values to
 * CharacterRepositoryImpl.load. Both paths set showPicture and invalidate the drawable so it
 * redraws.
 */
package app.render

import android.graphics.drawable.PictureDrawable
import android.view.View
import cache.CachedBitmap
import core.Host
import core.RenderOptions
import drawables.ImageDrawable
import images.PictureConverter
import target.BaseTarget

class PictureTarget(
    val view: View,
    val host: Host,
    val spec: Request.Layer.Spec,
    val pictureDrawable: ImageDrawable,
    renderOptions: RenderOptions,
) : BaseTarget(renderOptions) {

    override fun onDrawable(drawable: PictureDrawable) {
        if (!spec.isPicture) {
            val bitmapDrawable = PictureConverter.convert(drawable, spec.options)
            onCachedBitmap(bitmapDrawable)
        } else {
            val picture = drawable.picture
            // Clearing the bitmap leaves the picture as the drawable's only content.
            pictureDrawable.picture = picture
            pictureDrawable.bitmap = null
            pictureDrawable.showPicture = true
            pictureDrawable.invalidateSelf()
        }
    }

    override fun onCachedBitmap(cachedBitmap: CachedBitmap) {
        // A null entries list gives null images; Plain and Wrapped entries each contribute their
        // value.
        val images = spec.entries?.map {
            when (it) {
                is Request.Layer.Spec.Image.Plain -> it.value
                is Request.Layer.Spec.Image.Wrapped -> it.value
            }
        }
        val htmlSpanned = cachedBitmap.bitmap
        CharacterRepositoryImpl.load(
            view,
            host,
            htmlSpanned,
            images,
        ) { bitmap ->
            pictureDrawable.apply {
                this.bitmap = bitmap
                // Mirrors the picture path: the loaded bitmap replaces any earlier picture.
                picture = null
                showPicture = true
                invalidateSelf()
            }
        }
    }
}
