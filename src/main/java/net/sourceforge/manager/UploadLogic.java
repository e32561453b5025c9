/*
 * Derives a fresh object key from the file type, a random UUID and the file's extension. It points
 * an OSSInfoBean at the "oss/" endpoint under the backend base URL. It then hands both to a new
 * AliUploadLogic, which does the transfer and reports to the listener.
 */
package net.sourceforge.manager;

import android.content.Context;

import java.util.UUID;

import net.sourceforge.jalvovia.url.URLBuilder;
import net.sourceforge.listener.UploadListener;
import net.sourceforge.selsabex.oss.AliUploadLogic;
import net.sourceforge.selsabex.oss.OSSInfoBean;

/**
 * Uploads a local file under a new object key through AliUploadLogic, to the backend's object
 * store ("oss/" under the base URL).
 */
public class UploadLogic {
    public enum TFileType {
        IMAGE
    }

    private Context mContext;

    public UploadLogic(Context context) {
        mContext = context;
    }

    public void startUpload(String filePath, TFileType fileType, UploadListener listener) {
        // Takes the part after the last '/'. When the path has no slash, lastIndexOf gives -1 and
        // the whole path is kept.
        String name = filePath.substring(filePath.lastIndexOf('/') + 1);
        // The extension keeps its dot and its case, so "/sd/a.b/photo.JPG" gives ".JPG". A name
        // without a dot gets no extension.
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        // IMAGE with ".JPG" gives "image/<random uuid>.JPG", so uploading the same file twice
        // produces two different keys.
        String objectKey = fileType.name().toLowerCase() + "/" + UUID.randomUUID() + extension;
        OSSInfoBean ossInfoBean = new OSSInfoBean();
        ossInfoBean.endpoint = URLBuilder.ins().getHostUrl() + "oss/";
        AliUploadLogic uploadLogic = new AliUploadLogic(mContext, objectKey, filePath, listener);
        uploadLogic.setOssInfoBean(ossInfoBean);
        uploadLogic.startUpload();
    }
}
