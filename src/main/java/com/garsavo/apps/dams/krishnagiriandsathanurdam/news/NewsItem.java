/*
 * Gson model of one news entry: a description and a date string.
 */
package com.garsavo.apps.dams.krishnagiriandsathanurdam.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsItem {

    @Expose
    @SerializedName("news_description")
    private String description;
    /**
     * The key ends in a space, so only a JSON key spelled with that space fills date; Gson writes
     * the same key back when the list is cached.
     */
    @Expose
    @SerializedName("date_to_show ")
    private String date;

    public NewsItem(String description, String date) {
        this.description = description;
        this.date = date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
