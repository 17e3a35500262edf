/*
 * Retrofit service contract for the gateway: each method maps to a POST on a path relative to the
 * base URL RetrofitClient sets, and returns an RxJava Observable that emits the Gson-parsed reply.
 * Almost every reply type is a BaseResult wrapper, so callers decide success through isSuccess or
 * isSuccessWithOutMsg, with 0000 as the only accepted code. Every reply first passes through the
 * OkHttp3Utils interceptor, so an empty string or empty object in the body field reaches Gson as
 * null. An Object payload therefore usually means only the header matters, and canInvoice yields a
 * bare Boolean payload.
 */
package com.caltevan.base.http;

import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.data.dao.LoginResultG;
import com.caltevan.base.data.dao.TabConfigResultG;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.global.CaptchaResultG;
import com.caltevan.base.data.global.CommentBriefResultG;
import com.caltevan.base.data.global.CommentSoreInfoResultG;
import com.caltevan.base.data.global.CommentTemplateG;
import com.caltevan.base.data.global.CommonAddressResultG;
import com.caltevan.base.data.global.CommonContentResultG;
import com.caltevan.base.data.global.CouponByUserNoResultG;
import com.caltevan.base.data.global.CouponMatchResultG;
import com.caltevan.base.data.global.CouponRuleResultG;
import com.caltevan.base.data.global.DriverCommentResult;
import com.caltevan.base.data.global.EmergencyResultG;
import com.caltevan.base.data.global.HasEmergencyResultG;
import com.caltevan.base.data.global.HolidayResultG;
import com.caltevan.base.data.global.IdCardResultG;
import com.caltevan.base.data.global.MaxDiscountCouponG;
import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.base.data.global.MemberMatchResultG;
import com.caltevan.base.data.global.MemberStatusResultG;
import com.caltevan.base.data.global.PackageAndMemberResultG;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.data.global.PassengerUpdateG;
import com.caltevan.base.data.global.PayInfoResultG;
import com.caltevan.base.data.global.ProtocolListResultG;
import com.caltevan.base.data.global.ProtocolResultG;
import com.caltevan.base.data.global.ProvinceResultG;
import com.caltevan.base.data.global.RegionResultG;
import com.caltevan.base.data.global.RegisterResultG;
import com.caltevan.base.data.global.SchoolResultG;
import com.caltevan.base.data.global.SelfNeedUpgradeResultG;
import com.caltevan.base.data.global.SellerSubmitAuditResultG;
import com.caltevan.base.data.global.SellerUploadResultG;
import com.caltevan.base.data.global.SellersAuditStateResultG;
import com.caltevan.base.data.global.SellersLoginResultG;
import com.caltevan.base.data.global.ServicePackageResultG;
import com.caltevan.base.data.global.StudentCityResultG;
import com.caltevan.base.data.global.UploadResultG;
import com.caltevan.base.data.global.UserCommentResultG;
import com.caltevan.base.data.global.UserInfoDetailResultG;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Many methods share one path, for example gateway/users or gateway/activity/memberCard, so the
 * URL alone does not pick the operation; the HTTP requests differ only in the RequestBody the
 * caller builds, which must carry whatever tells the gateway which action to run. Retrofit
 * performs no network call until the returned Observable is subscribed. uploadHeadByBytes and
 * sellerUpload are the exceptions to the BaseResult wrapper: their replies parse straight into
 * UploadResultG and SellerUploadResultG, so isSuccess and its toast never apply to them.
 * sellerUpload also takes a ready MultipartBody as its whole body without the Multipart
 * annotation, so the caller assembles the form.
 */
public interface NetGlobal {

    /**
     * 获取广告列表
     */
    @POST("gateway/content")
    Observable<BaseResult<List<AdvertisementResultG>>> getMobileAds(@Body RequestBody body);

    /**
     * 上传广告点击
     */
    @POST("gateway/content")
    Observable<BaseResult<Object>> addMobileAdClicks(@Body RequestBody body);


    /**
     * 获取图形验证码
     */
    @POST("gateway/safe")
    Observable<BaseResult<CaptchaResultG>> getSliderCaptcha(@Body RequestBody body);

    /**
     * 验证图形验证码
     */
    @POST("gateway/safe")
    Observable<BaseResult<Object>> getCaptchaVerify(@Body RequestBody body);

    /**
     * 发送验证码
     */
    @POST("gateway/users")
    Observable<BaseResult<RegisterResultG>> sendVerifyCode(@Body RequestBody body);

    /**
     * 校验验证码
     */
    @POST("gateway/users")
    Observable<BaseResult<Object>> checkVerifyCode(@Body RequestBody body);

