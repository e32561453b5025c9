/*
 * Drives the college section of the app under Robolectric: the star-teacher list and its detail
 * page, the message board with its write form, and reloading a list after a failed request. Each
 * test walks from the home activity by tapping visible labels or view ids, reaches each following
 * screen through next, and waits with idleUntil for content that arrives asynchronously. Where a
 * screen must be stopped and brought back, it is built through open so the test holds its
 * ActivityController and drives the lifecycle itself.
 */
package net.sourceforge.UI.fragments;

import static net.sourceforge.Ui.college;
import static net.sourceforge.Ui.home;
import static net.sourceforge.Ui.idleUntil;
import static net.sourceforge.Ui.login;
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
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import backend.Backend;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.dradato.sport.kindergarten.R;
import net.sourceforge.UI.activity.ActivityDetail;
import net.sourceforge.UI.activity.ActivityMain;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** 学院: star teachers and their detail, the message board and writing a message. */
@RunWith(RobolectricTestRunner.class)
public class CollegePagesTest {

  @Test
  public void starTeachersOpenTheirDetail() throws Exception {
    ActivityMain main = home();
    tap(main.getWindow().getDecorView(), "明星教师");
    ActivityDetail list = (ActivityDetail) next(main);
    assertEquals("明星教师", texts(list.topBar).get(0));
    // The list loads asynchronously, so the adapter is only counted once 刘洋 is on screen; counting
    // earlier could see an empty list.
    idleUntil("the teachers", () -> shows(list.getWindow().getDecorView(), "刘洋"));
    // Five teachers are expected in the adapter's data, not only the rows laid out on screen.
    assertEquals(5, ((FragmentStarTeacherList) page(list)).rl_recycler.getAdapter().getItemCount());
    tap(list.getWindow().getDecorView(), "刘洋");
    ActivityDetail detail = (ActivityDetail) next(list);
    FragmentStarTeacherDetail teacher = page(detail);
    assertEquals("教师详情", texts(detail.topBar).get(0));
    // The teacher detail colours its title bar with c_title_red2, and the bar's background must be
    // a plain ColorDrawable for this cast to work.
    assertEquals(detail.getResources().getColor(R.color.c_title_red2),
        ((ColorDrawable) detail.findViewById(R.id.rl_title_bar).getBackground()).getColor());
    assertEquals("刘洋", teacher.tv_name.getText().toString());
    assertEquals("英语教师", teacher.tv_type.getText().toString());
    assertEquals("高密市实验幼儿园", teacher.tv_address.getText().toString());
    // The biography reaches the WebView through loadDataWithBaseURL, so the shadow's last such
    // call holds the HTML.
    assertTrue(shadowOf(teacher.webView).getLastLoadDataWithBaseURL().data.startsWith("<p>英语专业毕业"));
    // The image request's tag carries the loaded model in a field named model, and its text must
    // end with the teacher's picture path.
    assertTrue(String.valueOf(ReflectionHelpers.<Object>getField(teacher.iv_image.getTag(), "model"))
        .endsWith("/media/green_diamond.png"));

    // A second way into a detail: the teacher tiles on the college page itself, whose first child
    // opens 王丽 rather than the 刘洋 picked above.
    RecyclerView tiles = college(main).findViewById(R.id.rl_recycle_teachers);
    tap(tiles.getChildAt(0));
    FragmentStarTeacherDetail first = page(next(main));
    assertEquals("王丽", first.tv_name.getText().toString());
    assertTrue(shadowOf(first.webView).getLastLoadDataWithBaseURL().data.startsWith("<p>从事幼儿美术教育十二年"));
  }

