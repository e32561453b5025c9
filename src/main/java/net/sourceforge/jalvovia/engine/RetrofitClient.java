/*
 * Keeps one shared OkHttpClient and one Retrofit-generated APIService, and exposes a method per
 * server endpoint that starts the call and delivers the result to a caller-supplied RxJava
 * Subscriber. Methods take one of two shapes: query-style ones forward their String arguments
 * unchanged, while body-style ones serialize a Map to JSON with GsonUtils and wrap it in a UTF-8
 * JSON RequestBody. Every call then goes through schedulersTransformer, so network work runs on
 * the io scheduler and the subscriber is called back on the Android main thread. Nothing is
 * returned, so results and errors reach the caller only through the Subscriber's callbacks. The
 * base URL is read once, when the singleton is built, so a host value changed afterwards does not
 * reach this client.
 */
package net.sourceforge.jalvovia.engine;

import com.blankj.utilcode.util.GsonUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.sourceforge.commons.log.SWLog;
import net.sourceforge.selsabex.retrofit.RequestInterceptor;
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
import net.sourceforge.jalvovia.url.URLBuilder;
import net.sourceforge.utils.TextUtils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RetrofitClient {

    /**
     * Seconds, applied only to connecting; read and write timeouts are not set here, so they keep
     * OkHttp's defaults.
     */
    private static final int DEFAULT_TIMEOUT = 20;
    /**
     * Proxy created once in the constructor; every request method below goes through it.
     */
    private APIService apiService;
    /**
     * Built once in the constructor and handed to Retrofit.
     */
    private OkHttpClient okHttpClient;

    /**
     * The JVM initializes SingletonHolder on the first call here, so the client is built lazily
     * and at most once, even when several threads call this at the same time.
     */
    public static RetrofitClient getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * Private so the only instance is the one SingletonHolder creates.
     */
    private RetrofitClient(){
        // Passes each log line through TextUtils.unicodeToUtf8 before writing it to SWLog. The
        // try/catch matters because this logger runs inside the interceptor chain, so a conversion
        // exception escaping here would fail the HTTP call itself rather than just lose a log
        // line.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() { // 创建 OkHttpClient 并添加拦截器
            @Override
            public void log(String message) {
                try {
                    SWLog.d("RetrofitClient retrofitBack = ", TextUtils.unicodeToUtf8(message));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // BODY logs request and response lines, headers and full bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Application interceptors run in the order added, so the logging interceptor sees the
        // request before RequestInterceptor changes it. The network interceptor runs after them
        // and logs the headers actually sent, including any RequestInterceptor added, through
        // OkHttp's default logger rather than SWLog.
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .addInterceptor(new RequestInterceptor())
                .addNetworkInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS))
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        // The Gson converter parses response bodies into the BaseResponse generic types named in
        // each Subscriber. The RxJava call adapter is what lets APIService methods return
        // Observables.
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(URLBuilder.ins().getHostUrl())
                .build();
        // Performed once; the service proxy holds no per-request state, so every method reuses it.
        apiService = retrofit.create(APIService.class);
    }


    /**
     * Holder class whose static field is initialized only when getInstance first touches it.
     */
    private static class SingletonHolder{
         private static RetrofitClient INSTANCE = new RetrofitClient();
    }

    //在 io 线程订阅，主线程回调
    private Observable.Transformer schedulersTransformer() {
        // Raw Transformer type, so the callers' typed Observables pass through unchecked; a new
        // instance is created for each request.
        return new Observable.Transformer() {
            @Override
            public Object call(Object observable) {
                // unsubscribeOn(io) means that when a subscriber unsubscribes from the main
                // thread, the cancellation of the underlying HTTP call also happens on an io
                // thread.
                return ((Observable) observable).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * The type argument goes to APIService unchanged; any request parameters are formed there.
     */
    public void requestListSample(Subscriber<BaseResponse<List<BaseResponse>>> subscriber,String type) {
        apiService.requestListSample(type).compose(schedulersTransformer()).subscribe(subscriber);
    }

    /**
     * Body-style pattern repeated below: for example, a map holding "page" with value 1 becomes
     * the body {"page":1}, sent with media type application/json;charset=utf-8. Subscription
     * happens immediately, so the request starts as soon as this method returns.
     */
    public void requestUserLogin(Subscriber<BaseResponse<UserInfo>> subscriber,Map<String,Object> map) {
        String json =  GsonUtils.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        apiService.userLogin(body).compose(schedulersTransformer()).subscribe(subscriber);
    }

    /**
     * No arguments; the request depends only on what the shared client and its interceptors
     * attach.
     */
    public void requestInitParams(Subscriber<BaseResponse<List<InitParamModel>>> subscriber) {
        apiService.initParams().compose(schedulersTransformer()).subscribe(subscriber);
    }

    public void requestHomePage(Subscriber<BaseResponse<HomeModel>> subscriber) {
        apiService.requestHomePage().compose(schedulersTransformer()).subscribe(subscriber);
    }

    /**
     * The subscriber is typed with raw BaseResponse, so its data part is not given a model type
     * here.
     */
    public void requestSendVerify(Subscriber<BaseResponse> subscriber,Map<String,Object> map) {
        String json =  GsonUtils.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        apiService.sendVerify(body).compose(schedulersTransformer()).subscribe(subscriber);
    }


    /**
     * Same JSON-body construction as requestUserLogin, sent to the register endpoint; the response
     * is parsed into UserInfo.
     */
    public void requestRegister(Subscriber<BaseResponse<UserInfo>> subscriber,Map<String,Object> map) {
        String json =  GsonUtils.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        apiService.register(body).compose(schedulersTransformer()).subscribe(subscriber);
    }

    public void requestStuIdLogin(Subscriber<BaseResponse<UserInfo>> subscriber,Map<String,Object> map) {
        String json =  GsonUtils.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        apiService.stuIdLogin(body).compose(schedulersTransformer()).subscribe(subscriber);
    }

    public void requestPhoneLogin(Subscriber<BaseResponse<UserInfo>> subscriber,Map<String,Object> map) {
        String json =  GsonUtils.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        apiService.phoneLogin(body).compose(schedulersTransformer()).subscribe(subscriber);
    }

    /**
     * Unlike the login methods, this request carries no body or parameters of its own.
     */
    public void requestUserInfo(Subscriber<BaseResponse<UserInfo>> subscriber) {
        apiService.userInfo().compose(schedulersTransformer()).subscribe(subscriber);
    }

    public void requestModifyUserInfo(Subscriber<BaseResponse> subscriber,Map<String,Object> map) {
        String json =  GsonUtils.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        apiService.modifyUserInfo(body).compose(schedulersTransformer()).subscribe(subscriber);
    }

    public void requestCourseList(Subscriber<BaseResponse<List<UserCourseModel>>> subscriber) {
        apiService.courseList().compose(schedulersTransformer()).subscribe(subscriber);
    }

    /**
     * page and size are forwarded as strings exactly as given; no range or format check happens on
     * this side.
     */
    public void requestOrderList(Subscriber<BaseResponse<List<OrderModel>>> subscriber,String page,String size) {
        apiService.orderList(page,size).compose(schedulersTransformer()).subscribe(subscriber);
    }

    public void requestHomeland(Subscriber<BaseResponse<HomeLandModel>> subscriber) {
        apiService.homeland().compose(schedulersTransformer()).subscribe(subscriber);
    }

    public void requestCollegeHome(Subscriber<BaseResponse<CollegeModel>> subscriber) {
        apiService.collegeHome().compose(schedulersTransformer()).subscribe(subscriber);
    }

    /**
     * Same paging shape as requestOrderList, with GartenModel as the element type.
     */
    public void requestGardenList(Subscriber<BaseResponse<List<GartenModel>>> subscriber,String page,String size) {
        apiService.gardenList(page,size).compose(schedulersTransformer()).subscribe(subscriber);
    }

    /**
     * id is forwarded alongside page and size as the third query argument.
     */
    public void requestChosoeCollegeList(Subscriber<BaseResponse<List<UserCourseModel>>> subscriber,String page,String size,String id) {
        apiService.chosoeCollegeList(page,size,id).compose(schedulersTransformer()).subscribe(subscriber);
    }

    public void requestPruductionDetail(Subscriber<BaseResponse<List<CollegeFeeModel>>> subscriber,String id) {
        apiService.pruductionDetail(id).compose(schedulersTransformer()).subscribe(subscriber);
    }

    /**
     * Response is parsed into PreOrderModel; the map is serialized whole, so every key the caller
     * puts in it is sent.
     */
    public void requestPrepayConfirmOrder(Subscriber<BaseResponse<PreOrderModel>> subscriber,Map<String,Object> map) {
        String json =  GsonUtils.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        apiService.prepayConfirmOrder(body).compose(schedulersTransformer()).subscribe(subscriber);
    }

    /**
     * Sends the map to prepayPayParams and parses the reply as PayResultModel, the same model
     * requestRePay uses.
     */
    public void requestPayResult(Subscriber<BaseResponse<PayResultModel>> subscriber,Map<String,Object> map) {
        String json =  GsonUtils.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        apiService.prepayPayParams(body).compose(schedulersTransformer()).subscribe(subscriber);
    }

    /**
     * The response type is the nested NewsModel.NewsModelResponse; categoryId is forwarded after
     * page and size.
     */
    public void requestNenwsList(Subscriber<BaseResponse<NewsModel.NewsModelResponse>> subscriber,String page,String size,String categoryId) {
        apiService.nenwsList(page,size,categoryId).compose(schedulersTransformer()).subscribe(subscriber);
    }

    public void requestNenwsDetail(Subscriber<BaseResponse<NewsDetailModel.NewsDetailModelResponse>> subscriber,String newsId) {
        apiService.nenwsDetail(newsId).compose(schedulersTransformer()).subscribe(subscriber);
    }

    public void requestStartTeacherList(Subscriber<BaseResponse<List<CollegeStarTeacherModel>>> subscriber) {
        apiService.startTeacherList().compose(schedulersTransformer()).subscribe(subscriber);
    }

    /**
     * Parses into NewsDetailModel itself, not the nested response class that requestNenwsDetail
     * uses.
     */
    public void requestBrandDetail(Subscriber<BaseResponse<NewsDetailModel>> subscriber) {
        apiService.brandDetail().compose(schedulersTransformer()).subscribe(subscriber);
    }

    /**
     * The result is a single CollegeCommentModel rather than a list, even though the call is
     * paged.
     */
    public void requestCollegeCommentList(Subscriber<BaseResponse<CollegeCommentModel>> subscriber,String page,String size) {
        apiService.collegeCommentList(page,size).compose(schedulersTransformer()).subscribe(subscriber);
    }

    public void requestCollegeComment(Subscriber<BaseResponse> subscriber,Map<String,Object> map) {
        String json =  GsonUtils.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        apiService.collegeComment(body).compose(schedulersTransformer()).subscribe(subscriber);
    }

    public void requestContactBookList(Subscriber<BaseResponse<List<ContactBookModel>>> subscriber,String page,String size) {
        apiService.contactBookList(page,size).compose(schedulersTransformer()).subscribe(subscriber);
    }

    public void requestWeekBookList(Subscriber<BaseResponse<List<FoodReceiptModel>>> subscriber,String page,String size) {
        apiService.weekBookList(page,size).compose(schedulersTransformer()).subscribe(subscriber);
    }

    public void requestSchoolCalencarList(Subscriber<BaseResponse<List<SchoolCalendarModel>>> subscriber,String page,String size) {
        apiService.schoolCalencarList(page,size).compose(schedulersTransformer()).subscribe(subscriber);
    }

    public void requestTeachPlanList(Subscriber<BaseResponse<List<TeacherPlanModel>>> subscriber,String page,String size) {
        apiService.teachPlanList(page,size).compose(schedulersTransformer()).subscribe(subscriber);
    }

    /**
     * Parsed into the same SchoolCalendarModel list as requestSchoolCalencarList, so both screens
     * share one item model.
     */
    public void requestSleepScheduleList(Subscriber<BaseResponse<List<SchoolCalendarModel>>> subscriber,String page,String size)  {
        apiService.sleepScheduleList(page,size).compose(schedulersTransformer()).subscribe(subscriber);
    }

    public void requestContactParentConfirm(Subscriber<BaseResponse> subscriber,Map<String,Object> map) {
        String json =  GsonUtils.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        apiService.contactParentConfirm(body).compose(schedulersTransformer()).subscribe(subscriber);
    }

    /**
     * planId is the only argument; the reply is a single TeachPlanDetaiModel.
     */
    public void requestTeachPlanDetail(Subscriber<BaseResponse<TeachPlanDetaiModel>> subscriber,String planId) {
        apiService.teachPlanDetail(planId).compose(schedulersTransformer()).subscribe(subscriber);
    }

    public void requestTeacherPlanComment(Subscriber<BaseResponse> subscriber,Map<String,Object> map) {
        String json =  GsonUtils.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        apiService.teacherPlanComment(body).compose(schedulersTransformer()).subscribe(subscriber);
    }

    /**
     * type is forwarded as the third argument after page and size.
     */
    public void requestAlbumPictureList(Subscriber<BaseResponse<List<CollegeMediaModel>>> subscriber,String page,String size,String type) {
        apiService.albumPictureList(page,size,type).compose(schedulersTransformer()).subscribe(subscriber);
    }

    /**
     * Takes page and size as well as id, so the detail reply itself can be requested in pages.
     */
    public void requestCollegeMediaDetail(Subscriber<BaseResponse<CollegeMediaDetailModel>> subscriber,String page,String size,String id) {
        apiService.collegeMediaDetail(page,size,id).compose(schedulersTransformer()).subscribe(subscriber);
    }

    public void requestCommentVideoDetail(Subscriber<BaseResponse> subscriber,Map<String,Object> map) {
        String json =  GsonUtils.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        apiService.commentVideoDetail(body).compose(schedulersTransformer()).subscribe(subscriber);
    }

    /**
     * id is forwarded unchanged; the reply is parsed as OrderDetailModel.
     */
    public void requestUserOrderDetail(Subscriber<BaseResponse<OrderDetailModel>> subscriber,String id) {
        apiService.userOrderDetail(id).compose(schedulersTransformer()).subscribe(subscriber);
    }

    /**
     * Same body construction and result model as requestPayResult, but sent to prepayRePayParams.
     */
    public void requestRePay(Subscriber<BaseResponse<PayResultModel>> subscriber,Map<String,Object> map){
        String json =  GsonUtils.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        apiService.prepayRePayParams(body).compose(schedulersTransformer()).subscribe(subscriber);
    }

    /**
     * Raw BaseResponse subscriber like the other body-only posts; the map becomes the JSON body
     * unchanged.
     */
    public void requestZanFourm(Subscriber<BaseResponse> subscriber,Map<String,Object> map){
        String json =  GsonUtils.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        apiService.zanFourm(body).compose(schedulersTransformer()).subscribe(subscriber);
    }
}
