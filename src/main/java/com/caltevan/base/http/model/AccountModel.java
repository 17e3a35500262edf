/*
 * Builds and sends account requests: login by token, code or password, slider captcha and SMS code
 * checks, password setting, phone rebinding, emergency contacts, riders, region, school and city
 * lookups, user info and account cancellation. Each method runs the same two steps. It turns the
 * caller's map and an operation name into a JSON body through the inherited getGlobalBodyParam, or
 * getGlobalBodyObjectParam for Object maps. It then hands the matching globalApi call and the
 * caller's callback to setSubscribe. The class declares no fields of its own, and results reach
 * the caller only through the SingleCallBack, typed by the payload each endpoint returns.
 */
package com.caltevan.base.http.model;

import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.data.dao.LoginResultG;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.global.CaptchaResultG;
import com.caltevan.base.data.global.EmergencyResultG;
import com.caltevan.base.data.global.IdCardResultG;
import com.caltevan.base.data.global.PassengerUpdateG;
import com.caltevan.base.data.global.ProtocolResultG;
import com.caltevan.base.data.global.ProvinceResultG;
import com.caltevan.base.data.global.RegisterResultG;
import com.caltevan.base.data.global.SchoolResultG;
import com.caltevan.base.data.global.SelfNeedUpgradeResultG;
import com.caltevan.base.data.global.StudentCityResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.List;
import java.util.Map;

/**
 * Describe:用户信息相关接口业务处理
 */
public class AccountModel extends IBaseModel {

    /**
     * Token login. In every method the operation name string and the globalApi call are chosen
     * separately, so renaming one does not change the other; here both are loginByUmToken.
     */
    public void loginByUmToken(Map<String, String> map ,SingleCallBack<BaseResult<LoginResultG>> callBack){
        // MediaType.parse marks the body as UTF-8 JSON. The body content is whatever
        // getGlobalBodyParam returns for the name and map; this class does not check the map for
        // empty or missing keys.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("loginByUmToken",map));
        // Nothing is returned, so the LoginResultG result, or a failure, reaches the caller only
        // inside the callback that setSubscribe receives.
        setSubscribe(globalApi.loginByUmToken(requestBody),callBack);
    }

    public void getSliderCaptcha(Map<String, String> map ,SingleCallBack<BaseResult<CaptchaResultG>> callBack){
        // The name sent is getSliderVerifyCode, which differs from both this method's name and the
        // globalApi call, getSliderCaptcha.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getSliderVerifyCode",map));
        setSubscribe(globalApi.getSliderCaptcha(requestBody),callBack);
    }

    public void getCaptchaVerify(Map<String, String> map , SingleCallBack<BaseResult<Object>> callBack){
        // The name sent here is just verify. The payload is typed Object because no result class
        // is declared for this check.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("verify",map));
        setSubscribe(globalApi.getCaptchaVerify(requestBody),callBack);
    }

    /**
     * 检测手机号是否注册
     */
    public void getIsRegister(Map<String, String> map ,SingleCallBack<BaseResult<RegisterResultG>> callBack){
        // The reply is read as RegisterResultG, the same type sendVerifyCode uses.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("isRegister",map));
        setSubscribe(globalApi.isRegister(requestBody),callBack);
    }

    /**
     * 发送短信验证码
     */
    public void sendVerifyCode(Map<String, String> map ,SingleCallBack<BaseResult<RegisterResultG>> callBack){
        // The name sent is sendVerifyCodeWithSlider, not sendVerifyCode, though the globalApi call
        // keeps the shorter name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("sendVerifyCodeWithSlider",map));
        setSubscribe(globalApi.sendVerifyCode(requestBody),callBack);
    }

    /**
     * 获取配置入口
     */
    @Override
    public void getHomeConfig(Map<String, String> map ,SingleCallBack<BaseResult<HomeConfigResultG>> callBack){
        // Because of @Override, a call through an IBaseModel reference lands here. The name sent
        // is getApplication while the endpoint is globalApi.getAppConfig.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getApplication",map));
        setSubscribe(globalApi.getAppConfig(requestBody),callBack);
    }

