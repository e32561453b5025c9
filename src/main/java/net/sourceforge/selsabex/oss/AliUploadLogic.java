package net.sourceforge.selsabex.oss;

import android.content.Context;
import android.util.Log;

/**
 * Keeps the context, object key, file path and listener given at construction; the OSS settings
 * come in separately through setOssInfoBean.
 */
public class AliUploadLogic {
    private Context mContext;
    private OSSInfoBean ossInfoBean;
    private String objectKey;
    private String uploadFilePath;
    private AliUploadListener uploadListener;

    /**
     * Every argument is stored as given, with no null check.
     */
    public AliUploadLogic(Context context, String key, String filePath, AliUploadListener callback) {
        mContext = context;
        objectKey = key;
        uploadFilePath = filePath;
        uploadListener = callback;
        Log.e("wxf", "----////------" + filePath);
    }

    public OSSInfoBean getOssInfoBean() {
        return ossInfoBean;
    }

    public void setOssInfoBean(OSSInfoBean ossInfoBean) {
        this.ossInfoBean = ossInfoBean;
    }

    public void startUpload() {
    }


}
