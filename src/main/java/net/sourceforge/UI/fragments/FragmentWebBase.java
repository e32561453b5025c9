/*
 * Embeds an AgentWeb page in fl_content. initView reads the url from the arguments and builds the
 * web view, which starts loading immediately. The fragment's resume, pause and view-destroy
 * callbacks are passed on to AgentWeb's web lifecycle, so these callbacks depend on initView
 * having created mAgentWeb first.
 */
package net.sourceforge.UI.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.dradato.sport.kindergarten.R;

import net.sourceforge.base.FragmentBase;
import net.sourceforge.commons.log.SWLog;

/**
 * Hosts an AgentWeb page for the url given to newInstance. The url is kept in the fragment
 * arguments, so a fragment the system recreates loads it too.
 */
public class FragmentWebBase extends FragmentBase {
    public final static String TAG = FragmentWebBase.class.getSimpleName();

    public static FragmentWebBase newInstance(String url) {
        FragmentWebBase fragment = new FragmentWebBase();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.fl_content)
    public FrameLayout fl_content;

    private AgentWeb mAgentWeb;

    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_web_base;
    }

    @Override
    protected void initView() {
        // getArguments is null unless the fragment was created through newInstance, and then this
        // line throws.
        url = getArguments().getString("url");
        // 初始化资源
        initRes();
    }

    @Override
    protected void registerEventBus() {

    }

    /**
     * The page starts loading right away via go(url).
     */
    private void initRes() {
        // 添加webview
        mAgentWeb = AgentWeb.with(getActivity())
                // 传入AgentWeb 的父控件，第二个参数的 LayoutParams 类型需与父控件对应
                .setAgentWebParent(fl_content,(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)))
                // 使用默认进度条
                .useDefaultIndicator(Color.parseColor("#534362"))
                // 设置 WebView安全策略
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(url);

    }

    @Override
    public void onRightActionClick() {

    }

    @Override
    public void onResume() {
        // The web view is resumed before the base class runs its own resume work.
        mAgentWeb.getWebLifeCycle().onResume();//恢复
        super.onResume();
    }

    @Override
    public void onPause() {
        // The web view is paused first, before the fragment itself pauses.
        mAgentWeb.getWebLifeCycle().onPause(); //暂停
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The web view is destroyed while fl_content is still attached, before the base class
        // tears down the view.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Logs only when the fragment becomes visible, so the logged value is always false.
        if (!hidden) {
            SWLog.d(TAG, "call onHiddenChanged():" + hidden);
        }
    }

}
