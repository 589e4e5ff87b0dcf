package com.quabevik.mvp.hometab.view;

import com.quabevik.base.BaseFragment;

import java.util.List;

/**
 * The tab host as its presenter sees it.
 */
public interface IHomeTabView {

    /** The five tabs, in bottom bar order. */
    void setPage(List<BaseFragment> fragments);

    /** Downloads the new package from the URL and opens it for installing. */
    void updateApp(String downloadUrl);

    /** Shows or hides the C2C notice dot on the Mine tab. */
    void isHasC2cNotice(boolean hasNotice);
}
