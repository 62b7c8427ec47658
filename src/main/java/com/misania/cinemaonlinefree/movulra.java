/*
 * The category grid screen. It reads the id and title extras and sets up the toolbar, a
 * GridLayoutManager with number_col columns and a CourseAdapter over its own courses list. It
 * shows an AdMob banner when STATUS is "1", then requests page 0. CategoryLoadTask appends each
 * page to courses and clears isLoading, which is set before each request. LoadMoreScrollListener
 * is attached only after the first request has been started.
 */
package com.misania.cinemaonlinefree;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.app.adapter.CourseAdapter;
import base.app.model.Course;
import base.app.storage.PrefManager;
import base.app.util.CourseParser;
import base.app.util.HttpFetcher;
import base.app.util.ItemOffsetDecoration;
import base.app.util.TextCipher;

import java.util.ArrayList;

/** Shows one server category (extras "id" and "title") in a grid, a page at a time. */
public class movulra extends AppCompatActivity {

    GridLayoutManager layoutManager;
    /**
     * True while a page request is running; it is set before execute and cleared in onPostExecute.
     */
    boolean isLoading = false;
    /**
     * The page number sent with the next request; the first request sends 0.
     */
    int page = 0;
    String categoryId;
    /**
     * Static, so the package name from the most recent movulra stays readable after the screen
     * closes.
     */
    public static String packageName;
    LinearLayout bannerLayout;
    /**
     * Owned here and shared with the adapter by reference, so entries appended by parse show once
     * notifyDataSetChanged runs.
     */
    ArrayList<Course> courses = new ArrayList<>();
    CourseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mouvutwntyon);
        ((Toolbar) findViewById(R.id.toolbar)).setTitle(getIntent().getStringExtra("title"));
        categoryId = getIntent().getStringExtra("id");
        packageName = getApplicationContext().getPackageName();
        bannerLayout = findViewById(R.id.bannerss2);
        RecyclerView courseList = findViewById(R.id.vertical_courses_list);
        layoutManager = new GridLayoutManager(this, getResources().getInteger(R.integer.number_col));
        courseList.setLayoutManager(layoutManager);
        courseList.addItemDecoration(new ItemOffsetDecoration(this, R.dimen.offsets));
        adapter = new CourseAdapter(this, courses);
        courseList.setAdapter(adapter);
        // Compares against the literal "1", so a missing (null) STATUS shows no banner.
        if ("1".equals(new PrefManager(this).getString("STATUS"))) {
            new AdHostActivity(this).showBanner();
        }
        isLoading = true;
        // The URL is the getcate prefix, the id, "&p=", the page and query. Id 09090909 at page 0
        // gives …09090909&p=0 followed by the device parameters, and a missing id extra becomes
        // the text "null".
        new CategoryLoadTask().execute(TextCipher.decrypt(getString(R.string.getcate), "newappslagi") + categoryId + "&p=" + page + movugreat.query(this));
        courseList.addOnScrollListener(new LoadMoreScrollListener(this));
    }

    /** Fetches one page of the category and appends it to the grid. */
    @SuppressLint("StaticFieldLeak")
    class CategoryLoadTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            return HttpFetcher.fetch(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            // A null result from a failed fetch adds nothing, but the adapter is still refreshed
            // and isLoading is cleared, so a later load can try again.
            CourseParser.parse(result, courses);
            adapter.notifyDataSetChanged();
            isLoading = false;
        }
    }
}
