/*
 * Builds the Retrofit instance used for API calls, backed by an OkHttp client with three
 * application interceptors and Gson JSON conversion. getInstance must first be called with a
 * non-null Context, because both the connectivity check and the base URL lookup read the stored
 * appContext. Each getRetrofit call builds a fresh client and Retrofit, so the base URL follows
 * whatever environment is saved at that moment.
 */
package com.talritia.atcostandroid.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {
    private static RetrofitHelper instance = null;
    private static Retrofit retrofit = null;
    private static OkHttpClient client;
    private static Context appContext;

    private RetrofitHelper() {

    }

    public static RetrofitHelper getInstance(Context context) {
        // The first call with a non-null context stores it and creates the singleton, and later
        // contexts are ignored. If every call so far passed null, the method returns null.
        if (instance == null && context != null) {
            appContext = context;
            synchronized (RetrofitHelper.class) {
                instance = new RetrofitHelper();
            }
        }
        return instance;
    }

    // Http client and Interceptors
    public Retrofit getRetrofit() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Application interceptors run in the order they are added, so a request re-issued by
        // RetryRequestInterceptor also passes through the connectivity check and the body logger.
        client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .addInterceptor(new RetryRequestInterceptor())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        ConnectivityManager cm =
                                (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                        // When no active network is found, the call fails with an IOException
                        // before any request is sent, and Retrofit reports it as a failure.
                        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
                        if (!isConnected)
                            throw new IOException("No Internet Connection. Please try again.");
                        return chain.proceed(chain.request());
                    }
                }).addInterceptor(httpLoggingInterceptor).followRedirects(true)
                .followSslRedirects(true)
                .retryOnConnectionFailure(true)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.getBaseUrl(appContext))
                .client(client)
                // Callbacks on the main thread, as Retrofit gives them on a device, on any host.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit;
    }

    // Follows 307/308 redirects by re-issuing the request to the Location header
    final static class RetryRequestInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);
            int redirectCode = response.code();
            // Only one hop is followed: if the re-issued request also gets a 307 or 308, that
            // response is returned as is.
            if (redirectCode == 307 || redirectCode == 308) {
                String location = response.header("Location");
                if (location == null)
                    return response;
                // The Location is resolved against the URL that produced the response, so a
                // relative value y on path /a/x becomes /a/y on the same host.
                HttpUrl newUrl = response.request().url()
                        .resolve(location);

                // Closes the first response so its body and connection are released before proceed
                // is called a second time.
                response.close();
                return chain.proceed(request.newBuilder()
                        .url(newUrl)
                        .build());
            }

            return response;
        }
    }
}
