/*
 * Robolectric tests of the wallpaper list screen. The first test starts it through the launcher
 * intent the manifest declares, then checks the 33 rows and the banner. The second taps row 5 and
 * checks the index stored in GlobalVariables and the intent that was started. It then replays that
 * intent to open the viewer, as the system would.
 */
package com.brabelia.pokemon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final Integer[] list = new Constants_imgeName().str_LargeimgName;

	/** Starts the app as a phone's launcher does: the launch intent the manifest declares. */
	@Test
	public void launcherStartsTheListWithBanner() throws Exception {
		// Resolving the launch intent checks the manifest; the activity class is then loaded from
		// the intent's component name, so a wrong launcher entry makes the lookup or the cast
		// fail.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.brabelia.pokemon");
		MainActivity main = (MainActivity) Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

		ListView listView = main.findViewById(R.id.imagelist);
		assertEquals(33, listView.getAdapter().getCount());
		for (int n = 0; n < 33; n++) {
			// A null convertView makes every row build a fresh ImageView, so each row's drawable
			// is checked on its own.
			ImageView row = (ImageView) listView.getAdapter().getView(n, null, listView);
			assertEquals(list[n].intValue(), shadowOf(row.getDrawable()).getCreatedFromResId());
		}
		// "Ad" is the text the AdView stub's loadAd sets, so this shows the banner was loaded.
		assertEquals("Ad", ((TextView) main.findViewById(R.id.adViewlist)).getText().toString());
	}

	@Test
	public void tappingARowOpensThatWallpaper() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		shadowOf((ListView) main.findViewById(R.id.imagelist)).performItemClick(5);

		assertEquals(5, GlobalVariables.getImgno().intValue());
		IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		// The viewer must be started for a result, with request code 1.
		assertEquals(1, started.requestCode);
		assertEquals(Display_image_Activity.class.getName(), started.intent.getComponent().getClassName());
		Display_image_Activity viewer = Robolectric
				.buildActivity(Display_image_Activity.class, started.intent).setup().get();
		ImageView large = viewer.findViewById(R.id.Large_image);
		// The viewer is expected to show str_SLargeimgName[5], taken from a different array than
		// the list rows.
		assertEquals(new Constants_imgeName().str_SLargeimgName[5].intValue(),
				shadowOf(large.getDrawable()).getCreatedFromResId());
	}
}