    /**
     * 是否注册
     */
    @POST("gateway/users")
    Observable<BaseResult<RegisterResultG>> isRegister(@Body RequestBody body);

    /**
     * 登录 验证码
     */
    @POST("gateway/users")
    Observable<BaseResult<LoginResultG>> loginByPhAndCode(@Body RequestBody body);

    /**
     * 登录 密码
     */
    @POST("gateway/users")
    Observable<BaseResult<LoginResultG>> loginByPhAndPwd(@Body RequestBody body);

    /**
     * 通过UmToken登录
     */
    @POST("gateway/users")
    Observable<BaseResult<LoginResultG>> loginByUmToken(@Body RequestBody body);

    /**
     * 设置密码
     */
    @POST("gateway/users")
    Observable<BaseResult<LoginResultG>> setPassword(@Body RequestBody body);

    /**
     * 根据条件获取用户信息
     */
    @POST("gateway/users")
    Observable<BaseResult<UserInfoResultG>> getByCondition(@Body RequestBody body);

    /**
     * 根据条件获取用户信息 更加详细
     */
    @POST("gateway/users")
    Observable<BaseResult<UserInfoDetailResultG>> getDetailedByCondition(@Body RequestBody body);

    /**
     * 取消用户
     */
    @POST("gateway/users")
    Observable<BaseResult<Object>> cancelUser(@Body RequestBody body);

    /**
     * 修改用户信息
     */
    @POST("gateway/users")
    Observable<BaseResult<Object>> modifyInfo(@Body RequestBody body);

    /**
     * 用户头像上传
     */
    @Multipart
    @POST("gateway/users/uploadHeadByBytes")
    Observable<UploadResultG> uploadHeadByBytes(@Part("userToken") RequestBody userToken, @Part MultipartBody.Part photo);

    /**
     * 常用地址编辑删除（批量）
     */
    @POST("gateway/users")
    Observable<BaseResult<Object>> deleteBatchAddress(@Body RequestBody body);

    /**
     * 常用地址保存或更新
     */
    @POST("gateway/users")
    Observable<BaseResult<Object>> saveOrUpdateAddress(@Body RequestBody body);

    /**
     * 常用地址列表
     */
    @POST("gateway/users")
    Observable<BaseResult<List<CommonAddressResultG>>> listAddress(@Body RequestBody body);

    /**
     * 获取下级地区列表
     */
    @POST("gateway/base/region")
    Observable<BaseResult<List<ProvinceResultG>>> findChildRegion(@Body RequestBody body);

    /**
     * 根据级别获取地区数据
     */
    @POST("gateway/base/region")
    Observable<BaseResult<List<RegionResultG>>> findRegionByLevel(@Body RequestBody body);

    /**
     * 获取各种类型协议
     */
    @POST("gateway/content")
    Observable<BaseResult<ProtocolResultG>> getProtocol(@Body RequestBody body);

    /**
     * 获取协议列表
     */
    @POST("gateway/content")
    Observable<BaseResult<ProtocolListResultG>> findContentListByLimit(@Body RequestBody body);

    /**
     * 是否存在紧急联系人
     */
    @POST("gateway/users")
    Observable<BaseResult<HasEmergencyResultG>> hasEmergencyContact(@Body RequestBody body);

    /**
     * 获取紧急联系人列表
     */
    @POST("gateway/users")
    Observable<BaseResult<List<EmergencyResultG>>> queryEmergencyContactList(@Body RequestBody body);

    /**
     * 新增紧急联系人
     */
    @POST("gateway/users")
    Observable<BaseResult<EmergencyResultG>> addEmergencyContact(@Body RequestBody body);

    /**
     * 更新紧急联系人
     */
    @POST("gateway/users")
    Observable<BaseResult<EmergencyResultG>> updateEmergencyContact(@Body RequestBody body);

    /**
     * 删除紧急联系人
     */
    @POST("gateway/users")
    Observable<BaseResult<Object>> deleteEmergencyContact(@Body RequestBody body);

    /**
     * 记录上传
     */
    @POST("gateway/hawkEye/track")
    Observable<BaseResult<Object>> recordUpload(@Body RequestBody body);

    /**
     * 根据条件查询学校的接口
     */
    @POST("gateway/users")
    Observable<BaseResult<List<SchoolResultG>>> findSchoolByCondition(@Body RequestBody body);

    /**
     * 个人信息是否需要升级
     */
    @POST("gateway/users")
    Observable<BaseResult<SelfNeedUpgradeResultG>> selfInfoNeedToUpgrade(@Body RequestBody body);


