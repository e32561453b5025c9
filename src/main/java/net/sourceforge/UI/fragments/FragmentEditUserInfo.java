/*
 * Profile editing screen that shows the current avatar and nickname, replaces the avatar, and
 * links to nickname editing. Each onResume fetches user info from the server, stores it in
 * UserManager, and then showUserInfo reads it back from there. Tapping the avatar row asks for
 * storage and camera permission and opens a single-image picker. The chosen image comes back
 * through onActivityResult: it is shown locally, uploaded through UploadLogic, and its URL is
 * saved as headImg, after which user info is reloaded. The nickname row opens the edit page, and
 * the reload on the next onResume shows the new name.
 */
package net.sourceforge.UI.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cdbhe.plib.router.PRouter;
import com.dradato.sport.kindergarten.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.UI.activity.ActivityDetail;
import net.sourceforge.base.FragmentBase;
import net.sourceforge.selsabex.glide.GifSizeFilter;
import net.sourceforge.selsabex.glide.Glide4Engine;
import net.sourceforge.jalvovia.engine.RetrofitClient;
import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.jalvovia.model.UserInfo;
import net.sourceforge.listener.UploadListener;
import net.sourceforge.manager.AppImageLoader;
import net.sourceforge.manager.UploadLogic;
import net.sourceforge.manager.UserManager;
import net.sourceforge.utils.DMG;
import net.sourceforge.utils.TextUtils;

import rx.Subscriber;

public class FragmentEditUserInfo extends FragmentBase {
    public static final String TAG                 = "FragmentEditUserInfo";
    /**
     * Links the picker started in choosePic to the check in onActivityResult; the two must match
     * or the result is ignored.
     */
    private static final int   REQUEST_CODE_CHOOSE_PIC = 23;
    /**
     * The last picked file's local path and, once uploaded, its remote URL.
     */
    private              String avatarLocalPath;
    private              String avatarUrl;

    @BindView(R.id.iv_image)
    public ImageView iv_image;
    @BindView(R.id.tv_nick_name)
    public TextView  tv_nick_name;

    public FragmentEditUserInfo() {
    }

    public static FragmentEditUserInfo newInstance() {
        FragmentEditUserInfo fragment = new FragmentEditUserInfo();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_edit_userinfo;
    }

    @Override
    protected void registerEventBus() {
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume is what makes a nickname changed on the other page appear on
        // return.
        loadUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @OnClick({R.id.ll_choose_image, R.id.ll_edit_nickname})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_image:
                // RxPermissions' request emits a single true only when both permissions are
                // granted; any denial shows the failure toast and no picker opens.
                new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                       .subscribe(granted -> {
                                           if (granted) {
                                               choosePic();
                                           } else {
                                               DMG.showNomalShortToast("授权失败");
                                           }
                                       });
                break;
            case R.id.ll_edit_nickname:
                PRouter.getInstance().withString("PARAM_TYPE_TITLE", "修改昵称")
                       .withInt("PARAM_TYPE_CONTENT", ActivityDetail.PAGE_USER_INFO_EDIT_NICK_NAME)
                       .navigation(mContext, ActivityDetail.class);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_PIC && resultCode == Activity.RESULT_OK) {
            List<String> picPathList = Matisse.obtainPathResult(data);
            // maxSelectable(1) in choosePic means the first path is the one chosen image.
            dealWithChoosePic(picPathList.get(0));
        }
    }

    private void choosePic() {
        // Images only, and at most one. Camera shots are saved through the FileProvider authority
        // packageName + ".fileprovider" under "pic". GifSizeFilter receives 320 by 320 pixels and
        // 5 * Filter.K * Filter.K bytes (5 MiB, since K is 1024). The result arrives via
        // REQUEST_CODE_CHOOSE_PIC.
        Matisse.from(this)
               .choose(MimeType.ofImage(), false)
               .countable(true)
               .capture(true)
               .captureStrategy(
                       new CaptureStrategy(true, getActivity().getPackageName() + ".fileprovider", "pic"))
               .maxSelectable(1)
               .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
               .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
               .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
               .thumbnailScale(0.85f)
               .imageEngine(new Glide4Engine())
               .setOnSelectedListener(new OnSelectedListener() {
                   @Override
                   public void onSelected(@NonNull List<Uri> uriList, @NonNull List<String> pathList) {

                   }
               })
               .originalEnable(true)
               .maxOriginalSize(10)
               .autoHideToolbarOnSingleTap(true)
               .setOnCheckedListener(new OnCheckedListener() {
                   @Override
                   public void onCheck(boolean isChecked) {

                   }
               })
               .theme(com.zhihu.matisse.R.style.Matisse_Dracula)
               .forResult(REQUEST_CODE_CHOOSE_PIC);
    }

    private void dealWithChoosePic(String path) {
        // The local file is shown at once as a preview; the server copy replaces it only after the
        // later reload.
        AppImageLoader.getInstance().displayLocalSDCardImage(path, iv_image);
        avatarLocalPath = path;
        preparedUpload(avatarLocalPath);
    }

    private void preparedUpload(String sourcePath) {
        // This dialog covers the upload; the success path hides it before modifyHeaderUrl shows
        // its own.
        showProgressDialog();
        UploadLogic uploadLogic = new UploadLogic(mContext);
        uploadLogic.startUpload(sourcePath, UploadLogic.TFileType.IMAGE, new UploadListener() {
            @Override
            public void onUploadSuccess(final String url) {
                // Work moves to the UI thread because it hides the dialog, writes avatarUrl and
                // starts a request whose callbacks update views.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        avatarUrl = url;
                        modifyHeaderUrl(avatarUrl);
                    }
                });
            }

            @Override
            public void onUploadFailed(String errStr) {
                hideProgressDialog();
                DMG.showNomalShortToast("上传图片失败");
            }


            @Override
            public void onProgress(long bytesWritten, long totalSize) {

            }
        });
    }

    private void modifyHeaderUrl(String url) {
        Subscriber<BaseResponse> subscriber = new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {
                hideProgressDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                hideProgressDialog();
                DMG.showNomalShortToast(getString(R.string.st_net_error));
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                hideProgressDialog();
                // After a successful save, user info is reloaded so the avatar shown comes from
                // the server's stored URL rather than the local preview.
                if (TextUtils.isResponseSuccess(baseResponse)) {
                    DMG.showNomalShortToast("修改成功");
                    loadUserInfo();
                } else {
                    DMG.showNomalShortToast((baseResponse == null) ? getString(R.string.st_net_error) : baseResponse.msg);
                }
            }
        };
        Map<String, Object> map = new HashMap<>();
        map.put("headImg", url);
        showProgressDialog();
        RetrofitClient.getInstance().requestModifyUserInfo(subscriber, map);
    }

    private void loadUserInfo() {
        // The error and completion callbacks are empty, so a failed load leaves whatever is
        // currently shown.
        Subscriber subscriber = new Subscriber<BaseResponse<UserInfo>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(BaseResponse<UserInfo> userInfoBaseResponse) {
                if (TextUtils.isResponseSuccess(userInfoBaseResponse)) {
                    // UserManager is updated first because showUserInfo reads from it, not from
                    // the response.
                    UserManager.getInstance().updateUserInfo(userInfoBaseResponse.data);
                    showUserInfo();
                }
            }
        };
        RetrofitClient.getInstance().requestUserInfo(subscriber);
    }

    private void showUserInfo() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // With no stored user info, the views keep their current content.
        if (userInfo != null) {
            AppImageLoader.getInstance().displayImage(userInfo.headImg, iv_image);
            tv_nick_name.setText(userInfo.nickName);
        }
    }
}
