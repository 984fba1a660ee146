/*
 * Gson model for a response whose "agri" array is read into a list of NewsItem; the list stays
 * null when that key is absent.
 */
package com.garsavo.apps.dams.krishnagiriandsathanurdam.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AgriNewsResponse {

    @Expose
    @SerializedName("agri")
    private ArrayList<NewsItem> agriNews = null;

    public ArrayList<NewsItem> getAgriNews() {
        return agriNews;
    }

    public void setAgriNews(ArrayList<NewsItem> agriNews) {
        this.agriNews = agriNews;
    }

}
