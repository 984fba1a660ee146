package com.garsavo.apps.dams.krishnagiriandsathanurdam.api;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Retrofit Client used to build the
 * API client used to connect with
 * a REST (JSON) resource.
 */

public class ApiClient {

    //API base URL; the system property dams.base.url points a run at another server
    private static final String BASE_URL = System.getProperty("dams.base.url", "http://dams-data.example/androidapps/tn_dams/");

    //Retrofit client:
    private static Retrofit retrofit = null;

    /**
     * Returns a retrofit client to communicate with the resource.
     *
     * @return Retrofit client object
     */
    public static Retrofit getRetrofitClient(){

        //Configure Logging interceptor:
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies for every call made through this
        // client.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        //Configure the HTTP client:
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .addInterceptor(logging)
                            .build();

        //Configure the converter:
        Gson gson = new GsonBuilder().setLenient()
                            .create();

        //Build the retrofit object:
        retrofit = new Retrofit.Builder()
                        .baseUrl(BASE_URL)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .client(okHttpClient)
                        .build();

        // Each call builds a fresh client and overwrites the static field, so the stored instance
        // is never reused between calls.
        return retrofit;
    }
}
