/*
 * Shows one dam's current readings and short-term level trend on a tab. onCreateView inflates the
 * layout and loads a banner ad. onActivityCreated then reads JSON snapshots from the
 * btn_click_pref preferences, picks the Sathanur or Krishnagiri text and full level by the stored
 * dam name, fills the value fields, and compares each reading with the previous snapshot to choose
 * up, down or no-change arrows. A spinner of 5, 10 and 15 day options then sets the trend arrow
 * and difference text from a stored history array.
 */
package com.garsavo.apps.dams.krishnagiriandsathanurdam;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DamDetailsTab2Fragment extends Fragment {
    /**
     * The spinner listener matches these exact labels by string equality, so a label changed here
     * must also be changed in onItemSelected.
     */
    String[] dayOptions = { "5 நாட்கள்", "10 நாட்கள்", "15 நாட்கள்" };
    TextView generalDetails;
    TextView detailsFour, detailsFive;
    String currentJson;
    String previousJson;
    JSONObject currentData;
    JSONObject previousData;
    TextView feetText, inflowText, outflowText, storageText, riverText, dateText, lpbcanalText, lastDataText;
    ImageView feetArrow, storageArrow, inflowArrow, outflowArrow, trendArrow;
    TextView percentageText;
    TextView currentTab;
    TextView generalTab;
    /**
     * Full-reservoir level in feet, set per dam (90.0 or 60.00) and used as the denominator of the
     * fill percentage.
     */
    double fullLevel;
    Spinner daysSpinner;
    RelativeLayout riverLayout, lpbcanalLayout, dischargeLayout, storageLayout, outflowLayout, inflowLayout;

    List<DamInfo> readings;
    String damArrayJson;
    /**
     * Parsed history of readings; it stays null if no array string was stored, and the spinner
     * listener then fails into its catch and leaves the trend views untouched.
     */
    JSONArray historyArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_details_tab2, container, false);
        MobileAds.initialize(this.getActivity().getApplicationContext(), "YOUR_ADMOB_APP_ID");
        AdView mAdView = (AdView) rootView.findViewById(R.id.adViewFirstPage3);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SharedPreferences pref = this.getActivity().getSharedPreferences("btn_click_pref", Context.MODE_PRIVATE);
        // Current and previous snapshots are JSON strings that need keys current_feet, in_flow,
        // out_flow and current_holding; the current one also needs updated_date.
        currentJson = pref.getString("objTab2", null);
        previousJson = pref.getString("preObjTab2", null);

        generalDetails = (TextView) this.getActivity().findViewById(R.id.static_details1);
        daysSpinner = (Spinner) this.getActivity().findViewById(R.id.spinner);
        detailsFour = (TextView) this.getActivity().findViewById(R.id.static_details4);
        lastDataText = (TextView) this.getActivity().findViewById(R.id.lastdata);
        detailsFive = (TextView) this.getActivity().findViewById(R.id.static_details5);
        feetText = (TextView) getActivity().findViewById(R.id.feet);
        inflowText = (TextView) getActivity().findViewById(R.id.inflow);
        outflowText = (TextView) getActivity().findViewById(R.id.outflow);
        riverText = (TextView) getActivity().findViewById(R.id.river);
        lpbcanalText = (TextView) getActivity().findViewById(R.id.lpbcanal);

        storageText = (TextView) getActivity().findViewById(R.id.storage);
        riverLayout = (RelativeLayout) this.getActivity().findViewById(R.id.riverlayout);
        lpbcanalLayout = (RelativeLayout) this.getActivity().findViewById(R.id.lpbcanallayout);

        dischargeLayout = (RelativeLayout) this.getActivity().findViewById(R.id.discharge);
        storageLayout = (RelativeLayout) this.getActivity().findViewById(R.id.storagelayout);
        outflowLayout = (RelativeLayout) this.getActivity().findViewById(R.id.outflowlayout);
        inflowLayout = (RelativeLayout) this.getActivity().findViewById(R.id.inflowlayout);

        percentageText = (TextView) getActivity().findViewById(R.id.percentageinfeet);
        dateText = (TextView) getActivity().findViewById(R.id.date_updated);


        feetArrow = (ImageView) getActivity().findViewById(R.id.arrow_details_feet);
        storageArrow = (ImageView) getActivity().findViewById(R.id.arrow_details_storage);
        inflowArrow = (ImageView) getActivity().findViewById(R.id.arrow_details_inflow);
        outflowArrow = (ImageView) getActivity().findViewById(R.id.arrow_details_outflow);
        trendArrow = (ImageView) this.getActivity().findViewById(R.id.arrow_details);

        currentTab = (TextView) getActivity().findViewById(R.id.current);
        generalTab = (TextView) getActivity().findViewById(R.id.general);

        // Underlines both tab labels by OR-ing the flag into the existing paint flags, so other
        // flags are kept.
        currentTab.setPaintFlags(currentTab.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        generalTab.setPaintFlags(generalTab.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.getActivity(), R.layout.spinner_item, dayOptions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        daysSpinner.setAdapter(adapter);

        // Any stored dam name other than "sathanur" (case ignored) falls through to the
        // Krishnagiri branch. Each branch selects its own history key, title, text resources and
        // full level.
        if (pref.getString("dam_name", null).equalsIgnoreCase("sathanur")) {
            damArrayJson = pref.getString("sathanur_array", null);
            this.getActivity().setTitle("Sathanur Dam");
            storageLayout.setVisibility(View.GONE);
            riverLayout.setVisibility(View.GONE);
            lpbcanalLayout.setVisibility(View.GONE);

            generalDetails.setText(this.getString(R.string.sathanur_general_details1) + " & "
                    + this.getString(R.string.sathanur_general_details2));
            detailsFour.setText(Html.fromHtml(this.getString(R.string.sathanur_general_details4)));
            detailsFive.setText(R.string.sathanur_general_details5);
            fullLevel = 90.0;
        } else {

            damArrayJson = pref.getString("krishnagiri_array", null);
            this.getActivity().setTitle("Krishnagiri Dam");
            storageLayout.setVisibility(View.GONE);
            riverLayout.setVisibility(View.GONE);
            lpbcanalLayout.setVisibility(View.GONE);

            generalDetails.setText(this.getString(R.string.krishnagiri_general_deatils1) + " & "
                    + this.getString(R.string.krishnagiri_general_details2));
            detailsFour.setText(R.string.krishnagiri_general_deatils4);
            detailsFive.setText(R.string.krishnagiri_general_deatils5);
            fullLevel = 60.00;
        }

        // Defaults of 0 are what gets displayed if parsing the current snapshot fails before a
        // value is read; values read before a failure are kept.
        double feet = 0;
        double inflow = 0;
        double outflow = 0;
        double storage = 0;
        String yourDate = null;
        try {
            currentData = new JSONObject(currentJson);
            feet = currentData.getDouble("current_feet");
            inflow = currentData.getDouble("in_flow");
            outflow = currentData.getDouble("out_flow");
            storage = currentData.getDouble("current_holding");
            String dateTime = currentData.getString("updated_date");
            // Converts the stored "yyyy-MM-dd HH:mm:ss" timestamp into a day-first, 12-hour form
            // with an AM/PM marker. A malformed timestamp throws ParseException, which leaves
            // yourDate null and the date field blank.
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            DateFormat sdfNow = new SimpleDateFormat("dd-MM-yyyy h:mm a");
            Date date = sdf.parse(dateTime);
            yourDate = sdfNow.format(date);
            yourDate = "[ " + yourDate + " ]" + " \u0ba8\u0bbf\u0bb2\u0bb5\u0bb0\u0baa\u0bcd\u0baa\u0b9f\u0bbf";

            // The previous snapshot is parsed only after all current values are set, so if it is
            // missing or malformed the current numbers still display and only the four arrows stay
            // unchanged.
            previousData = new JSONObject(previousJson);
            double previousFeet = previousData.getDouble("current_feet");
            double previousStorage = previousData.getDouble("current_holding");
            double previousInflow = previousData.getDouble("in_flow");
            double previousOutflow = previousData.getDouble("out_flow");
            // Each of the four readings gets the same three-way choice: green up arrow if it rose
            // since the previous snapshot, red down arrow if it fell, no-change icon if equal.
            if (feet > previousFeet) {
                feetArrow.setImageResource(R.drawable.arrow_up_green);
            } else if (feet < previousFeet) {
                feetArrow.setImageResource(R.drawable.arrow_down_red);
            } else {
                feetArrow.setImageResource(R.drawable.no_change);
            }
            if (storage > previousStorage) {
                storageArrow.setImageResource(R.drawable.arrow_up_green);
            } else if (storage < previousStorage) {
                storageArrow.setImageResource(R.drawable.arrow_down_red);
            } else {
                storageArrow.setImageResource(R.drawable.no_change);
            }
            if (inflow > previousInflow) {
                inflowArrow.setImageResource(R.drawable.arrow_up_green);
            } else if (inflow < previousInflow) {
                inflowArrow.setImageResource(R.drawable.arrow_down_red);
            } else {
                inflowArrow.setImageResource(R.drawable.no_change);
            }
            if (outflow > previousOutflow) {
                outflowArrow.setImageResource(R.drawable.arrow_up_green);
            } else if (outflow < previousOutflow) {
                outflowArrow.setImageResource(R.drawable.arrow_down_red);
            } else {
                outflowArrow.setImageResource(R.drawable.no_change);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        // Fill percentage is the level as a share of full level; for example 45 feet at
        // Krishnagiri gives 45 / 60 * 100 = 75, shown as "( 75.00 % )".
        double percentage = (feet / fullLevel) * 100;
        String displayFeet = String.format("%.2f", feet);
        feetText.setText(displayFeet);
        String displayPercentage = String.format("%.2f", percentage);
        percentageText.setText("( " + displayPercentage + " % )");
        // Flows are shown rounded to whole numbers with %.0f, while the level keeps two decimals.
        inflowText.setText(String.format("%.0f", inflow));
        outflowText.setText(String.format("%.0f", outflow));
        dateText.setText(yourDate);

        try {
            // Parsed once here so each spinner selection reuses the same array instead of
            // re-parsing the string.
            if (damArrayJson != null) historyArray = new JSONArray(damArrayJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        daysSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                try {
                    if (dayOptions[position].equals("5 நாட்கள்")) {
                        List<Double> height = new ArrayList<Double>();
                        for (int index = (historyArray.length() - 1); index >= (historyArray.length() - 5); index--) {
                            JSONObject object = (JSONObject) historyArray.get(index);
                            height.add(object.getDouble("current_feet"));
                        }
                        Double firstFoot = height.get(0);
                        Double lastFoot = height.get(4);
                        // Comparing boxed Doubles with > or < unboxes them, but == would compare
                        // object identity. The equality branch therefore uses doubleValue().
                        if (firstFoot > lastFoot) {
                            trendArrow.setImageResource(R.drawable.arrow_up_green);
                        } else if (firstFoot < lastFoot) {
                            trendArrow.setImageResource(R.drawable.arrow_down_red);
                        } else if (firstFoot.doubleValue() == lastFoot.doubleValue()) {
                            trendArrow.setImageResource(R.drawable.no_change);
                        }
                        double differenceInTrend = firstFoot - lastFoot;
                        // Shown as the raw double from String.valueOf, not formatted, so a
                        // difference can show many decimals or a negative sign when the level
                        // fell.
                        lastDataText.setText(String.valueOf(differenceInTrend));
                    } else if (dayOptions[position].equals("10 நாட்கள்")) {
                        List<Double> height = new ArrayList<Double>();
                        for (int index = (historyArray.length() - 1); index >= (historyArray.length() - 10); index--) {
                            JSONObject object = (JSONObject) historyArray.get(index);
                            height.add(object.getDouble("current_feet"));
                        }
                        // Primitive doubles are used here, so plain == compares values directly.
                        double firstFoot = height.get(0);
                        double lastFoot = height.get(9);
                        if (firstFoot > lastFoot) {
                            trendArrow.setImageResource(R.drawable.arrow_up_green);
                        } else if (firstFoot < lastFoot) {
                            trendArrow.setImageResource(R.drawable.arrow_down_red);
                        } else if (firstFoot == lastFoot) {
                            trendArrow.setImageResource(R.drawable.no_change);
                        }
                        double differenceInTrend = firstFoot - lastFoot;
                        lastDataText.setText(String.valueOf(differenceInTrend));
                    } else if (dayOptions[position].equals("15 நாட்கள்")) {
                        List<Double> height = new ArrayList<Double>();
                        for (int index = (historyArray.length() - 1); index >= (historyArray.length() - 15); index--) {
                            JSONObject object = (JSONObject) historyArray.get(index);
                            height.add(object.getDouble("current_feet"));
                        }
                        Double firstFoot = height.get(0);
                        Double lastFoot = height.get(14);
                        if (firstFoot > lastFoot) {
                            trendArrow.setImageResource(R.drawable.arrow_up_green);
                        } else if (firstFoot < lastFoot) {
                            trendArrow.setImageResource(R.drawable.arrow_down_red);
                        } else if (firstFoot.doubleValue() == lastFoot.doubleValue()) {
                            trendArrow.setImageResource(R.drawable.no_change);
                        }
                        double differenceInTrend = firstFoot - lastFoot;
                        lastDataText.setText(String.valueOf(differenceInTrend));
                    }
                } catch (Exception e) {
                    return;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

}
