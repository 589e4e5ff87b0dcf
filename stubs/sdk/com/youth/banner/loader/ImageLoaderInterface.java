// Stand-in for the banner library's image loader contract
// (com.youth.banner.loader.ImageLoaderInterface), which no registry serves: the Banner stand-in asks
// it for one view per image and has it show the image there.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
