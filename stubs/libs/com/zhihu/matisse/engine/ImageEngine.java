// Stand-in for Matisse's ImageEngine: the system picker draws its own thumbnails, so it has no members.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
