/*
 * Checks the class album reached from the homeland tab as a parent: the picture and video album
 * lists, likes, the picture and video detail pages with their comments, the video player, and
 * recovery from failed loads. The album screen holds a view pager whose second child lists the
 * videos, and each list is a RecyclerView inside a refresh layout. The helpers read a row's like
 * count and the resource behind its like icon, and count adapter rows of one album type, which the
 * paging test uses to see that a detail keeps a single header row.
 */
package net.sourceforge.UI.fragments;

import static net.sourceforge.Ui.idleUntil;
import static net.sourceforge.Ui.loginAsParent;
import static net.sourceforge.Ui.next;
import static net.sourceforge.Ui.page;
import static net.sourceforge.Ui.pull;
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

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import backend.Backend;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradato.sport.kindergarten.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import java.util.Arrays;
import net.sourceforge.UI.activity.ActivityDetail;
import net.sourceforge.UI.activity.ActivityMain;
import net.sourceforge.jalvovia.model.AlbumTypeModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentClassAlbumTest {

  @Test
  public void albumLikesOpensPicturesWithCommentsAndPlaysVideos() throws Exception {
    loginAsParent();
    ActivityMain main = start(ActivityMain.class);
    tap(main, R.id.tv_tab_homeland);
    tap(main.getWindow().getDecorView(), "相册");
    ActivityDetail album = (ActivityDetail) next(main);
    // The album screen hides the shared top bar and shows its own headings instead.
    assertFalse(album.topBar.isShown());
    View screen = album.getWindow().getDecorView();
    // The first three texts are the title and the two tabs, in this order.
    assertEquals(Arrays.asList("相册", "照片", "视频"), texts(screen).subList(0, 3));

    RecyclerView pictures = album.findViewById(R.id.rl_recycler);
    // Waits for the first row to be both attached and visible, since a row can be laid out before
    // it is shown.
    idleUntil("picture albums", () -> pictures.getChildCount() > 0 && pictures.getChildAt(0).isShown());
    View first = pictures.getChildAt(0);
    assertTrue(((ViewGroup) first.findViewById(R.id.nineGrid)).getChildCount() > 0);
    // The starting count and icon are read before tapping, because the starting like state is not
    // fixed here and the expected result is worked out from it.
    int likes = likes(first);
    int icon = icon(first);
    tap(first.findViewById(R.id.iv_zan));
    idleUntil("the like", () -> likes(pictures.getChildAt(0)) != likes);
    // If the icon was ic_appicon45 the count rises by one and the icon becomes ic_appicon44, e.g.
    // 7 becomes 8; otherwise the count falls by one and the icon becomes ic_appicon45.
    assertEquals(icon == R.drawable.ic_appicon45 ? likes + 1 : likes - 1, likes(pictures.getChildAt(0)));
    assertEquals(icon == R.drawable.ic_appicon45 ? R.drawable.ic_appicon44 : R.drawable.ic_appicon45,
        icon(pictures.getChildAt(0)));
    // A second tap must undo the first, restoring both the count and the icon; the row is fetched
    // again each time because the adapter may bind a new view after a change.
    tap(pictures.getChildAt(0).findViewById(R.id.iv_zan));
    idleUntil("the like taken back", () -> likes(pictures.getChildAt(0)) == likes);
    assertEquals(icon, icon(pictures.getChildAt(0)));

    tap(pictures.getChildAt(0));
    ActivityDetail detail = (ActivityDetail) next(album);
    assertEquals("详情", texts(detail.topBar).get(0));
    FragmentAlbumPictureDetail pictureDetail = page(detail);
    View details = pictureDetail.getView();
    // More than one row means the detail holds its first row plus at least one comment.
    idleUntil("the pictures and comments", () -> pictureDetail.rl_recycler.getChildCount() > 1);
    assertTrue(((ViewGroup) details.findViewById(R.id.nineGrid)).getChildCount() > 0);
    assertTrue(shows(details, "小一班"));
    // An empty comment is refused at once with 请输入内容.
    tap(details, "发送");
    assertEquals("请输入内容", toast());
    // nanoTime keeps the comment unique, so a match cannot come from an earlier run.
    String words = "照片拍得真好 " + System.nanoTime();
    pictureDetail.et_comment.setText(words);
    tap(details, "发送");
    idleUntil("sent", () -> "确认成功".equals(toast()));
    // After the 确认成功 toast, the new comment must appear in the detail list.
    idleUntil("the comment", () -> shows(pictureDetail.rl_recycler, words));

    tap(screen, "视频");
    // The video list is found inside the pager's second child because both pages use rl_recycler,
    // and a search on the activity returns the picture list, as it does above.
    RecyclerView videos = (RecyclerView) ((ViewGroup) album.findViewById(R.id.view_pager)).getChildAt(1).findViewById(R.id.rl_recycler);
    idleUntil("video albums", () -> videos.getChildCount() > 0 && videos.getChildAt(0).isShown());
    tap(videos.getChildAt(0));
    ActivityDetail video = (ActivityDetail) next(album);
    FragmentAlbumVideoDetail videoDetail = page(video);
    // The wait also needs the first row's cover image drawn before the video is tapped.
    idleUntil("the video and its comments", () -> videoDetail.rl_recycler.getChildCount() > 1
        && ((ImageView) videoDetail.rl_recycler.getChildAt(0).findViewById(R.id.iv_image1)).getDrawable() != null);
    assertTrue(shows(videoDetail.rl_recycler, "小一班"));
    tap(videoDetail.rl_recycler.getChildAt(0).findViewById(R.id.rl_video));
    ActivityDetail play = (ActivityDetail) next(video);
    // The player screen hides the top bar, gets the video address in the url extra, and must show
    // no 播放 text.
    assertFalse(play.topBar.isShown());
    FragmentVideoPlay player = page(play);
    assertTrue(player.nice_video_player.isShown());
    assertTrue(play.getIntent().getStringExtra("url").endsWith(".mp4"));
    assertFalse(shows(player.getView(), "播放"));

    // The back icon closes the album screen.
    tap(album, R.id.iv_back);
    assertTrue(album.isFinishing());
  }

  @Test
  public void failedLoadsLetAPullLoadAgainAndCommentPagesFollowOneHeader() throws Exception {
    loginAsParent();
    ActivityMain main = start(ActivityMain.class);
    tap(main, R.id.tv_tab_homeland);
    tap(main.getWindow().getDecorView(), "相册");
    // Both first-page requests fail, so each tab's list starts empty and must be brought in by a
    // pull.
    Backend.failNext("api/gm/home/queryAlbumList?page=1&size=10&type=1");
    Backend.failNext("api/gm/home/queryAlbumList?page=1&size=10&type=2");
    ActivityDetail album = (ActivityDetail) next(main);
    RecyclerView pictures = album.findViewById(R.id.rl_recycler);
    pullUntilShown((RefreshLayout) pictures.getParent(), pictures);
    tap(album.getWindow().getDecorView(), "视频");
    RecyclerView videos = (RecyclerView) ((ViewGroup) album.findViewById(R.id.view_pager)).getChildAt(1).findViewById(R.id.rl_recycler);
    pullUntilShown((RefreshLayout) videos.getParent(), videos);

    // The newest picture album and the newest video have 12 comments or more: two pages.
    idleUntil("picture albums", () -> pictures.getChildCount() > 0);
    // The picture detail's first comment page fails too and is recovered by the pull that follows.
    Backend.failNext("api/gm/home/queryAlbum?page=1");
    tap(pictures.getChildAt(0));
    FragmentAlbumPictureDetail pictureDetail = page(next(album));
    pullUntilShown(pictureDetail.refreshLayout, pictureDetail.rl_recycler);
    // Eleven rows come with the first page, and the pull below must grow the list past that.
    assertEquals(11, pictureDetail.rl_recycler.getAdapter().getItemCount());
    pull(pictureDetail.refreshLayout, pictureDetail.rl_recycler, true);
    idleUntil("the next comments", () -> pictureDetail.rl_recycler.getAdapter().getItemCount() > 11);
    // After the next page exactly one row is still of the picture type, so loading more adds no
    // second header.
    assertEquals(1, rowsOfType(pictureDetail.rl_recycler, AlbumTypeModel.AlbumTypeModel_pic));

    idleUntil("videos", () -> videos.getChildCount() > 0);
    tap(videos.getChildAt(0));
    FragmentAlbumVideoDetail videoDetail = page(next(album));
    // The video detail loads with no forced failure and must also reach eleven rows before its
    // next page is pulled.
    idleUntil("the video and its comments", () -> videoDetail.rl_recycler.getAdapter().getItemCount() == 11);
    pull(videoDetail.refreshLayout, videoDetail.rl_recycler, true);
    idleUntil("the next comments", () -> videoDetail.rl_recycler.getAdapter().getItemCount() > 11);
    assertEquals(1, rowsOfType(videoDetail.rl_recycler, AlbumTypeModel.AlbumTypeModel_video));
  }

  /**
   * Counts the adapter's data rather than attached views, so rows scrolled off screen are
   * included; every item must be an AlbumTypeModel for the cast to hold.
   */
  private static int rowsOfType(RecyclerView list, int type) {
    int rows = 0;
    for (Object row : ((BaseQuickAdapter) list.getAdapter()).getData()) {
      rows += ((AlbumTypeModel) row).getItemType() == type ? 1 : 0;
    }
    return rows;
  }

  /**
   * The label is the number followed by 人觉得很赞, e.g. 12人觉得很赞 gives 12; any other text makes
   * parseInt throw.
   */
  private static int likes(View row) {
    String text = ((TextView) row.findViewById(R.id.tv_zan_count)).getText().toString();
    return Integer.parseInt(text.replace("人觉得很赞", ""));
  }

  /**
   * Gives the resource id the like icon's drawable was created from, which tells the two like
   * icons apart.
   */
  private static int icon(View row) {
    return shadowOf(((ImageView) row.findViewById(R.id.iv_zan)).getDrawable()).getCreatedFromResId();
  }
}
