/*
 * Walks UserManager through a login, an update without a token and a logout, and checks what the
 * preferences named user keep in between.
 */
package net.sourceforge.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.blankj.utilcode.util.Utils;
import net.sourceforge.jalvovia.model.UserInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

  @Test
  public void userIsStoredAndSurvivesARestart() {
    UserManager users = UserManager.getInstance();
    // A fresh run starts with an empty token, not null.
    assertEquals("", users.getToken());
    assertFalse(users.isUserAuth());

    UserInfo login = new UserInfo();
    login.token = "t-9";
    login.nickName = "小明妈妈";
    users.updateUserInfo(login);
    // what a restarted app finds: the stored preferences, read anew
    String stored = Utils.getApp().getSharedPreferences("user", Context.MODE_PRIVATE).getAll().toString();
    assertTrue(stored, stored.contains("t-9"));

    // This UserInfo carries no token. The stored token t-9 must survive the update, so the user
    // stays authenticated while the nickname changes.
    UserInfo details = new UserInfo();
    details.nickName = "新昵称";
    users.updateUserInfo(details);
    assertEquals("t-9", users.getToken());
    assertEquals("新昵称", users.getUserInfo().nickName);
    assertTrue(users.isUserAuth());

    users.logoutUser();
    assertNull(users.getUserInfo());
    assertEquals("", users.getToken());
  }
}
