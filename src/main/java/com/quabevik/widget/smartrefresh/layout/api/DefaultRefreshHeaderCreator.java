package com.quabevik.widget.smartrefresh.layout.api;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Makes the header of every refresh layout that has none of its own.
 */
public interface DefaultRefreshHeaderCreator {
    /**
     * The result is added as a child of the layout unless it already has a parent.
     */
    @NonNull
    RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
