/*
 * Builds the launcher activity that the package manager reports and pumps the main looper for
 * about three seconds, so that server replies can land. It then draws the decor view into an ARGB
 * bitmap, writes it as PNG to the screen.out path, and prints every visible non-empty text in
 * depth-first order.
 */
package net.sourceforge;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: launches the manifest's LAUNCHER activity under Robolectric against the backend
 * replacement (TestKGApplication starts it), waits for the server's data, prints the texts the
 * screen shows and writes a screenshot. Not a test (Surefire's default includes skip its name).
 * Run: mvn -B -q test -Dtest=ShowScreen   (-Dscreen.out=target/screen.png)
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {
  @Test
  public void run() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // The launch intent's component gives the activity class by name, loaded by reflection so that
    // the run follows whatever the manifest marks as launcher.
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    @SuppressWarnings("unchecked")
    Class<? extends Activity> cls =
        (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
    Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
    // 300 rounds of idling plus a 10 ms sleep give work off the main thread roughly three seconds
    // of real time to post its results.
    for (int i = 0; i < 300; i++) {
      shadowOf(getMainLooper()).idle();
      Thread.sleep(10);
    }
    View decor = activity.getWindow().getDecorView();
    File out = new File(System.getProperty("screen.out", "target/screen.png"));
    // Creates the output directory first. The absolute file is used so that a bare relative name
    // such as "screen.png" still has a parent to create.
    out.getAbsoluteFile().getParentFile().mkdirs();
    // The bitmap takes the decor's laid-out size from setup(), so the picture matches the screen
    // Robolectric measured.
    Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    try (FileOutputStream stream = new FileOutputStream(out)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
    }
    StringBuilder sb = new StringBuilder("== " + cls.getName() + "\n");
    texts(decor, sb);
    System.out.print(sb.append("== screenshot: ").append(out.getAbsolutePath()).append('\n'));
  }

  private static void texts(View view, StringBuilder sb) {
    // Returning at a view that isn't shown skips its whole subtree, so the texts of hidden tabs
    // and fragments are left out.
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      sb.append("  ").append(((TextView) view).getText()).append('\n');
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        texts(((ViewGroup) view).getChildAt(i), sb);
      }
    }
  }
}
