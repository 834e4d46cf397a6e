/*
 * Empty base class that ConfigBean and Music extend; it adds no fields.
 */
package com.music.alice.bean;

public class BaseBean {
}
