package com.cynoria.tv;

import android.os.Bundle;

import c.b.c.j;

public class request extends j {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only shows the request layout; nothing else is set up here.
        setContentView(R.layout.activity_request);

    }
}
