/*
 * Drives a navigation drawer from a Toolbar navigation button and keeps the button's accessibility
 * description in step with whether the start drawer is open. Clicks on the navigation icon and on
 * the home menu item both go through toggle, which respects the drawer's lock mode. syncState must
 * be called to put the icon on the toolbar. The DrawerListener callbacks only update the
 * description if this object is registered as a listener on the drawer.
 */
package in.fendeza.ui.settings.model;

import android.content.res.Configuration;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import in.fendeza.R;

public class FendezaActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    /**
     * Tracks whether the navigation icon is shown. It starts true, and setDrawerIndicatorEnabled
     * only acts when the requested value differs from it.
     */
    boolean mDrawerIndicatorEnabled;
    private int mDrawableRes;
    private final int mCloseDrawerContentDescRes;
    private final int mOpenDrawerContentDescRes;
    private final Toolbar mToolbar;
    private final DrawerLayout mDrawerLayout;

    /**
     * ic_back_btn is the drawable shown as the navigation icon, and the two string resources
     * describe the open and close actions. The click listener is set here; setting another
     * navigation listener on the toolbar afterwards would replace it.
     */
    public FendezaActionBarDrawerToggle(DrawerLayout drawerLayout, Toolbar toolbar,
                                        int ic_back_btn,
                                        int openDrawerRes, int closeDrawerRes) {
        int ic_hemburger = R.drawable.ic_hemburger;
        mDrawerIndicatorEnabled = true;
        mDrawerLayout = drawerLayout;
        mToolbar = toolbar;
        mDrawableRes = ic_back_btn;
        mOpenDrawerContentDescRes = openDrawerRes;
        mCloseDrawerContentDescRes = closeDrawerRes;
        toolbar.setNavigationOnClickListener(view -> {
            FendezaActionBarDrawerToggle.this.toggle();
        });
    }

    /**
     * Sets the icon and picks the description from the drawer's current state. An open drawer gets
     * the close description, because the next tap would close it.
     */
    public void syncState() {
        if (mToolbar != null && mDrawerLayout != null) {
            mToolbar.setNavigationIcon(mDrawableRes);

            if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                mToolbar.setNavigationContentDescription(mCloseDrawerContentDescRes);
            } else {
                mToolbar.setNavigationContentDescription(mOpenDrawerContentDescRes);
            }
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        syncState();
    }

    /**
     * Returns true only for android.R.id.home, so the caller can stop handling the item. Any other
     * item, or null, returns false.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null && item.getItemId() == android.R.id.home) {
            toggle();
            return true;
        }
        return false;
    }

    /**
     * Closes only when the drawer is visible and not locked open; otherwise it opens unless locked
     * closed. Example: a visible drawer with LOCK_MODE_UNLOCKED closes, and a hidden one with
     * LOCK_MODE_LOCKED_CLOSED stays shut.
     */
    private void toggle() {
        if (mDrawerLayout == null) return;

        int lockMode = mDrawerLayout.getDrawerLockMode(GravityCompat.START);
        if (mDrawerLayout.isDrawerVisible(GravityCompat.START) &&
                (lockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else if (lockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            mDrawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Disabling clears the icon and re-enabling restores it through syncState. If the toolbar is
     * null when disabling, the method returns early and the flag stays unchanged.
     */
    public void setDrawerIndicatorEnabled(boolean enable) {
        if (enable != mDrawerIndicatorEnabled) {
            if (enable) {
                syncState();
            } else {
                if (mToolbar == null) return;
                mToolbar.setNavigationIcon(null);
            }
            mDrawerIndicatorEnabled = enable;
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        if (mToolbar == null) return;
        mToolbar.setNavigationContentDescription(mCloseDrawerContentDescRes);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        if (mToolbar == null) return;
        mToolbar.setNavigationContentDescription(mOpenDrawerContentDescRes);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
