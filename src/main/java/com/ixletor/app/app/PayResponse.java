/*
 * Holds the parsed reply of a pay order. For an Alipay order, alipay.basic holds the order string.
 * For a WeChat order, wxpay.basic holds a WxBasic with the fields a WeChat pay request is built
 * from. No class here has setters or constructor arguments, so every value comes from the parsed
 * reply.
 */
package com.ixletor.app.app;

/**
 * 支付下单结果: the Alipay order string, or the WeChat pay parameters.
 */
public class PayResponse {

    private Alipay alipay;
    private Wxpay wxpay;

    public Alipay getAlipay() {
        return alipay;
    }

    public Wxpay getWxpay() {
        return wxpay;
    }

    public static class Alipay {
        private String basic;

        public String getBasic() {
            return basic;
        }
    }

    public static class Wxpay {
        private WxBasic basic;

        public WxBasic getBasic() {
            return basic;
        }
    }

    public static class WxBasic {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * Java does not allow a field named package, so this field is named packages.
         */
        private String packages;
        private String noncestr;
        private String timestamp;
        private String sign;
        /**
         * return_msg is the server's text for the order and is not one of the pay request's
         * fields.
         */
        private String return_msg;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackages() {
            return packages;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getReturn_msg() {
            return return_msg;
        }
    }
}
