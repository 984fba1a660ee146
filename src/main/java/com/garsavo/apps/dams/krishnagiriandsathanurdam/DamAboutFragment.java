/*
 * Shows the about tab for one of two dams. onCreateView inflates the layout and requests a banner
 * ad. onActivityCreated then reads the saved "dam_name", looks up the views, collapses every
 * content text, fills in the texts and links for that dam, and finally wires the listeners.
 * Tapping a section title toggles its text with a slide animation. Each image button opens
 * WebviewBrowser with a URL passed as the "website_address" extra.
 */
package com.garsavo.apps.dams.krishnagiriandsathanurdam;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class DamAboutFragment extends Fragment {

    /**
     * These view references are filled by findViews and stay null until onActivityCreated runs, so
     * nothing that touches them may be called earlier.
     */
    TextView aboutText, historyText, inflowText, locationText, aboutTitle, historyTitle, inflowTitle, locationTitle;
    RelativeLayout historyLayout, inflowLayout;
    ImageButton wikiButton, weatherButton, govtWebButton, bookingButton;
    /**
     * Per-dam links set in onActivityCreated; the listeners read them when clicked, not when
     * attached. photoUrl is the page sent by the government-site button.
     */
    String wikiUrl, weatherUrl, photoUrl;

    /**
     * reset rewinds the loaded animation and clearAnimation cancels anything still running on the
     * view, so repeated taps restart cleanly. A null animation or null view does nothing.
     */
    public static void slideDownAnimation(Context ctx, View v)  {
        Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.slide_down);
        if (animation != null) {
            animation.reset();
            if (v != null) {
                v.clearAnimation();
                v.startAnimation(animation);
            }
        }
    }

    /**
     * Same as slideDownAnimation but with the slide-up resource, with the same null checks and
     * restart behaviour.
     */
    public static void slideUpAnimation(Context ctx, View v)  {
        Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.slide_up);
        if (animation != null) {
            animation.reset();
            if (v != null) {
                v.clearAnimation();
                v.startAnimation(animation);
            }
        }
    }

    /**
     * Every section starts collapsed; only the texts are hidden, so the titles stay visible and
     * tappable.
     */
    private void hideContentViews() {
        aboutText.setVisibility(View.GONE);
        historyText.setVisibility(View.GONE);
        inflowText.setVisibility(View.GONE);
        locationText.setVisibility(View.GONE);
    }

    private void setupClickListeners() {

        // isShown is also false when an ancestor is hidden. Expanding sets VISIBLE before the
        // slide-down so it runs on a shown view; collapsing starts the slide-up, then sets GONE.
        // The other three titles repeat this pattern.
        aboutTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aboutText.isShown()) {
                    slideUpAnimation(getActivity(), aboutText);
                    aboutText.setVisibility(View.GONE);
                } else {
                    aboutText.setVisibility(View.VISIBLE);
                    slideDownAnimation(getActivity(), aboutText);
                }
            }
        });

        historyTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (historyText.isShown()) {
                    slideUpAnimation(getActivity(), historyText);
                    historyText.setVisibility(View.GONE);
                } else {
                    historyText.setVisibility(View.VISIBLE);
                    slideDownAnimation(getActivity(), historyText);
                }
            }
        });

        inflowTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inflowText.isShown()) {
                    slideUpAnimation(getActivity(), inflowText);
                    inflowText.setVisibility(View.GONE);
                } else {
                    inflowText.setVisibility(View.VISIBLE);
                    slideDownAnimation(getActivity(), inflowText);
                }
            }
        });

        locationTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locationText.isShown()) {
                    slideUpAnimation(getActivity(), locationText);
                    locationText.setVisibility(View.GONE);
                } else {
                    locationText.setVisibility(View.VISIBLE);
                    slideDownAnimation(getActivity(), locationText);
                }
            }
        });

        // Each button builds an explicit intent to WebviewBrowser, with the address carried under
        // the "website_address" key.
        wikiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent wikiIntent = new Intent(getActivity(), WebviewBrowser.class);
                wikiIntent.putExtra("website_address", wikiUrl);
                startActivity(wikiIntent);
            }
        });

        weatherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent weatherIntent = new Intent(getActivity(), WebviewBrowser.class);
                weatherIntent.putExtra("website_address", weatherUrl);
                startActivity(weatherIntent);
            }
        });

        govtWebButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent govtWebIntent = new Intent(getActivity(), WebviewBrowser.class);
                govtWebIntent.putExtra("website_address", photoUrl);
                startActivity(govtWebIntent);
            }
        });

        // Unlike the other buttons, this link is a fixed string and is the same for both dams.
        bookingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent bookingIntent = new Intent(getActivity(), WebviewBrowser.class);
                bookingIntent.putExtra("website_address", "https://www.booking.com/searchresults.html?region=3475&aid=0000000&no_rooms=1&group_adults=1");
                startActivity(bookingIntent);
            }
        });

    }

    /**
     * Looks views up through the activity rather than the root view returned by onCreateView,
     * which works because onActivityCreated runs after that layout is attached.
     */
    private void findViews() {
        bookingButton = (ImageButton) getActivity().findViewById(R.id.btn_booking);
        aboutTitle = (TextView)getActivity().findViewById(R.id.title_about_dam);
        aboutText = (TextView)getActivity().findViewById(R.id.content_about_dam);
        historyTitle = (TextView)getActivity().findViewById(R.id.title_history);
        historyText = (TextView)getActivity().findViewById(R.id.content_history);
        inflowTitle = (TextView)getActivity().findViewById(R.id.title_primary_inflow_and_outflow);
        inflowText = (TextView)getActivity().findViewById(R.id.content_primary_inflow_and_outflow);
        locationTitle = (TextView)getActivity().findViewById(R.id.title_location);
        locationText = (TextView)getActivity().findViewById(R.id.content_location);

        wikiButton = (ImageButton) getActivity().findViewById(R.id.btn_wiki);
        weatherButton = (ImageButton) getActivity().findViewById(R.id.btn_weather);
        govtWebButton = (ImageButton) getActivity().findViewById(R.id.btn_govtweb);
        // The section containers are kept so that a whole section, title included, can be hidden
        // for the dam without that content.
        historyLayout = (RelativeLayout) getActivity().findViewById(R.id.history);
        inflowLayout = (RelativeLayout) getActivity().findViewById(R.id.primary_inflow_and_outflow);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View rootView = inflater.inflate(R.layout.fragment_about_tab1, container, false);
        // Initialization with the app id runs on every view creation, before the banner in this
        // layout is asked to load.
        MobileAds.initialize(getActivity().getApplicationContext(),
                "ca-app-pub-0000000000000000~0000000000");

        AdView mAdView = (AdView) rootView.findViewById(R.id.adViewFirstPage2);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        SharedPreferences sharedPref = getActivity().getSharedPreferences("btn_click_pref", Context.MODE_PRIVATE);
        String dam_name = sharedPref.getString("dam_name", null);
        // findViews has to come before hideContentViews and every setText below, since they all
        // use the view fields.
        findViews();
        hideContentViews();

        // The comparison ignores case, so "sathanur" or "SATHANUR" takes this branch; any other
        // name, such as "Krishnagiri", takes the else branch.
        if (dam_name.equalsIgnoreCase("Sathanur")) {
            getActivity().setTitle("Sathanur Dam");
            aboutText.setText(R.string.about_sathanur);
            historyText.setText(R.string.history_sathanur);
            inflowText.setText(R.string.primary_inflow_and_outflow_sathanur);
            locationText.setText(R.string.location_sathanur);
            wikiUrl = getString(R.string.wiki_sathanur);
            weatherUrl = getString(R.string.weather_sathanur);
            photoUrl = "http://tiruppur.nic.in/sathanurdamphoto.html";
        } else {
            // Only the about and location texts are set here. The history and inflow texts get no
            // text, and their whole layouts are hidden, since hiding the texts alone would leave
            // their titles showing.
            getActivity().setTitle("Krishnagiri Dam");
            aboutText.setText(R.string.about_krishnagiri);
            locationText.setText(R.string.location_krishnagiri);
            wikiUrl = getString(R.string.wiki_krishnagiri);
            weatherUrl = getString(R.string.weather_krishnagiri);
            photoUrl = "http://tiruppur.nic.in/thirumoorthidamphoto.html";
            // No history or inflow sections are shown for this dam
            historyLayout.setVisibility(View.GONE);
            inflowLayout.setVisibility(View.GONE);
        }

        // Listeners are attached last, once every view field is set.
        setupClickListeners();
    }
}
