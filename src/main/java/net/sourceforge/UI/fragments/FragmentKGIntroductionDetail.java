/*
 * Shows one news item as a title, a description line and an HTML body in a WebView. All of them
 * come from router extras read once in initView. initView configures the WebView so tapped links
 * open inside it, then calls setData to fill the views. The confirm button forwards the id extra
 * to ActivityDetail's PAGE_USER_CHOOSE_COLLEGE page.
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
import butterknife.OnClick;

import com.cdbhe.plib.router.PRouter;
import com.dradato.sport.kindergarten.R;

import net.sourceforge.UI.activity.ActivityDetail;
import net.sourceforge.base.FragmentBase;

public class FragmentKGIntroductionDetail extends FragmentBase {

    public static final String TAG = "FragmentKGIntroductionDetail";
    @BindView(R.id.wv_webview)
    public WebView webView;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_desc)
    public TextView tv_desc;
    @BindView(R.id.ll_container)
    public LinearLayout ll_container;

    /**
     * These are copied from router extras in initView and then reused by setData and by the
     * confirm button.
     */
    private String id;
    private String title;
    private String desc;
    private String newsDetail;

    public static FragmentKGIntroductionDetail newInstance() {
        FragmentKGIntroductionDetail fragment = new FragmentKGIntroductionDetail();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_kg_introduction_detail;
    }

    @Override
    protected void registerEventBus() {

    }

    @Override
    protected void initView() {
        id = PRouter.getString("id");
        title = PRouter.getString("title");
        desc = PRouter.getString("desc");
        newsDetail = PRouter.getString("newsDetail");

        // The container is hidden while the WebView is configured. setData at the end of this
        // method shows it again in the same call.
        ll_container.setVisibility(View.GONE);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 在当前WebView中打开链接
                view.loadUrl(url);
                // Returning true tells the WebView the app has handled the URL. Together with
                // loadUrl, this keeps link navigation inside this view.
                return true;
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//设置使用够执行JS脚本
        settings.setJavaScriptCanOpenWindowsAutomatically(true);// 设置使用够打开窗口，如window.open()
        // 开启应用缓存
        settings.setAppCacheEnabled(true);
        // 优先使用缓存:
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 设置此属性，可任意比例缩放
        settings.setSupportZoom(true);
        // 扩大比例的缩放
        settings.setUseWideViewPort(true);

        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setDisplayZoomControls(true);

        //设置 - 自适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 允许从网络上加载图片
        settings.setBlockNetworkImage(false);
        //设置自动加载图片
        settings.setLoadsImagesAutomatically(true);

        // Android 5.0 及以上允许加载混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets some insecure subresources, such as images, load on a secure
            // page.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // setData is called after all settings are applied, so the HTML loads with JavaScript and
        // DOM storage already enabled.
        setData();
    }

    private void setData() {
        // Makes visible the container that initView hid. With a null base URL, relative URLs in
        // the HTML resolve against about:blank.
        ll_container.setVisibility(View.VISIBLE);
        tv_title.setText(title);
        tv_desc.setText(desc);
        // loadDataWithBaseURL takes the HTML itself, not a URL. The MIME type and encoding tell the
        // WebView how to read that string.
        webView.loadDataWithBaseURL(null, newsDetail, "text/html", "utf-8", null);
    }

    @OnClick(R.id.bt_confirm)
    public void onClickConfirm() {
        // Sends on the id read in initView, not any value from the loaded page.
        PRouter.getInstance()
                .withString("PARAM_TYPE_TITLE", "选择产品")
                .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_USER_CHOOSE_COLLEGE)
                .withString("id", id)
                .navigation(mContext, ActivityDetail.class);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


}
