/*
 * Shows the agriculture news list, newest first, and keeps a local copy of it. onCreate decodes
 * the last saved list from the agri preferences into cachedNews, and sortNews orders it into
 * sortedNews and displayedNews, from which populateList builds the RecyclerView adapter. When a
 * network is connected, FetchNewsTask downloads the feed on a background thread into cachedNews,
 * and onPostExecute saves it as JSON before sorting and redisplaying it; when offline, a
 * persistent snackbar asks the user to connect. An interstitial ad is loaded at start, reloaded
 * after each close and shown on back.
 */
package com.garsavo.apps.dams.krishnagiriandsathanurdam.news;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.garsavo.apps.dams.krishnagiriandsathanurdam.R;
import com.garsavo.apps.dams.krishnagiriandsathanurdam.api.ApiClient;
import com.garsavo.apps.dams.krishnagiriandsathanurdam.api.ApiService;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

/**
 *
 * List of news entries are displayed in this activity
 */
public class AgriListActivity extends AppCompatActivity {

    /**
     * Sorted news and the copy used to build the list entries
     */
    ArrayList<NewsItem> sortedNews;
    /**
     * Copy of sortedNews that populateList reads; it is replaced on every sort.
     */
    ArrayList<NewsItem> displayedNews;
    /**
     * Data set passed to the adapter
     */
    ArrayList<NewsItem> newsItems;

    /**
     * Views
     */
    TextView titleView;
    RecyclerView newsRecyclerView;


    /**
     * News data, loaded from the cache or
     * downloaded from the API.
     */
    ArrayList<NewsItem> cachedNews;

    ProgressDialog progressDialog;

    /**
     * API Service object used to make network calls
     * to API resource.
     */
    ApiService apiService;
    /**
     * Replaced with a new adapter on every populateList call.
     */
    private NewsAdapter adapter;

    /**
     * Interstitial ad shown when leaving this page
     */
    InterstitialAd interstitialAd;

    /**
     * Loads the ad required to show to the user
     */
    private void requestInterstitialAd() {
        // Requesting only when no ad is loading or loaded stops repeated calls, such as the one
        // from onAdClosed, from starting a second load.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /***
     * Sort news based on entry time in desc
     */
    private void sortNews() {
        try {
            // With nothing cached and nothing downloaded, cachedNews is null and the list on
            // screen stays as it is.
            if (cachedNews != null) {
                sortedNews = new ArrayList<NewsItem>(cachedNews);
                Collections.sort(sortedNews, new Comparator<NewsItem>() {
                    Date firstDate;
                    Date secondDate;

                    public int compare(NewsItem firstNews, NewsItem secondNews) {

                        String oldD = firstNews.getDate();
                        String newD = secondNews.getDate();

                        // Expects entries dated like "2020-01-31 18:05:00"; each date is parsed
                        // on its own, and one that is missing or in another format counts as the
                        // oldest.
                        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            firstDate = simpleDate.parse(oldD);
                        } catch (ParseException | NullPointerException e) {
                            firstDate = new Date(0);
                        }
                        try {
                            secondDate = simpleDate.parse(newD);
                        } catch (ParseException | NullPointerException e) {
                            secondDate = new Date(0);
                        }
                        // Comparing second to first gives newest-first order. If the first item is
                        // a day newer, secondDate is earlier, compareTo returns a negative number
                        // and the first item stays ahead. An unparsable date becomes time zero and
                        // sinks to the end.
                        return secondDate.compareTo(firstDate);
                    }
                });
                // The progress dialog is dismissed before the list is rebuilt from this copy.
                displayedNews = new ArrayList<NewsItem>(sortedNews);
                dismissProgress();
                populateList();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /***
     * Returns true if network is available; false otherwise.
     *
     * @return Whether a network connection is on.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // This only reports that some network is connected, not that the news server can be
        // reached; a failed download is handled in FetchNewsTask.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /***
     * Asynchronous background task to fetch
     * agriculture news from API.
     */
    private class FetchNewsTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            Boolean downloadSuccess = false;
            // Raises this worker thread's priority to the maximum for the download.
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);

            // A new Retrofit client is built on each fetch, and apiService is reassigned from it.
            Retrofit apiClient = ApiClient.getRetrofitClient();
            //Get API interface
            apiService = apiClient.create(ApiService.class);

            Call<AgriNewsResponse> newsCall = apiService.getAgriNews();
            try {
                // execute runs the request synchronously on this background thread.
                Response<AgriNewsResponse> response = newsCall.execute();
                // Only status 200 counts as success; any other code leaves downloadSuccess false
                // and cachedNews unchanged.
                if (response.code() == 200) {
                    //Get news response object:
                    AgriNewsResponse newsResponse = response.body();
                    // A null body throws here, and the general catch below reports it as a failed
                    // download.
                    cachedNews = newsResponse.getAgriNews();
                    downloadSuccess = true;
                }
            } catch (IOException ex) {
                // A network failure is only logged; downloadSuccess is still false, so the list
                // built from the cache stays on screen.
                ex.printStackTrace();
            } catch (JsonSyntaxException jsonException) {
                downloadSuccess = false;
            } catch (Exception ex) {
                downloadSuccess = false;
            }
            return downloadSuccess;
        }

        @Override
        protected void onPostExecute(Boolean result) {

            try {
                // On failure nothing happens here, so the list built from the cache in onCreate
                // remains.
                if (result) {
                    //Since we have news, let us cache this:
                    SharedPreferences pref = getApplicationContext().getSharedPreferences("agri",
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    Gson gson = new Gson();
                    // Serialized as a JSON array of NewsItem, the same shape loadCachedNews reads
                    // back through its TypeToken.
                    String newsList = gson.toJson(cachedNews);
                    editor.putString("jsonList", newsList);
                    // commit writes synchronously, so the cache is stored before the list is
                    // re-sorted.
                    editor.commit();
                    sortNews();
                }
            }catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            } catch(Exception ex){
                ex.printStackTrace();
            }
        }
    }

