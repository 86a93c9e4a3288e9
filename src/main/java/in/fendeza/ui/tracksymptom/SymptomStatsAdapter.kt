/*
 * Draws symptom stat tiles, each a count and a label, for a FlexboxLayoutManager grid of three per
 * row. Each tile gets a fresh GradientDrawable background. Its rounded corners, wrap point, colour
 * and elevation are chosen from its position, so the tiles read as one rounded block. Four items
 * are a special case laid out as two rows of two. isHealthTabRV switches the colour pair, adds a
 * white border and sets elevation to zero. Without Flexbox layout params, only the text, colour
 * and border are applied.
 */
package `in`.fendeza.ui.tracksymptom

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import `in`.fendeza.R

/**
 * statsList is fixed at construction; there is no method to replace it.
 */
class SymptomStatsAdapter(
    private val statsList: List<PatientReport.Symptoms>,
    private val isHealthTabRV: Boolean = false
) :
    RecyclerView.Adapter<SymptomStatsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_symptom_stats, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return statsList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE

        // Ceiling division by three: for example, 7 items give 2 + 1 = 3 rows.
        val totalRows = (statsList.size / 3) + (if (statsList.size % 3 != 0) 1 else 0)
        // The pairs follow GradientDrawable's order: top-left, top-right, bottom-right,
        // bottom-left.
        val cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f) // 4 corners, x and y
        // This is the default colour; the branches below may override it.
        drawable.setColor(getOddPositionColor())
        // A null value leaves tvCount with the text it already had.
        statsList[position].value?.let { holder.tvCount.text = it }
        holder.tvLabel.text = statsList[position].label?:""

        (holder.itemView.layoutParams as? FlexboxLayoutManager.LayoutParams)?.let { layoutParams ->
            layoutParams.isWrapBefore = false
            // Special case: four items laid out as two rows of two
            if (statsList.size == 4) {
                // Positions 0 and 1 give 0; positions 2 and 3 give 1.
                if (position / 2 == 0) { //For first 2 items
                    cornerRadii[0] = 40f //top left radius
                    cornerRadii[1] = 40f
                    cornerRadii[2] = 40f //top right radius
                    cornerRadii[3] = 40f
                } else { //last 2 items

                    cornerRadii[4] = 40f // bottom right radius
                    cornerRadii[5] = 40f
                    cornerRadii[6] = 40f // bottom left radius
                    cornerRadii[7] = 40f
                }
                // Wrapping before position 2 starts the second row of the 2×2 layout.
                if (position == 2) {
                    layoutParams.isWrapBefore = true
                }
                // The diagonal tiles 0 and 3 take the even colour, giving a checkerboard.
                if (position == 0 || position == 3) {
                    drawable.setColor(getEvenPositionColor())
                    // View elevation exists only from API 21. The health tab skips it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !isHealthTabRV) {
                        holder.itemView.elevation = 20f
                    }
                }

            } else {
                /**
                 * Normal logic
                 *     Logic for updating corner radius for the flex box items as per position
                 *      1. Find the row of the item (three items per row)
                 *      2. Colour and elevation alternate by position
                 *      3. Apply the corner radius as per position
                 * */
                val row: Int = position / 3
                // For example, with 7 items position 6 is in row 2, and row 2 + 1 equals 3 total
                // rows.
                val isLastRow = row + 1 == totalRows
                val isFirstRow = row == 0
                val isFirstItem = position % 3 == 0
                // This is the third tile of a row: positions 2, 5, 8 and so on.
                val isLastItem = (position + 1) % 3 == 0

                // The size leaves remainder 2, and this is the last tile, so it sits in the middle
                // of a short final row. For example, 5 items give position 4.
                val isMiddleItemAndLastItem: Boolean = (statsList.size + 1) % 3 == 0
                        && position == statsList.size - 1
                // The size leaves remainder 1, and this is the last tile, alone in its row. For
                // example, 7 items give position 6.
                val isFirstItemAndLastItem: Boolean = (statsList.size + 2) % 3 == 0
                        && position == statsList.size - 1
                if (isFirstRow) {
                    cornerRadii[0] = 40f
                    cornerRadii[1] = 40f
                    cornerRadii[2] = 40f
                    cornerRadii[3] = 40f
                }
                if (isLastRow) {
                    cornerRadii[4] = 40f
                    cornerRadii[5] = 40f
                    cornerRadii[6] = 40f
                    cornerRadii[7] = 40f
                }
                // Every row's first tile rounds its left corners and forces a new flex line.
                if (isFirstItem) {
                    cornerRadii[0] = 40f
                    cornerRadii[1] = 40f
                    cornerRadii[6] = 40f
                    cornerRadii[7] = 40f
                    layoutParams.isWrapBefore = true
                }

                // Trace for 5 items, position 4: last row gives both bottom corners, and
                // isMiddleItemAndLastItem adds top-right.
                if (isFirstItemAndLastItem || isMiddleItemAndLastItem || isLastItem) {
                    cornerRadii[2] = 40f
                    cornerRadii[3] = 40f
                    cornerRadii[4] = 40f
                    cornerRadii[5] = 40f
                }

                // Even positions get the even colour and the higher elevation
                if (position % 2 == 0) {
                    drawable.setColor(getEvenPositionColor())
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !isHealthTabRV) {
                        holder.itemView.elevation = 20f
                    }
                } else {
                    // Odd positions keep the default colour with lower elevation.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !isHealthTabRV) {
                        holder.itemView.elevation = 10f
                    }
                }

                // A lone last tile takes its colour from its row's parity instead of its position.
                // For example, with 7 items position 6 is in row 2, so it gets the odd colour and
                // elevation 10.
                if (isFirstItemAndLastItem) {
                    if (row % 2 == 0) {
                        drawable.setColor(getOddPositionColor())

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !isHealthTabRV) {
                            holder.itemView.elevation =
                                10f
                        }
                    } else {
                        drawable.setColor(getEvenPositionColor())
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !isHealthTabRV) {
                            holder.itemView.elevation =
                                20f
                        }
                    }
                }
                // When the last row holds two tiles, both are raised by 5. With 5 items, position
                // 3 goes from 10 to 15 and position 4 from 20 to 25.
                if ((statsList.size + 1) % 3 == 0 && isLastRow) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !isHealthTabRV) {
                        holder.itemView.elevation += 5
                    }
                }
            }
            // flexGrow 1 stretches the tiles so a short last row still fills the width.
            layoutParams.flexGrow = 1f
            // The params are reassigned so the view requests layout with the changed wrap and grow
            // values.
            holder.itemView.layoutParams = layoutParams
        }

        // This runs after all position rules, so the health tab always ends with zero elevation.
        if (isHealthTabRV) {
            /**
             * health tab items get a white border and no elevation
             * */
            drawable.setStroke(5, Color.WHITE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.itemView.elevation = 0f
            }
        }

        // The radii are applied only once every branch has set its corners.
        drawable.cornerRadii = cornerRadii
        holder.itemView.background = drawable
    }

    /**
     * Used for even positions and as the contrast colour in the 2×2 case.
     */
    private fun getEvenPositionColor(): Int {
        return if (isHealthTabRV) {
            Color.parseColor("#c8e7ff")
        } else {
            Color.WHITE
        }

    }

    private fun getOddPositionColor(): Int {
        return if (isHealthTabRV) {
            Color.parseColor("#e1f2ff")
        } else {
            Color.parseColor("#dce2f1")
        }
    }

    /**
     * Looks up both text views once per holder, not on every bind.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvCount: TextView = itemView.findViewById(R.id.tv_count)
        val tvLabel: TextView = itemView.findViewById(R.id.tv_label)
    }
}
