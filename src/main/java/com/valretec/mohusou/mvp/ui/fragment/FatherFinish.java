/*
 * Callback that FragmentGuide invokes when its guide_four page is tapped.
 */
package com.valretec.mohusou.mvp.ui.fragment;

public interface FatherFinish {
    void fatherFinish();
}
