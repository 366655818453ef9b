/*
 * Checks two list adapters under Robolectric by creating and binding view holders directly, with
 * no RecyclerView around them. SummaryAdapter must pick its holder class from getItemViewType,
 * keep the divider (tertiaryView) on the first row and hide it on the last. HobbyAdapter must show
 * each hobby with a hash in front.
 */
package app.adapters

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.character.model.SummaryGenerator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The summary list picks its row layout by viewType, and only the last row hides its divider. */
@RunWith(RobolectricTestRunner::class)
class SummaryAdapterTest {

    @Test
    fun rowsFollowViewTypeAndLastHidesDivider() {
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        // Two rows of different generator types, so one adapter has to produce two view types and
        // a first and a last position.
        val adapter = SummaryAdapter(listOf(
            SummaryGenerator.SummarySimpleGenerator("Name", "Ann"),
            SummaryGenerator.SummaryRecyclerGenerator("Hobbies", dataList = arrayListOf("music")),
        ))
        // createViewHolder and bindViewHolder are the public adapter calls a RecyclerView itself
        // makes, so a plain FrameLayout parent is enough. The cast throws ClassCastException if
        // the simple generator maps to another holder class.
        val first = adapter.createViewHolder(parent, adapter.getItemViewType(0)) as SummaryAdapter.TextViewHolder
        adapter.bindViewHolder(first, 0)
        assertEquals("Ann", (first.binding.secondaryView as TextView).text.toString())
        assertEquals(View.VISIBLE, first.binding.tertiaryView.visibility)

        val last = adapter.createViewHolder(parent, adapter.getItemViewType(1)) as SummaryAdapter.NestedListViewHolder
        adapter.bindViewHolder(last, 1)
        // Row 1 is the last of two, so its divider is gone. Its nested list holds the single hobby
        // passed in dataList.
        assertEquals(View.GONE, last.binding.tertiaryView.visibility)
        assertEquals(1, (last.binding.secondaryView as RecyclerView).adapter!!.itemCount)
    }

    @Test
    fun hobbyIsPrefixedWithHash() {
        val adapter = HobbyAdapter(arrayListOf("music"))
        val holder = adapter.createViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()), 0)
        adapter.bindViewHolder(holder, 0)
        // The adapter puts "#" before the stored text "music".
        assertEquals("#music", (holder.itemView as AppCompatTextView).text.toString())
    }
}
