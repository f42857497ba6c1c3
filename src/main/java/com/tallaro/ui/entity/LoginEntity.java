package com.tallaro.ui.entity;

/** Reply of User/getLogin and User/authLogin: token, flags and profile state. */
public class LoginEntity {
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
        private String token;
        private int is_oauth;
        private int is_vip;
        private int is_parents;
        private ProfileBean profile;

        public String getToken() {
            return token;
        }

        public int getIs_oauth() {
            return is_oauth;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public int getIs_parents() {
            return is_parents;
        }

        public ProfileBean getProfile() {
            return profile;
        }

        public static class ProfileBean {
            private int is_complete;
            private int is_close;
            private String sex;

            public int getIs_complete() {
                return is_complete;
            }

            public int getIs_close() {
                return is_close;
            }

            public String getSex() {
                return sex;
            }
        }
    }
}