    /**
     * 根据学生获取所在城市
     */
    @POST("gateway/users/tcApi")
    Observable<BaseResult<StudentCityResultG>> getCityByStudent(@Body RequestBody body);

    /**
     * 获取乘车人
     */
    @POST("gateway/users")
    Observable<BaseResult<List<PassengerResultG>>> queryRider(@Body RequestBody body);

    /**
     * 新增乘车人
     */
    @POST("gateway/users")
    Observable<BaseResult<List<PassengerUpdateG>>> addRider(@Body RequestBody body);

    /**
     * 修改乘车人
     */
    @POST("gateway/users")
    Observable<BaseResult<List<PassengerUpdateG>>> updateRider(@Body RequestBody body);

    /**
     * 删除乘车人
     */
    @POST("gateway/users")
    Observable<BaseResult<Object>> deleteRider(@Body RequestBody body);

    /**
     * 根据用户编号获取优惠券
     */
    @POST("gateway/activity")
    Observable<BaseResult<CouponByUserNoResultG>> getCouponByUserNo(@Body RequestBody body);

    /**
     * 根据结算特征项获取优惠券
     */
    @POST("gateway/activity/coupon")
    Observable<BaseResult<CouponMatchResultG>> matchCouponByOrderConsumeItem(@Body RequestBody body);

    /**
     * 匹配优惠券
     */
    @POST("gateway/activity/coupon")
    Observable<BaseResult<CouponMatchResultG>> matchCoupon(@Body RequestBody body);

    /**
     * 获取所有全局规则
     */
    @POST("gateway/activity/coupon")
    Observable<BaseResult<List<CouponRuleResultG>>> getAllGlobalRule(@Body RequestBody body);

    /**
     * 根据用户编号获取会员卡列表
     */
    @POST("gateway/activity/memberCard")
    Observable<BaseResult<List<MemberCardResultG>>> getMemberCardList(@Body RequestBody body);

    /**
     * 根据结算特征项匹配产品线下所有会员卡
     */
    @POST("gateway/activity/memberCard")
    Observable<BaseResult<MemberMatchResultG>> matchTicketLineMemberCardByOrderConsumeItem(@Body RequestBody body);

    /**
     * 匹配产品线下会员卡
     */
    @POST("gateway/activity/memberCard")
    Observable<BaseResult<MemberMatchResultG>> matchTicketLineMemberCard(@Body RequestBody body);

    /**
     * 获取单条用户会员卡数据
     */
    @POST("gateway/activity/memberCard")
    Observable<BaseResult<MemberCardResultG>> queryMemberCardOne(@Body RequestBody body);

    /**
     * 根据用户编号获取所有产品线所有会员卡列表
     */
    @POST("gateway/activity/memberCard")
    Observable<BaseResult<List<MemberLineResultG>>> queryMemberCardByTradeType(@Body RequestBody body);

    /**
     * 查询产品线下会员卡
     */
    @POST("gateway/activity/memberCard")
    Observable<BaseResult<List<MemberLineResultG>>> queryTicketLineMemberCard(@Body RequestBody body);

    /**
     * 查询会员卡列表状态
     */
    @POST("gateway/activity/memberCard")
    Observable<BaseResult<MemberStatusResultG>> queryMemberCardListStatus(@Body RequestBody body);

    /**
     * 新增评论
     */
    @POST("gateway/comment")
    Observable<BaseResult<Object>> saveComment(@Body RequestBody body);

    /**
     * 获取基础评论模板
     */
    @POST("gateway/comment")
    Observable<BaseResult<CommentTemplateG>> getTemplate(@Body RequestBody body);

    /**
     * 获取评论概览
     */
    @POST("gateway/comment")
    Observable<BaseResult<DriverCommentResult>> getTargetCommentOverview(@Body RequestBody body);

    /**
     * 得到评论信息
     */
    @POST("gateway/comment")
    Observable<BaseResult<CommentSoreInfoResultG>> pageContentSoreInfo(@Body RequestBody body);

    /**
     * 获取用户评论内容
     */
    @POST("gateway/comment")
    Observable<BaseResult<UserCommentResultG>> getUserCommentContent(@Body RequestBody body);


    /**
     * 获取首页配置
     */
    @POST("gateway/application")
    Observable<BaseResult<HomeConfigResultG>> getAppConfig(@Body RequestBody body);

    /**
     * 获取首页导航
     */
    @POST("gateway/application")
    Observable<BaseResult<TabConfigResultG>> getTabConfig(@Body RequestBody body);

