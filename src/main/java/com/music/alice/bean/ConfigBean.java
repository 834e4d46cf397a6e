package com.music.alice.bean;

/**
 * The app's ad settings: se_pop and dl_pop are how many searches and downloads go between two
 * interstitials (0 or less: every time).
 */
public class ConfigBean extends BaseBean {

    public int se_pop;
    public int dl_pop;
}
