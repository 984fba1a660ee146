/*
 * Shows a dam's recent water level, inflow and outflow as three line charts. onCreateView inflates
 * the layout and loads a banner ad. onActivityCreated then reads which dam was chosen from the
 * "btn_click_pref" preferences, parses that dam's stored JSON history into damArray, finds the
 * three charts and fills each one with a setup method. The three setup methods share damArray and
 * repeat the same steps: pick a window at the tail of the array, keep the last record of each
 * calendar day in it, and plot one field of those records.
 */
package com.garsavo.apps.dams.krishnagiriandsathanurdam;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DamChartFragment extends Fragment {


    String damName;
    /**
     * Chart views, their data and their point lists. Each setup method rebuilds its own lists on
     * every call, so nothing carries over between calls.
     */
    LineChart feetChart, inflowChart, outflowChart;
    LineData feetLineData, inflowLineData, outflowLineData;
    LineDataSet feetDataSet, inflowDataSet, outflowDataSet;
    ArrayList<Entry> feetEntries, inflowEntries, outflowEntries;
    /**
     * X-axis labels are running day numbers starting at "1", not dates.
     */
    ArrayList<String> feetLabels, inflowLabels, outflowLabels;


    /**
     * Parsed history shared by the three setup methods. It is assigned in onActivityCreated and
     * stays null when no history is stored or the text fails to parse.
     */
    JSONArray damArray;
    String damJson;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        View rootView = inflater.inflate(R.layout.fragment_chart_tab4, container, false);

        // Initializes the mobile ads SDK with the application context and requests a banner for
        // the ad view in the inflated layout; the charts are filled later, in onActivityCreated.
        MobileAds.initialize(getActivity().getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
        AdView adView4 = (AdView) rootView.findViewById(R.id.adViewFirstPage5);
        AdRequest adRequest4 = new AdRequest.Builder().build();
        adView4.loadAd(adRequest4);

        return rootView;

    }

    /**
     * Fills the level chart with the current_feet value of each day in the window. The inflow and
     * outflow methods differ only in the field they read and the chart description.
     */
    private void setupFeetChart() {
        feetChart.setDescription("in Feet");
        feetChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

        // Only the left Y axis is drawn, so all values are read against one scale.
        YAxis right = feetChart.getAxisRight();
        right.setEnabled(false);

        // Any exception in this block is printed and ends the filling early, such as a null
        // damArray, a missing key or an unparseable date. The lists are created first, so the
        // chart still gets whatever points were added, possibly none.
        try {
            feetEntries = new ArrayList<>();
            feetLabels = new ArrayList<>();

            // Start of the window: the last seven records, or the whole array when it holds seven
            // or fewer. With 10 records, interval is 3 and the window starts as indices 3 to 9.
            int interval = 0;
            if (damArray.length() > 7) {
                interval = (damArray.length() - 7);
            }

            // walking back from the newest record, step the start back once for every pair of
            // records inside the window sharing a day
            for (int i = damArray.length() - 1; i >= interval; i--) {
                // The condition i >= interval is checked again on each pass, so each decrement of
                // interval also lengthens this walk. With 10 records where indices 8 and 9 share a
                // day, interval falls from 3 to 2, and the pair at 2 and 3 is then checked as
                // well.
                JSONObject c1 = (JSONObject) damArray.get(i);
                if (i != damArray.length() - 1) {
                    JSONObject d2 = (JSONObject) damArray.get(i + 1);
                    String date1 = c1.getString("updated_date");
                    String date2 = d2.getString("updated_date");

                    // A date-only pattern reads just the leading yyyy-MM-dd of the stored
                    // timestamp, because DateFormat.parse(String) need not consume the whole text,
                    // so equal results mean the same calendar day.
                    SimpleDateFormat fileDate = new SimpleDateFormat("yyyy-MM-dd");
                    Date date1s = fileDate.parse(date1);
                    Date date2s = fileDate.parse(date2);

                    if (date1s.equals(date2s)) {
                        // Never goes below 0, so a short array simply starts at its first record.
                        if (interval != 0)
                            interval = interval - 1;
                    }

                }
            }

            // days and index rise together, so point n has x index n and label n+1.
            int days = 1;
            int index = 0;
            // only the last record of each day is plotted
            for (int i = interval; i < damArray.length(); i++) {
                JSONObject c = (JSONObject) damArray.get(i);

                boolean flag = true;
                // The newest record has no successor, so it is always plotted as the last point.
                if (i == damArray.length() - 1) {
                    flag = false;
                }

                if (flag) {
                    JSONObject d2 = (JSONObject) damArray.get(i + 1);
                    String date1 = c.getString("updated_date");
                    String date2 = d2.getString("updated_date");
                    SimpleDateFormat fileDate = new SimpleDateFormat("yyyy-MM-dd");
                    Date date1s = fileDate.parse(date1);
                    Date date2s = fileDate.parse(date2);

                    // A record followed by another from the same day is skipped. Readings from the
                    // morning and evening of one day give a single point, the evening value.
                    if (date1s.equals(date2s)) {
                        continue;
                    }
                }

                // getDouble throws if current_feet is missing or not numeric, which ends the loop
                // through the catch below.
                float feetValue = (float) c.getDouble("current_feet");

                feetEntries.add(new Entry(feetValue, index));
                feetLabels.add(String.valueOf(days));
                index++;
                days++;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Built after the try, so the chart gets data even when filling stopped early. The legend
        // text is fixed and does not reflect how many days were found.
        feetDataSet = new LineDataSet(feetEntries, "Last 7 Days");
        feetDataSet.setColor(getResources().getColor(R.color.colorAccent));
        feetDataSet.setCircleColor((getResources().getColor(R.color.blue_light)));
        feetDataSet.setFillColor((getResources().getColor(R.color.primary_light)));

        feetLineData = new LineData(feetLabels, feetDataSet);
        feetDataSet.setDrawCubic(true);
        feetDataSet.setDrawFilled(true);

        feetChart.setData(feetLineData);
        // Draws the points in along the X axis over 5000 ms.
        feetChart.animateX(5000);
    }

    /**
     * Same steps as setupFeetChart, plotting in_flow for the last record of each day in the
     * window.
     */
    private void setupInflowChart() {
        inflowChart.setDescription("in Cusecs");
        inflowChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis right = inflowChart.getAxisRight();
        right.setEnabled(false);

        try {
            inflowEntries = new ArrayList<>();
            inflowLabels = new ArrayList<>();

            int interval = 0;
            if (damArray.length() > 7) {
                interval = (damArray.length() - 7);
            }

            // Widens the window back one record for each same-day pair, as in setupFeetChart.
            for (int i = damArray.length() - 1; i >= interval; i--) {
                JSONObject c1 = (JSONObject) damArray.get(i);
                if (i != damArray.length() - 1) {
                    JSONObject d2 = (JSONObject) damArray.get(i + 1);
                    String date1 = c1.getString("updated_date");
                    String date2 = d2.getString("updated_date");

                    SimpleDateFormat fileDate = new SimpleDateFormat("yyyy-MM-dd");
                    Date date1s = fileDate.parse(date1);
                    Date date2s = fileDate.parse(date2);

                    if (date1s.equals(date2s)) {
                        if (interval != 0)
                            interval = interval - 1;
                    }

                }
            }

            int days = 1;
            int index = 0;
            for (int i = interval; i < damArray.length(); i++) {
                JSONObject c = (JSONObject) damArray.get(i);

                boolean flag = true;
                if (i == damArray.length() - 1) {
                    flag = false;
                }

                if (flag) {
                    JSONObject d2 = (JSONObject) damArray.get(i + 1);
                    String date1 = c.getString("updated_date");
                    String date2 = d2.getString("updated_date");
                    SimpleDateFormat fileDate = new SimpleDateFormat("yyyy-MM-dd");
                    Date date1s = fileDate.parse(date1);
                    Date date2s = fileDate.parse(date2);

                    if (date1s.equals(date2s)) {
                        continue;
                    }
                }

                // in_flow is read as a double and narrowed to float for the chart entry.
                float inflowValue = (float) c.getDouble("in_flow");

                inflowEntries.add(new Entry(inflowValue, index));
                inflowLabels.add(String.valueOf(days));
                index++;
                days++;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        inflowDataSet = new LineDataSet(inflowEntries, "Last 7 Days");
        inflowDataSet.setColor(getResources().getColor(R.color.colorAccent));
        inflowDataSet.setCircleColor((getResources().getColor(R.color.blue_light)));
        inflowDataSet.setFillColor((getResources().getColor(R.color.primary_light)));

        inflowLineData = new LineData(inflowLabels, inflowDataSet);
        inflowDataSet.setDrawCubic(true);
        inflowDataSet.setDrawFilled(true);

        inflowChart.setData(inflowLineData);
        inflowChart.animateX(5000);
    }

    /**
     * Same steps as setupFeetChart, plotting out_flow.
     */
    private void setupOutflowChart() {
        outflowChart.setDescription("in Cusecs");
        outflowChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis right = outflowChart.getAxisRight();
        right.setEnabled(false);

        try {
            outflowEntries = new ArrayList<>();
            outflowLabels = new ArrayList<>();

            int interval = 0;
            if (damArray.length() > 7) {
                interval = (damArray.length() - 7);
            }

            for (int i = damArray.length() - 1; i >= interval; i--) {
                JSONObject c1 = (JSONObject) damArray.get(i);
                if (i != damArray.length() - 1) {
                    JSONObject d2 = (JSONObject) damArray.get(i + 1);
                    String date1 = c1.getString("updated_date");
                    String date2 = d2.getString("updated_date");

                    SimpleDateFormat fileDate = new SimpleDateFormat("yyyy-MM-dd");
                    Date date1s = fileDate.parse(date1);
                    Date date2s = fileDate.parse(date2);

                    if (date1s.equals(date2s)) {
                        if (interval != 0)
                            interval = interval - 1;
                    }

                }


            }

            int days = 1;
            int index = 0;
            for (int i = interval; i < damArray.length(); i++) {
                JSONObject c = (JSONObject) damArray.get(i);

                boolean flag = true;
                if (i == damArray.length() - 1) {
                    flag = false;
                }

                if (flag) {
                    JSONObject d2 = (JSONObject) damArray.get(i + 1);
                    String date1 = c.getString("updated_date");
                    String date2 = d2.getString("updated_date");
                    SimpleDateFormat fileDate = new SimpleDateFormat("yyyy-MM-dd");
                    Date date1s = fileDate.parse(date1);
                    Date date2s = fileDate.parse(date2);

                    if (date1s.equals(date2s)) {
                        continue;
                    }
                }

                // out_flow is read as a double and narrowed to float, like the other two charts.
                float outflowValue = (float) c.getDouble("out_flow");

                outflowEntries.add(new Entry(outflowValue, index));
                outflowLabels.add(String.valueOf(days));
                days++;
                index++;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        outflowDataSet = new LineDataSet(outflowEntries, "Last 7 Days");
        outflowDataSet.setColor(getResources().getColor(R.color.colorAccent));
        outflowDataSet.setCircleColor((getResources().getColor(R.color.blue_light)));
        outflowDataSet.setFillColor((getResources().getColor(R.color.primary_light)));

        outflowLineData = new LineData(outflowLabels, outflowDataSet);
        outflowDataSet.setDrawCubic(true);
        outflowDataSet.setDrawFilled(true);

        outflowChart.setData(outflowLineData);
        outflowChart.animateX(5000);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The chosen dam's name and both dams' histories are kept in the same private preferences
        // file. "sathanur" in any letter case selects sathanur_array; every other name falls back
        // to krishnagiri_array.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("btn_click_pref", Context.MODE_PRIVATE);
        damName = sharedPreferences.getString("dam_name", null);
        String arrayName = "krishnagiri_array";
        if (damName.equalsIgnoreCase("sathanur")) {
            arrayName = "sathanur_array";
        }
        damJson = sharedPreferences.getString(arrayName, null);
        try {
            // If the history is absent or parsing fails, damArray stays null and each chart method
            // catches the resulting exception.
            if (damJson != null) damArray = new JSONArray(damJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The charts are looked up in the activity's view hierarchy rather than in rootView, so
        // they must already be attached there when this runs.
        feetChart = (LineChart) getActivity().findViewById(R.id.chart);
        inflowChart = (LineChart) getActivity().findViewById(R.id.chart_inflow);
        outflowChart = (LineChart) getActivity().findViewById(R.id.chart_outflow);

        // These calls run after damArray and the three chart fields are set, because all three
        // methods read them.
        setupFeetChart();
        setupInflowChart();
        setupOutflowChart();

    }

}
