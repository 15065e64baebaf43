/*
 * Runs the launch sequence: it starts an FCM token request, checks permissions, and once they are
 * granted downloads a JSON config whose values are copied into the "tamil_flix" preferences that
 * the settings screen reads. After saving, it registers the user with insert_user.php when the
 * stored id differs from the token. It then shows an update dialog if apk_version is not "4.1", or
 * posts the home launch. The token arrives asynchronously in fcmToken, so registration compares
 * against whatever it holds when the config response lands. A refusal shows a dialog leading to
 * the app's system settings, and onRestart repeats the check on return.
 */
package com.cynoria.tv;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.StringRequest;
import app.movie.ui.SplashContinueListener;
import app.movie.ui.UpdateClickListener;
import app.movie.ui.HomeLaunchRunnable;
import app.movie.ui.SplashStatusListener;
import app.movie.ui.SplashErrorListener;
import app.movie.ui.SplashRequest;
import app.movie.ui.data.DbHelper;
import app.text.TextHelper;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class splashscreen extends AppCompatActivity {

    /**
     * Records the last config outcome: "1" when apk_version differs from "4.1", "0" when it
     * matches.
     */
    public String updateStatus = "1";
    public ProgressDialog progressDialog;
    /**
     * updateDialog also serves as a flag: fetchAppConfig can run again from onRestart or the retry
     * button, and it only builds a new update dialog while this is null.
     */
    public Dialog updateDialog,permissionDialog;
    /**
     * Requested below API 33; its order sets the numbering of the refusal dialog's rows, and every
     * entry needs a key in that dialog's description JSON.
     */
    public static String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.POST_NOTIFICATIONS,
    };

    /**
     * Assigns activity.updateDialog before anything else so the null check in fetchAppConfig sees
     * it. Feature rows are numbered from 1: for ["Fast", "Fix"] it adds "1. Fast" and "2. Fix". An
     * entry that getString rejects is logged and not added, leaving a gap in the numbering.
     */
    public static void showUpdateDialog(splashscreen activity, String url, JSONArray features, String force, String version) {


        activity.updateDialog = new Dialog(activity);
        // Non-cancelable, so the back key cannot dismiss it.
        activity.updateDialog.setCancelable(false);
        activity.updateDialog.setContentView(R.layout.update_dialog);
        activity.updateDialog.show();
        TextView statusMessage = activity.updateDialog.findViewById(R.id.title);
        Button later = activity.updateDialog.findViewById(R.id.later);
        Button update = activity.updateDialog.findViewById(R.id.update);
        TextView current = activity.updateDialog.findViewById(R.id.current_version);
        statusMessage.setText("New Update Found - V " + version);
        // Current version is hard-coded and must match the "4.1" compared in fetchAppConfig.
        current.setText("current version - v 4.1");
        LinearLayout infoLayout = activity.updateDialog.findViewById(R.id.information);
        LinearLayout.LayoutParams layoutParams;
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 5);
        // Loaded once per dialog and reused for every feature row.
        Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/comforta.ttf");
        for (int i = 0; i < features.length(); i++) {
            TextView txtDynamicTextView = new TextView(activity);
            txtDynamicTextView.setLayoutParams(layoutParams);
            txtDynamicTextView.setTextSize(15);
            txtDynamicTextView.setTypeface(font);
            try {
                txtDynamicTextView.setText(i + 1 + ". " + features.getString(i));
                infoLayout.addView(txtDynamicTextView);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // The later button is made visible and wired only when force is "0"; for any other value,
        // the update button is the only action this code attaches.
        if (force.equals("0")) {
            later.setVisibility(View.VISIBLE);
            later.setOnClickListener(new SplashContinueListener(activity));
        }

        // The update button gets the download address taken from apk_info.
        update.setOnClickListener(new UpdateClickListener(activity, url));
    }

    /**
     * Set by the token listener once its task succeeds; it stays null until then and if the task
     * fails.
     */
    public String fcmToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeDark);
        // A window feature must be requested before setContentView adds content, otherwise Android
        // throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);

        // Request the FCM registration token
        FirebaseApp.initializeApp(this);
        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
        }
        // The messaging object's iid field is read directly. When it is present, its token task is
        // used. Otherwise, the task of a fresh TaskCompletionSource is used, with that source and
        // the messaging object handed to work queued on the messaging file I/O executor.
        FirebaseInstanceIdInternal tokenProvider = messaging.iid;
        Task tokenTask;
        if (tokenProvider != null) {
            tokenTask = tokenProvider.getTokenTask();
        } else {
            TaskCompletionSource taskSource = new TaskCompletionSource<>();
            messaging.fileIoExecutor.execute(new d.f.d.z.o(messaging, taskSource));
            tokenTask = taskSource.getTask();
        }
        // Runs later, after onCreate returns; a failed task returns early and leaves fcmToken
        // unchanged.
        tokenTask.addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    return;
                }

                // Get new FCM registration token
                 fcmToken = task.getResult();
            }
        });

        // Same preference file that the settings screen reads, so values committed here reach it.
        prefs = getSharedPreferences("tamil_flix", MODE_PRIVATE);
        dbHelper = new DbHelper(splashscreen.this);
        try {
            // Looks for an active VPN tunnel interface; the result is not used
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            String iface = "";
            for (NetworkInterface intf : interfaces) {
                if (intf.isUp()) {
                    iface = intf.getName();
                }

                // Names are matched as substrings, so "tun0" or "ppp0" stops the loop. iface keeps
                // the last up interface's name, so an interface that is down is tested with that
                // earlier name.
                if (iface.contains("tun") || iface.contains("ppp") || iface.contains("pptp")) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        progressDialog = new ProgressDialog(splashscreen.this);

        // The config is fetched only with permissions granted; otherwise the system prompt comes
        // first and onRequestPermissionsResult continues from there.
        if (checkPermissions()) {
            fetchAppConfig();


        } else {
            requestPermissions();
        }

    }
    /**
     * Requested from API 33 on, where the storage permissions are left out.
     */
    public static String[] permissionsApi33 = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.POST_NOTIFICATIONS

    };
    /**
     * Only these two permissions are tested, so the storage permissions requested below API 33 do
     * not decide the result. POST_NOTIFICATIONS exists from API 33 and always reads denied below it.
     */
    public final boolean checkPermissions() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        int result2 = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);

        // Example: on API 30 with READ_PHONE_STATE granted, result2 is denied but the SDK test is
        // true, so the method returns true.
        return result == PackageManager.PERMISSION_GRANTED
                && (result2 == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU);

    }

    /**
     * Returns one of the shared static arrays itself, so callers must not modify it.
     */
    public String[] getRequiredPermissions() {
        String[] requiredPermissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            requiredPermissions = permissionsApi33;}
        else {
            requiredPermissions = storagePermissions;
        }
        return requiredPermissions;
    }
    private void requestPermissions() {

        // Request code 123 must match the check in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, getRequiredPermissions(), 123);
    }



    /**
     * Builds a new queue on each call; an address stored under "config_url" takes precedence over
     * the built-in default.
     */
    public void fetchAppConfig() {

            RequestQueue queue = Volley.newRequestQueue(this);
            String configUrl = prefs.getString("config_url", "https://config.example/url_4.1.php");
            StringRequest req = new StringRequest(Request.Method.GET, configUrl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {

                                // A malformed body or missing key throws JSONException, which the
                                // catch below only logs. If it happens before the commit, none of
                                // the edits are saved, and no update dialog or home launch
                                // follows.
                                JSONObject jsonObject = new JSONObject(response);
                                // Kept in a field as well as stored, because registerUser below
                                // takes it as its base.
                                movieUrl = jsonObject.getString("movie_url");
                                String updateVersion = jsonObject.getString("apk_version");

                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString("base_url", jsonObject.getString("movie_url"));
                                editor.putString("status", "okay");
                                editor.putString("other_url",jsonObject.getString("other_url"));
                                // The value is discarded, but getString still throws if the key is
                                // absent, so the config must contain it.
                                jsonObject.getString("vpn_status");
                                editor.putString("telegram",jsonObject.getString("telegram"));

                                JSONObject imaObject = jsonObject.getJSONObject("ima");
                                editor.putString("ima_status",imaObject.getString("status"));
                                editor.putString("ima_url",imaObject.getString("url"));

                                JSONObject shareObject = jsonObject.getJSONObject("share");
                                editor.putString("share_url",shareObject.getString("url"));
                                editor.putString("share_msg",shareObject.getString("message"));

                                String adStatus = jsonObject.getString("adstatus");
                                editor.putString("adstatus",adStatus);

                                // Ad keys are written only when adstatus is exactly "1". The
                                // adtype comparison is case-sensitive, and both ad types write the
                                // same "app_id" key.
                                if(adStatus.equals("1")){
                                    String adType = jsonObject.getString("adtype");
                                    editor.putString("adType",adType);

                                    if(adType.equals("admob")){

                                        JSONObject adMobObject = jsonObject.getJSONObject("admob");

                                        editor.putString("app_id",adMobObject.getString("app_id"));
                                        editor.putString("admob_banner",adMobObject.getString("banner"));
                                        editor.putString("banner_type",adMobObject.getString("banner_type"));
                                        editor.putString("app_open",adMobObject.getString("app_open"));

                                        // The pop_up keys are renamed on the way in: home becomes
                                        // popup_home, download becomes popup_download, and player
                                        // becomes popup_player, while all_movie keeps its name.
                                        JSONObject popUpObject = adMobObject.getJSONObject("pop_up");
                                        editor.putString("popup_home",popUpObject.getString("home"));
                                        editor.putString("all_movie",popUpObject.getString("all_movie"));
                                        editor.putString("popup_download",popUpObject.getString("download"));
                                        editor.putString("popup_player",popUpObject.getString("player"));

                                        editor.putString("admob_native",adMobObject.getString("native"));


                                    }
                                    if(adType.equals("startApp")){

                                        JSONObject startApp = jsonObject.getJSONObject("startapp");
                                        editor.putString("app_id",startApp.getString("app_id"));
                                        editor.putString("developer_id",startApp.getString("developer_id"));
                                    }

                                }


                                // commit writes synchronously on this thread, so the stored values
                                // are in place before registration or the next screen starts.
                                editor.commit();
                                String saved_fcm =  prefs.getString("android_id", "need_to_update");
                                // On a first run the default "need_to_update" forces registration.
                                // If the token has not arrived yet, fcmToken is null, equals
                                // returns false, and registration runs anyway.
                                if(!saved_fcm.equals(fcmToken) || saved_fcm.equals("need_to_update")){
                                    registerUser(movieUrl);
                                }


                                // Plain string inequality, not an ordering, so an apk_version of
                                // "4.0" also opens the update dialog.
                                if (!updateVersion.equals("4.1")) {
                                    updateStatus = "1";

                                    JSONObject updateDetails = jsonObject.getJSONObject("apk_info");

                                    // The features list arrives as a string holding a JSON array
                                    // and is parsed a second time.
                                    JSONArray features = new JSONArray(updateDetails.getString("features"));

                                    if (updateDialog == null) {
                                        showUpdateDialog(splashscreen.this, updateDetails.getString("url"), features, jsonObject.getString("force_update"), jsonObject.getString("apk_version"));

                                    }
                                } else {

                                    updateStatus = "0";


                                    // Posting with zero delay runs the launch after this response
                                    // callback returns, on the main looper where Volley delivers
                                    // responses.
                                    Handler handler = new Handler();
                                    handler.postDelayed(new HomeLaunchRunnable(splashscreen.this), 0);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        // A failed request offers to fetch the config again.
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            new AlertDialog.Builder(splashscreen.this)
                                    .setMessage("Something went wrong. Please try again.")
                                    .setCancelable(false)
                                    .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Each retry runs the whole fetch again with a new
                                            // queue; since the dialog is non-cancelable, retry is
                                            // its only exit.
                                            fetchAppConfig();
                                        }
                                    }).show();
                        }
                    }
            );


            queue.add(req);

    }


    public DbHelper dbHelper;
    public SharedPreferences prefs;
    /**
     * Filled from the config's movie_url on each successful response.
     */
    public String movieUrl;

    /**
     * Posts to insert_user.php under the given base. The request object and both listeners receive
     * this activity; they are created on every call, as is the queue.
     */
    public void registerUser(String baseUrl) {
        RequestQueue queue = Volley.newRequestQueue(this);
        String url = TextHelper.concatTwo(baseUrl, "insert_user.php");

        SplashRequest req = new SplashRequest(splashscreen.this, Request.Method.POST, url,
                new SplashStatusListener(splashscreen.this), new SplashErrorListener(splashscreen.this));

        queue.add(req);
    }




    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults follows the order of getRequiredPermissions(), which below API 33 starts with
        // the two storage permissions, so the decision reads the same two permissions as at start.
        if (requestCode == 123) {
            if (checkPermissions()) {

                fetchAppConfig();

            } else {

                // Built anew on each refusal. It cannot be cancelled, so its button, which opens
                // the system settings, is the only action it offers.
                permissionDialog = new Dialog(this);
                permissionDialog.setCancelable(false);
                permissionDialog.setContentView(R.layout.permission);
                permissionDialog.show();
                TextView statusMessage = permissionDialog.findViewById(R.id.title);
                Button allowPermission = permissionDialog.findViewById(R.id.allow_permission);
                statusMessage.setText("We need these permissions to provide you with a better experience.");

                LinearLayout infoLayout = permissionDialog.findViewById(R.id.information);
                LinearLayout.LayoutParams layoutParams;
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, 5);

                Typeface font = Typeface.createFromAsset(this.getAssets(), "fonts/comforta.ttf");


                try {

                    // Keys are permission names without the "android.permission." prefix; each
                    // entry of both required arrays has one, otherwise getString throws and the
                    // RuntimeException below ends the app.
                    JSONObject permissionDescriptions = new JSONObject("{\n" +
                            "   \"WRITE_EXTERNAL_STORAGE\":\"Required to download .apk file, While new release found.\",\n" +
                            "   \"READ_EXTERNAL_STORAGE\":\"Necessary for accessing cynoria.apk on your device, While new release found\",\n" +
                            "   \"READ_PHONE_STATE\":\"Needed to retrieve device information ( Which is help us to count unique user's) \",\n" +
                            "   \"POST_NOTIFICATIONS\":\"Allows sending notifications to your device.\"\n" +
                            "}");

                    for (int i = 0; i < getRequiredPermissions().length; i++) {
                        TextView permissionName = new TextView(this);
                        permissionName.setTextColor(ContextCompat.getColor(this, R.color.red_600));

                        TextView permissionDetails = new TextView(this);
                        permissionDetails.setTextSize(11);

                        permissionName.setLayoutParams(layoutParams);
                        permissionDetails.setLayoutParams(layoutParams);

                        permissionName.setTextSize(13);
                        permissionName.setTypeface(font);

                        // Example: "android.permission.READ_PHONE_STATE" at index 0 becomes "1.
                        // READ PHONE STATE", and its description is looked up under
                        // "READ_PHONE_STATE".
                        permissionName.setText(i + 1 + ". " + getRequiredPermissions()[i].replace("android.permission.", "").replace("_"," "));
                        permissionDetails.setText("       " + permissionDescriptions.getString(getRequiredPermissions()[i].replace("android.permission.", "")));
                        infoLayout.addView(permissionName);
                        infoLayout.addView(permissionDetails);
                    }

                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }


                allowPermission.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens this app's details page in system settings; coming back from it
                        // triggers onRestart, which checks again.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);

                    }
                });
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // The old refusal dialog is closed first, so a second refusal does not stack a new dialog
        // on top of it.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }


        // Each restart with permissions granted fetches the config again; the updateDialog check
        // keeps a second update dialog from appearing.
        if (checkPermissions()) {
            fetchAppConfig();
        } else {
            requestPermissions();
        }

    }
    @Override
    public void onStart() {
        super.onStart();
        try {
            // Repeats the interface scan from onCreate on every start, including the start that
            // follows onRestart.
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            String iface = "";
            for (NetworkInterface intf : interfaces) {
                if (intf.isUp()) {
                    iface = intf.getName();
                }

                if (iface.contains("tun") || iface.contains("ppp") || iface.contains("pptp")) {

                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

    }
}
