/*
 * Holds an album reply: code, message and a list of items, each with an int id, an int media type
 * and a thumb string.
 */
package com.tallaro.entity;

import java.util.List;

/** Reply of User/getUserAlbums and User/addAlbums: the user's album. */
public class UserPhotoListEntity {
    private int code;
    private String des;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getDes() {
        return des;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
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

        /**
         * Overwrites the thumb on this object in place, so every holder of the same object sees
         * the new value.
         */
        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
