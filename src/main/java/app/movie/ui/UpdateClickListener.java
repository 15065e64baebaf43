package app.movie.ui;

import android.os.Environment;
import android.view.View;

import app.text.TextHelper;

import com.cynoria.tv.splashscreen;

import d.d.l.b_2;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UpdateClickListener implements View.OnClickListener {
    public final splashscreen activity;
    public final String url;
    public UpdateClickListener(splashscreen _this, String url) { this.activity = _this;this.url = url; }
    @Override
    public void onClick(View view) {
        activity.progressDialog.setTitle("Updating Cinebox");
        activity.progressDialog.setMessage("Downlading");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
        activity.updateDialog.dismiss();
        StringBuilder dirBuilder = new StringBuilder().append(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
        String separator = File.separator;
        String dirPath=TextHelper.appendTwoToString(dirBuilder,separator,"Cinebox/");
        activity.getApplicationContext();
        // downloader set-up: timeouts, user agent, http client and database helper
        d.d.k.a httpClient = new d.d.k.a();
        d.d.l.a config = d.d.l.a.f;
        config.a=20000;
        config.b=20000;
        config.c="PRDownloader";
        config.d=httpClient;
        config.e=new d.d.i.c_2();
        b_2.a();
        String downloadUrl=url;
        String fileName = "cinebox.apk";
        d.d.m.d_2 requestBuilder = new d.d.m.d_2(downloadUrl, dirPath, fileName);
        d.d.m.a request = new d.d.m.a(requestBuilder);
        request.m = new d.d.d_2() { };
        request.k = new d.d.c_2() { };
        request.l = new d.d.b_2() { };
        // the download id is the hash code of the hex MD5 of url, directory and file name
        String key = request.a_4 + separator + request.b + separator + request.c;
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte value : digest) {
            int unsigned = value & 0xff;
            if (unsigned < 16) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(unsigned));
        }
        request.n = hex.toString().hashCode();
        b_2 queue = b_2.a();
        queue.a.put(request.n, request);
        request.o = d.d.g_2.QUEUED;
        request.d_4 = queue.b.incrementAndGet();
        request.e = ((d.d.h.b_2) d.d.h.a.a().a).a.submit(new d.d.l.c_2(request));
    }
}
