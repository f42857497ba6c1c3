/*
 * Holds a list reply: a code and a list of entries, each with an int user id, int VIP and verified
 * flags, and a nine-field profile.
 */
package com.tallaro.entity;

import java.util.List;

/** Reply of Query/getUserLists/ and Query/getFastUsers: one page of user cards. */
public class UserListEntity {
    private int code;
    /**
     * Stays null unless the parser fills it, so an empty page and an absent list differ: one has
     * size 0, the other is null.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A missing id reads as 0, so an entry with id 0 cannot be told apart from one lacking the
         * key.
         */
        private int user_id;
        private int is_vip;
        private int is_oauth;
        private ProfileBean profile;

        public int getUser_id() {
            return user_id;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public int getIs_oauth() {
            return is_oauth;
        }

        public ProfileBean getProfile() {
            return profile;
        }

        /**
         * Narrower than UserDetailEntity's profile: only age is an int, and height stays a string,
         * so sorting by height needs parsing.
         */
        public static class ProfileBean {
            private String nickname;
            private String headimgurl;
            private String height;
            private int age;
            private String marital;
            private String education;
            private String province;
            private String city;
            private String description;

            public String getNickname() {
                return nickname;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getHeight() {
                return height;
            }

            public int getAge() {
                return age;
            }

            public String getMarital() {
                return marital;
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

            public String getDescription() {
                return description;
            }
        }
    }
}
