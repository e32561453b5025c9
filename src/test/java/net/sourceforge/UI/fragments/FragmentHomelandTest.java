/*
 * Covers the homeland tab as a parent: its tiles, the latest album and notice, the liaison book
 * and teaching plan with parent confirmation and comments, paged article lists, refusal of blank
 * text on three send forms, paging by ten, and reloading after a failed first load. homeland logs
 * in, opens the tab and waits for the class notice, so each test that calls it starts from loaded
 * content. Lists are driven by pullUp, a synthetic drag on the refresh layout, and rows are found
 * by the text they show through row and text.
 */
package net.sourceforge.UI.fragments;

import static android.os.Looper.getMainLooper;
import static net.sourceforge.Ui.idleUntil;
import static net.sourceforge.Ui.loginAsParent;
import static net.sourceforge.Ui.next;
import static net.sourceforge.Ui.page;
import static net.sourceforge.Ui.pullUntilShown;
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
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import backend.Backend;
import com.cdbhe.plib.router.PRouter;
import com.dradato.sport.kindergarten.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import net.sourceforge.UI.activity.ActivityDetail;
import net.sourceforge.UI.activity.ActivityMain;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FragmentHomelandTest {

  @Test
  public void homelandShowsTilesLatestAlbumAndNoticeThatOpensItsArticle() throws Exception {
    ActivityMain main = homeland();
    // The fragment is looked up by its TAG so its fields can be read directly.
    FragmentHomeland homeland = (FragmentHomeland) main.getSupportFragmentManager().findFragmentByTag(FragmentHomeland.TAG);
    View screen = homeland.getView();
    assertTrue(texts(screen).containsAll(Arrays.asList("联络簿", "教学计划", "校历", "每周食谱", "作息表", "相册")));
    // The expected time is formatted here with the same pattern in the test JVM's default time
    // zone rather than written out as fixed text.
    String latest = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1735693200000L));
    // The latest album and the notice carry the same time.
    assertEquals(latest, homeland.tv_album_time.getText().toString());
    assertEquals(latest, homeland.tv_notice_time.getText().toString());
    // All three preview images must load before the notice is opened.
    idleUntil("three pictures", () -> homeland.iv_image1.getDrawable() != null
        && homeland.iv_image2.getDrawable() != null && homeland.iv_image3.getDrawable() != null);

    tap(main, R.id.ll_class_notice);
    ActivityDetail article = (ActivityDetail) next(main);
    assertEquals("园所通知", texts(article.topBar).get(0));
    FragmentHomeLandNewsDetail page = page(article);
    // The article's container lists the title, then the teacher's name followed by the time.
    assertEquals(Arrays.asList("小一班寒假放假通知", "李老师 " + latest), texts(page.ll_container).subList(0, 2));
    assertTrue(shadowOf(page.webView).getLastLoadDataWithBaseURL().data.contains("1月20日起放寒假"));
  }

  @Test
  public void liaisonEntryConfirmedByTheParentShowsConfirmed() throws Exception {
    ActivityMain main = homeland();
    tap(main.getWindow().getDecorView(), "联络簿");
    // Built through open to keep the controller, so the list can be paused while the detail is up
    // and resumed afterwards.
    ActivityController<ActivityDetail> list = open(shadowOf(main).getNextStartedActivity());
    View screen = list.get().getWindow().getDecorView();
    idleUntil("entries", () -> shows(screen, "未确认"));
    RecyclerView rows = list.get().findViewById(R.id.rl_recycler);
    // The first shown row still marked 未确认 is chosen, and its date is kept to find the same entry
    // again after the list changes.
    View row = row(rows, R.id.tv_statu, "未确认");
    String day = text(row, R.id.tv_time);
    tap(row);
    // Pausing here lets the later resume act as the return to this list.
    list.pause();
    ActivityDetail detail = (ActivityDetail) next(list.get());
    assertEquals(day, texts(detail.topBar).get(0));
    View records = detail.getWindow().getDecorView();
    assertTrue(texts(records).containsAll(Arrays.asList("早餐", "牛奶、鸡蛋、小花卷", "体温", "36.4℃", "家长确认")));

    tap(records, "家长确认");
    ActivityDetail confirm = (ActivityDetail) next(detail);
    assertEquals("家长确认", texts(confirm.topBar).get(0));
    tap(confirm, R.id.bt_confirm);
    // A blank confirmation is refused at once.
    assertEquals("请输入内容", toast());
    ((EditText) confirm.findViewById(R.id.et_content)).setText("已阅，谢谢老师");
    tap(confirm, R.id.bt_confirm);
    idleUntil("confirmed", () -> "确认成功".equals(toast()));
    assertTrue(confirm.isFinishing());
    // Confirming closes both the form and the detail beneath it.
    assertTrue(detail.isFinishing());

    list.resume();
    // The row is found again by its date because the list may be rebuilt; the null check keeps the
    // wait from throwing until the row is back.
    idleUntil("the entry confirmed", () -> row(rows, R.id.tv_time, day) != null
        && "已确认".equals(text(row(rows, R.id.tv_time, day), R.id.tv_statu)));
    tap(row(rows, R.id.tv_time, day));
    ActivityDetail confirmed = (ActivityDetail) next(list.get());
    RecyclerView sections = confirmed.findViewById(R.id.rl_recycler);
    // Eight sections are expected, and the last one, reached by scrolling to index 7, holds the
    // parent's text.
    assertEquals(8, sections.getAdapter().getItemCount());
    sections.scrollToPosition(7);
    idleUntil("the parent's confirmation", () -> shows(sections, "已阅，谢谢老师"));
    // Once confirmed, the detail no longer shows the confirm button.
    assertFalse(confirmed.findViewById(R.id.bt_confirm).isShown());
  }

  @Test
  public void teachingPlanShowsActivitiesAndTakesTheParentsComment() throws Exception {
    ActivityMain main = homeland();
    tap(main.getWindow().getDecorView(), "教学计划");
    Activity list = next(main);
    View plans = list.getWindow().getDecorView();
    idleUntil("plans", () -> shows(plans, "未确认"));
    View row = row(list.findViewById(R.id.rl_recycler), R.id.tv_statu, "未确认");
    String title = text(row, R.id.tv_time);
    tap(row);
    ActivityDetail plan = (ActivityDetail) next(list);
    assertEquals(title, texts(plan.topBar).get(0));
    // The plan page colours its title bar with c_title_red1.
    assertEquals(plan.getResources().getColor(R.color.c_title_red1),
        ((ColorDrawable) plan.topBar.findViewById(R.id.rl_title_bar).getBackground()).getColor());
    View screen = plan.getWindow().getDecorView();
    idleUntil("the plan", () -> shows(screen, "晨间活动"));
    // The heading joins the class name, the chosen row's title and 教学计划.
    assertTrue(texts(screen).containsAll(Arrays.asList("小一班" + title + "教学计划", "2025-01-01", "加加油", "语言活动", "家长确认")));
    RecyclerView rows = plan.findViewById(R.id.rl_recycler);
    // Scrolling to index 3 lays out the row that holds the teacher's comment.
    rows.scrollToPosition(3);
    idleUntil("the teacher's comment", () -> shows(screen, "本周孩子们积极参与活动，表现很棒。"));

    tap(screen, "家长确认");
    ActivityDetail comment = (ActivityDetail) next(plan);
    assertEquals("家长确认", texts(comment.topBar).get(0));
    tap(comment, R.id.bt_confirm);
    assertEquals("请输入内容", toast());
    String words = "孩子很喜欢这周的活动 " + System.nanoTime();
    ((EditText) comment.findViewById(R.id.et_content)).setText(words);
    tap(comment, R.id.bt_confirm);
    idleUntil("sent", () -> "评论成功".equals(toast()));
    assertTrue(comment.isFinishing());
    // The scroll is repeated in each poll because the list may be rebuilt when the comment
    // arrives, taking the row out of view.
    idleUntil("the parent's comment", () -> {
      rows.scrollToPosition(4);
      return shows(screen, words);
    });
    assertTrue(shows(screen, "家长评价"));
    // After commenting, 家长评价 takes the place of 家长确认.
    assertFalse(shows(screen, "家长确认"));
  }

  @Test
  public void recipesRestScheduleAndCalendarPageAndOpenTheirArticles() throws Exception {
    ActivityMain main = homeland();
    // Each row gives the tile label, the first entry, the last entry, the entry count after the
    // second page, and text expected in the first entry's article.
    String[][] pages = {{"每周食谱", "第12周食谱", "第1周食谱", "12", "午餐：番茄炒蛋"},
        {"作息表", "作息时间表（3）", "作息时间表（1）", "3", "12:00 午睡"},
        {"校历", "校历第4页", "校历第1页", "4", "2月17日 开学"}};
    for (String[] tile : pages) {
      tap(main.getWindow().getDecorView(), tile[0]);
      Activity list = next(main);
      View screen = list.getWindow().getDecorView();
      idleUntil(tile[0], () -> shows(screen, tile[1]));
      RecyclerView rows = list.findViewById(R.id.rl_recycler);
      // The first pull-up must load the second page, e.g. 每周食谱 grows to 12 entries.
      pullUp(rows);
      idleUntil("the next page", () -> rows.getAdapter().getItemCount() == Integer.parseInt(tile[3]));
      rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
      idleUntil("the last entry", () -> shows(screen, tile[2]));
      // A second pull-up must add nothing: the count stays at the total, so there is no third
      // page.
      pullUp(rows);
      assertEquals(Integer.parseInt(tile[3]), rows.getAdapter().getItemCount());
      rows.scrollToPosition(0);
      idleUntil("the first entry", () -> shows(screen, tile[1]));

      tap(screen, tile[1]);
      ActivityDetail article = (ActivityDetail) next(list);
      assertEquals(tile[1], texts(article.topBar).get(0));
      FragmentHomeLandNewsDetail page = page(article);
      // Article titles begin with the class name, checked as their first three characters.
      assertEquals("小一班", page.tv_title.getText().toString().substring(0, 3));
      assertTrue(page.tv_desc.getText().toString().startsWith("李老师 "));
      assertTrue(shadowOf(page.webView).getLastLoadDataWithBaseURL().data.contains(tile[4]));
    }
  }

  @Test
  public void blankTextsAreRefusedWithTheServersWordsAndThePageStays() throws Exception {
    loginAsParent();
    // Each row gives the PARAM_TYPE_CONTENT value, the text field id, the send button id and the
    // refusal expected.
    Object[][] pages = {{28, R.id.et_content, R.id.bt_confirm, "请输入内容"},
        {30, R.id.et_content, R.id.bt_confirm, "请输入评语"}, {32, R.id.et_comment, R.id.tv_send, "请输入评论内容"}};
    for (Object[] sendPage : pages) {
      // PRouter starts the form from the application context, so the started intent is taken from
      // the application's shadow.
      PRouter.getInstance().withInt("PARAM_TYPE_CONTENT", (Integer) sendPage[0]).withString("id", "1")
          .navigation(RuntimeEnvironment.getApplication(), ActivityDetail.class);
      Activity form = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).get();
      ((EditText) form.findViewById((Integer) sendPage[1])).setText("   ");
      // Clearing toasts first keeps an earlier refusal from satisfying this wait.
      ShadowToast.reset();
      tap(form, (Integer) sendPage[2]);
      idleUntil("the refusal", () -> sendPage[3].equals(toast()));
      assertFalse(form.isFinishing());
    }
  }

  @Test
  public void liaisonPlansAndPictureAlbumsPageByTen() throws Exception {
    ActivityMain main = homeland();
    for (String tile : new String[] {"联络簿", "教学计划", "相册"}) {
      tap(main.getWindow().getDecorView(), tile);
      Activity list = next(main);
      RecyclerView rows = list.findViewById(R.id.rl_recycler);
      // Each list shows ten rows first, twelve after one pull-up and still twelve after another,
      // so a page holds ten.
      idleUntil(tile, () -> rows.getAdapter().getItemCount() == 10);
      pullUp(rows);
      idleUntil("the next page", () -> rows.getAdapter().getItemCount() == 12);
      pullUp(rows);
      assertEquals(12, rows.getAdapter().getItemCount());
    }
  }

  @Test
  public void aListWhoseFirstLoadFailedLoadsOnTheNextPull() throws Exception {
    ActivityMain main = homeland();
    // Each row gives the tile label and the first-page request path made to fail.
    String[][] lists = {{"联络簿", "api/gm/home/queryLiaisonBookList?page=1"},
        {"教学计划", "api/gm/home/queryTeachingPlanList?page=1"}, {"作息表", "api/gm/home/querySchoolWorkRestList?page=1"}};
    for (String[] list : lists) {
      // The failure is armed before the tap so the list's first load is the one that fails.
      Backend.failNext(list[1]);
      tap(main.getWindow().getDecorView(), list[0]);
      Activity screen = next(main);
      RecyclerView rows = screen.findViewById(R.id.rl_recycler);
      pullUntilShown((RefreshLayout) rows.getParent(), rows);
    }
  }

  /** Scrolls to the end of the list and pulls it up, as a user asks for more. */
  private static void pullUp(RecyclerView rows) throws Exception {
    // Scrolls to the last row and idles so the layout settles before the drag.
    rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
    shadowOf(getMainLooper()).idle();
    // The drag goes to the list's parent, the refresh layout, which handles the pull.
    View layout = (View) rows.getParent();
    long t = SystemClock.uptimeMillis();
    // A drag at x 100 from y 300 up to y 100 over 20 ms, a pull of 200 pixels.
    layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
    layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
    layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 100, 0));
    // Idling lets the main looper handle what the drag posted.
    shadowOf(getMainLooper()).idle();
  }

  private static ActivityMain homeland() throws Exception {
    loginAsParent();
    ActivityMain main = start(ActivityMain.class);
    tap(main, R.id.tv_tab_homeland);
    // Waits for the class notice title so callers start with the tab loaded.
    idleUntil("the class notice", () -> shows(main.getWindow().getDecorView(), "小一班寒假放假通知"));
    return main;
  }

  /** Starts the page the intent asks for, keeping its controller to pause and resume it. */
  private static ActivityController<ActivityDetail> open(Intent intent) {
    return Robolectric.buildActivity(ActivityDetail.class, intent).setup();
  }

  /** The shown list row whose view `id` shows `text`. */
  private static View row(RecyclerView rows, int id, String text) {
    // Only rows attached now are searched, not the adapter's data; null means no row shows the
    // text.
    for (int i = 0; i < rows.getChildCount(); i++) {
      if (text.equals(text(rows.getChildAt(i), id))) {
        return rows.getChildAt(i);
      }
    }
    return null;
  }

  private static String text(View row, int id) {
    // The view with this id must be a TextView inside the row.
    return ((TextView) row.findViewById(id)).getText().toString();
  }
}
