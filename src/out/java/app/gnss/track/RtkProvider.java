/*
 * Drives a native RTK positioning engine from Android GNSS data. init creates a handler on the
 * given looper and, in modes 21 or 22, queues a start and subscribes to events; the handler then
 * serialises start, stop and the forwarding of raw measurements and fixes, formatted as CSV text,
 * to the engine. Event 10007 triggers either a correction request, whose credentials are encrypted
 * with a fresh random key, or a navigation-data request, and both replies are fed to the engine by
 * config key. Configuration and the running flag are static fields, so every instance shares them.
 */
package app.gnss.track;

import android.annotation.SuppressLint;
import android.location.GnssClock;
import android.location.GnssMeasurement;
import android.location.GnssMeasurementsEvent;
import android.location.Location;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.tencent.tencentmap.lbssdk.officialservice.RegTxGposListener;
import com.tencent.tencentmap.lbssdk.officialservice.TencentRtkJni;
import com.tencent.tencentmap.lbssdk.officialservice.TxGposListener;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;

import common.AppContext;
import common.BaseTask;
import common.Base64Utils;
import common.CompressUtils;
import common.DeviceConstants;
import common.DeviceUtils;
import common.EventCallback;
import common.FragmentOnlineCarBinding;
import common.GnssSupport;
import common.HandlerUtils;
import common.ListenerRegistry;
import common.LoginMobileBinding;
import common.MessageEvent;
import common.RandomUtils;
import common.SupportResult;
import common.TaskExecutor;
import common.TxLog;

public class RtkProvider {
    public static String sdkKey = "LocationSDKDefKey";
    public static String sdkPassword = "LocationSDKDefPass";
    public static int rate = 10;
    /**
     * When false, requestNtrip returns before any decoding or network work.
     */
    public static boolean ntripAllowed = true;
    /**
     * Base URL for corrections; the api.cors system property overrides the default. requestNav
     * reads the property itself, so reassigning this field changes only the engine start and
     * correction requests.
     */
    public static String corsUrl = System.getProperty("api.cors", "https://corssdk.map.qq.com");
    /**
     * Passed to the engine at start and also sent as the coordType header on correction requests.
     */
    public static int corsPort = 8002;
    public static String rtcmFormat = "RTCM32";
    public static int systemMask = 0;
    /**
     * setLocMode keeps this to 20, 21 or 22, and only 21 and 22 let init start the engine.
     */
    public static int locMode = 21;
    /**
     * 1 supported, -1 unsupported, 0 not yet decided; persisted by checkBeidouSupport and reloaded
     * by init.
     */
    public static int beidouSupport = 0;
    /**
     * Static, so one running engine is tracked across all instances; set only after a successful
     * native start and cleared by stopRtk.
     */
    public static boolean rtkRunning = false;
    /**
     * Encrypts credentials for correction requests; requestNtrip creates it again if it is still
     * null.
     */
    public CryptoHelper cipher = null;
    /**
     * Replaced by the user-version-platform id on each start; until then correction requests send
     * this default.
     */
    public String deviceId = "LocationSDKDefId";
    public String deviceType = "LocationSDKDefType";
    /**
     * Wall-clock time of the last start attempt, spacing attempts at least five seconds apart; the
     * initial 0 lets the first attempt through.
     */
    public long lastStartTime = 0;
    public RtkHandler handler;
    public TxGposListener listener;
    /**
     * Only event id 10007 is handled, and its type picks the request; for type 1003 the event's
     * gga value is passed as requestNav's ephSystem. Other ids and types are ignored.
     */
    public EventCallback eventListener = new EventCallback() {
        @Override
        public void onEvent(MessageEvent event) {

            if (event.getId() == 10007) {
                LoginMobileBinding eventMessage = (LoginMobileBinding) event;
                int msgType = eventMessage.getType();
                if (msgType == 1002) {
                    requestNtrip(eventMessage.getAuth(), eventMessage.getGga());
                } else if (msgType == 1003) {
                    requestNav(eventMessage.getAuth(), eventMessage.getGga());
                }
            }
        }
    };

