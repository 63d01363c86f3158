/*
 * Holds the app's URL constants and builds a Retrofit client on the ads base URL. The client uses
 * a lenient Gson converter and an OkHttp client that logs full request and response bodies.
 */
package com.drabedex.hdvidplayer.whatsppstatus;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public static String websiteUrl = "https://studio-site.example/";
    public static String adsUrl = "https://ads-backend.example/android/";

public static String developerUrl = "https://play.google.com/store/apps/developer?id=SampleDeveloper";

    private static Retrofit retrofit;

    private static OkHttpClient.Builder httpClientBuilder =
            new OkHttpClient.Builder();

    /**
     * Lenient parsing accepts JSON that strict Gson rejects, such as unquoted names or
     * single-quoted strings.
     */
    private static Gson gson = new GsonBuilder().setLenient().create();

    public static Retrofit getClient() {

        HttpLoggingInterceptor interceptor =
                new HttpLoggingInterceptor()
                        .setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClientBuilder.addInterceptor(interceptor);
        // Retrofit is built only once, so a change to adsUrl after the first call has no effect on
        // the returned client.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(adsUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(httpClientBuilder.build())
                    .build();
        }
        return retrofit;
    }
}
