/*
 * Asks the user to confirm syncing a set of monitors and stations, passed in the fragment
 * arguments as serialized maps keyed by id. onCreate turns each map into a comma-separated list of
 * display names, and onCreateDialog shows both lists with the account email in an alert. Confirm
 * pushes both key sets into DeviceManager2 and SyncUtils. Either button then starts a repository
 * device sync and dismisses, and a listener set through setDialogInterface is told when the dialog
 * goes away.
 */
package in.fendeza.ui.auth;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import in.fendeza.R;
import in.fendeza.api.model.Device;
import in.fendeza.api.model.projects.StationEntity;
import in.fendeza.app.DeviceManager2;
import in.fendeza.databinding.DialogSyncConfirmBinding;
import in.fendeza.utils.InjectorUtilsKt;
import in.fendeza.utils.StringUtils;
import in.fendeza.utils.SyncUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class SyncConfirmDialog extends DialogFragment implements View.OnClickListener{
    /**
     * Optional callback; onDismiss calls it only when it is set.
     */
    private DialogInterface dialogInterface;
    private DialogSyncConfirmBinding binding;
    private String emailId;
    private HashMap<String, Device> monitors;
    private HashMap<String, StationEntity> stations;
    private String monitorStringList, stationStringList;

    TextView tvMonitorList;
    TextView tvStationList;
    TextView explanation;

    /**
     * Argument keys; onCreate reads all three without null checks, and the two list entries must
     * be serializable HashMaps keyed by id.
     */
    public static final String EXTRA_EMAIL = "extra_email_key";
    public static final String EXTRA_MONITOR_LIST = "extra_monitor_list";
    public static final String EXTRA_STATION_LIST = "extra_station_list";

    public SyncConfirmDialog() {
        super();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        emailId = getArguments().getString(EXTRA_EMAIL);
        @SuppressWarnings("unchecked")
        HashMap<String, Device> monitors = (HashMap<String, Device>) getArguments().getSerializable(EXTRA_MONITOR_LIST);
        this.monitors = monitors;
        //noinspection unchecked
        this.stations = (HashMap<String, StationEntity>) getArguments().getSerializable(EXTRA_STATION_LIST);
        // The names go into HashSets, so duplicate display names collapse and the joined order
        // need not follow the map's order.
        Set<String> monitorNames = new HashSet<>();
        Set<String> stationNames = new HashSet<>();

        for (Map.Entry<String, Device> monitor : monitors.entrySet()) {
            // The map key is shown when the device has no name or an empty one; otherwise the name
            // is passed through StringUtils.capitalizeFirstLetter.
            String displayName = monitor.getKey();
            String name = monitor.getValue().getName();
            if (name != null && !name.isEmpty()) {
                displayName = StringUtils.capitalizeFirstLetter(name);
            }
            monitorNames.add(displayName);
        }

        // An empty map yields an empty string, which onCreateDialog uses to hide that list.
        monitorStringList = TextUtils.join(", ", monitorNames);

        monitorNames.clear();
        for(Map.Entry<String, StationEntity> station : this.stations.entrySet()){
            String displayName = station.getKey();
            // Station names come from the entity's info record rather than from the entity itself.
            String name = station.getValue().getInfo().getDeviceName();
            if(name != null && !name.isEmpty())
                displayName = StringUtils.capitalizeFirstLetter(name);
            stationNames.add(displayName);
        }

        stationStringList = TextUtils.join(", ", stationNames);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        // Inflated with a null parent because the AlertDialog builder supplies the container
        // through setView.
        binding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.dialog_sync_confirm, null, false);
        binding.confirmButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        builder.setView(binding.getRoot().getRootView());
        // The string resources are formatted first and then parsed as HTML, so markup in the
        // resource styles the inserted email and names.
        binding.explanation.setText(Html.fromHtml(getString(R.string.sync_explanation,emailId)));
        if(monitorStringList.isEmpty())
            binding.tvMonitorList.setVisibility(View.GONE);
        if(stationStringList.isEmpty())
            binding.tvStationList.setVisibility(View.GONE);
        binding.tvMonitorList.setText(Html.fromHtml(getString(R.string.monitor_list,monitorStringList)));
        binding.tvStationList.setText(Html.fromHtml(getString(R.string.station_list,stationStringList)));
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDismiss(@NonNull android.content.DialogInterface dialog) {
        if(dialogInterface != null)
            dialogInterface.onDismiss();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.confirm_button){
            // The station ids are copied into a LinkedHashSet, which keeps the map's key iteration
            // order.
            DeviceManager2.getInstance().updateStations(new LinkedHashSet<>(stations.keySet()));
            DeviceManager2.getInstance().updateDevices(monitors,true);
            SyncUtils.addAllDevices(monitors.keySet());
            SyncUtils.addAllStations(stations.keySet());
        }
        // Runs after either button, so cancel also starts a device sync, just without the new ids
        // being added first.
        InjectorUtilsKt.provideRepository(getContext().getApplicationContext()).syncDevices();
        dismiss();
    }

    /**
     * Implemented by the host to learn that the dialog has closed.
     */
    public interface  DialogInterface{
        void onDismiss();
    }


    public void setDialogInterface(DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }
}
