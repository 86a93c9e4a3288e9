package `in`.fendeza.ui.shop

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import `in`.fendeza.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import `in`.fendeza.ui.BrowseBackend

/** The shop: the backend's products, each opened in a custom tab. */
@RunWith(AndroidJUnit4::class)
class ShopTest {

    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        server = BrowseBackend.start()
    }

    @After
    fun stopBackend() {
        server.stop()
    }

    @Test
    fun productsAreListedAndBuyOpensTheProductPage() {
        val activity = Robolectric.buildActivity(ShopActivity::class.java).setup().get()
        val products = activity.findViewById<RecyclerView>(R.id.rv_products)
        // Up to 400 rounds, about 10 seconds of sleeps. Each round idles the main looper to run
        // the callbacks that are posted, then sleeps so the background request can finish.
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (products.adapter?.itemCount == 3) break
            Thread.sleep(25)
        }
        assertEquals(3, products.adapter?.itemCount)
        // Nothing lays out the list in this test. Measuring and laying it out by hand, with a
        // 5000-pixel height, creates view holders for the rows, so that
        // findViewHolderForAdapterPosition(0) finds one.
        products.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        products.layout(0, 0, 1080, 5000)
        val first = products.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Indoor Air Quality Monitor", first.findViewById<TextView>(R.id.tv_product_title).text.toString())

        first.findViewById<View>(R.id.btn_next).performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The product page opens with the ref=android query parameter on its URL.
        assertEquals(Uri.parse("https://app-host.example/shop/monitor-indoor?ref=android"), page.data)
    }

    @Test
    fun theShopShowsItsTitleAndAnUpArrowThatLeavesIt() {
        val activity = Robolectric.buildActivity(ShopActivity::class.java).setup().get()
        val bar = activity.supportActionBar!!
        assertEquals(activity.getString(R.string.home_shop_title), bar.title)
        // The infix and binds tighter than !=, so this tests (displayOptions and
        // DISPLAY_HOME_AS_UP) != 0.
        assertTrue(bar.isShowing && bar.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
    }
}
