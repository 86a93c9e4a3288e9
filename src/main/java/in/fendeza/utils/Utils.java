/*
 * Static helpers used across the app: device and app identification, push-token registration and
 * controller-limit fetching through the auth API, widget refresh broadcasts, HTML-safe formatted
 * resource text, input checks, country lookup, screen and browser launching, and display
 * formatting of sensor readings. The class keeps no state of its own; shared values live in
 * PreferencesManager, which these helpers read (push token, AQI format) and write (controller
 * limits, the registered flag). Network calls are queued asynchronously through Retrofit, and
 * their failures are ignored. Freshness checks parse a created_dt string in one of two layouts,
 * picked by whether it contains a 'T'. The formatReading overloads choose precision from a
 * reading's type or label.
 */
package in.fendeza.utils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.SpannedString;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;

import in.fendeza.R;
import in.fendeza.WebViewActivity;
import in.fendeza.api.FendezaAuthApi;
import in.fendeza.api.model.APIResponse;
import in.fendeza.api.model.ControllerData;
import in.fendeza.api.model.ControllerLimitsLow;
import in.fendeza.api.model.MonitorsAndStationsRequest;
import in.fendeza.api.model.RecentData;
import in.fendeza.api.model.RecentDataReading;
import in.fendeza.api.model.projects.ReadingEntity;
import in.fendeza.api.model.projects.RecentDataEntity;
import in.fendeza.api.model.projects.StationEntity;
import in.fendeza.app.DeviceManager2;
import in.fendeza.app.PreferencesManager;
import in.fendeza.ui.settings.InformationActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Common Utilities used across the app
 */
public class Utils {

  public static final String message = "Updating Monitor Limits";

  public Utils() {
  }

