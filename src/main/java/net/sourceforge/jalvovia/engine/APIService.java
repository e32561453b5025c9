/*
 * Declares the Retrofit endpoints the app calls, each returning its result wrapped in BaseResponse
 * with the payload type it expects. Paged list calls take page and size as strings. Write calls
 * (login, registration, comments, confirmations, orders) take a RequestBody that the caller
 * builds, so its encoding is the caller's choice. Endpoints under api/pageindex serve home and
 * init data, and the rest sit under api/gm. The order calls form a chain of related endpoints:
 * submitSignOrder yields a PreOrderModel, while submitOrder and payAgain both yield a
 * PayResultModel.
 */
package net.sourceforge.jalvovia.engine;

import java.util.List;

import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.CollegeCommentModel;
import net.sourceforge.jalvovia.model.CollegeFeeModel;
import net.sourceforge.jalvovia.model.CollegeMediaDetailModel;
import net.sourceforge.jalvovia.model.CollegeMediaModel;
import net.sourceforge.jalvovia.model.CollegeModel;
import net.sourceforge.jalvovia.model.CollegeStarTeacherModel;
import net.sourceforge.jalvovia.model.ContactBookModel;
import net.sourceforge.jalvovia.model.FoodReceiptModel;
import net.sourceforge.jalvovia.model.GartenModel;
import net.sourceforge.jalvovia.model.HomeLandModel;
import net.sourceforge.jalvovia.model.HomeModel;
import net.sourceforge.jalvovia.model.InitParamModel;
import net.sourceforge.jalvovia.model.NewsDetailModel;
import net.sourceforge.jalvovia.model.NewsModel;
import net.sourceforge.jalvovia.model.OrderDetailModel;
import net.sourceforge.jalvovia.model.OrderModel;
import net.sourceforge.jalvovia.model.PayResultModel;
import net.sourceforge.jalvovia.model.PreOrderModel;
import net.sourceforge.jalvovia.model.SchoolCalendarModel;
import net.sourceforge.jalvovia.model.TeachPlanDetaiModel;
import net.sourceforge.jalvovia.model.TeacherPlanModel;
import net.sourceforge.jalvovia.model.UserCourseModel;
import net.sourceforge.jalvovia.model.UserInfo;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit endpoints. Paths have no leading slash, so they resolve against the base URL's path.
 * Each call returns an RxJava Observable that sends the request when subscribed, once per
 * subscription. Some methods share a path: stuIdLogin and userLogin both post
 * to api/gm/login/stuNoLogin. Query values are strings, and Retrofit leaves out any query
 * parameter whose value is null. So a null page or size is not sent as the text "null"; it is
 * omitted.
 */
public interface APIService {

    /* 首页 */
    @GET("api/pageindex/index")
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Observable<BaseResponse<HomeModel>> requestHomePage();
    /**
     * 初始化配置项
     */
    @GET("api/pageindex/initparams")
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Observable<BaseResponse<List<InitParamModel>>> initParams();

    /**
     * Each list element is parsed as a raw BaseResponse with no typed payload. The type query
     * picks which set the server returns, and it is dropped when null.
     */
    @GET("api/sports/settledin/queryTypeArr")
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Observable<BaseResponse<List<BaseResponse>>> requestListSample
    (@Query("type") String type);

    //Base +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

    /**
     * 获取短信验证码
     */
    @POST("api/gm/sms/sendSms")
    Observable<BaseResponse> sendVerify(@Body RequestBody body);

    //MINE +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

    /**
     * 修改用户信息
     */
    @POST("api/gm/user/updateUser")
    Observable<BaseResponse> modifyUserInfo(@Body RequestBody body);

    /**
     * 手机号登录
     */
    @POST("api/gm/login/smsLogin")
    Observable<BaseResponse<UserInfo>> phoneLogin(@Body RequestBody body);

    /**
     * 注册
     */
    @POST("api/gm/user/register")
    Observable<BaseResponse<UserInfo>> register(@Body RequestBody body);

    /**
     * 学号登录
     */
    @POST("api/gm/login/stuNoLogin")
    Observable<BaseResponse<UserInfo>> stuIdLogin(@Body RequestBody body);

    /**
     * 用户登录
     */
    @POST("api/gm/login/stuNoLogin")
    Observable<BaseResponse<UserInfo>> userLogin(@Body RequestBody body);

    /**
     * 用户基本信息
     */
    @GET("api/gm/user/queryUserDetails")
    Observable<BaseResponse<UserInfo>> userInfo();

    /**
     * 园所列表
     */
    @GET("api/gm/sign/querySchoolList")
    Observable<BaseResponse<List<GartenModel>>> gardenList
    (@Query("page") String page, @Query("size") String size);
    /**
     * 园所课程列表
     */
    @GET("api/gm/sign/querySchoolGoodsList")
    Observable<BaseResponse<List<UserCourseModel>>> chosoeCollegeList
    (@Query("page") String page, @Query("size") String size,@Query("id") String id);
    /**
     * 课程列表
     */
    @GET("api/gm/user/queryClassList")
    Observable<BaseResponse<List<UserCourseModel>>> courseList();

    /**
     * 订单列表
     */
    @GET("api/gm/order/queryOrderLists")
    Observable<BaseResponse<List<OrderModel>>> orderList(@Query("page") String page, @Query("size") String size);

    /**
     * 订单详情
     */
    @GET("api/gm/order/queryOrderDetails")
    Observable<BaseResponse<OrderDetailModel>> userOrderDetail(@Query("id") String id);

