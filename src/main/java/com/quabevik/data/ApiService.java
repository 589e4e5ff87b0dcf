/*
 * Declares the Retrofit endpoints the app calls for accounts and security, identity checks, assets
 * and transfers, spot orders, deposits and withdrawals, C2C trading, activities, favourites and
 * version checks. Retrofit turns each abstract method into a Call that sends nothing until the
 * caller executes or enqueues it. It builds the URL from the relative path, any @Path placeholders
 * and any @Query values, and serializes any @Body argument with the converter the Retrofit
 * instance was built with. Every method also sends a fixed baseUrl header naming a group such as
 * user, platform, asset, rate, yuming or other. A boxed Integer or String query argument passed as
 * null leaves its key out of the URL, while int arguments are always sent; the multipart upload
 * method holds a full URL, which Retrofit uses in place of the base URL.
 */
package com.quabevik.data;

import com.alibaba.fastjson.JSONObject;
import com.quabevik.bean.RequestAddressVO;
import com.quabevik.mvp.activity.bean.CandyNotcieVO;
import com.quabevik.mvp.activity.bean.CandyVO;
import com.quabevik.mvp.asset.bean.Asset;
import com.quabevik.mvp.asset.bean.C2cAsset;
import com.quabevik.mvp.block.bean.WithdrawalDTO;
import com.quabevik.mvp.c2c.bean.AppealDetailVO;
import com.quabevik.mvp.c2c.bean.C2cAppealDTO;
import com.quabevik.mvp.c2c.bean.C2cBuyDTO;
import com.quabevik.mvp.c2c.bean.C2cEntrustVO;
import com.quabevik.mvp.c2c.bean.C2cModifyFundPWdDTO;
import com.quabevik.mvp.c2c.bean.C2cNotice;
import com.quabevik.mvp.c2c.bean.C2cOrderVO;
import com.quabevik.mvp.c2c.bean.C2cTitleVO;
import com.quabevik.mvp.c2c.bean.C2cTransferAsset;
import com.quabevik.mvp.c2c.bean.C2cUserReceivablesTypeVO;
import com.quabevik.mvp.c2c.bean.C2cUserVO;
import com.quabevik.mvp.c2c.bean.MyEntrustVO;
import com.quabevik.mvp.c2c.bean.OrderDetailVO;
import com.quabevik.mvp.c2c.bean.PayTypeVO;
import com.quabevik.mvp.c2c.bean.SavePayTypeDTO;
import com.quabevik.mvp.c2c.bean.SaveUserDTO;
import com.quabevik.mvp.c2c.bean.TradeOrderDTO;
import com.quabevik.mvp.home.bean.BannerVo;
import com.quabevik.mvp.home.bean.CoinListVo;
import com.quabevik.mvp.home.bean.NoticeVo;
import com.quabevik.mvp.hometab.bean.CheckAppVersionDTO;
import com.quabevik.mvp.hometab.bean.CheckAppVersionVO;
import com.quabevik.mvp.marketdetail.bean.CoinBaseVO;
import com.quabevik.mvp.mine.bean.ActivityCenterVO;
import com.quabevik.mvp.mine.bean.BindGoogleDTO;
import com.quabevik.mvp.mine.bean.BindTelDTO;
import com.quabevik.mvp.mine.bean.DistributeRecordVO;
import com.quabevik.mvp.mine.bean.FinanceVO;
import com.quabevik.mvp.mine.bean.GoogleVO;
import com.quabevik.mvp.mine.bean.IdentifyStatus;
import com.quabevik.mvp.mine.bean.IdentitySumbitDTO;
import com.quabevik.mvp.mine.bean.LoginVerificationDTO;
import com.quabevik.mvp.mine.bean.PhoneCountryNumVO;
import com.quabevik.mvp.mine.bean.WithdrawalFeeVo;
import com.quabevik.mvp.order.bean.DepositWithdrawalVO;
import com.quabevik.mvp.order.bean.OrderManageVO;
import com.quabevik.mvp.order.bean.StationVO;
import com.quabevik.mvp.order.bean.VolVO;
import com.quabevik.mvp.trad.bean.CannelOrderDto;
import com.quabevik.mvp.trad.bean.Entrust;
import com.quabevik.mvp.trad.bean.OptionalDTO;
import com.quabevik.mvp.trad.bean.OrderDTo;
import com.quabevik.mvp.user.bean.GTCodeVO;
import com.quabevik.mvp.user.bean.GtCodeDTO;
import com.quabevik.mvp.user.bean.LoginDTO;
import com.quabevik.mvp.user.bean.LoginPreDTO;
import com.quabevik.mvp.user.bean.OptionVO;
import com.quabevik.mvp.user.bean.SendCodeDTO;
import com.quabevik.mvp.user.bean.UserDTO;
import com.quabevik.mvp.user.bean.UserVO;
import com.quabevik.mvp.user.bean.UserVerifyVO;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Has no implementation of its own; calls only work on an instance made by a Retrofit object, and
 * that object's base URL, client and converters then apply to every method below.
 */
