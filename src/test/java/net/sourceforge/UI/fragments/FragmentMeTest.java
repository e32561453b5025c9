/*
 * Drives the 我的 tab of the main screen against the backend test server and checks what a logged-in
 * user sees there. Each test logs in, then calls me(), which starts a fresh ActivityMain, switches
 * to the tab and waits for the user's name to appear. open() taps a row by its text and returns
 * the ActivityDetail that the tap started. Backend.failNext lets a test make one request fail, so
 * the pull-to-refresh retry can be checked. The logout test follows the confirmation dialog down
 * both of its buttons and checks UserManager's auth state after each.
 */
package net.sourceforge.UI.fragments;

import static net.sourceforge.Ui.idleUntil;
import static net.sourceforge.Ui.login;
import static net.sourceforge.Ui.loginAsParent;
import static net.sourceforge.Ui.next;
import static net.sourceforge.Ui.page;
import static net.sourceforge.Ui.pullUntilShown;
import static net.sourceforge.Ui.shows;
import static net.sourceforge.Ui.start;
import static net.sourceforge.Ui.tap;
import static net.sourceforge.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import backend.Backend;
import com.dradato.sport.kindergarten.R;
import java.util.Arrays;
import net.sourceforge.UI.activity.ActivityDetail;
import net.sourceforge.UI.activity.ActivityMain;
import net.sourceforge.manager.UserManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FragmentMeTest {

  /** The 我的 tab of a new main screen, once the server's user shows. */
  private static ActivityMain me(String shown) throws Exception {
    ActivityMain main = start(ActivityMain.class);
    tap(main, R.id.tv_tab_me);
    idleUntil(shown, () -> shows(main.getWindow().getDecorView(), shown));
    return main;
  }

  /**
   * The cast throws ClassCastException if the tapped row starts anything other than an
   * ActivityDetail.
   */
  private static ActivityDetail open(Activity from, String text) throws Exception {
    tap(from.getWindow().getDecorView(), text);
    return (ActivityDetail) next(from);
  }

  @Test
  public void loggedInShowsTheUserAndTheClassRows() throws Exception {
    loginAsParent();
    View screen = me("王小明").getWindow().getDecorView();
    assertTrue(texts(screen).containsAll(Arrays.asList("小明妈妈", "当前积分：120", "GM2024001", "班级信息", "我的课程")));
    // The course badge must read exactly "1", and with a nonzero count the empty-courses prompt
    // checked next must be absent.
    assertEquals("1", ((TextView) screen.findViewById(R.id.tv_course_count)).getText().toString());
    assertFalse(shows(screen, "您还没有报名课程"));
  }

  @Test
  public void classInfoShowsSchoolClassAndTeacher() throws Exception {
    loginAsParent();
    ActivityDetail detail = open(me("王小明"), "班级信息");
    assertTrue(page(detail) instanceof FragmentClassInfo);
    assertTrue(texts(page(detail).getView()).containsAll(
        Arrays.asList("高密市实验幼儿园", "小一班", "李老师", "13905360001")));
  }

  @Test
  public void myCoursesListsThePaidCourses() throws Exception {
    loginAsParent();
    ActivityDetail detail = open(me("王小明"), "我的课程");
    // The first text in topBar is the page title.
    assertEquals("我的课程", texts(detail.topBar).get(0));
    View list = page(detail).getView();
    // The courses load after the page opens, so the test waits for one known course before
    // checking prices; the absent course shows that the list is filtered.
    idleUntil("the course", () -> shows(list, "春季美术班"));
    assertTrue(texts(list).containsAll(Arrays.asList("创意绘画，激发想象力", "¥1200", "¥1500")));
    assertFalse(shows(list, "少儿英语班"));
  }

  @Test
  public void aPullAfterAFailedLoadShowsMyCourses() throws Exception {
    loginAsParent();
    // The first queryClassList call fails, so the page starts without courses; the pull must bring
    // the list back.
    Backend.failNext("api/gm/user/queryClassList");
    FragmentMyCourseList courses = page(open(me("王小明"), "我的课程"));
    pullUntilShown(courses.refreshLayout, courses.rl_recycler);
  }

  @Test
  public void logoutAsksFirst() throws Exception {
    login("GM2024002", "李小红");
    ActivityMain main = me("李小红");
    View screen = main.getWindow().getDecorView();

    tap(screen, "退出登录");
    // getLatestDialog returns the dialog created most recently, here the logout confirmation.
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(shows(dialog.getWindow().getDecorView(), "确定退出登录?"));
    // Cancel must dismiss the dialog and leave both the session and the shown name in place.
    tap(dialog.getWindow().getDecorView(), "取消");
    assertFalse(dialog.isShowing());
    assertTrue(UserManager.getInstance().isUserAuth());
    assertTrue(shows(screen, "李小红"));

    tap(screen, "退出登录");
    dialog = ShadowDialog.getLatestDialog();
    // Confirm clears auth, and the same tab switches to its logged-out layout: the login/register
    // entry shows and the logout button is gone.
    tap(dialog.getWindow().getDecorView(), "确定");
    assertFalse(UserManager.getInstance().isUserAuth());
    assertTrue(shows(screen, "登录 / 注册"));
    assertFalse(shows(screen, "退出登录"));
  }
}
