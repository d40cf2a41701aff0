/*
 * Reads a scanned NFC tag's cached NDEF message and queues an AddBookJob, using the stored email,
 * for each text record whose payload starts with SmartRead. It passes an NfcBookAddedCallback on
 * only when at least one job was queued.
 */
package com.valrero.smartread;

import android.content.Context;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.Tag;
import android.nfc.tech.Ndef;

import java.util.Arrays;

class NfcTagReader implements com.c.a.i {

    final MainActivity activity;
    final Tag tag;

    NfcTagReader(MainActivity activity_arg, Tag tag_arg) {
        activity = activity_arg;
        tag = tag_arg;
    }

    @Override
    public void a() {
        boolean added = false;
        Ndef ndefTag = Ndef.get(tag);
        if (ndefTag != null) {
            // This uses the message read when the tag was discovered, so no further tag I/O
            // happens here.
            NdefMessage ndefMsg = ndefTag.getCachedNdefMessage();
            if (ndefMsg != null) {
                NdefRecord[] records = ndefMsg.getRecords();
                for (NdefRecord record : records) {
                    if (record.getTnf() == NdefRecord.TNF_WELL_KNOWN && Arrays.equals(record.getType(), NdefRecord.RTD_TEXT)) {
                        try {
                            String payload = activity.readText(record);
                            // A payload shorter than nine characters makes substring throw, and
                            // the catch then skips that record.
                            if (payload != null && payload.substring(0, 9).equals("SmartRead")) {
                                // The job gets the text after the nine-character prefix; for
                                // example, SmartRead12345 yields 12345.
                                activity.jobManager.addJobInBackground(new AddBookJob(activity.getApplicationContext().getSharedPreferences("com.valrero.smartread", Context.MODE_PRIVATE).getString("Email", activity.getString(R.string.none)), payload.substring(9)));
                                added = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        if (added) com.c.a.a_2.a(new NfcBookAddedCallback(this));
    }
}
