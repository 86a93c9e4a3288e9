/*
 * Checks an EditText carrying LeadingZeroTextWatcher9 under Robolectric: each case builds its own
 * field, sets or clears its text, and reads back what the watcher left.
 */
package `in`.fendeza.ui.pftreport

import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The PFT value fields (FEV1/FVC in litres) drop leading zeros as typed, keep "0.x", and never stay empty. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class PftValueEntryTest {

    /**
     * A new field on each call, so no text or watcher state carries from one case to the next.
     */
    private fun field() = EditText(ApplicationProvider.getApplicationContext()).apply {
        addTextChangedListener(LeadingZeroTextWatcher9())
    }

    @Test
    fun leadingZerosGoButADecimalBelowOneStays() {
        val fev1 = field()
        fev1.setText("007")
        assertEquals("7", fev1.text.toString())
        fev1.setText("0.85")
        assertEquals("0.85", fev1.text.toString())
    }

    @Test
    fun aClearedFieldReadsZero() {
        val fvc = field()
        fvc.setText("2.4")
        // Clearing the text also goes through the watcher, which is expected to put "0" back
        // rather than leave the field empty.
        fvc.text.clear()
        assertEquals("0", fvc.text.toString())
    }
}
