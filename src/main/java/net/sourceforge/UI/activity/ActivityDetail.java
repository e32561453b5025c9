/*
 * One host screen that shows one of many pages. initView first sets the top bar title from the
 * PRouter value PARAM_TYPE_TITLE. It then reads PARAM_TYPE_CONTENT as a page code and places the
 * matching fragment in rl_content. Some page codes also restyle or hide the top bar and divider
 * before their fragment is added. Callers pass one of the PAGE_ constants as the code, and the web
 * page code also reads its URL from the intent's "url" extra. The layout from getLayoutId must
 * hold the bar, the divider and the content views that the binding and navigateTo look up.
 */
package net.sourceforge.UI.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.cdbhe.plib.router.PRouter;
import com.dradato.sport.kindergarten.R;

import net.sourceforge.UI.fragments.FragmentAboutUS;
import net.sourceforge.UI.fragments.FragmentAlbumPictureDetail;
import net.sourceforge.UI.fragments.FragmentAlbumVideoDetail;
import net.sourceforge.UI.fragments.FragmentBrandDetail;
import net.sourceforge.UI.fragments.FragmentChooseCourse;
import net.sourceforge.UI.fragments.FragmentChooseSchool;
import net.sourceforge.UI.fragments.FragmentClassAlbum;
import net.sourceforge.UI.fragments.FragmentClassInfo;
import net.sourceforge.UI.fragments.FragmentCollegeCommentList;
import net.sourceforge.UI.fragments.FragmentComment;
import net.sourceforge.UI.fragments.FragmentContactBook;
import net.sourceforge.UI.fragments.FragmentContactBookDetail;
import net.sourceforge.UI.fragments.FragmentContactComment;
import net.sourceforge.UI.fragments.FragmentCourseDetail;
import net.sourceforge.UI.fragments.FragmentEditNickname;
import net.sourceforge.UI.fragments.FragmentEditUserInfo;
import net.sourceforge.UI.fragments.FragmentHomeLandNewsDetail;
import net.sourceforge.UI.fragments.FragmentKGIntroductionDetail;
import net.sourceforge.UI.fragments.FragmentMyCourseList;
import net.sourceforge.UI.fragments.FragmentNewsDetailTypeOne;
import net.sourceforge.UI.fragments.FragmentNewsDetailTypeTwo;
import net.sourceforge.UI.fragments.FragmentNewsListTypeOne;
import net.sourceforge.UI.fragments.FragmentNewsListTypeTwo;
import net.sourceforge.UI.fragments.FragmentOrderDetail;
import net.sourceforge.UI.fragments.FragmentOrderList;
import net.sourceforge.UI.fragments.FragmentPay;
import net.sourceforge.UI.fragments.FragmentSleepScheduleList;
import net.sourceforge.UI.fragments.FragmentStarTeacherDetail;
import net.sourceforge.UI.fragments.FragmentStarTeacherList;
import net.sourceforge.UI.fragments.FragmentTeacherPlan;
import net.sourceforge.UI.fragments.FragmentTeacherPlanComment;
import net.sourceforge.UI.fragments.FragmentTeacherPlanDetail;
import net.sourceforge.UI.fragments.FragmentVideoPlay;
import net.sourceforge.UI.fragments.FragmentWebBase;
import net.sourceforge.UI.fragments.FragmentWeekFoodList;
import net.sourceforge.UI.fragments.FragmentWeekSchoolCalendarList;
import net.sourceforge.UI.view.TopView;
import net.sourceforge.base.ActivityBase;
import net.sourceforge.selsabex.statubar.StatusBarUtil;
import net.sourceforge.utils.AppUtils;

public class ActivityDetail extends ActivityBase {

