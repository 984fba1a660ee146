/*
 * Holds one dam's name, links and section texts, set once through the constructor and read through
 * getters; there are no setters. The fields are package-private, so code in the same package can
 * also assign them directly.
 */
package com.garsavo.apps.dams.krishnagiriandsathanurdam;

/**
 * Holds the texts and links of a dam.
 */
public class DamInfo {

    String name;
    String wikiUrl;
    String weatherUrl;
    String photoUrl;
    String aboutText;
    String historyText;
    String inflowText;
    /**
     * The constructor takes no inflow or outflow text, so these two fields, and their getters,
     * stay null unless assigned directly.
     */
    String outflowText;
    String locationText;

    public String getLocationText() {
        return locationText;
    }

    /**
     *  Contructor for this custom object
     */
    public DamInfo(String name, String wikiUrl, String weatherUrl, String photoUrl, String aboutText, String historyText, String locationText) {
        this.name = name;
        this.wikiUrl = wikiUrl;
        this.weatherUrl = weatherUrl;
        this.photoUrl = photoUrl;
        this.aboutText = aboutText;
        this.historyText = historyText;
        this.locationText = locationText;
    }

    public String getAboutText() {
        return aboutText;
    }

    public String getHistoryText() {
        return historyText;
    }

    public String getInflowText() {
        return inflowText;
    }

    public String getOutflowText() {
        return outflowText;
    }

    public String getWeatherUrl() {
        return weatherUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }


    public String getName() {
        return name;
    }

    public String getWikiUrl() {
        return wikiUrl;
    }

}
