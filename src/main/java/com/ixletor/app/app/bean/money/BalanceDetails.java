package com.ixletor.app.app.bean.money;

import java.util.ArrayList;

/**
 * 支付方式与余额: the pay methods the server offers (wxpay, alipay, lcnpay) and the balance.
 */
public class BalanceDetails {

    private ArrayList<String> pay;
    private LearncoinInfo learncoin_info;

    public ArrayList<String> getPay() {
        return pay;
    }

    public LearncoinInfo getLearncoin_info() {
        return learncoin_info;
    }

    public static class LearncoinInfo {
        private String balance;

        public String getBalance() {
            return balance;
        }
    }
}
