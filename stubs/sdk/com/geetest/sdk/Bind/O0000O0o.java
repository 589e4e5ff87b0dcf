// Stand-in for the Geetest SDK's (obfuscated) dialog base class (com.geetest.sdk.Bind.O0000O0o),
// which no registry serves: a framework Dialog.
package com.geetest.sdk.Bind;

import android.app.Dialog;
import android.content.Context;

public class O0000O0o extends Dialog {
    public O0000O0o(Context context) {
        super(context);
    }
}
