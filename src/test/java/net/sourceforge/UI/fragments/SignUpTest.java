/*
 * Walks the sign-up and payment flow against the test server. goodDetail() logs in a fixed user
 * and goes from 首页's 报名缴费 through a school and its introduction to the goods list and one good's
 * detail. openFeeWindow() opens the fee popup, and payScreen() confirms the default fees and
 * returns the 确认缴费 screen that orderCreated() waits for. The tests check totals, the order of
 * input checks and the server's order state through newestOrder(). Payment answers come from
 * ShadowPayTask, whose static queue and list are shared across tests and with
 * FragmentOrderListTest. leaveBeforeTheAnswer is reused there to remove a page while a failed
 * request's answer is still pending.
 */
package net.sourceforge.UI.fragments;

import static android.os.Looper.getMainLooper;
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
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import backend.Backend;
import com.alipay.sdk.app.PayTask;
import com.dradato.sport.kindergarten.R;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import net.sourceforge.UI.activity.ActivityDetail;
import net.sourceforge.UI.activity.ActivityMain;
import net.sourceforge.UI.activity.ActivityPreLogin;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.OrderModel;
import net.sourceforge.jalvovia.model.UserInfo;
import net.sourceforge.manager.UserManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import rx.Subscriber;

/** Sign-up and payment as 陈浩浩 (GM2024005): school list → introduction → goods → detail → fees → 确认缴费. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

  @Test
  public void signUpAsksALoggedOutUserToLogIn() throws Exception {
    ActivityMain main = home();
    View screen = main.getWindow().getDecorView();
    tap(screen, "报名缴费");
    // Both entries, 首页's 报名缴费 and 我的's 立即报名, send a logged-out user to the pre-login screen.
    assertEquals(ActivityPreLogin.class, next(main).getClass());
    tap(main, R.id.tv_tab_me);
    tap(screen, "立即报名");
    assertEquals(ActivityPreLogin.class, next(main).getClass());
  }

  @Test
  public void signUpEntriesOpenTheSchoolList() throws Exception {
    login("GM2024005", "陈浩浩");
    ActivityMain main = home();
    View screen = main.getWindow().getDecorView();
    tap(screen, "报名缴费");
    assertSchoolList(next(main), "选择园所");
    // The failing path includes its query string, so only the first-page request from the 园所概览
    // entry fails and the pull must retry it.
    Backend.failNext("api/gm/sign/querySchoolList?page=1");
    tap(screen, "园所概览");
    Activity overview = next(main);
    FragmentChooseSchool schools = page(overview);
    pullUntilShown(schools.refreshLayout, schools.rl_recycler);
    assertSchoolList(overview, "园所介绍");

    registerByPhone();
    // A fresh main screen is started after switching users, so 我的 is built for the newly
    // registered account.
    ActivityMain again = start(ActivityMain.class);
    tap(again, R.id.tv_tab_me);
    tap(again.getWindow().getDecorView(), "立即报名");
    assertSchoolList(next(again), "选择园所");
  }

  private static void assertSchoolList(Activity detail, String title) throws Exception {
    assertEquals(title, texts(((ActivityDetail) detail).topBar).get(0));
    View list = page(detail).getView();
    // Waits for one school to show, then checks the others along with the address and contact
    // lines.
    idleUntil("the schools", () -> shows(list, "高密市蓝天幼儿园"));
    assertTrue(texts(list).containsAll(Arrays.asList("高密市实验幼儿园", "高密市人民大街88号", "王园长 0536-2211001",
        "高密市阳光幼儿园")));
  }

  @Test
  public void schoolLeadsThroughItsIntroductionToAGoodsDetail() throws Exception {
    Activity detail = goodDetail("高密市阳光幼儿园", "创意手工班");
    assertEquals("课程详情", texts(((ActivityDetail) detail).topBar).get(0));
    assertEquals("¥880", text(detail, R.id.tv_price2));
    assertEquals("¥1000", text(detail, R.id.tv_price1));
    assertTrue(html(detail).contains("创意手工班：动手动脑"));
    ImageView image = detail.findViewById(R.id.iv_image);
    // The picture loads asynchronously, so the test waits until the view has a drawable.
    idleUntil("the picture", () -> image.getDrawable() != null);
  }

  @Test
  public void feeWindowTotalsTheChoicesAndCreatesTheOrder() throws Exception {
    Activity detail = goodDetail("高密市实验幼儿园", "春季美术班");
    View fees = openFeeWindow(detail).getContentView();
    assertTrue(texts(fees).containsAll(Arrays.asList("春季美术班", "上课时段", "周六上午", "周日上午", "课时套餐", "十二节")));
    // The first time slot starts checked, and the total with the default choices is ¥1350.
    assertTrue(((CheckBox) find(fees, "周六上午")).isChecked());
    assertEquals("¥1350", text(fees, R.id.tv_total_price));
    // Time slots are single-choice: picking 周日上午 unchecks 周六上午 and moves the total to ¥1400; the
    // 二十四节 package then makes it ¥2600.
    tap(fees, "周日上午");
    assertEquals("¥1400", text(fees, R.id.tv_total_price));
    assertFalse(((CheckBox) find(fees, "周六上午")).isChecked());
    tap(fees, "二十四节");
    assertEquals("¥2600", text(fees, R.id.tv_total_price));
    tap(fees, "确定");
    Activity pay = orderCreated(detail);
    assertEquals("确认缴费", texts(((ActivityDetail) pay).topBar).get(0));
    assertTrue(texts(pay.getWindow().getDecorView()).containsAll(Arrays.asList("春季美术班", "周日上午", "二十四节",
        "书包", "¥2600")));
    // The server records the order that the window just created with status 1 and the chosen total
    // as its price string.
    OrderModel order = newestOrder();
    assertEquals(1, order.orderStatus);
    assertEquals("2600", order.price);
  }

  @Test
  public void payingHandsTheOrderToAlipayAndLeavesItUnpaid() throws Exception {
    Activity pay = payScreen();
    View screen = pay.getWindow().getDecorView();
    // Checking 书包 raises ¥1350 to ¥1438 (+88), and 水杯 adds 35.5 to reach ¥1473.5; tapping 水杯 again
    // unchecks it, so the order goes out at 1438.
    tap(screen, "书包");
    assertEquals("¥1438", text(pay, R.id.tv_total_price));
    tap(screen, "水杯");
    assertEquals("¥1473.5", text(pay, R.id.tv_total_price));
    tap(screen, "水杯");
    fill(pay, "中一班", "支付宝支付");
    assertTrue(shows(screen, "中一班"));
    tap(pay, R.id.bt_confirm);
    // After the progress dialog closes, the server holds the order at status 2 with price "1438",
    // the total without 水杯.
    closesItsProgressDialog(pay);
    OrderModel order = newestOrder();
    assertEquals(2, order.orderStatus);
    assertEquals("1438", order.price);
  }

  @Test
  public void payChecksRunInOrderAndWeChatLeavesTheOrderUnpaid() throws Exception {
    Activity pay = payScreen();
    View list = scrollDown(pay);
    // Each tap on confirm reports only the first missing input, in this order: class, student
    // name, consultant, pay type.
    tap(pay, R.id.bt_confirm);
    assertEquals("请选择班级", toast());
    tap(list, "请选择班级");
    tap(latestPopup().getContentView(), "大一班");
    tap(pay, R.id.bt_confirm);
    assertEquals("请输入学生姓名", toast());
    ((EditText) pay.findViewById(R.id.et_stu_name)).setText("陈浩浩");
    tap(pay, R.id.bt_confirm);
    assertEquals("请输入课程顾问", toast());
    ((EditText) pay.findViewById(R.id.et_guwen_name)).setText("周顾问");
    tap(pay, R.id.bt_confirm);
    assertEquals("请选择支付方式", toast());

    // WeChat payment also leaves the order at status 2.
    tap(list, "微信支付");
    tap(pay, R.id.bt_confirm);
    closesItsProgressDialog(pay);
    assertEquals(2, newestOrder().orderStatus);
  }

  /** A PayTask that answers what the test queues, and keeps the pay params it was handed. */
  @Implements(PayTask.class)
  public static class ShadowPayTask {
    /**
     * Polled once per payV2 call in queue order; once the queue is empty, poll returns null and
     * resultStatus is null.
     */
    static final Queue<String> answers = new ArrayDeque<>();
    /**
     * Holds each orderInfo string in call order, so tests can compare attempts.
     */
    static final List<String> handed = new CopyOnWriteArrayList<>();

    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
      handed.add(orderInfo);
      Map<String, String> result = new HashMap<>();
      // The result map carries only resultStatus.
      result.put("resultStatus", answers.poll());
      return result;
    }
  }

  @Test
  @Config(shadows = ShadowPayTask.class)
  public void payingAgainAsksTheServerAndAPaidAnswerReturnsToTheMainScreen() throws Exception {
    ShadowPayTask.handed.clear();
    // The first payV2 call gets "6001" and the second gets "9000"; the first must not end the
    // payment, since the test pays again.
    ShadowPayTask.answers.addAll(Arrays.asList("6001", "9000"));
    Activity pay = payScreen();
    fill(pay, "小一班", "支付宝支付");
    tap(pay, R.id.bt_confirm);
    // The first attempt is done once one order string has been handed over and the latest dialog
    // has closed.
    idleUntil("the first answer", () -> ShadowPayTask.handed.size() == 1 && !ShadowDialog.getLatestDialog().isShowing());
    // orderInfo is &-separated, and its first field, out_trade_no, carries the order number, which
    // is kept to compare against the second attempt.
    String orderNo = ShadowPayTask.handed.get(0).split("&")[0];
    assertTrue(orderNo.startsWith("out_trade_no=GM"));

    tap(pay.getWindow().getDecorView(), "微信支付");
    tap(pay, R.id.bt_confirm);
    // After one Alipay attempt on this order, switching to another pay type is refused with a
    // toast.
    assertEquals("暂不支持更换支付方式，请重新选择支付方式或者重新下单", toast());
    tap(pay.getWindow().getDecorView(), "支付宝支付");
    tap(pay, R.id.bt_confirm);
    idleUntil("paid", () -> "支付成功".equals(toast()));
    assertEquals(2, ShadowPayTask.handed.size());
    // The second attempt starts with the same out_trade_no, so paying again reuses the existing
    // order instead of creating a new one.
    assertTrue(ShadowPayTask.handed.get(1).startsWith(orderNo + "&"));
    // The paid answer leads back to ActivityMain.
    assertEquals(ActivityMain.class, next(pay).getClass());
  }

  @Test
  public void leavingBeforeAnOrderRequestFailsDoesNotCrash() throws Exception {
    Activity detail = goodDetail("高密市实验幼儿园", "春季美术班");
    // First the fee window's confirm, which submits the sign order, fails with the page removed;
    // then the same is done for 确认缴费's submitOrder.
    leaveBeforeTheAnswer(detail, openFeeWindow(detail).getContentView().findViewById(R.id.bt_confirm),
        "api/gm/order/submitSignOrder");
    Activity pay = payScreen();
    fill(pay, "小一班", "支付宝支付");
    leaveBeforeTheAnswer(pay, pay.findViewById(R.id.bt_confirm), "api/gm/order/submitOrder");
  }

  /**
   * Taps button, which sends call, and leaves the screen's page once the server has failed call but
   * before its answer reaches the page; fails on a crash.
   */
  static void leaveBeforeTheAnswer(Activity screen, View button, String call) throws Exception {
    AtomicReference<Throwable> crash = new AtomicReference<>();
    // Under Robolectric the main looper runs on the test thread, so a crash while it delivers the
    // answer would reach this handler; it is recorded and asserted at the end.
    Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash.set(e));
    Backend.failNext(call);
    button.performClick();
    // Allows up to 10s for the server to use up the queued failure; failPending stays true until
    // that happens.
    long deadline = System.currentTimeMillis() + 10_000;
    while (Backend.failPending(call)) {
      assertTrue("no " + call, System.currentTimeMillis() < deadline);
      Thread.sleep(10);
    }
    Thread.sleep(500); // the answer comes back and waits for the main looper
    ((ActivityDetail) screen).getSupportFragmentManager().beginTransaction().remove(page(screen)).commitNow();
    shadowOf(getMainLooper()).idle();
    // The handler is cleared before asserting, so a failure here does not leave a handler on the
    // thread for later tests.
    Thread.currentThread().setUncaughtExceptionHandler(null);
    assertEquals(null, crash.get());
  }

  /** The stand-in's answer closes the progress dialog that paying opened on this screen. */
  private static void closesItsProgressDialog(Activity pay) throws Exception {
    Dialog progress = ShadowDialog.getLatestDialog();
    // Unwrapping the dialog's context proves the dialog belongs to this pay screen.
    assertSame(pay, ((ContextWrapper) progress.getContext()).getBaseContext());
    idleUntil("the progress dialog to close", () -> !progress.isShowing());
  }

  /** Picks the class in the class chooser, types the child and the consultant, and picks the pay type. */
  private static void fill(Activity pay, String className, String payType) throws Exception {
    View list = scrollDown(pay);
    // The class chooser is a popup, so the class is tapped in the latest popup's content.
    tap(list, "请选择班级");
    tap(latestPopup().getContentView(), className);
    ((EditText) pay.findViewById(R.id.et_stu_name)).setText("陈浩浩");
    ((EditText) pay.findViewById(R.id.et_guwen_name)).setText("周顾问");
    tap(list, payType);
  }

  /** Scrolls 确认缴费 down to its inputs and pay types, as a user would. */
  private static View scrollDown(Activity pay) {
    RecyclerView list = pay.findViewById(R.id.rl_recycler);
    // Position 4 brings the inputs and pay types into layout; rows that are not laid out have no
    // views to tap by text.
    list.scrollToPosition(4);
    shadowOf(getMainLooper()).idle();
    return list;
  }

  /** 陈浩浩's 确认缴费 for a new order of 春季美术班 with the fees the window pre-checks (¥1350). */
  private static Activity payScreen() throws Exception {
    Activity detail = goodDetail("高密市实验幼儿园", "春季美术班");
    tap(openFeeWindow(detail).getContentView(), "确定");
    return orderCreated(detail);
  }

  private static Activity orderCreated(Activity detail) throws Exception {
    // Creating the order is a server round trip, so the test waits until the detail has started
    // its next activity before taking it.
    idleUntil("确认缴费", () -> shadowOf(detail).peekNextStartedActivity() != null);
    return next(detail);
  }

  /** 陈浩浩 goes from 首页's 报名缴费 through the school's introduction to a good's detail. */
  private static Activity goodDetail(String school, String good) throws Exception {
    login("GM2024005", "陈浩浩");
    ActivityMain main = home();
    tap(main.getWindow().getDecorView(), "报名缴费");
    Activity schools = next(main);
    idleUntil("the schools", () -> shows(page(schools).getView(), school));
    tap(page(schools).getView(), school);
    Activity intro = next(schools);
    assertEquals(school, text(intro, R.id.tv_title));
    // The introduction's HTML is expected to contain an img tag that points at the local test
    // server.
    assertTrue(html(intro).contains("<img src=\"http://127.0.0.1:"));
    tap(intro, R.id.bt_confirm);
    Activity goods = next(intro);
    assertEquals("选择产品", texts(((ActivityDetail) goods).topBar).get(0));
    idleUntil("the goods", () -> shows(page(goods).getView(), good));
    tap(page(goods).getView(), good);
    return next(goods);
  }

  /** Taps 立即报名 until the fee window opens (it waits for the good's fees from the server). */
  private static PopupWindow openFeeWindow(Activity detail) throws Exception {
    View button = detail.findViewById(R.id.bt_confirm);
    // The button is clicked again on every check, because the window only opens once the good's
    // fees have arrived; each attempt idles the main looper.
    idleUntil("the fee window", () -> {
      button.performClick();
      shadowOf(getMainLooper()).idle();
      // This detail's window: one a page left earlier may still be showing.
      return latestPopup() != null && latestPopup().isShowing() && latestPopup().getContentView().getContext() == detail;
    });
    return latestPopup();
  }

  private static PopupWindow latestPopup() {
    return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  private static String html(Activity activity) {
    return shadowOf((WebView) activity.findViewById(R.id.wv_webview)).getLastLoadDataWithBaseURL().data;
  }

  private static View find(View root, String text) {
    RecyclerView list = root.findViewById(R.id.rl_recycler);
    // Only touchable views inside the recycler are searched; if none matches, it throws an
    // AssertionError that names the text.
    for (View view : list.getTouchables()) {
      if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
        return view;
      }
    }
    throw new AssertionError(text + " not found");
  }

  /** The newest order of the logged-in user, as the server has it. */
  private static OrderModel newestOrder() throws Exception {
    AtomicReference<BaseResponse<List<OrderModel>>> orders = new AtomicReference<>();
    // Asks for page "1" with size "10" and takes item 0, so it relies on the server listing the
    // newest order first.
    RetrofitClient.getInstance().requestOrderList(subscriber(orders), "1", "10");
    idleUntil("the orders", () -> orders.get() != null);
    return orders.get().data.get(0);
  }

  /** A new user registered by phone (no child linked, so 我的 offers 立即报名). */
  private static void registerByPhone() throws Exception {
    String phone = "13900010001";
    Map<String, Object> map = new HashMap<>();
    map.put("phone", phone);
    map.put("type", "1");
    AtomicReference<BaseResponse> sent = new AtomicReference<>();
    RetrofitClient.getInstance().requestSendVerify(subscriber(sent), map);
    idleUntil("the code", () -> sent.get() != null);
    // Backend.lastSmsCode gives the code the test server issued for this phone, which completes
    // the registration without a real SMS.
    map.put("code", Backend.lastSmsCode(phone));
    AtomicReference<BaseResponse<UserInfo>> user = new AtomicReference<>();
    RetrofitClient.getInstance().requestRegister(subscriber(user), map);
    idleUntil("the new user", () -> user.get() != null);
    // Storing the registered user in UserManager makes it the logged-in user for the screens that
    // follow.
    UserManager.getInstance().updateUserInfo(user.get().data);
  }

  private static <T> Subscriber<T> subscriber(AtomicReference<T> reply) {
    return new Subscriber<T>() {
      @Override public void onCompleted() {}
      // Errors are rethrown as AssertionError; reply stays null, so waits on it never see a value.
      @Override public void onError(Throwable e) { throw new AssertionError(e); }
      @Override public void onNext(T response) { reply.set(response); }
    };
  }
}