    /**
     * requestNtrip builds the cipher again if this left it null.
     */
    public RtkProvider() {
        TransportFactory protocolFactory = TransportFactory.getInstance();
        cipher = protocolFactory.createTransport(TransportType.Kind.CORSSDK);
    }

    public static TxGposListener getListener(RtkProvider rtkProvider) {
        return rtkProvider.listener;
    }

    public static String getCorsUrl() {
        return corsUrl;
    }

    /**
     * Returns the gnss_source extra, or an empty string when the location, its extras or the value
     * is null, or the value is empty.
     */
    public static String getLocationSource(LocationInfo newLocation) {
        if (newLocation == null) {
            if (TxLog.isDebugEnabled()) {
                TxLog.debug("RTK", "location is null");
            }
            return "";
        } else {
            BaseBundle extras = newLocation.getExtra();
            if (extras != null) {
                String locationSource = extras.getString("gnss_source");
                if (locationSource != null && !locationSource.isEmpty()) {
                    return locationSource;
                }
            }
            return "";
        }
    }

    /**
     * Maps the requested mode: 21 or 22 become 21, 31 becomes 22, anything else 20, which returns
     * early without the debug log. For example setLocMode(31) stores 22, which init still treats
     * as an RTK mode, while setLocMode(5) stores 20 and init then skips the start.
     */
    public static void setLocMode(int locMode) {
        if (locMode == 21 || locMode == 22) {
            RtkProvider.locMode = 21;
        } else if (locMode == 31) {
            RtkProvider.locMode = 22;
        } else {
            RtkProvider.locMode = 20;
            return;
        }
        if (TxLog.isDebugEnabled()) {
            TxLog.debug("RTK", "setLocMode:" + locMode + "," + RtkProvider.locMode);
        }
    }

    /**
     * Once support is 1 this is a no-op. Otherwise a parsed support level of at least 1 sets and
     * persists 1; failing that, a version of 12 or more sets and persists -1; lower versions leave
     * the value unchanged, so a -1 can later become 1.
     */
    public static void checkBeidouSupport(Object state) {
        if (beidouSupport == 1) {
            return;
        }
        SupportResult res = GnssSupport.parse(state);
        if (res.getSupport() >= 1) {
            beidouSupport = 1;
            FragmentOnlineCarBinding.putInt("LocationSDK", "is_support_beidou", 1);
        } else if (res.getVersion() >= 12) {
            beidouSupport = -1;
            FragmentOnlineCarBinding.putInt("LocationSDK", "is_support_beidou", -1);
        }
    }

    public static String getRtcmFormat() {
        return rtcmFormat;
    }

    public static void startRtkFor(RtkProvider rtkProvider) {
        rtkProvider.startRtkInternal();
    }

    /**
     * True only for the sources beidou, rtk or single; a null location yields an empty source and
     * so false.
     */
    public static boolean isRtkSource(LocationInfo newLocation) {
        String source = getLocationSource(newLocation);
        return source.equals("beidou") || source.equals("rtk") || source.equals("single");
    }

    public static boolean isRunning() {
        return rtkRunning;
    }

    public static int getBeidouSupport() {
        return beidouSupport;
    }