  /**
   * Returns the Settings.Secure ANDROID_ID. It also serves as the user id in getUserID and as the
   * hardware key sent on registration.
   */
  public static String getPhoneId(Context context) {
    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  /**
   * Returns an empty string if reading Build.VERSION.RELEASE throws.
   */
  public static String getOsVersion() {
    try {
      return Build.VERSION.RELEASE;
    } catch (Exception e) {
      return "";
    }
  }

  /**
   * Avoids repeating the maker's name. Example: manufacturer "ABC" with model "ABC 5" gives "ABC
   * 5", while model "X1" gives "ABC X1". The prefix test is case-sensitive.
   */
  public static String getAndroidDeviceName() {
    String manufacturer = Build.MANUFACTURER;
    String model = Build.MODEL;
    if (model.startsWith(manufacturer)) {
      return model;
    } else {
      return manufacturer + " " + model;
    }
  }

  /**
   * Yields the package's versionName, or an empty string when the package lookup fails with
   * NameNotFoundException.
   */
  public static String getAppVersion(Context context) {
    String appVersion = "";
    try {
      appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
    }
    return appVersion;
  }


  /**
   * Fetches the low controller limits asynchronously and stores the PM2.5, PM10 and CO2 values in
   * preferences under the three keys below. Readers must use exactly these keys. A failed request
   * leaves the stored values unchanged.
   */
  public static void getControllerLimitsLow() {
    FendezaAuthApi.getInstance().getService().getControllerLimitsLow().enqueue(new Callback<ControllerLimitsLow>() {
      @Override
      public void onResponse(Call<ControllerLimitsLow> call, Response<ControllerLimitsLow> response) {
        ControllerLimitsLow controllerLimits = response.body();
        // Only the body and its PM2.5 value are null-checked before all three values are stored.
        if (controllerLimits != null && controllerLimits.getPm25() != null) {
          PreferencesManager.putInt("pm25_controller_limit", controllerLimits.getPm25());
          PreferencesManager.putInt("pm10_controller_limits", controllerLimits.getPm10());
          PreferencesManager.putInt("co2_controller_limits", controllerLimits.getCo2());
        }
      }

      @Override
      public void onFailure(Call<ControllerLimitsLow> call, Throwable t) {
      }
    });
  }

  /**
   * Builds a three-line diagnostic string. A signed-out user or a missing token prints as "null",
   * because String.format renders null arguments that way.
   */
  public static String getDetailsAsString(Context context) {
    String phoneId = getPhoneId(context);
    String token = PreferencesManager.getString("gcm_token", null);
    String userId = null;
    FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
    if (user != null) {
      userId = user.getUid();
    }

    return String.format("User id: %s \nPhone Id : %s \nReg Token: %s", userId, phoneId, token);
  }

  /**
   * The user id is the same ANDROID_ID value that getPhoneId returns, not the signed-in account's
   * uid.
   */
  public static String getUserID(Context context) {
    return Utils.getPhoneId(context);
  }

  /**
   * Valid only when the id is exactly 10 characters and StringUtils.isStringAlphanumeric accepts
   * it.
   */
  public static boolean isDeviceIDValid(String deviceId) {
    return deviceId != null
        && !deviceId.isEmpty()
        && deviceId.length() == 10
        && StringUtils.isStringAlphanumeric(deviceId);

  }

  /**
   * Same checks as checkIfNearbyStationShouldShow, but with no try block, so a
   * NullPointerException from the entity's getters reaches the caller.
   */
  public static boolean checkIfNearbyCardShouldShow(StationEntity nearbyStationData, int minutesOld) {
    if (nearbyStationData == null) return false;

    // Check for station distance
    String stationDistance = nearbyStationData.getInfo() != null ? nearbyStationData.getInfo().getDistance() : null;
    if (stationDistance == null) return false;
    // The parsed value is discarded. The call only makes a non-numeric distance throw
    // NumberFormatException.
    Double.valueOf(stationDistance);

    RecentDataEntity recentDataEntity = nearbyStationData.getRecentData();
    if (recentDataEntity == null) return false;

    String createdTime = recentDataEntity.getCreated_dt();
    if (createdTime == null || createdTime.isEmpty()) return false;

    String format = "yyyy-MM-dd HH:mm:ss"; // e.g. 2018-12-04 13:30:00
    // A 'T' selects the UTC ISO-style pattern; otherwise the space-separated pattern is used.
    if (createdTime.contains("T")) {
      format = "yyyy-MM-dd'T'HH:mm:ss'Z'"; // e.g. 2018-12-04T13:30:00Z
    }

    DateTime dateTime = TimeUtils.getDateTime(recentDataEntity.getCreated_dt(), format);
    // The minute limit is turned into whole hours by integer division, so 180 gives 3 and 90 gives
    // 1. Data counts as fresh when the reported hour difference is below that.
    if (TimeUtils.getHoursDifference(dateTime, new DateTime(DateTimeZone.UTC)) < minutesOld / 60)
      return true;

    return false;
  }

  /**
   * Criteria for Nearby Station to show
   * 1. Station info with a distance is found
   * 2. Recent data is newer than the given age
   *
   * @param nearbyStationData {@link StationEntity}
   * @param minutesOld maximum age of the recent data in minutes
   * @return boolean result
   */
  public static boolean checkIfNearbyStationShouldShow(StationEntity nearbyStationData, int minutesOld) {
    if (nearbyStationData == null) return false;

    boolean result = false;

    // Only a NullPointerException is caught. A NumberFormatException from the distance parse still
    // propagates.
    try {
      // Check for station distance
      String stationDistance =
          nearbyStationData.getInfo() != null ?
              nearbyStationData.getInfo().getDistance() : null;

      if (stationDistance == null) return false;
      Double.valueOf(stationDistance);

      RecentDataEntity recentDataEntity = nearbyStationData.getRecentData();
      if (recentDataEntity == null) return false;

      String createdTime = recentDataEntity.getCreated_dt();
      if (createdTime == null || createdTime.isEmpty()) return false;

      String format = "yyyy-MM-dd HH:mm:ss"; // e.g. 2018-12-04 13:30:00
      if (createdTime.contains("T")) {
        format = "yyyy-MM-dd'T'HH:mm:ss'Z'"; // e.g. 2018-12-04T13:30:00Z
      }

      DateTime dateTime = TimeUtils.getDateTime(recentDataEntity.getCreated_dt(), format);
      // With the default of 180 minutes the hour difference must be below 3; any value under 60
      // minutes gives 0, so nothing can pass.
      if (TimeUtils.getHoursDifference(dateTime, new DateTime(DateTimeZone.UTC)) < minutesOld / 60)
        return true;

    } catch (NullPointerException ignored) {
      result = false;
    }

    // Stays false on every path that does not return true above.
    return result;
  }

  public static boolean checkIfNearbyStationShouldShow(StationEntity nearbyStationData) {
    // Uses a 180-minute (3-hour) freshness window.
    return checkIfNearbyStationShouldShow(nearbyStationData, 180);
  }

  public static void sendRegistrationToServer(Context context) {
    // Falls back to the literal default when no token is stored, so the overload below always
    // receives a non-null token from here.
    sendRegistrationToServer(context, PreferencesManager.getString("gcm_token", "FAKE_TOKEN"));
  }

  public static void sendRegistrationToServer(Context context, String regToken) {
    // Sends nothing without a context, a token, or a non-empty ANDROID_ID.
    if (context == null || regToken == null) return;

    String phoneId = getPhoneId(context);
    String appVersion = getAppVersion(context);
    String osVersion = getOsVersion();

    if (phoneId == null || phoneId.isEmpty()) return;

    Timber.d("Sending registration token to server - %s : %s : %s : %s", phoneId, regToken, appVersion, osVersion);

    Call<APIResponse> call = FendezaAuthApi.getInstance()
        .getService().addHardware(phoneId, regToken, appVersion, osVersion);

    // Runs asynchronously. Only a 2xx response sets the registered flag, so a failure or an error
    // status leaves it unset.
    call.enqueue(new Callback<APIResponse>() {
      @Override
      public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
        // Store a boolean value that device is registered
        if (response.isSuccessful()) {
          PreferencesManager.setDeviceRegistered();
        }

      }

      @Override
      public void onFailure(Call<APIResponse> call, Throwable t) {

      }
    });
  }

