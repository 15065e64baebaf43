/*
 * Turns the chat response into the chat screen's list: the literal body "empty" shows the empty
 * view, otherwise a JSON array of request objects replaces chat.requestList and the RecyclerView
 * adapter is created or refreshed.
 */
package app.movie.ui;

import android.view.View;

import app.tv.ui.adapters.RequestAdapter;
import app.movie.ui.model.RequestItem;

import com.cynoria.tv.chat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatResponseListener implements com.android.volley.Response.Listener<String> {
    public final chat chat;
    public ChatResponseListener(chat chat) { this.chat = chat; }
    @Override
    public void onResponse(String response) {
        try {

                // The plain "empty" body is checked before parsing because it is not JSON and new
                // JSONArray would throw on it.
                if (response.equals("empty")) {
                    chat.loadingDialog.hide();
                    chat.loadingDialog.dismiss();
                    chat.emptyView.setVisibility(View.VISIBLE);
                } else {
                    chat.loadingDialog.hide();
                    chat.loadingDialog.dismiss();
                    JSONArray jsonArray = new JSONArray(response);
                    chat.emptyView.setVisibility(View.INVISIBLE);
                    // Cleared before refilling so a reload replaces the list instead of appending
                    // to it.
                    chat.requestList.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Every object needs all five keys; a missing one throws JSONException,
                        // which leaves the earlier items added and the adapter not notified.
                        RequestItem item = new RequestItem(jsonObject.getString("movie_name"), jsonObject.getString("message"), jsonObject.getString("user_date"), jsonObject.getString("admin"), jsonObject.getString("admin_date"));
                        chat.requestList.add(item);
                    }

                    // The adapter is built once, on the first non-empty response, and reused
                    // afterwards because it wraps the same list object.
                    if (chat.requestAdapter == null) {
                        chat.requestAdapter = new RequestAdapter(chat, chat.requestList);
                        chat.requestRecycler.setAdapter(chat.requestAdapter);
                        chat.requestAdapter.notifyDataSetChanged();
                    } else {
                        chat.requestAdapter.notifyDataSetChanged();
                    }
                }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
