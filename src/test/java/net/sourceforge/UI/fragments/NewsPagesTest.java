/*
 * Tests the news pages reached from the 首页 and 学院 tabs: the article and video lists, their detail
 * pages, the brand article and the banners. The Ui helpers home() and college(main) provide the
 * tabs; each test taps an entry, takes the ActivityDetail it started, and waits for a known server
 * item before asserting. Paging is driven by pull(…, true) for the next page and pull(…, false)
 * for a reload, and rows() counts the adapter's items. html() and imageUrl() read what the WebView
 * and the image loader were last given, since Robolectric draws neither.
 */
package net.sourceforge.UI.fragments;

import static android.os.Looper.getMainLooper;
import static net.sourceforge.Ui.college;
import static net.sourceforge.Ui.home;
import static net.sourceforge.Ui.idleUntil;
import static net.sourceforge.Ui.next;
import static net.sourceforge.Ui.page;
import static net.sourceforge.Ui.pull;
import static net.sourceforge.Ui.pullUntilShown;
import static net.sourceforge.Ui.shows;
import static net.sourceforge.Ui.tap;
import static net.sourceforge.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import backend.Backend;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradato.sport.kindergarten.R;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import java.text.SimpleDateFormat;
import java.util.Date;
import net.sourceforge.UI.activity.ActivityDetail;
import net.sourceforge.UI.activity.ActivityMain;
import net.sourceforge.jalvovia.model.NewsModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** 首页 and 学院 news: article and video lists with their paging, articles, the brand article, banners. */
@RunWith(RobolectricTestRunner.class)
public class NewsPagesTest {

  @Test
  public void articleListPagesAndOpensAnArticle() throws Exception {
    ActivityMain main = home();
    tap(main, R.id.ll_news);
    ActivityDetail detail = (ActivityDetail) next(main);
    FragmentNewsListTypeOne list = page(detail);
    assertEquals("高密动向", texts(detail.topBar).get(0));
    View screen = detail.getWindow().getDecorView();
    idleUntil("the first page", () -> shows(screen, "高密市实验幼儿园获评省级示范园"));
    // The first load is a full page of ten items.
    assertEquals(10, rows(list.rl_recycler));

    tap(screen, "高密市实验幼儿园获评省级示范园");
    ActivityDetail article = (ActivityDetail) next(detail);
    FragmentNewsDetailTypeOne text = page(article);
    // The detail fills in after its request returns, so the test waits for the title view to be
    // shown.
    idleUntil("the article", () -> text.tv_title.isShown());
    assertEquals("文章详情", texts(article.topBar).get(0));
    assertEquals("高密市实验幼儿园获评省级示范园", text.tv_title.getText().toString());
    // minute() formats the publish time to the minute in the test's default zone, matching the
    // "source time" line.
    assertEquals("童心幼教 " + minute(1735520400000L), text.tv_desc.getText().toString());
    // The body is read from the last loadDataWithBaseURL call, because Robolectric's WebView
    // renders nothing.
    assertTrue(html(text.webView).startsWith("<p>高密市实验幼儿园获评省级示范园。</p>"));

    // A pull-up appends the second page: 10 + 2 = 12, so index 11 is the last item, which comes
    // from page 2.
    pull(list.refreshLayout, list.rl_recycler, true);
    idleUntil("the next page", () -> rows(list.rl_recycler) == 12);
    assertEquals("爱心义卖所得捐赠山区幼儿园", ((NewsModel) ((BaseQuickAdapter) list.rl_recycler.getAdapter()).getItem(11)).title);
    // A pull-down reloads from the start and replaces the items instead of appending, so the count
    // drops back to 10.
    pull(list.refreshLayout, list.rl_recycler, false);
    idleUntil("the reload", () -> rows(list.rl_recycler) == 10);
  }