  /**
   * setPackage limits delivery to receivers inside this app. The names are copied into an
   * ArrayList because the extra requires one. A null list sends the broadcast with no list extra.
   */
  public static void updateMonitorWidget(Context context, List<String> monitorNames) {
    Intent intent = new Intent("in.fendeza.MONITOR_WIDGET_DATA_UPDATED").setPackage(context.getPackageName());
    if (monitorNames != null) {
      intent.putStringArrayListExtra("monitorList", new ArrayList<>(monitorNames));
    }

    context.sendBroadcast(intent);
  }

  /**
   * Same as updateMonitorWidget, but with the station action and the "stationList" extra.
   */
  public static void updateStationWidget(Context context, List<String> stationNames) {
    Intent intent = new Intent("in.fendeza.STATION_WIDGET_DATA_UPDATED").setPackage(context.getPackageName());
    if (stationNames != null) {
      intent.putStringArrayListExtra("stationList", new ArrayList<>(stationNames));
    }

    context.sendBroadcast(intent);
  }

  /**
   * Broadcasts the nearby-widget refresh action to this app's package only, with no extras.
   */
  public static void updateNearbyWidget(Context context) {
    Intent intent = new Intent("in.fendeza.NEARBY_WIDGET_DATA_UPDATED").setPackage(context.getPackageName());
    context.sendBroadcast(intent);
  }

  /**
   * Broadcasts a single action covering every widget, restricted to this app's package.
   */
  public static void updateWidgets(Context context) {
    Intent intent = new Intent("in.fendeza.ALL_WIDGET_DATA_UPDATED").setPackage(context.getPackageName());
    context.sendBroadcast(intent);
  }

  /**
   * Formats a styled string resource while keeping its markup. String arguments are escaped, the
   * resource's spans are turned into HTML, the arguments are substituted, and the result is parsed
   * back into spans. The caller's formatArgs array is changed in place.
   */
  public static CharSequence getText(Context context, int resId, Object... formatArgs) {
    for (int i = 0; i < formatArgs.length; i++) {
      Object arg = formatArgs[i];
      // Escaping makes characters such as '<' or '&' in arguments show as text instead of being
      // read as markup. Non-string arguments pass through as they are.
      if (arg instanceof String) {
        arg = TextUtils.htmlEncode((String) arg);
        formatArgs[i] = arg;
      }
    }

    // Html.toHtml wraps the text in a paragraph, which comes back from fromHtml as trailing
    // newlines; those are removed next.
    String htmlText = Html.toHtml(new SpannedString(context.getText(resId)));
    htmlText = String.format(htmlText, formatArgs);
    return removeTrailingLineFeed(Html.fromHtml(htmlText));
  }

