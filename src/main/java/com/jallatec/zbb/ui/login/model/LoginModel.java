/*
 * Holds the reply of the older login endpoints and of the send-code request: a token, profile
 * strings, a type string and a nested authorization record. Neither class has setters or a
 * constructor, so every field keeps its Java default (null or 0) until it is filled from outside.
 * TripartiteLoginPresenter reads getType() after a code is sent, and VerifycationPresenter passes
 * the whole object to its view after a code login.
 */
package com.jallatec.zbb.ui.login.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

public class LoginModel extends ZbbBaseModel {

    private String token;
    private String userInfo;
    private String portrait;
    /**
     * accountId is a primitive, so an absent value reads as 0, not null.
     */
    private int accountId;
    private String accountName;
    private String openId;
    private String mobile;
    private String workId;
    private String location;
    private String type;
    private AuthorizationBean authorization;

    public String getToken() {
        return token;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getOpenId() {
        return openId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getWorkId() {
        return workId;
    }

    public String getLocation() {
        return location;
    }

    public String getType() {
        return type;
    }

    public AuthorizationBean getAuthorization() {
        return authorization;
    }

    public static class AuthorizationBean extends ZbbBaseModel {
        private String token;
        private String portrait;
        private int authorizationType;
        /**
         * login is a boxed Integer, so unlike the primitive authorizationType it can be null;
         * unboxing it into an int throws in that case.
         */
        private Integer login;
        private String userInfo;

        public String getToken() {
            return token;
        }

        public String getPortrait() {
            return portrait;
        }

        public int getAuthorizationType() {
            return authorizationType;
        }

        public Integer getLogin() {
            return login;
        }

        public String getUserInfo() {
            return userInfo;
        }
    }
}
