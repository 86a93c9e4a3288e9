/*
 * Keeps one in-memory map per history kind, loaded lazily from preferences on the first get and
 * written back whole on every save. All methods are static and synchronized on the class, so the
 * three maps share one lock. Each save calls its own get first to make sure the map exists before
 * putting into it.
 */
package in.fendeza.app;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.fendeza.api.model.BetterDailyData;
import in.fendeza.api.model.BetterHourlyData;
import in.fendeza.api.model.BetterMonthlyData;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Last daily, hourly and monthly history responses keyed by the query string of their request,
 * each map mirrored as JSON under PREF_DAILY_DATA, PREF_HOURLY_DATA and PREF_MONTHLY_DATA.
 */
public final class HistoricDataCacheManager {

    /**
     * Null until the first daily get or save; after that it holds every loaded or saved daily
     * entry, since nothing here removes entries.
     */
    private static HashMap<String, BetterDailyData> dailyData;

    private static HashMap<String, BetterHourlyData> hourlyData;

    private static HashMap<String, BetterMonthlyData> monthlyData;

    private HistoricDataCacheManager() {
    }

    /**
     * Reads the stored map once; a missing or unreadable entry starts an empty map.
     */
    private static <T> HashMap<String, T> load(String key, Type type) {
        HashMap<String, T> map = null;
        String rawData = PreferencesManager.getString(key, null);
        if (rawData != null) {
            try {
                // A parse failure is swallowed and treated like no stored data, so unreadable
                // preferences reset that cache instead of crashing.
                map = new Gson().fromJson(rawData, type);
            } catch (Exception ignore) {
            }
        }
        // Gson can also return null, for example when the stored text is "null"; both cases fall
        // back to a fresh map.
        return map == null ? new HashMap<>() : map;
    }

    public static synchronized BetterDailyData getDailyHistoricCache(String query) {
        if (dailyData == null) {
            dailyData = load(PreferencesManager.PREF_DAILY_DATA,
                    new TypeToken<HashMap<String, BetterDailyData>>(){}.getType());
        }
        // Returns null when nothing has been saved for this exact query string.
        return dailyData.get(query);
    }

    public static synchronized void saveDailyHistoricData(String query, BetterDailyData data) {
        // Called only to force the lazy load, and the returned value is ignored. Without it,
        // dailyData could still be null here.
        getDailyHistoricCache(query);
        dailyData.put(query, data);
        // Rewrites the whole map as JSON each time, so the cost of a save grows with the number of
        // cached queries.
        PreferencesManager.putObject(PreferencesManager.PREF_DAILY_DATA, dailyData);
    }

    public static synchronized BetterHourlyData getHourlyHistoricCache(String query) {
        if (hourlyData == null) {
            hourlyData = load(PreferencesManager.PREF_HOURLY_DATA,
                    new TypeToken<HashMap<String, BetterHourlyData>>(){}.getType());
        }
        return hourlyData.get(query);
    }

    public static synchronized void saveHourlyHistoricData(String query, BetterHourlyData data) {
        getHourlyHistoricCache(query);
        hourlyData.put(query, data);
        PreferencesManager.putObject(PreferencesManager.PREF_HOURLY_DATA, hourlyData);
    }

    public static synchronized BetterMonthlyData getMonthlyHistoricCache(String query) {
        if (monthlyData == null) {
            monthlyData = load(PreferencesManager.PREF_MONTHLY_DATA,
                    new TypeToken<HashMap<String, BetterMonthlyData>>(){}.getType());
        }
        return monthlyData.get(query);
    }

    public static synchronized void saveMonthlyHistoricData(String query, BetterMonthlyData data) {
        getMonthlyHistoricCache(query);
        monthlyData.put(query, data);
        PreferencesManager.putObject(PreferencesManager.PREF_MONTHLY_DATA, monthlyData);
    }

}
