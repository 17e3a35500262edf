/*
 * Issues each charter server call through the inherited charterApi in the same three steps. First,
 * getGlobalBodyParam builds a body from an action string and the caller's parameter map. Second,
 * that body is wrapped as a request body labelled JSON in UTF-8. Third, the endpoint call and the
 * caller's callback are handed to setSubscribe. The class keeps no state of its own, and methods
 * differ only in action string, endpoint and callback result type, so a new call must pick all
 * three to agree.
 */
package app.databinding;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.CityResult;
import com.caltevan.client.data.entity.charter.CarOrderDetailResult;
import com.caltevan.client.data.entity.charter.CarOrderStateResult;
import com.caltevan.client.data.entity.charter.CharterCityResult;
import com.caltevan.client.data.entity.charter.CharterCreateResult;
import com.caltevan.client.data.entity.charter.CharterDayConfigResult;
import com.caltevan.client.data.entity.charter.CharterDayProductResult;
import com.caltevan.client.data.entity.charter.CharterLineConfigResult;
import com.caltevan.client.data.entity.charter.CharterLineDetailResult;
import com.caltevan.client.data.entity.charter.CharterLineResult;
import com.caltevan.client.data.entity.charter.CharterLineTypeResult;
import com.caltevan.client.data.entity.charter.CharterOrderResult;
import com.caltevan.client.data.entity.charter.CharterPriceResult;
import com.caltevan.client.data.entity.charter.CharterPriceRuleResult;
import com.caltevan.client.data.entity.charter.CharterRefundResult;

import java.util.List;
import java.util.Map;

