/*
 * Pads every RecyclerView item equally on all four sides, by one dimension resource read once as
 * whole pixels.
 */
package app.banner

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

// Leaves the given dimension as space around every item.
class SpacingItemDecoration(context: Context, @DimenRes spacingId: Int) : RecyclerView.ItemDecoration() {

    private val spacing = context.resources.getDimensionPixelSize(spacingId)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Neighbouring items each add this inset, so an 8 px spacing leaves a 16 px gap between
        // two items.
        outRect.set(spacing, spacing, spacing, spacing)
    }
}
