// Stand-in for XBanner (com.stx.xhb.xbanner), which the registry does not serve. Written from this
// tree's callers: page animations for XBanner; Default is the plain sideways slide.
package com.stx.xhb.xbanner.transformers;

public enum Transformer {
    Default
}
