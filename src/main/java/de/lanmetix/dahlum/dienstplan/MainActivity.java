/*
 * Shows the start layout, then after one second opens a configured URL in a configured browser
 * package and closes itself. The delayed task holds the activity only weakly and does nothing once
 * it is collected or destroyed.
 */
package de.lanmetix.dahlum.dienstplan;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import java.lang.ref.WeakReference;

public class MainActivity extends AppCompatActivity {

	private final ActivityHandler mActivityHandler = new ActivityHandler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);

		// The handler was built on the main thread, so the task runs there after 1000 ms.
		mActivityHandler.postDelayed(new ActivityRunnable(this), 1000);
	}

	private static class ActivityHandler extends Handler {
	}

	public static class ActivityRunnable implements Runnable {

		private final WeakReference<Activity> mActivity;

		public ActivityRunnable(final Activity activity) {
			mActivity = new WeakReference<>(activity);
		}

		@Override
		public void run() {
			final Activity activity = mActivity.get();

			if (activity != null && !activity.isDestroyed()) {
				try {
					final String url = activity.getResources().getString(R.string.url);

					final String browser = activity.getResources().getString(R.string.browser);

					final Uri uri = Uri.parse((url.startsWith("http://") || url.startsWith("https://")) ? url : "http://" + url);
					final Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(browser);
					// Reusing the package's launch intent keeps its target, so the URL opens in
					// that browser; otherwise the system picks a viewer.
					final Intent intent = launchIntent != null ? launchIntent : new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.setData(uri);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					activity.startActivity(intent);
				} catch (final Exception exception) {
					exception.printStackTrace();
				}

				// Runs even when launching failed, so the start screen closes either way.
				activity.finish();
			}
		}
	}
}
