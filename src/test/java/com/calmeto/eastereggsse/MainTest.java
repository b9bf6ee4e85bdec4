/*
 * Robolectric tests that start the app's launcher activity and move its main looper forward in
 * fake time to check the ad container. They check its size and hidden bottom margin, when it
 * rises, and which of four banners is visible as the network comes and goes. They also check toast
 * counts, and how touches, clicks and lifecycle steps hide the container or reach the logging SDK
 * stubs. launch() fills the controller, content and container fields that every helper reads, so a
 * test must call it before using them. setNetwork changes what the stubs see each time they load.
 */
package com.calmeto.eastereggsse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.amazon.device.ads.AdLayout;
import com.google.android.gms.ads.AdView;
import com.millennialmedia.android.MMAdView;
import com.mopub.mobileads.MoPubView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
	/**
	 * Read once, while each new test instance is built, so setNetwork(true) can bring back this
	 * network after setNetwork(false) has cleared it.
	 */
	private final NetworkInfo network = connectivity.getActiveNetworkInfo();
	private ActivityController<? extends Activity> controller;
	private FrameLayout content;
	/**
	 * The first child of the content view is taken to be the banner container, and it is cast to
	 * FrameLayout, so the test fails with a ClassCastException if the activity adds anything else
	 * first.
	 */
	private FrameLayout container;

	// MainActivity's counters are static and outlive each test's activity
	@Before
	public void resetCounters() throws Exception {
		// Both fields are private static ints, so setInt takes a null target. A renamed field
		// makes getDeclaredField throw, and every test then fails in setup.
		for (String name : new String[] { "smToastShowCount", "smCbShowCount" }) {
			Field field = MainActivity.class.getDeclaredField(name);
			field.setAccessible(true);
			field.setInt(null, 0);
		}
	}

	/**
	 * Finds the activity through the manifest's launch intent rather than naming a class. setup()
	 * takes it through create, start and resume, so the view tree exists before content and
	 * container are read.
	 */
	private void launch() throws Exception {
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<?> main = Class.forName(intent.getComponent().getClassName());
		controller = Robolectric.buildActivity(main.asSubclass(Activity.class), intent).setup();
		content = controller.get().findViewById(android.R.id.content);
		container = (FrameLayout) content.getChildAt(0);
	}

	/**
	 * The stubs read connectivity when a load is called, so the change only affects loads
	 * requested after it. A null network makes those loads fail.
	 */
	private void setNetwork(boolean connected) {
		shadowOf(connectivity).setActiveNetworkInfo(connected ? network : null);
	}

	/**
	 * Seconds become whole milliseconds by truncation, so idle(0.1) gives 100 ms. Every
	 * main-looper task due within that span runs.
	 */
	private static void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	private int margin() {
		return ((FrameLayout.LayoutParams) container.getLayoutParams()).bottomMargin;
	}

	/**
	 * The container sits twice its own height below the bottom edge while hidden. A height of 100
	 * gives -200.
	 */
	private int hiddenMargin() {
		return -2 * container.getLayoutParams().height;
	}

	private View banner(Class<? extends View> type) {
		for (int i = 0; i < container.getChildCount(); i++) {
			if (type.isInstance(container.getChildAt(i))) {
				return container.getChildAt(i);
			}
		}
		// A missing banner fails the test here instead of returning null to the caller.
		throw new AssertionError(type + " not in the container");
	}

	private void assertShown(Class<? extends View> shown) {
		// Passing null expects all four banners INVISIBLE, because no type equals null. The simple
		// class name is the failure message.
		for (Class<? extends View> type : java.util.List.of(MoPubView.class, AdLayout.class, AdView.class, MMAdView.class)) {
			assertEquals(type.getSimpleName(), type == shown ? View.VISIBLE : View.INVISIBLE, banner(type).getVisibility());
		}
	}

	private static long logged(String tag, String msg) {
		// Counts exact message matches only, so a message with extra text after the key does not
		// count.
		return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(msg)).count();
	}

	@Test
	public void startLaysHiddenContainerWithFourInvisibleBanners() throws Exception {
		launch();
		int shortSide = Math.min(content.getResources().getDisplayMetrics().widthPixels,
				content.getResources().getDisplayMetrics().heightPixels);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
		assertEquals(Gravity.BOTTOM, params.gravity);
		assertEquals(shortSide, params.width);
		// Integer division: a short side of 480 gives a height of 68 and a hidden margin of -136.
		assertEquals(shortSide / 7, params.height);
		assertEquals(-2 * (shortSide / 7), params.bottomMargin);
		assertEquals(4, container.getChildCount());
		assertShown(null);
		assertTrue(MainActivity.isAdFeatureEnabled());
		assertTrue(MainActivity.isAdvancedFunctionAvailable());
		// The stubs log the exact key they are given, so these checks pin the strings the activity
		// passes.
		assertEquals(1, logged("FlurryAgent", "init YOUR_FLURRY_API_KEY"));
		assertEquals(1, logged("Chartboost", "startWithAppId YOUR_CHARTBOOST_APP_ID"));
		assertEquals(1, logged("InterstitialAd", "loadAd"));
	}

	@Test
	public void bannerShowsAfter138sInNetworkOrder() throws Exception {
		launch();
		// At 137.9 s the container must still be hidden. The next 0.1 s reaches 138 s, when it is
		// expected at margin 0 with the Amazon banner showing.
		idle(137.9);
		assertEquals(hiddenMargin(), margin());
		idle(0.1);
		assertEquals(0, margin());
		assertShown(AdLayout.class);
	}

	@Test
	public void amazonFailingItsRefreshFallsBackToAdmob() throws Exception {
		launch();
		// Loads made during launch still saw the network. Only later loads fail, and the AdMob
		// banner is expected when the container rises.
		setNetwork(false);
		idle(138);
		assertShown(AdView.class);
	}

	@Test
	public void mmRefreshAfter2MinutesShowsMm() throws Exception {
		// Only loads requested after 101 s can fill. The 37 more seconds reach 138 s.
		setNetwork(false);
		launch();
		idle(101);
		setNetwork(true);
		idle(37);
		assertShown(MMAdView.class);
	}

	@Test
	public void noNetworkRaisesContainerButShowsNoBannerNorToast() throws Exception {
		setNetwork(false);
		launch();
		// After 200 s without a network, the container is still expected at margin 0, but with no
		// banner and no toast.
		idle(200);
		assertEquals(0, margin());
		assertShown(null);
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void toastShowsThreeTimesThenBannerHides() throws Exception {
		launch();
		// Timeline: first toast at 148 s, the third by 197.9 s, the container hidden at 198 s, and
		// no fourth toast by 228 s.
		idle(147.9);
		assertEquals(0, ShadowToast.shownToastCount());
		idle(0.1);
		assertEquals("Click this advertisement to dismiss it", ShadowToast.getTextOfLatestToast());
		idle(49.9);
		assertEquals(3, ShadowToast.shownToastCount());
		assertEquals(0, margin());
		idle(0.1);
		assertEquals(hiddenMargin(), margin());
		idle(30);
		assertEquals(3, ShadowToast.shownToastCount());
	}

	@Test
	public void noToastWhileStopped() throws Exception {
		launch();
		idle(138);
		// Stopped across the 148 s mark, no toast may appear. After restart, one toast is expected
		// by 158 s.
		controller.pause().stop();
		idle(10);
		assertEquals(0, ShadowToast.shownToastCount());
		controller.restart().resume();
		idle(10);
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void touchReleasedInsideContainerHidesBanner() throws Exception {
		launch();
		idle(138);
		int[] location = new int[2];
		container.getLocationOnScreen(location);
		// ACTION_UP one pixel above the container's top must leave it up. The release at y + 1,
		// inside it, starts the 3 s hide.
		controller.get().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, location[0] + 1, location[1] - 1, 0));
		idle(3);
		assertEquals(0, margin());
		controller.get().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, location[0] + 1, location[1] + 1, 0));
		assertHiddenAfter3s();
	}

	/**
	 * Must follow right after the hide is triggered. The margin is still 0 at 2.9 s and hidden at
	 * 3.0 s.
	 */
	private void assertHiddenAfter3s() {
		idle(2.9);
		assertEquals(0, margin());
		idle(0.1);
		assertEquals(hiddenMargin(), margin());
	}

	private void assertClickHides(Class<? extends View> type) throws Exception {
		launch();
		idle(138);
		// The stub's click listener reports onAdOpened for AdMob and onSingleTap for Millennial
		// Media.
		banner(type).performClick();
		assertHiddenAfter3s();
	}

	@Test
	public void admobOpenHidesBanner() throws Exception {
		assertClickHides(AdView.class);
	}

	@Test
	public void mmSingleTapHidesBanner() throws Exception {
		assertClickHides(MMAdView.class);
	}

	@Test
	public void lifecycleForwardsAndShowsChartboostEveryFifthStart() throws Exception {
		launch();
		assertEquals(1, logged("FlurryAgent", "onStartSession"));
		assertEquals(1, logged("Chartboost", "onResume"));
		// The container is moved into a detached layout. After the cycles, it is expected back
		// under content.
		FrameLayout other = new FrameLayout(controller.get());
		content.removeView(container);
		other.addView(container);
		for (int i = 0; i < 5; i++) {
			// Five cycles plus the launch give five onEndSession, five onPause and six onStart
			// lines, with two interstitials among the six starts.
			controller.pause().stop().restart().resume();
		}
		assertSame(content, container.getParent());
		assertEquals(5, logged("FlurryAgent", "onEndSession"));
		assertEquals(5, logged("Chartboost", "onPause"));
		assertEquals(6, logged("Chartboost", "onStart"));
		assertEquals(2, logged("Chartboost", "showInterstitial Default"));
		controller.pause().stop().destroy();
		assertEquals(1, logged("Chartboost", "onDestroy"));
	}

	@Test
	public void backClosesChartboostInterstitialThenFinishes() throws Exception {
		launch();
		controller.get().onBackPressed();
		// The first press is expected to be used by closing a Chartboost interstitial. The second
		// then finishes the activity.
		assertFalse(controller.get().isFinishing());
		controller.get().onBackPressed();
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void interstitialShows2sLaterAndIsRequestedAgain() throws Exception {
		launch();
		// The launch load filled because the network was on. show is logged at 2.0 s, not at 1.9
		// s, and the stub's close is expected to bring a second loadAd.
		MainActivity.showInterstitial();
		idle(1.9);
		assertEquals(0, logged("InterstitialAd", "show"));
		idle(0.1);
		assertEquals(1, logged("InterstitialAd", "show"));
		assertEquals(2, logged("InterstitialAd", "loadAd"));
	}

	@Test
	public void logsWriteErrorsUnderTag() {
		// These static helpers need no launched activity. All three write at ERROR under "tag",
		// and prettyLog joins its two arguments with ", ".
		MainActivity.log("a");
		MainActivity.logWithTag("t", "b");
		MainActivity.prettyLog("t", "c");
		assertEquals(3, ShadowLog.getLogsForTag("tag").size());
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("tag")) {
			assertEquals(Log.ERROR, item.type);
		}
		assertEquals("t, c", ShadowLog.getLogsForTag("tag").get(2).msg);
	}
}
