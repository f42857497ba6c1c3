/*
 * Holds one profile reply in three parts under data: a ProfileBean of mostly string fields, a list
 * of AlbumBean media items, and three int flags. Only AlbumBean is Serializable, and as a static
 * nested class it carries no reference to its enclosing classes, so an album item can be
 * serialized on its own while the outer reply and profile cannot.
 */
package com.tallaro.entity;

import java.io.Serializable;
import java.util.List;

/** Reply of Query/getUserInfo: another user's profile, flags and album. */
public class UserDetailEntity {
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
        private ProfileBean profile;
        /**
         * Stays null unless the parser fills it, so an absent album is null rather than empty;
         * iterate only after a null check.
         */
        private List<AlbumBean> album;
        /**
         * The three flags are plain ints defaulting to 0, so 0 covers both a sent 0 and a missing
         * key.
         */
        private int is_vip;
        private int is_oauth;
        private int is_follow;

        public ProfileBean getProfile() {
            return profile;
        }

        public List<AlbumBean> getAlbum() {
            return album;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public int getIs_oauth() {
            return is_oauth;
        }

        public int getIs_follow() {
            return is_follow;
        }

        /**
         * Most profile values, including height, weight and birth, are kept as strings exactly as
         * sent, so any arithmetic or comparison needs parsing first; only age and is_close are
         * ints.
         */
        public static class ProfileBean {
            private String sex;
            private String headimgurl;
            /**
             * Age arrives as a number; a missing age reads as 0, which a display would show as age
             * 0 unless checked.
             */
            private int age;
            private String province;
            private String area;
            private String city;
            private String marital;
            private String height;
            private String education;
            private String nickname;
            private String description;
            private String skin;
            private String face;
            private String nation;
            private String birth;
            private String weight;
            private String zodiac;
            private String town;
            private String work_in;
            private String occupation;
            private String children;
            private String is_son_in_law;
            private String live_in_son_in_law;
            private String brethren;
            private String income;
            private String housing;
            private String has_car;
            /**
             * is_close is an int while the nearby has_car and is_son_in_law are strings, so they
             * compare differently: this one with ==, those with equals.
             */
            private int is_close;
            /**
             * Returned as sent; getWechat gives null when the parser never filled the field.
             */
            private String wechat;

            public String getSex() {
                return sex;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public int getAge() {
                return age;
            }

            public String getProvince() {
                return province;
            }

            public String getArea() {
                return area;
            }

            public String getCity() {
                return city;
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

            public String getNickname() {
                return nickname;
            }

            public String getDescription() {
                return description;
            }

            public String getSkin() {
                return skin;
            }

            public String getFace() {
                return face;
            }

            public String getNation() {
                return nation;
            }

            public String getBirth() {
                return birth;
            }

            public String getWeight() {
                return weight;
            }

            public String getZodiac() {
                return zodiac;
            }

            public String getTown() {
                return town;
            }

            public String getWork_in() {
                return work_in;
            }

            public String getOccupation() {
                return occupation;
            }

            public String getChildren() {
                return children;
            }

            public String getIs_son_in_law() {
                return is_son_in_law;
            }

            public String getLive_in_son_in_law() {
                return live_in_son_in_law;
            }

            public String getBrethren() {
                return brethren;
            }

            public String getIncome() {
                return income;
            }

            public String getHousing() {
                return housing;
            }

            public String getHas_car() {
                return has_car;
            }

            public int getIs_close() {
                return is_close;
            }

            public String getWechat() {
                return wechat;
            }
        }

        /**
         * Serializable on its own, unlike its enclosing classes; being static it holds no outer
         * reference, so serializing it does not pull the reply or profile in.
         */
        public static class AlbumBean implements Serializable {
            private int id;
            /**
             * media_type is a raw int with no named constants here; a missing value reads as 0.
             */
            private int media_type;
            private String thumb;

            public int getId() {
                return id;
            }

            public int getMedia_type() {
                return media_type;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}
