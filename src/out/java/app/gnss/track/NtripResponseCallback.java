/*
 * Handles the correction server's reply to one request task. Failures and short replies are only
 * logged, while longer replies are Base64-decoded, decrypted with the task's key, decompressed and
 * passed to the native RTK engine under the config key ntrip. Each stage stops the chain and logs
 * when it yields null or no bytes.
 */
package app.gnss.track;

import com.tencent.tencentmap.lbssdk.officialservice.TencentRtkJni;

import java.nio.charset.StandardCharsets;

import common.AesUtils;
import common.Base64Utils;
import common.CompressUtils;
import common.TxLog;

public class NtripResponseCallback implements HttpClient.ResponseCallback {
    public final NtripRequestTask task;

    public NtripResponseCallback(NtripRequestTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(String desc) {
        if(TxLog.isDebugEnabled()) {
            TxLog.debug("RTK", "requestNtrip failed ,desc=" + desc);
        }
    }

    @Override
    public void onSuccess(byte[] data) {
        if (TxLog.isDebugEnabled()) {
            TxLog.debug("RTK", "ntrip recv, size: " + data.length);
        }

        // Bodies of 128 bytes or fewer are treated as plain error text, so a 60-byte reply is
        // logged and dropped; only longer bodies go through decoding.
        if (data.length > 128) {
            String inText = new String(data);
            data = Base64Utils.decode(inText);

            // The same random bytes the provider used when encrypting the credentials are passed
            // here in both key positions.
            byte[] decData = AesUtils.decrypt(data, task.key, task.key);
            if (decData == null || decData.length == 0){
                if (TxLog.isDebugEnabled()) {
                    TxLog.debug("RTK", "aes decode fail");
                }
            } else {
                byte[] decomData = CompressUtils.decompress(decData);
                if (decomData == null || decomData.length == 0) {
                    if (TxLog.isDebugEnabled()) {
                        TxLog.debug("RTK", "unzip fail");
                    }
                } else {
                    if (TxLog.isVerboseEnabled()) {
                        TxLog.verbose("TxRtkProvider", "ntrip decode succ, size:" + decomData.length);
                    }

                    byte[] key = "ntrip".getBytes(StandardCharsets.UTF_8);
                    TencentRtkJni.setGlobalConfigStringValue(key, decomData);
                }
            }
        } else if (TxLog.isDebugEnabled()) {
            TxLog.debug("RTK", "ntrip error, " + new String(data));
        }
    }
}
