// Stand-in for Picasso's Request: only its Builder data (centerCrop, centerCropGravity).
package com.squareup.picasso;

public class Request {
    public static class Builder {
        public boolean centerCrop;
        public int centerCropGravity;
    }
}
