/*
 * Serializable song record holding only a title, which the rewarded dialog shows.
 */
package com.music.alice.bean;

import java.io.Serializable;

public class Music extends BaseBean implements Serializable {

    public String title;
}
