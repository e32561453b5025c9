/*
 * Shows one article: a title, a short description and an HTML body. initView reads the three
 * strings through PRouter under the keys "title", "desc" and "newsDetail", so the navigating side
 * must have stored them. It then configures the WebView and calls setData, which fills the text
 * views and renders the HTML body locally.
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

import net.sourceforge.base.FragmentBase;

/**
 * @describe 文章详情
 */

public class FragmentHomeLandNewsDetail extends FragmentBase {

    public static final String TAG = FragmentHomeLandNewsDetail.class.getSimpleName();

    @BindView(R.id.wv_webview)
    public WebView webView;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_desc)
    public TextView tv_desc;
    @BindView(R.id.ll_container)
    public LinearLayout ll_container;

    private String title;
    private String desc;
    private String newsDetail;

    @SuppressWarnings("unused")
    public static FragmentHomeLandNewsDetail newInstance() {
        return new FragmentHomeLandNewsDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_home_land_news_detail;
    }

    @Override
    protected void registerEventBus() {
    }

    @Override
    protected void initView() {

        // These are read once per initView; when a key is absent, whatever PRouter returns is
        // passed straight to setText and the WebView.
        title = PRouter.getString("title");
        desc = PRouter.getString("desc");
        newsDetail = PRouter.getString("newsDetail");

        // Hidden first and shown again in setData; because setData runs synchronously at the end
        // of initView, the container only stays hidden if setup throws before that call.
        ll_container.setVisibility(View.GONE);

        // Returning true after loadUrl keeps every link tapped in the article inside this WebView
        // instead of handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        final WebSettings settings = webView.getSettings();
        // 支持javascript
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 设置可以支持缩放
        settings.setSupportZoom(true);
        // 扩大比例的缩放
        settings.setUseWideViewPort(true);
        // 自适应屏幕
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setDisplayZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // A cached copy is used whenever one exists, even if it is stale; the network is used only
        // when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAppCacheEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setLoadsImagesAutomatically(true);
        // Mixed-content settings exist only from API 21, so older devices skip this call and keep
        // their default behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        setData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void setData() {
        ll_container.setVisibility(View.VISIBLE);
        tv_title.setText(title);
        tv_desc.setText(desc);

        // The body is passed as data, not as an address; with a null base URL the page gets a
        // default blank base, so relative links and images inside the HTML will not resolve.
        webView.loadDataWithBaseURL(null, newsDetail, "text/html", "UTF-8", null);
    }
}
