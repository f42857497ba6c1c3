/*
 * Holds a list reply where each entry pairs the other user's id and a follow_id string with two
 * int states, a short profile under from_profile and VIP and verified flags under from_user_base.
 * Drawing an entry needs both nested objects, and either stays null when the parser does not fill
 * it.
 */
package com.tallaro.entity;

import java.util.List;

/** Reply of Query/getMutualFollow and Query/getMutualSeeHis for the users who follow or viewed me. */
public class WhoLookMeEntity {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int user_id;
        /**
         * follow_id is a string while user_id is an int, so compare it with equals and convert it
         * before using it where an int id is needed.
         */
        private String follow_id;
        /**
         * handel and follow_each_status are raw ints with no named values here; a missing one
         * reads as 0.
         */
        private int handel;
        private int follow_each_status;
        private FromProfileBean from_profile;
        private FromUserBaseBean from_user_base;

        public int getUser_id() {
            return user_id;
        }

        public String getFollow_id() {
            return follow_id;
        }

        public int getHandel() {
            return handel;
        }

        public int getFollow_each_status() {
            return follow_each_status;
        }

        public FromProfileBean getFrom_profile() {
            return from_profile;
        }

        public FromUserBaseBean getFrom_user_base() {
            return from_user_base;
        }

        public static class FromProfileBean {
            private String nickname;
            private String headimgurl;
            private int age;
            private String marital;
            private String height;
            private String education;
            private String province;
            private String city;

            public String getNickname() {
                return nickname;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public int getAge() {
                return age;
            }

            public String getMarital() {
                return marital;
            }

            public String getHeight() {
                return height;
            }

            public String getEducation() {
                return education;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }
        }

        /**
         * The VIP and verified flags sit in this separate object, not beside user_id as in
         * UserListEntity, so code shared between the two lists must read them from different
         * places.
         */
        public static class FromUserBaseBean {
            private int is_vip;
            private int is_oauth;

            public int getIs_vip() {
                return is_vip;
            }

            public int getIs_oauth() {
                return is_oauth;
            }
        }
    }
}
