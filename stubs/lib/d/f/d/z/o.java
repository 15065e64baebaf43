// Stand-in for Firebase Messaging's token fetch (d.f.d.z.o): a random id made once and kept in SharedPreferences.
package d.f.d.z;

import android.content.SharedPreferences;
import com.google.firebase.messaging.FirebaseMessaging;
import java.util.UUID;

public class o implements Runnable {
    private final FirebaseMessaging messaging;
    private final d.f.b.d.m.j<String> source;

    public o(FirebaseMessaging m, d.f.b.d.m.j<String> s) { messaging = m; source = s; }

    @Override
    public void run() {
        SharedPreferences prefs = messaging.app.context.getSharedPreferences("fcm", 0);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        source.b(token);
    }
}
