// Stand-in for EasyNavigationBar's Anim: the value MainActivity passes; the stand-in bar does not animate.
package com.next.easynavigation.constant;

public enum Anim {
    ZoomIn
}