    /**
     * 获取品牌详情
     */
    @GET("api/pageindex/getbrandinfo")
    Observable<BaseResponse<NewsDetailModel>> brandDetail();

    /* 首页 */
    @GET("api/gm/home/queryHomeIndex")
    Observable<BaseResponse<HomeLandModel>> homeland();

    /**
     * 获取新闻列表
     */
    @GET("api/gm/school/getnewlistbyid")
    Observable<BaseResponse<NewsModel.NewsModelResponse>> nenwsList
    (@Query("page") String page, @Query("size") String size, @Query("categoryid") String categoryid);

    /**
     * 获取新闻详情
     */
    @GET("api/gm/school/getnewinfo")
    Observable<BaseResponse<NewsDetailModel.NewsDetailModelResponse>> nenwsDetail
    (@Query("newid") String newid);
    /**
     * 获取作息时间列表
     */
    @GET("api/gm/home/querySchoolWorkRestList")
    Observable<BaseResponse<List<SchoolCalendarModel>>> sleepScheduleList
    (@Query("page") String page, @Query("size") String size);
    /**
     * 获取校历列表
     */
    @GET("api/gm/home/querySchoolCalendar")
    Observable<BaseResponse<List<SchoolCalendarModel>>> schoolCalencarList
    (@Query("page") String page, @Query("size") String size);
    /**
     * 获取食谱列表
     */
    @GET("api/gm/home/querySchoolRecipesList")
    Observable<BaseResponse<List<FoodReceiptModel>>> weekBookList
    (@Query("page") String page, @Query("size") String size);
    /**
     * 获取教学计划列表
     */
    @GET("api/gm/home/queryTeachingPlanList")
    Observable<BaseResponse<List<TeacherPlanModel>>> teachPlanList
    (@Query("page") String page, @Query("size") String size);
    /**
     * 获取教学计划详情
     */
    @GET("api/gm/home/queryTeachingDetails")
    Observable<BaseResponse<TeachPlanDetaiModel>> teachPlanDetail
    (@Query("planId") String planId);
    /**
     * 教学计划老师评语
     */
    @POST("api/gm/home/confirmTeachingPlan")
    Observable<BaseResponse> teacherPlanComment
    (@Body RequestBody body);
    /**
     * 获取联系册列表
     */
    @GET("api/gm/home/queryLiaisonBookList")
    Observable<BaseResponse<List<ContactBookModel>>> contactBookList
    (@Query("page") String page, @Query("size") String size);

    /**
     * 家长确认联系册
     */
    @POST("api/gm/home/confirmLiaisonBook")
    Observable<BaseResponse> contactParentConfirm
    (@Body RequestBody body);
    /**
     * 给帖子点赞
     */
    @POST("api/gm/home/createPraise")
    Observable<BaseResponse> zanFourm
    (@Body RequestBody body);
    /**
     * 评论帖子
     */
    @POST("api/gm/home/createComment")
    Observable<BaseResponse> commentVideoDetail
    (@Body RequestBody body);

    /**
     * 获取幼儿园相关风采
     */
    @GET("api/gm/school/schoolindex")
    Observable<BaseResponse<CollegeModel>> collegeHome();

    /**
     * 获取幼儿园明星教师信息
     */
    @GET("api/gm/school/getteachers")
    Observable<BaseResponse<List<CollegeStarTeacherModel>>> startTeacherList();

    /**
     * 获取园所课程费用详情
     */
    @GET("api/gm/sign/querySchoolGoodsDetails")
    Observable<BaseResponse<List<CollegeFeeModel>>> pruductionDetail(@Query("id") String id);
    /**
     * 获取图片集
     */
    @GET("api/gm/home/queryAlbumList")
    Observable<BaseResponse<List<CollegeMediaModel>>> albumPictureList
    (@Query("page") String page,@Query("size") String size,@Query("type") String type);

    /**
     * Takes page and size like the list calls plus the album id, but parses the reply as one
     * CollegeMediaDetailModel rather than a list.
     */
    @GET("api/gm/home/queryAlbum")
    Observable<BaseResponse<CollegeMediaDetailModel>> collegeMediaDetail
            (@Query("page") String page, @Query("size") String size, @Query("id") String id);
    /**
     * Takes page and size but parses the reply as a single CollegeCommentModel rather than a List,
     * unlike most paged calls here.
     */
    @GET("api/gm/school/getschoolcomments")
    Observable<BaseResponse<CollegeCommentModel>> collegeCommentList
            (@Query("page") String page, @Query("size") String size);

    /**
     * Posts a comment built by the caller; the reply carries no typed payload, so only its success
     * status and message are usable.
     */
    @POST("api/gm/school/commentpost")
    Observable<BaseResponse> collegeComment(@Body RequestBody body);
    /**
     * 创建报名订单
     */
    @POST("api/gm/order/submitSignOrder")
    Observable<BaseResponse<PreOrderModel>> prepayConfirmOrder(@Body RequestBody body);
    /**
     * Returns the same PayResultModel type as payAgain, so both first payment and retry can be
     * handled by one result path.
     */
    @POST("api/gm/order/submitOrder")
    Observable<BaseResponse<PayResultModel>> prepayPayParams(@Body RequestBody body);
    /**
     * Retries payment for an existing order and parses the reply into the PayResultModel type used
     * by submitOrder.
     */
    @POST("api/gm/order/payAgain")
    Observable<BaseResponse<PayResultModel>> prepayRePayParams(@Body RequestBody body);

}
