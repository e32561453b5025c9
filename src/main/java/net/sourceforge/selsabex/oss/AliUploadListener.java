/*
 * Callbacks from AliUploadLogic, invoked on OkHttp's thread: progress, then success or failure.
 */
package net.sourceforge.selsabex.oss;

public interface AliUploadListener {
    void onProgress(long uploadedSize, long totalSize);
    void onUploadSuccess(String filePath);
    void onUploadFailed(String msg);
}
