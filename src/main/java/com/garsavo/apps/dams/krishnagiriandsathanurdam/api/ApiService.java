package com.garsavo.apps.dams.krishnagiriandsathanurdam.api;

import c.b.o;

import com.garsavo.apps.dams.krishnagiriandsathanurdam.model.DamList;
import com.garsavo.apps.dams.krishnagiriandsathanurdam.news.AgriNewsResponse;
import com.garsavo.apps.dams.krishnagiriandsathanurdam.news.NewsResponse;

/**
 * Retrofit interface for getting API calls.
 */

public interface ApiService {

    /**
     * Paths are relative to the base URL, which ends in a slash so these segments append to it.
     */
    @o(a = "krishnagiri_sathanur/krishnagiridams.json")
    c.b_2<DamList> getDams();

    @o(a = "krishnagiri_sathanur/news/krishnagirinews.json")
    c.b_2<NewsResponse> getNews();

    /**
     * The agri feed file shares its name with the general news file but sits in a separate folder.
     */
    @o(a = "krishnagiri_sathanur/agri_news/krishnagirinews.json")
    c.b_2<AgriNewsResponse> getAgriNews();
}