public interface ApiService {

//    用户模块     api/user
    @Headers("baseUrl:user")
    @POST("api/user/login")
    Call<JSONObject> login(@Body LoginDTO loginDTO);

    /**
     * Unlike login above, the response is decoded into a typed UserVO instead of a raw JSONObject,
     * so its field names must match what the converter expects.
     */
    @Headers("baseUrl:user")
    @POST("api/user/register")
    Call<UserVO> register(@Body UserDTO userDTO);

    /**
     * Takes the same SendCodeDTO as sendTelCode below; only the route differs (api/codeSend here,
     * api/sms/sender there), so picking the method picks the endpoint.
     */
    @POST("api/codeSend")
    @Headers("baseUrl:user")
    Call<JSONObject> sendCode(@Body SendCodeDTO sendCodeDTO);

    @POST("api/sms/sender")
    @Headers("baseUrl:user")
    Call<JSONObject> sendTelCode(@Body SendCodeDTO sendCodeDTO);

    /**
     * Takes no arguments, so nothing from the caller goes into the request and the target account
     * cannot be chosen through this method.
     */
    @POST("api/user/login/sender")
    @Headers("baseUrl:user")
    Call<JSONObject> sendLoginCode();

    /**
     * The api/user/safe/email, /tel and /google routes each serve several verbs: PUT here and in
     * the next two methods, POST in bindEmail, confirmBindPhone and bindGoogle, and GET for google
     * in getGoogleBindInfo; renaming a route means changing every method that shares it.
     */
    @PUT("api/user/safe/email")
    @Headers("baseUrl:user")
    Call<JSONObject> switchEmailStatus(@Body LoginVerificationDTO loginVerificationDTO);

    @PUT("api/user/safe/tel")
    @Headers("baseUrl:user")
    Call<JSONObject> switchPhoneStatus(@Body LoginVerificationDTO loginVerificationDTO);

    @PUT("api/user/safe/google")
    @Headers("baseUrl:user")
    Call<JSONObject> switchGoogleStatus(@Body LoginVerificationDTO loginVerificationDTO);

    @GET("api/user/info")
    @Headers("baseUrl:user")
    Call<UserVO> getUserInfo();

    @GET("api/user/safe/google")
    @Headers("baseUrl:user")
    Call<GoogleVO> getGoogleBindInfo();

    /**
     * Only this method, getBanner, getNotice and checkAppVersion use the platform group; the other
     * methods send user, asset, rate, yuming or other.
     */
    @GET("api/country")
    @Headers("baseUrl:platform")
    Call<PhoneCountryNumVO> getPhoneCountry();

    /**
     * The withdrawal SMS and email senders take a raw JSONObject, so no DTO type fixes the field
     * names; whatever keys the caller puts in are serialized as given.
     */
    @POST("api/withdrawal/sms/sender")
    @Headers("baseUrl:user")
    Call<JSONObject> sendWithdrawalSms( @Body JSONObject sendCodeDTO);
//    获取邮箱 提币校验码
    @POST("api/withdrawal/email/sender")
    @Headers("baseUrl:user")
    Call<JSONObject> sendWithdrawalEmail(@Body JSONObject sendCodeDTO);

