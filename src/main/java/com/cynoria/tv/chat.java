/*
 * Shows the current device user's requests in a vertical list. onCreate reads the server base URL
 * from shared preferences and attaches a RequestAdapter over the empty requestList. It then shows
 * a progress dialog that cannot be cancelled and queues a Volley GET to user_request.php with the
 * id from DeviceIdHelper. ChatResponseListener and ChatErrorListener both receive this activity,
 * so its public fields are the state they can reach.
 */
package com.cynoria.tv;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.movie.ui.ChatErrorListener;
import app.movie.ui.ChatResponseListener;
import app.tv.ui.adapters.RequestAdapter;
import app.movie.ui.model.RequestItem;
import app.movie.ui.util.DeviceIdHelper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

public class chat extends AppCompatActivity {
    /**
     * Created empty in onCreate and handed to RequestAdapter; public so the listeners, which
     * receive this activity, can reach it.
     */
    public ArrayList<RequestItem> requestList;
    public ProgressDialog loadingDialog;
    public RequestAdapter requestAdapter;
    public TextView emptyView;
    public RecyclerView requestRecycler;
    public SharedPreferences prefs;
    public String base_url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        prefs = getSharedPreferences("tamil_flix", MODE_PRIVATE);
        base_url = prefs.getString("base_url", null);
        requestRecycler = findViewById(R.id.recyclerView_request);
        requestList = new ArrayList<>();
        requestAdapter = new RequestAdapter(this, requestList);
        requestRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        requestRecycler.setHasFixedSize(true);
        requestRecycler.setNestedScrollingEnabled(false);
        requestRecycler.setAdapter(requestAdapter);
        emptyView = findViewById(R.id.empty_view);

        // The user cannot dismiss this dialog, and onCreate itself never dismisses it, so it stays
        // up until a listener dismisses it through the public loadingDialog field.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Fetching Movie Request");
        loadingDialog.setTitle("Loading");
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        // The request runs asynchronously, so onCreate returns before any response; Volley
        // delivers the listener callbacks later on the main thread.
        final RequestQueue queue = Volley.newRequestQueue(this);
        String url = base_url + "user_request.php?user_id=" + DeviceIdHelper.getUserId(this);
        StringRequest request = new StringRequest(Request.Method.GET,
                url, new ChatResponseListener(this),
                new ChatErrorListener(this));
        queue.add(request);
    }

}
