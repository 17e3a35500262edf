/*
 * Sends requests through API objects and a subscription helper inherited from BaseApiModel. Both
 * uploadFile methods build the same multipart form, holding request metadata and the file as raw
 * bytes. They differ only in whether the caller gets the Observable back or passes a callback to
 * setSubscribe. addPoiWork and getByCondition each turn a parameter map into a JSON request body
 * and subscribe the callback to the matching call.
 */
package app.databinding;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.online.SingleFileUploadResult;

import java.io.File;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CarOrderApi2 extends BaseApiModel {

    public io.reactivex.Observable<BaseResult<SingleFileUploadResult>> uploadFile(File file){
        String accessToken = BaseApplication.getInstance().getUserToken();
        // The request id is a random UUID with its hyphens removed, leaving 32 hex characters, and
        // is new on every call.
        String reqId = UUID.randomUUID().toString().replace("-", "");
        // Integer division turns epoch milliseconds into whole seconds, so 1234567999 ms becomes
        // "1234567", which is sent as text.
        String reqTime = System.currentTimeMillis()/1000+"";
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM)
                .addFormDataPart("token", "YOUR_API_TOKEN")
                .addFormDataPart("userToken", accessToken)
                .addFormDataPart("reqid", reqId)
                .addFormDataPart("reqtime", reqTime)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"),file));
        MultipartBody body = builder.build();
        return onlineApi.upLoadFile(body);
    }

    /**
     * Builds the same form as the Observable variant above, but hands the resulting call to
     * setSubscribe together with the callback instead of returning it.
     */
    public void uploadFile(File file,SingleCallBack<BaseResult<SingleFileUploadResult>> back){
        String accessToken = BaseApplication.getInstance().getUserToken();
        String reqId = UUID.randomUUID().toString().replace("-", "");
        String reqTime = System.currentTimeMillis()/1000+"";
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM)
                .addFormDataPart("token", "YOUR_API_TOKEN")
                .addFormDataPart("userToken", accessToken)
                .addFormDataPart("reqid", reqId)
                .addFormDataPart("reqtime", reqTime)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"),file));
        MultipartBody body = builder.build();
        io.reactivex.Observable<BaseResult<SingleFileUploadResult>> observable = onlineApi.upLoadFile(body);
        setSubscribe(observable,back);
    }

    public void addPoiWork(Map<String, String> params, SingleCallBack<BaseResult<Object>> callBack) {
        // The JSON text comes from buildStringRequest with the method name addPoiWork and the
        // given params, and is sent with a UTF-8 JSON media type.
        String json = buildStringRequest("addPoiWork", params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        setSubscribe(onlineApi.addPoiWork(body),callBack);
    }

    public void getByCondition(Map<String, String> params, SingleCallBack<BaseResult<UserInfoResultG>> callBack) {
        // Unlike addPoiWork, this body is built by getGlobalBodyParam and sent through globalApi
        // rather than onlineApi.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("getByCondition", params));

        setSubscribe(globalApi.getByCondition(body),callBack);
    }

}
