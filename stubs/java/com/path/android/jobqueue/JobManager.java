// Stand-in for the job queue library's JobManager: addJobInBackground(job) runs the job when online, else once the
// network is back.
package com.path.android.jobqueue;

import android.content.*;
import android.net.*;

import java.util.ArrayList;

public class JobManager extends BroadcastReceiver {

    final Context context;
    final ArrayList<Runnable> waiting = new ArrayList<>();

    public JobManager(Context context_arg) {
        context = context_arg;
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public boolean isOnline() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Takes a plain Runnable where the library takes its Job class, and runs queued jobs at once
     * if online.
     */
    public synchronized void addJobInBackground(Runnable job) {
        waiting.add(job);
        onReceive(context, null);
    }

    @Override
    public synchronized void onReceive(Context c, Intent intent) {
        if (!isOnline()) return;
        for (Runnable job : waiting) com.c.a.a_2.a((com.c.a.i) job::run);
        waiting.clear();
    }
}
