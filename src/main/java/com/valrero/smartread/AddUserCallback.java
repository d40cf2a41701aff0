/*
 * Completion step after adding a class user: it ignores the result flag, refreshes the classes,
 * then reloads users from the activity's classUsers and classPending.
 */
package com.valrero.smartread;

class AddUserCallback implements com.c.a.h<Boolean> {

    final AddUserClickListener owner;

    AddUserCallback(AddUserClickListener owner_arg) {
        owner = owner_arg;
    }

    @Override
    public void a(Boolean isLoaded) {
        owner.owner.activity.refreshClasses();
        owner.owner.activity.loadUsers(owner.owner.activity.classUsers, owner.owner.activity.classPending);
    }
}
