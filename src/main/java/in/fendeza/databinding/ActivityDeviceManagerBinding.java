/*
 * Declares the view fields and factory methods for the activity_device_manager layout. inflate and
 * bind go through ViewDataBinding, which creates the concrete subclass. That subclass fills the
 * eight final view references through the protected constructor here. The one bound value,
 * mInternetStatus, is read by getInternetStatus and written only by the subclass's
 * setInternetStatus, which also schedules the view update.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;

public abstract class ActivityDeviceManagerBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final com.getbase.floatingactionbutton.FloatingActionButton fabAddMonitorById;
    @NonNull
    public final com.getbase.floatingactionbutton.FloatingActionButton fabConfigureWifi;
    @NonNull
    public final com.getbase.floatingactionbutton.FloatingActionsMenu fabMenu;
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;
    @NonNull
    public final android.widget.TextView noInternetView;
    @NonNull
    public final android.view.View overlay;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @Bindable
    protected boolean mInternetStatus;

    /**
     * Takes views the subclass has already looked up. The parameter order is the contract with
     * that subclass's super call.
     */
    protected ActivityDeviceManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBar, com.getbase.floatingactionbutton.FloatingActionButton fabAddMonitorById, com.getbase.floatingactionbutton.FloatingActionButton fabConfigureWifi, com.getbase.floatingactionbutton.FloatingActionsMenu fabMenu, android.widget.FrameLayout fragmentContainer, android.widget.TextView noInternetView, android.view.View overlay, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.fabAddMonitorById = fabAddMonitorById;
        this.fabConfigureWifi = fabConfigureWifi;
        this.fabMenu = fabMenu;
        this.fragmentContainer = fragmentContainer;
        this.noInternetView = noInternetView;
        this.overlay = overlay;
        this.toolbar = toolbar;
    }
    /**
     * Abstract so the implementation can both store the value and mark its views for rebinding.
     */
    public abstract void setInternetStatus(boolean internetStatus);
    public boolean getInternetStatus() {
        return mInternetStatus;
    }

    /**
     * Uses the app-wide default binding component. attachToRoot decides whether the inflated tree
     * is added to root.
     */
    @NonNull
    public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_device_manager and returns the binding created for that layout id.
        return ViewDataBinding.<ActivityDeviceManagerBinding>inflateInternal(inflater, R.layout.activity_device_manager, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is a detached tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, layout params declared on the layout's root element are not applied.
        return ViewDataBinding.<ActivityDeviceManagerBinding>inflateInternal(inflater, R.layout.activity_device_manager, null, false, component);
    }
    @NonNull
    public static ActivityDeviceManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view that already exists. The cast relies on the view having been inflated from
     * activity_device_manager.
     */
    @NonNull
    @Deprecated
    public static ActivityDeviceManagerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDeviceManagerBinding)bind(component, view, R.layout.activity_device_manager);
    }
}