    /**
     * Page codes that callers pass under PARAM_TYPE_CONTENT and that initViews matches. This code,
     * 1, has no case there, so it adds no fragment.
     */
    public final static int PAGE_USER_INFO = 1;
    public final static int PAGE_USER_INFO_EDIT = 2;
    public final static int PAGE_USER_INFO_EDIT_NICK_NAME = 3;
    public final static int PAGE_USER_CLASS_INFO = 4;
    public final static int PAGE_USER_ABOUT_US = 5;
    public final static int PAGE_USER_COURSE = 6;
    public final static int PAGE_USER_ORDER_LIST = 7;
    public final static int PAGE_USER_CHOOSE_SCHOOL = 8;
    public final static int PAGE_USER_CHOOSE_COLLEGE = 9;
    public final static int PAGE_USER_CHOOSE_COLLEGE_DETAIL = 10;
    public final static int PAGE_USER_CHOOSE_COLLEGE_DETAIL_PAY = 11;
    public final static int PAGE_NEWS_LIST_TYPE_ONE = 12;
    public final static int PAGE_NEWS_DETAIL_TYPE_ONE = 13;
    public final static int PAGE_NEWS_STAR_TEACHER_LIST = 14;
    public final static int PAGE_NEWS_STAR_TEACHER_DETAIL = 15;
    public final static int PAGE_NEWS_BRAND_DETAIL = 16;
    public final static int PAGE_NEWS_LIST_TYPE_TWO = 17;
    public final static int PAGE_NEWS_DETAIL_TYPE_TWO = 18;
    public final static int PAGE_COLLEGE_COMMENTS = 19;
    public final static int PAGE_COLLEGE_COMMENTS_WRITE = 20;
    public final static int PAGE_HOME_LANDE_CONTACT_BOOK = 21;
    public final static int PAGE_HOME_LANDE_WEEK_FOOD = 22;
    public final static int PAGE_HOME_LANDE_NEWS_DETAIL = 23;
    public final static int PAGE_HOME_LANDE_SCHOOL_CALENDAR = 24;
    public final static int PAGE_HOME_LANDE_TEACHER_PLAN_LIST = 25;
    public final static int PAGE_HOME_LANDE_SLEEP_SCHEDULE_LIIST = 26;
    public final static int PAGE_HOME_LANDE_CONTACT_BOOK_DETAIL =27;
    public final static int PAGE_HOME_LANDE_CONTACT_BOOK_DETAIL_COMMENT =28;
    public final static int PAGE_HOME_LANDE_TEACHER_PLAN_DETAIL = 29;
    public final static int PAGE_HOME_LANDE_TEACHER_PLAN_DETAIL_COMMENNT = 30;
    public final static int PAGE_HOME_LANDE_ALBUM = 31;
    public final static int PAGE_HOME_LANDE_ALBUM_DETAIL = 32;
    public final static int PAGE_HOME_LANDE_ALBUM_VIDEO_DETAIL = 33;
    public final static int PAGE_USER_ORDER_DETAIL = 34;
    public final static int PAGE_VIDEO_PLAY = 35;
    public final static int PAGE_HOME_INTRODUCTION_DETAIL = 36;
    /**
     * Router parameter keys. CONTENT holds the page code as an int, and TITLE holds the optional
     * top bar title.
     */
    public final static String PARAM_TYPE_CONTENT = "PARAM_TYPE_CONTENT";
    public final static String PARAM_TYPE_TITLE = "PARAM_TYPE_TITLE";
    /**
     * The web page code stands apart at 100. Its case is the only one that also reads the intent
     * directly, for the URL.
     */
    public final static int PAGE_WEB_PAGE = 100;
    /**
     * Both views are filled in by ActivityDetail_ViewBinding before initView uses them. Several
     * page cases restyle or hide them.
     */
    @BindView(R.id.v_topview)
    public TopView topBar;
    @BindView(R.id.v_divider)
    public View v_divider;
    /**
     * Holds the page code read in initViews. It stays on the instance after the switch has run.
     */
    public int pageType;

    @Override
    protected void initView() {
        // The title is set before initViews, so any page-specific styling, including hiding the
        // whole bar, is applied last and wins.
        initTitle();
        initViews();
    }

    private void initTitle() {
        String title = PRouter.getString(PARAM_TYPE_TITLE);
        // A null or empty title leaves the bar's title as it is.
        if (!TextUtils.isEmpty(title)) {
            topBar.setTitle(title);
        }
    }

