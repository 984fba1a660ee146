/*
 * Holds one dam's reading as Gson decodes it from the dams JSON. Each field is bound to the
 * snake_case key named in its annotation, with numbers as boxed Doubles and units and dates as
 * text. The class only stores and returns values: it does no unit conversion or validation, and
 * every field has both a getter and a setter.
 */
package com.garsavo.apps.dams.krishnagiriandsathanurdam.model;

import com.google.gson.annotations.SerializedName;

/**
 * A class representing a dam.
 */

public class Dam {

    /**
     * damName and currentFeet are public as well as having accessors, so other code can read or
     * change them without going through the setters.
     */
    @SerializedName("dam_name")
    public String damName;

    @SerializedName("state")
    private String state;

    /**
     * Flow values are stored as received, and their unit text is kept apart in the matching units
     * field, so a value cannot be read correctly without its unit.
     */
    @SerializedName("in_flow")
    private Double inFlow;

    @SerializedName("in_flow_units")
    private String inFlowUnits;

    @SerializedName("out_flow")
    private Double outFlow;

    @SerializedName("out_flow_units")
    private String outFlowUnits;

    /**
     * Boxed Doubles stay null when the JSON lacks the key or holds null, so callers that unbox a
     * reading must check for null first.
     */
    @SerializedName("total_feet")
    private Double totalFeet;

    @SerializedName("current_feet")
    public Double currentFeet;

    @SerializedName("current_holding")
    private Double currentHolding;

    @SerializedName("to_river")
    private Double toRiver;

    @SerializedName("to_lbp")
    private Double toLbp;

    /**
     * Kept as the raw text from the feed; this class does no date parsing.
     */
    @SerializedName("updated_date")
    private String updatedDate;
    /**
     * Takes the twelve values in field order. Gson does not call this constructor when decoding,
     * because it fills the fields by reflection.
     */
    public Dam(String damName, String state, Double inFlow, String inFlowUnits,
               Double outFlow, String outFlowUnits, Double totalFeet,
               Double currentFeet, Double currentHolding, Double toRiver, Double toLbp,
               String updatedDate) {
        this.damName = damName;
        this.state = state;
        this.inFlow = inFlow;
        this.inFlowUnits = inFlowUnits;
        this.outFlow = outFlow;
        this.outFlowUnits = outFlowUnits;
        this.totalFeet = totalFeet;
        this.currentFeet = currentFeet;
        this.currentHolding = currentHolding;
        this.toRiver = toRiver;
        this.toLbp = toLbp;
        this.updatedDate = updatedDate;
    }

    public String getDamName() {
        return damName;
    }

    public void setInFlow(Double inFlow) {
        this.inFlow = inFlow;
    }

    public void setDamName(String damName) {
        this.damName = damName;
    }

    public String getState() {
        return state;
    }

    public void setOutFlow(Double outFlow) {
        this.outFlow = outFlow;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Double getInFlow() {
        return inFlow;
    }

    public void setTotalFeet(Double totalFeet) {
        this.totalFeet = totalFeet;
    }

    public void setInFlowUnits(String inFlowUnits) {
        this.inFlowUnits = inFlowUnits;
    }

    public String getInFlowUnits() {
        return inFlowUnits;
    }

    public void setCurrentFeet(Double currentFeet) {
        this.currentFeet = currentFeet;
    }

    public void setOutFlowUnits(String outFlowUnits) {
        this.outFlowUnits = outFlowUnits;
    }

    public Double getOutFlow() {
        return outFlow;
    }

    public void setCurrentHolding(Double currentHolding) {
        this.currentHolding = currentHolding;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getOutFlowUnits() {
        return outFlowUnits;
    }

    public void setToRiver(Double toRiver) {
        this.toRiver = toRiver;
    }

    public Double getTotalFeet() {
        return totalFeet;
    }

    public void setToLbp(Double toLbp) {
        this.toLbp = toLbp;
    }

    public Double getCurrentFeet() {
        return currentFeet;
    }

    public Double getCurrentHolding() {
        return currentHolding;
    }

    public Double getToRiver() {
        return toRiver;
    }

    public Double getToLbp() {
        return toLbp;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }
}
