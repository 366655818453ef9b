/*
 * Defers one characterDao.findWithGalleryById call, passing offset as the id, until invoked.
 */
package app.repository

internal class GetGalleryListByUserIdAllLambda(
    private val repository: GalleryRepositoryImpl,
    private val offset: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return repository.characterDao.findWithGalleryById(offset)
    }
}