    /**
     * checkPassword and confirmResetPwd both post a UserDTO; only the route tells the server which
     * operation is meant.
     */
    @POST("api/user/checkpassword")
    @Headers("baseUrl:user")
    Call<JSONObject> checkPassword(@Body UserDTO userDTO);

    @POST("api/user/password")
    @Headers("baseUrl:user")
    Call<JSONObject> confirmResetPwd(@Body UserDTO userDTO);

    //    修改资金密码
    @PUT("api/user/payPassword")
    @Headers("baseUrl:user")
    Call<JSONObject> modifyFundPwd(@Body C2cModifyFundPWdDTO dto);

    /**
     * Reads from api/oss, while getAppOSSParam further down reads from api/app/oss; both return
     * the response as an untyped JSONObject.
     */
    @GET("api/oss")
    @Headers("baseUrl:user")
    Call<JSONObject> getPictureParam();

    //    上传认证
    @POST("api/user/other/verification")
    @Headers("baseUrl:user")
    Call<JSONObject> otherCountrySumbit(@Body IdentitySumbitDTO identitySumbitDTO);

    /**
     * Takes the same IdentitySumbitDTO as otherCountrySumbit above, so the chosen method alone
     * decides which verification route receives it.
     */
    @POST("api/user/china/verification")
    @Headers("baseUrl:user")
    Call<JSONObject> chinaSumbit(@Body IdentitySumbitDTO identitySumbitDTO);

    /**
     * Takes a raw JSONObject, unlike confirmBindPhone and bindGoogle, which post typed DTOs to
     * their routes.
     */
    @POST("api/user/safe/email")
    @Headers("baseUrl:user")
    Call<JSONObject> bindEmail(@Body JSONObject jsonObject);

    @POST("api/user/safe/tel")
    @Headers("baseUrl:user")
    Call<JSONObject> confirmBindPhone(@Body BindTelDTO bindTelDTO);

    @POST("api/user/safe/google")
    @Headers("baseUrl:user")
    Call<JSONObject> bindGoogle(@Body BindGoogleDTO bindGoogleDTO);

    //    App登录相关用户api
    @POST("api/app/user/login")
    @Headers("baseUrl:user")
    Call<JSONObject> requestToken(@Body UserDTO userDTO);

    @POST("api/app/user/activate")
    @Headers("baseUrl:user")
    Call<JSONObject> activate(@Body UserDTO userDTO);

    //    激活邮件
    @POST("api/app/user/activate/sender")
    @Headers("baseUrl:user")
    Call<JSONObject> sendActivateEmail(@Body SendCodeDTO sendCodeDTO);

    //  验证用户名
    @POST("api/user/userVerify")
    @Headers("baseUrl:user")
    Call<UserVerifyVO> checkUser(@Body UserDTO userDTO);

    /**
     * forgetPwdNext posts to the api/app route and forgetPwdComplete to the api/user route, both
     * with a UserDTO.
     */
    @POST("api/app/forget/password")
    @Headers("baseUrl:user")
    Call<JSONObject> forgetPwdNext(@Body UserDTO userDTO);

    @POST("api/user/forget/password")
    @Headers("baseUrl:user")
    Call<JSONObject> forgetPwdComplete(@Body UserDTO userDTO);

    //    极验
    @POST("api/user/prelogin")
    @Headers("baseUrl:user")
    Call<UserVO> loginPre(@Body LoginPreDTO loginPreDTO);
    @POST("api/gt/code")
    @Headers("baseUrl:user")
    Call<GTCodeVO> getGTCode(@Body GtCodeDTO gtCodeDTO);
//     文件上传
    @Multipart
    @POST("https://upload.example")
    @Headers("baseUrl:other")
    Call<JSONObject> uploadPicture(@Part("description") RequestBody description, @Part MultipartBody.Part picture);
    /**
     * Same shape as getPictureParam but under the api/app prefix; both return an untyped
     * JSONObject.
     */
    @GET("api/app/oss")
    @Headers("baseUrl:user")
    Call<JSONObject> getAppOSSParam();

