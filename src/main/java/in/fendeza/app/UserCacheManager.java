/*
 * Keeps each user's survey questions in memory, keyed by user id, and mirrors the whole map into
 * PreferencesManager under PREF_USER_SURVEY. The single instance is created lazily with
 * double-checked locking and loads the stored JSON once, when it is built. If nothing is stored,
 * or PreferencesManager is not yet initialized, the cache starts empty.
 */
package in.fendeza.app;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.fendeza.api.model.SurveyItem;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public final class UserCacheManager {

    private static final Object LOCK = new Object();

    /**
     * Volatile, so a thread that skips the lock in getInstance still sees a fully built instance.
     */
    private static volatile UserCacheManager singleton;

    private HashMap<String, List<SurveyItem>> questions = new HashMap<>();

    private UserCacheManager() {
        init();
    }

    public static UserCacheManager getInstance() {
        if (singleton == null) {
            synchronized (LOCK) {
                if (singleton == null) {
                    singleton = new UserCacheManager();
                }
            }
        }
        return singleton;
    }

    private void init() {
        String rawData = PreferencesManager.getString(PreferencesManager.PREF_USER_SURVEY, null);
        Type mapType = new TypeToken<HashMap<String, List<SurveyItem>>>(){}.getType();
        if (rawData != null)
            questions = new Gson().fromJson(rawData, mapType);
        else
            questions = new HashMap<>();
    }

    public List<SurveyItem> getUserQuestions(String uid) {
        return questions.get(uid);
    }

    /**
     * Each store rewrites the entire map as JSON, and storing under an existing uid replaces that
     * uid's list.
     */
    public void storeUserQuestions(String uid, List<SurveyItem> surveyItemList) {
        questions.put(uid, surveyItemList);
        PreferencesManager.putObject(PreferencesManager.PREF_USER_SURVEY, questions);
    }

    /**
     * Stores an empty map rather than removing the key, so a later init reads back an empty cache.
     */
    public void purgeCache() {
        questions = new HashMap<>();
        PreferencesManager.putObject(PreferencesManager.PREF_USER_SURVEY, questions);
    }

}
