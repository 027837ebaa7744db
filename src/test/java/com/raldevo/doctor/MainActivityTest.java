/*
 * Robolectric test that the package's launch intent resolves to MainActivity and that, once set
 * up, the activity's bridge web view was asked to load the local app address.
 */
package com.raldevo.doctor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void launcherStartsTheBridgeOnTheWebApp() {
    // setup() takes the activity through create, start and resume, so the bridge exists before
    // getBridge is read.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertEquals(MainActivity.class.getName(),
        activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
    // The shadow only records the last URL passed to the web view; nothing is fetched.
    assertEquals("https://localhost", Shadows.shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
  }
}
