/*
 * Shows a star teacher passed whole through the router under "model". The picture, name, position
 * and summary title go into their views, and the description is rendered as HTML in a WebView.
 */
package net.sourceforge.UI.fragments;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cdbhe.plib.router.PRouter;
import com.dradato.sport.kindergarten.R;

import net.sourceforge.base.FragmentBase;
import net.sourceforge.jalvovia.model.CollegeStarTeacherModel;
import net.sourceforge.manager.AppImageLoader;

/**
 * A star teacher, passed whole under "model": picture, name, position, title and the HTML
 * description.
 */
public class FragmentStarTeacherDetail extends FragmentBase {
    @BindView(R.id.wv_webview)
    public WebView webView;
    @BindView(R.id.iv_image)
    public ImageView iv_image;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_type)
    public TextView tv_type;
    @BindView(R.id.tv_address)
    public TextView tv_address;

    public static FragmentStarTeacherDetail newInstance() {
        return new FragmentStarTeacherDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_star_teacher_detail;
    }

    @Override
    protected void registerEventBus() {

    }

    @Override
    protected void initView() {
        // The route must carry this model; it is used on the next line without a null check.
        CollegeStarTeacherModel model = (CollegeStarTeacherModel) PRouter.getSerializable("model");
        AppImageLoader.getInstance().displayImage(model.imageUrl, iv_image);
        tv_name.setText(model.name);
        tv_type.setText(model.position);
        tv_address.setText(model.summaryTitle);
        // With a null base URL the HTML has no origin, so relative links and image paths in it do
        // not resolve.
        webView.loadDataWithBaseURL(null, model.des, "text/html", "utf-8", null);
    }
}
