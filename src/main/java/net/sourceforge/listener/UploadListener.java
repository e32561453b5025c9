package net.sourceforge.listener;

import net.sourceforge.selsabex.oss.AliUploadListener;

/**
 * The app's name for the upload reports of AliUploadListener; they arrive on the upload's thread.
 */
public interface UploadListener extends AliUploadListener {
}
