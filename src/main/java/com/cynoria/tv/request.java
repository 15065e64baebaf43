/*
 * Shows the activity_request layout; the activity adds nothing beyond inflating it.
 */
package com.cynoria.tv;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class request extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request);

    }
}
