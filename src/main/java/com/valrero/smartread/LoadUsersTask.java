/*
 * Rebuilds the activity's userList from the given member id and pending id arrays. Each user is
 * fetched in turn, and the name and email come from the first element of the response's users
 * array. Members are appended first, then pending users, all into the same list, and the method
 * always returns true.
 */
package com.valrero.smartread;

import org.json.JSONArray;
import org.json.JSONObject;

class LoadUsersTask implements com.c.a.f {

    final MainActivity activity;
    final JSONArray userIds;
    final JSONArray pendingIds;

    LoadUsersTask(MainActivity activity_arg, JSONArray userIds_arg, JSONArray pendingIds_arg) {
        activity = activity_arg;
        userIds = userIds_arg;
        pendingIds = pendingIds_arg;
    }

    @Override
    public Boolean a() {
        try {
            // The list is cleared up front, so it is empty or partial while loading and after an
            // error.
            activity.userList.clear();
            for (int i = 0; i < userIds.length(); i++) {
                String json = WebUtils.get("http://classroom.example/get_user.php?id=" + userIds.getString(i));
                JSONObject data = new JSONObject(json).getJSONArray("users").getJSONObject(0);
                activity.userList.add(new UserInfo());
                UserInfo current = activity.userList.get(activity.userList.size() - 1);
                current.name = data.getString("name");
                current.id = userIds.getString(i);
                current.email = data.getString("email");
            }
            // Pending users follow the members; for example, two member ids and one pending id
            // give three entries, with the pending user last.
            for (int i = 0; i < pendingIds.length(); i++) {
                String json = WebUtils.get("http://classroom.example/get_user.php?id=" + pendingIds.getString(i));
                JSONObject data = new JSONObject(json).getJSONArray("users").getJSONObject(0);
                activity.userList.add(new UserInfo());
                UserInfo current = activity.userList.get(activity.userList.size() - 1);
                current.name = data.getString("name");
                current.id = pendingIds.getString(i);
                current.email = data.getString("email");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

}
