package com.quabevik.widget.popuwindow;

import android.widget.TextView;

/**
 * The small share popup's fields, as ShareSmallWindow_ViewBinding fills them. No screen opens
 * this popup.
 */
public class ShareSmallWindow {
    /**
     * Package-private so the generated binding can assign them.
     */
    TextView tvOtherQuinckLogin1;
    TextView tvOtherQuinckLogin2;
}
