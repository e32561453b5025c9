/*
 * Robolectric tests of the three login screens reached from the me tab: registration and phone
 * login by SMS code, and login by student name and number. Each success case checks the toast,
 * that the screen finishes, and that the me tab then shows the user. Each failure case checks the
 * toast and that no user is stored. Two tests check that the user agreement opens from every
 * screen with the URL from the server's init params, including after the detail screen is rebuilt
 * from saved state with PRouter's values cleared.
 */
package net.sourceforge.UI.activity;

import static android.os.Looper.getMainLooper;
import static net.sourceforge.Ui.awaitToast;
import static net.sourceforge.Ui.idleUntil;
import static net.sourceforge.Ui.next;
import static net.sourceforge.Ui.page;
import static net.sourceforge.Ui.shows;
import static net.sourceforge.Ui.start;
import static net.sourceforge.Ui.tap;
import static net.sourceforge.Ui.texts;
import static net.sourceforge.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import backend.Backend;
import com.cdbhe.plib.router.PRouter;
import com.dradato.sport.kindergarten.R;
import java.time.Duration;
import java.util.Arrays;
import net.sourceforge.UI.fragments.FragmentWebBase;
import net.sourceforge.manager.InitParamManager;
import net.sourceforge.manager.UserManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

  /** 我的 → 登录 / 注册 → the choice of logins. */
  private static Activity preLogin() throws Exception {
    ActivityMain main = start(ActivityMain.class);
    tap(main, R.id.tv_tab_me);
    tap(main.getWindow().getDecorView(), "登录 / 注册");
    return next(main);
  }

  /**
   * Taps a text on one screen and returns the activity that tap started, so tests can walk from
   * screen to screen.
   */
  private static Activity open(Activity from, String text) throws Exception {
    tap(from.getWindow().getDecorView(), text);
    return next(from);
  }

  /** Types into a field and taps a button a second after the last tap (the screens drop fast double clicks). */
  private static void type(Activity screen, int field, String text, int button) throws Exception {
    ((EditText) screen.findViewById(field)).setText(text);
    // Advancing the looper clock by a second moves SystemClock.elapsedRealtime past ButtonUtils'
    // 1000 ms window, so the tap that follows is not dropped.
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    // Clears earlier toasts so that toast() and awaitToast see only what this tap raises.
    ShadowToast.reset();
    tap(screen, button);
  }

  /**
   * Success must finish the login screen. The activity it started is taken as the main screen,
   * whose me tab is opened and waited on until the expected text shows.
   */
  private static View meAfter(Activity login, String shown) throws Exception {
    assertTrue(login.isFinishing());
    ActivityMain main = (ActivityMain) next(login);
    tap(main, R.id.tv_tab_me);
    View screen = main.getWindow().getDecorView();
    idleUntil(shown, () -> shows(screen, shown));
    return screen;
  }

  @Test
  public void registerWithTheSmsCodeLogsTheNewUserIn() throws Exception {
    Activity register = open(preLogin(), "没有账号？立即注册");
    // A number the backend doesn't know yet, so registration may go ahead and a code is sent.
    type(register, R.id.et_phone, "13900007001", R.id.tv_get_verify);
    awaitToast("发送成功");
    // Backend.lastSmsCode returns the code the backend generated for this number, which is then
    // typed and confirmed.
    type(register, R.id.et_verify, Backend.lastSmsCode("13900007001"), R.id.bt_confirm);
    awaitToast("注册成功");
    View me = meAfter(register, "家长7001");
    // A newly registered parent starts with 0 points.
    assertTrue(texts(me).contains("当前积分：0"));
    // no student: the class rows stay hidden
    assertTrue(shows(me, "您还没有报名课程"));
    assertFalse(shows(me, "班级信息"));
  }

  @Test
  public void phoneLoginWithTheSmsCode() throws Exception {
    Activity login = open(preLogin(), "手机号登录");
    type(login, R.id.et_phone, "13800000002", R.id.tv_get_verify);
    awaitToast("发送成功");
    type(login, R.id.et_verify, Backend.lastSmsCode("13800000002"), R.id.bt_confirm);
    awaitToast("登录成功");
    View me = meAfter(login, "小红爸爸");
    assertTrue(texts(me).containsAll(Arrays.asList("李小红", "GM2024002")));
  }

  @Test
  public void studentNumberLogin() throws Exception {
    Activity login = open(preLogin(), "学号登录");
    ((EditText) login.findViewById(R.id.et_phone)).setText("李小红");
    type(login, R.id.et_verify, "GM2024002", R.id.bt_confirm);
    awaitToast("登录成功");
    View me = meAfter(login, "小红爸爸");
    assertTrue(texts(me).containsAll(Arrays.asList("李小红", "GM2024002")));
  }

  @Test
  public void agreementOpensFromEachLoginScreen() throws Exception {
    // Init params load in the background from application start, so the test waits until the
    // agreement key has a value.
    idleUntil("the init params", () -> InitParamManager.getInstance().getParamValueByKey("usergreement") != null);
    String url = InitParamManager.getInstance().getParamValueByKey("usergreement");
    // The agreement URL must point at the local test backend and end in the agreement page.
    assertTrue(url, url.startsWith("http://127.0.0.1:") && url.endsWith("page/agreement.html"));
    for (String screen : new String[] {"没有账号？立即注册", "手机号登录", "学号登录"}) {
      Activity login = open(preLogin(), screen);
      // The first text in the user option row opens the agreement in an ActivityDetail, which must
      // be titled 用户协议.
      ActivityDetail detail = (ActivityDetail) open(login, texts(login.findViewById(R.id.ll_user_option)).get(0));
      assertEquals("用户协议", texts(detail.topBar).get(0));
      FragmentWebBase web = page(detail);
      WebView view = find(web.getView());
      // The WebView must have loaded exactly the init param's URL; the screen name serves as the
      // assertion message.
      assertEquals(screen, url, shadowOf(view).getLastLoadedUrl());
      assertTrue(view.isShown());
    }
  }

  /** The system restores the agreement screen in a new process (PRouter's values gone) from its saved state. */
  @Test
  public void agreementLoadsAgainWhenRestored() throws Exception {
    Activity login = open(preLogin(), "学号登录");
    tap(login.getWindow().getDecorView(), texts(login.findViewById(R.id.ll_user_option)).get(0));
    // Takes the started intent instead of calling next(), so the test drives the detail screen's
    // lifecycle itself.
    Intent intent = shadowOf(login).getNextStartedActivity();
    ActivityController<ActivityDetail> shown = Robolectric.buildActivity(ActivityDetail.class, intent).setup();
    String url = shadowOf(find(page(shown.get()).getView())).getLastLoadedUrl();
    assertTrue(url, url.endsWith("page/agreement.html"));
    Bundle saved = new Bundle();
    // Runs the normal teardown so the bundle is filled the way it would be before the process is
    // killed.
    shown.pause().stop().saveInstanceState(saved).destroy();
    // Replacing PRouter's static latest bundle with an empty one drops the values the router held.
    // The restored screen must therefore get the URL from its saved state alone.
    ReflectionHelpers.setStaticField(PRouter.class, "latest", new Bundle());
    // Same intent as before, but setup(saved) passes the saved bundle to onCreate.
    ActivityDetail restored = Robolectric.buildActivity(ActivityDetail.class, intent).setup(saved).get();
    assertEquals(url, shadowOf(find(page(restored).getView())).getLastLoadedUrl());
  }

  /**
   * Depth-first search for the first WebView under view; returns null when there is none.
   */
  private static WebView find(View view) {
    if (view instanceof WebView) {
      return (WebView) view;
    }
    // The loop condition also guards the cast: a view that isn't a ViewGroup runs no iterations.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      WebView found = find(((ViewGroup) view).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  @Test
  public void registerChecksNumberAndCode() throws Exception {
    Activity register = open(preLogin(), "没有账号？立即注册");
    // A 7-digit number fails the format check, whether the code button or confirm is tapped.
    type(register, R.id.et_phone, "1390000", R.id.tv_get_verify);
    assertEquals("手机号格式不正确", toast());
    type(register, R.id.et_phone, "1390000", R.id.bt_confirm);
    assertEquals("手机号格式不正确", toast());
    // A number that already has a user is refused by the backend, and the code button stays
    // enabled for another try.
    type(register, R.id.et_phone, "13800000002", R.id.tv_get_verify);
    awaitToast("该手机号已注册，请直接登录");
    assertTrue(register.findViewById(R.id.tv_get_verify).isEnabled());
    // A valid number with an empty code field is refused at confirm.
    type(register, R.id.et_phone, "13900007002", R.id.bt_confirm);
    assertEquals("请输入验证码", toast());
    // A wrong code reaches the backend and is refused. The screen stays open and no user is
    // stored.
    type(register, R.id.et_verify, "000000", R.id.bt_confirm);
    awaitToast("验证码错误");
    assertFalse(register.isFinishing());
    assertFalse(UserManager.getInstance().isUserAuth());
  }

  @Test
  public void phoneLoginChecksNumberAndCode() throws Exception {
    Activity login = open(preLogin(), "手机号登录");
    // A number starting with 2 fails the format check.
    type(login, R.id.et_phone, "2390000000", R.id.tv_get_verify);
    assertEquals("手机号格式不正确", toast());
    type(login, R.id.et_phone, "1390000", R.id.bt_confirm);
    assertEquals("手机号格式不正确", toast());
    // A well-formed number unknown to the backend is refused for login, and the code button stays
    // enabled.
    type(login, R.id.et_phone, "13900007003", R.id.tv_get_verify);
    awaitToast("该手机号未注册");
    assertTrue(login.findViewById(R.id.tv_get_verify).isEnabled());
    // An empty code is refused before any login happens.
    type(login, R.id.et_verify, "", R.id.bt_confirm);
    assertEquals("请输入验证码", toast());
    type(login, R.id.et_verify, "000000", R.id.bt_confirm);
    awaitToast("验证码错误");
    assertFalse(login.isFinishing());
    assertFalse(UserManager.getInstance().isUserAuth());
  }

  @Test
  public void studentNumberLoginChecksNameAndNumber() throws Exception {
    Activity login = open(preLogin(), "学号登录");
    // With the name still empty, confirm reports the missing name first.
    type(login, R.id.et_verify, "GM2024002", R.id.bt_confirm);
    assertEquals("姓名不能为空", toast());
    ((EditText) login.findViewById(R.id.et_verify)).setText("");
    type(login, R.id.et_phone, "李小红", R.id.bt_confirm);
    assertEquals("学号不能为空", toast());
    // A number that does not belong to this name is refused by the backend, and the screen stays
    // open.
    type(login, R.id.et_verify, "GM2024001", R.id.bt_confirm);
    awaitToast("学号与姓名不匹配");
    assertFalse(login.isFinishing());
    assertFalse(UserManager.getInstance().isUserAuth());
  }
}
