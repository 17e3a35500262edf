package com.tencent.location.qimei.info;

import com.tencent.location.qimei.shellapi.IDependency;

import java.util.Map;

/**
 * A business's identity, registered in the DependencyRegistry under "BizInfo" plus its tag.
 */
public interface BizInfo extends IDependency {
    String getBizId();

    Map<String, String> getExtras();
}
