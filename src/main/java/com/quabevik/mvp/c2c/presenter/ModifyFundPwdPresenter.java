/*
 * Presenter for changing the fund password. It passes requests to a ModifyFundPwdModel it creates
 * itself, together with the shared ApiService. The model calls back into this presenter, which
 * relays each result to the screen. Usual order: getGTCode, then sendCode with the captcha JSON,
 * then modifyFundPwd.
 */
package com.quabevik.mvp.c2c.presenter;

import android.util.Log;

import com.quabevik.core.QuabevikApplication;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.model.IModifyFundPwdModel;
import com.quabevik.mvp.c2c.model.ModifyFundPwdModel;
import com.quabevik.mvp.c2c.view.ModifyFundPwdActivity;
import com.quabevik.mvp.user.bean.GTCodeVO;
import com.quabevik.mvp.user.bean.GtCodeTypeEnum;
import com.quabevik.mvp.user.bean.SendCodeDTO;
import com.quabevik.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyFundPwdPresenter implements IModifyFundPwdPresenter {


    /**
     * Created in the constructor and never replaced. Every request goes through it with this
     * presenter as the callback target.
     */
    private IModifyFundPwdModel iModifyFundPwdModel;
    private IModifyFundPwdVIew iModifyFundPwdVIew;
    private ApiService apiService;
    /**
     * Accepts the concrete activity but stores it as IModifyFundPwdVIew, so that activity has to
     * implement that interface.
     */
    public ModifyFundPwdPresenter(ApiService apiService,ModifyFundPwdActivity iModifyFundPwdVIew) {
        this.apiService = apiService;
        this.iModifyFundPwdVIew = iModifyFundPwdVIew;
        iModifyFundPwdModel = new ModifyFundPwdModel();
    }

    @Override
    public void modifyFundPwd(String newPwd, String pwd) {
        // pwd passes through Utils.md5 before it reaches the model, and newPwd is passed as given.
        iModifyFundPwdModel.modifyFundPwd(apiService, newPwd, Utils.md5(pwd),this);
    }



    @Override
    public void modifyFundPwdSuccess() {
        iModifyFundPwdVIew.modifyFundPwdSuccess();
    }


    @Override
    public void fail(String msg) {
        iModifyFundPwdVIew.fail(msg);
    }

    @Override
    public void sendCode(JSONObject jsonObject) {
        // Builds the send-code request from the logged-in user's phone number. getLoginUser must
        // return a user here, or the call fails.
        SendCodeDTO dto = new SendCodeDTO();
        dto.setUsername(QuabevikApplication.getLoginUser().getTel());
        dto.setStatus(1);
        // If any of the three keys is missing, the JSONException ends the block, later fields stay
        // unset, and the request is still sent.
        try {
            dto.setChallenge(jsonObject.getString("geetest_challenge"));
            dto.setValidate(jsonObject.getString("geetest_validate"));
            dto.setSeccode(jsonObject.getString("geetest_seccode"));
        }catch (JSONException e){
        }
        // Fixes the carrier to TEL and the code type to MODIFY_PAY_PASSWORD, so this request is
        // only ever used for the fund password flow.
        dto.setCarrier("TEL");
        dto.setCode_type(GtCodeTypeEnum.MODIFY_PAY_PASSWORD);
        iModifyFundPwdModel.sendCode(apiService,dto,this);

    }

    @Override
    public void getGTCode() {
        iModifyFundPwdModel.getGTCode(apiService,this);
    }

    @Override
    public void getGTCodeSuccess(GTCodeVO gtCodeVO) {
        // Turns the server bean into the JSON the screen expects: success 1, the challenge and gt
        // values from the bean, and new_captcha true.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("success", 1);
            jsonObject.put("challenge", gtCodeVO.getData().getChallenge());
            jsonObject.put("gt", gtCodeVO.getData().getGt());
            jsonObject.put("new_captcha", true);
            iModifyFundPwdVIew.getGTCodeSuccess(jsonObject);
        }catch (Exception e){
            Log.e("TAG", "cause:"+e.getMessage() );
        }
    }

    @Override
    public void sendCodeSuccess() {
        iModifyFundPwdVIew.sendCodeSuccess();
    }
}
