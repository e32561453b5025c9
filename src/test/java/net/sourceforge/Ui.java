package net.sourceforge;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dradato.sport.kindergarten.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import net.sourceforge.UI.activity.ActivityMain;
import net.sourceforge.UI.fragments.FragmentCollege;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.UserInfo;
import net.sourceforge.manager.UserManager;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import rx.Subscriber;

/** What a user does and sees, for the tests: start screens, tap, wait for the server, read. */
public final class Ui {
  private Ui() {}

  /** Runs the main looper (and so the server's replies) until cond holds; fails after 10 s. */
  public static void idleUntil(String what, BooleanSupplier cond) throws InterruptedException {
    long deadline = System.currentTimeMillis() + 10_000;
    while (true) {
      shadowOf(getMainLooper()).idle();
      if (cond.getAsBoolean()) {
        return;
      }
      assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
      Thread.sleep(10);
    }
  }

  /** ActivityMain once 首页 shows the server's data. */
  public static ActivityMain home() throws InterruptedException {
    ActivityMain main = start(ActivityMain.class);
    idleUntil("首页", () -> shows(main.getWindow().getDecorView(), "高密动向"));
    return main;
  }

  /** Taps 学院 and waits for the server's data there. */
  public static View college(ActivityMain main) throws InterruptedException {
    tap(main, R.id.tv_tab_college);
    View college = main.getSupportFragmentManager().findFragmentByTag(FragmentCollege.TAG).getView();
    idleUntil("学院", () -> shows(college, "如何培养孩子的阅读习惯"));
    return college;
  }

  public static <T extends Activity> T start(Class<T> cls) {
    return Robolectric.buildActivity(cls).setup().get();
  }

  /** Starts the activity that `from` asked for last, as Android would. */
  public static Activity next(Activity from) throws Exception {
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertTrue("no activity started", intent != null);
    @SuppressWarnings("unchecked")
    Class<? extends Activity> cls =
        (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    return Robolectric.buildActivity(cls, intent).setup().get();
  }

  /** The page ActivityDetail shows under its title. */
  @SuppressWarnings("unchecked")
  public static <T extends Fragment> T page(Activity detail) {
    return (T) ((AppCompatActivity) detail).getSupportFragmentManager().findFragmentById(R.id.rl_content);
  }

  public static void tap(View view) throws InterruptedException {
    assertTrue(view + " not shown", view.isShown());
    view.performClick();
    shadowOf(getMainLooper()).idle();
  }

  public static void tap(Activity activity, int id) throws InterruptedException {
    tap(activity.findViewById(id));
  }

  /** Taps the first shown view whose text is `text`. */
  public static void tap(View root, String text) throws InterruptedException {
    View view = find(root, text);
    assertTrue("no '" + text + "' shown in " + texts(root), view != null);
    while (!view.isClickable() && view.getParent() instanceof View) {
      view = (View) view.getParent();
    }
    tap(view);
  }

  /** Drags the list to its end (up) or top as a finger would, then pulls once more past it. */
  public static void pull(RefreshLayout layout, RecyclerView list, boolean up) {
    for (int i = 0; i < 20 && list.canScrollVertically(up ? 1 : -1); i++) {
      drag((View) layout, up ? -300 : 300);
    }
    drag((View) layout, up ? -300 : 300);
  }

  /** One finger stroke of dy pixels (dy < 0: up) over the view; then the list settles. */
  private static void drag(View view, int dy) {
    long t = SystemClock.uptimeMillis();
    float x = view.getWidth() / 2f;
    float y = view.getHeight() / 2f;
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    for (int i = 1; i <= 10; i++) {
      view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
    }
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + dy, 0));
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  /**
   * Pulls the list down until it shows rows again, as a user does after a load failed: a failed
   * load has to end its spinner, or no pull starts another. Fails after 10 s.
   */
  public static void pullUntilShown(RefreshLayout layout, RecyclerView list) throws InterruptedException {
    idleUntil("a pull to load the list", () -> {
      pull(layout, list, false);
      return list.getAdapter().getItemCount() > 0;
    });
  }

  public static String toast() {
    return ShadowToast.getTextOfLatestToast();
  }

  public static void awaitToast(String text) throws InterruptedException {
    idleUntil(text, () -> text.equals(toast()));
  }

  /** The texts of the shown TextViews under root, depth first. */
  public static List<String> texts(View root) {
    List<String> texts = new ArrayList<>();
    collect(root, texts, null);
    return texts;
  }

  public static boolean shows(View root, String text) {
    return find(root, text) != null;
  }

  private static View find(View root, String text) {
    List<View> found = new ArrayList<>();
    collect(root, new ArrayList<>(), view -> text.equals(((TextView) view).getText().toString()) && found.add(view));
    return found.isEmpty() ? null : found.get(0);
  }

  private static void collect(View view, List<String> texts, java.util.function.Predicate<View> match) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
      if (match != null) {
        match.test(view);
      }
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), texts, match);
      }
    }
  }

  /** Logs in as the seeded parent of 王小明 (student GM2024001). */
  public static UserInfo loginAsParent() throws InterruptedException {
    return login("GM2024001", "王小明");
  }

  /** Logs in with a seeded student's number and name, as the student-number login does. */
  public static UserInfo login(String studentNo, String name) throws InterruptedException {
    Map<String, Object> map = new HashMap<>();
    map.put("studentNo", studentNo);
    map.put("name", name);
    AtomicReference<BaseResponse<UserInfo>> reply = new AtomicReference<>();
    RetrofitClient.getInstance().requestStuIdLogin(new Subscriber<BaseResponse<UserInfo>>() {
      @Override public void onCompleted() {}
      @Override public void onError(Throwable e) { throw new AssertionError(e); }
      @Override public void onNext(BaseResponse<UserInfo> response) { reply.set(response); }
    }, map);
    idleUntil("login", () -> reply.get() != null);
    UserManager.getInstance().updateUserInfo(reply.get().data);
    return reply.get().data;
  }
}
