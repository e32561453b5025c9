/*
 * Shows a course's detail page from a UserCourseModel passed through PRouter: its image, the old
 * price struck through, the current price and an HTML description in a WebView. Setup also
 * requests the course's fee groups, and the confirm button opens the sign-up popup only after that
 * list has arrived. When the popup confirms, onConfirm builds a comma-separated string of selected
 * fee item ids and posts a pre-order. On success it opens the payment page with the pre-order, the
 * course and the ticked optional items. The feeModels and checkedFeeModel fields carry state
 * between these steps, so the order is initView and loadData, then the button click, then the
 * popup callback.
 */
package net.sourceforge.UI.fragments;

import android.graphics.Paint;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cdbhe.plib.router.PRouter;
import com.dradato.sport.kindergarten.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.UI.activity.ActivityDetail;
import net.sourceforge.UI.view.SignPopWindow;
import net.sourceforge.base.FragmentBase;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.CollegeFeeModel;
import net.sourceforge.jalvovia.model.PreOrderModel;
import net.sourceforge.jalvovia.model.UserCourseModel;
import net.sourceforge.manager.AppImageLoader;
import net.sourceforge.utils.DMG;
import net.sourceforge.utils.TextUtils;

import rx.Subscriber;

public class FragmentCourseDetail extends FragmentBase {
    public static final String TAG = "FragmentCourseDetail";

    @BindView(R.id.wv_webview)
    public WebView         webView;
    @BindView(R.id.iv_image)
    public ImageView       iv_image;
    @BindView(R.id.tv_price1)
    public TextView        tv_price1;
    @BindView(R.id.tv_price2)
    public TextView        tv_price2;
    /**
     * Read from the router in initView and then used by every later step: as the fee request id,
     * as the order's goodId, and as the course passed to the payment page.
     */
    private UserCourseModel courseModel;

    private SignPopWindow signPopWindow;

    /**
     * Stays null until the fee request returns a successful response, so a failed or unsuccessful
     * request leaves the confirm button showing only a toast.
     */
    private List<CollegeFeeModel> feeModels;
    /**
     * Rebuilt on each confirm, and holds only items the user ticked whose choice is 0.
     */
    private List<CollegeFeeModel> checkedFeeModel;
    /**
     * The order request in flight, unsubscribed in onDestroyView.
     */
    private Subscriber<BaseResponse<PreOrderModel>> ordering;


    public static FragmentCourseDetail newInstance() {
        FragmentCourseDetail fragment = new FragmentCourseDetail();
        return fragment;
    }


    @Override
    protected void registerEventBus() {
    }

    @Override
    protected void initView() {
        // Every later step reads courseModel, so this lookup has to come before loadData and
        // before any click can reach onConfirm.
        courseModel = (UserCourseModel) PRouter.getSerializable("model");
        AppImageLoader.getInstance().displayImage(courseModel.imgUrl, iv_image);
        tv_price1.setText("¥" + courseModel.oldPrice);
        // setFlags replaces all of the paint's flags with the strike-through flag, which is why
        // anti-aliasing is switched back on in the next line.
        tv_price1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_price1.getPaint().setAntiAlias(true);
        tv_price2.setText("¥" + courseModel.price);
        // Loading the URL in the same view and returning true keeps link navigation inside this
        // WebView instead of passing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);// 允许使用js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);// 设置缓存
        // LOAD_CACHE_ELSE_NETWORK serves cached resources even when they are stale, and goes to
        // the network only on a cache miss.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 缓存模式

        webSettings.setSupportZoom(true);// 支持缩放
        webSettings.setUseWideViewPort(true);// 调整到适合webview大小
        webSettings.setLoadWithOverviewMode(true);// 设置WebView是否使用预览模式加载界面。
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSettings.setDisplayZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadsImagesAutomatically(true);
        // Mixed content mode exists only from API 21 (LOLLIPOP), hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The description is loaded as an HTML string from the model, not from a URL; with a null
        // base URL, relative links in it resolve against about:blank.
        webView.loadDataWithBaseURL(null, courseModel.context, "text/html", "utf-8", null);
        // Started last, so the request uses the course id already read above.
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_course_detail;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ordering is null until the first confirm; unsubscribing stops its callbacks from
        // touching the dialog or navigating after the view is gone.
        if (ordering != null) {
            ordering.unsubscribe();
        }
    }

