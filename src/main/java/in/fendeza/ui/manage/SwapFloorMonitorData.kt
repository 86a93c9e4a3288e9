/*
 * Pages a monitor list into the adapter twenty items at a time. The full list and its chunks go to
 * swapFloorMonitors on the main thread. A scroll listener on the nested scroll view appends each
 * later chunk once the progress view becomes visible. The file-level weak reference lets each call
 * detach the listener left by the previous call before it decides whether to attach a new one.
 */
package `in`.fendeza.ui.manage

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

// Paging listener registered by the latest call, so a later call can drop it.
private var pagingScrollListener: WeakReference<ViewTreeObserver.OnScrollChangedListener>? = null

internal suspend fun MonitorManagerActivity.swapFloorMonitorData(
    list: MutableList<FloorHashMap>?,
    activity: MonitorManagerActivity,
    addNearbyMonitor: Boolean
) {
    val nextPage = ArrayList<FloorHashMap>()
    // Splits the list into pages of 20, so 45 items give pages of 20, 20 and 5; a null list gives
    // no pages, and then no listener is attached.
    val listOfList = list?.chunked(20)?.toMutableList() ?: mutableListOf()
    // Index of the last page handed out; the scroll listener captures it and advances it.
    var index = 0

    if (!list.isNullOrEmpty()) {
        log("swapFloorMonitorData")

        activity.lifecycleScope.launch(Dispatchers.Main) {
            swapFloorMonitors(
                addNearbyMonitor,
                list,
                listOfList
            )
        }
    }

    val scrollBounds = Rect()
    binding.nestedScroll.getHitRect(scrollBounds)
    // Appends the next chunk once the progress view scrolls into sight
    val scrollChangeListener = ViewTreeObserver.OnScrollChangedListener {
        val view: View? = binding.nestedScroll.getChildAt(binding.nestedScroll.childCount - 1)
        if (view != null) {
            val diff =
                view.bottom - (binding.nestedScroll.height + binding.nestedScroll.scrollY)

            val visibility = binding.monitorProgress.getLocalVisibleRect(scrollBounds)
            // Index of the last full page the adapter already holds: with 40 items this is 1, so
            // the next page loads only once index has reached 1.
            val lastFullPage = monitorManagerAdapter.dataSize() / 20 - 1

            log("ManageMonitor $diff loadTextView: $visibility  ${monitorManagerAdapter.itemCount} - ${monitorManagerAdapter.dataSize()}")
            // With 45 items and 20 shown, lastFullPage is 0, so index 0 passes and becomes 1; at
            // 40 shown, index 1 becomes 2, the last page.
            if (visibility && loadMoreMonitors && index >= lastFullPage && index < listOfList.size - 1) {
                // The flag is cleared so that further scroll events cannot load a page again
                // before it has been appended.
                index++
                loadMoreMonitors = false
                nextPage.clear()
                listOfList[index].let {
                    nextPage.addAll(it)
                }

                activity.lifecycleScope.launch(Dispatchers.Main) {
                    // The insert position is read before adding, so notifyItemRangeInserted covers
                    // only the new rows.
                    var addStart = monitorManagerAdapter.dataSize()
                    monitorManagerAdapter.data.addAll(nextPage)
                    monitorManagerAdapter.notifyItemRangeInserted(
                        addStart,
                        monitorManagerAdapter.dataSize() - addStart
                    )
                    if (index == listOfList.size - 1) {
                        binding.monitorProgress.visibility = View.GONE
                    }
                }
            }
        }
    }

    // Detaches the listener from the previous call, if it still exists, so that only one paging
    // listener runs at a time.
    pagingScrollListener?.get()?.let {
        binding.nestedScroll.viewTreeObserver.removeOnScrollChangedListener(it)
    }
    pagingScrollListener = null
    // With one page or none there is nothing to load on scroll.
    if (listOfList.size <= 1) {
        mainThread(HideMonitorProgress(activity))
        binding.nestedScroll.viewTreeObserver.removeOnScrollChangedListener(
            scrollChangeListener
        )
    } else {
        mainThread(ShowMonitorProgress(activity))
        loadMoreMonitors = true
        binding.nestedScroll.viewTreeObserver.addOnScrollChangedListener(
            scrollChangeListener
        )
        // Held weakly so the file-level field does not keep the listener, and the activity it
        // captures, alive.
        pagingScrollListener = WeakReference(scrollChangeListener)
    }
}
