/*
 * Rewrites a field's text after each edit so that an empty field shows "0" and a whole number has
 * no leading zero.
 */
package `in`.fendeza.ui.pftreport

import android.text.Editable
import android.text.TextWatcher

class LeadingZeroTextWatcher12 : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // nothing here
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // nothing here
    }

    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrEmpty()) {
            s?.append("0")
        } else {
            // Only one character is removed per pass, so "005" becomes "05". The deletion
            // re-enters this method, and that pass trims it to "5".
            if (s != null && s.length >= 2
                    && s[0] == '0'
                    && s[1] != '.'
            ) {
                s.delete(0, 1)
            }
        }
    }

}
