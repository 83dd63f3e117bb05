/*
 * Holds relative endpoint paths for account, user, address and work-list requests as string
 * constants. Each path is a resource prefix and an action joined by a slash, with no leading slash
 * or host.
 */
package com.jallatec.zbb.ui.setting.api;

public class SettingUrlContents {
    public static final String ACCOUNT_INFO = "appAccount/getAccountInfo";  //获取当前用户个人信息
    public static final String UPDATE_ACCOUNT_INFO = "appAccount/updateAccountInfo";  // 用户端-修改用户档案

    public static final String UPDATE_USER = "appUser/updateUser";  // 用户端-修改用户信息

    public static final String ACCOUNT_ADDRESS = "appAccountAddress/getAccountAddress";//用户端-获取当前用户收货地址
    public static final String UPDATE_ACCOUNT_ADDRESS = "appAccountAddress/updateAccountAddress";//用户端-新增或修改收货地址
    public static final String DELETE_ACCOUNT_ADDRESS = "appAccountAddress/deleteAccountAddress";//用户端-删除收货地址

    public static final String APPWORK_LIST = "appWork/list"; //作品列表
}
