/*
 * Lazily creates one shared instance. Its constructor reads Application's preferences, so
 * Application.onCreate must have run first.
 */
package com.selvirel.jalsavex;

import android.annotation.SuppressLint;

public class MyLocalStorage {

    public static MyLocalStorage instance;
    @SuppressLint("CommitPrefEdits")
    public MyLocalStorage() {
    Application.getSharedPreferences().edit();

    }

    public static synchronized   MyLocalStorage getInstance(){
        if(instance==null){
            instance=new MyLocalStorage();
        }
        return instance;
    }

}
