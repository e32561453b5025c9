/*
 * Shows one news article: a title, an author-and-time line, and an HTML body rendered in a
 * WebView. initView reads the article id from PRouter, hides the content container, configures the
 * WebView and then calls loadData. loadData shows a progress dialog and requests the article by
 * id. setData fills the views and reveals the container only when the response succeeds, so a
 * failed request leaves the page blank with the dialog dismissed.
 */
package net.sourceforge.UI.fragments;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cdbhe.plib.router.PRouter;
import com.dradato.sport.kindergarten.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.sourceforge.base.FragmentBase;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.NewsDetailModel;
import net.sourceforge.utils.TextUtils;

import rx.Subscriber;

public class FragmentNewsDetailTypeOne extends FragmentBase{


    public static final String TAG=FragmentNewsDetailTypeOne.class.getSimpleName(); // 操作标记
    @BindView(R.id.wv_webview)
    public WebView webView;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_desc)
    public TextView tv_desc;
    @BindView(R.id.ll_container)
    public LinearLayout ll_container;

    public static FragmentNewsDetailTypeOne newInstance(){

        FragmentNewsDetailTypeOne fragment=new FragmentNewsDetailTypeOne();

        return fragment;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.layout_news_detail_type_one;
    }

    @Override
    protected void initView() {

        // The opening screen must have put the id under the key "id"; FragmentNewsListTypeOne does
        // so when an item is tapped.
        newsId= PRouter.getString("id");

        // Stays hidden until setData runs, so empty title and description fields are not seen
        // while loading.
        ll_container.setVisibility(View.GONE);

        webView.setWebViewClient(new WebViewClient(){
            //在打开新连接时不会跳转到第三方浏览器

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link into this same view and returning true tells WebView the app
                // has handled the navigation itself.
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings webSettings = webView.getSettings();
        //若需要访问Javascript，要设置
        webSettings.setJavaScriptEnabled(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);

        // Uses cached copies whenever they exist, even expired ones, and goes to the network only
        // when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webSettings.setSupportZoom(true);

        // Together these let the page lay out at its own viewport width and then scale down to fit
        // the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDisplayZoomControls(true);

        // 其他细节操作

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片

        // setMixedContentMode exists only from API 21, hence the version check; compatibility mode
        // lets some HTTP content load inside an HTTPS page.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){

            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        loadData();
    }

    @Override
    protected void registerEventBus() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    private String newsId;

    private void loadData() {

        showProgressDialog();
        RetrofitClient.getInstance().requestNenwsDetail(new Subscriber<BaseResponse<NewsDetailModel.NewsDetailModelResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                // Only the dialog is dismissed here; the container stays hidden and no message is
                // shown.
                hideProgressDialog();
            }

            @Override
            public void onNext(BaseResponse<NewsDetailModel.NewsDetailModelResponse> response) {

                hideProgressDialog();

                // Only a successful response fills the page; an unsuccessful one leaves the
                // container hidden.
                if (TextUtils.isResponseSuccess(response)){

                    setData(response.data.newsinfo);
                }
            }
        },newsId);

    }


    private void setData(NewsDetailModel data) {

        ll_container.setVisibility(View.VISIBLE);
        tv_title.setText(data.title);
        // createdat goes through Date(long), so it is read as milliseconds since the epoch and
        // formatted in the device's time zone; 0 would show 1970-01-01 plus the zone offset, for
        // example 08:00 at UTC+8.
        tv_desc.setText(data.authorname+" "+new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(data.createdat)));

        // The body, newdes, is an HTML string rendered directly; with a null base URL, relative
        // links and images in it have no page address to resolve against.
        webView.loadDataWithBaseURL(null, data.newdes, "text/html", "utf-8", null);
    }



}
