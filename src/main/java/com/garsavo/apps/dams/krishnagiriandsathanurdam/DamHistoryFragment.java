/*
 * Lists a dam's stored readings newest first, each with its level, its flows and its trend against
 * the reading before it, and opens a dialog with the inflow and outflow details when a row is
 * tapped. onCreateView inflates the layout and loads a banner ad. onActivityCreated reads the
 * chosen dam from the "btn_click_pref" preferences, keeps that dam's JSON history in damJson,
 * finds the list view and calls loadHistory. loadHistory parses the history, turns each record
 * into a DamInfo, hands the items to a DamListAdapter and sets the click listener that builds the
 * dialog.
 */
package com.garsavo.apps.dams.krishnagiriandsathanurdam;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DamHistoryFragment extends Fragment {

    View rootView;
    JSONArray historyArray;
    ListView listView;
    String damName;

    /**
     * Loop position kept in a field. loadHistory resets it to the last index and walks it down to
     * 0.
     */
    int currentIndex=0;

    /**
     * Rebuilt on each loadHistory call and handed to the adapter. Index 0 holds the newest record.
     */
    List<DamInfo> historyItems;

    String damJson;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        rootView = inflater.inflate(R.layout.fragment_history_tab3, container, false);

        // Initializes the ads SDK and loads a banner into this layout's ad view.
        MobileAds.initialize(getActivity().getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
        AdView adView3 = (AdView) rootView.findViewById(R.id.adViewFirstPage4);
        AdRequest adRequest3 = new AdRequest.Builder().build();
        adView3.loadAd(adRequest3);

        return rootView;
    }

    /**
     * Needs damJson and listView to be set first, as onActivityCreated does.
     */
    private void loadHistory() {


        try {
            // If the history is absent, or parsing fails (the error is only printed), historyArray
            // is left as it was.
            if (damJson != null) historyArray = new JSONArray(damJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        historyItems = new ArrayList<DamInfo>();

        // If historyArray is null, length() throws and the catch leaves historyItems empty, so the
        // list shows no rows. A failure partway through keeps the rows already added.
        try {
            currentIndex = historyArray.length() - 1;

            // These are declared outside the loop, but every pass sets all four before use: from
            // the comparison with the older record, or to "" for index 0.
            String left = null;
            String right = null;
            String inflowstatus= null;
            String outflowstatus= null;


            // newest record first; each one is compared with the record before it
            for (; currentIndex >= 0; currentIndex--) {
                JSONObject c = (JSONObject) historyArray.get(currentIndex);

                double currentFeetValue = c.getDouble("current_feet");
                double inflow = c.getDouble("in_flow");
                // Inflow is shown as a whole number: 1234.6 becomes "1235".
                String inflow_i = String.format("%.0f", inflow);
                String updateDate = c.getString("updated_date");


                // Converts the stored yyyy-MM-dd HH:mm:ss text to day-month-year with a 12-hour
                // clock and an AM/PM marker. A parse failure ends the loop through the catch.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date d = sdf.parse(updateDate);

                SimpleDateFormat targetFormat = new SimpleDateFormat(
                        "dd-MM-yyyy h:mm a");
                String date1 = targetFormat.format(d);

                // Index 0 has no earlier record, so no comparison is made for it and it shows no
                // difference and no trend.
                boolean flag = true;
                if(currentIndex == 0){
                    flag = false;
                    left = right = inflowstatus = outflowstatus = "";
                }

                if(flag) {
                    JSONObject p = (JSONObject) historyArray.get(currentIndex - 1);
                    double oldFeetValue = p.getDouble("current_feet");
                    // Level change against the older record, to two decimals. 45.30 after 45.10
                    // gives right "[ +0.20 ]" and left "up". The sign is written by hand, and the
                    // difference is always taken as a positive number.
                    if (currentFeetValue > oldFeetValue) {
                        right = "[ +" + String.format("%.2f", (currentFeetValue - oldFeetValue)) + " ]";
                        left = "up";
                    } else if (currentFeetValue < oldFeetValue) {
                        right = "[ -" + String.format("%.2f", (oldFeetValue - currentFeetValue)) + " ]";
                        left = "down";
                    } else {
                        right = "";
                        left = "nochange";
                    }
                }
                String temp = date1 + " : " + String.format("%.2f",currentFeetValue) + " feet";

                double outflow = c.getDouble("out_flow");
                 // Outflow is shown as a whole number, like inflow.
                 String outflowfrgst = String.format("%.0f",outflow);

                if(flag) {
                    // Reads the same older record again for its flows. Strict comparisons give
                    // "up", "down" or "nochange" for each flow.
                    JSONObject d1 = (JSONObject) historyArray.get(currentIndex - 1);
                    double outflow2 = d1.getDouble("out_flow");
                    double inflowold = d1.getDouble("in_flow");

                    if(outflow>outflow2)
                    {
                        outflowstatus ="up";
                    }else if(outflow<outflow2)
                    {
                        outflowstatus ="down";
                    }else
                    {
                        outflowstatus ="nochange";
                    }
                    if(inflow>inflowold){
                        inflowstatus="up";
                    }
                    else if(inflow<inflowold){
                        inflowstatus="down";
                    }
                    else{
                        inflowstatus="nochange";
                    }

                }

                // Rows are added in loop order, so the list runs from newest to oldest.
                historyItems.add(new DamInfo(temp, left,inflow_i,outflowfrgst,inflowstatus,outflowstatus,right));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        DamListAdapter adapter = new DamListAdapter(historyItems, getActivity());
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                // The tapped item is read back from the adapter at that position, not from
                // historyItems.
                final DamInfo items = (DamInfo) listView.getAdapter().getItem(position);

                final Dialog dialog = new Dialog(getActivity(), R.style.Dialog);
                dialog.setContentView(R.layout.custom_dialog);
                dialog.setTitle("Dam Water Details");

                RelativeLayout outflowLayout = (RelativeLayout) dialog.findViewById(R.id.dialogoutflowlayout);
                RelativeLayout dischargeLayout = (RelativeLayout) dialog.findViewById(R.id.discharge);
                RelativeLayout riverLayout = (RelativeLayout) dialog.findViewById(R.id.riverlayout);
                RelativeLayout lpbLayout = (RelativeLayout) dialog.findViewById(R.id.lpbcanallayout);
                RelativeLayout toutflowLayout = (RelativeLayout) dialog.findViewById(R.id.totaloutflowlayout);

                TextView inflow_history = (TextView) dialog.findViewById(R.id.dialoginflow);
                TextView outflow_history = (TextView) dialog.findViewById(R.id.dialogoutflow);
                TextView river_history = (TextView) dialog.findViewById(R.id.dialogriver);
                TextView lpbcanal_history = (TextView) dialog.findViewById(R.id.dialoglpbcanal);
                TextView toutflow_history = (TextView) dialog.findViewById(R.id.dialogtotaloutflow);

                ImageView inflowarrow = (ImageView) dialog.findViewById(R.id.dialoginflowarrow);
                ImageView outflowarrow = (ImageView) dialog.findViewById(R.id.dialogoutflowarrow);
                ImageView toutflowarrow = (ImageView) dialog.findViewById(R.id.dialogtotaloutflowarrow);
                Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogButton.getLayoutParams();

                // Of the dialog's optional sections, only the outflow section is shown; the
                // discharge, canal, river and total outflow sections are hidden.
                outflowLayout.setVisibility(View.VISIBLE);
                dischargeLayout.setVisibility(View.GONE);
                lpbLayout.setVisibility(View.GONE);
                riverLayout.setVisibility(View.GONE);
                toutflowLayout.setVisibility(View.GONE);

                // The inflow and outflow text come from the item's getWeatherUrl and getPhotoUrl
                // values.
                inflow_history.setText(items.getWeatherUrl());
                outflow_history.setText(items.getPhotoUrl());

                // Anchors the OK button below the outflow section, so it sits under the only
                // optional section left visible.
                layoutParams.addRule(RelativeLayout.BELOW, R.id.dialogoutflowlayout);
                dialogButton.setLayoutParams(layoutParams);

                // getAboutText drives the inflow arrow and getHistoryText the outflow arrow. "up"
                // in any letter case gives a green upward arrow, "down" a red downward one, and
                // any other value the no-change icon.
                if (items.getAboutText().equalsIgnoreCase("up")) {
                    inflowarrow.setImageResource(R.drawable.arrow_upward_green_less);
                } else if (items.getAboutText().equalsIgnoreCase("down")) {
                    inflowarrow.setImageResource(R.drawable.arrow_downward_red_less);
                } else {
                    inflowarrow.setImageResource(R.drawable.no_change);
                }

                if (items.getHistoryText().equalsIgnoreCase("up")) {
                    outflowarrow.setImageResource(R.drawable.arrow_upward_green_less);
                } else if (items.getHistoryText().equalsIgnoreCase("down")) {
                    outflowarrow.setImageResource(R.drawable.arrow_downward_red_less);
                } else {
                    outflowarrow.setImageResource(R.drawable.no_change);
                }

                // OK only dismisses the dialog; a new dialog is built on every tap.
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();


            }
        });


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Same preferences lookup as the chart tab: "sathanur" in any letter case selects
        // sathanur_array; any other name uses krishnagiri_array.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("btn_click_pref", Context.MODE_PRIVATE);
        damName = sharedPreferences.getString("dam_name", null);
        String arrayName = "krishnagiri_array";
        if (damName.equalsIgnoreCase("sathanur")) {
            arrayName = "sathanur_array";
        }
        damJson = sharedPreferences.getString(arrayName, null);
        // The list is found in the activity's view hierarchy. It must be set before loadHistory,
        // which attaches the adapter to it.
        listView = (ListView) getActivity().findViewById(R.id.list);

        loadHistory();
    }
}
