// Stand-in for the Geetest SDK's message texts (com.geetest.sdk.Gt3GeetestTestMsg), which no
// registry serves: the string resource shown when a captcha step fails or times out.
package com.geetest.sdk;

import com.quabevik.R;

public class Gt3GeetestTestMsg {
    public Integer getOvertime() {
        return R.string.gt3_overtime;
    }
}
