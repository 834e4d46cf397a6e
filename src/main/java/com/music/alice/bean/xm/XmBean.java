/*
 * Holds a response made of an integer state and a Data object whose songs list contains Song
 * entries with album, artist and song fields.
 */
package com.music.alice.bean.xm;

import com.music.alice.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class XmBean extends BaseBean {

   public Data data;

    public int state;

    public static class Song extends BaseBean implements Serializable {

        public long album_id;
        public String album_logo;
        public String album_name;
        public long artist_id;
        public String artist_logo;
        public String artist_name;
        public String listen_file;
        public String lyric;
        /**
         * song_id is a String, while album_id and artist_id are long.
         */
        public String song_id;
        public String song_name;
    }

    public static class Data extends BaseBean implements Serializable {

        public List<Song> songs;
    }
}
