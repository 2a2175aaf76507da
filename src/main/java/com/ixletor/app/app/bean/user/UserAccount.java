/*
 * Holds the balance as the string the server sends, with no parsing.
 */
package com.ixletor.app.app.bean.user;

/**
 * 用户账户: the balance
 */
public class UserAccount {

    private String learn;

    public String getLearn() {
        return learn;
    }
}
