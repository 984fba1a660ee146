package com.garsavo.apps.dams.krishnagiriandsathanurdam;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

/**
 * About the makers of this app, opened from the navigation drawer: a toolbar over a scrolling text.
 */
public class AboutGarsavoScrolling extends AppCompatActivity {
    /** The text that the screen shows; DisclaimerScrolling shows its own. */
    int textId = R.string.about_garsavo_text;

    /**
     * setContentView must run before findViewById, which finds nothing until the layout is
     * inflated. textId is read here, after any subclass constructor has set it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.scrolling_text)).setText(textId);
    }
}
