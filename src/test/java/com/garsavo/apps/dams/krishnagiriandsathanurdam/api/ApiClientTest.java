/*
 * Plain JUnit test of ApiClient and ApiService, with no Android runtime, against a FeedServer
 * serving stubs/feeds. It calls all three feeds over HTTP and checks the parsed values of the
 * sample entries.
 */
package com.garsavo.apps.dams.krishnagiriandsathanurdam.api;

import static org.junit.Assert.assertEquals;

import com.garsavo.apps.dams.krishnagiriandsathanurdam.model.Dam;
import com.garsavo.apps.dams.krishnagiriandsathanurdam.news.NewsItem;

import damsfeed.FeedServer;

import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;

public class ApiClientTest {

    @Test
    public void fetchesTheDamsNewsAndAgriFeedsFromTheBaseUrl() throws Exception {
        // Port 0 lets the system choose a free port, which baseUrl then reports.
        FeedServer server = new FeedServer(Paths.get("stubs/feeds"), 0).start();
        // The property has to be set before getRetrofitClient builds the client.
        System.setProperty("dams.base.url", server.baseUrl());
        try {
            ApiService service = ApiClient.getRetrofitClient().create(ApiService.class);

            List<Dam> dams = service.getDams().execute().body().getDams();
            // The sample dams feed has 22 entries, and the first one is a Sathanur reading.
            assertEquals(22, dams.size());
            Dam first = dams.get(0);
            assertEquals("sathanur", first.getDamName());
            assertEquals(80.1, first.getCurrentFeet(), 0.001);
            assertEquals(1200.0, first.getInFlow(), 0.001);
            assertEquals(500.0, first.getOutFlow(), 0.001);
            assertEquals("2026-11-01 08:00:00", first.getUpdatedDate());

            NewsItem news = service.getNews().execute().body().getNewsItems().get(0);
            assertEquals("Sathanur dam level rises after rain in the catchment", news.getDescription());
            assertEquals("2026-11-08 10:15:00", news.getDate());

            NewsItem agri = service.getAgriNews().execute().body().getAgriNews().get(1);
            assertEquals("Advice on drip irrigation for sugarcane", agri.getDescription());
            assertEquals("2026-11-09 12:00:00", agri.getDate());
        } finally {
            System.clearProperty("dams.base.url");
            server.stop();
        }
    }
}
