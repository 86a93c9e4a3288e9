/*
 * Hosts a DailyHistoricDataFragment for one device. On creation it reads the device id, name,
 * city, a serialized DeviceParameters and a selected type from the launch extras and pushes them
 * into a DeviceDetailViewModel built from the app repository. It then binds the layout to that
 * view model, titles the toolbar from it and forwards connectivity changes to it. The fragment
 * receives the same extras bundle as its arguments.
 */
package in.fendeza.ui.devicedetail.historic;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import in.fendeza.R;
import in.fendeza.api.model.DeviceParameters;
import in.fendeza.databinding.DailyChartActivityBinding;
import in.fendeza.ui.devicedetail.DeviceDetailViewModel;
import in.fendeza.ui.devicedetail.DeviceDetailViewModelFactory;
import in.fendeza.utils.InjectorUtilsKt;
import in.fendeza.utils.InternetConnectivity;

import timber.log.Timber;

public class DailyChartActivity extends AppCompatActivity {
    /**
     * Extra keys that callers put in the launch intent; the whole bundle is handed on to the
     * fragment, so it can read these keys as well.
     */
    public static String DEVICE_ID = "device_id";
    public static String DEVICE_NAME = "device_name";
    public static String DEVICE_CITY = "device_city";
    public static String SELECTED_DATE = "selected_date";
    public static final String EXTRA_SELECTED_TYPE = "extra_selected_type";

    private DeviceDetailViewModel deviceDetailViewModel;
    private DailyChartActivityBinding binding;
    public static final String EXTRA_PARAMETER_LIST = "parameter_list";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.daily_chart_activity);
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // push updates to the views.
        binding.setLifecycleOwner(this);
        DeviceDetailViewModelFactory factory = new DeviceDetailViewModelFactory(InjectorUtilsKt.provideRepository(getApplicationContext()),getApplicationContext());
        // The provider is scoped to this activity, so the same view model instance survives
        // configuration changes instead of being rebuilt by the factory.
        deviceDetailViewModel = new ViewModelProvider(this, factory).get(DeviceDetailViewModel.class);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String deviceId = bundle.getString(DEVICE_ID);
            String deviceName = bundle.getString(DEVICE_NAME);
            String deviceCity = bundle.getString(DEVICE_CITY);
            DeviceParameters deviceParameters = (DeviceParameters) bundle.getSerializable(EXTRA_PARAMETER_LIST);
            // A missing type falls back to "aqi", so the screen always has a selection.
            String selectedType = bundle.getString(EXTRA_SELECTED_TYPE, "aqi");
            // A device id is required; the return stops onCreate here so no binding, toolbar or
            // fragment is set up for an activity that is already finishing.
            if (deviceId == null) {
                Timber.d("No deviceId passed !");
                finish();
                return;
            }
            deviceDetailViewModel.updateDetails(deviceId, deviceName, deviceCity);
            deviceDetailViewModel.setSelectedType(selectedType);
            // Parameters are applied only when both the object and its inner list are present;
            // otherwise the view model keeps whatever it already held.
            if (deviceParameters != null && deviceParameters.getParameters() != null) {
                deviceDetailViewModel.setDeviceParameters(deviceParameters);
            }
        }
        binding.setData(deviceDetailViewModel);
        // Must run after updateDetails, because the toolbar reads the current name and city once
        // through getValue() and does not follow later changes.
        setToolbar();

        InternetConnectivity.INSTANCE.observe(this, isAvailable -> {
            deviceDetailViewModel.internetAvailability(isAvailable);
        });

        // On recreation the fragment manager restores the existing fragment, so adding a new one
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            DailyHistoricDataFragment dailyHistoricDataFragment = new DailyHistoricDataFragment();
            // If the activity was started without extras, bundle is null and the fragment gets no
            // arguments.
            dailyHistoricDataFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, dailyHistoricDataFragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in setToolbar arrives as android.R.id.home and is treated like the
        // back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setToolbar() {

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(deviceDetailViewModel.getDeviceName().getValue());
        getSupportActionBar().setSubtitle(deviceDetailViewModel.getDeviceCity().getValue());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }
}