  @Test
  public void writtenMessageListsFirstOnTheBoard() throws Exception {
    login("GM2024005", "陈浩浩");
    ActivityMain main = home();
    tap(college(main), "留言板");
    // Built through open, not next, so the board can be stopped while the form is up and restarted
    // afterwards.
    ActivityController<ActivityDetail> board = open(main);
    FragmentCollegeCommentList comments = page(board.get());
    idleUntil("the messages", () -> comments.rl_recycler.getChildCount() > 0);
    tap(board.get(), R.id.iv_comment);
    // Stopping the board stands for it leaving the screen when the form opens; the restart below
    // is what must bring the new message in.
    board.pause().stop();

    // nanoTime makes the text unique, so a message left by an earlier run cannot satisfy the final
    // check.
    String message = "谢谢老师们的用心 " + System.nanoTime();
    Activity write = next(board.get());
    FragmentComment form = page(write);
    assertEquals("写留言", texts(((ActivityDetail) write).topBar).get(0));
    form.et_content.setText(message);
    // The counter reads length/300字; here that is 9 characters of prefix plus the digits of the
    // nanoTime value.
    assertEquals(message.length() + "/300字", form.tv_num.getText().toString());
    tap(write, R.id.bt_confirm);
    idleUntil("the post", () -> "留言成功".equals(toast()));
    // A successful post closes the form.
    assertTrue(write.isFinishing());

    // When the board comes back through restart, start and resume, the new message must be its
    // first row.
    board.restart().start().resume();
    idleUntil("the message on top", () -> message.equals(
        ((TextView) comments.rl_recycler.getChildAt(0).findViewById(R.id.tv_content)).getText().toString()));
  }

  /** The form refuses an empty message, keeps at most 300 characters, and shows the server's refusal. */
  @Test
  public void messageFormChecksItsText() throws Exception {
    ActivityMain main = home();
    tap(college(main), "留言板");
    Activity board = next(main);
    tap(board, R.id.iv_comment);
    Activity write = next(board);
    FragmentComment form = page(write);
    // The counter starts at 0/300字 before anything is typed.
    assertEquals("0/300字", form.tv_num.getText().toString());

    tap(write, R.id.bt_confirm);
    // An empty message is refused at once, with no waiting, and the form stays open.
    assertEquals("请输入内容", toast());
    assertFalse(write.isFinishing());

    // Builds exactly 300 copies of 好 by replacing each zero char of a fresh 300-char array.
    form.et_content.setText(new String(new char[300]).replace('\0', '好'));
    assertEquals("300/300字", form.tv_num.getText().toString());
    // One more character typed at the cursor must be dropped: the length stays 300, 啊 is absent
    // and the counter does not move.
    form.et_content.getText().insert(form.et_content.getSelectionStart(), "啊");
    assertEquals(300, form.et_content.getText().length());
    assertFalse(form.et_content.getText().toString().contains("啊"));
    assertEquals("300/300字", form.tv_num.getText().toString());

    // This test makes no login call; the full 300-character text passes the form's own checks and
    // the expected reply is 请先登录, with the form left open.
    tap(write, R.id.bt_confirm);
    idleUntil("the refusal", () -> "请先登录".equals(toast()));
    assertFalse(write.isFinishing());
  }

  /** A failed load ends its spinner, so a pull loads the list again. */
  @Test
  public void failedLoadLetsAPullRetry() throws Exception {
    ActivityMain main = home();
    View college = college(main);
    // failNext is armed before the tap so the list's first request fails, and pullUntilShown must
    // then get the rows shown.
    Backend.failNext("api/gm/school/getteachers");
    tap(college, "明星教师");
    FragmentStarTeacherList teachers = page(next(main));
    pullUntilShown(teachers.refreshLayout, teachers.rl_recycler);
    Backend.failNext("api/gm/school/getschoolcomments");
    // The same college view serves for the second tile; the teacher list opened above is not
    // closed first.
    tap(college, "留言板");
    FragmentCollegeCommentList comments = page(next(main));
    pullUntilShown(comments.refreshLayout, comments.rl_recycler);
  }

  /** Starts the detail screen `from` asked for last, keeping its lifecycle in the test's hands. */
  private static ActivityController<ActivityDetail> open(Activity from) {
    // setup runs the activity through create, start and resume, using the intent the source
    // started last.
    return Robolectric.buildActivity(ActivityDetail.class, shadowOf(from).getNextStartedActivity()).setup();
  }
}
