/*
 * Adds a bottom banner-ad strip and several ad and analytics SDKs on top of the Marmalade loader
 * activity. All state lives in static fields, so every instance and the lifecycle hooks share one
 * ad container, one handler and one readiness table. init, called from onCreate, measures the
 * screen and parks a container below the visible area. It then creates the MoPub, Amazon, AdMob
 * and MM views inside it as invisible children and starts their periodic reloads. Load listeners
 * record which network has an ad ready; after a delay the container slides into view, the
 * highest-priority ready banner is made visible, and a short chain of toasts runs before the strip
 * is hidden again. The lifecycle overrides forward to Chartboost and Flurry and move the container
 * to whichever activity is starting.
 */
package com.calmeto.eastereggsse;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.chartboost.sdk.Chartboost;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ideaworks3d.marmalade.LoaderActivity;
import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;
import com.millennialmedia.android.RequestListener;
import com.mopub.mobileads.MoPubView;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Random;
import java.util.TimeZone;

public class MainActivity extends LoaderActivity {

	/**
	 * Indexes into smIsAdReadyArray and smIsAdEnabledArray; AD_NUMBER is the slot count and must
	 * grow with any new index.
	 */
	private static final int AD_INDEX_AMAZON = 0;
	private static final int AD_INDEX_MM = 1;
	private static final int AD_INDEX_ADMOB = 2;
	private static final int AD_INDEX_MOPUB = 3;
	private static final int AD_NUMBER = 4;

	/**
	 * Reload intervals in milliseconds for the self-reposting Amazon and MM runnables: 50 000 ms
	 * and 120 000 ms.
	 */
	private static final int AMAZON_AD_REFRESH_RATE = 50 * 1000;
	private static final int MM_AD_REFRESH_RATE = 2 * 60 * 1000;

	// Data
	private static final int MAX_TICKER = 5;
	private static boolean smCount = false;
	/**
	 * Set on each init from the calendar check; it gates the Chartboost forwards, Chartboost setup
	 * and the delayed first showing of the banner strip.
	 */
	private static boolean smShowAd = false;
	/**
	 * A negative bottom margin, twice the container height, that pushes the ad container below the
	 * bottom edge while it is hidden; computed in init.
	 */
	private static int smInvisibleMargin;

	// Chart Boost
	private static int smCbShowCount = 0;

	// Toasts
	private static final int MAX_TOAST_SHOW_COUNT = 3;
	/**
	 * Counts toast callbacks that ran, whether or not the toast was actually displayed; nothing
	 * here resets it, so the toast chain runs at most once per process.
	 */
	private static int smToastShowCount = 0;

