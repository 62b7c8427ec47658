/*
 * The home screen. onCreate starts the consent screen if none is saved, builds the category rows
 * from two parallel string arrays, and in one background task fetches the settings and page 0 of
 * each category code. HomeLoadTask writes the settings to PrefManager and the pages to static
 * lists (movubra.courses, then courses0001 to courses0008) that other screens read. query builds
 * the device parameters that end every request URL, including those of movulra and the search
 * scroll listener.
 */
package com.misania.cinemaonlinefree;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import base.app.model.Course;
import base.app.model.ListItem;
import base.app.storage.PrefManager;
import base.app.util.CourseParser;
import base.app.util.HttpFetcher;
import base.app.util.TextCipher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** The launcher: loads the settings and the preloaded categories, and lists the categories. */
public class movugreat extends AppCompatActivity {

    /**
     * Static so that other screens can read them. HomeLoadTask clears and refills each list in
     * place, so a screen holding a reference sees the new entries.
     */
    public static ArrayList<Course> courses0001 = new ArrayList<>(), courses0002 = new ArrayList<>(),
            courses0003 = new ArrayList<>(), courses0004 = new ArrayList<>(), courses0005 = new ArrayList<>(),
            courses0006 = new ArrayList<>(), courses0007 = new ArrayList<>(), courses0008 = new ArrayList<>();
    /**
     * Rebuilt on each onCreate; the same list backs the ArrayAdapter and the click handler, so a
     * position means the same row in both.
     */
    public static ArrayList<ListItem> items;
    PrefManager prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new PrefManager(this);
        // The consent screen opens on top without finishing home, so the rest of onCreate runs and
        // the data loads behind it.
        if (prefs.getString("consent") == null) {
            startActivity(new Intent(this, movugras.class));
        }
        String[] codes = getResources().getStringArray(R.array.category_codes);
        String[] titles = getResources().getStringArray(R.array.category_titles);
        items = new ArrayList<>();
        String query = query(this);
        // Slot 0 holds the settings URL and slot i + 1 the page-0 URL of codes[i]. onPostExecute
        // reads results[1] to results[9], so category_codes needs at least nine entries: 9 codes
        // give 10 URLs.
        String[] urls = new String[codes.length + 1];
        urls[0] = TextCipher.decrypt(getString(R.string.getset), "newappslagi") + query;
        for (int i = 0; i < titles.length; i++) {
            // the last row, the privacy policy, has no code
            items.add(new ListItem(titles[i], i < codes.length ? codes[i] : null));
            // Rows without a code get no URL, which keeps urls aligned with codes rather than with
            // titles.
            if (i < codes.length) {
                urls[i + 1] = TextCipher.decrypt(getString(R.string.getcate), "newappslagi") + codes[i] + "&p=0" + query;
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
        // A null which (the row with no code) opens movugrid. Any other row opens movuarea with
        // the code as which and the row text as title.
        list.setOnItemClickListener((parent, view, position, id) -> {
            String which = items.get(position).getWhich();
            startActivity(new Intent(this, which == null ? movugrid.class : movuarea.class)
                    .putExtra("which", which).putExtra("title", items.get(position).toString()));
        });
        setContentView(list);
        // Started after setContentView, so the rows show at once. The static lists keep their old
        // entries until onPostExecute replaces them.
        new HomeLoadTask().execute(urls);
    }

    /** The parameters that end each server request. */
    static String query(Context context) {
        // Three pairs of a parameter-prefix resource and its value, ending with the package name.
        // The values are appended without URL encoding.
        return TextCipher.decrypt(context.getString(R.string.javac), "newappslagi") + JavaInfo.getValue() +
                TextCipher.decrypt(context.getString(R.string.emu), "newappslagi") + EmulatorCheck.getValue() +
                TextCipher.decrypt(context.getString(R.string.paknam), "newappslagi") + context.getPackageName();
    }

    /** Fetches the settings, then page 0 of each code of category_codes, and stores them. */
    @SuppressLint("StaticFieldLeak")
    class HomeLoadTask extends AsyncTask<String, Void, String[]> {

        /**
         * The URLs are fetched one after another on the background thread. A failed fetch leaves
         * null at its index, and the remaining fetches still run.
         */
        @Override
        protected String[] doInBackground(String... urls) {
            String[] results = new String[urls.length];
            for (int i = 0; i < urls.length; i++) {
                results[i] = HttpFetcher.fetch(urls[i]);
            }
            return results;
        }

        @Override
        protected void onPostExecute(String[] results) {
            try {
                // no answer ("null") leaves the settings as they were
                JSONObject settings = new JSONObject(String.valueOf(results[0]));
                // A key missing from the answer becomes optString's null, and putString with null
                // removes the key, so the earlier value is lost.
                for (String key : new String[]{"IDS", "ID", "BANNER", "BANNERFB", "STATUS"}) {
                    prefs.setString(key, settings.optString(key, null));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The order of this list decides where each answer goes: lists.get(i) takes results[i
            // + 1]. For example, movubra.courses takes the first code's page and courses0008 the
            // ninth.
            List<ArrayList<Course>> lists = Arrays.asList(movubra.courses, courses0001, courses0002,
                    courses0003, courses0004, courses0005, courses0006, courses0007, courses0008);
            for (int i = 0; i < lists.size(); i++) {
                // Cleared first so that a relaunch does not append duplicates. A failed fetch
                // leaves the list empty, because parse ignores null.
                lists.get(i).clear();
                CourseParser.parse(results[i + 1], lists.get(i));
            }
        }
    }
}
