/*
 * Gson model for the news response, whose "jsonList" array is read into NewsItem objects;
 * fetchNews takes that list, which stays null if the key is absent.
 */
package com.garsavo.apps.dams.krishnagiriandsathanurdam.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewsResponse {

    @Expose
    @SerializedName("jsonList")
    private ArrayList<NewsItem> newsItems = null;

    public ArrayList<NewsItem> getNewsItems() {
        return newsItems;
    }

    public void setNewsItems(ArrayList<NewsItem> newsItems) {
        this.newsItems = newsItems;
    }

}
