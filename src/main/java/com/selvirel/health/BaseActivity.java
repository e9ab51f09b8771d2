/*
 * Provides an AppCompatActivity subclass whose onCreate only forwards the saved state to the
 * superclass and adds no behaviour of its own.
 */
package com.selvirel.health;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
