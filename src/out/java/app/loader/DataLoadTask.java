/*
 * Reads a ValueRecord on whichever thread runs this task and, when one comes back, stores its
 * value in the DataStore and saves it; any Throwable goes to ErrorLog instead of propagating.
 */
package app.loader;

import android.content.Context;

import model.ValueRecord;
import paycore.ErrorLog;
import source.ValueReader;

class DataLoadTask implements Runnable {

    final DataStore callback;
    final Context context;

    DataLoadTask(DataStore callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            ValueRecord base = new ValueReader().read(context);
            if (base != null) {
                callback.setValue(base.getValue());
                callback.save();
            }
        } catch (Throwable e) {
            ErrorLog.log(e);
        }
    }

}