    @OnClick({R.id.bt_confirm})
    public void onClickConfirm() {
        // An empty list is treated like a missing one, because the popup would have nothing to
        // offer.
        if (feeModels != null && feeModels.size() > 0) {
            // setData runs before show so the popup draws the current course and fee groups;
            // signPopWindow() creates the popup on first use.
            signPopWindow().setData(courseModel, feeModels);
            signPopWindow().show();
        } else {
            DMG.showNomalShortToast("数据获取失败，请稍后重试");
        }
    }

    private void loadData() {
        Subscriber<BaseResponse<List<CollegeFeeModel>>> subscriber = new Subscriber<BaseResponse<List<CollegeFeeModel>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<List<CollegeFeeModel>> listBaseResponse) {
                // Only a successful response replaces feeModels. The error and completion
                // callbacks do nothing, so after a failed first load the list stays null.
                if (TextUtils.isResponseSuccess(listBaseResponse)) {
                    dealWithDataList(listBaseResponse.data);
                }
            }
        };
        RetrofitClient.getInstance().requestPruductionDetail(subscriber, courseModel.id);
    }

    private void dealWithDataList(List<CollegeFeeModel> feeList) {
        feeModels = feeList;
    }


    /**
     * Creates the popup once and reuses it after that; its confirm callback forwards the parent
     * name to onConfirm.
     */
    private SignPopWindow signPopWindow() {
        if (signPopWindow == null) {
            signPopWindow = new SignPopWindow(mContext);
            signPopWindow.setiOnSignUpPopListener(new SignPopWindow.IOnSignUpPopListener() {

                @Override
                public void onClickConfirm(String parentName) {
                    FragmentCourseDetail.this.onConfirm(parentName);
                }
            });
        }
        return signPopWindow;
    }

    private void onConfirm(String parentName) {
        if (feeModels == null) {
            return;
        }
        checkedFeeModel = new ArrayList<>();
        StringBuffer stringBuffer = new StringBuffer();
        if (feeModels != null && feeModels.size() > 0) {
            // Example: group A holds {id 5, choice 1, unticked} and {id 7, choice 0, ticked}, and
            // group B holds {id 9, choice 0, unticked}. This gives typeIds "5,7," (the trailing
            // comma is kept) and checkedFeeModel [item 7]. Items with choice 1 are always sent,
            // and only ticked choice-0 items are listed for the payment page.
            for (int i = 0; i < feeModels.size(); i++) {
                List<CollegeFeeModel> typeVos = feeModels.get(i).typeVos;
                if (typeVos != null && typeVos.size() > 0) {
                    for (int j = 0; j < typeVos.size(); j++) {
                        if (typeVos.get(j).isChecked || typeVos.get(j).choice == 1) {
                            stringBuffer.append(typeVos.get(j).id);
                            stringBuffer.append(",");
                        }
                        if (typeVos.get(j).isChecked && typeVos.get(j).choice == 0) {
                            checkedFeeModel.add(typeVos.get(j));
                        }
                    }
                }
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("goodId", courseModel.id);
        map.put("typeIds", stringBuffer.toString());
        // Both onNext and onError hide this dialog, so it closes whichever way the request ends.
        showProgressDialog();
        // The subscriber is stored in ordering while it is passed in, so onDestroyView can cancel
        // it; a later confirm overwrites the field with the newer request.
        RetrofitClient.getInstance().requestPrepayConfirmOrder(ordering = new Subscriber<BaseResponse<PreOrderModel>>() {
            @Override
            public void onError(Throwable e) {
                hideProgressDialog();
                DMG.showNomalShortToast(getString(R.string.st_net_error));
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(BaseResponse<PreOrderModel> baseResponse) {
                hideProgressDialog();
                if (TextUtils.isResponseSuccess(baseResponse)) {
                    onSubmitSucess(baseResponse.data);
                } else {
                    // A null response falls back to the generic network-error text; otherwise the
                    // server's msg is shown.
                    DMG.showNomalShortToast((baseResponse == null) ? getString(R.string.st_net_error) : baseResponse.msg);
                }
            }
        }, map);
    }

    /**
     * The cast works because checkedFeeModel is always an ArrayList, which is Serializable.
     */
    private void onSubmitSucess(PreOrderModel data) {
        PRouter.getInstance().withString("PARAM_TYPE_TITLE", "确认缴费")
               .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_USER_CHOOSE_COLLEGE_DETAIL_PAY)
               .withSerializable("preOrderModel", data)
               .withSerializable("courseModel", courseModel)
               .withSerializable("checkedFeeModel", (Serializable) checkedFeeModel)
               .navigation(mContext, ActivityDetail.class);
    }


}
