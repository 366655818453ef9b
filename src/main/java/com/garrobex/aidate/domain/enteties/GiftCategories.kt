package com.garrobex.aidate.domain.enteties

/** A chat gift's category (ChatGiftItem.category); no code names a category yet, so none is listed. */
enum class GiftCategories
