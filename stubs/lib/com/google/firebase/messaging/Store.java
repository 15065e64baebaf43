// Stand-in for Firebase Messaging's shared token store (Store); the app only reads the field.
package com.google.firebase.messaging;

public class Store {
}