    //     banner
    @GET("api/banner/{countryId}")
    @Headers("baseUrl:platform")
    Call<BannerVo> getBanner(@Path("countryId") String countryId);

    /**
     * The countryId value is inserted into the path segment, so countryId "12" produces
     * api/notice/12; getBanner builds its path the same way.
     */
    @GET("api/notice/{countryId}")
    @Headers("baseUrl:platform")
    Call<NoticeVo> getNotice(@Path("countryId") String countryId);

    //     币种列表
    @GET("api/coin/coinMarketDecimal")
    @Headers("baseUrl:asset")
    Call<CoinListVo> getCoinList();

    //         资产列表
    @GET("api/balance/user/assets")
    @Headers("baseUrl:asset")
    Call<Asset> getAssetList();

    /**
     * page is an int and is always sent, while side and coin_code are dropped when null: page 1,
     * side null, coin_code "BTC" gives api/balance/innerTransfers?page=1&coin_code=BTC.
     */
    @GET("api/balance/innerTransfers")
    @Headers("baseUrl:asset")
    Call<StationVO> getStationList(@Query("page") int page, @Query("side") Integer side, @Query("coin_code") String coin_code);

    /**
     * Uses the rate group and a public/v1 path instead of the api/ prefix used by most routes;
     * getDoMainName follows the same public/v1 pattern.
     */
    @GET("public/v1/rate")
    @Headers("baseUrl:rate")
    Call<JSONObject> getExchangeRateList();

    /**
     * transfer and transferWithAccount both post a raw JSONObject, so the keys each route needs
     * are set only by the caller.
     */
    @POST("api/balance/innerTransfer")
    @Headers("baseUrl:asset")
    Call<JSONObject> transfer(@Body JSONObject tregerDTO);

    @POST("api/balance/innerTransferWithAccount")
    @Headers("baseUrl:asset")
    Call<JSONObject> transferWithAccount(@Body JSONObject tregerDTO);

    //    币对市场
    @GET("api/coin/coinBase/{coinCode}")
    @Headers("baseUrl:asset")
    Call<CoinBaseVO> getCoinInfo(@Path("coinCode") String coinCode);

    /**
     * Every argument is boxed, so each null key is left out: market "A", side null, page 2,
     * pageSize null gives api/deals/list?market=A&page=2.
     */
    @GET("api/deals/list")
    @Headers("baseUrl:asset")
    Call<VolVO> getMineVol(@Query("market") String market, @Query("side") Integer side,
                           @Query("page") Integer page, @Query("page_size") Integer pageSize);

    //    获取当前委托
    @GET("api/orders/entrustList")
    @Headers("baseUrl:asset")
    Call<OrderManageVO> getCurrEntrust(@Query("state") Integer state, @Query("market") String market, @Query("side") Integer side, @Query("page") int page);

    //        获取历史委托
    @GET("api/orders/entrustList")
    @Headers("baseUrl:asset")
    Call<OrderManageVO> getHostoryEntrust(@Query("state") Integer state, @Query("market") String market, @Query("side") Integer side, @Query("page") int page);

    /**
     * Sends a CannelOrderDto to api/orders/cancelOrder; the C2C cancelOrder method further down is
     * a different route that takes a raw JSONObject.
     */
    @PUT("api/orders/cancelOrder")
    @Headers("baseUrl:asset")
    Call<JSONObject> cannelOrder(@Body CannelOrderDto dto);

    /**
     * Shares api/orders/entrustList with getCurrEntrust and getHostoryEntrust, which have
     * identical routes and parameters, so current and history differ only by the state the caller
     * passes; this one sends pageSize with no page and decodes into Entrust rather than
     * OrderManageVO.
     */
    @GET("api/orders/entrustList")
    @Headers("baseUrl:asset")
    Call<Entrust> getCurrMarketEntrust(@Query("state") Integer state, @Query("side") Integer side,
                                       @Query("pageSize") Integer pageSize,
                                       @Query("market") String market);