public class CharterRequests extends BaseApiModel {
  /**
   * 取消订单
   */
  public void cancelOrder(Map<String, String> params,SingleCallBack<BaseResult<Object>> callBack){
    // Action "cancel"; the callback's BaseResult carries an untyped Object payload.
    okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
            getGlobalBodyParam("cancel",params));
    setSubscribe(charterApi.cancelOrder(requestBody),callBack);
  }

  /**
   * 删除包车订单
   */
  public void deleteOrder(Map<String, String> params, SingleCallBack<BaseResult<Object>> callBack) {
    // Action "del" goes to the getOrderForDelete endpoint; as with cancel, the payload type is
    // Object.
    okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
            getGlobalBodyParam("del",params));
    setSubscribe(charterApi.getOrderForDelete(requestBody), callBack);
  }

  /**
   * 获取包车包天配置
   */
  public void getCharterDayConfig(Map<String, String> params, SingleCallBack<BaseResult<CharterDayConfigResult>> callBack) {
    // Action "day_open"; the callback receives a single CharterDayConfigResult.
    okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
            getGlobalBodyParam("day_open",params));
    setSubscribe(charterApi.getCharterDayConfig(requestBody), callBack);
  }


  /**
   * 获取包车包天产品
   */
  public void getCharterDayProduct(Map<String, String> params, SingleCallBack<BaseResult<CharterDayProductResult>> callBack) {
    // Action "queryCharterDayProductPkg"; result is one CharterDayProductResult, not a list.
    okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
            getGlobalBodyParam("queryCharterDayProductPkg",params));
    setSubscribe(charterApi.getCharterDayProduct(requestBody), callBack);
  }


  /**
   * 获取包车车型列表
   */
  public void getCharterLineCarTypes(Map<String, String> params, SingleCallBack<BaseResult<List<CharterLineTypeResult>>> callBack) {
    // Action "line_capacities" on getCharterLineCarType; the callback is typed to a List of
    // CharterLineTypeResult.
    okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
            getGlobalBodyParam("line_capacities",params));
    setSubscribe(charterApi.getCharterLineCarType(requestBody), callBack);
  }

  /**
   * 获取包车城市列表
   */
  public void getCharterCities(Map<String, String> params, SingleCallBack<BaseResult<List<CharterCityResult>>> callBack) {
    // Action "cities"; the result is a List of CharterCityResult.
    okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
            getGlobalBodyParam("cities",params));
    setSubscribe(charterApi.getCharterCity(requestBody), callBack);
  }

  /**
   * 获取包车线路配置
   */
  public void getCharterLineConfig(Map<String, String> params,SingleCallBack<BaseResult<CharterLineConfigResult>> callBack){
    // Action "line_config"; one CharterLineConfigResult comes back.
    okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
            getGlobalBodyParam("line_config",params));
    setSubscribe(charterApi.getCharterLineConfig(requestBody), callBack);
  }

  /**
   * 获取线路产品详情
   */
  public void getCharterLineDetail(Map<String, String> params,SingleCallBack<BaseResult<CharterLineDetailResult>> callBack){
    // Action "line_product", singular, returns one CharterLineDetailResult; compare
    // "line_products" below, which returns a list.
    okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
            getGlobalBodyParam("line_product",params));
    setSubscribe(charterApi.getCharterLineDetail(requestBody), callBack);
  }

  /**
   * 获取线路产品
   */
  public void getCharterLines(Map<String, String> params,SingleCallBack<BaseResult<List<CharterLineResult>>> callBack){
    // Action "line_products"; the callback gets a List of CharterLineResult.
    okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
            getGlobalBodyParam("line_products",params));
    setSubscribe(charterApi.getCharterLines(requestBody), callBack);
  }

  /**
   * 获取定位城市
   */
  public void getCharterLocationCity(Map<String, String> params,SingleCallBack<BaseResult<CityResult>> callBack){
    // Action "getLocationCity"; the result type is the general CityResult rather than
    // CharterCityResult.
    okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
            getGlobalBodyParam("getLocationCity",params));
    setSubscribe(charterApi.getCharterLocationCity(requestBody), callBack);
  }

  /**
   * 创建包车订单
   */
  public void getCharterPlace(Map<String, String> params, SingleCallBack<BaseResult<CharterCreateResult>> callBack) {
    // Action "place" on getCharterPlace; the callback receives a CharterCreateResult.
    okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
            getGlobalBodyParam("place",params));
    setSubscribe(charterApi.getCharterPlace(requestBody), callBack);
  }

  /**
   * 获取包车价格
   */
  public void getCharterPrice(Map<String, String> params, SingleCallBack<BaseResult<CharterPriceResult>> callBack) {
    // Action "query_price"; result is a CharterPriceResult.
    okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
            getGlobalBodyParam("query_price",params));
    setSubscribe(charterApi.getCharterPrice(requestBody), callBack);
  }

  /**
   * 申请包车退款
   */
  public void refundCharter(Map<String, String> params, SingleCallBack<BaseResult<Object>> callBack) {
    // Action "refund" on getCharterRefund; the payload is untyped Object, like cancel and delete.
    okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
            getGlobalBodyParam("refund",params));
    setSubscribe(charterApi.getCharterRefund(requestBody), callBack);
  }

  /**
   * 获取包车退款金额
   */
  public void getCharterRefundPrice(Map<String, String> params, SingleCallBack<BaseResult<CharterRefundResult>> callBack) {
    // Action "refund_price" returns a CharterRefundResult, kept separate from the "refund" call
    // above.
    okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
            getGlobalBodyParam("refund_price",params));
    setSubscribe(charterApi.getCharterRefundPrice(requestBody), callBack);
  }

  /**
   * 获取包车订单列表
   */
  public void getOrderList(Map<String, String> params, SingleCallBack<BaseResult<CharterOrderResult>> callBack) {
    // Action "list" on getOrder; the result is a single CharterOrderResult, not a List like the
    // other listing calls.
    okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
            getGlobalBodyParam("list",params));
    setSubscribe(charterApi.getOrder(requestBody), callBack);
  }

  /**
   * 获取包车订单详情
   */
  public void getIntercityDetail(Map<String, String> params, SingleCallBack<BaseResult<CarOrderDetailResult>> callBack) {
    // Action "detail" is sent to the getIntercityDetail endpoint and yields a
    // CarOrderDetailResult.
    okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
            getGlobalBodyParam("detail",params));
    setSubscribe(charterApi.getIntercityDetail(requestBody), callBack);
  }

  /**
   * 查询订单状态
   */
  public void getOrderState(Map<String, String> params, SingleCallBack<BaseResult<CarOrderStateResult>> callBack) {
    // Action "presently"; the callback receives a CarOrderStateResult.
    okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
            getGlobalBodyParam("presently",params));
    setSubscribe(charterApi.getOrderState(requestBody), callBack);
  }

  /**
   * 获取包车价格规则
   */
  public void getPriceRules(Map<String, String> params, SingleCallBack<BaseResult<List<CharterPriceRuleResult>>> callBack) {
    // Action "contents" on getPriceRule; the result is a List of CharterPriceRuleResult.
    okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
            getGlobalBodyParam("contents",params));
    setSubscribe(charterApi.getPriceRule(requestBody), callBack);
  }


}
