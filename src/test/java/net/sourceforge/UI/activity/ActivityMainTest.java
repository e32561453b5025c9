/*
 * Robolectric tests of the main screen's four tabs against the test backend, using the Ui helpers
 * to start the activity, tap views or texts, and idle until expected server text appears. They
 * check that home is filled from the server and that each bar button shows its tab while hiding
 * the others' content. They also cover the logged-out me tab, the notice line switching to
 * homeland, and a page opened from a tab carrying its title.
 */
package net.sourceforge.UI.activity;

import static net.sourceforge.Ui.idleUntil;
import static net.sourceforge.Ui.loginAsParent;
import static net.sourceforge.Ui.next;
import static net.sourceforge.Ui.page;
import static net.sourceforge.Ui.shows;
import static net.sourceforge.Ui.start;
import static net.sourceforge.Ui.tap;
import static net.sourceforge.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import com.dradato.sport.kindergarten.R;
import java.util.Arrays;
import net.sourceforge.UI.fragments.FragmentAboutUS;
import net.sourceforge.UI.fragments.FragmentHomePage;
import net.sourceforge.UI.fragments.FragmentHomeland;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

  @Test
  public void startShowsHomeFilledFromTheServer() throws Exception {
    // This test does not log in first, so it checks only what home shows from public server data.
    ActivityMain main = start(ActivityMain.class);
    View home = main.getSupportFragmentManager().findFragmentByTag(FragmentHomePage.TAG).getView();
    // The notice comes in a network reply, so the test waits for it before reading the banner and
    // the entry texts.
    idleUntil("the notice", () -> shows(home, "关于2025年寒假放假安排的通知"));
    // The banner's first child is taken as its ViewPager, whose adapter must hold three pages from
    // the server's data.
    ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.xbanner)).getChildAt(0);
    assertEquals(3, banner.getAdapter().getCount());
    assertTrue(texts(home).containsAll(Arrays.asList("品牌专栏", "园所概览", "报名缴费", "育儿知识", "明星教师",
        "小一班元旦联欢", "亲子运动会集锦", "高密市实验幼儿园获评省级示范园")));
    assertTrue(main.findViewById(R.id.tv_tab_home).isSelected());
  }

  @Test
  public void barButtonsShowTheirTabs() throws Exception {
    // The college, homeland and me tabs show user-specific data, so a parent is logged in before
    // the activity starts.
    loginAsParent();
    ActivityMain main = start(ActivityMain.class);
    View screen = main.getWindow().getDecorView();

    tap(main, R.id.tv_tab_college);
    idleUntil("college", () -> shows(screen, "如何培养孩子的阅读习惯"));
    assertTrue(texts(screen).containsAll(Arrays.asList("明星教师", "精彩视频", "育儿知识", "留言板",
        "小一班元旦联欢")));
    // Home's notice text must no longer be visible once the college tab is selected.
    assertFalse(shows(screen, "通知"));

    tap(main, R.id.tv_tab_homeland);
    idleUntil("the class notice", () -> shows(screen, "小一班寒假放假通知"));
    assertTrue(texts(screen).containsAll(Arrays.asList("联络簿", "教学计划", "校历", "每周食谱", "作息表", "相册")));
    // Likewise, the college tab's message board must be gone once homeland is selected.
    assertFalse(shows(screen, "留言板"));

    tap(main, R.id.tv_tab_me);
    idleUntil("the user", () -> shows(screen, "王小明"));
    assertTrue(texts(screen).containsAll(Arrays.asList("小明妈妈", "当前积分：120", "GM2024001", "退出登录")));
    // Selecting me must move the selected state off the home button, so exactly the tapped tab
    // looks active.
    assertTrue(main.findViewById(R.id.tv_tab_me).isSelected());
    assertFalse(main.findViewById(R.id.tv_tab_home).isSelected());
  }

  @Test
  public void meShowsTheLoggedOutViewWithoutAUser() throws Exception {
    ActivityMain main = start(ActivityMain.class);
    tap(main, R.id.tv_tab_me);
    // With no stored user, the me tab offers the login entry and no logout button.
    assertTrue(shows(main.getWindow().getDecorView(), "登录 / 注册"));
    assertFalse(shows(main.getWindow().getDecorView(), "退出登录"));
  }

  @Test
  public void noticeLineSwitchesToHomeland() throws Exception {
    ActivityMain main = start(ActivityMain.class);
    FragmentHomeland homeland = (FragmentHomeland) main.getSupportFragmentManager().findFragmentByTag(FragmentHomeland.TAG);
    // Homeland already exists at start but is hidden. Tapping the notice line must reveal it and
    // select its bar button.
    assertTrue(homeland.isHidden());
    // The notice line appears only after the server data arrives, so the test waits until it is
    // shown before tapping it.
    idleUntil("the notice", () -> main.findViewById(R.id.rl_notice).isShown());
    tap(main, R.id.rl_notice);
    assertFalse(homeland.isHidden());
    assertTrue(main.findViewById(R.id.tv_tab_homeland).isSelected());
    assertTrue(shows(main.getWindow().getDecorView(), "联络簿"));
  }

  @Test
  public void pageOpenedFromATabShowsUnderItsTitle() throws Exception {
    loginAsParent();
    ActivityMain main = start(ActivityMain.class);
    tap(main, R.id.tv_tab_me);
    tap(main.getWindow().getDecorView(), "关于我们");
    // next gives the activity the tap started. Its top bar's first text must be the entry's title,
    // and its page must be FragmentAboutUS and visible.
    ActivityDetail detail = (ActivityDetail) next(main);
    assertEquals("关于我们", texts(detail.topBar).get(0));
    assertTrue(page(detail) instanceof FragmentAboutUS);
    assertTrue(page(detail).getView().isShown());
  }
}