    /**
     * submitDirection1 and submitDirection0 take the same OrderDTo; which method is called decides
     * whether it goes to marketOrder or limitOrder.
     */
    @POST("api/orders/marketOrder")
    @Headers("baseUrl:asset")
    Call<JSONObject> submitDirection1(@Body OrderDTo orderDTo);

    @POST("api/orders/limitOrder")
    @Headers("baseUrl:asset")
    Call<JSONObject> submitDirection0(@Body OrderDTo orderDTo);



//    我的钱包

    //    入金
    @GET("api/dw/getDepositAddress/{coinCode}")
    @Headers("baseUrl:asset")
    Call<JSONObject> getDepositAddress(@Path("coinCode") String coinCode);

    /**
     * status is boxed and dropped when null, page is always sent; getWithdrawalList has the same
     * parameters against api/dw/withdrawals.
     */
    @GET("api/dw/deposits")
    @Headers("baseUrl:asset")
    Call<DepositWithdrawalVO> getDepositList(@Query("status")  Integer status,@Query("coin_code") String coin_code,@Query("page") int page);

    //    获取提币手续费等
    @GET("api/dw/getWithdrawalFee")
    @Headers("baseUrl:asset")
    Call<WithdrawalFeeVo> getRateData();

    //    获取提币地址
    @GET("api/dw/getWithdrawalAddress/{coinCode}")
    @Headers("baseUrl:asset")
    Call<JSONObject> getWithdrawalAddress(@Path("coinCode") String coinCode);

    //    提币
    @POST("api/dw/withdrawalOrder")
    @Headers("baseUrl:asset")
    Call<JSONObject> withdrawal(@Body WithdrawalDTO withdrawalDTO);


    //    获取提币列表
    @GET("api/dw/withdrawals")
    @Headers("baseUrl:asset")
    Call<DepositWithdrawalVO> getWithdrawalList(@Query("status")  Integer status,@Query("coin_code") String coin_code,@Query("page") int page);

    /**
     * A DELETE with no id that addresses every notification at once, while removeNotice below
     * targets one id through the read_notify route with PUT.
     */
    @DELETE("api/c2c/user/remove_all_notifies")
    @Headers("baseUrl:asset")
    Call<JSONObject> clearNotice();

    @PUT("api/c2c/user/read_notify/{id}")
    @Headers("baseUrl:asset")
    Call<JSONObject> removeNotice(@Path("id") int id);

    //    取消提币
    @POST("api/dw/cancelWithdrawal/{id}")
    @Headers("baseUrl:asset")
    Call<JSONObject> cannelWithdrawal(@Path("id") String id);
    /**
     * Uses the yuming group, which no other method here uses.
     */
    @GET("public/v1/availableUrl")
    @Headers("baseUrl:yuming")
    Call<RequestAddressVO> getDoMainName();

//    C2c BEGIN
    @GET("api/c2c/balance")
    @Headers("baseUrl:asset")
    Call<C2cAsset> getC2cAssetList();

    // 手动转入
    @PUT("api/c2c/transfer")
    @Headers("baseUrl:asset")
    Call<JSONObject> confirmTransfer(@Body JSONObject json);


    // 资金流水
    @GET("api/c2c/assetFlows")
    @Headers("baseUrl:asset")
    Call<FinanceVO> getFinanceList(@Query("page") int page, @Query("type_code") String type_code, @Query("coin_code") String coin_code);

    /**
     * One of the few user-group methods placed among the C2C and activity calls, which otherwise
     * use the asset group.
     */
    @GET("api/user/getIdentifyStatusAndReason")
    @Headers("baseUrl:user")
    Call<IdentifyStatus> getIdentifyStatus();
    //    获取最新活动
    @GET("api/activity/center/list")
    @Headers("baseUrl:asset")
    Call<ActivityCenterVO> getActivityData();

