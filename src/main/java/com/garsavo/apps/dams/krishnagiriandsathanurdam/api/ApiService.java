/*
 * Declares the three JSON resources the app reads; each is requested by POST to a path under the
 * Retrofit base URL and decoded by Gson into its response type.
 */
package com.garsavo.apps.dams.krishnagiriandsathanurdam.api;

import retrofit2.Call;
import retrofit2.http.POST;

import com.garsavo.apps.dams.krishnagiriandsathanurdam.model.DamList;
import com.garsavo.apps.dams.krishnagiriandsathanurdam.news.AgriNewsResponse;
import com.garsavo.apps.dams.krishnagiriandsathanurdam.news.NewsResponse;

/**
 * Retrofit interface for getting API calls.
 */

public interface ApiService {

    @POST("krishnagiri_sathanur/krishnagiridams.json")
    Call<DamList> getDams();

    @POST("krishnagiri_sathanur/news/krishnagirinews.json")
    Call<NewsResponse> getNews();

    @POST("krishnagiri_sathanur/agri_news/krishnagirinews.json")
    Call<AgriNewsResponse> getAgriNews();
}
