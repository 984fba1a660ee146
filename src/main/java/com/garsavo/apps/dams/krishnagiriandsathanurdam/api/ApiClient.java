package com.garsavo.apps.dams.krishnagiriandsathanurdam.api;

import a.y;

import c.m;

import com.google.a.f;
import com.google.a.g;

/**
 * Retrofit Client used to build the
 * API client used to connect with
 * a REST (JSON) resource.
 */

public class ApiClient {

    //API base URL
    private static final String BASE_URL = "http://dams-data.example/androidapps/tn_dams/";

    //Retrofit client:
    private static m retrofit = null;

    /**
     * Returns a retrofit client to communicate with the resource.
     *
     * @return Retrofit client object
     */
    public static m getRetrofitClient(){

        //Configure Logging interceptor:
        a.b.a_2 logging = new a.b.a_2();
        // BODY level logs full request and response bodies for every call made through this
        // client.
        logging.a(a.b.a_2.a_3.BODY);

        //Configure the HTTP client:
        y okHttpClient = new y.a_2()
                            .a(logging)
                            .c();

        //Configure the converter:
        f gson = new g().g()
                            .j();

        //Build the retrofit object:
        retrofit = new m.a_2()
                        .a(BASE_URL)
                        .a(c.a.a.a_2.a(gson))
                        .a(okHttpClient)
                        .a();

        // Each call builds a fresh client and overwrites the static field, so the stored instance
        // is never reused between calls.
        return retrofit;
    }
}
