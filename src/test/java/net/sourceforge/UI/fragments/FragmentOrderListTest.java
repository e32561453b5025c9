/*
 * Tests the order list opened from 我的 → 我的订单 and the voucher page that each row opens. orders()
 * logs in only when no user is stored, starts the main screen and waits for a 待确认 row; voucher()
 * taps a row by its state text and waits until the voucher shows that state. The tests cover the
 * state labels, paging in tens through a pull-up, what 去支付 does for each order state, and that a
 * failed request or an early exit does not crash. One test borrows SignUpTest.ShadowPayTask, so
 * that PayTask.payV2 returns a queued result code.
 */
package net.sourceforge.UI.fragments;

import static android.os.Looper.getMainLooper;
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
import static net.sourceforge.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import backend.Backend;
import com.dradato.sport.kindergarten.R;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.PreOrderModel;
import net.sourceforge.manager.UserManager;
import rx.Subscriber;
import net.sourceforge.UI.activity.ActivityDetail;
import net.sourceforge.UI.activity.ActivityMain;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** 我的 → 缴费记录 → 缴费凭证, on the seeded orders of user 1 (王小明's parent). */
@RunWith(RobolectricTestRunner.class)
public class FragmentOrderListTest {

  @Test
  public void ordersShowTheirStatesAndAPaidOrdersVoucher() throws Exception {
    Activity orders = orders();
    assertEquals("缴费记录", texts(((ActivityDetail) orders).topBar).get(0));
    View list = page(orders).getView();
    assertTrue(texts(list).containsAll(Arrays.asList("¥1218", "待支付", "轮滑体能班", "待确认", "少儿英语班", "支付失败",
        "交易关闭")));
    RecyclerView rows = list.findViewById(R.id.rl_recycler);
    // RecyclerView lays out only the rows that are visible, so it scrolls to the last item and
    // idles the main looper before checking the lower rows.
    rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
    shadowOf(getMainLooper()).idle();
    assertTrue(texts(list).containsAll(Arrays.asList("支付成功", "春季美术班")));

    Activity voucher = voucher(orders, "支付成功");
    View screen = voucher.getWindow().getDecorView();
    // The full list of texts is the failure message, so a mismatch prints everything the screen
    // shows.
    assertTrue(texts(screen).toString(), texts(screen).containsAll(Arrays.asList("订单号：GM20240116", "支付成功",
        "春季美术班", "¥1200", "周六上午", "教材费", "¥120", "书包", "¥88", "高密市实验幼儿园", "小一班",
        "支付宝支付", "王小明", "已支付：", "¥1438")));
    // The fixed epoch millis are formatted here rather than written as a string, so the expected
    // text follows the JVM's default time zone.
    assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1728352800000L)),
        ((TextView) voucher.findViewById(R.id.tv_pay_time)).getText().toString());
    assertFalse(shows(screen, "去支付"));
  }

  @Test
  public void payingAgainAsksTheServerThenTheStandIn() throws Exception {
    Activity orders = orders();
    // Both unpaid states go back to the server: each tap opens a progress dialog that must close
    // while the voucher stays open.
    for (String state : Arrays.asList("待支付", "支付失败")) {
      Activity voucher = voucher(orders, state);
      tap(voucher.getWindow().getDecorView(), "去支付");
      Dialog progress = ShadowDialog.getLatestDialog();
      // The dialog's context is a ContextWrapper; unwrapping it to its base context proves the
      // dialog belongs to this voucher and not to an earlier screen.
      assertSame(voucher, ((ContextWrapper) progress.getContext()).getBaseContext());
      idleUntil("the progress dialog to close", () -> !progress.isShowing());
      assertFalse(voucher.isFinishing());
    }
    Activity closed = voucher(orders, "交易关闭");
    tap(closed.getWindow().getDecorView(), "去支付");
    // A closed order gets only a refusal toast.
    idleUntil("the refusal", () -> "交易已关闭".equals(toast()));
    Activity unconfirmed = voucher(orders, "待确认");
    tap(unconfirmed.getWindow().getDecorView(), "去支付");
    Dialog waiting = ShadowDialog.getLatestDialog();
    // An unconfirmed order first opens a waiting dialog; the refusal toast must appear and that
    // dialog must close.
    idleUntil("the refusal", () -> "请先确认缴费信息".equals(toast()) && !waiting.isShowing());
    // Reopening the list shows that the refused and retried orders kept their states.
    Activity again = orders();
    assertTrue(texts(page(again).getView()).containsAll(Arrays.asList("待支付", "支付失败", "交易关闭")));
  }

  @Test
  public void leavingBeforePayingAgainFailsDoesNotCrash() throws Exception {
    Activity voucher = voucher(orders(), "待支付");
    // Fails the payAgain request and removes the page before the failure reaches it.
    SignUpTest.leaveBeforeTheAnswer(voucher, voucher.findViewById(R.id.bt_confirm), "api/gm/order/payAgain");
  }

  @Test
  @Config(shadows = SignUpTest.ShadowPayTask.class)
  public void aPaidAnswerClosesTheVoucher() throws Exception {
    // Queues the answer that the next shadowed payV2 call returns; this test expects it to produce
    // the 支付成功 toast and finish the voucher.
    SignUpTest.ShadowPayTask.answers.add("9000");
    Activity voucher = voucher(orders(), "待支付");
    tap(voucher.getWindow().getDecorView(), "去支付");
    idleUntil("paid", () -> "支付成功".equals(toast()));
    assertTrue(voucher.isFinishing());
  }

  @Test
  public void ordersComeTenAPageAndAPullUpLoadsTheNext() throws Exception {
    login("GM2024003", "张乐乐");
    // Eleven orders are made directly through the API, one more than a page, so the first load
    // shows 10 and a second page exists.
    for (int i = 0; i < 11; i++) {
      Map<String, Object> map = new HashMap<>();
      map.put("goodId", "1");
      map.put("typeIds", "102,106,");
      AtomicBoolean made = new AtomicBoolean();
      RetrofitClient.getInstance().requestPrepayConfirmOrder(new Subscriber<BaseResponse<PreOrderModel>>() {
        @Override public void onCompleted() {}
        @Override public void onError(Throwable e) { throw new AssertionError(e); }
        // made is set only when the server returns an orderId; onError rethrows as an
        // AssertionError.
        @Override public void onNext(BaseResponse<PreOrderModel> response) { made.set(response.data.orderId != null); }
      }, map);
      // Each order is awaited before the next request, so the orders are created one after
      // another.
      idleUntil("the order", made::get);
    }
    Activity orders = orders();
    RecyclerView rows = page(orders).getView().findViewById(R.id.rl_recycler);
    // The first page holds exactly ten rows even though eleven orders exist.
    assertEquals(10, rows.getAdapter().getItemCount());
    rows.scrollToPosition(9);
    shadowOf(getMainLooper()).idle();
    View refresh = page(orders).getView().findViewById(R.id.refreshLayout);
    // A touch down at y=300 followed by a move to y=100 is a 200px upward drag at the end of the
    // list, the gesture that asks for the next page.
    refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
    refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
    // Any count above 10 passes, so the size of the second page is not pinned.
    idleUntil("the next page", () -> rows.getAdapter().getItemCount() > 10);
  }

  @Test
  public void aPullAfterAFailedLoadShowsTheOrders() throws Exception {
    loginAsParent();
    // The order list request fails once, and the pull must retry it and show the rows.
    Backend.failNext("api/gm/order/queryOrderLists");
    ActivityMain main = start(ActivityMain.class);
    tap(main, R.id.tv_tab_me);
    tap(main.getWindow().getDecorView(), "我的订单");
    FragmentOrderList list = page(next(main));
    pullUntilShown(list.refreshLayout, list.rl_recycler);
  }

  private static Activity orders() throws Exception {
    // Logs in the parent only when no user is stored, so a test that logged in someone else keeps
    // that user's orders.
    if (UserManager.getInstance().getUserInfo() == null) {
      loginAsParent();
    }
    ActivityMain main = start(ActivityMain.class);
    tap(main, R.id.tv_tab_me);
    tap(main.getWindow().getDecorView(), "我的订单");
    Activity orders = next(main);
    // Waiting for a 待确认 row means the first page has arrived before callers tap rows.
    idleUntil("the orders", () -> shows(page(orders).getView(), "待确认"));
    return orders;
  }

  private static Activity voucher(Activity orders, String state) throws Exception {
    // The state text picks the row to tap, so each state used here is expected to appear on only
    // one row.
    tap(page(orders).getView(), state);
    Activity voucher = next(orders);
    // The title check makes sure the tap opened the voucher and not some other detail page.
    assertEquals("缴费凭证", texts(((ActivityDetail) voucher).topBar).get(0));
    idleUntil("the voucher", () -> shows(voucher.getWindow().getDecorView(), state));
    return voucher;
  }
}