    /**
     * 自身信息是否需要更新
     */
    public void getSelfNeedToUpgrade(Map<String, String> map , SingleCallBack<BaseResult<SelfNeedUpgradeResultG>> callBack){
        // The name selfInfoNeedToUpgrade matches the globalApi method, unlike this method's own
        // name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("selfInfoNeedToUpgrade",map));
        setSubscribe(globalApi.selfInfoNeedToUpgrade(requestBody),callBack);
    }

    /**
     * 上传设备信息
     */
    public void uploadDeviceInfo(Map<String,String> map,SingleCallBack<BaseResult<Object>> callBack){
        // The reply carries no declared payload type, so callers can only rely on the BaseResult
        // wrapper.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("uploadDevice",map));
        setSubscribe(globalApi.uploadDeviceInfo(requestBody),callBack);
    }

    /**
     * 验证码登录
     * @param map 参数
     */
    public void loginByCode(Map<String, String> map , SingleCallBack<BaseResult<LoginResultG>> callBack){
        // The name sent is loginByPhAndCode. The reply type, LoginResultG, is the same as for
        // token and password login.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("loginByPhAndCode",map));
        setSubscribe(globalApi.loginByPhAndCode(requestBody),callBack);
    }

    /**
     *  修改绑定手机号
     */
    public void changeBindPhone(Map<String, String> map ,SingleCallBack<BaseResult<LoginResultG>> callBack){
        // Rebinding a phone returns LoginResultG rather than Object, so the callback gets the same
        // shape as a login.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("modifyBoundPhone",map));
        setSubscribe(globalApi.modifyBoundPhone(requestBody),callBack);
    }


    /**
     * 密码登录
     * @param map 参数
     */
    public void loginByPassword(Map<String, String> map , SingleCallBack<BaseResult<LoginResultG>> callBack){
        // The name sent, loginSliderByPhoneAndPwd, differs from the endpoint method
        // loginByPhAndPwd.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("loginSliderByPhoneAndPwd",map));
        setSubscribe(globalApi.loginByPhAndPwd(requestBody),callBack);
    }

    /**
     * 设置密码
     * @param map 参数
     */
    public void setPassword(Map<String, String> map , SingleCallBack<BaseResult<LoginResultG>> callBack){
        // Setting a password also returns LoginResultG, while pwdModify below returns only Object.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("pwdSet",map));
        setSubscribe(globalApi.setPassword(requestBody),callBack);
    }

    /**
     * 修改密码
     * @param map 参数
     */
    public void pwdModify(Map<String, String> map , SingleCallBack<BaseResult<Object>> callBack){
        // Here the name and the globalApi method are both pwdModify.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("pwdModify",map));
        setSubscribe(globalApi.pwdModify(requestBody),callBack);
    }

    /**
     * 验证码校验
     * @param map 参数
     */
    public void checkVerifyCode(Map<String, String> map , SingleCallBack<BaseResult<Object>> callBack){
        // The name is checkVerifyCode, the same as the endpoint method.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("checkVerifyCode",map));
        setSubscribe(globalApi.checkVerifyCode(requestBody),callBack);
    }

    /**
     * 获取紧急联系人列表
     * @param map  参数
     */
    public void getEmergencyList(Map<String, String> map , SingleCallBack<BaseResult<List<EmergencyResultG>>> callBack){
        // The payload is a List of EmergencyResultG. addEmergency returns a single entry and
        // deleteEmergency returns Object.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("queryEmergencyContactList",map));
        setSubscribe(globalApi.queryEmergencyContactList(requestBody),callBack);
    }

    /**
     * 获取协议
     * @param map  参数
     */
    public void getProtocol(Map<String, String> map , SingleCallBack<BaseResult<ProtocolResultG>> callBack){
        // findUniqueContent is also the name that ContentModel.getProtocol sends, but here the map
        // holds only String values.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("findUniqueContent",map));
        setSubscribe(globalApi.getProtocol(requestBody),callBack);
    }

    /**
     * 获取省份
     * @param map  参数
     */
    public void getProvinceList(Map<String, String> map , SingleCallBack<BaseResult<List<ProvinceResultG>>> callBack){
        // The name findChildRegion is sent, and each list element is read as ProvinceResultG.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("findChildRegion",map));
        setSubscribe(globalApi.findChildRegion(requestBody),callBack);
    }