    private void dismissProgress() {
        // Does nothing when no dialog exists or it is already hidden, so it can be called on every
        // sort.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The ad is shown before the activity finishes, and only if one has finished loading.
        showInterstitialAd();
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~1111111111");
        // Add AdMob Code here
        interstitialAd = new InterstitialAd(this);
        // The unit ID has to be set before requestInterstitialAd below loads the first ad.
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
        requestInterstitialAd();
        // Request a new interstitial from the ad listener callback.
        interstitialAd.setAdListener(new AdListener() {
            // Reloading once an ad is closed means a later back press can show another ad.
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                requestInterstitialAd();
            }
        });

        titleView = (TextView) findViewById(R.id.title);
        Toolbar tabView = (Toolbar) findViewById(R.id.toolbar_tabview);
        titleView.setText("விவசாயம் செய்வோம்");
        setSupportActionBar(tabView);

        newsRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);

        // For News Page
        AdView adView = (AdView) findViewById(R.id.adViewNewsListPage);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        //Load cached news if any:
        loadCachedNews();
        //Sort and populate these in the list:
        sortNews();

        // The adapter that sortNews made above keeps its own list reference, so resetting this
        // field does not clear the rows shown.
        newsItems = new ArrayList<>();
        //Fetch new news if network is active:
        if (isNetworkAvailable()) {
            // Runs with no arguments, since doInBackground ignores its parameter list.
            new FetchNewsTask().execute();
        } else {
            // Offline, the cached list is loaded and sorted again before the notice is shown.
            loadCachedNews();
            sortNews();
            // LENGTH_INDEFINITE keeps the message up until it is dismissed or replaced; an HTML
            // font tag styles the text white.
            Snackbar snackbar = Snackbar
                    .make(newsRecyclerView, Html.fromHtml("<font color=\"#ffffff\">Please Connect to the Internet</font>"), Snackbar.LENGTH_INDEFINITE);

            snackbar.show();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    /**
     * Method to invoke an interstitial ad
     * between activities
     */
    public void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Rebuilds the rows from displayedNews by copying only each entry's description and date into
     * new NewsItem objects. It installs a new vertical layout manager and a new adapter each time,
     * and a null displayedNews leaves the list as it is.
     */
    public void populateList() {
        try {
            if (displayedNews != null) {

                //construct data
                newsItems = new ArrayList<>();
                for (int i = 0; i < displayedNews.size(); i++) {
                    NewsItem item = new NewsItem(
                            displayedNews.get(i).getDescription(),
                            displayedNews.get(i).getDate()
                    );
                    newsItems.add(item);
                }

                //Populate the list:
                newsRecyclerView.setHasFixedSize(true);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                mLayoutManager.setOrientation(RecyclerView.VERTICAL);
                newsRecyclerView.setLayoutManager(mLayoutManager);

                //specify an adapter
                adapter = new NewsAdapter(newsItems, getApplicationContext());
                newsRecyclerView.setAdapter(adapter);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void loadCachedNews() {
        try {
            SharedPreferences pref = getApplicationContext().getSharedPreferences("agri", Context.MODE_PRIVATE);
            // On first run no JSON is stored under jsonList, so cachedNews stays null and sortNews
            // shows nothing.
            String newsList = pref.getString("jsonList", null);
            if (newsList != null) {
                cachedNews = new Gson().fromJson(
                        newsList,
                        new TypeToken<ArrayList<NewsItem>>() {
                        }.getType()
                );
            }
        } catch(IllegalStateException|JsonSyntaxException ex){
            // Malformed stored JSON is logged, and cachedNews keeps its previous value.
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
