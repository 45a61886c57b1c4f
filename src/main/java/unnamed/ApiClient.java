/*
 * Builds Retrofit service proxies that call the server through an OkHttp client with 60-second
 * connect, read and write timeouts, Gson body conversion and RxJava call adapters. Each
 * createService call builds a new Retrofit and a new OkHttpClient. Every client shares the one
 * static header interceptor. That interceptor reads the identity value from AppUtils and the token
 * from ApiConfig while each request is being sent, so changing those static fields affects the
 * next request without rebuilding any service.
 */
package unnamed;

import android.os.Build;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {

    /**
     * Creates a service against the default base URL.
     *
     * @param service   The serviceClass that will be created.
     */
    public static <T> T createService(Class<T> service) {
        // ApiConfig.baseUrl is read when this method runs, so services created after that field is
        // reassigned use the new address.
        return createService(service, ApiConfig.baseUrl);
    }

    public static <T> T createService(Class<T> service, String baseUrl) {
        // Retrofit rejects a base URL whose path does not end in '/', and resolves each relative
        // endpoint path against it.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(createHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        Retrofit retrofit = builder.build();
        return retrofit.create(service);
    }

    /**
     * 设置自定义的Header
     */
    private static Interceptor headerInterceptor = new Interceptor() {

        @Override
        public Response intercept(Chain chain) throws IOException {
            // The agent string embeds the device's Android release, while the other two slots are
            // filled with fixed numbers.
            String userAgent = String.format("WelviliaApp/com.welvilia.assistant (%s; OS Version %s; Channel %s)",
                    250, Build.VERSION.RELEASE, 0);
            Request request = chain.request();
            long t1 = System.nanoTime();
            // Request.Builder.header replaces any existing value with the same name instead of
            // adding a second one, so these four values always win over headers the caller set.
            Response response = chain.proceed(
                    request.newBuilder()
                            .header("X-AUTH-OPENID", AppUtils.appTitle)
                            .header("X-AUTH-TOKEN", ApiConfig.authToken)
                            .header("User-Agent", userAgent)
                            .header("X-AUTH-DEVICETYPE", "android")
                            .method(request.method(), request.body())
                            .build());
            long t2 = System.nanoTime();
            return response;
        }
    };

    public static OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);
        //header add
        builder.addInterceptor(headerInterceptor);
        return builder.build();
    }
}
