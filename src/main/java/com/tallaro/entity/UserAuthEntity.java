/*
 * Holds a reply code, a message and data with an int status, the real name, the ID number and
 * three ID photo strings.
 */
package com.tallaro.entity;

import java.io.Serializable;

/** Reply of User/getUserAuthDetails and User/setUserAuthDetails: identity verification state. */
public class UserAuthEntity implements Serializable {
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

    /**
     * Must be Serializable too: serializing the outer object writes this data field, and a
     * non-serializable field type would make that throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * A missing status reads as 0, the same as a sent 0.
         */
        private int status;
        private String real_name;
        private String idcard_no;
        private String idcard_pic_front;
        private String idcard_pic_back;
        private String idcard_pic_by_hand;

        public int getStatus() {
            return status;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getIdcard_no() {
            return idcard_no;
        }

        public String getIdcard_pic_front() {
            return idcard_pic_front;
        }

        public String getIdcard_pic_back() {
            return idcard_pic_back;
        }

        public String getIdcard_pic_by_hand() {
            return idcard_pic_by_hand;
        }
    }
}
