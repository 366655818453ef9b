/*
 * Summary rows come in two sealed variants, and viewType is fixed at 0 for title/value rows and 1
 * for string-list rows.
 */
package app.character.model

sealed class SummaryGenerator(
    open val dataList: List<String>?,
    val viewType: Int,
    open val title: String?,
    open val value: String?
) {
    data class SummarySimpleGenerator(
        override val title: String,
        override val value: String?,
        override val dataList: List<String>? = null
    ) : SummaryGenerator(null, 0, title, value)

    /**
     * Because value is overridden, reads return this field rather than the null passed to the
     * base.
     */
    data class SummaryRecyclerGenerator(
        override val title: String,
        override val value: String? = null,
        override val dataList: ArrayList<String>
    ) : SummaryGenerator(dataList, 1, title, null)
}
