/*
 * Rebuilds the activity's classList from the network. It fetches the class ids for the stored
 * email, then fetches each class in turn and appends a ClassInfo holding its name, users, pending
 * users, id and access code. It returns true even when a request or parse fails.
 */
package com.valrero.smartread;

import android.content.Context;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONObject;

class LoadClassesTask implements com.c.a.f {

    final MainActivity activity;

    LoadClassesTask(MainActivity activity_arg) {
        activity = activity_arg;
    }

    @Override
    public Boolean a() {
        try {
            // The list is emptied before any request is made, so it stays empty or partial if a
            // request fails.
            activity.classList.clear();
            String json = WebUtils.get("http://classroom.example/get_user_classes.php?email=" + Uri.encode(activity.getApplication().getSharedPreferences("com.valrero.smartread", Context.MODE_PRIVATE).getString("Email", activity.getString(R.string.none))));
            JSONObject data = new JSONObject(json);
            JSONArray classes = data.getJSONArray("classes");
            for (int i = 0; i < classes.length(); i++) {
                json = WebUtils.get("http://classroom.example/get_class.php?id=" + classes.getString(i));
                data = new JSONObject(json);
                activity.classList.add(new ClassInfo());
                ClassInfo current = activity.classList.get(activity.classList.size() - 1);
                current.name = data.getString("name");
                current.users = data.getJSONArray("users");
                current.pending = data.getJSONArray("pending");
                current.id = classes.getString(i);
                current.accessCode = data.getString("access_code");
            }
        } catch (Exception e) {
            // Any error ends the loop, and the classes read so far are kept.
            e.printStackTrace();
        }
        return true;
    }

}
