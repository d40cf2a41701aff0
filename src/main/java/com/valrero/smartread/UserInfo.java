/*
 * A user's name, id and e-mail, printed as "name (email)".
 */
package com.valrero.smartread;

class UserInfo {
    String name;
    String id;
    String email;

    @Override
    public String toString() {
        return name + " (" + email + ")";
    }
}
