/*
 * Stand-in for Matisse (com.zhihu.matisse), an image picker that no registry here serves: only the
 * members this app calls. Where a camera shot would be stored: public or private, the FileProvider
 * authority and the directory.
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
