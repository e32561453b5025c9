/*
 * Stand-in for Matisse (com.zhihu.matisse), an image picker that no registry here serves: only the
 * members this app calls. What draws the picker's thumbnails; Android's own picker, which does the
 * pick here, draws its own, so nothing is asked of it.
 */
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