	// Ad Related
	private static Activity smActivity = null;
	private static MoPubView smMoPubAdView;
	private static AdLayout smAmazonAdView = null;
	private static MMAdView smMMAdView = null;
	private static AdView smAdmobAdView = null;
	private static FrameLayout smAdContainer;
	private static InterstitialAd smAdMobInterstitial = null;
	/**
	 * Created in init on the calling thread, normally the main thread, so every delayed runnable
	 * here runs on that thread and can touch views.
	 */
	private static Handler smHandler = null;
	private static Runnable smAmazonRunnable = null;
	private static Runnable smMMAdRunnable = null;
	// corresponding to each ad: false for unavailable, true for available
	private static boolean[] smIsAdEnabledArray = { true, true, true, true };
	/**
	 * Flipped by the Amazon, MM and AdMob load listeners; read when choosing which banner to
	 * reveal, when deciding whether to show toasts and when handling taps.
	 */
	private static boolean[] smIsAdReadyArray = { false, false, false, false };
	private static Context smAppContext = null;
	/**
	 * smIsAdViewShowed is true only after a ready banner was made visible; together with
	 * smIsActivityShowed it decides whether a scheduled toast is displayed.
	 */
	private static boolean smIsAdViewShowed = false;
	private static boolean smIsActivityShowed = false;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		smActivity = this;
		// init runs on every onCreate and replaces the static views, container and handler with
		// ones bound to this activity.
		MainActivity.init(this);
	}

	@Override
	public void onDestroy()
	{
		// Chartboost is notified before the loader activity tears itself down.
		MainActivity.cbOnDestroy(this);

		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		MainActivity.startFlurrySession(this);
		MainActivity.cbOnStart(this);
		// The ad container may still be attached to a previous activity's content view, so it is
		// moved here before the activity is flagged as shown.
		MainActivity.switchAdViewContainer(this);
		MainActivity.onActivityShowed();
	}

	@Override
	protected void onStop() {
		MainActivity.endFlurrySession(this);
		MainActivity.cbOnStop(this);
		// Clearing the flag makes any pending toast callback skip the display while still counting
		// toward the limit.
		MainActivity.onActivityHidden();
		super.onStop();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MainActivity.cbOnResume(this);
	}

	@Override
	public void onPause()
	{
		MainActivity.cbOnPause(this);
		super.onPause();
	}

	@Override
	public void onBackPressed()
	{
		if (!MainActivity.cbOnBackPressed()) {
			// If a Chartboost view exists, close it and return
			// Else, continue. This will terminate the activity
			// with the default behavior.
			super.onBackPressed();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Every touch is inspected first but never consumed; the return value comes only from
		// normal dispatch.
		MainActivity.handleMotionEvent(event);
		return super.dispatchTouchEvent(event);
	}


	public static void cbOnResume(Activity activity) {
		if (smShowAd) {
			Chartboost.onResume(activity);
		}
	}

	public static void cbOnPause(Activity activity) {
		if (smShowAd) {
			Chartboost.onPause(activity);
		}
	}

	public static void cbOnStart(Activity activity) {
		if (smShowAd) {
			Chartboost.onStart(activity);
			// Show an interstitial every MAX_TICKER starts
			if (smCbShowCount % MAX_TICKER  == 0) {
				Chartboost.showInterstitial("Default");
			}
			smCbShowCount++;
			// Prevent overflow possibility of integer
			if(smCbShowCount >= 20000) {
				smCbShowCount = 0;
			}
		}
	}

	public static void cbOnStop(Activity activity) {
		if (smShowAd) {
			Chartboost.onStop(activity);
		}
	}

	public static void cbOnDestroy(Activity activity) {
		if (smShowAd) {
			Chartboost.onDestroy(activity);
		}
	}

	/**
	 * Returns true only when the ad feature is on and Chartboost handled the press; false lets
	 * onBackPressed fall through to the default behaviour.
	 */
	public static boolean cbOnBackPressed() {
		if (smShowAd) {
			if (Chartboost.onBackPressed()) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			return false;
		}
	}

	private static void initChartboost(Activity activity) {
		// Called from init only when the ad feature is enabled, which is why the other Chartboost
		// forwards check the same smShowAd flag first.
		Chartboost.startWithAppId(activity, "YOUR_CHARTBOOST_APP_ID",
				"YOUR_CHARTBOOST_APP_SIGNATURE");
		Chartboost.onCreate(activity);
	}

	public static boolean isAdFeatureEnabled() {
		return smShowAd;
	}

	private static void initFlurry(Context context) {
		// Flurry is skipped entirely below API level GINGERBREAD_MR1; init, session start and
		// session end share this check, so a session is never started without init.
		if (isFlurryAvailable()) {
			FlurryAgent.setLogEnabled(false);
			FlurryAgent.init(context, "YOUR_FLURRY_API_KEY");
		}
	}

	public static void startFlurrySession(Context context) {
		if (isFlurryAvailable()) {
			FlurryAgent.onStartSession(context);
		}
	}

	public static void endFlurrySession(Context context) {
		if (isFlurryAvailable()) {
			FlurryAgent.onEndSession(context);
		}
	}

	private static boolean isFlurryAvailable() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1;
	}

	private static void initMoPubAd(Activity activity) {
		smMoPubAdView = new MoPubView(activity);
		smMoPubAdView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
		// The view is added before its layout params are read, because addView gives it the
		// container's default FrameLayout params; the null check guards the cast result.
		smAdContainer.addView(smMoPubAdView);
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)smMoPubAdView.getLayoutParams();
		if (layoutParams != null) {
			layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
			layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
			layoutParams.gravity = Gravity.BOTTOM;
			smMoPubAdView.setLayoutParams(layoutParams);
		}
		smMoPubAdView.loadAd();
		// Loaded while invisible: setAdViewVisibility only slides the container, and
		// showAdWithPriority decides which child becomes visible.
		smMoPubAdView.setVisibility(View.INVISIBLE);
	}



	public static void switchAdViewContainer(Activity activity) {
		FrameLayout content = activity.findViewById(android.R.id.content);
		if (smAdContainer != null && content != null) {
			FrameLayout parent = (FrameLayout)smAdContainer.getParent();
			// Moves the container only when it is attached to some other parent; if it already
			// sits in this content view nothing changes.
			if (content != parent) {
				parent.removeView(smAdContainer);
				content.addView(smAdContainer);
			}
		}
	}

	/**
	 * All three logging helpers write at error level under the same fixed tag, putting the given
	 * tag in front of the message.
	 */
	public static void log(String msg) {
		Log.e("tag", msg);
	}

	public static void logWithTag(String tag, String msg) {
		Log.e("tag", tag + ", " + msg);
	}

	public static void prettyLog(String tag, String msg) {
		Log.e("tag", tag + ", " + msg);
	}

	public static boolean isAdvancedFunctionAvailable() {
		return isAdFeatureEnabled();
	}

	private static void initAmazonAd(Activity activity) {
		AdRegistration.setAppKey("YOUR_AMAZON_APP_KEY");
		smAmazonAdView = new AdLayout(activity);

		smAdContainer.addView(smAmazonAdView);
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)smAmazonAdView.getLayoutParams();
		if (layoutParams != null) {
			layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
			layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
			layoutParams.gravity = Gravity.BOTTOM;
			smAmazonAdView.setLayoutParams(layoutParams);
		}

		// Listen for ad events
		smAmazonAdView.setListener(new AdListener() {

			@Override
			public void onAdLoaded(Ad ad, AdProperties adProperties) {
				// Besides ad selection, this slot also gates tap handling in handleMotionEvent.
				smIsAdReadyArray[AD_INDEX_AMAZON] = true;
			}

			@Override
			public void onAdFailedToLoad(Ad ad, AdError error) {
				smIsAdReadyArray[AD_INDEX_AMAZON] = false;
			}

			@Override
			public void onAdExpanded(Ad ad) {
			}

			@Override
			public void onAdCollapsed(Ad ad) {
			}

			@Override
			public void onAdDismissed(Ad ad) {
			}
		});
		// Reloads and then reschedules itself, so the Amazon banner refreshes every 50 s while the
		// handler's looper runs; nothing in this class removes it.
		smAmazonRunnable = new Runnable() {
			@Override
			public void run() {
				smAmazonAdView.loadAd();
				smHandler.postDelayed(this, AMAZON_AD_REFRESH_RATE);
			}
		};
		// The first load happens immediately; the runnable handles every later one.
		smAmazonAdView.loadAd();
		smHandler.postDelayed(smAmazonRunnable, AMAZON_AD_REFRESH_RATE);
		smAmazonAdView.setVisibility(View.INVISIBLE);
	}

	private static void initMMAd(Activity activity) {
		// Uses the same self-rescheduling pattern every two minutes; it is built before smMMAdView
		// exists but is only posted at the end of initMMAd, after the view is assigned.
		smMMAdRunnable = new Runnable() {
			@Override
			public void run() {
				smMMAdView.getAd();
				smHandler.postDelayed(this, MM_AD_REFRESH_RATE);
			}
		};
		MMSDK.initialize(activity);
		smMMAdView = new MMAdView(activity);
		smMMAdView.setApid("YOUR_MM_APID");
		smMMAdView.setId(MMSDK.getDefaultAdId());
		MMRequest mmRequest = new MMRequest();
		smMMAdView.setMMRequest(mmRequest);
		RequestListener listener = new RequestListener() {

			@Override
			public void MMAdOverlayLaunched(MMAd ad) {
			}

			@Override
			public void MMAdOverlayClosed(MMAd ad) {
			}

			@Override
			public void MMAdRequestIsCaching(MMAd ad) {
			}

			@Override
			public void requestCompleted(MMAd ad) {
				smIsAdReadyArray[AD_INDEX_MM] = true;
			}

			@Override
			public void requestFailed(MMAd ad, MMException error) {
				smIsAdReadyArray[AD_INDEX_MM] = false;
			}

			@Override
			public void onSingleTap(MMAd ad) {
				// A tap on the MM banner hides the whole strip three seconds later.
				MainActivity.hideAdViewAfterDelay(3000);
			}

		};
		smMMAdView.setListener(listener);
		smAdContainer.addView(smMMAdView);
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)smMMAdView.getLayoutParams();
		if (layoutParams != null) {
			layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
			layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
			layoutParams.gravity = Gravity.BOTTOM;
			smMMAdView.setLayoutParams(layoutParams);
		}

		smMMAdView.getAd();
		smHandler.postDelayed(smMMAdRunnable, MM_AD_REFRESH_RATE);
		smMMAdView.setVisibility(View.INVISIBLE);
	}

	public static void init(Activity activity) {
		smAppContext = activity.getApplicationContext();
		initFlurry(smAppContext);
		// Uses the device's default time zone, so the check below follows the local date.
		GregorianCalendar gc = new GregorianCalendar(TimeZone.getDefault());

		int year = gc.get(Calendar.YEAR);
		int month = gc.get(Calendar.MONTH);
		int date = gc.get(Calendar.DAY_OF_MONTH);

		// When the local date falls inside the checked window, the ad feature is off for this run:
		// Chartboost is not started and the strip never slides in on its own, though all banner
		// SDKs are still created and loading.
		if(year == 2017 && month == 3 && date <= (1+2)) {
			smShowAd = false;
		}
		else {
			smShowAd = true;
		}

		// Must exist before the init calls below, which post to it.
		smHandler = new Handler();

		// Calculate Resolution
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int width = metrics.widthPixels;
		int height = metrics.heightPixels;
		// The longest and shortest screen sides, whatever the orientation.
		int larLen = width < height ? height : width;
		int shortLen = width < height ? width : height;

		// Calculate ad size according to resolution
		int adWidth = shortLen;
		// Example: a 1080 x 1920 screen gives adWidth 1080, adHeight 1080 / 7 = 154,
		// smInvisibleMargin -308 and leftMargin (1920 - 1080) / 2 = 420.
		int adHeight = shortLen / 7;



		// Invisible part of advertisement
		smInvisibleMargin = -2 * adHeight;

		int leftMargin = (larLen - adWidth) / 2;
		FrameLayout frame = activity.findViewById(android.R.id.content);
		smAdContainer = new FrameLayout(activity);
		// Added to this activity's content view; switchAdViewContainer later re-parents this same
		// container.
		frame.addView(smAdContainer);
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)smAdContainer.getLayoutParams();
		if (layoutParams != null) {
			layoutParams.width = adWidth;
			layoutParams.height = adHeight;
			layoutParams.gravity = Gravity.BOTTOM;
			layoutParams.bottomMargin = smInvisibleMargin;
			layoutParams.leftMargin = leftMargin;
			smAdContainer.setLayoutParams(layoutParams);
		}

		// The container and handler must already exist here; each init adds one child view and
		// starts its first load.
		initMoPubAd(activity);
		initAmazonAd(activity);
		initAdmobAd(activity);
		initMMAd(activity);
		if (isAdFeatureEnabled()) {
			initChartboost(activity);
			// The strip first slides in 138 000 ms after init, followed by the toast chain.
			showAdViewAfterDelay(138000);
		}
	}

	private static boolean isMMAdAvailable() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	}

	private static void requestNewInterstitial() {
        AdRequest adRequestInt = new AdRequest.Builder().build();
        // Used for the first load and, through onAdClosed, after each shown interstitial, so that
        // a fresh one is normally loading for showInterstitial.
        smAdMobInterstitial.loadAd(adRequestInt);
	}

	private static void initAdmobAd(Activity activity) {
		// admob banner ad
		smAdmobAdView = new AdView(activity);
		smAdmobAdView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
		smAdmobAdView.setAdSize(AdSize.BANNER);
		smAdContainer.addView(smAdmobAdView);
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)smAdmobAdView.getLayoutParams();
		if (layoutParams != null) {
			layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
			layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
			layoutParams.gravity = Gravity.BOTTOM;
			smAdmobAdView.setLayoutParams(layoutParams);
		}
		smAdmobAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
			@Override
			public void onAdLoaded() {
				smIsAdReadyArray[AD_INDEX_ADMOB] = true;
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				smIsAdReadyArray[AD_INDEX_ADMOB] = false;
			}

			@Override
			public void onAdOpened() {
				// Opening the AdMob banner hides the strip three seconds later, the same as an MM
				// tap.
				MainActivity.hideAdViewAfterDelay(3000);
			}

			@Override
			public void onAdLeftApplication() {
			}

			@Override
			public void onAdClosed() {
			}
		});
        AdRequest adRequest = new AdRequest.Builder().build();
        smAdmobAdView.loadAd(adRequest);
		smAdmobAdView.setVisibility(View.INVISIBLE);

		// admob interstitial ad
		smAdMobInterstitial = new InterstitialAd(activity);
		smAdMobInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
		smAdMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
			}

			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});

		requestNewInterstitial();
	}

	private static void showCurrentAd(final int adIndex) {
	}

	/**
	 * Showing sets the bottom margin to 0, which brings the container on screen even if no banner
	 * is ready; smIsAdViewShowed becomes true only if showAdWithPriority revealed one. Hiding
	 * restores the negative margin and clears the flag but leaves each child's visibility as it
	 * was.
	 */
	private static void setAdViewVisibility(final boolean isEnabled) {
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)smAdContainer.getLayoutParams();
		if (layoutParams != null) {
			if (isEnabled) {
				if (showAdWithPriority()) {
					smIsAdViewShowed = true;
				}
				layoutParams.bottomMargin = 0;
			} else {
				smIsAdViewShowed = false;
				layoutParams.bottomMargin = smInvisibleMargin;
			}
		}
		smAdContainer.setLayoutParams(layoutParams);
	}

	/**
	 * Every call posts its own runnable, so repeated calls stack and each hides the strip
	 * independently.
	 */
	private static void hideAdViewAfterDelay(long delayMillis) {
		smHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				setAdViewVisibility(false);
			}
		}, delayMillis);
	}

	private static void showAdViewAfterDelay(long delayMillis) {
		smHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The strip is revealed first so that smIsAdViewShowed is already set when toast
				// callbacks check it.
				setAdViewVisibility(true);
				showToast();
			}
		}, delayMillis);
	}

	/**
	 * Hides the container at once and schedules it to reappear after 300 000 ms, five minutes.
	 */
	private static void hideAdView() {
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)smAdContainer.getLayoutParams();
		if (layoutParams != null) {
			layoutParams.bottomMargin = smInvisibleMargin;
		}
		smAdContainer.setLayoutParams(layoutParams);

		smHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				setAdViewVisibility(true);
			}
		}, 5 * 60 * 1000);
	}

	/**
	 * Compares the point with the frame's on-screen rectangle; the bounds are inclusive, so a
	 * point exactly on an edge counts as inside.
	 */
	private static boolean containPoint(FrameLayout frame, float pointX, float pointY) {
		int[] viewCoords = new int[2];
		frame.getLocationOnScreen(viewCoords);

		float x = viewCoords[0]; // x position from left
		float y = viewCoords[1]; // y position from top

		float viewBottom = y + frame.getHeight();
		float viewRight = x + frame.getWidth();

		return !((pointX < x || pointX > viewRight) || (pointY < y || pointY > viewBottom));
	}

	// ----------------------------------------------------------
	// Handle touch event of ad view
	// ----------------------------------------------------------
	public static void handleMotionEvent(MotionEvent event) {
		// Taps are only considered once an Amazon ad has loaded; an ACTION_UP inside the container
		// hides the strip three seconds later.
		if (smIsAdReadyArray[AD_INDEX_AMAZON]) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					if (containPoint(smAdContainer, event.getX(), event.getY())) {
						hideAdViewAfterDelay(3000);
					}
					break;
				default:
					break;
			}
		}
	}

	private static void showRandomAd() {
		int adReadyNumber = 0;
		for (int i = 0; i < AD_NUMBER; ++i) {
			if (smIsAdReadyArray[i]) {
				adReadyNumber++;
				break;
			}
		}
		// Show random ad if one or more ad is ready
		if (adReadyNumber > 0) {
			int adIndex = 0;
			// Reset adIndex to find the first ready ad if only one is ready.
			if (adReadyNumber <= 1) {
				for (int i = 0; i < AD_NUMBER; ++i) {
					if (smIsAdReadyArray[i]) {
						adIndex = i;
						break;
					}
				}
			} else {
				Random random = new Random();
				do {
					adIndex = random.nextInt(AD_NUMBER);
				} while (!smIsAdReadyArray[adIndex]);
			}
			switch (adIndex) {
				case AD_INDEX_MOPUB:
					break;
				case AD_INDEX_AMAZON:
					break;
				case AD_INDEX_ADMOB:
					break;
				case AD_INDEX_MM:
					break;
				default:
					break;
			}

		}
	}

	/**
	 * Makes at most one banner visible and returns false when none of the three tracked networks
	 * is ready.
	 */
	private static boolean showAdWithPriority() {
		boolean ret = true;
		// Amazon first, then AdMob, then Millennial Media
		if (smIsAdReadyArray[AD_INDEX_AMAZON]) {
			smAmazonAdView.setVisibility(View.VISIBLE);
		} else if (smIsAdReadyArray[AD_INDEX_ADMOB]) {
			smAdmobAdView.setVisibility(View.VISIBLE);
		} else if (smIsAdReadyArray[AD_INDEX_MM]) {
			smMMAdView.setVisibility(View.VISIBLE);
		} else {
			ret = false;
		}

		return ret;
	}

	/**
	 * Show a toast at the bottom part of screen with adView side by side
	 */
	private static void showToast() {
		// Each call schedules one toast 10 s later, and only if fewer than three have run and an
		// Amazon or AdMob banner is ready when it is called. Starting from zero, toasts fall at
		// 10, 20 and 30 s after the strip appears, and the strip hides 30 s after the third, at 60
		// s.
		if (smToastShowCount < MAX_TOAST_SHOW_COUNT
				&& (smIsAdReadyArray[AD_INDEX_AMAZON] || smIsAdReadyArray[AD_INDEX_ADMOB])) {
			smHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					Toast toast = Toast.makeText(smAppContext, "Click this advertisement to dismiss it", Toast.LENGTH_LONG);
					toast.setGravity(Gravity.BOTTOM, 0, 0);
					// The toast is built every time but displayed only while the activity is
					// started and a banner is actually showing.
					if (smIsActivityShowed && smIsAdViewShowed) {
						toast.show();
					}
					smToastShowCount++;
					if (smToastShowCount < MAX_TOAST_SHOW_COUNT) {
						MainActivity.showToast();
					} else {
						// Hide Ad 30s After last Ad Toast Shown
						MainActivity.hideAdViewAfterDelay(30000);
					}
				}
			}, 10000);
		}
	}

	public static void onActivityShowed() {
		smIsActivityShowed = true;
	}


	public static void onActivityHidden() {
		smIsActivityShowed = false;
	}

	/**
	 * Waits two seconds, then shows the AdMob interstitial only if one has finished loading;
	 * otherwise the request is dropped without retry.
	 */
	public static void showInterstitial() {
		smHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if(smAdMobInterstitial != null && smAdMobInterstitial.isLoaded()) {
					smAdMobInterstitial.show();
				}
			}
		}, 2000);
	}
}
