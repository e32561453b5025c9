/*
 * Stand-in for Matisse (com.zhihu.matisse), an image picker that no registry here serves: only the
 * members this app calls. A rule a picked file must meet; Android's own picker, which does the pick
 * here, applies none, so it holds only the size unit.
 */
package com.zhihu.matisse.filter;

public abstract class Filter {
    public static final int K = 1024;
}
