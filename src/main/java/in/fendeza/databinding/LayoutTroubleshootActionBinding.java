/*
 * Gives typed access to a layout with a title, a close icon, a monitor id label and entry field,
 * and a submit button. It also holds a bindable ConfigurationViewModel. The static inflate and
 * bind overloads all resolve R.layout.layout_troubleshoot_action through ViewDataBinding; those
 * without a component use DataBindingUtil's default. The model is written through the abstract
 * setModel that a subclass provides, and getModel reads the same field.
 */
package in.fendeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.fendeza.R;
import in.fendeza.ui.common.CustomizableButton;
import in.fendeza.ui.configuration.ConfigurationViewModel;

public abstract class LayoutTroubleshootActionBinding extends ViewDataBinding {
    @NonNull
    public final CustomizableButton btnSubmit;
    @NonNull
    public final EditText edtMonitorId;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView monitorId;
    @NonNull
    public final TextView title;
    @NonNull
    public final RelativeLayout troubleshootLayout;
    @NonNull
    public final View v1;
    /**
     * Starts as null and stays null until setModel stores a model, so callers of getModel must
     * handle null.
     */
    @Bindable
    protected ConfigurationViewModel mModel;

    /**
     * Each view reference is final and set once here from the subclass's mapped views;
     * troubleshootLayout is a RelativeLayout inside the layout.
     */
    protected LayoutTroubleshootActionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CustomizableButton btnSubmit, EditText edtMonitorId,
            ImageView ivClose, TextView monitorId, TextView title, RelativeLayout troubleshootLayout,
            View v1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.edtMonitorId = edtMonitorId;
        this.ivClose = ivClose;
        this.monitorId = monitorId;
        this.title = title;
        this.troubleshootLayout = troubleshootLayout;
        this.v1 = v1;
    }

    /**
     * Left abstract so the concrete binding decides what storing a model does.
     */
    public abstract void setModel(@Nullable ConfigurationViewModel model);

    @Nullable
    public ConfigurationViewModel getModel() {
        // Returns whatever setModel last stored, with no copy and no rebind.
        return mModel;
    }

    @NonNull
    public static LayoutTroubleshootActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutTroubleshootActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root; with it false, root only
        // supplies layout parameters, and root may be null.
        return ViewDataBinding.<LayoutTroubleshootActionBinding>inflateInternal(inflater, R.layout.layout_troubleshoot_action, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutTroubleshootActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutTroubleshootActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root view.
        return ViewDataBinding.<LayoutTroubleshootActionBinding>inflateInternal(inflater, R.layout.layout_troubleshoot_action, null, false, component);
    }

    public static LayoutTroubleshootActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutTroubleshootActionBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds a view already inflated from this layout and casts the result to this type.
        return (LayoutTroubleshootActionBinding)bind(component, view, R.layout.layout_troubleshoot_action);
    }
}
