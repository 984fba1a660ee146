/*
 * Shows a newest-first list of news items, first from a JSON copy kept in shared preferences and
 * then, when a network is up, from a fresh fetch. onCreate loads the stored copy into cachedNews
 * and runs sortNews, which sorts a copy into sortedNews and displayNews and rebuilds the adapter
 * through populateList. LoadNewsTask fetches on a background thread and replaces cachedNews on
 * HTTP 200. Back on the main thread it saves that list to preferences before sorting and showing
 * it again. An interstitial ad is kept loaded and shown on back press, and a banner ad is loaded
 * at start.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSyntaxException;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.garsavo.apps.dams.krishnagiriandsathanurdam.R;
import com.garsavo.apps.dams.krishnagiriandsathanurdam.api.ApiClient;
import com.garsavo.apps.dams.krishnagiriandsathanurdam.api.ApiService;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class NewsListActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    ApiService newsService;
    ArrayList<NewsItem> newsList;
    ProgressDialog progressDialog;
    TextView titleView;
    /**
     * Latest raw list, from preferences or the network; sortNews does nothing while it is null.
     */
    ArrayList<NewsItem> cachedNews;
    ArrayList<NewsItem> sortedNews;
    ArrayList<NewsItem> displayNews;
    InterstitialAd interstitialAd;
    private NewsAdapter adapter;

    private void requestAd(){
        // request a new interstitial unless one is already pending
        if( !interstitialAd.isLoading() && !interstitialAd.isLoaded() ){
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }
    /**
     * Sorts a copy of cachedNews newest first, then rebuilds the list view. For example
     * "2020-01-05 14:30:00" comes before "2019-12-31 09:00:00", because compare returns
     * dateB.compareTo(dateA), which is negative for that pair. Any exception is printed and leaves
     * the shown list as it was.
     */
    private void sortNews(){
        try{
            if( cachedNews != null ) {
                sortedNews = new ArrayList<>(cachedNews);
                Collections.sort(sortedNews, new Comparator<NewsItem>() {
                    // Fields reused across compare calls; each call overwrites both before reading
                    // them.
                    Date dateA;
                    Date dateB;
                    public int compareDates(NewsItem o1, NewsItem o2) {

                        String date1 = o1.getDate();
                        String date2 = o2.getDate();
                        // Dates must look like "2020-01-05 14:30:00" to parse; the same
                        // pattern is read again in the adapter. Each is parsed on its own, and
                        // one that is missing or fails to parse counts as the oldest.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try{
                            dateA = dateFormat.parse(date1);
                        } catch (ParseException | NullPointerException e) {
                            dateA = new Date(0);
                        }
                        try{
                            dateB = dateFormat.parse(date2);
                        } catch (ParseException | NullPointerException e) {
                            dateB = new Date(0);
                        }

                        // newest first
                        return dateB.compareTo(dateA);
                    }

                    @Override
                    public int compare(NewsItem o1, NewsItem o2) {
                        return compareDates(o1, o2);
                    }
                });
                // displayNews is what populateList reads, so the sorted order must be in place
                // before that call.
                displayNews = new ArrayList<>(sortedNews);
                dismissProgress();
                populateList();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService
                (Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    /**
     * Does nothing when there is no dialog or it is not showing.
     */
    private void dismissProgress(){
        if( progressDialog != null && progressDialog.isShowing() )
        {
            progressDialog.dismiss();
        }
    }
        /**
         * Shows the interstitial first if one has loaded, then leaves the screen.
         */
        @Override
    public void onBackPressed(){
        showAd();
        super.onBackPressed();
        finish();
    }

    /**
     * Network fetch off the main thread: doInBackground runs fetchNews, and onPostExecute passes
     * its result to handleResult on the main thread.
     */
    private class LoadNewsTask extends AsyncTask<String, Integer, Boolean>{

        @Override
        protected void onPreExecute(){
            super.onPreExecute();
        }
        /**
         * Calls the API synchronously, which is why it runs in the background. Only an HTTP 200
         * replaces cachedNews, and a 200 body without the "jsonList" key sets it to null. Any
         * other code, an I/O error, a JSON error, or another exception such as a null body gives
         * false and leaves cachedNews as it was.
         */
        protected Boolean fetchNews(String... params){
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            boolean status = false;
            newsService = ApiClient.getRetrofitClient().create(ApiService.class);
            Call<NewsResponse> call = newsService.getNews();
            try{
                Response<NewsResponse> response = call.execute();
                if( response.code() == 200 ){
                    NewsResponse newsResponse = response.body();
                    cachedNews = newsResponse.getNewsItems();
                    status = true;
                }
            }catch(IOException ie){
                ie.printStackTrace();
            }catch(JsonSyntaxException e){
                status = false;
            }
            catch (Exception e){
                status = false;
            }
            return status;
        }
        /**
         * On success, writes cachedNews as JSON under "jsonList" in the "offline_data"
         * preferences, the same place loadCachedNews reads, with a blocking commit, then sorts and
         * shows it. On failure the list loaded from preferences in onCreate stays on screen.
         */
        protected void handleResult(Boolean result){
            try {
                if (result) {
                    SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("offline_data",Context.MODE_PRIVATE).edit();
                    Gson gson=new Gson();
                    editor.putString("jsonList",gson.toJson(cachedNews));
                    editor.commit();
                    sortNews();
                }
            }catch (IllegalArgumentException e){
                e.printStackTrace();
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        @Override
        protected Boolean doInBackground(String... params) {
            return fetchNews(params);
        }

        @Override
        protected void onPostExecute(Boolean result){
            handleResult(result);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);

        MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        interstitialAd = new InterstitialAd( this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        requestAd();
        // Loads a fresh interstitial after each one closes, so a later back press can show
        // another.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestAd();
            }
        });
        titleView = (TextView)findViewById(R.id.title);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_tabview);
        titleView.setText("செய்திகள்");
        setSupportActionBar(toolbar);
        recyclerView = (RecyclerView)findViewById(R.id.my_recycler_view);
        AdView mAdView = (AdView) findViewById(R.id.adViewNewsListPage);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest2);
        // Shows the stored list right away, before any network fetch finishes.
        loadCachedNews();
        sortNews();
        newsList = new ArrayList<>();
        // Online, LoadNewsTask replaces the list when it finishes; offline, the stored list is
        // shown with a message that stays until dismissed.
        if( isNetworkAvailable() ){
            new LoadNewsTask().execute();
        }else{
            loadCachedNews();
            sortNews();
            Snackbar.make(recyclerView,Html.fromHtml("<font color=\"#ffffff\">Please Connect to the Internet</font>"), Snackbar.LENGTH_INDEFINITE).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
public void showAd(){
        if( interstitialAd != null && interstitialAd.isLoaded()){
            interstitialAd.show();
        }
}

    /**
     * Copies each entry of displayNews into a new NewsItem list and sets a new layout manager and
     * adapter, so every call replaces the whole list on screen; nothing happens while displayNews
     * is null.
     */
    public void populateList(){
        try{
            if( displayNews != null ){
                newsList = new ArrayList<>();
                for(int i=0;i<displayNews.size();i++){
                    NewsItem newsEntry = new NewsItem(displayNews.get(i).getDescription(),displayNews.get(i).getDate());
                    newsList.add(newsEntry);
                }
                recyclerView.setHasFixedSize(true);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                adapter = new NewsAdapter(newsList, getApplicationContext());
                recyclerView.setAdapter(adapter);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Reads the JSON list that handleResult stored. With nothing stored, or with JSON that fails
     * to parse, cachedNews keeps its previous value.
     */
    public void loadCachedNews(){
        try{
            SharedPreferences offlinePrefs=getApplicationContext().getSharedPreferences("offline_data",Context.MODE_PRIVATE);
            String storedValue=offlinePrefs.getString("jsonList",null);
            if (storedValue!=null){
                Gson gson=new Gson();
                Type listType = new TypeToken<ArrayList<NewsItem>>() {}.getType();
                this.cachedNews=gson.fromJson(storedValue,listType);
            }
        }catch (IllegalStateException | JsonSyntaxException e){
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
