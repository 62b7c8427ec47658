/*
 * Robolectric tests that run the real activities against a local Python server, started once for
 * the class. AsyncTasks run inline and the main looper is idled, so network results and posted ad
 * callbacks arrive before each assert. Helpers open movuarea by which code, press dialog buttons
 * and save settings through PrefManager before each banner case.
 */
package com.misania.cinemaonlinefree;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import base.app.model.Course;
import base.app.storage.PrefManager;
import base.app.util.HttpFetcher;

/** Runs the screens against stubs/server.py. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The path is relative, so the tests must run from the folder that holds stubs/server.py.
        server = new ProcessBuilder("python3", "stubs/server.py").start();
        // Polls the settings path up to 100 times, 100 ms apart, which gives the server about 10
        // seconds to start.
        for (int i = 0; i < 100 && HttpFetcher.fetch("http://localhost:8089/settings") == null; i++) {
            Thread.sleep(100);
        }
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.destroy();
        // Waiting for the process to exit frees the port before the failed-search test starts the
        // server again.
        server.waitFor();
    }

    @Before
    public void inlineAsyncTasks() {
        // doInBackground now runs inline during execute, while onPostExecute is still posted to
        // the main looper and waits for idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static void idle() {
        // Runs main-looper tasks due within 5 seconds of fake time, which delivers onPostExecute
        // and the ad callbacks posted by loadAd.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    static View content(Activity activity) {
        // The first child of android.R.id.content is the view passed to setContentView.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Acts on the most recently shown dialog, so it must be called right after that dialog opens.
     */
    static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    static movuarea open(String which) {
        // setup() runs create, start, resume and visible, so the first load is queued before
        // idle() delivers it.
        movuarea area = buildActivity(movuarea.class, new Intent().putExtra("which", which)).setup().get();
        idle();
        return area;
    }

    @Test
    public void homeLoadsSettingsAndListsAndOpensCategory() {
        movugreat home = buildActivity(movugreat.class).setup().get();
        idle();
        assertEquals("1", new PrefManager(home).getString("STATUS"));
        assertEquals(4, movubra.courses.size());
        // The first started activity is the consent screen, since no consent has been saved yet.
        assertNotNull(shadowOf(home).getNextStartedActivity());
        // Row 1 has a code, so the click starts movuarea, and the test reopens that screen with
        // the same which extra.
        shadowOf((android.widget.ListView) content(home)).performItemClick(1);
        assertEquals(3, open(shadowOf(home).getNextStartedActivity().getStringExtra("which")).courses.size());
    }

    @Test
    public void preloadedGridShowsItsListOrNotFound() {
        movugreat.courses0002 = new ArrayList<>();
        // Swaps in fresh lists for codes 0002 and 0003: one course gives one grid child, and an
        // empty list makes lyt_not_found visible.
        movugreat.courses0003 = new ArrayList<>(List.of(new Course()));
        assertEquals(1, open("0003").courseList.getChildCount());
        assertEquals(View.VISIBLE, open("0002").findViewById(R.id.lyt_not_found).getVisibility());
    }

    @Test
    public void searchShowsEveryPageAsTheGridScrolls() {
        // Each layout pass calls the scroll listener again, so the expected counts cover every
        // page of the search.
        assertEquals(7, open("t").courses.size());
        assertEquals(1, open("the kid").courses.size());
    }

    @Test
    public void failedSearchShowsNotFoundAndRetryDialog() throws Exception {
        // With the server stopped, the search fetch fails. The server restarts before the asserts,
        // and the dialog's positive button must start the same search again.
        stopServer();
        movuarea area = open("night");
        startServer();
        assertEquals(View.VISIBLE, area.findViewById(R.id.lyt_not_found).getVisibility());
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("night", shadowOf(area).getNextStartedActivity().getStringExtra("which"));
    }

    @Test
    public void searchBoxOpensResultsAndCollapsesOnFocusLoss() {
        movuarea area = open("0001");
        MenuItem item = ((Toolbar) area.findViewById(R.id.toolbar)).getMenu().findItem(R.id.ibalpunsamo);
        item.expandActionView();
        SearchView searchView = (SearchView) item.getActionView();
        // true submits the query, which should start movuarea with kid as its which extra.
        searchView.setQuery("kid", true);
        assertEquals("kid", shadowOf(area).getNextStartedActivity().getStringExtra("which"));
        // Taking focus off the text field calls SearchFocusListener, which collapses the item.
        searchView.findViewById(R.id.search_src_text).clearFocus();
        assertFalse(item.isActionViewExpanded());
    }

    @Test
    public void backArrowLeaves() {
        movuarea area = open("0001");
        // android.R.id.home is the toolbar's up button.
        area.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(area.isFinishing());
    }

    /**
     * Saves STATUS and one ad id before opening a screen, then returns the given container so that
     * its children and visibility can be checked.
     */
    static LinearLayout banner(String status, String key, String id, int container) {
        PrefManager prefs = new PrefManager(RuntimeEnvironment.getApplication());
        prefs.setString("STATUS", status);
        prefs.setString(key, id);
        return open("0001").findViewById(container);
    }

    @Test
    public void bannersFollowStatusAndHideWithoutAd() {
        // With STATUS "1", an ID of YOUR_ADMOB_APP_ID leaves the container empty and an ID of app
        // adds one view. With STATUS "0" and an empty BANNERFB, the Facebook view is added, fails
        // to load, and its container is hidden.
        assertEquals(0, banner("1", "ID", "YOUR_ADMOB_APP_ID", R.id.bannerss2).getChildCount());
        assertEquals(1, banner("1", "ID", "app", R.id.bannerss2).getChildCount());
        LinearLayout facebook = banner("0", "BANNERFB", "", R.id.bannerss);
        assertEquals(1, facebook.getChildCount());
        assertEquals(View.GONE, facebook.getVisibility());
    }

    @Test
    public void categoryScreenPagesAndShowsBanner() {
        new PrefManager(RuntimeEnvironment.getApplication()).setString("STATUS", "1");
        movulra category = buildActivity(movulra.class, new Intent().putExtra("id", "09090909")).setup().get();
        idle();
        // The server's page for this id has 5 entries. One AdView is added, and the layout is
        // expected to end up GONE.
        assertEquals(5, category.adapter.getItemCount());
        assertEquals(1, category.bannerLayout.getChildCount());
        assertEquals(View.GONE, category.bannerLayout.getVisibility());
    }

    @Test
    public void privacyLinksShowHeldTextsOrLeave() {
        movugrid grid = buildActivity(movugrid.class).setup().get();
        WebView web = (WebView) content(grid);
        assertEquals(grid.privacyText, shadowOf(web).getLastLoadDataWithBaseURL().data);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A terms path is handled in place by loading the terms. Another http link goes to an
        // ACTION_VIEW intent. With checkActivities(true), a scheme that no app handles must still
        // be reported as handled.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://localhost/mvlite/privacy/term.html"));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(grid.termsText));
        assertTrue(client.shouldOverrideUrlLoading(web, "https://example.org/"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(grid).getNextStartedActivity().getAction());
        shadowOf(grid.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(web, "nohandler:x"));
    }

    @Test
    public void consentOkRecordsAndCancelOnlyCloses() {
        movugras cancelled = buildActivity(movugras.class).setup().get();
        click(AlertDialog.BUTTON_NEGATIVE);
        // Cancel must close the dialog but leave the activity open. OK must finish it with
        // RESULT_OK and an editTextValue of OK, after which the home screen starts nothing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing() || cancelled.isFinishing());
        movugras accepted = buildActivity(movugras.class).setup().get();
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(accepted.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(accepted).getResultCode());
        assertEquals("OK", shadowOf(accepted).getResultIntent().getStringExtra("editTextValue"));
        assertNull(shadowOf(buildActivity(movugreat.class).setup().get()).getNextStartedActivity());
    }
}
