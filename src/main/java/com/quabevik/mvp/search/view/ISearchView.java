/*
 * View callbacks signalling that adding or cancelling an option succeeded.
 */
package com.quabevik.mvp.search.view;

public interface ISearchView{
    void addOptionalSuccess();
    void cannelOptionalSuccess();
}