    /**
     * Builds one Raw CSV line of 29 fields per measurement, repeating the clock fields on each. An
     * event with three measurements gives three lines with only the third tagged as the epoch end,
     * and an empty event gives an empty string. Locale.ENGLISH keeps the decimal separator a dot
     * whatever the device locale.
     */
    @SuppressLint("NewApi")
    public String formatMeasurements(GnssMeasurementsEvent event) {
        StringBuffer output = new StringBuffer();
        Collection<GnssMeasurement> collection = event.getMeasurements();
        GnssClock gnssClock = event.getClock();
        int count = 0;

        for (GnssMeasurement gnssMeasurement : collection) {
            count++;
            // Absent optional clock values are written as 0, and the final field is always 0.0.
            String data = String.format(Locale.ENGLISH, "Raw,%d,%d,%d,%f,%d,%f,%f,%f,%f,%d,%d,%f,%d,%d,%d,%f,%f,%f,%d,%f,%f,%f,%d,%f,%f,%d,%f,%d,%f",
                    SystemClock.elapsedRealtime(),
                    gnssClock.getTimeNanos(),
                    gnssClock.hasLeapSecond() ? gnssClock.getLeapSecond() : 0,
                    gnssClock.hasTimeUncertaintyNanos() ? gnssClock.getTimeUncertaintyNanos() : 0.0, //Nanoseconds
                    gnssClock.getFullBiasNanos(),
                    gnssClock.hasBiasNanos() ? gnssClock.getBiasNanos() : 0.0, //Nanoseconds
                    gnssClock.hasBiasUncertaintyNanos() ? gnssClock.getBiasUncertaintyNanos() : 0.0,
                    gnssClock.hasDriftNanosPerSecond() ? gnssClock.getDriftNanosPerSecond() : 0.0,
                    gnssClock.hasDriftUncertaintyNanosPerSecond() ? gnssClock.getDriftUncertaintyNanosPerSecond() : 0.0,
                    gnssClock.getHardwareClockDiscontinuityCount(),
                    gnssMeasurement.getSvid(),
                    gnssMeasurement.getTimeOffsetNanos(),
                    gnssMeasurement.getState(),
                    gnssMeasurement.getReceivedSvTimeNanos(),
                    gnssMeasurement.getReceivedSvTimeUncertaintyNanos(),
                    gnssMeasurement.getCn0DbHz(),
                    gnssMeasurement.getPseudorangeRateMetersPerSecond(),
                    gnssMeasurement.getPseudorangeRateUncertaintyMetersPerSecond(),
                    gnssMeasurement.getAccumulatedDeltaRangeState(),
                    gnssMeasurement.getAccumulatedDeltaRangeMeters(),
                    gnssMeasurement.getAccumulatedDeltaRangeUncertaintyMeters(),
                    gnssMeasurement.getCarrierFrequencyHz(),
                    gnssMeasurement.getCarrierCycles(),
                    gnssMeasurement.getCarrierPhase(),
                    gnssMeasurement.getCarrierPhaseUncertainty(),
                    gnssMeasurement.getMultipathIndicator(),
                    gnssMeasurement.getSnrInDb(),
                    gnssMeasurement.getConstellationType(),
                    0.0
            );
            // the last measurement closes the epoch
            if (count == collection.size()) {
                data = data + ",TXEPOCHEND";
            }

            output.append(data);
            output.append("\n");
        }

        return output.toString();
    }

    /**
     * One Fix line per location; the provider column is always gps, followed by latitude,
     * longitude, altitude, speed, accuracy, bearing, the current wall-clock millis and the fix's
     * own time.
     */
    public String formatFix(Location location) {
        return String.format(Locale.ENGLISH, "Fix,%s,%f,%f,%f,%f,%f,%f,%d,%d\n",
                "gps",
                location.getLatitude(),
                location.getLongitude(),
                location.getAltitude(),
                location.getSpeed(),
                location.getAccuracy(),
                location.getBearing(),
                System.currentTimeMillis(),
                location.getTime());
    }

    public void sendMessage(int msgType, int what, int arg1, Object obj) {
        HandlerUtils.sendMessage(this.handler, msgType, what, arg1, obj);
    }

