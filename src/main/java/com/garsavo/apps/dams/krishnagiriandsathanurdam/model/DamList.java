package com.garsavo.apps.dams.krishnagiriandsathanurdam.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A simple POJO class used as a wrapper
 * for the list of dams.
 */
public class DamList {

    /**
     * Maps the top-level "dams" array of the feed; a response without that key leaves the list
     * null, not empty.
     */
    @SerializedName("dams")
    public List<Dam> dams;

    public List<Dam> getDams() {
        return dams;
    }

    public void setDams(List<Dam> dams) {
        this.dams = dams;
    }
}
