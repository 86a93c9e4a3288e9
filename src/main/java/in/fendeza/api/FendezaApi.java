/*
 * Builds one shared Retrofit ApiService for the app's API. getInstance lazily creates the single
 * FendezaApi, whose constructor wires Gson conversion, RxJava2 call adapters and an OkHttp client
 * with logging and timeout interceptors. getService hands out the current service, and setBaseUrl
 * rebuilds it against another host.
 */
package in.fendeza.api;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class FendezaApi {

    private static final Object LOCK = new Object();
    private static HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    private static volatile FendezaApi fendezaApi = null;
    private static Retrofit.Builder retrofitBuilder;
    private static OkHttpClient.Builder client = new OkHttpClient.Builder()
            .addInterceptor(logging)
            .addInterceptor(new TimeOutInterceptor());
    private ApiService service;

    static {
        // Runs once at class load, before any instance exists; the client holds this same
        // interceptor object, so raising the level later changes what requests log.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
    }

    private FendezaApi() {
        retrofitBuilder = new Retrofit.Builder()
                .baseUrl(APIConstants.INSTANCE.getAPI_BASE_URL())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client.build());

        Retrofit retrofit = retrofitBuilder.build();

        service = retrofit.create(ApiService.class);
    }

    /**
     * The unlocked check skips the lock once the instance exists, and the second check inside the
     * lock stops two racing first callers from each building one.
     */
    public static FendezaApi getInstance() {
        if (null == fendezaApi) {
            synchronized (LOCK) {
                if (null == fendezaApi) {
                    fendezaApi = new FendezaApi();
                }
            }
        }
        return fendezaApi;
    }

    /**
     * Reuses the static builder, which keeps the converter, adapter and client, and only swaps the
     * base URL. Retrofit rejects a URL whose path does not end in '/'. ApiService objects fetched
     * earlier keep the old host.
     */
    public FendezaApi setBaseUrl(String baseUrl) {
        retrofitBuilder.baseUrl(baseUrl);
        service = retrofitBuilder.build().create(ApiService.class);
        return fendezaApi;
    }

    public ApiService getService() {
        return service;
    }
}
