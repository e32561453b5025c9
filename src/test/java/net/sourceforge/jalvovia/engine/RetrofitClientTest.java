package net.sourceforge.jalvovia.engine;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.UserInfo;
import net.sourceforge.jalvovia.url.URLBuilder;
import net.sourceforge.manager.UserManager;
import net.sourceforge.utils.TextUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rx.Subscriber;

@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest {

  @Test
  public void requestCarriesTokenAndJsonBodyAndRepliesOnMainThread() throws Exception {
    AtomicReference<String> token = new AtomicReference<>();
    AtomicReference<String> body = new AtomicReference<>();
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/platform/api/gm/user/updateUser", ex -> {
      token.set(ex.getRequestHeaders().getFirst("X-GaoMi-Token"));
      body.set(new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
      String reply = token.get().isEmpty()
          ? "{\"errno\":\"401\",\"errmsg\":\"请先登录\",\"data\":null}"
          : "{\"errno\":\"0\",\"errmsg\":\"\",\"data\":null}";
      byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
      ex.sendResponseHeaders(200, bytes.length);
      try (OutputStream os = ex.getResponseBody()) {
        os.write(bytes);
      }
    });
    server.start();
    System.setProperty(URLBuilder.KEY_BASE_URL,
        "http://127.0.0.1:" + server.getAddress().getPort() + "/platform");
    try {
      UserInfo user = new UserInfo();
      user.token = "t-1";
      UserManager.getInstance().updateUserInfo(user);
      BaseResponse reply = modifyNickName();
      assertEquals("t-1", token.get());
      assertEquals("{\"nickName\":\"小明\"}", body.get());
      assertTrue(TextUtils.isResponseSuccess(reply));

      UserManager.getInstance().logoutUser();
      reply = modifyNickName();
      assertEquals("", token.get());
      assertFalse(TextUtils.isResponseSuccess(reply));
      assertEquals("请先登录", TextUtils.responseMessage(reply));
    } finally {
      server.stop(0);
    }
  }

  private static BaseResponse modifyNickName() throws InterruptedException {
    AtomicReference<BaseResponse> reply = new AtomicReference<>();
    AtomicReference<Throwable> error = new AtomicReference<>();
    RetrofitClient.getInstance().requestModifyUserInfo(new Subscriber<BaseResponse>() {
      @Override public void onCompleted() {}
      @Override public void onError(Throwable e) { error.set(e); }
      @Override public void onNext(BaseResponse response) {
        assertTrue(Looper.myLooper() == Looper.getMainLooper());
        reply.set(response);
      }
    }, Collections.singletonMap("nickName", "小明"));
    long deadline = System.currentTimeMillis() + 10_000;
    while (reply.get() == null && error.get() == null && System.currentTimeMillis() < deadline) {
      shadowOf(getMainLooper()).idle();
      Thread.sleep(10);
    }
    if (error.get() != null) throw new AssertionError(error.get());
    return reply.get();
  }
}
