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
	private final NetworkInfo network = connectivity.getActiveNetworkInfo();
	private ActivityController<? extends Activity> controller;
	private FrameLayout content;
	private FrameLayout container;

	// MainActivity's counters are static and outlive each test's activity
	@Before
	public void resetCounters() throws Exception {
		for (String name : new String[] { "smToastShowCount", "smCbShowCount" }) {
			Field field = MainActivity.class.getDeclaredField(name);
			field.setAccessible(true);
			field.setInt(null, 0);
		}
	}

	private void launch() throws Exception {
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<?> main = Class.forName(intent.getComponent().getClassName());
		controller = Robolectric.buildActivity(main.asSubclass(Activity.class), intent).setup();
		content = controller.get().findViewById(android.R.id.content);
		container = (FrameLayout) content.getChildAt(0);
	}

	private void setNetwork(boolean connected) {
		shadowOf(connectivity).setActiveNetworkInfo(connected ? network : null);
	}

	private static void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	private int margin() {
		return ((FrameLayout.LayoutParams) container.getLayoutParams()).bottomMargin;
	}

	private int hiddenMargin() {
		return -2 * container.getLayoutParams().height;
	}

	private View banner(Class<? extends View> type) {
		for (int i = 0; i < container.getChildCount(); i++) {
			if (type.isInstance(container.getChildAt(i))) {
				return container.getChildAt(i);
			}
		}
		throw new AssertionError(type + " not in the container");
	}

	private void assertShown(Class<? extends View> shown) {
		for (Class<? extends View> type : java.util.List.of(MoPubView.class, AdLayout.class, AdView.class, MMAdView.class)) {
			assertEquals(type.getSimpleName(), type == shown ? View.VISIBLE : View.INVISIBLE, banner(type).getVisibility());
		}
	}

	private static long logged(String tag, String msg) {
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
		assertEquals(shortSide / 7, params.height);
		assertEquals(-2 * (shortSide / 7), params.bottomMargin);
		assertEquals(4, container.getChildCount());
		assertShown(null);
		assertTrue(MainActivity.isAdFeatureEnabled());
		assertTrue(MainActivity.isAdvancedFunctionAvailable());
		assertEquals(1, logged("FlurryAgent", "init YOUR_FLURRY_API_KEY"));
		assertEquals(1, logged("Chartboost", "startWithAppId YOUR_CHARTBOOST_APP_ID"));
		assertEquals(1, logged("InterstitialAd", "loadAd"));
	}
}
