/*
 * Holds a single background color int, set when the node is constructed.
 */
package com.appspot.sohguanh.KidsDrawAd;

class BkgrdColorNode{
    public int m_bkgrdColor=0;
    public BkgrdColorNode(int bkgrdColor)
    {
        m_bkgrdColor = bkgrdColor;
    }
}