  @Test
  public void articleListOpensFromParentingKnowledge() throws Exception {
    ActivityMain main = home();
    // The same kind of list opens from the 首页 tile and from the 学院 header; each one's own first
    // item is awaited separately.
    tap(main.getWindow().getDecorView(), "育儿知识");
    ActivityDetail fromTile = (ActivityDetail) next(main);
    assertEquals("育儿知识", texts(fromTile.topBar).get(0));
    idleUntil("the tile's list", () -> shows(fromTile.getWindow().getDecorView(), "如何培养孩子的阅读习惯"));

    View college = college(main);
    tap(college, "育儿知识");
    // The header's tap is started from main, because the 学院 tab lives inside the main screen.
    ActivityDetail fromHeader = (ActivityDetail) next(main);
    assertTrue(page(fromHeader) instanceof FragmentNewsListTypeOne);
    idleUntil("the header's list", () -> shows(fromHeader.getWindow().getDecorView(), "孩子挑食怎么办？营养师的五个建议"));
  }

  @Test
  public void videoListOpensVideoArticlesAndTheirRecommendations() throws Exception {
    ActivityMain main = home();
    tap(main, R.id.ll_videos);
    ActivityDetail detail = (ActivityDetail) next(main);
    FragmentNewsListTypeTwo list = page(detail);
    assertEquals("精彩视频", texts(detail.topBar).get(0));
    idleUntil("the grid", () -> shows(detail.getWindow().getDecorView(), "亲子运动会集锦"));
    // Equal tops, with the second item's left edge past the first item's right edge, show that the
    // grid places items side by side in one row.
    View first = list.rl_recycler.getChildAt(0);
    View second = list.rl_recycler.getChildAt(1);
    assertEquals(first.getTop(), second.getTop());
    assertTrue(second.getLeft() > first.getRight());

    tap(first);
    ActivityDetail video = (ActivityDetail) next(detail);
    FragmentNewsDetailTypeTwo article = page(video);
    idleUntil("the video article", () -> article.tv_title.isShown());
    // The video detail hides the shared top bar.
    assertFalse(video.topBar.isShown());
    assertEquals("小一班元旦联欢", article.tv_title.getText().toString());
    assertEquals("精彩瞬间，一起回顾：小一班元旦联欢", article.tv_desc.getText().toString());
    // The player's url field is read by reflection to check which video it was given.
    assertTrue(ReflectionHelpers.<String>getField(article.nice_video_player, "url").endsWith("/media/red_circle.mp4"));
    // The controller is the player's first child, and its imageView() holds the cover picture.
    ImageView cover = ((TxVideoPlayerController) article.nice_video_player.getChildAt(0)).imageView();
    assertTrue(imageUrl(cover).endsWith("/media/brown_square.png"));

    View page = video.getWindow().getDecorView();
    idleUntil("the recommendations", () -> shows(page, "中一班手工课"));
    // The recommendations exclude the video that is currently showing.
    assertFalse(shows(article.rl_recycler, "小一班元旦联欢"));
    tap(page, "亲子运动会集锦");
    // A tapped recommendation opens another video detail, this time with its own URL.
    ActivityDetail again = (ActivityDetail) next(video);
    FragmentNewsDetailTypeTwo recommended = page(again);
    idleUntil("the recommended video", () -> recommended.tv_title.isShown());
    assertEquals("亲子运动会集锦", recommended.tv_title.getText().toString());
    assertTrue(ReflectionHelpers.<String>getField(recommended.nice_video_player, "url").endsWith("/media/blue_triangle.mp4"));
  }

  @Test
  public void brandColumnShowsTheBrandArticle() throws Exception {
    ActivityMain main = home();
    tap(main.getWindow().getDecorView(), "品牌专栏");
    ActivityDetail detail = (ActivityDetail) next(main);
    FragmentBrandDetail brand = page(detail);
    idleUntil("the brand article", () -> brand.tv_title.isShown());
    assertEquals("童心幼教：让每个孩子都被看见", brand.tv_title.getText().toString());
    assertEquals("童心幼教 " + minute(1733101200000L), brand.tv_desc.getText().toString());
    assertTrue(html(brand.webView).startsWith("<p>童心幼教创办于2008年"));
  }

