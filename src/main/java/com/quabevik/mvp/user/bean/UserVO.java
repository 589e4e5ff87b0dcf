package com.quabevik.mvp.user.bean;

import com.quabevik.bean.UserDO;

/**
 * {data: UserDO}: the answer of api/user/info, api/user/prelogin and api/user/register.
 */
public class UserVO {

    /**
     * Null when the body has none. getUserInfo checks for that; loginPre does not.
     */
    private UserDO data;

    public UserDO getData() {
        return data;
    }

    public void setData(UserDO data) {
        this.data = data;
    }
}
