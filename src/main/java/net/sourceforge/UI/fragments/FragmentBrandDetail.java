/*
 * Shows one news-style detail: a title, the author with a formatted time, and an HTML body drawn
 * in a WebView. initView reads the id from the router, hides the content container, sets up the
 * WebView and starts loadData. The container is shown only when setData gets a successful
 * response; on failure the dialog closes and the screen stays empty.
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

public class FragmentBrandDetail extends FragmentBase {

    public static final String TAG = "FragmentBrandDetail";

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_desc)
    public TextView tv_desc;
    @BindView(R.id.wv_webview)
    public WebView webView;
    @BindView(R.id.ll_container)
    public LinearLayout ll_container;

    private String newsId;

    public static FragmentBrandDetail newInstance() {
        return new FragmentBrandDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_brand_detail;
    }

    @Override
    protected void initView() {
        newsId = PRouter.getString("id");
        // Hidden until data arrives, so no empty title or blank body shows while loading.
        ll_container.setVisibility(View.GONE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link opens in this WebView rather than another app; returning true marks
                // the URL as handled here.
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);  //支持js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        // Uses cached content whenever it exists, even if expired, and goes to the network only
        // otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadsImagesAutomatically(true);
        // Mixed content mode exists only from Lollipop on; compatibility mode lets a secure page
        // load some plain-HTTP resources such as images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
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

    private void loadData() {
        // The dialog is hidden in both onError and onNext; a non-success response leaves the
        // container hidden with no message.
        showProgressDialog();
        RetrofitClient.getInstance().requestBrandDetail(new Subscriber<BaseResponse<NewsDetailModel>>() {
            @Override
            public void onError(Throwable e) {
                hideProgressDialog();
            }

            @Override
            public void onNext(BaseResponse<NewsDetailModel> response) {
                hideProgressDialog();
                if (TextUtils.isResponseSuccess(response)) {
                    setData(response.data);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    private void setData(NewsDetailModel newsDetailModel) {
        ll_container.setVisibility(View.VISIBLE);
        tv_title.setText(newsDetailModel.title);
        // createdat is read as epoch milliseconds and formatted in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        tv_desc.setText(newsDetailModel.authorname + " " + sdf.format(new Date(newsDetailModel.createdat)));
        // The body is an HTML string; with a null base URL the page gets "about:blank" as its
        // base, so relative links in it don't resolve.
        webView.loadDataWithBaseURL(null, newsDetailModel.newdes, "text/html", "utf-8", null);
    }
}