  @Test
  public void bannersShowTheServersAds() throws Exception {
    ActivityMain main = home();
    // The home tab's fragment is found by FragmentHomePage.TAG; the college view comes from the Ui
    // helper.
    assertBanner(main.getSupportFragmentManager().findFragmentByTag(FragmentHomePage.TAG).getView(),
        "red_circle.png", "orange_square.png");
    assertBanner(college(main), "green_diamond.png", "blue_circle.png");
  }

  /** A page of ten keeps paging on, a shorter one ends it; a reload starts again at page 1. */
  @Test
  public void pagingFollowsPagesOfTen() throws Exception {
    ActivityMain main = home();
    View college = college(main);
    tap(college, "精彩视频");
    FragmentNewsListTypeTwo videos = page(next(main));
    idleUntil("the first page", () -> rows(videos.rl_recycler) == 10);
    // Video paging mirrors the article paging: 10, then 12, then 10 after a reload. Getting 12
    // again afterwards shows the reload restarted the page count.
    pull(videos.refreshLayout, videos.rl_recycler, true);
    idleUntil("page 2", () -> rows(videos.rl_recycler) == 12);
    pull(videos.refreshLayout, videos.rl_recycler, false);
    idleUntil("the reload", () -> rows(videos.rl_recycler) == 10);
    pull(videos.refreshLayout, videos.rl_recycler, true);
    idleUntil("page 2 again", () -> rows(videos.rl_recycler) == 12);

    tap(college, "明星教师");
    FragmentStarTeacherList teachers = page(next(main));
    // Five teachers is fewer than ten, so that page is the last one.
    idleUntil("the teachers", () -> rows(teachers.rl_recycler) == 5);
    pull(teachers.refreshLayout, teachers.rl_recycler, true);
    // There is no change to wait for, so the loop idles the looper with 10ms sleeps (about 300ms
    // in all) to give any stray load time to land before the count is checked.
    for (int i = 0; i < 30; i++) {
      shadowOf(getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertEquals(5, rows(teachers.rl_recycler));
  }

  /** A failed load ends its spinner, so a pull loads the list again. */
  @Test
  public void failedLoadLetsAPullRetry() throws Exception {
    ActivityMain main = home();
    // failNext fails only the next call to that path, so it is set again before the video list,
    // which uses the same endpoint.
    Backend.failNext("api/gm/school/getnewlistbyid");
    tap(main, R.id.ll_news);
    FragmentNewsListTypeOne articles = page(next(main));
    pullUntilShown(articles.refreshLayout, articles.rl_recycler);
    Backend.failNext("api/gm/school/getnewlistbyid");
    tap(main, R.id.ll_videos);
    FragmentNewsListTypeTwo videos = page(next(main));
    pullUntilShown(videos.refreshLayout, videos.rl_recycler);
  }

  private static void assertBanner(View tab, String... firstImages) {
    // The banner's first child is its ViewPager.
    ViewPager banner = (ViewPager) ((ViewGroup) tab.findViewById(R.id.xbanner)).getChildAt(0);
    // Each banner is expected to have three ads; only the images passed in are checked, against
    // the pager's children in order.
    assertEquals(3, banner.getAdapter().getCount());
    for (int i = 0; i < firstImages.length; i++) {
      assertTrue(imageUrl((ImageView) banner.getChildAt(i)).endsWith("/media/" + firstImages[i]));
    }
  }

  private static int rows(RecyclerView list) {
    return list.getAdapter().getItemCount();
  }

  private static String minute(long time) {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
  }

  private static String html(WebView view) {
    // The shadow records the last loadDataWithBaseURL call; data is the HTML it was passed.
    return shadowOf(view).getLastLoadDataWithBaseURL().data;
  }

  /** The address Glide was asked to load into the view. */
  private static String imageUrl(ImageView view) {
    // Reads the model field of the request object stored in the view's tag; String.valueOf turns a
    // null model into "null", which then fails the endsWith check.
    return String.valueOf(ReflectionHelpers.<Object>getField(view.getTag(), "model"));
  }
}
