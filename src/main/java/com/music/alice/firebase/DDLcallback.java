/*
 * Single-method callback interface that hands a string result to onResult.
 */
package com.music.alice.firebase;

public interface DDLcallback {

    void onResult(String ddl);

}
