// Stand-in for the Geetest SDK's logo flag (com.geetest.sdk.Bind.DialogLogo), which no registry
// serves: whether the captcha dialog shows the service's logo.
package com.geetest.sdk.Bind;

public class DialogLogo {
    private static boolean logo;

    public void setLogo(boolean logo) {
        DialogLogo.logo = logo;
    }

}
