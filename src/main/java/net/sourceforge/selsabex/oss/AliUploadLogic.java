/*
 * Uploads one local file with an HTTP PUT and reports progress and outcome through an
 * AliUploadListener. The constructor stores the key, path and listener. setOssInfoBean must run
 * before startUpload, because the URL is built from ossInfoBean.endpoint and a null bean throws.
 * The server's JSON reply decides between success and failure.
 */
package net.sourceforge.selsabex.oss;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;

import net.sourceforge.jalvovia.model.BaseResponse;
import net.sourceforge.utils.TextUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class AliUploadLogic {
    private Context mContext;
    private OSSInfoBean ossInfoBean;
    private String objectKey;
    private String uploadFilePath;
    private AliUploadListener uploadListener;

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

    /**
     * PUTs the file to the endpoint under objectKey on OkHttp's thread; the reply's data is the
     * uploaded file's URL.
     */
    public void startUpload() {
        final File file = new File(uploadFilePath);
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                // Lets OkHttp send a Content-Length header; File.length returns 0 for a missing
                // file, and writeTo then fails opening it, which ends in onUploadFailed.
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                try (Source source = Okio.source(file)) {
                    long written = 0;
                    long read;
                    // Each pass moves up to 8192 bytes and flushes, so progress follows bytes
                    // handed to the network; with full reads, a 20000-byte file reports 8192,
                    // 16384, then 20000.
                    while ((read = source.read(sink.buffer(), 8192)) != -1) {
                        sink.flush();
                        written += read;
                        uploadListener.onProgress(written, file.length());
                    }
                }
            }
        };
        // No separator is inserted: an endpoint ending in "/" plus key "img/a.jpg" gives the
        // endpoint followed by "img/a.jpg" directly.
        Request request = new Request.Builder().url(ossInfoBean.endpoint + objectKey).put(body).build();
        // A new client per upload; enqueue returns at once and both callbacks run on an OkHttp
        // worker thread, not the caller's.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                uploadListener.onUploadFailed(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is parsed whatever the HTTP status; success is judged only from the
                // parsed reply.
                BaseResponse<String> reply = new Gson().fromJson(response.body().string(),
                        new TypeToken<BaseResponse<String>>() {}.getType());
                if (TextUtils.isResponseSuccess(reply)) {
                    uploadListener.onUploadSuccess(reply.data);
                } else {
                    uploadListener.onUploadFailed(TextUtils.responseMessage(reply));
                }
            }
        });
    }


}
