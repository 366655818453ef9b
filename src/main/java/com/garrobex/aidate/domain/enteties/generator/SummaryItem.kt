/*
 * Defines summary entries whose two subtypes each fix their own viewType constant.
 */
package com.garrobex.aidate.domain.enteties.generator

import java.util.ArrayList

/**
 * Each subclass overrides every property and passes the same values to this constructor, so the
 * base fields match the overrides.
 */
sealed class SummaryItem(
    open val viewType: Int,
    open val title: String,
    open val value: String? = null,
    open val dataList: List<String>? = null
) {

    /**
     * Uses viewType 1, and dataList defaults to an empty list rather than null.
     */
    data class SummaryRecyclerGenerator(
        override val title: String,
        override val value: String?,
        override val dataList: List<String>? = ArrayList()
    ) : SummaryItem(
        viewType = 1,
        title = title,
        value = value,
        dataList = dataList
    )

    /**
     * Uses viewType 0, and dataList defaults to null.
     */
    data class SummarySimpleGenerator(
        override val title: String,
        override val value: String?,
        override val dataList: List<String>? = null
    ) : SummaryItem(
        viewType = 0,
        title = title,
        value = value,
        dataList = dataList
    )
}
