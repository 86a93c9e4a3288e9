/*
 * Keeps a second singleton ApiService whose OkHttp client adds HeaderInterceptor after the logging
 * and timeout interceptors. getInstance builds it once, getService returns the current service,
 * and setBaseUrl rebuilds that service on another host.
 */
package in.fendeza.api;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Same as FendezaApi, except that its client also runs HeaderInterceptor on every call made
 * through this service.
 */
public class FendezaAuthApi {


    /**
     * These statics are separate from FendezaApi's, so the two singletons own different builders
     * and clients, and changing one base URL leaves the other alone.
     */
    private static final Object LOCK = new Object();
    private static HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    private static volatile FendezaAuthApi fendezaApi = null;
    private static Retrofit.Builder retrofitBuilder;
    /**
     * OkHttp runs application interceptors in the order they were added, so the logging
     * interceptor sees each request before HeaderInterceptor runs.
     */
    private static OkHttpClient.Builder client = new OkHttpClient.Builder()
            .addInterceptor(logging)
            .addInterceptor(new TimeOutInterceptor())
            .addInterceptor(new HeaderInterceptor());
    private ApiService service;

    static {
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
    }

    private FendezaAuthApi() {
        retrofitBuilder = new Retrofit.Builder()
                .baseUrl(APIConstants.INSTANCE.getAPI_BASE_URL())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client.build());

        Retrofit retrofit = retrofitBuilder.build();

        service = retrofit.create(ApiService.class);
    }

    /**
     * The second null check inside the lock keeps racing first callers from constructing two
     * instances, and volatile makes the finished object visible to other threads.
     */
    public static FendezaAuthApi getInstance() {
        if (null == fendezaApi) {
            synchronized (LOCK) {
                if (null == fendezaApi) {
                    fendezaApi = new FendezaAuthApi();
                }
            }
        }
        return fendezaApi;
    }

    public FendezaAuthApi setBaseUrl(String baseUrl) {
        retrofitBuilder.baseUrl(baseUrl);
        service = retrofitBuilder.build().create(ApiService.class);
        return fendezaApi;
    }

    public ApiService getService() {
        return service;
    }
}
