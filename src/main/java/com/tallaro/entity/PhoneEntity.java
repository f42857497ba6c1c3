/*
 * Read-only holder for the reply code, message and a data object with a status, a description, two
 * phone strings and nested prepay parameters.
 */
package com.tallaro.entity;

/** Reply of Trade/getSmbPhone (int pay_type): the contact, or what to pay to see it. */
public class PhoneEntity {
    private int code;
    private String des;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getDes() {
        return des;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status;
        private String describe;
        private String phone_no;
        private String telno;
        /**
         * The prepay parameters arrive as one string, which this class does not parse.
         */
        private PrePayResultBean pre_pay_result;

        public int getStatus() {
            return status;
        }

        public String getDescribe() {
            return describe;
        }

        public String getPhone_no() {
            return phone_no;
        }

        public String getTelno() {
            return telno;
        }

        public PrePayResultBean getPre_pay_result() {
            return pre_pay_result;
        }

        public static class PrePayResultBean {
            private String pre_pay_params;

            public String getPre_pay_params() {
                return pre_pay_params;
            }
        }
    }
}