    private void initViews() {
        pageType = PRouter.getInt(PARAM_TYPE_CONTENT);
        // The page code picks both the fragment and any bar styling. A code with no matching case
        // leaves rl_content empty and the bar as initTitle left it.
        switch (pageType) {
            case PAGE_USER_INFO_EDIT:
                navigateTo(FragmentEditUserInfo.newInstance());
                break;
            case PAGE_USER_INFO_EDIT_NICK_NAME:
                // Hides the bar and the divider together, so the nickname fragment shows without
                // the shared title bar.
                hideTitle();
                navigateTo(FragmentEditNickname.newInstance());
                break;
            case PAGE_USER_CLASS_INFO:
                navigateTo(FragmentClassInfo.newInstance());
                break;
            case PAGE_USER_ABOUT_US:
                navigateTo(FragmentAboutUS.newInstance());
                break;
            case PAGE_USER_COURSE:
                navigateTo(FragmentMyCourseList.newInstance());
                break;
            case PAGE_USER_ORDER_DETAIL:
                navigateTo(FragmentOrderDetail.newInstance());
                break;
            case PAGE_USER_ORDER_LIST:
                navigateTo(FragmentOrderList.newInstance());
                break;
            case PAGE_USER_CHOOSE_SCHOOL:
                navigateTo(FragmentChooseSchool.newInstance());
                break;
            case PAGE_USER_CHOOSE_COLLEGE:
                navigateTo(FragmentChooseCourse.newInstance());
                break;
            case PAGE_USER_CHOOSE_COLLEGE_DETAIL:
                navigateTo(FragmentCourseDetail.newInstance());
                break;
            case PAGE_USER_CHOOSE_COLLEGE_DETAIL_PAY:
                navigateTo(FragmentPay.newInstance());
                break;
            case PAGE_NEWS_LIST_TYPE_ONE:
                navigateTo(FragmentNewsListTypeOne.newInstance());
                break;
            case PAGE_NEWS_DETAIL_TYPE_ONE:
                navigateTo(FragmentNewsDetailTypeOne.newInstance());
                break;
            case PAGE_NEWS_STAR_TEACHER_LIST:
                navigateTo(FragmentStarTeacherList.newInstance());
                break;
            case PAGE_NEWS_STAR_TEACHER_DETAIL:
                // Red detail style: the status bar and the bar background use the same red
                // resource, and the title and back icon turn white. The divider is hidden so no
                // line shows under the red bar.
                StatusBarUtil.setStatusBarColor(ActivityDetail.this, getResources().getColor(R.color.c_title_red2));
                // Passes the white colour resource id from the plib library's R class, not a
                // resolved colour value.
                topBar.setTitleTextColor(com.cdbhe.plib.R.color.white);
                topBar.setImgEsc(R.mipmap.ic_white_back);
                topBar.setTitleBarBg(R.color.c_title_red2);
                hideDivider();
                // The fragment is added after the bar is styled, but the order doesn't matter to
                // the bar, since navigateTo only touches rl_content.
                navigateTo(FragmentStarTeacherDetail.newInstance());
                break;
            case PAGE_NEWS_BRAND_DETAIL:
                navigateTo(FragmentBrandDetail.newInstance());
                break;
            case PAGE_NEWS_LIST_TYPE_TWO:
                navigateTo(FragmentNewsListTypeTwo.newInstance());
                break;
            case PAGE_NEWS_DETAIL_TYPE_TWO:
                // This detail page is shown with no shared bar and no divider.
                hideTitle();
                navigateTo(FragmentNewsDetailTypeTwo.newInstance());
                break;
            case PAGE_COLLEGE_COMMENTS:
                navigateTo(FragmentCollegeCommentList.newInstance());
                break;
            case PAGE_COLLEGE_COMMENTS_WRITE:
                // Comment-writing style: the back arrow is hidden and replaced by a "取消" text
                // button, size 16 and colour #333333, in the bar's more slot. Clicking it finishes
                // the activity, so it is the visible way out of this page.
                topBar.hideEsc();
                topBar.setMoreTextSize(16);
                topBar.setMoreTxt("取消");
                topBar.setMoreTxtColor(Color.parseColor("#333333"));
                topBar.showMoreTxt(new TopView.OnMoreClickListener() {
                    @Override
                    public void clickMore(View v) {
                        finish();
                    }
                });
                navigateTo(FragmentComment.newInstance());
                break;
            case PAGE_HOME_LANDE_CONTACT_BOOK:
                navigateTo(FragmentContactBook.newInstance());
                break;
            case PAGE_HOME_LANDE_WEEK_FOOD:
                navigateTo(FragmentWeekFoodList.newInstance());
                break;
            case PAGE_HOME_LANDE_NEWS_DETAIL:
                navigateTo(FragmentHomeLandNewsDetail.newInstance());
                break;
            case PAGE_HOME_LANDE_SCHOOL_CALENDAR:
                navigateTo(FragmentWeekSchoolCalendarList.newInstance());
                break;
            case PAGE_HOME_LANDE_TEACHER_PLAN_LIST:
                navigateTo(FragmentTeacherPlan.newInstance());
                break;
            case PAGE_HOME_LANDE_SLEEP_SCHEDULE_LIIST:
                navigateTo(FragmentSleepScheduleList.newInstance());
                break;
            case PAGE_HOME_LANDE_CONTACT_BOOK_DETAIL:
                navigateTo(FragmentContactBookDetail.newInstance());
                break;
            case PAGE_HOME_LANDE_CONTACT_BOOK_DETAIL_COMMENT:
                // Uses the same cancel-button setup as the college comment page, so closing this
                // comment page also finishes the whole activity.
                topBar.hideEsc();
                topBar.setMoreTextSize(16);
                topBar.setMoreTxt("取消");
                topBar.setMoreTxtColor(Color.parseColor("#333333"));
                topBar.showMoreTxt(new TopView.OnMoreClickListener() {
                    @Override
                    public void clickMore(View v) {
                        finish();
                    }
                });
                navigateTo(FragmentContactComment.newInstance());
                break;
            case PAGE_HOME_LANDE_TEACHER_PLAN_DETAIL:
                // The same red style as the star teacher detail, but with c_title_red1 as both the
                // status bar and bar colour.
                StatusBarUtil.setStatusBarColor(ActivityDetail.this, getResources().getColor(R.color.c_title_red1));
                topBar.setTitleTextColor(com.cdbhe.plib.R.color.white);
                topBar.setImgEsc(R.mipmap.ic_white_back);
                topBar.setTitleBarBg(R.color.c_title_red1);
                hideDivider();
                navigateTo(FragmentTeacherPlanDetail.newInstance());
                break;
            case PAGE_HOME_LANDE_TEACHER_PLAN_DETAIL_COMMENNT:
                // The third comment page also swaps the back arrow for the cancel text that
                // finishes the activity.
                topBar.hideEsc();
                topBar.setMoreTextSize(16);
                topBar.setMoreTxt("取消");
                topBar.setMoreTxtColor(Color.parseColor("#333333"));
                topBar.showMoreTxt(new TopView.OnMoreClickListener() {
                    @Override
                    public void clickMore(View v) {
                        finish();
                    }
                });
                navigateTo(FragmentTeacherPlanComment.newInstance());
                break;
            case PAGE_HOME_LANDE_ALBUM:
                // The album page is drawn without the shared bar or divider.
                hideTitle();
                navigateTo(FragmentClassAlbum.newInstance());
                break;
            case PAGE_HOME_LANDE_ALBUM_VIDEO_DETAIL:
                navigateTo(FragmentAlbumVideoDetail.newInstance());
                break;
            case PAGE_HOME_LANDE_ALBUM_DETAIL:
                navigateTo(FragmentAlbumPictureDetail.newInstance());
                break;
            case PAGE_WEB_PAGE:
                // The URL comes from the plain intent extra, not from PRouter like the page code.
                // If the extra is missing, getStringExtra gives null, and that null is passed to
                // the fragment.
                String url = getIntent().getStringExtra("url");
                navigateTo(FragmentWebBase.newInstance(url));
                break;
            case PAGE_VIDEO_PLAY:
                // The video player gets the full screen area, with no title bar or divider.
                hideTitle();
                navigateTo(FragmentVideoPlay.newInstance());
                break;
            case PAGE_HOME_INTRODUCTION_DETAIL:
                navigateTo(FragmentKGIntroductionDetail.newInstance());
                break;
        }
    }

    /**
     * replace removes any fragment already in rl_content, so each call leaves exactly one there.
     * commit schedules the transaction rather than running it at once.
     */
    private void navigateTo(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.rl_content, fragment).commit();
    }

    /**
     * Hides both views, because the divider sits under the bar and would otherwise show on its
     * own.
     */
    private void hideTitle() {
        topBar.setVisibility(View.GONE);
        v_divider.setVisibility(View.GONE);
    }

    /**
     * Keeps the bar but drops the line under it. The red-bar styles use this.
     */
    private void hideDivider() {
        v_divider.setVisibility(View.GONE);
    }


    /**
     * The body is empty, so this screen registers nothing with the event bus.
     */
    @Override
    protected void registerEventBus() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls AppUtils.hideSoftInput with this activity after the base class teardown has run.
        AppUtils.hideSoftInput(this);
    }

    /**
     * Only delegates to super. In the support library, super also passes results to a hosted
     * fragment when that fragment started the request.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * This layout must contain v_topview, v_divider and rl_content. The binding fails on the first
     * two if they are missing, and navigateTo targets the third.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.layout_detail;
    }
}