  /**
   * Strips every trailing '\n', not just one. Empty input returns empty.
   */
  private static CharSequence removeTrailingLineFeed(CharSequence text) {
    while (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
      text = text.subSequence(0, text.length() - 1);
    }
    return text;
  }

  /**
   * Null is invalid; otherwise the whole sequence must match the platform's EMAIL_ADDRESS pattern.
   */
  public static boolean isValidEmail(CharSequence target) {
    return (target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches());
  }

  /**
   * Defaults to "IND" when no AQI format has been saved.
   */
  public static String getPreferredAqiType() {
    return PreferencesManager.getString("aqi_format", "IND");
  }


  public static boolean isValidPasswordLength(String password) {
    // Greater than 5 means at least six characters; null is invalid.
    return password != null && password.length() > 5;
  }

  /**
   * True if any linked provider's id equals providerId. A null user, or any other exception during
   * the scan, gives false.
   */
  public static boolean checkProvider(FirebaseUser firebaseUser, String providerId) {
    try {
      for (UserInfo userInfo : firebaseUser.getProviderData()) {
        if (userInfo.getProviderId().equals(providerId)) {
          return true;
        }
      }
    } catch (Exception ignored) {
    }
    return false;
  }


  /**
   * Get Country from Telephony, falling back to Locale
   *
   * @param context the context to retrieve telephony manager.
   * @return the user's country code in upper case format, or
   * the country of the configured locale if it couldn't be determined.
   */
  public static String getUserCountry(Context context) {
    try {
      final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

      final String simCountry = tm.getSimCountryIso();
      // Accepts only a two-letter ISO code and upper-cases it with Locale.US, so the result does
      // not depend on the device locale.
      if (simCountry != null && simCountry.length() == 2) { // SIM country code is available
        return simCountry.toUpperCase(Locale.US);
      } else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) { // device is not CDMA
        String networkCountry = tm.getNetworkCountryIso();
        if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
          return networkCountry.toUpperCase(Locale.US);
        }
      }
    } catch (Exception ignored) {
    }
    // Reached when both telephony sources fail or throw. It returns the configured locale's
    // country as-is.
    return context.getResources().getConfiguration().locale.getCountry();
  }

  /**
   * Does nothing without a context or URL. A null title is passed through as the extra.
   */
  public static void openWebPage(Context context, String url, String title) {
    if (context == null || url == null) return;
    Intent intent = new Intent(context, WebViewActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("url", url);
    bundle.putString("title", title);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }

  /**
   * Opens the URL in a Custom Tab with a share item and slide-in/slide-out animations.
   */
  public static void openChromeCustomTabs(Context context, String url) {
    final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder()
        .addDefaultShareMenuItem()
        .setStartAnimations(context, R.anim.enter_from_right, R.anim.exit_to_left)
        .setExitAnimations(context, R.anim.enter_from_left, R.anim.exit_to_right);

    final CustomTabsIntent customTabsIntent = builder.build();
    try {
      customTabsIntent.launchUrl(context, Uri.parse(url));
    } catch (ActivityNotFoundException ex) {
      // The message is logged literally; the URL is not substituted into it.
      Timber.d(ex, "No activity found to load uri - $uri");
    }
  }

  public static void openAqiFaq(Context context) {
    // Open AQI FAQ
    FirebaseAnalyticsLogger.logScreenEvent(context, "FAQScreen");
    String aqiTypePref = getPreferredAqiType();
    // Any preference other than "IND" opens the US AQI information.
    String type = aqiTypePref.equals("IND") ? "aqi" : "us_aqi";
    Intent intent = new Intent(context, InformationActivity.class);
    intent.putExtra("type", type);
    context.startActivity(intent);
  }

  /**
   * Returns true when nothing is cached for chipId. The remote timestamp is only read and parsed
   * when a cached entry exists.
   */
  public static boolean isMostRecentThanCache(RecentData remoteData, String chipId) {
    DeviceManager2 deviceManager2 = DeviceManager2.getInstance();
    RecentDataEntity localData = deviceManager2.getRecentDataEntity(chipId);

    // No cached data counts as most recent
    boolean mostRecent = true;

    if (localData != null) {
      String remoteTime = remoteData.getCreatedDt();
      String remoteFormat = "yyyy-MM-dd HH:mm:ss"; // e.g. 2018-12-04 13:30:00
      if (remoteTime.contains("T")) {
        remoteFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'"; // e.g. 2018-12-04T13:30:00Z
      }

      // Both timestamps go through getBetterDateTime; null results are handled below.
      DateTime remoteDateTime = TimeUtils.getBetterDateTime(remoteData.getCreatedDt(), remoteFormat);

      String localTime = localData.getCreated_dt();
      String localFormat = "yyyy-MM-dd HH:mm:ss"; // e.g. 2018-12-04 13:30:00
      if (localTime.contains("T")) {
        localFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'"; // e.g. 2018-12-04T13:30:00Z
      }

      DateTime localDateTime = TimeUtils.getBetterDateTime(localData.getCreated_dt(), localFormat);

      // True only when both times parse and the remote time is strictly later than the cached one;
      // equal times or an unparsable time give false.
      mostRecent = localDateTime != null && remoteDateTime != null
          && remoteDateTime.getMillis() > localDateTime.getMillis();
    }

    return mostRecent;
  }

  /**
   * Returns 1 if any pollutant whose state flag is 1 has a cached value at or above its limit,
   * otherwise 0. Example: PM2.5 enabled with limit 60 and reading 75 gives 1. The map needs an
   * entry for each enabled pollutant; disabled ones are never looked up, because &&
   * short-circuits.
   */
  public static int calculateOtomateState(ControllerData controllerData, Map<String, RecentDataReading> cacheReadingsMap) {
    if ((controllerData.getPm25State() == 1 && cacheReadingsMap.get("pm_25").getValue() >= controllerData.getPm25()) ||
        (controllerData.getPm10State() == 1 && cacheReadingsMap.get("pm_10").getValue() >= controllerData.getPm10()) ||
        controllerData.getCo2State() == 1 && cacheReadingsMap.get("co2").getValue() >= controllerData.getCo2())
      return 1;
    return 0;
  }

  /**
   * Same rule as calculateOtomateState, applied to ReadingEntity values.
   */
  public static int calculateOtomateState2(ControllerData controllerData, Map<String, ReadingEntity> cacheReadingsMap) {
    if ((controllerData.getPm25State() == 1 && cacheReadingsMap.get("pm_25").getValue() >= controllerData.getPm25()) ||
        (controllerData.getPm10State() == 1 && cacheReadingsMap.get("pm_10").getValue() >= controllerData.getPm10()) ||
        controllerData.getCo2State() == 1 && cacheReadingsMap.get("co2").getValue() >= controllerData.getCo2())
      return 1;
    return 0;
  }

  /**
   * Whole numbers are rounded to an integer string, and fractions are truncated: 12.0 gives "12",
   * 12.7 gives "12", and -3.7 gives "-3". Null input returns null.
   */
  public static String formatReading(Float reading) {
    if (reading == null) return null;
    String formattedValue;
    float remainder = reading % 1;
    if (remainder == 0) {
      formattedValue = String.valueOf(Math.round(reading));
    } else {
      formattedValue = String.valueOf(reading.intValue());
    }
    return formattedValue;
  }

  /**
   * Precision depends on the kind of reading: temperature and humidity keep up to two decimals,
   * gases and noise keep one, and everything else is truncated to an integer. Whole values always
   * print without decimals.
   */
  public static String formatReading(RecentDataReading reading) {
    if (reading == null) return null;
    String formattedValue;
    float value;
    float remainder;
    int fractionPart;
    // getType() must be non-null because it is dereferenced without a check. The label is only a
    // null-safe second match.
    if (reading.getType().equalsIgnoreCase("temperature") ||
        (reading.getLabel() != null && reading.getLabel().equalsIgnoreCase("temperature"))) {
      value = reading.getValue();
      remainder = value % 1;
      if (remainder == 0) {
        formattedValue = String.valueOf(Math.round(value));
      } else {
        fractionPart = countAfterDecimal(value);
        // Example: 23.456 has three decimals and becomes "23.46", while 23.5 stays "23.5".
        // String.format uses the default locale, so the decimal separator follows it.
        if (fractionPart > 2) { // more than 2 digits after decimal point
          formattedValue = String.format("%.2f", value);
        } else {
          formattedValue = String.valueOf(value);

        }
      }
    } else if (reading.getType().equalsIgnoreCase("humidity") ||
        (reading.getLabel() != null && reading.getLabel().equalsIgnoreCase("humidity"))) {
      value = reading.getValue();
      remainder = value % 1;
      if (remainder == 0) {
        formattedValue = String.valueOf(Math.round(value));
      } else {
        fractionPart = countAfterDecimal(value);
        if (fractionPart > 2) { // more than 2 digits after decimal point
          formattedValue = String.format("%.2f", value);
        } else {
          formattedValue = String.valueOf(value);

        }
      }
    } else if (reading.getType().equalsIgnoreCase("co") ||
        (reading.getLabel() != null && reading.getLabel().equalsIgnoreCase("co"))) {
      value = reading.getValue();
      remainder = value % 1;
      if (remainder == 0) {
        formattedValue = String.valueOf(Math.round(value));
      } else {
        // Example: 2.37 gives "2.4". A small value such as 0.04 gives "0.0", which is replaced by
        // "0" at the end.
        formattedValue = String.format("%.1f", value);
      }

    } else if (reading.getType().equalsIgnoreCase("so2") ||
        (reading.getLabel() != null && reading.getLabel().equalsIgnoreCase("so2"))) {
      value = reading.getValue();
      remainder = value % 1;
      if (remainder == 0) {
        formattedValue = String.valueOf(Math.round(value));
      } else {
        formattedValue = String.format("%.1f", value);
      }
    } else if (reading.getType().equalsIgnoreCase("no2") ||
        (reading.getLabel() != null && reading.getLabel().equalsIgnoreCase("no2"))) {
      value = reading.getValue();
      remainder = value % 1;
      if (remainder == 0) {
        formattedValue = String.valueOf(Math.round(value));
      } else {
        formattedValue = String.format("%.1f", value);
      }
    } else if (reading.getType().equalsIgnoreCase("ozone") ||
        (reading.getLabel() != null && reading.getLabel().equalsIgnoreCase("ozone"))) {
      value = reading.getValue();
      remainder = value % 1;
      if (remainder == 0) {
        formattedValue = String.valueOf(Math.round(value));
      } else {
        formattedValue = String.format("%.1f", value);
      }
    } else if (reading.getType().equalsIgnoreCase("noise") ||
        (reading.getLabel() != null && reading.getLabel().equalsIgnoreCase("noise"))) {
      value = reading.getValue();
      remainder = value % 1;
      if (remainder == 0) {
        formattedValue = String.valueOf(Math.round(value));
      } else {
        formattedValue = String.format("%.1f", value);
      }
    } else {
      value = reading.getValue();
      remainder = value % 1;
      if (remainder == 0) {
        formattedValue = String.valueOf(Math.round(value));
      } else {
        // Truncates rather than rounds, so 41.9 shows "41".
        formattedValue = String.valueOf((int) value);
      }
    }

    // Catches a one-decimal format that rounded a small non-zero value down to zero.
    if ("0.0".equals(formattedValue)) {
      formattedValue = "0";
    }
    return formattedValue;
  }

  /**
   * Same branches as the RecentDataReading overload, but without a noise case. Readings of other
   * kinds are rounded here rather than truncated.
   */
  public static String formatReading(ReadingEntity reading) {
    if (reading == null) return null;
    String formattedValue;
    float value;
    float remainder;
    if (reading.getType().equalsIgnoreCase("temperature") ||
        (reading.getLabel() != null && reading.getLabel().equalsIgnoreCase("temperature"))) {
      value = reading.getValue();
      remainder = value % 1;
      if (remainder == 0) {
        formattedValue = String.valueOf(Math.round(value));
      } else {
        int fractionPart = countAfterDecimal(value);
        if (fractionPart > 2) { // more than 2 digits after decimal point
          formattedValue = String.format("%.2f", value);
        } else {
          formattedValue = String.valueOf(value);

        }
      }
    } else if (reading.getType().equalsIgnoreCase("humidity") ||
        (reading.getLabel() != null && reading.getLabel().equalsIgnoreCase("humidity"))) {
      value = reading.getValue();
      remainder = value % 1;
      if (remainder == 0) {
        formattedValue = String.valueOf(Math.round(value));
      } else {
        int fractionPart = countAfterDecimal(value);
        if (fractionPart > 2) { // more than 2 digits after decimal point
          formattedValue = String.format("%.2f", value);
        } else {
          formattedValue = String.valueOf(value);

        }
      }
    } else if (reading.getType().equalsIgnoreCase("co") ||
        (reading.getLabel() != null && reading.getLabel().equalsIgnoreCase("co"))) {
      value = reading.getValue();
      remainder = value % 1;
      if (remainder == 0) {
        formattedValue = String.valueOf(Math.round(value));
      } else {
        formattedValue = String.format("%.1f", value);
      }

    } else if (reading.getType().equalsIgnoreCase("so2") ||
        (reading.getLabel() != null && reading.getLabel().equalsIgnoreCase("so2"))) {
      value = reading.getValue();
      remainder = value % 1;
      if (remainder == 0) {
        formattedValue = String.valueOf(Math.round(value));
      } else {
        formattedValue = String.format("%.1f", value);
      }
    } else if (reading.getType().equalsIgnoreCase("no2") ||
        (reading.getLabel() != null && reading.getLabel().equalsIgnoreCase("no2"))) {
      value = reading.getValue();
      remainder = value % 1;
      if (remainder == 0) {
        formattedValue = String.valueOf(Math.round(value));
      } else {
        formattedValue = String.format("%.1f", value);
      }
    } else if (reading.getType().equalsIgnoreCase("ozone") ||
        (reading.getLabel() != null && reading.getLabel().equalsIgnoreCase("ozone"))) {
      value = reading.getValue();
      remainder = value % 1;
      if (remainder == 0) {
        formattedValue = String.valueOf(Math.round(value));
      } else {
        formattedValue = String.format("%.1f", value);
      }
    } else {
      // Rounds half up, so 41.5 gives "42".
      formattedValue = String.valueOf(Math.round(reading.getValue()));
    }

    // Drops a ".0" left by one-decimal formatting. For example, 2.04 formats to "2.0", which
    // becomes "2", and "0.0" becomes "0" in this branch.
    if (formattedValue.endsWith(".0")) {
      formattedValue = formattedValue.replace(".0", "");
    } else if ("0.0".equals(formattedValue)) {
      formattedValue = "0";
    }
    return formattedValue;
  }

  /**
   * Counts the digits after the '.' in the float's string form. Example: 23.456f gives "23.456",
   * so the count is 3.
   */
  private static int countAfterDecimal(Float reading) {
    String stringReading = String.valueOf(reading);
    if (!stringReading.contains(".")) return 0;
    return stringReading.split("\\.")[1].length();
  }

  /**
   * Builds a logged-out request carrying the ids as either monitors or stations, plus the
   * preferred AQI type.
   */
  public static MonitorsAndStationsRequest getSavedStationRequest(boolean isMonitors, String ids) {
    MonitorsAndStationsRequest request = new MonitorsAndStationsRequest();
    request.setLoggedIn(false);
    if (isMonitors) {
      request.setMonitors(ids);
    } else {
      request.setStations(ids);
    }
    request.setAqiType(getPreferredAqiType());
    return request;
  }

  /**
   * Maps a display name to the API's pollutant key: "AQI" gives "aqi", "PM10" gives "pm10",
   * "PM2.5" gives "pm25", and anything else gives "aqi". A null argument throws, because switch on
   * a String dereferences it.
   */
  public static String getApiPollutant(String selectedPollutant) {
    switch (selectedPollutant) {
      case "AQI":
      case "PM10":
        return selectedPollutant.toLowerCase();
      case "PM2.5":
        return "pm25";
      default:
        return "aqi";
    }
  }

  /**
   * Replaces the primary clip with plain text and confirms with a short toast.
   */
  public static void copyToClipboard(Context context, String string) {
    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    ClipData clip = ClipData.newPlainText("Fendeza", string);
    clipboard.setPrimaryClip(clip);
    Toast.makeText(context, "Copied!", Toast.LENGTH_SHORT).show();
  }
}
