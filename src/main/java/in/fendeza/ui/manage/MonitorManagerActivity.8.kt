package `in`.fendeza.ui.manage

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.Product
import `in`.fendeza.api.model.ProductResponse
import `in`.fendeza.api.model.projects.EnergyEntity
import `in`.fendeza.api.model.projects.MonitorEntity
import `in`.fendeza.databinding.ActivityMonitorManager2Binding
import `in`.fendeza.ui.home.MonitorStationViewModel
import `in`.fendeza.ui.shop.ProductsPagerAdapter
import `in`.fendeza.utils.createDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MonitorManagerActivity : AppCompatActivity(), MonitorManagerAdapter.DataInterface,
    SearchView.OnQueryTextListener {
    lateinit var binding: ActivityMonitorManager2Binding
    lateinit var buildingsAdapter: BuildingsAdapter

    lateinit var monitorManagerAdapter: MonitorManagerAdapter
    lateinit var viewModel: DeviceManagerViewModel

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>

    private val monitorStationViewModel = MonitorStationViewModel()
    private var bottomSheetState: Int? = null

    // Recommended Products
    private var productsAdapter: ProductsPagerAdapter? = null
    var currentBuildingSelection: Int = 0
    private var selectedDeviceId: String? = null

    /**
     * Suspends until both child jobs finish, because coroutineScope waits for its children.
     * Loading runs on IO while the details are shown on Main at the same time. The cast throws if
     * key has no entry in locationList.
     */
    suspend fun setUpDetails(key: BuildingsAdapter.BuildingKey) = coroutineScope {
        log("setUpDetails")
        val info = viewModel.locationList[key] as BuildingsAdapter.BuildingInfo
        launch(Dispatchers.IO) {
            loadBuildingDetails(info = info, key = key)
        }
        launch(Dispatchers.Main) {
            showBuildingDetails(info)
        }
    }

    fun swapFloorMonitorData(
        list: List<Any>,
        addNearbyMonitor: Boolean = false,
    ) {
        // Runs on IO inside lifecycleScope, so the work is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            this@MonitorManagerActivity.swapFloorMonitorDataInBackground(
                list,
                addNearbyMonitor = addNearbyMonitor
            )
        }
    }

    private fun attachSwipeToDelete() {
        // Zero drag flags and RIGHT only, so rows can be swiped rightwards and never dragged.
        val swipeHandler = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {
            private val deleteIcon = AppCompatResources.getDrawable(
                this@MonitorManagerActivity,
                R.drawable.ic_delete_white
            )!!
            private val intrinsicWidth = deleteIcon.intrinsicWidth
            private val intrinsicHeight = deleteIcon.intrinsicHeight
            private val background = ColorDrawable()
            private val backgroundColor =
                ContextCompat.getColor(this@MonitorManagerActivity, R.color.colorAccent)
            private val clearPaint =
                Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
            private val deleteIconMargin =
                resources.getDimension(R.dimen.large_margin)

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder,
            ): Boolean {
                // Returning false refuses every move, so rows cannot be reordered.
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val position = viewHolder.adapterPosition
                monitorManagerAdapter.removeItem(position)
            }

            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean,
            ) {
                val itemView = viewHolder.itemView
                val itemHeight = itemView.bottom - itemView.top
                // True when the finger is up and dX is less than the item's left edge. The swiped
                // strip is then erased rather than painted.
                val isCanceled = dX < itemView.left && !isCurrentlyActive

                if (isCanceled) {
                    clearCanvas(
                        c,
                        itemView.left.toFloat(),
                        itemView.top.toFloat(),
                        itemView.left + dX,
                        itemView.bottom.toFloat()
                    )
                    super.onChildDraw(
                        c,
                        recyclerView,
                        viewHolder,
                        dX,
                        dY,
                        actionState,
                        isCurrentlyActive
                    )
                    return
                }

                background.color = backgroundColor
                // The background runs from the item's left edge to left + dX, so it grows with the
                // swipe. For example, dX = 120 gives a 120px coloured strip.
                background.setBounds(
                    itemView.left,
                    itemView.top,
                    itemView.left + dX.toInt(),
                    itemView.bottom
                )
                background.draw(c)

                // Centres the icon vertically. With itemHeight 200 and intrinsicHeight 48, the top
                // sits 76px below the item's top.
                val deleteIconTop = itemView.top + (itemHeight - intrinsicHeight) / 2
                // The icon is pinned one margin from the left edge and does not follow dX.
                val deleteIconLeft: Int = itemView.left + deleteIconMargin.toInt()
                val deleteIconRight: Int = intrinsicWidth + deleteIconLeft
                val deleteIconBottom = deleteIconTop + intrinsicHeight
                deleteIcon.setBounds(
                    deleteIconLeft,
                    deleteIconTop,
                    deleteIconRight,
                    deleteIconBottom
                )
                deleteIcon.draw(c)

                // The default drawing paints the translated row over the background and icon, so
                // it must come last.
                super.onChildDraw(
                    c,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }

            private fun clearCanvas(
                c: Canvas?,
                left: Float,
                top: Float,
                right: Float,
                bottom: Float,
            ) {
                // The CLEAR xfermode sets the rectangle's pixels to transparent instead of drawing
                // a colour.
                c?.drawRect(left, top, right, bottom, clearPaint)
            }

        }
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(binding.rvFloorMonitors)
    }

    private fun getScreenHeight(): Int {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * Records the building selection, device id and bottom sheet state at the moment of the call.
     */
    fun saveLocationOnScreenChange(deviceId: String?) {
        currentBuildingSelection = buildingsAdapter.currentSelection
        selectedDeviceId = deviceId
        bottomSheetState = bottomSheetBehavior.state
    }

    /**
     * A null noInternet counts as false and shows the server error text. Retry schedules a refresh
     * and fetches the stations again. Back closes the activity.
     */
    private fun retryFetchData(noInternet: Boolean? = false) {
        createDialog(
            this,
            if (noInternet == true) getString(R.string.no_internet_msg) ?: ""
            else "Server error, please try again",
            "Retry",
            "Back",
            false,
            { dialog, _ ->
                dialog?.dismiss()
                scheduleRefreshData()
                monitorStationViewModel.fetchMonitorStation()
            },
            { dialog, _ ->
                dialog?.dismiss()
                finish()
            }
        )
    }

    /**
     * Retry only re-issues a delete for MonitorEntity or EnergyEntity. Any other type just
     * dismisses the dialog. The message is empty only when there is no connection and no
     * error_message.
     */
    private fun retryDeleteApi(monitor: Any, error_message: String?, noInternet: Boolean = false) {
        createDialog(
            this,
            if (noInternet && error_message == null) "" else error_message,
            "Retry",
            "Back",
            false,
            { dialog, _ ->
                dialog?.dismiss()
                if (monitor is MonitorEntity) {
                    deleteMonitor(monitor)
                } else if (monitor is EnergyEntity) {
                    deleteEnergy(monitor)
                }
            },
            { dialog, _ ->
                dialog?.dismiss()
                finish()
            }
        )
    }

    /**
     * Retrofit runs these callbacks on the main thread on Android, so views can be touched
     * directly. A null body, such as from a non-2xx response, shows the retry group just like a
     * network failure.
     */
    private fun makeListProductsCall() {
        showLoaderRecommendedProducts()
        FendezaAuthApi.getInstance().service.listProducts().enqueue(object :
            Callback<ProductResponse> {
            override fun onResponse(
                call: Call<ProductResponse>,
                response: Response<ProductResponse>,
            ) {
                hideLoaderRecommendedProducts()
                response.body()?.let {
                    hideRetryRecommendedProducts()
                    showProductViewPager()
                    val products: List<Product> = it.products
                    // Detaching the old adapter first makes the pager drop its existing pages
                    // before the new product list is attached.
                    binding.productPagerOnHome?.adapter = null
                    productsAdapter = ProductsPagerAdapter(
                        context = binding.productPagerOnHome.context,
                        products = products
                    )
                    binding.productPagerOnHome?.adapter = productsAdapter
                    productsAdapter?.notifyDataSetChanged()
                } ?: kotlin.run {
                    showRetryRecommendedProducts()
                }
            }

            override fun onFailure(call: Call<ProductResponse>, t: Throwable) {
                showRetryRecommendedProducts()
            }
        })
    }

    private fun showLoaderRecommendedProducts() {
        // The error container stays visible while loading because it also hosts the progress bar.
        // The pager and the retry group are hidden.
        binding.clRecommendedProductsError?.visibility = View.VISIBLE
        binding.productPagerOnHome?.visibility = View.GONE
        binding.grpRecommendedProductsRetry?.visibility = View.GONE
        binding.progressBarRecommendedProducts?.visibility = View.VISIBLE
    }

    private fun hideLoaderRecommendedProducts() {
        binding.progressBarRecommendedProducts?.visibility = View.GONE
    }

    private fun showRetryRecommendedProducts() {
        binding.clRecommendedProductsError?.visibility = View.VISIBLE
        binding.productPagerOnHome?.visibility = View.GONE
        binding.grpRecommendedProductsRetry?.visibility = View.VISIBLE
        binding.progressBarRecommendedProducts?.visibility = View.GONE
    }

    private fun hideRetryRecommendedProducts() {
        binding.grpRecommendedProductsRetry?.visibility = View.GONE
    }

    private fun showProductViewPager() {
        binding.clRecommendedProductsError?.visibility = View.GONE
        binding.productPagerOnHome?.visibility = View.VISIBLE
    }
}