    /**
     * Must run before anything posts to the handler, since it creates it. Reloads persisted beidou
     * support, then only in modes 21 or 22 queues MSG_RTK_START and subscribes to events; other
     * modes leave the engine stopped.
     */
    public void init(TxGposListener listener, Looper looper) {
        handler = new RtkHandler(looper);
        this.listener = listener;
        beidouSupport = FragmentOnlineCarBinding.getInt("LocationSDK", "is_support_beidou", 0);

        int loc_mode = getLocMode();

        if (loc_mode == 21 || loc_mode == 22) {
            HandlerUtils.sendEmpty(handler, RtkHandler.MSG_RTK_START);
            ListenerRegistry.getInstance().register(this.eventListener);
        } else if (TxLog.isVerboseEnabled()) {
            TxLog.verbose("TxRtkProvider", "not rtk mode");
        }
    }

    /**
     * Rejects null or empty arguments. Unlike requestNtrip, the auth value is sent unchanged with
     * encryptType 3, and the post runs on the task executor with an empty body.
     */
    public void requestNav(String auth, String ephSystem) {
        if(auth == null || ephSystem == null || auth.isEmpty() || ephSystem.isEmpty()) {
            if (TxLog.isDebugEnabled()) {
                TxLog.debug("RTK", "param not valid, auth:"+ (auth == null || auth.isEmpty() ? auth : "***") + ", ephSystem:" + ephSystem);
            }
            return;
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Basic "+ auth);
        headers.put("encryptType", "3");
        headers.put("ephSystem", ephSystem);
        if (TxLog.isDebugEnabled()) {
            TxLog.debug("RTK", "requestNav, ephSystem:" + ephSystem);
        }
        TaskExecutor.submit(new BaseTask() {
            @Override
            public void execute() {
                HttpClient.post(System.getProperty("api.cors", "https://corssdk.map.qq.com") + "/ephdata", new byte[0], headers, new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(String desc) {
                        if(TxLog.isDebugEnabled()) {
                            TxLog.debug("RTK", "requestNav fail, " + desc);
                        }
                    }
                    @Override
                    public void onSuccess(byte[] encData) {
                        // The reply is decompressed without any decryption, and the result goes to
                        // the engine under the nav key.
                        byte[] data = CompressUtils.decompress(encData);
                        if(TxLog.isDebugEnabled()) {
                            TxLog.debug("RTK", "requestNav succ, size:" + data.length);
                        }
                        byte[] key = "nav".getBytes(StandardCharsets.UTF_8);
                        TencentRtkJni.setGlobalConfigStringValue(key, data);
                    }
                });
            }
        });
    }

    /**
     * The gate, the argument checks and the Base64 decoding each return early without sending
     * anything. A fresh 16-byte key encrypts the decoded auth and travels with the task, so the
     * response callback can decrypt the reply with the same bytes.
     */
    public void requestNtrip(String auth, String gga) {
        if (!ntripAllowed) {
            if (TxLog.isVerboseEnabled()) {
                TxLog.verbose("TxRtkProvider", "not allow ntrip");
            }
            return;
        }

        if (TxLog.isVerboseEnabled()) {
            TxLog.verbose("TxRtkProvider", "requestNtripAsync " + (auth == null || auth.isEmpty() ? auth : "***") + " " + gga);
        }

        if(auth == null || gga == null || auth.isEmpty() || gga.isEmpty()) {
            if (TxLog.isDebugEnabled()) {
                TxLog.debug("RTK", "param not valid, auth:" + (auth == null || auth.isEmpty() ? auth : "***") + ", gga:" +gga);
            }
            return;
        }

        byte[] bData = Base64Utils.decode(auth);
        if (bData == null) {
            if(TxLog.isDebugEnabled()) {
                TxLog.debug("RTK", "base64 decode fail");
            }
            return;
        }

        if (cipher == null) {
            TransportFactory protocolFactory = TransportFactory.getInstance();
            cipher = protocolFactory.createTransport(TransportType.Kind.CORSSDK);
        }

        // New for every call; NtripRequestTask keeps it for its response callback.
        byte[] key = RandomUtils.randomBytes(16);
        byte[] encData = cipher.encrypt(bData, key);
        if (encData == null || encData.length == 0) {
            if(TxLog.isDebugEnabled()) {
                TxLog.debug("RTK", "rsa enc fail");
            }
            return;
        }

        String encodedAuth = Base64Utils.encode(encData);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Basic "+ encodedAuth);
        headers.put("encryptType", "4");
        // Carries corsPort as a string, 8002 by default.
        headers.put("coordType", String.valueOf(corsPort));
        // deviceId and deviceType hold their defaults until startRtkInternal has run.
        headers.put("deviceId", deviceId);
        headers.put("deviceType", deviceType);
        if (TxLog.isDebugEnabled()) {
            TxLog.debug("RTK", "requestNtrip, gga:" +gga);
        }

        NtripRequestTask ntripRequestTask = new NtripRequestTask(this, gga, headers, key);
        TaskExecutor.submit(ntripRequestTask);
    }

