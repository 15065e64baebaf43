// Stand-in for Firebase Messaging's token fetch (d.f.d.z.o, the lambda FirebaseMessaging.getToken() runs on
// its executor; it has no public name): a random id made once and kept in SharedPreferences.
package d.f.d.z;

import android.content.SharedPreferences;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import java.util.UUID;

public class o implements Runnable {
    private final FirebaseMessaging messaging;
    private final TaskCompletionSource<String> source;

    public o(FirebaseMessaging m, TaskCompletionSource<String> s) { messaging = m; source = s; }

    @Override
    public void run() {
        SharedPreferences prefs = messaging.app.context.getSharedPreferences("fcm", 0);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        source.setResult(token);
    }
}
