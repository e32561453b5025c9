/*
 * Robolectric tests of ImageBrowseActivity, configured only by intent extras. One opens a
 * three-URL gallery at position 1, waits until every page has a drawable, and checks a pixel
 * colour of the page actually on screen. The other opens a single drawable resource and checks
 * that a tap on the container finishes the activity.
 */
package com.kevin.photo_browse.ui;

import static android.os.Looper.getMainLooper;
import static net.sourceforge.Ui.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import com.kevin.photo_browse.ImageBrowseIntent;
import com.kevin.photo_browse.R;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageBrowseActivityTest {

  @Test
  public void opensOnThePictureAtTheGivenPosition() throws Exception {
    // The media URLs come from the backend base URL property with "media/" inserted after
    // "platform/". The property must be set, or replace is called on null.
    String media = System.getProperty("kindergarten.base.url").replace("platform/", "platform/media/");
    ArrayList<String> urls = new ArrayList<>(Arrays.asList(media + "red_circle.png", media + "blue_circle.png", media + "green_diamond.png"));
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageBrowseActivity.class)
        .putExtra(ImageBrowseIntent.PARAM_FLAG_ENUM, 0x00)
        .putExtra(ImageBrowseIntent.PARAM_URL_GROUP, urls)
        .putExtra(ImageBrowseIntent.PARAM_POSITION, 1);
    ImageBrowseActivity browse = Robolectric.buildActivity(ImageBrowseActivity.class, intent).setup().get();
    ViewPager pager = browse.findViewById(R.id.viewPager);
    // Pages load their images off the main thread. The test therefore idles until three page views
    // exist and each photo_view holds a drawable.
    idleUntil("pictures", () -> {
      for (int i = 0; i < pager.getChildCount(); i++) {
        if (((ImageView) pager.getChildAt(i).findViewById(R.id.photo_view)).getDrawable() == null) {
          return false;
        }
      }
      return pager.getChildCount() == 3;
    });
    assertEquals(1, pager.getCurrentItem());
    View shown = null;
    for (int i = 0; i < pager.getChildCount(); i++) {
      // The child whose left edge equals the pager's scroll offset is the page on screen.
      // getCurrentItem alone does not say which child view that is.
      if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
        shown = pager.getChildAt(i);
      }
    }
    // Samples one pixel inside the image. Blue must be more than twice the red, which separates
    // the blue circle from the red one.
    int pixel = ((BitmapDrawable) ((ImageView) shown.findViewById(R.id.photo_view)).getDrawable()).getBitmap().getPixel(80, 60);
    assertTrue("blue_circle shows", Color.blue(pixel) > 2 * Color.red(pixel));
  }

  @Test
  public void aTapOnTheContainerCloses() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageBrowseActivity.class)
        .putExtra(ImageBrowseIntent.PARAM_FLAG_ENUM, 0x03)
        .putExtra(ImageBrowseIntent.PARAM_RES_ID_SINGLE, android.R.drawable.ic_menu_camera);
    ImageBrowseActivity browse = Robolectric.buildActivity(ImageBrowseActivity.class, intent).setup().get();
    View container = browse.findViewById(R.id.container);
    // A tap at the container's corner, where no page takes it.
    container.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, -1, -1, 0));
    // An UP 50 ms after the DOWN at the same point completes a tap instead of a drag.
    container.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, -1, -1, 0));
    // Idling the main looper runs the posted click handling before isFinishing is checked.
    shadowOf(getMainLooper()).idle();
    assertTrue(browse.isFinishing());
  }
}
