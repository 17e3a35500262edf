/*
 * Background task that sends the gga string to the correction server and routes the reply to a
 * callback that holds this task.
 */
package app.gnss.track;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import common.BaseTask;

public class NtripRequestTask extends BaseTask {
    public final String gga;
    public final HashMap headers;
    /**
     * Random 16-byte key from the provider; the response callback reuses these bytes to decrypt
     * the reply.
     */
    public final byte[] key;

    public NtripRequestTask(RtkProvider provider, String gga, HashMap<String, String> headers, byte[] key) {
        this.gga = gga;
        this.headers = headers;
        this.key = key;
    }

    @Override
    public void execute() {
        HttpClient.send(RtkProvider.getCorsUrl() + "/" + RtkProvider.getRtcmFormat(), gga.getBytes(StandardCharsets.UTF_8),
                headers, new NtripResponseCallback(this));
    }
}