    /**
     * Pending start messages are removed first, so a delayed retry from the start throttle cannot
     * restart the engine after stopping. Calling this when not running only logs.
     */
    public void stopRtk() {
        if(this.handler != null) {
            HandlerUtils.removeMessages(this.handler, RtkHandler.MSG_RTK_START);
        }
        if (!rtkRunning) {
            if (TxLog.isVerboseEnabled()) {
                TxLog.verbose("TxRtkProvider", "already close");
            }
        } else {
            TencentRtkJni.stopRtk();
            if(TxLog.isDebugEnabled()) {
                TxLog.debug("RTK", "stopRTK");
            }
            rtkRunning = false;
        }
    }

    public final int getLocMode() {
        return locMode;
    }

    /**
     * The stop runs on the handler's looper after messages already queued, while event
     * unsubscription happens at once.
     */
    public void stop() {
        HandlerUtils.sendEmpty(this.handler, RtkHandler.MSG_STOP);
        ListenerRegistry.getInstance().unregister(this.eventListener);
    }

    /**
     * Throttles attempts to one per five seconds: with 2000 ms since the last attempt it reposts
     * MSG_RTK_START after 5000 - 2000 + 1000 = 4000 ms, and with no handler the attempt is
     * dropped. lastStartTime is stamped before the native call, so a failed start also delays the
     * next one.
     */
    public final void startRtkInternal() {
        if(rtkRunning) {
            if (TxLog.isVerboseEnabled()) {
                TxLog.verbose("TxRtkProvider", "already start");
            }
        } else {
            long timeFromStart = System.currentTimeMillis() - lastStartTime;
            long timeFromStart0 = 5000;
            if (timeFromStart < timeFromStart0) {
                if(this.handler != null) {
                    HandlerUtils.sendDelayed(this.handler, RtkHandler.MSG_RTK_START, timeFromStart0 - timeFromStart + 1000);
                    if (TxLog.isVerboseEnabled()) {
                        TxLog.verbose("TxRtkProvider", "timeFromStart:" + timeFromStart + ",startDelay");
                    }
                }

                return;
            }
            lastStartTime = System.currentTimeMillis();

            String userId = AccountManager.from(AppContext.get()).getAccount().getUserId();
            // Underscores are stripped because uniId joins its three parts with underscores; a
            // user id a_b becomes ab, giving ab_<version>_<platform>.
            userId = userId.replaceAll("_", "");
            if (TxLog.isVerboseEnabled()) {
                TxLog.verbose("TxRtkProvider", "getUserId, " + userId);
            }

            String uniId = userId + "_" + AccountManager.from(AppContext.get()).getAccount().getAppVersion() + "_" + DeviceConstants.platformCode;
            String deviceType = DeviceUtils.getDeviceType();
            // An empty device type keeps the previous value.
            if (!deviceType.isEmpty()) {
                this.deviceType = deviceType;
            }
            this.deviceId = uniId;
            if (TxLog.isVerboseEnabled()) {
                TxLog.verbose("TxRtkProvider", "setDeviceInfo, UniID:" + uniId + ", DeviceType:" + this.deviceType);
            }

            int locMode = this.getLocMode();
            TencentRtkJni.startLog(TxLog.getPath());
            // Only a return of 1 marks the engine running; any other value is logged and leaves
            // rtkRunning false, so the next MSG_RTK_START tries again.
            int ret = TencentRtkJni.startRtk(sdkKey, sdkPassword, this.deviceType, this.deviceId, rate, locMode, systemMask, corsUrl, corsPort, rtcmFormat);
            if (ret == 1) {
                if(TxLog.isDebugEnabled()) {
                    // The password is masked in this log line.
                    TxLog.debug("RTK", String.format(Locale.ENGLISH, "startRtk succ,%s,%s,%s,%s,%d,%d,%d,%s,%s,%s", sdkKey, "***", this.deviceType, this.deviceId, rate, locMode, systemMask, corsUrl, corsPort, rtcmFormat));
                }
                rtkRunning = true;
            } else if(TxLog.isDebugEnabled()) {
                TxLog.debug("RTK", "startRtk fail," + ret);
            }
        }
    }

