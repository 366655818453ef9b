package gallery

import app.chat.model.GalleryItem

/** The gallery list's click target (app/chat/DispatchClickListener kind 1): gets the tapped position and item. */
class GalleryAdapter(@JvmField val onItemClick: (Int, GalleryItem) -> Unit)
