/*
 * Routes each network reply back to the searcher that issued it, handing every result to
 * parseResult regardless of its request id.
 */
package com.tencent.map.navi.agent.regeo;

import com.tencent.navi.surport.net.NetManager;
import com.tencent.navi.surport.net.NetResult;

public class RegeoNetCallback implements NetManager.OnNetCallback {

    public final RegeoSearcher searcher;

    public RegeoNetCallback(RegeoSearcher searcher) {
        this.searcher = searcher;
    }

    @Override
    public void onNetResult(int id, NetResult result) {
        searcher.parseResult(result);
    }
}
