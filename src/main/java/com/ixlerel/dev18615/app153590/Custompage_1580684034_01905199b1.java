/*
 * Hosts a single WebView screen and decides which links load inside it and which are handed to
 * other apps. onCreate loads a bundled asset page named by an intent extra, or else restores saved
 * WebView state, or else loads a configured start URL. The inner WebViewClient keeps two URLs:
 * currentUrl, the last real page started, which the connection error dialog and the refresh item
 * reload; and lastLoadedUrl, the last link handled, which is replayed when the page navigates to
 * about:blank. The WebChromeClient stores a geolocation callback and its origin in fields while
 * runtime location permission is requested, and onRequestPermissionsResult answers that callback
 * and clears the fields.
 */
package com.ixlerel.dev18615.app153590;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage_1580684034_01905199b1 extends AndromoActivity {

    private static AndromoActivity.ActivityHelper helper = new ActivityHelper();
	
    /**
     * Request code shared by every requestPermissions call here; onRequestPermissionsResult
     * ignores any other code.
     */
    private final static int LOCATION_PERMISSION_REQUEST = 1;
    /**
     * Both location permissions are requested together, and a geolocation prompt is granted only
     * if every entry comes back granted.
     */
    private static String[] LOCATION_PERMISSIONS = { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION };
    WebView webView;
    MenuItem refreshItem;
    /**
     * -1 means not yet resolved; onCreate resolves it only while it still holds -1.
     */
    int themeId = -1;
    /**
     * Last URL started other than about:blank; a failing URL must equal it before the error dialog
     * shows, and it is the target of Retry and of the refresh item.
     */
    private String currentUrl;
    /**
     * Set in onResume and cleared in onPause, so the connection error dialog is shown only while
     * this activity is in the foreground.
     */
    private boolean isResumed;
    private int pendingIndex = -1;
    /**
     * While this is true, sms and smsto links skip their own branch and handleUrl returns from the
     * generic branch before it reaches the asset and about:blank checks.
     */
    private boolean externalSchemeHandling = true;
    /**
     * Lets onCreateOptionsMenu restart the spinner when the menu is built after a load has already
     * begun.
     */
    private boolean loading = false;
    /**
     * When false, the WebView geolocation setting stays off and every page prompt is denied at
     * once.
     */
    private boolean geolocationEnabled = false;
    /**
     * One flag drives five zoom and viewport settings in onCreate.
     */
    private boolean zoomEnabled = true;
    /**
     * Non-null only while a permission request or its rationale dialog is waiting for the user; it
     * is paired with pendingGeoOrigin.
     */
    private GeolocationPermissions.Callback pendingGeoCallback = null;
    private String pendingGeoOrigin = null;

    @Override
    protected final boolean usesDrawer() {
        return helper.isEnabled(this, "none");
    }

	@Override
    public final String[] getActivityClasses() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected final String getActivityTitle() {
        return getString(R.string.Custompage_1580684034_01905199b1_activity_title);
    }

	@Override
	protected final void setLayout() {
		setContentView(R.layout.webview_main);
	}

    @SuppressWarnings("deprecation")
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme id set before onCreate is kept; only the -1 default is resolved.
        if (themeId == -1) themeId = ActivityNavigation.resolveId(this);
        setActivityTitle(R.string.Custompage_1580684034_01905199b1_activity_title);

        // The cookie sync manager must exist before onPause, onResume and onPageFinished call
        // getInstance on it.
        CookieSyncManager.createInstance(this);

        webView = findViewById(R.id.webView1);

        webView.setWebChromeClient(new CustomWebChromeClient());
        if (geolocationEnabled) webView.getSettings().setGeolocationEnabled(true);
        webView.setWebViewClient(new CustomWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // Mixed content mode and third-party cookie acceptance are set only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(android.webkit.WebSettings.PluginState.ON);
        }

        // Pinch zoom follows zoomEnabled, while the on-screen zoom buttons are always hidden.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // Downloads are handed to any app that can view the URL with its MIME type; if none
        // exists, the URL is opened in a browser instead.
        webView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    IntentFactory.openInBrowser(webView.getContext(), url);
                }
            }
        });

        // Order of precedence: a non-empty navigation extra, then saved state, then the configured
        // start URL.
        String pageToLoad = "";
        Intent intent = getIntent();
        if (intent != null) {
            pageToLoad = intent.getStringExtra("com.ixlerel.dev18615.app153590.NAVIGATION_PAGE");
        }
        if (pageToLoad != null && !pageToLoad.equals("")) {
            String internalPage = "file:///android_asset/Custompage_1580684034_01905199b1" + pageToLoad;
            webView.loadUrl(internalPage);
        } else {
            // Saved state is used only when no navigation extra was given.
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(getString(R.string.Custompage_1580684034_01905199b1_webview_content));
            }
        }

        LinearLayout layout = findViewById(R.id.contentAdLayout);
        AdLoader.load(this, layout, AdConfig.AdPlacement.CONTENT);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // State is saved only while the WebView still exists, since onRenderProcessGone sets it to
        // null.
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean result;
        // Results for other request codes, or results that arrive with no pending prompt, go to
        // the superclass.
        if (requestCode != LOCATION_PERMISSION_REQUEST || pendingGeoCallback == null || pendingGeoOrigin == null) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // An empty result array counts as denied; otherwise a single denial denies the whole
        // request, so [GRANTED, DENIED] gives false.
        if (grantResults.length > 0) {
            result = true;
            for (int gr : grantResults) {
                if (gr != PackageManager.PERMISSION_GRANTED) {
                    result = false;
                    break;
                }
            }
        } else result = false;
        // The last argument false means the decision is not remembered, so the origin is asked
        // again next time.
        pendingGeoCallback.invoke(pendingGeoOrigin, result, false);
        // Clearing both fields means a later result with no new prompt goes to the superclass.
        pendingGeoCallback = null;
        pendingGeoOrigin = null;
    }

    final class CustomWebChromeClient extends WebChromeClient {
        /**
         * For example, an estimated size of 5 MB is granted a 10 MB quota, however much has been
         * used in total.
         */
        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize,
                                             long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // The quota was exceeded - increase it to accommodate the current size
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        /**
         * A prompt is answered at once when geolocation is off or both permissions are already
         * held; otherwise the callback is stored and either requested directly or first explained
         * in a dialog.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            if (!geolocationEnabled) {
                callback.invoke(origin, false, false);
                return;
            }
            int hasFLocationPermission = ContextCompat.checkSelfPermission(Custompage_1580684034_01905199b1.this, Manifest.permission.ACCESS_FINE_LOCATION);
            int hasCLocationPermission = ContextCompat.checkSelfPermission(Custompage_1580684034_01905199b1.this, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (hasFLocationPermission == PackageManager.PERMISSION_GRANTED && hasCLocationPermission == PackageManager.PERMISSION_GRANTED) {
                callback.invoke(origin, true, false);
                return;
            }
            // location permission not granted:
            pendingGeoCallback = callback;
            pendingGeoOrigin = origin;
            // The rationale dialog appears only if the system says an explanation is due for at
            // least one of the two permissions.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580684034_01905199b1.this, Manifest.permission.ACCESS_FINE_LOCATION)
                && !ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580684034_01905199b1.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                ActivityCompat.requestPermissions(Custompage_1580684034_01905199b1.this, LOCATION_PERMISSIONS, LOCATION_PERMISSION_REQUEST);
                return;
            }

            String message = getString(R.string.location_permission_request);

            android.content.DialogInterface.OnClickListener clickListener = new android.content.DialogInterface.OnClickListener() {
                public void onClick(android.content.DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            ActivityCompat.requestPermissions(Custompage_1580684034_01905199b1.this, LOCATION_PERMISSIONS, LOCATION_PERMISSION_REQUEST);
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            // Declining answers the stored callback with a denial, so the page is
                            // not left waiting.
                            pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                            break;
                    }
                }
            };

            android.content.DialogInterface.OnCancelListener cancelListener = new android.content.DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                }
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(Custompage_1580684034_01905199b1.this)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, clickListener)
                    .setNegativeButton(android.R.string.cancel, clickListener);
            // Dismissing the dialog with back or a touch outside also denies, just as the Cancel
            // button does.
            builder.setOnCancelListener(cancelListener);
            AlertDialog dlg = builder.create();
            dlg.show();
        }
    }
	
	final class CustomWebViewClient extends WebViewClient {
        /**
         * Last link URL handled, whether loaded or sent outside; handleUrl replays it when a
         * navigation to about:blank arrives.
         */
        String lastLoadedUrl = "";

        @Override
        public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
            return true;
        }

        /**
         * Acts only when the failing URL is the current main page, so a failed subresource is
         * ignored; the page is then swapped for about:blank, and the dialog is shown only when the
         * activity is resumed and not finishing.
         */
        private void showConnectionError(final WebView view, String failingUrl) {
            if (currentUrl != null && currentUrl.equals(failingUrl)) {
                view.loadUrl("about:blank");
                if (isResumed && !isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Custompage_1580684034_01905199b1.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            if (currentUrl != null) {
                                // currentUrl still holds the failed page here, because
                                // onPageStarted does not overwrite it with about:blank.
                                view.loadUrl(currentUrl);
                            }
                        }
                    });
                    builder.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog dialogCheckConnection = builder.create();
                    dialogCheckConnection.show();
                }
            }
        }

		@Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The blank error page is excluded so that Retry and refresh still aim at the page
            // that failed.
            if (!url.equals("about:blank")) {
                currentUrl = url;
            }
            loading = true;
			startRefreshAnimation();
		}
		@Override
        public final void onPageFinished(WebView view, String url) {
			loading = false;
			// Removes the progress spinner that startRefreshAnimation put on the refresh item.
			if (refreshItem != null) android.support.v4.view.MenuItemCompat.setActionView(refreshItem, null);
            CookieSyncManager.getInstance().sync();
			// Clearing history after the blank page makes canGoBack false, so the back key leaves
			// the activity instead of stepping back through the error.
			if (url.equals("about:blank")) {
				view.clearHistory();
			}
		}
		@Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            showConnectionError(view, failingUrl);
		}

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            String failingUrl = request.getUrl().toString();
            showConnectionError(view, failingUrl);
	    }
		@Override
        public final void onLoadResource(WebView view, String url) {
	    }
		@Override
        public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			return super.shouldInterceptRequest(view, url);
		}
		@Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
			// A null or empty URL is swallowed: returning true stops the WebView from loading it.
			if (url == null || url.equals(""))
			{
				lastLoadedUrl = url;
				return true;
			}
			Uri uri = Uri.parse(url);
			return handleUrl(view, uri);
		}

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            return handleUrl(view, uri);
        }

        /**
         * Records the URL before launching; a failure shows the toast only when its id is
         * non-zero, and the result tells whether an activity was started.
         */
        private boolean startIntentAction(String action, Uri data, int toastTextId) {
            lastLoadedUrl = data.toString();
            try {
                Intent intent = new Intent(action, data);
                startActivity(intent);
                return true;
            } catch (Exception ignored) {
                if (toastTextId != 0) {
                    Toast.makeText(getApplicationContext(), toastTextId, Toast.LENGTH_SHORT).show();
                }
            }
            return false;
        }

        /**
         * Like startIntentAction, but IntentFactory builds the intent from the URI and scheme, and
         * a failure always shows the no-app toast.
         */
        private boolean startIntentForUri(Uri uri, String scheme) {
            lastLoadedUrl = uri.toString();
            try {
                Intent intent = IntentFactory.createIntent(uri, scheme);
                startActivity(intent);
                return true;
            } catch (Exception ignored) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
            }
            return false;
        }

        /**
         * A return of true means the WebView must not load the URI itself, and false lets it load.
         * The checks run in order: app links first, then the fixed schemes, then the generic
         * external branch, then the asset and about:blank cases.
         */
        private boolean handleUrl(WebView view, Uri uri) {
            String scheme = uri.getScheme();
            String url = uri.toString();

            if (UriChecks.isAppLink(uri)) {
                boolean finished = IntentFactory.openLink(Custompage_1580684034_01905199b1.this, uri);
                if (!finished) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriChecks.getDisplayText(uri)), Toast.LENGTH_SHORT).show();
                }
                lastLoadedUrl = uri.toString();
                return true;
            }
            if ("tel".equals(scheme)) {
                // tel links are cleaned, converted and sent to the dialer whatever
                // externalSchemeHandling is set to.
                Uri converted = UriConverter.convert(UriChecks.cleanUri(uri), 5432);
                startIntentAction(Intent.ACTION_DIAL, converted, R.string.dialer_not_available);
                return true;
            }
            if (!externalSchemeHandling && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                Uri converted = UriConverter.convert(uri, 5432);
                startIntentForUri(converted, scheme);
                return true;
            }
            if ("mailto".equals(scheme)) {
                Uri converted = UriConverter.convert(uri, 5418);
                startIntentAction(Intent.ACTION_VIEW, converted, R.string.no_email_clients_configured);
                return true;
            }
            if ("geo".equals(scheme)) {
                Uri converted = UriConverter.convert(uri, 5418);
                startIntentAction(Intent.ACTION_VIEW, converted, R.string.no_app_found_to_open_map_location);
                return true;
            }
            if ("market".equals(scheme)) {
                Uri converted = UriConverter.convert(uri, 5432);
                startIntentAction(Intent.ACTION_VIEW, converted, R.string.no_app_found_to_open_market_link);
                return true;
            }
            if ("vnd.youtube".equals(scheme)) {
                Uri converted = UriConverter.convert(uri, 5383);
                startIntentAction(Intent.ACTION_VIEW, converted, R.string.no_app_found_to_open_url);
                return true;
            }
            // URIs the WebView can load return false and load in place; anything else is converted
            // to an external URI and opened in a browser, and true is returned on every path.
            if (externalSchemeHandling) {
                String failedUrl = null;
                Uri failedUri = null;

                try {
                    if (UriChecks.isLoadableInWebView(uri)) {
                        lastLoadedUrl = url;
                        return false;
                    }
                    failedUri = UriConverter.toExternalUri(uri);
                    failedUrl = failedUri.toString();
                    try {
                        IntentFactory.openInBrowser(view.getContext(), failedUrl);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }
                    lastLoadedUrl = failedUrl;
                } catch (Exception ex) {
                    if (UriChecks.isLoadableInWebView(uri)) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriChecks.formatForDisplay(UriChecks.getDisplayText(uri))), Toast.LENGTH_SHORT).show();
                        lastLoadedUrl = url;
                    }
                    else if (failedUri != null) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriChecks.getDisplayText(failedUri)), Toast.LENGTH_SHORT).show();
                        lastLoadedUrl = failedUrl;
                    }
                    else {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriChecks.getDisplayText(uri)), Toast.LENGTH_SHORT).show();
                        lastLoadedUrl = url;
                    }
                }
                return true;
            }
            // This asset URL is always let through to the WebView.
            if ("file:///android_asset/webkit/".equals(url)) {
                return false;
            }
            // A move to about:blank replays the last link: schemes handled outside the WebView go
            // back through handleUrl, and anything else is loaded into the view again.
            if ("about:blank".equalsIgnoreCase(url)) {
                Uri lastUri = Uri.parse(lastLoadedUrl);
                // Re-handle the last link if it used a scheme that is opened outside the WebView
                String lastScheme = (lastUri != null) ? lastUri.getScheme() : null;
                boolean restoreUrl = (lastUri != null) && ("andromo".equals(lastScheme) || "tel".equals(lastScheme)
                        || "mailto".equals(lastScheme) || "geo".equals(lastScheme) || "market".equals(lastScheme)
                        || "vnd.youtube".equals(lastScheme) || "sms".equals(lastScheme) || "smsto".equals(lastScheme));
                if (restoreUrl) {
                    handleUrl(view, lastUri);
                } else {
                    view.loadUrl(lastLoadedUrl);
                }
                return true;
            }

            // Any other URL is recorded and loaded by the WebView.
            lastLoadedUrl = url;
            return false;
        }
	}
	
	/**
	 * Replaces the refresh icon with a progress bar; this does nothing until the menu has been
	 * created.
	 */
	protected final void startRefreshAnimation()
	{
		if (refreshItem != null) {
			android.support.v4.view.MenuItemCompat.setActionView(refreshItem, new android.widget.ProgressBar(this));
		}
	}
	
	@Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back steps through WebView history first, and only leaves the screen once there is
        // nothing to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
        	webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
	
	@Override
    public void onStart() {
        super.onStart();
	}
    
    @Override
    public void onStop() {
        super.onStop();
    }
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
		final MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		refreshItem = menu.findItem(R.id.refresh);
		
		if (loading) startRefreshAnimation();
		
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		int itemId = item.getItemId();
        // currentUrl is preferred over reload so that, after an error has shown about:blank, the
        // failed page is requested again and not the blank one.
        if (itemId == R.id.refresh) {
            if (webView != null) {
                if (currentUrl != null) {
                    webView.loadUrl(currentUrl);
                } else {
                    webView.reload();
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
	}
	
	@Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView through callWebViewMethod, which does nothing once the view has been
        // nulled.
        callWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        // From here on showConnectionError loads about:blank but shows no dialog.
        isResumed = false;
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
	}
    
	@Override
    public void onResume() {
	    super.onResume();
        callWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        isResumed = true;
	}
	
	@Override
	protected final boolean showsNavigationIcon() {
		return false;
	}

	@Override
    protected final String getScreenName() {
        return "Custom Page";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void refreshAds() {
        super.refreshAds();

        LinearLayout layout = findViewById(R.id.contentAdLayout);
        AdLoader.load(this, layout, AdConfig.AdPlacement.CONTENT);
    }

    /**
     * Finds a public no-argument WebView method by name and calls it; a missing method, an access
     * error or an exception inside the call are all silently ignored, and a null WebView makes
     * this a no-op.
     */
    private void callWebViewMethod(final String name) {
        if (webView != null) {
            try {
                Method method = WebView.class.getMethod(name);
                method.invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }
}