    /**
     * 获取直接支付信息
     */
    @POST("gateway/payment")
    Observable<BaseResult<PayInfoResultG>> getDirectPayInfo(@Body RequestBody body);

    /**
     * 设备信息上传
     */
    @POST("gateway/users/device")
    Observable<BaseResult<Object>> uploadDeviceInfo(@Body RequestBody body);

    /**
     * Posts to the same path as uploadHeadByBytes but sends only the photo part, with no userToken
     * part, and parses the reply as a BaseResult wrapping UploadResultG, so success is judged
     * through the header code rather than by reading the upload result directly.
     */
    @Multipart
    @POST("gateway/users/uploadHeadByBytes")
    Observable<BaseResult<UploadResultG>> uploadHeadByBase64(@Part MultipartBody.Part photo);

    /**
     * 修改绑定手机号
     */
    @POST("gateway/users")
    Observable<BaseResult<LoginResultG>> modifyBoundPhone(@Body RequestBody body);

    /**
     * 修改密码
     */
    @POST("gateway/users")
    Observable<BaseResult<Object>> pwdModify(@Body RequestBody body);

    /**
     * OCR识别身份证
     */
    @POST("gateway/users")
    Observable<BaseResult<IdCardResultG>> reqIdCard(@Body RequestBody body);

    /**
     * 参与触发事件活动
     */
    @POST("gateway/activity")
    Observable<BaseResult<Object>> joinTriggerEventActivity(@Body RequestBody body);

    /**
     * 查询当前单笔订单最大优惠券
     */
    @POST("gateway/activity/coupon")
    Observable<BaseResult<MaxDiscountCouponG>> getMaxDiscountAmountCouponByUserNo(@Body RequestBody body);

    /**
     * 商家入驻：上传资质图片（表单字段 file），直接返回上传结果
     */
    @POST("gateway/sellers/upload")
    Observable<SellerUploadResultG> sellerUpload(@Body MultipartBody body);

    /**
     * 商家入驻：发送验证码
     */
    @POST("gateway/sellers")
    Observable<BaseResult<RegisterResultG>> sellerSendVerifyCodeWithSlider(@Body RequestBody body);

    /**
     * 商家入驻：注册登录
     */
    @POST("gateway/sellers")
    Observable<BaseResult<SellersLoginResultG>> sellerSignUp(@Body RequestBody body);

    /**
     * 商家入驻：审核状态
     */
    @POST("gateway/sellers")
    Observable<BaseResult<SellersAuditStateResultG>> sellerGetAudit(@Body RequestBody body);

    /**
     * 商家入驻：提交审核
     */
    @POST("gateway/sellers")
    Observable<BaseResult<SellerSubmitAuditResultG>> sellerSubmitAudit(@Body RequestBody body);

    /**
     * 埋点事件上报（车票；请求名 upload，与 recordUpload 同一路径）
     */
    @POST("gateway/hawkEye/track")
    Observable<BaseResult<Object>> getRecordEvent(@Body RequestBody body);

    /**
     * 订单查发票
     */
    @POST("gateway/payment")
    Observable<BaseResult<com.caltevan.base.data.global.InvoiceCheckResultG>> orderInvoiceCheck(@Body RequestBody body);

    /**
     * 获取发票地址
     */
    @POST("gateway/payment")
    Observable<BaseResult<com.caltevan.base.data.global.InvoiceUrlResultG>> orderInvoiceUrl(@Body RequestBody body);

    /**
     * 公共内容（常见问题等）
     */
    @POST("gateway/content")
    Observable<BaseResult<CommonContentResultG>> getAppCommonContent(@Body RequestBody body);

    /**
     * 按编号查询服务包
     */
    @POST("gateway/application")
    Observable<BaseResult<ServicePackageResultG>> queryOneServicePackageById(@Body RequestBody body);

    /**
     * 按交易类型查询服务包和会员卡
     */
    @POST("gateway/application")
    Observable<BaseResult<PackageAndMemberResultG>> queryServicePackageAndMemberCardByTradeType(@Body RequestBody body);

    /**
     * 节假日
     */
    @POST("gateway/application")
    Observable<BaseResult<List<HolidayResultG>>> queryHolidays(@Body RequestBody body);

    /**
     * 订单评论简要
     */
    @POST("gateway/comment")
    Observable<BaseResult<List<CommentBriefResultG>>> listCommentContentBrief(@Body RequestBody body);

    /**
     * 订单能否开票
     */
    @POST("gateway/payment")
    Observable<BaseResult<Boolean>> canInvoice(@Body RequestBody body);
}
