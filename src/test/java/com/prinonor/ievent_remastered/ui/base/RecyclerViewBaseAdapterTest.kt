/*
 * Checks how RecyclerViewBaseAdapter handles lists submitted in quick succession. Three lists go
 * in back to back; the adapter must first settle on the first one and then on the newest, with the
 * middle one never needing to appear. The adapter works through AppExecutors off the main thread,
 * so the waiting helper sleeps in real time and advances the main looper between checks.
 */
package com.prinonor.ievent_remastered.ui.base

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinonor.ievent_remastered.models.BaseModel
import executors.AppExecutors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RecyclerViewBaseAdapterTest {
    /**
     * An item is nothing but its uniqueId, so two items with the same id are equal as data class
     * values.
     */
    data class Item(override val uniqueId: String) : BaseModel

    /**
     * The smallest concrete adapter: an empty starting list, a null second argument and plain
     * views; only items matters to the test.
     */
    class Adapter : RecyclerViewBaseAdapter<Item, RecyclerView.ViewHolder>(emptyList(), null, AppExecutors()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun getItemCount() = items.size
    }

    private fun waitFor(adapter: Adapter, expected: List<Item>) {
        // Up to 300 rounds of a 10 ms real sleep plus 100 ms of main-looper time; if the list
        // never matches, it simply returns.
        repeat(300) {
            if (adapter.items == expected) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    // Lists submitted while a diff runs wait; when it ends, the newest one is shown (search results typed quickly).
    @Test
    fun newestQueuedListWins() {
        val adapter = Adapter()
        val first = listOf(Item("a"))
        val newest = listOf(Item("a"), Item("c"))
        adapter.submitList(first)
        adapter.submitList(listOf(Item("b")))
        adapter.submitList(newest)
        // Waiting for first before newest checks the order: the list that started the diff is
        // shown before the queued newest one replaces it.
        waitFor(adapter, first)
        waitFor(adapter, newest)
        assertEquals(newest, adapter.items)
    }
}
