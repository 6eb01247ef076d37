/*
 * Robolectric tests of a web page screen, which each drive the screen's WebViewClient,
 * WebChromeClient and DownloadListener by hand and then check the page loaded, the intents started
 * and the toasts shown. A test opens the screen with open(), which resets the shared fields, and
 * reads each started intent once through started(). Turning checkActivities on partway through a
 * test switches from the path where intents start to the path where no app takes them.
 */
package com.ixlerel.dev18615.app153590;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class CustomPageTest {

    /**
     * The asset page loaded when the launching intent names no page.
     */
    static final String PAGE = "file:///android_asset/Custompage_1580684034_01905199b1/index.html";

    private ActivityController<Custompage_1580684034_01905199b1> controller;
    private Custompage_1580684034_01905199b1 screen;
    private WebView webView;
    private ShadowWebView web;

    /**
     * setup() takes the activity through create, start and resume, so the WebView already holds
     * its first page; calling open again replaces every field.
     */
    private void open(Intent intent) {
        controller = Robolectric.buildActivity(Custompage_1580684034_01905199b1.class, intent).setup();
        screen = controller.get();
        webView = screen.webView;
        web = shadowOf(webView);
    }

    /**
     * true means the screen handled the link itself; false means the WebView loads it.
     */
    private boolean link(String url) {
        return web.getWebViewClient().shouldOverrideUrlLoading(webView, url);
    }

    /**
     * Each call takes the oldest intent not yet read, or null when none is left.
     */
    private Intent started() {
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Lets only a browser take ACTION_VIEW of web pages, so that any other intent finds no app. */
    private void onlyABrowserIsInstalled() throws Exception {
        // From here on startActivity throws ActivityNotFoundException for any intent that no
        // registered activity resolves.
        shadowOf(screen.getApplication()).checkActivities(true);
        final ComponentName browser = new ComponentName("browser", "browser.Browser");
        final IntentFilter pages = new IntentFilter(Intent.ACTION_VIEW);
        pages.addCategory(Intent.CATEGORY_DEFAULT);
        pages.addDataScheme("http");
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(browser, pages);
    }

    @Test
    public void loadsTheConfiguredPageTheNavigationPageOrTheSavedState() {
        open(new Intent());
        assertEquals(PAGE, web.getLastLoadedUrl());

        // After recreation the WebView is expected to show the last history entry and still go
        // back, so the screen restores saved state instead of reloading its page.
        web.pushEntryToHistory(PAGE);
        web.pushEntryToHistory("http://example.com/");
        final WebView restored = controller.recreate().get().webView;
        assertEquals("http://example.com/", restored.getUrl());
        assertTrue(restored.canGoBack());

        // The extra's path replaces index.html inside the page's asset folder.
        open(new Intent().putExtra("com.ixlerel.dev18615.app153590.NAVIGATION_PAGE", "/x.html"));
        assertEquals("file:///android_asset/Custompage_1580684034_01905199b1/x.html", web.getLastLoadedUrl());
    }

    @Test
    public void webLinksLoadInTheWebViewAndPhoneLinksDialTheCleanedNumber() {
        open(new Intent());
        assertFalse(link("http://example.com/"));
        assertFalse(link("https://example.com/"));
        assertNull(started());

        // As in UriChecks.cleanUri, the "//" after the scheme and every space are dropped from the
        // dialled number.
        assertTrue(link("tel://555 123 4567"));
        final Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5551234567", dial.getDataString());

        // With no dialer the link still counts as handled, and a toast replaces the dial.
        shadowOf(screen.getApplication()).checkActivities(true);
        assertTrue(link("tel:555"));
        assertEquals("No dialer available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mailMapStoreAndVideoLinksOpenTheirAppsOrSayNoneTookThem() {
        open(new Intent());
        // Each link paired with the toast expected when no app takes it.
        final String[][] links = {
                { "mailto:someone@example.com", "No email clients configured" },
                { "geo:0,0?q=park", "No app found to open the map location" },
                { "market://details?id=x", "No app found to open the store link" },
                { "vnd.youtube:abc", "No app found to open this link" } };
        // First pass: every link is started as ACTION_VIEW with the link, unchanged, as its data.
        for (String[] link : links) {
            assertTrue(link(link[0]));
            final Intent view = started();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(link[0], view.getDataString());
        }
        shadowOf(screen.getApplication()).checkActivities(true);
        for (String[] link : links) {
            assertTrue(link(link[0]));
            assertEquals(link[1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void otherLinksGoToTheBrowserWithIntentLinksTurnedIntoTheirData() {
        open(new Intent());
        assertTrue(link("sms:5551234"));
        assertEquals("sms:5551234", started().getDataString());
        // The intent link is parsed as in UriConverter.toExternalUri: the scheme from its fragment
        // goes before its host and path, and that becomes the data.
        assertTrue(link("intent://example.com/page#Intent;scheme=https;end"));
        final Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/page", browser.getDataString());

        // A malformed intent link fails to parse, so a failure toast is shown and nothing starts.
        assertTrue(link("intent:#Intent;S.broken"));
        assertEquals("Failed to open intent:#Intent;S.broken", ShadowToast.getTextOfLatestToast());
        assertNull(started());

        shadowOf(screen.getApplication()).checkActivities(true);
        assertTrue(link("ftp://example.com/file"));
        assertEquals("No app found to open this link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appLinksOpenTheScreenTheyName() {
        open(new Intent());
        // The andromo scheme marks an app link: its host names the screen, and its path becomes
        // the NAVIGATION_PAGE extra.
        assertTrue(link("andromo://Photogallery_1580532137_5b5e547b37/a.html"));
        final Intent intent = started();
        assertEquals(Photogallery_1580532137_5b5e547b37.class.getName(), intent.getComponent().getClassName());
        assertEquals("/a.html", intent.getStringExtra("com.ixlerel.dev18615.app153590.NAVIGATION_PAGE"));

        // The host is not in activity_000_classes, so openLink refuses it and the screen reports
        // failure.
        assertTrue(link("andromo://Nowhere/a.html"));
        assertNull(started());
        assertEquals("Failed to open andromo://Nowhere/a.html", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedMainPageIsBlankedAndOffersRetryWhileResumed() {
        open(new Intent());
        web.getWebViewClient().onPageStarted(webView, PAGE, null);
        // An error for a resource other than the main page leaves the page alone and shows no
        // dialog.
        web.getWebViewClient().onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", "http://example.com/picture.png");
        assertEquals(PAGE, web.getLastLoadedUrl());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // An error for the main page blanks it and shows a retry dialog; the looper is idled so
        // that the reload posted by the retry button runs.
        web.getWebViewClient().onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", PAGE);
        assertEquals("about:blank", web.getLastLoadedUrl());
        final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PAGE, web.getLastLoadedUrl());

        // Paused, the page is still blanked but no second dialog is shown; the count stays at the
        // first one.
        controller.pause();
        web.getWebViewClient().onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", PAGE);
        assertEquals("about:blank", web.getLastLoadedUrl());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void refreshReloadsThePageWithASpinnerAndBackWalksTheHistory() {
        open(new Intent());
        // Between page start and finish the refresh item shows an action view as a spinner.
        web.getWebViewClient().onPageStarted(webView, "http://example.com/", null);
        assertNotNull(screen.refreshItem.getActionView());
        web.getWebViewClient().onPageFinished(webView, "http://example.com/");
        assertNull(screen.refreshItem.getActionView());

        assertTrue(shadowOf(screen).clickMenuItem(R.id.refresh));
        assertEquals("http://example.com/", web.getLastLoadedUrl());

        // Back with history calls goBack; without history it finishes the screen, and the goBack
        // count stays at one.
        web.setCanGoBack(true);
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, web.getGoBackInvocations());
        web.setCanGoBack(false);
        screen.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void locationIsRefusedDownloadsOpenElsewhereAndQuotaDoubles() throws Exception {
        open(new Intent());
        final List<Object> answers = new ArrayList<Object>();
        web.getWebChromeClient().onGeolocationPermissionsShowPrompt("http://example.com", new GeolocationPermissions.Callback() {
            @Override
            public void invoke(String origin, boolean allow, boolean retain) {
                answers.add(allow);
            }
        });
        // The arguments are quota 1, estimated size 5000 and total quota 1; the new quota is
        // expected to be double the estimate, 10000.
        web.getWebChromeClient().onExceededDatabaseQuota("http://example.com", "db", 1, 5000, 1, new android.webkit.WebStorage.QuotaUpdater() {
            @Override
            public void updateQuota(long newQuota) {
                answers.add(newQuota);
            }
        });
        assertEquals(java.util.Arrays.<Object>asList(false, 10000L), answers);

        // The download is handed on as a view intent carrying both the URL and its MIME type.
        final String file = "http://example.com/file.pdf";
        web.getDownloadListener().onDownloadStart(file, "agent", "attachment", "application/pdf", 10);
        final Intent download = started();
        assertEquals(file, download.getDataString());
        assertEquals("application/pdf", download.getType());

        // The browser's filter declares no data type, so it cannot match the typed intent; the
        // screen is expected to retry without a type, which the browser does match.
        onlyABrowserIsInstalled();
        web.getDownloadListener().onDownloadStart(file, "agent", "attachment", "application/pdf", 10);
        final Intent browser = started();
        assertEquals(file, browser.getDataString());
        assertNull(browser.getType());
    }
}