    /**
     * 查询学校列表
     * @param map  参数
     */
    public void getSchoolList(Map<String, String> map , SingleCallBack<BaseResult<List<SchoolResultG>>> callBack){
        // The name sent is findSchoolByCondition, and the result is a List of SchoolResultG.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("findSchoolByCondition",map));
        setSubscribe(globalApi.findSchoolByCondition(requestBody),callBack);
    }

    /**
     * 学生出行开通城市列表
     * @param map  参数
     */
    public void getCityByStudent(Map<String, String> map , SingleCallBack<BaseResult<StudentCityResultG>> callBack){
        // The result is one StudentCityResultG object, not a list.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getCityByStudent",map));
        setSubscribe(globalApi.getCityByStudent(requestBody),callBack);
    }

    /**
     * 注销账户
     * @param map  参数
     */
    public void getCancellation(Map<String, String> map , SingleCallBack<BaseResult<Object>> callBack){
        // The name sent is cancelUser, and the payload is Object.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("cancelUser",map));
        setSubscribe(globalApi.cancelUser(requestBody),callBack);
    }

    /**
     * OCR识别身份证
     * @param map  参数
     */
    public void reqOcrIdCard(Map<String, String> map , SingleCallBack<BaseResult<IdCardResultG>> callBack){
        // The name sent is just idCard; the globalApi call is reqIdCard.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("idCard",map));
        setSubscribe(globalApi.reqIdCard(requestBody),callBack);
    }

    /**
     * 删除紧急联系人
     * @param map  参数
     */
    public void deleteEmergency(Map<String, String> map , SingleCallBack<BaseResult<Object>> callBack){
        // The name sent is deleteEmergencyContact.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("deleteEmergencyContact",map));
        setSubscribe(globalApi.deleteEmergencyContact(requestBody),callBack);
    }

    /**
     * 增加紧急联系人
     * @param map  参数
     */
    public void addEmergency(Map<String, String> map , SingleCallBack<BaseResult<EmergencyResultG>> callBack){
        // Adding a contact returns the EmergencyResultG entry.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("addEmergencyContact",map));
        setSubscribe(globalApi.addEmergencyContact(requestBody),callBack);
    }

    /**
     * 删除行程人
     * @param map  参数
     */
    public void deletePassenger(Map<String, String> map , SingleCallBack<BaseResult<Object>> callBack){
        // Deleting a rider takes a String map, unlike add and update below.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("deleteRider",map));
        setSubscribe(globalApi.deleteRider(requestBody),callBack);
    }

    /**
     * 新增行程人
     * @param map  参数
     */
    public void addPassenger(Map<String, Object> map , SingleCallBack<BaseResult<List<PassengerUpdateG>>> callBack){
        // Here the map holds Object values and goes through getGlobalBodyObjectParam, so values
        // that are not Strings can be passed. The reply is a List of PassengerUpdateG.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("addRider",map));
        setSubscribe(globalApi.addRider(requestBody),callBack);
    }

    /**
     * 更新行程人
     * @param map  参数
     */
    public void updatePassenger(Map<String, Object> map , SingleCallBack<BaseResult<List<PassengerUpdateG>>> callBack){
        // This is built the same way as addPassenger, with the name updateRider and the same List
        // of PassengerUpdateG reply type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("updateRider",map));
        setSubscribe(globalApi.updateRider(requestBody),callBack);
    }

    /**
     * 参与触发事件活动
     * @param map  参数
     */
    public void joinTriggerEventActivity(Map<String, String> map , SingleCallBack<BaseResult<Object>> callBack){
        // The name and the endpoint are both joinTriggerEventActivity, and the payload is Object.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("joinTriggerEventActivity",map));
        setSubscribe(globalApi.joinTriggerEventActivity(requestBody),callBack);
    }

    /**
     * 查询用户基本信息
     * @param map  参数
     */
    public void getUserInfo(Map<String, String> map , SingleCallBack<BaseResult<UserInfoResultG>> callBack){
        // The name sent is getByCondition. CouponModel.getUserInfoDetail uses
        // getDetailedByCondition for the UserInfoDetailResultG form.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getByCondition",map));
        setSubscribe(globalApi.getByCondition(requestBody),callBack);
    }
}
