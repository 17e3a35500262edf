package com.tencent.location.qimei.info;

import android.content.Context;

import com.tencent.location.qimei.shellapi.IDependency;

/**
 * The host SDK's version and context, registered in the DependencyRegistry under "SdkInfo".
 */
public interface SdkInfoApi extends IDependency {
    String getSdkVersion();

    Context getContext();
}
