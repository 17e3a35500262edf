/*
 * Lets a StringLoader call be submitted as a Callable: call() delegates to loadValue, which passes
 * the stored context and HashMap to loader.load and lets any exception reach the caller.
 */
package app.loader;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.Callable;

class StringLoadTask implements Callable {

    final StringLoader loader;
    final HashMap params;
    final Context context;

    StringLoadTask(StringLoader loader, Context context, HashMap params) {
        this.loader = loader;
        this.context = context;
        this.params = params;
    }

    public String loadValue() throws Exception {
        return loader.load(context, params);
    }

    @Override
    public Object call() throws Exception {
        return loadValue();
    }

}
