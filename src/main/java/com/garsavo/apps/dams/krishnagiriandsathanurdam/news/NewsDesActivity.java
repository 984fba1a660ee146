/*
 * Shows one news entry passed in through the launching intent. onCreate puts the description and
 * date extras into the text views and loads a banner ad. It also wires a home button that opens
 * MainActivity and a share button that sends the entry, with a store link, as plain text through
 * the system chooser.
 */
package com.garsavo.apps.dams.krishnagiriandsathanurdam.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.garsavo.apps.dams.krishnagiriandsathanurdam.MainActivity;
import com.garsavo.apps.dams.krishnagiriandsathanurdam.R;

public class NewsDesActivity extends AppCompatActivity {

    TextView dateView;
    TextView descriptionView;
    Button homeButton;

    String description = null;
    String date = null;

    Button shareButton;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares its layout with AgriDesActivity, so both screens depend on the same view IDs.
        setContentView(R.layout.activity_news_des);
        Toolbar tabView = (Toolbar) findViewById(R.id.toolbar_tabview);
        setSupportActionBar(tabView);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
        // For News Page
        AdView adView = (AdView) findViewById(R.id.adViewNewsDesPage);
        // A fresh banner ad request is sent each time this screen is created.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        homeButton = (Button) findViewById(R.id.home);
        shareButton = (Button) findViewById(R.id.share);

        dateView = (TextView) findViewById(R.id.date_to_time);
        descriptionView = (TextView) findViewById(R.id.description);

        //Retrieve News details from previous activity:
        try {
            // The extras must be stored under exactly these keys by the sender; a missing one
            // comes back null and the matching view keeps its layout text.
            description = getIntent().getStringExtra("description");
            date = getIntent().getStringExtra("date");

            if (description != null) {
                descriptionView.setText(description);
            }
            if (date != null) {
                dateView.setText(date);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }


        homeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // No intent flags are set, so MainActivity opens as a new screen on top of this
                // one.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "App link ");
                // The shared text is the description, a newline, the date, a newline and a store
                // link formed from this package name. A missing extra is joined as the word null,
                // because string concatenation turns null into that text.
                shareIntent.putExtra(Intent.EXTRA_TEXT, description+ Html.fromHtml("<br/>") + date+ Html.fromHtml("<br/>") + "Download app in https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }



}
