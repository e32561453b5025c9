/*
 * Checks RetrofitClient against the backend that the test application starts. After a
 * student-number login, the test changes the nickname and reads the profile back. After logout,
 * the same read is answered with code 401. Each request goes through call(), which runs the main
 * looper until a reply arrives.
 */
package net.sourceforge.jalvovia.engine;

import static net.sourceforge.Ui.idleUntil;
import static net.sourceforge.Ui.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.UserInfo;
import net.sourceforge.manager.UserManager;
import net.sourceforge.utils.TextUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rx.Subscriber;

@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest {

  /** Every request carries the stored user's token and a JSON body, and replies on the main thread. */
  @Test
  public void requestCarriesTokenAndJsonBodyAndRepliesOnMainThread() throws Exception {
    // login() also stores the returned user in UserManager, and the requests below depend on that
    // stored user.
    login("GM2024003", "张乐乐");
    assertTrue(TextUtils.isResponseSuccess(call(subscriber -> RetrofitClient.getInstance()
        .requestModifyUserInfo(subscriber, Collections.singletonMap("nickName", "乐乐爸爸")))));
    BaseResponse<UserInfo> details = call(subscriber -> RetrofitClient.getInstance().requestUserInfo(subscriber));
    assertTrue(TextUtils.isResponseSuccess(details));
    assertEquals("乐乐爸爸", details.data.nickName);

    // Logging out clears the stored user, so the same read now gets a 401 reply instead of the
    // changed profile.
    UserManager.getInstance().logoutUser();
    details = call(subscriber -> RetrofitClient.getInstance().requestUserInfo(subscriber));
    assertFalse(TextUtils.isResponseSuccess(details));
    assertEquals("401", details.code);
    assertEquals("请先登录", TextUtils.responseMessage(details));
  }

  private interface Request<T> {
    void send(Subscriber<T> subscriber);
  }

  private static <T> T call(Request<T> request) throws InterruptedException {
    AtomicReference<T> reply = new AtomicReference<>();
    request.send(new Subscriber<T>() {
      @Override public void onCompleted() {}
      @Override public void onError(Throwable e) { throw new AssertionError(e); }
      @Override public void onNext(T response) {
        // A reply delivered on any thread other than the main one fails the test here.
        assertTrue(Looper.myLooper() == Looper.getMainLooper());
        reply.set(response);
      }
    });
    idleUntil("the reply", () -> reply.get() != null);
    return reply.get();
  }
}
