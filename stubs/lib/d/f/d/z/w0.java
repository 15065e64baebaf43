// Stand-in for Firebase Messaging's shared token store (d.f.d.z.w0); the app only reads the field.
package d.f.d.z;

public class w0 {
}
