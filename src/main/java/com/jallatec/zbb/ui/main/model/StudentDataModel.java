package com.jallatec.zbb.ui.main.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

/**
 * A student's data as sent to the update endpoint. The numbers are boxed so that a value never set
 * stays null rather than 0.
 */
public class StudentDataModel extends ZbbBaseModel {

    private String mobile;
    private String accountName;
    private String className;
    private Integer classId;
    private Integer sex;
    private String school;
    private String accountImg;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setAccountImg(String accountImg) {
        this.accountImg = accountImg;
    }
}
