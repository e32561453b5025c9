/*
 * Exercises the profile editor on the 我的 tab: saving a nickname and seeing it on the edit and 我的
 * pages, picking and uploading an avatar, and refusing the avatar permission. Before each test
 * openMe logs in, builds the main activity, opens 我的 and waits for the user's name, keeping the
 * controller in main so tests can pause and resume it. Screens are reached through open, which
 * taps a label and builds the started ActivityDetail by hand, so a test can drive that screen's
 * lifecycle too.
 */
package net.sourceforge.UI.fragments;

import static net.sourceforge.Ui.awaitToast;
import static net.sourceforge.Ui.idleUntil;
import static net.sourceforge.Ui.login;
import static net.sourceforge.Ui.shows;
import static net.sourceforge.Ui.tap;
import static net.sourceforge.Ui.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import com.dradato.sport.kindergarten.R;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import net.sourceforge.UI.activity.ActivityDetail;
import net.sourceforge.UI.activity.ActivityMain;
import net.sourceforge.manager.UserManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** 我的 → 编辑资料 (page 2) and its nickname page (page 3), as 赵欣怡's parent. */
@RunWith(RobolectricTestRunner.class)
public class FragmentEditUserInfoTest {
  /**
   * Made in openMe before each test; nicknameIsSavedAndShown pauses and resumes it to see the
   * saved nickname on the 我的 page.
   */
  private ActivityController<ActivityMain> main;

  @Before
  public void openMe() throws Exception {
    login("GM2024004", "赵欣怡");
    main = Robolectric.buildActivity(ActivityMain.class).setup();
    tap(main.get(), R.id.tv_tab_me);
    // Waiting for the name means the user info has loaded before any test opens 编辑资料.
    idleUntil("the user", () -> shows(main.get().getWindow().getDecorView(), "赵欣怡"));
  }

  /** Taps text and starts the screen that asked for, as Android would. */
  private static ActivityController<ActivityDetail> open(Activity from, String text) throws Exception {
    tap(from.getWindow().getDecorView(), text);
    Intent intent = shadowOf(from).getNextStartedActivity();
    return Robolectric.buildActivity(ActivityDetail.class, intent).setup();
  }

  @Test
  public void nicknameIsSavedAndShown() throws Exception {
    ActivityController<ActivityDetail> edit = open(main.get(), "编辑资料");
    View editPage = edit.get().getWindow().getDecorView();
    // The edit page must first show the current nickname 赵欣怡家长.
    idleUntil("the nickname", () -> shows(editPage, "赵欣怡家长"));
    ActivityDetail nickname = open(edit.get(), "昵称").get();
    View nicknamePage = nickname.getWindow().getDecorView();

    // Saving an empty nickname is refused at once, with no waiting.
    tap(nicknamePage, "保存");
    assertEquals("请输入昵称", toast());
    ((EditText) nickname.findViewById(R.id.et_nick_name)).setText("欣怡妈妈");
    tap(nicknamePage, "保存");
    awaitToast("修改成功");
    // A successful save closes the nickname screen.
    assertTrue(nickname.isFinishing());

    // Pausing and resuming the edit page must bring the new nickname onto it.
    edit.pause().resume();
    idleUntil("the new nickname", () -> shows(editPage, "欣怡妈妈"));
    // The edit page is paused before main resumes, in the order of going back to 我的.
    edit.pause();
    main.pause().resume();
    // Checked without waiting: the 我的 page must show the new nickname as soon as it resumes.
    assertTrue(shows(main.get().getWindow().getDecorView(), "欣怡妈妈"));
  }

  @Test
  public void pickedPictureIsUploadedAndSavedAsAvatar() throws Exception {
    // Granting both permissions first lets the avatar tap go straight to the picker, unlike
    // refusedPermissionSaysSo.
    shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    ActivityDetail edit = open(main.get(), "编辑资料").get();
    tap(edit.getWindow().getDecorView(), "头像");
    ShadowActivity.IntentForResult picker = shadowOf(edit).getNextStartedActivityForResult();
    // The picker is a GET_CONTENT request started for a result.
    assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());

    File picture = new File(edit.getCacheDir(), "picked.png");
    // A stub image is copied into the cache so the result can hand back a file Uri.
    Files.copy(new File("stubs/server/media/pink_diamond.png").toPath(), picture.toPath());
    shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    awaitToast("修改成功");
    // The upload is complete once headImg points under /oss/image/.
    idleUntil("the new avatar", () -> UserManager.getInstance().getUserInfo().headImg.contains("/oss/image/"));

    String headImg = UserManager.getInstance().getUserInfo().headImg;
    // Downloading headImg must return the very bytes that were picked, so the image is stored
    // unchanged.
    try (InputStream served = new URL(headImg).openStream()) {
      assertArrayEquals(Files.readAllBytes(picture.toPath()), served.readAllBytes());
    }
    ImageView avatar = edit.findViewById(R.id.iv_image);
    // The avatar view must then be given a drawable.
    idleUntil("the avatar shown", () -> avatar.getDrawable() != null);
  }

  @Test
  public void refusedPermissionSaysSo() throws Exception {
    ActivityDetail edit = open(main.get(), "编辑资料").get();
    tap(edit.getWindow().getDecorView(), "头像");
    // With nothing granted, the avatar tap requests permissions; the reply denies both entries,
    // and the page must say 授权失败.
    ShadowActivity.PermissionsRequest request = shadowOf(edit).getLastRequestedPermission();
    edit.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
    awaitToast("授权失败");
  }
}
