package com.tallaro.ui.entity;

import java.io.Serializable;

/** Reply of User/getUserProfile and User/editUserProfile: my own profile. */
public class UserInfoBean implements Serializable {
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

    public static class DataBean implements Serializable {
        private String nickname;
        private int age;
        private String province;
        private String city;
        private String area;
        private String marital;
        private String height;
        private String education;
        private String headimgurl;
        private String skin;
        private String description;
        private String face;
        private String sex;
        private String nation;
        private String birth;
        private String weight;
        private String zodiac;
        private String work_in;
        private String occupation;
        private String town;
        private String children;
        private String is_son_in_law;
        private String live_in_son_in_law;
        private String brethren;
        private String income;
        private String housing;
        private String has_car;
        private String telno;
        private String wechat;
        private String day_show_times;

        public String getNickname() {
            return nickname;
        }

        public int getAge() {
            return age;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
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

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getSkin() {
            return skin;
        }

        public String getDescription() {
            return description;
        }

        public String getFace() {
            return face;
        }

        public String getSex() {
            return sex;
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

        public String getWork_in() {
            return work_in;
        }

        public String getOccupation() {
            return occupation;
        }

        public String getTown() {
            return town;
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

        public String getTelno() {
            return telno;
        }

        public String getWechat() {
            return wechat;
        }

        public String getDay_show_times() {
            return day_show_times;
        }
    }
}
