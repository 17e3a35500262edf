package com.tencent.map.lssupport.protocol;

public interface NetworkProtocol {

    /**
     * 是否使用网络配置文件（TLSConfigPreference.setNetConfigFileName）里的服务地址
     *
     * @param isOnline true:使用配置文件里的地址； false:使用默认地址
     */
    void switchToNetConfig(boolean isOnline);
}
