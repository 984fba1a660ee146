/*
 * Shows the latest level in feet, a trend arrow and the update time for the Sathanur and
 * Krishnagiri dams, and opens DamsTabView with the data for the dam that was tapped. onCreate
 * binds the views and starts FetchDamDataTask, whose background step fills allDams from the
 * Retrofit ApiService. On success, onPostExecute calls updateDamViews on the UI thread, which
 * sorts the readings by date, splits them by dam and fills the screen. The click handlers share
 * dataLoaded, the per-dam lists and the latest and previous readings, and serialize them with Gson
 * into the btn_click_pref preferences before starting the details screen.
 */
package com.garsavo.apps.dams.krishnagiriandsathanurdam;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garsavo.apps.dams.krishnagiriandsathanurdam.api.ApiClient;
import com.garsavo.apps.dams.krishnagiriandsathanurdam.api.ApiService;
import com.garsavo.apps.dams.krishnagiriandsathanurdam.model.Dam;
import com.garsavo.apps.dams.krishnagiriandsathanurdam.model.DamList;
import com.garsavo.apps.dams.krishnagiriandsathanurdam.news.AgriListActivity;
import com.garsavo.apps.dams.krishnagiriandsathanurdam.news.NewsListActivity;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {
    private static final long REFRESH_INTERVAL_MS = 300000;
    /**
     * After sorting, the last and second-to-last readings of each dam; their levels decide the
     * arrow, and they are sent to the details screen as objTab2 and preObjTab2.
     */
    Dam latestSathanur, latestKrishnagiri, previousSathanur, previousKrishnagiri;
    /**
     * allDams holds the readings as the service returned them; sortedDams is an oldest-first copy,
     * and the two per-dam lists keep that order.
     */
    List<Dam> allDams, sortedDams, sathanurDams, krishnagiriDams;
    double sathanurLevel, krishnagiriLevel;
    ProgressDialog progressDialog;
    String responseJson;
    TextView sathanurLevelView, krishnagiriLevelView, krishnagiriUpdatedView, sathanurUpdatedView;
    ApiService damService;
    ImageView sathanurArrow, krishnagiriArrow;
    RelativeLayout sathanurClickLayout, krishnagiriClickLayout;
    SharedPreferences btnClickPrefs;
    String sathanurUpdatedText, krishnagiriUpdatedText;
    boolean dataLoaded;
    private Button sathanurButton, krishnagiriButton, agriButton;
    private Toolbar toolbar;
    private DrawerLayout drawerLayout;
    /**
     * Names of the preferences files; the click handlers write the chosen dam's data into the
     * BTN_CLICK file just before opening DamsTabView.
     */
    private static final String APP_PREF_KEY = "responseJSONData";
    private static final String SESSION_PREF_KEY = "session";
    private static final String BTN_CLICK_PREF_KEY = "btn_click_pref";

    private void loadCachedResponse() {
        SharedPreferences appSharedPrefs = getApplicationContext().getSharedPreferences(
                APP_PREF_KEY, Context.MODE_PRIVATE);
        responseJson = appSharedPrefs.getString("responseFromService", null);

        Gson gson = new Gson();
        Type listType = new TypeToken<List<Dam>>() {
        }.getType();
        allDams = gson.fromJson(responseJson, listType);
        updateDamViews();
    }

    /**
     * Needs allDams to be non-null, and is called on the UI thread because it touches views. The
     * newest reading ends up last in each per-dam list. For example, Sathanur readings at 10:00,
     * 11:00 and 12:00 make the 12:00 reading the latest and the 11:00 reading the previous one.
     */
    private void updateDamViews() {
        sortedDams = new ArrayList<Dam>(allDams);
        // The sort is ascending by parsed date. Because a missing or unparsable date becomes
        // Date(0), such readings sort first and never count as the latest.
        Collections.sort(sortedDams,
                new Comparator<Dam>() {
                    Date date1;
                    Date date2;

                    // Dates must be in "yyyy-MM-dd HH:mm:ss"; each is parsed on its own, and one
                    // that is missing or fails to parse counts as the oldest.
                    public int compareDams(Dam dam1, Dam dam2) {

                        String dateString1 = dam1.getUpdatedDate();
                        String dateString2 = dam2.getUpdatedDate();
                        SimpleDateFormat formatter =
                                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            date1 = formatter.parse(dateString1);
                        } catch (ParseException | NullPointerException e) {
                            date1 = new Date(0);
                        }
                        try {
                            date2 = formatter.parse(dateString2);
                        } catch (ParseException | NullPointerException e) {
                            date2 = new Date(0);
                        }

                        return date1.compareTo(date2);
                    }

                    @Override
                    public int compare(Dam dam1, Dam dam2) {
                        return compareDams(dam1, dam2);
                    }
                });

        sathanurDams = new ArrayList<Dam>();
        krishnagiriDams = new ArrayList<Dam>();
        // i0 and i1 always equal the current list sizes, so each add appends at the end and keeps
        // date order. Any dam name other than "sathanur" (matched in any case) goes into the
        // Krishnagiri list.
        int i0 = 0;
        int i1 = 0;
        for (int i = 0; i < sortedDams.size(); i++) {
            if (sortedDams.get(i).getDamName().equalsIgnoreCase("sathanur")) {
                sathanurDams.add(i0, sortedDams.get(i));
                i0++;
            } else {
                krishnagiriDams.add(i1, sortedDams.get(i));
                i1++;
            }
        }
        if (sortedDams != null) {
            dataLoaded = true;
            // Each dam has its own try, so a failure for one dam still lets the other update. At
            // least two readings are needed. With a single reading, the latest level is stored
            // first, then get(size - 2) throws and the catch shows the toast, so the level updates
            // while the arrow and update text keep their earlier values.
            try {
                if (sathanurDams != null) {
                    latestSathanur = sathanurDams
                            .get(sathanurDams.size() - 1);
                    sathanurLevel = latestSathanur.getCurrentFeet();
                    String sathanurUpdatedString = latestSathanur.getUpdatedDate();
                    previousSathanur = sathanurDams
                            .get(sathanurDams.size() - 2);
                    double preSathanurLevel = previousSathanur.getCurrentFeet();

                    // Compares the newest reading with the one before it: 50.25 after 50.10 gives
                    // the green up arrow, 50.10 after 50.25 gives the red down arrow, and equal
                    // values give the no-change image.
                    if (sathanurLevel > preSathanurLevel) {
                        sathanurArrow.setImageResource(R.drawable.arrow_up_green);
                    } else if (sathanurLevel < preSathanurLevel) {
                        sathanurArrow.setImageResource(R.drawable.arrow_down_red);
                    } else {
                        sathanurArrow.setImageResource(R.drawable.no_change);
                    }
                    // Reformats the stored "yyyy-MM-dd HH:mm:ss" string to a day-first date with a
                    // 12-hour time, so a time of 14:05:00 is shown as "2:05 PM" after the date.
                    Date sathanurUpdatedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(sathanurUpdatedString);
                    sathanurUpdatedText = "Last updated : " + new SimpleDateFormat("dd-MM-yyyy h:mm a").format(sathanurUpdatedDate);
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Wait for few minutes", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
            try {
                if (krishnagiriDams != null) {
                    latestKrishnagiri = krishnagiriDams
                            .get(krishnagiriDams.size() - 1);
                    krishnagiriLevel = latestKrishnagiri.getCurrentFeet();
                    String krishnagiriUpdatedString = latestKrishnagiri.getUpdatedDate();
                    previousKrishnagiri = krishnagiriDams
                            .get(krishnagiriDams.size() - 2);
                    double preKrishnagiriLevel = previousKrishnagiri.getCurrentFeet();

                    if (krishnagiriLevel > preKrishnagiriLevel) {
                        krishnagiriArrow.setImageResource(R.drawable.arrow_up_green);
                    } else if (krishnagiriLevel < preKrishnagiriLevel) {
                        krishnagiriArrow.setImageResource(R.drawable.arrow_down_red);
                    } else {
                        krishnagiriArrow.setImageResource(R.drawable.no_change);
                    }
                    Date krishnagiriUpdatedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(krishnagiriUpdatedString);
                    krishnagiriUpdatedText = "Last updated : " + new SimpleDateFormat("dd-MM-yyyy h:mm a").format(krishnagiriUpdatedDate);
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Wait for few minutes", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

            // Rounds to two decimals, so 50.456 is shown as "50.46"; the default locale decides
            // the decimal separator.
            sathanurLevelView.setText(String.format("%.2f", sathanurLevel));
            krishnagiriLevelView.setText(String.format("%.2f", krishnagiriLevel));
            krishnagiriUpdatedView.setText(krishnagiriUpdatedText);
            sathanurUpdatedView.setText(sathanurUpdatedText);
        } else {
            dataLoaded = false;
        }
        // handleResult later calls dismissProgressDialog, which checks isShowing, so that second
        // dismissal does nothing.
        progressDialog.dismiss();
    }

    /**
     * Loads all readings on a worker thread and reports success as a Boolean. The String
     * parameters passed to execute are not read.
     */
    private class FetchDamDataTask extends
            AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... params) {
            // Raises the priority of the worker thread that runs this task.
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            boolean returnCode = false;
            // A new service instance is built from the shared Retrofit client on every run.
            damService = ApiClient.getRetrofitClient()
                    .create(ApiService.class);
            Call<DamList> call = damService.getDams();
            try {
                // execute() blocks until the response arrives, which is why it runs in
                // doInBackground. Only HTTP 200 counts as success; any other code leaves allDams
                // unchanged, and the task returns false.
                Response<DamList> response = call.execute();
                if (response.code() == 200) {
                    DamList getDamResponse = response.body();
                    // allDams is written here on the worker thread and read by updateDamViews only
                    // after onPostExecute has moved back to the UI thread.
                    allDams = getDamResponse.getDams();
                    returnCode = true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JsonSyntaxException ex) {
                return false;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return returnCode;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(MainActivity.this,
                    R.style.AppTheme_Dark_Dialog);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            handleResult(result);
        }

        /**
         * On failure the screen keeps whatever values it showed before, and only the loading
         * dialog is closed.
         */
        protected void handleResult(Boolean result) {
            if (result) updateDamViews();
            dismissProgressDialog();
        }
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, and that case counts as
     * unavailable, as does a network that is present but not connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        alert.setTitle("Closing Application").setMessage("Are you sure you want to close this application?");
        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                finish();
            }
        });
        alert.setNegativeButton("No", null)
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Initializes the ads SDK with the app id and loads the banner from the layout with a
        // default request.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = (AdView) findViewById(R.id.adViewFirstPage1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Starts false and turns true once readings are shown; a tap on a dam only opens its
        // details while this flag is true.
        dataLoaded = false;
        final SharedPreferences session = getApplicationContext().getSharedPreferences(SESSION_PREF_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor sessionEditor = session.edit();
        boolean status = session.getBoolean("session", false);

        // Has to run after setSupportActionBar, because the drawer toggle is attached to the
        // toolbar stored above.
        setupNavigationDrawer();

        // A single editor, final so the anonymous listeners can reach it, is shared by all four
        // dam click handlers.
        btnClickPrefs = getApplicationContext().getSharedPreferences(BTN_CLICK_PREF_KEY, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = btnClickPrefs.edit();
        sathanurButton = (Button) findViewById(R.id.btn_sathanur);
        krishnagiriButton = (Button) findViewById(R.id.btn_krishnagiri);
        agriButton = (Button) findViewById(R.id.btn_agri);
        sathanurLevelView = (TextView) findViewById(R.id.current_feet_main_sathanur);
        krishnagiriLevelView = (TextView) findViewById(R.id.current_feet_main_krishnagiri);
        sathanurUpdatedView = (TextView) findViewById(R.id.date_updated_sathanur);
        krishnagiriUpdatedView = (TextView) findViewById(R.id.date_updated_krishnagiri);
        sathanurArrow = (ImageView) findViewById(R.id.arrow_sathanur);
        krishnagiriArrow = (ImageView) findViewById(R.id.arrow_krishnagiri);

        sathanurClickLayout = (RelativeLayout) findViewById(R.id.main_sathanur_click);
        krishnagiriClickLayout = (RelativeLayout) findViewById(R.id.main_krishnagiri_click);

        // Without a network no fetch is started, so dataLoaded stays false and taps on the dam
        // areas and buttons do nothing.
        if (isNetworkAvailable()) {
            new FetchDamDataTask().execute(new String[]{"URL"});
        } else {
            Toast.makeText(getApplicationContext(), "Please Connect to the Internet", Toast.LENGTH_LONG).show();
        }

        // Opens the list named by the launching intent's "alert" extra.
        try {
            // When the extra is absent, getStringExtra returns null and the comparison below
            // throws, which the empty catch absorbs, so a normal launch opens no list.
            String gcmAlert = getIntent().getStringExtra("alert");
            if (gcmAlert.equalsIgnoreCase("news")) {
                Intent newsIntent = new Intent(MainActivity.this, NewsListActivity.class);
                startActivity(newsIntent);
            } else if (gcmAlert.equalsIgnoreCase("agri")) {
                Intent agriIntent = new Intent(MainActivity.this, AgriListActivity.class);
                startActivity(agriIntent);
            }
        } catch (Exception e) {
        }


        // The whole Sathanur area and the Sathanur button below do the same thing. Each writes the
        // dam's readings and its latest and previous entries as JSON, then opens DamsTabView.
        sathanurClickLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dataLoaded) {
                    Gson gson = new Gson();
                    String sathanurDams_json = gson.toJson(sathanurDams);
                    String latestSathanur_json = gson.toJson(latestSathanur);

                    // commit() writes synchronously, so the values are stored before DamsTabView
                    // starts. objTab2 and preObjTab2 are shared by both dams, and dam_name tells
                    // which dam they belong to.
                    editor.putString("dam_name", "sathanur");
                    editor.putString("sathanur_array", sathanurDams_json);
                    editor.putString("objTab2", latestSathanur_json);
                    editor.putString("preObjTab2", gson.toJson(previousSathanur));
                    editor.commit();
                    Intent intent = new Intent(getApplicationContext(), DamsTabView.class);
                    startActivity(intent);
                }
            }
        });

        sathanurButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dataLoaded) {
                    Gson gson = new Gson();
                    String sathanurDams_json = gson.toJson(sathanurDams);
                    String latestSathanur_json = gson.toJson(latestSathanur);

                    editor.putString("dam_name", "sathanur");
                    editor.putString("sathanur_array", sathanurDams_json);
                    editor.putString("objTab2", latestSathanur_json);
                    editor.putString("preObjTab2", gson.toJson(previousSathanur));
                    editor.commit();
                    Intent intent = new Intent(getApplicationContext(), DamsTabView.class);
                    startActivity(intent);
                }
            }
        });

        // The Krishnagiri counterpart writes krishnagiri_array. A sathanur_array saved by an
        // earlier tap stays in the file alongside it.
        krishnagiriClickLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dataLoaded) {
                    Gson gson = new Gson();
                    String krishnagiriDams_json = gson.toJson(krishnagiriDams);
                    String latestKrishnagiri_json = gson.toJson(latestKrishnagiri);

                    editor.putString("dam_name", "krishnagiri");
                    editor.putString("krishnagiri_array", krishnagiriDams_json);
                    editor.putString("objTab2", latestKrishnagiri_json);
                    editor.putString("preObjTab2", gson.toJson(previousKrishnagiri));
                    editor.commit();
                    Intent intent = new Intent(getApplicationContext(), DamsTabView.class);
                    startActivity(intent);
                }
            }
        });

        krishnagiriButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dataLoaded) {
                    Gson gson = new Gson();
                    String krishnagiriDams_json = gson.toJson(krishnagiriDams);
                    String latestKrishnagiri_json = gson.toJson(latestKrishnagiri);

                    editor.putString("dam_name", "krishnagiri");
                    editor.putString("krishnagiri_array", krishnagiriDams_json);
                    editor.putString("objTab2", latestKrishnagiri_json);
                    editor.putString("preObjTab2", gson.toJson(previousKrishnagiri));
                    editor.commit();
                    Intent intent = new Intent(getApplicationContext(), DamsTabView.class);
                    startActivity(intent);
                }
            }
        });

        // Unlike the dam handlers, this button opens the agriculture list without checking
        // dataLoaded.
        agriButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent agriIntent = new Intent(MainActivity.this, AgriListActivity.class);
                startActivity(agriIntent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The refresh item and the news item both leave the switch and go on to start a new fetch,
        // and the news item also opens the news list. Every other item returns through the default
        // branch without fetching.
        switch (id) {
            case R.id.refresh_action:
                break;
            case R.id.action_damsnews:
                Intent newsIntent = new Intent(MainActivity.this, NewsListActivity.class);
                startActivity(newsIntent);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        if (isNetworkAvailable()) {
            if (dataLoaded != true) dataLoaded = true;
            // Runs with no parameters, which is fine because doInBackground does not read them.
            new FetchDamDataTask().execute();
        } else {
            Toast.makeText(getApplicationContext(), "Please Check the Internet Connection", Toast.LENGTH_LONG).show();
        }
        return super.onOptionsItemSelected(item);
    }

    public void setupNavigationDrawer() {

        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
                                                             @Override
                                                             public boolean onNavigationItemSelected(MenuItem menuItem) {
                                                                 Intent intentNav;
                                                                 switch (menuItem.getItemId()) {
                                                                     case R.id.rate_us:
                                                                         // The market scheme is handled by an installed store
                                                                         // app; when none can handle it, startActivity throws
                                                                         // ActivityNotFoundException and a toast is shown
                                                                         // instead.
                                                                         Uri uri = Uri.parse("market://details?id=" + getPackageName());
                                                                         Intent rateIntent = new Intent(Intent.ACTION_VIEW, uri);
                                                                         try {
                                                                             startActivity(rateIntent);
                                                                         } catch (ActivityNotFoundException e) {
                                                                             Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                                                                         }
                                                                         break;
                                                                     case R.id.home:
                                                                         // Finishes this instance and starts a fresh
                                                                         // MainActivity, whose onCreate fetches the data
                                                                         // again.
                                                                         finish();
                                                                         Intent homeIntent = new Intent(getApplicationContext(), MainActivity.class);
                                                                         startActivity(homeIntent);
                                                                         // drawerLayout is assigned later in this method, but
                                                                         // always before the listener can run, since that
                                                                         // needs a user tap.
                                                                         drawerLayout.closeDrawers();
                                                                         break;
                                                                     case R.id.share:
                                                                         Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                                                         sendIntent.setType("text/plain");
                                                                         sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                                                                                 "App link ");
                                                                         sendIntent.putExtra(Intent.EXTRA_TEXT,
                                                                                 "Download app in https://play.google.com/store/apps/details?id=com.garsavo.apps.dams.krishnagiriandsathanurdam");
                                                                         // Wraps the plain-text share intent in a chooser so
                                                                         // the user picks the app that sends it.
                                                                         intentNav = Intent.createChooser(sendIntent, "Share via");
                                                                         startActivity(intentNav);
                                                                         break;

                                                                     case R.id.about_garsavo:
                                                                         intentNav = new Intent(getApplicationContext(), AboutGarsavoScrolling.class);
                                                                         MainActivity.this.startActivity(intentNav);
                                                                         break;
                                                                     case R.id.disclaimer:
                                                                         intentNav = new Intent(getApplicationContext(), DisclaimerScrolling.class);
                                                                         MainActivity.this.startActivity(intentNav);
                                                                         break;
                                                                 }
                                                                 return true;
                                                             }
                                                         }

        );


        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);

        // Links the toolbar's navigation icon to the drawer so a tap opens or closes it; the two
        // overrides only call through to super.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };

        drawerLayout.addDrawerListener(drawerToggle);
        // Sets the toolbar icon to match the drawer's current open or closed state.
        drawerToggle.syncState();

    }
}
