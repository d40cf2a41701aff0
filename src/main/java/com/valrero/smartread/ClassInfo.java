/*
 * One class from the server, with its member lists kept as JSON; toString gives the name the
 * drawer list shows.
 */
package com.valrero.smartread;

import org.json.JSONArray;

class ClassInfo {
    String name;
    JSONArray users;
    JSONArray pending;
    String id;
    String accessCode;

    @Override
    public String toString() {
        return name;
    }
}
