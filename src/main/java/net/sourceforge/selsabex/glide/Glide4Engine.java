package net.sourceforge.selsabex.glide;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The picker's thumbnail engine; the picker asks nothing of it.
 */
public class Glide4Engine implements ImageEngine {
}