    /**
     * Runs on the looper given to init, so engine start, stop and data forwarding happen in
     * message order on one thread.
     */
    public class RtkHandler extends Handler {

        public static final int MSG_MEASUREMENTS = 6001;
        public static final int MSG_LOCATION = 6002;
        public static final int MSG_STOP = 6009;
        public static final int MSG_RTK_START = 6010;

        public RtkHandler(@NonNull Looper looper) {
            super(looper);
        }

        public final void handleRtkMessage(Message msg) {
            switch (msg.what) {
                case MSG_MEASUREMENTS:
                    // GnssMeasurementsEvent exists only from API 24, so older devices drop the
                    // message.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        GnssMeasurementsEvent gnssMeasurementsEvent = (GnssMeasurementsEvent) msg.obj;
                        String data = formatMeasurements(gnssMeasurementsEvent);
                        if (TxLog.isVerboseEnabled()) {
                            TxLog.verbose("TxRtkProvider", "setMeasureMent size:" + gnssMeasurementsEvent.getMeasurements().size() + ",lenth:" + data.length());
                        }

                        // Formatting happens even when stopped, but data reaches the engine only
                        // while it runs.
                        if (isRunning()) {
                            byte[] key = "measurement".getBytes(StandardCharsets.UTF_8);
                            TencentRtkJni.setGlobalConfigStringValue(key, data.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    break;
                case MSG_LOCATION:
                    Location location = (Location) msg.obj;
                    String data = formatFix(location);
                    if (TxLog.isVerboseEnabled()) {
                        TxLog.verbose("TxRtkProvider", "setGnssLoc:" + data);
                    }

                    if (isRunning()) {
                        byte[] key = "loc".getBytes(StandardCharsets.UTF_8);
                        TencentRtkJni.setGlobalConfigStringValue(key, data.getBytes(StandardCharsets.UTF_8));
                    }
                    break;
                case MSG_STOP:
                    stopRtk();
                    break;
                // Registers the listener with the native side on every start attempt, throttled
                // retries included, before calling the start.
                case MSG_RTK_START:
                    if(getListener(RtkProvider.this) != null) {
                        RegTxGposListener.registTxGposListener(getListener(RtkProvider.this));
                    }
                    startRtkFor(RtkProvider.this);
                default:
            }
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Exceptions from any case, such as a wrong msg.obj type, are caught so they never
            // escape into the looper; they are logged only when verbose logging is on.
            super.handleMessage(msg);
            try {
                this.handleRtkMessage(msg);
            } catch (Throwable e) {
                if (TxLog.isVerboseEnabled()) {
                    TxLog.error("TxRtkProvider", "rtkMsg", e);
                }
            }
        }
    }
}