    /**
     * cancelOrder, confirmReceipt and confirmPay all PUT a raw JSONObject to api/c2c routes, so
     * the order fields each needs are fixed only by what callers put in.
     */
    @PUT("api/c2c/cancelOrder")
    @Headers("baseUrl:asset")
    Call<JSONObject> cancelOrder(@Body JSONObject json);

    @PUT("api/c2c/releaseCoin")
    @Headers("baseUrl:asset")
    Call<JSONObject> confirmReceipt(@Body JSONObject json);

    @PUT("api/c2c/payOrder")
    @Headers("baseUrl:asset")
    Call<JSONObject> confirmPay(@Body JSONObject json);
    //    订单状态查询
    @GET("api/c2c/orders")
    @Headers("baseUrl:asset")
    Call<C2cOrderVO> getC2cOrderData(@Query("page") int page, @Query("status_list") String  status_list, @Query("side") Integer side);
    //    订单查询
    @GET("api/c2c/order/{orderId}")
    @Headers("baseUrl:asset")
    Call<OrderDetailVO> getOrderDetailByOrderId(@Path("orderId") String orderId);

    //  广告的标题
    @GET("api/c2c/trade/ticker")
    @Headers("baseUrl:asset")
    Call<C2cTitleVO> getC2cTitle();

    /**
     * No parameters; the response is decoded into MyEntrustVO.
     */
    @GET("api/c2c/trade/my")
    @Headers("baseUrl:asset")
    Call<MyEntrustVO> getMyEntrust();

//    增加收款方式
    @POST("api/c2c/user/saveUserPay")
    @Headers("baseUrl:asset")
    Call<JSONObject> savePayType(@Body SavePayTypeDTO dto);


//    修改用户收款方式
    @PUT("api/c2c/user/modifyUserPay/{id}")
    @Headers("baseUrl:asset")
    Call<JSONObject> modifyPayType(@Path("id") Integer id,@Body SavePayTypeDTO dto);

    //    查询用户收款方式
    @GET("api/c2c/user/getPayWays")
    @Headers("baseUrl:asset")
    Call<C2cUserReceivablesTypeVO> getUserReceivablesType();

//    查询用户信息
    @GET("api/c2c/user/info/my")
    @Headers("baseUrl:asset")
    Call<C2cUserVO> getC2cUserInfo();
//    通过id查询用户信息
    @GET("api/c2c/user/info")
    @Headers("baseUrl:asset")
    Call<C2cUserVO> getC2cUserInfoById(@Query("user_id") int user_id);
//    根据交易方向查询交易委托
    @GET("api/c2c/trade/list")
    @Headers("baseUrl:asset")
    Call<C2cEntrustVO> getC2cEntrustList(@Query("side") String side, @Query("page")int page,@Query("pageSize")int pageSize, @Query("assetId") int assetId, @Query("currency") String currency,@Query("maxPrice") String maxPrice,@Query("payType") Integer payType);

//    暂停委托
    @PUT("api/c2c/trade/pause/{trade_id}")
    @Headers("baseUrl:asset")
    Call<JSONObject> pauseEntrust(@Path("trade_id") long trade_id);
//    开始广告
    @PUT("api/c2c/trade/start/{trade_id}")
    @Headers("baseUrl:asset")
    Call<JSONObject> startEntrust(@Path("trade_id") long trade_id);
//    修改用户委托状态
    @PUT("api/c2c/trade/cancel/{trade_id}")
    @Headers("baseUrl:asset")
    Call<JSONObject> canelEntrust(@Path("trade_id") long trade_id);
    //    创建订单
    @POST("api/c2c/order")
    @Headers("baseUrl:asset")
    Call<JSONObject> c2cOrderTrade(@Body TradeOrderDTO dto);
    //    获取电话
    @GET("api/c2c/order/{orderId}/tel")
    @Headers("baseUrl:asset")
    Call<JSONObject> getTel(@Path("orderId") String orderId);
    //    确认购买
    @POST("api/c2c/trade/create")
    @Headers("baseUrl:asset")
    Call<JSONObject> confirmBuy(@Body C2cBuyDTO dto);
//    c2c通知

