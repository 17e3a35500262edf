package app.databinding;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.dao.CarConfigResult;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Requests the system configuration used by the car client.
 */
public class CarConfigApi extends BaseApiModel {
    public void fetchSystemConfig(Map<String, String> map, SingleCallBack<BaseResult<CarConfigResult>> singleCallBack) {
        // The map goes to getGlobalBodyParam under the name "configs", and the result is sent as a
        // UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("configs", map));
        setSubscribe(this.quickApi.getSystemConfig(body), singleCallBack);
    }
}
