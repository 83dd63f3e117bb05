/*
 * Groups endpoint paths as public constants; LOGIN, LOGIN_AUTHORIZATION and LOGIN_BINDING match
 * the literal paths on LoginServiceApi.queryLogin, queryAuthorizationLogin and
 * queryAuthorizationBinding, so a path change has to be made in both places.
 */
package com.jallatec.zbb.ui.login.net;

public class LoginUrlContents {

    /**
     * 登陆判断
     **/
    public static final String CHECK = "appUser/initialization/check";
    /**
     * 登录
     **/
    public static final String LOGIN = "login/appLogin";
    /**
     * 退出登录
     **/
    public static final String LOGOUT = "login/appLoginOut";
    /**
     * 发送验证码
     **/
    public static final String SEND_CODE = "appUser/initialization/sendCode";
    /**
     * 微信授权登录
     **/
    public static final String LOGIN_AUTHORIZATION = "appUser/initialization/appWxAuthorization";

    /**
     * 微信授权首次登录绑定
     **/

    public static final String LOGIN_BINDING = "appUser/initialization/authorizationBinding";
}