    @GET("api/c2c/user/get_notifies")
    @Headers("baseUrl:asset")
    Call<C2cNotice> getC2cNotice(@Query("status_list") int[] status_list,@Query("page") int page);
//    提交申诉
    @PUT("api/c2c/appeal")
    @Headers("baseUrl:asset")
    Call<JSONObject> submit(@Body C2cAppealDTO dto);
//    下架支付方式
    @PUT("api/c2c/user/updatePayStatus/{id}")
    @Headers("baseUrl:asset")
    Call<JSONObject> paySwitch(@Path("id") Integer id,@Body JSONObject dto);
//    上传凭证

    @PUT("api/c2c/update/appeal")
    @Headers("baseUrl:asset")
    Call<JSONObject> submitVoucher(@Body C2cAppealDTO dto);

    /**
     * Takes a raw JSONObject, whereas submit and submitVoucher above both send a C2cAppealDTO,
     * each to its own appeal route.
     */
    @PUT("api/c2c/cancel/appeal")
    @Headers("baseUrl:asset")
    Call<JSONObject> cancelAppeal(@Body JSONObject dto);

//    获取申诉单详情
    @GET("api/c2c/appeal/detail/{orderId}")
    @Headers("baseUrl:asset")
    Call<AppealDetailVO> getAppealDetail(@Path("orderId") String orderId);
//    获取所有的收款方式和种类名称
    @GET("api/c2c/getPayTypes")
    @Headers("baseUrl:asset")
    Call<PayTypeVO> getAllPayType();

    /**
     * Posts a SaveUserDTO to the saveNickname route.
     */
    @POST("api/c2c/user/saveNickname")
    @Headers("baseUrl:asset")
    Call<JSONObject> c2cUserInfoSave(@Body SaveUserDTO dto);
    /**
     * assetId is a boxed Integer, so passing null sends api/c2c/expend/balance with no query
     * string.
     */
    @GET("api/c2c/expend/balance")
    @Headers("baseUrl:asset")
    Call<C2cTransferAsset> getC2cCoinAssetByAssetId(@Query("assetId") Integer assetId);

//      活动相关
    @GET("api/activity/candy/list")
    @Headers("baseUrl:asset")
    Call<CandyVO> getCandyData();
//    活动通知

    @GET("api/activity/candy/rule/list")
    @Headers("baseUrl:asset")
    Call<CandyNotcieVO> getCandyNotice();

    /**
     * page is a boxed Integer; null omits it, unlike the int page used by most other list methods.
     */
    @GET("api/activity/user/flow")
    @Headers("baseUrl:asset")
    Call<DistributeRecordVO> getDistributeRecordData(@Query("page")  Integer page);

    /**
     * Posts a raw JSONObject, so the caller sets every key.
     */
    @POST("api/activity/user/receive/candy")
    @Headers("baseUrl:asset")
    Call<JSONObject> addCandy(@Body JSONObject json);


//    自选

    @GET("api/optional/list")
    @Headers("baseUrl:asset")
    Call<OptionVO> getOption();


    /**
     * addOptional posts a DTO, while cannelOptional below sends only the market code in the path.
     */
    @POST("api/optional")
    @Headers("baseUrl:asset")
    Call<JSONObject> addOptional(@Body OptionalDTO dto);

    /**
     * The market code becomes one path segment and is percent-encoded, so a "/" in it is sent as
     * %2F and does not add a segment.
     */
    @DELETE("api/optional/{coinMarketCode}")
    @Headers("baseUrl:asset")
    Call<JSONObject> cannelOptional(@Path("coinMarketCode") String marketCode);

    /**
     * Posts a CheckAppVersionDTO and decodes the reply into CheckAppVersionVO, using the platform
     * group.
     */
    @POST("api/checkappversion")
    @Headers("baseUrl:platform")
    Call<CheckAppVersionVO> checkAppVersion(@Body CheckAppVersionDTO dto);
}
