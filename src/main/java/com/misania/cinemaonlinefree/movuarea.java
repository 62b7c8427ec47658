/*
 * Activity that shows a grid of courses for one category or search term passed in its intent.
 * onCreate reads the intent and stored ad settings, builds the grid, sets up ads, then calls
 * loadCourses. Fixed category codes reuse lists already held by other classes, while any other
 * value is sent as a paged search request whose JSON reply CourseLoadTask parses into this
 * activity's courses list. bindAdapter then builds a new adapter for page 0, or for later pages
 * pushes the grown list to the existing adapter after a delay. Ad banners are paused, resumed and
 * destroyed along with the activity.
 */
package com.misania.cinemaonlinefree;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.MenuItemCompat;

import base.app.adapter.CourseAdapter;
import base.app.model.Course;
import base.app.model.ListItem;
import base.app.storage.PrefManager;
import base.app.util.HttpFetcher;
import base.app.util.ItemOffsetDecoration;
import base.app.util.TextCipher;

import com.facebook.ads.AdSize;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class movuarea extends AppCompatActivity {

    public RecyclerView courseList;
    LinearLayoutManager layoutManager;
    ArrayList<ListItem> items;
    private SpinKitView spinKit;
    /**
     * Static, so the value set in onCreate is visible to other classes and outlives this instance;
     * it picks the list source in loadCourses.
     */
    public static String category;
    String lastCategory;
    LinearLayout adMobBannerContainer;
    AdView adMobBanner;
    String adMobBannerId;
    String adMobAppId;
    private AdRequest adRequest;
    /**
     * Cleared when a later page is bound or a request fails; nothing in this class sets it to
     * true.
     */
    boolean isRefreshing = false;
    /**
     * Zero-based page index: 0 makes bindAdapter build a new adapter, and higher values refresh
     * the existing adapter with the whole list.
     */
    int page = 0;
    String pendingCategory;
    com.facebook.ads.AdView fbBanner;
    String fbBannerId;
    String title;
    String imageUrl;
    /**
     * Holds either a list owned by another class (for fixed category codes) or this activity's own
     * list, to which search results are appended across pages.
     */
    ArrayList<Course> courses;
    PrefManager prefs;
    String idsValue;
    CourseAdapter adapter;
    LinearLayout fbBannerContainer;
    /**
     * Stored ad network choice: "0" selects Facebook, "1" selects AdMob, and anything else shows
     * no banner.
     */
    public static String adStatus;
    private LinearLayout progressLayout;

    /**
     * Each network's banner is set up only when its stored ID differs from the placeholder held in
     * string resources. The Facebook listener is attached after the banner exists because
     * setupFacebookListener calls fbBanner directly.
     */
    private void initAds() {
        if (Objects.equals(adStatus, "0")) {//facebook
            if (!fbBannerId.equals(getString(R.string.fbad))) {
                //if facebook banner id is set, show the banner
                setupFacebookBanner();
                setupFacebookListener();
            }
        } else if ((Objects.equals(adStatus, "1"))) {//admob
            if (!adMobAppId.equals(getString(R.string.idad))) {
                //initialize mobile ads sdk
                MobileAds.initialize(this, adMobAppId);
                //setup adMob banner
                setupAdMobBanner();
                //setup adMob banner Listener
                setupAdMobListener();
            }
        }
    }

    private LinearLayout notFoundLayout;

    /**
     * Fixed codes bind a list already held by another class with no network call. Any other
     * category is treated as a search term, URL-encoded and fetched for the current page. For
     * example, "0003" binds movugreat.courses0003 at once, while "action" starts a CourseLoadTask.
     */
    private void loadCourses() {
        if (Objects.equals(category, "09090909")) {
            //set list view adapter
            courses = movubra.courses;
            bindAdapter();
        } else if (Objects.equals(category, "0001")) {
            courses = movugreat.courses0001;
            bindAdapter();
        } else if (Objects.equals(category, "0002")) {
            courses = movugreat.courses0002;
            bindAdapter();
        } else if (Objects.equals(category, "0003")) {
            courses = movugreat.courses0003;
            bindAdapter();
        } else if (Objects.equals(category, "0004")) {
            courses = movugreat.courses0004;
            bindAdapter();
        } else if (Objects.equals(category, "0005")) {
            courses = movugreat.courses0005;
            bindAdapter();
        } else if (Objects.equals(category, "0006")) {
            courses = movugreat.courses0006;
            bindAdapter();
        } else if (Objects.equals(category, "0007")) {
            courses = movugreat.courses0007;
            bindAdapter();
        } else if (Objects.equals(category, "0008")) {
            courses = movugreat.courses0008;
            bindAdapter();
        } else {
            // The request URL joins decrypted resource fragments with the encoded term, the page
            // number, the JavaInfo and EmulatorCheck values and the package name, in that order.
            new CourseLoadTask().execute(
                    TextCipher.decrypt(getString(R.string.getsear), "newappslagi") + Uri.encode(category) + "&p=" + page +
                            TextCipher.decrypt(getString(R.string.javac), "newappslagi") + JavaInfo.getValue() +
                            TextCipher.decrypt(getString(R.string.emu), "newappslagi") + EmulatorCheck.getValue() +
                            TextCipher.decrypt(getString(R.string.paknam), "newappslagi") + packageName
            );
        }
    }

    private void bindAdapter() {
        // First page: a fresh adapter replaces any earlier one, and the not-found view shows
        // whether the list is empty.
        if (page == 0) {
            adapter = new CourseAdapter(movuarea.this, courses);
            courseList.setAdapter(adapter);
            if (adapter.getItemCount() == 0) {
                notFoundLayout.setVisibility(View.VISIBLE);
            } else {
                notFoundLayout.setVisibility(View.GONE);
            }
            setProgressVisible(false);
            // The fall-down layout animation runs once, through scheduleLayoutAnimation, after the
            // data change.
            LayoutAnimationController controller =
                    AnimationUtils.loadLayoutAnimation(movuarea.this,
                            R.anim.layout_animation_fall_down);
            courseList.setLayoutAnimation(controller);
            //refresh adapter
            adapter.notifyDataSetChanged();
            //schedule layout
            courseList.scheduleLayoutAnimation();
        } else {
            // Later pages: the whole accumulated list is passed, and the update waits one second
            // on the main-thread handler, so handler must already exist.
            isRefreshing = false;
            handler.postDelayed(() -> {
                adapter.updateData(courses);
                adapter.notifyDataSetChanged();
                setProgressVisible(false);
            }, 1000);
        }
    }

    /**
     * Set in onCreate and read when request URLs are built, so loadCourses must run after it is
     * assigned.
     */
    public static String packageName;

    /**
     * Fetches one URL off the main thread, then on the main thread turns the reply into Course
     * objects, appends them to courses and binds them.
     */
    @SuppressLint("StaticFieldLeak")
    class CourseLoadTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // Only the first URL passed to execute is fetched.
            return HttpFetcher.fetch(params[0]);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            Log.w("movuarea", "onPreExecute: ");

            setProgressVisible(true);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A null or empty reply counts as a failure: the not-found view shows, progress hides
            // and the error dialog is raised, and bindAdapter is skipped.
            if (result == null || result.length() == 0) {
                notFoundLayout.setVisibility(View.VISIBLE);
                setProgressVisible(false);
                isRefreshing = false;
                Log.w("movuarea", "onPostExecute: gagal");

                movuarea.this.showLoadError();
                return;
            }

            try {
                // set json array to json object
                JSONObject jsonObject = new JSONObject(result);
                // The reply must hold its items under the "kalbe" key, and each item needs all
                // eight string keys read below, or getString throws.
                JSONArray jsonArray = jsonObject.getJSONArray("kalbe");
                //looping json array and set to course object

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject coursesObj = jsonArray.getJSONObject(i);
                    Course course = new Course();
                    course.setId(coursesObj.getString("unid"));
                    course.setName(coursesObj.getString("unmee"));
                    course.setRating(coursesObj.getString("ratun"));
                    course.setCountry(coursesObj.getString("contun"));
                    course.setThumbnail(coursesObj.getString("unthum"));
                    course.setDescription(coursesObj.getString("descun"));
                    course.setDetail(coursesObj.getString("detum"));
                    course.setYear(coursesObj.getString("yago"));


                    courses.add(course);

                }
            } catch (JSONException e) {
                // On a parse error, items already added stay in courses, and bindAdapter still
                // runs with them.
                e.printStackTrace();
            }
            Log.w("movuarea", "onPostExecute: " + courses);

            //bind course to arraylist adapter
            bindAdapter();
        }
    }

    /**
     * Creates a 50 dp high Facebook banner with the stored ID inside the bannerss container and
     * starts loading it; fbBanner must be set before setupFacebookListener runs.
     */
    final void setupFacebookBanner() {
        //get fb banner container
        fbBannerContainer = findViewById(R.id.bannerss);
        //create new fb banner
        fbBanner = new com.facebook.ads.AdView(this, fbBannerId, AdSize.BANNER_HEIGHT_50);
        //add banner to layout
        fbBannerContainer.addView(fbBanner);
        //load banner
        fbBanner.loadAd();

    }

    /**
     * Builds an AdMob smart banner with the stored unit ID inside bannerss2 and loads it with a
     * default request.
     */
    final void setupAdMobBanner() {
        //get admob banner container
        adMobBannerContainer = findViewById(R.id.bannerss2);
        //create admob banner
        adMobBanner = new AdView(this);
        //set admob id
        adMobBanner.setAdUnitId(adMobBannerId);
        //set banner ad size
        adMobBanner.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        //add banner to layout
        adMobBannerContainer.addView(adMobBanner);
        //create admobadrequest
        adRequest = new AdRequest.Builder().build();
        //loadad request
        adMobBanner.loadAd(adRequest);

    }

    /**
     * The null check makes this do nothing if the AdMob banner was never created.
     */
    private void setupAdMobListener() {
        if (adMobBanner != null) {
            adMobBanner.setAdListener(new AdMobBannerListener(this));
        }
    }

    private void setupFacebookListener() {
        //set Facebook banner listener
        fbBanner.setAdListener(new FacebookBannerListener(this));
    }

    /**
     * Shows a non-cancellable dialog whose only button dismisses it and starts this activity again
     * with the same intent, without finishing the current instance.
     */
    private void showLoadError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.prob));
        builder.setMessage(getString(R.string.probdet));
        builder.setCancelable(false);
        builder.setPositiveButton("OK", (dialog, id) -> {
            dialog.dismiss();
            startActivity(getIntent());
        });
        builder.create().show();
    }

    /**
     * Order matters here: the layout is set before any findViewById, stored settings are read
     * before initAds, courses, the views and the handler exist before loadCourses, and the scroll
     * listener is attached last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mouvutwntyon);
        Intent intent = getIntent();
        //get category
        category = intent.getStringExtra("which");
        title = intent.getStringExtra("title");
        imageUrl = intent.getStringExtra("image");
        prefs = new PrefManager(getBaseContext());
        //retrieve ids value
        idsValue = prefs.getString("IDS");
        //get value
        adMobBannerId = prefs.getString("BANNER");
        adMobAppId = prefs.getString("ID");
        fbBannerId = prefs.getString("BANNERFB");
        // Any STATUS value other than "0" or "1" means initAds sets up no banner.
        adStatus = prefs.getString("STATUS");
        packageName = getApplicationContext().getPackageName();
        //create toolbar
        Toolbar toolBar = findViewById(R.id.toolbar);
        toolBar.setTitleTextColor(getColor(R.color.merah));
        setSupportActionBar(toolBar);
        //set title to activity
        if (getSupportActionBar() != null) {
            //configure action bar
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arr_left);
            //set title
            setTitle(title);
        }
        //get items arraylist
        items = movugreat.items;
        //initialize courses arraylist
        courses = new ArrayList<>();
        //get list from xml file
        courseList = findViewById(R.id.vertical_courses_list);
        //get layout
        notFoundLayout = findViewById(R.id.lyt_not_found);
        //get progress
        spinKit = findViewById(R.id.spin_kit);
        progressLayout = findViewById(R.id.progrez);
        lastCategory = category;
        //get number of columns
        int mNoOfColumns = getResources().getInteger(R.integer.number_col);
        //optimize performance if item has fixed size
        courseList.setHasFixedSize(true);
        //set number of columns
        layoutManager = new GridLayoutManager(this, mNoOfColumns);
        courseList.setLayoutManager(layoutManager);
        //set padding
        ItemOffsetDecoration decoration = new ItemOffsetDecoration(this, R.dimen.offsets);
        courseList.addItemDecoration(decoration);

        handler = new Handler();
        // Progress is shown before loading; every bind or failure path hides it again.
        setProgressVisible(true);
        initAds();
        Log.w("movuarea", "onCreate: " + category);
        loadCourses();
        courseList.addOnScrollListener(new CourseListScrollListener(this));

    }

    private Handler handler;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.manuutamo, menu);
        MenuItem item = menu.findItem(R.id.ibalpunsamo);
        // The search view's focus and query events are handled by separate listener objects that
        // are given this activity.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(this, item, searchView));
        searchView.setOnQueryTextListener(new SearchQueryListener(this, searchView));
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public void onDestroy() {
        // Banners are destroyed before the activity so their ad resources are released; fbBanner
        // is also set to null.
        if (adMobBanner != null) {
            adMobBanner.destroy();
        }
        if (fbBanner != null) {
            fbBanner.destroy();
            fbBanner = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves like the back button.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // The AdMob banner is paused before the activity pauses and resumed after it resumes.
        if (adMobBanner != null) {
            adMobBanner.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adMobBanner != null) {
            adMobBanner.resume();
        }
    }

    private void setProgressVisible(boolean visible) {
        if (visible) {
            progressLayout.setVisibility(View.VISIBLE);
        } else {
            progressLayout.setVisibility(View.GONE);
        }
    }
}
