/*
 * Shows ShopFragment in the window's content area under a titled action bar with an up arrow. The
 * up arrow is routed to the back dispatcher.
 */
package `in`.fendeza.ui.shop

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import `in`.fendeza.R

/**
 * Hosts the product list (ShopFragment), started from home, monitor management and the
 * offline-monitor screen.
 */
class ShopActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.home_shop_title)
        // Runs only on first creation. After recreation, the fragment manager restores the
        // existing ShopFragment, so adding another here would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ShopFragment())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up behaves like system back, so any callbacks registered on the dispatcher run
            // before the activity closes.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
