/*
 * Supplies the settings for a statistics data-reflow channel by overriding ReflowConfigBase hooks:
 * fixed buffer, file, quota and timing limits, network policy, upload mode and URL, with the
 * remaining hooks handed straight to the base class. buildHeader prefixes the comma-joined record
 * from buildRecord and also pushes device info into StatsSink. transform re-encodes outgoing bytes
 * through CipherHelper. The static formatter and the instance Date are reused on every buildRecord
 * call.
 */
package app.gnss.track;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import common.ByteUtils;
import common.ConfigManager;
import common.DebugLog;
import common.EmptyBytes;
import common.Formats;
import common.Logger2;
import common.StatsSink;

/**
 * 统计行为数据回流配置。
 */
public class ReflowStatLog extends ReflowConfigBase {

    /**
     * Shared by every instance; the pattern gives a 15-character stamp with a hyphen between date
     * and time.
     */
    public static SimpleDateFormat timeFormat = Formats.create("yyyyMMdd-HHmmss");
    /**
     * Reused by buildRecord, which resets its time on each call instead of allocating a new Date.
     */
    public final Date date = new Date();


    @Override
    public String buildHeader() {
        // With the "1\t" prefix the header reads "1\tStat," followed by the timestamp and device
        // fields.
        String header = getTypePrefix() + "Stat," + buildRecord();
        try {
            Logger2.i("ReflowStatisticsLogConfig", "head:"+header);
            // Any Throwable from logging or the sink is caught, so the header is still returned;
            // the error is logged only when DebugLog is enabled.
            StatsSink.getInstance().insertHeader("SYSTEM", TrackLogger.buildDeviceInfo());
        } catch (Throwable e) {
            if (DebugLog.isEnabled()) DebugLog.log("ReflowStatisticsLogConfig", "insertBufferHeaderEveryTime error.", e);
        }
        return header;
    }

    @Override
    public String getBaseHeader() {
        return super.getBaseHeader();
    }

    @Override
    public boolean isEnabled() {
        return ConfigManager.getInstance().isEnabled();
    }

    @Override
    public boolean isReportable() {
        return true;
    }

    @Override
    public void onInit() {
        super.onInit();
    }

    public String getTypePrefix() {
        return "1\t";
    }

    /**
     * 时间戳与设备信息，以逗号分隔。
     */
    public String buildRecord() {
        DeviceInfo info = DataReflowManager.getInstance().getProvider();
        DeviceInfo.SimType simType = info.getSimType();
        DeviceInfo.NetworkKind networkKind = info.getNetworkKind();
        // Resetting the shared Date here stamps each record with the moment it is built.
        this.date.setTime(System.currentTimeMillis());
        return timeFormat.format(date) + "," + simType.getName() + "," +
                DeviceUtils2.getDeviceId() + "," +
                DeviceUtils2.getOsVersion() + "," +
                networkKind.getLabel();
    }

    @Override
    public boolean isDebugMode() {
        return super.isDebugMode();
    }

    @Override
    public String getSessionId() {
        return super.getSessionId();
    }

    @Override
    public void setCallback(ReflowCallback callback) {
        super.setCallback(callback);
    }

    @Override
    public boolean matchesFilter(String formattedData) {
        return super.matchesFilter(formattedData);
    }

    @Override
    public byte[] transform(byte[] decryptedData) {
        byte[] encoded = CipherHelper.getInstance().encode(decryptedData, true);
        // When ByteUtils.isEmpty reports the encoder's output as empty, the shared
        // EmptyBytes.EMPTY array is returned in its place.
        return (ByteUtils.isEmpty(encoded) ? EmptyBytes.EMPTY : encoded);
    }

    @Override
    public long getFlushInterval() {
        // 20 × 60 × 1000 = 1,200,000 ms, that is 20 minutes.
        return 20 * 60 * 1000L;
    }

    @Override
    public long getMaxAge() {
        // 24 hours = 86,400,000 ms.
        return 24 * 60 * 60 * 1000L;
    }

    @Override
    public Uploader getUploader() {
        return super.getUploader();
    }

    @Override
    public List<String> getExtraKeys() {
        return super.getExtraKeys();
    }

    @Override
    public int getBufferSize() {
        return 50 * 1024;
    }

    @Override
    public int getFileCount() {
        return super.getFileCount();
    }

    @Override
    public long getMaxFileSize() {
        // Computed in int arithmetic: 52,428,800 bytes (50 MiB), within int range before widening
        // to long.
        return 50 * 1024 * 1024;
    }

    @Override
    public int getRetryCount() {
        return 5;
    }

    @Override
    public long getMinSize() {
        return 100 * 1024;
    }

    @Override
    public String getSeparator() {
        return "$";
    }

    @Override
    public String getBaseUrl() {
        return super.getBaseUrl();
    }

    @Override
    public String getTypeName() {
        return "Stat";
    }

    @Override
    public long getQuotaBytes() {
        return 100 * 1024 * 1024L;
    }

    @Override
    public NetworkPolicy getNetworkPolicy() {
        return NetworkPolicy.MobileAndWifi;
    }

    @Override
    public long[] getSizeLimits() {
        // Lower and upper bounds: 102,400 bytes and 104,857,600 bytes.
        return new long[]{100 * 1024, 100 * 1024 * 1024};
    }

    @Override
    public long[] getStorageLimits() {
        // 10 MiB = 10,485,760 and 500 MiB = 524,288,000 bytes; both fit in int before widening.
        return new long[]{10 * 1024 * 1024, 500 * 1024 * 1024};
    }

    @Override
    public long getCheckInterval() {
        return super.getCheckInterval();
    }

    @Override
    public UploadMode getUploadMode() {
        return UploadMode.OnLine;
    }

    @Override
    public String getUploadUrl() {
        // The api.reflow system property, when set, replaces the default host; the path is
        // appended as is, so the property value should carry no trailing slash.
        return System.getProperty("api.reflow", "https://upload.example") + "/backflow/trajectory_uni";
    }

    @Override
    public String getCharset() {
        return super.getCharset();
    }

}
