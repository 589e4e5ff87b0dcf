/*
 * Drives one captcha session from the host app: getGeetest shows a GT3Dialog and starts a chain of
 * AsyncTasks, each launched from the previous one's onPostExecute. The chain runs api1 check, then
 * type, then php, then ajax, and ends either in the interactive dialog test or, on a direct
 * success, in a validate POST. The shared flag noerror gates every step, so one failure or
 * cancelAllTask stops the rest of the chain. Each stage records "1" or "0" in a
 * GeetestStatisticsBean, which getGeetestStatisticsJson turns into the report passed to
 * GT3GeetestBindListener. Results, close reasons and numbered error codes 200 and 205–209 go back
 * through the same listener.
 */
package com.geetest.sdk.Bind;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.geetest.sdk.GT3GainIp;
import com.geetest.sdk.GT3LifecycleHelper;
import com.geetest.sdk.Gt3GeetestTestMsg;
import com.geetest.sdk.NetworkInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bind+弹窗
 */
public class GT3GeetestUtilsBind {
    /**
     * Application context taken in the constructor; used for lifecycle and statistics helpers,
     * device info and the statistics report, never for UI.
     */
    private Context context;
    /**
     * The calling screen passed to getGeetest; every use casts it to Activity, and cancelUtils
     * nulls it so later error callbacks become no-ops.
     */
    private Context context_CallBacks;
    /**
     * Network client created anew on each getGeetest; the tasks read gt, challenge, result, slide,
     * validate and server lists from it after each request.
     */
    private GT3Geetest captcha;
    private GT3GeetestBindListener gtListener;
    private GT3Dialog dialog;
    /**
     * Per-session stage record, replaced on each getGeetest; each task sets its own stage to "1"
     * on success or "0" on failure.
     */
    private GeetestStatisticsBean geetestStatisticsbean;

    /**
     * Session values copied out of captcha as the chain advances: gt and challenge after api1,
     * api_server and static_servers after php, and result, slide and validate after ajax.
     * openGtTest and the validate tasks read them later.
     */
    private String gt,
            challenge,
            result,
            validate,
            api_server,
            static_servers,
            slide,
            lang,
            getLight,
            senMsg;

    /**
     * When true, Api1CheckTask sends onejson instead of a query string; nothing in this class
     * clears it, so later getGeetest calls also use onejson.
     */
    private boolean isonto = false;
    JSONObject onejson;
    /**
     * Set to false by cancelAllTask and by every failing stage; each handler checks it before
     * continuing, and getGeetest sets it back to true before starting a new chain.
     */
    private boolean noerror = true;
    /**
     * Maps a challenge type name from the type response's data.aspect_radio to the int passed as
     * offline to openGtTest; entries are added on each type response and never removed here.
     */
    private Map<String, Integer> maps = new HashMap<>();

    /**
     * Handles to every task the chain may start, kept so cancelAllTask can reach them.
     */
    private Api1CheckTask mGtAppDlgTask;
    private JsonValidateTask mGtAppValidateTask;
    private TypeServerTask gttypeDlgTask;
    private PhpServerTask gtphpDlgTask;
    private AjaxServerTask gtDlgTask;
    private ValidateTask gtOneValidateTask;
    private Md5ValidateTask gtDownTimeValidateTask;

    /**
     * Marks the session as failed first, so handlers of tasks that still finish do not start the
     * next step. It then cancels each task that is currently RUNNING, with interruption.
     */
    public void cancelAllTask() {
        noerror = false;

        if (mGtAppDlgTask != null && !mGtAppDlgTask.isCancelled()
                && mGtAppDlgTask.getStatus() == AsyncTask.Status.RUNNING) {
            mGtAppDlgTask.cancel(true);
        }
        if (gttypeDlgTask != null && !gttypeDlgTask.isCancelled()
                && gttypeDlgTask.getStatus() == AsyncTask.Status.RUNNING) {
            gttypeDlgTask.cancel(true);
        }
        if (gtphpDlgTask != null && !gtphpDlgTask.isCancelled()
                && gtphpDlgTask.getStatus() == AsyncTask.Status.RUNNING) {
            gtphpDlgTask.cancel(true);
        }
        if (gtDlgTask != null && !gtDlgTask.isCancelled()
                && gtDlgTask.getStatus() == AsyncTask.Status.RUNNING) {
            gtDlgTask.cancel(true);
        }
        if (mGtAppValidateTask != null && !mGtAppValidateTask.isCancelled()
                && mGtAppValidateTask.getStatus() == AsyncTask.Status.RUNNING) {
            mGtAppValidateTask.cancel(true);
        }
        if (gtOneValidateTask != null && !gtOneValidateTask.isCancelled()
                && gtOneValidateTask.getStatus() == AsyncTask.Status.RUNNING) {
            gtOneValidateTask.cancel(true);
        }

        if (gtDownTimeValidateTask != null && !gtDownTimeValidateTask.isCancelled()
                && gtDownTimeValidateTask.getStatus() == AsyncTask.Status.RUNNING) {
            gtDownTimeValidateTask.cancel(true);
        }
    }


    public GT3Dialog getDialog() {
        if (dialog == null) {
            return null;
        } else {
            return dialog;
        }
    }

    /**
     * Only applies to a dialog that already exists, so call it after getGeetest or
     * showLoadingDialog.
     */
    public void setDialogTouch(boolean isCanceledOnTouchOutside) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        }
    }

    /**
     * 使用自定义的api1数据
     */
    public void getISonto() {
        // Only sets the flag; onejson must also be set through setISonto, which gtSetApi1Json does
        // in one call.
        isonto = true;
    }

    /**
     * 设置api数据 自定义
     */
    public void setISonto(JSONObject json) {
        onejson = json;
    }

    /**
     * Makes the next api1 check send the given JSON instead of the listener's gt3CaptchaApi1
     * parameters.
     */
    public void gtSetApi1Json(JSONObject json) {
        getISonto();
        setISonto(json);
    }

    public GT3GeetestUtilsBind(Context context) {
        // Stores the application context so this object does not hold the caller's screen.
        this.context = context.getApplicationContext();

        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(GT3LifecycleHelper.getInstance());
        // Registration comes before init so the lifecycle helper starts observing activities from
        // construction; removeCallback undoes both.
        GT3LifecycleHelper.getInstance().init();

        GT3StatisticsHelper.getInstance(context.getApplicationContext()).init();

        // Creates a random UUID once per install: the "unknown" default marks a missing entry, and
        // after the first save the stored value is kept.
        SharedPreferences sharedPre = context.getSharedPreferences("mydata", Context.MODE_PRIVATE);
        String uuidMsg = sharedPre.getString("uuid", "unknown");
        if ("unknown".equals(uuidMsg)) {
            String uuid = UUID.randomUUID().toString();
            sharedPre.edit().putString("uuid", uuid).apply();
        }
    }


    /**
     * context_CallBacks:当前Activity的context
     * gt、appkey:    传给GT3Geetest的参数
     * language:      语言, 为空时使用系统语言
     * listener:      监听
     */
    public void getGeetest(final Context context_CallBacks, String gt, String appkey, String language, GT3GeetestBindListener listener) {
        // context_CallBacks must be an Activity, because it is cast to Activity here and in the
        // error paths; any other Context throws ClassCastException.
        this.gtListener = listener;
        this.context_CallBacks = context_CallBacks;


        // Light status and senMsg are read before removeCallback releases the helpers;
        // AjaxServerTask later sends them with the phone info.
        getLight = GT3LifecycleHelper.getInstance().getLightStatus();

        senMsg = GT3StatisticsHelper.getInstance(context_CallBacks.getApplicationContext()).getSenMsg();

        // Stops tasks left from an earlier call; this sets noerror to false, which is why it is
        // set back to true below before the new chain starts.
        cancelAllTask();
        removeCallback();

        // With no language given, falls back to the default locale's language, or "zh" if that is
        // null.
        if (language == null) {
            language = Locale.getDefault().getLanguage() == null ? "zh" : Locale.getDefault().getLanguage();
        }
        captcha = new GT3Geetest(gt, appkey, language);

        noerror = true;
        geetestStatisticsbean = new GeetestStatisticsBean();

        // The dialog is only built for a live Activity; otherwise dialog keeps its earlier value
        // and openGtTest and the error paths skip the UI.
        if (!((Activity) context_CallBacks).isFinishing()) {
            gt3Dismiss();
            dialog = new GT3Dialog(context_CallBacks);
            dialog.setLanguage(language);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            window.setAttributes(lp);
            dialog.show();
            // Close reasons reported to the listener: 1 from the dialog's own onClose, 2 when the
            // dialog is cancelled, and 3 for the back key.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface arg0) {
                    if (gtListener != null) {
                        gtListener.gt3CloseDialog(2);
                    }
                }
            });
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    // Only the first back key event (repeat count 0) is handled; the event is
                    // consumed so a held key does not fire it again.
                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && event.getRepeatCount() == 0) {
                        if (gtListener != null) {
                            gtListener.gt3CloseDialog(3);
                        }
                        gt3Dismiss();
                        return true;
                    } else {
                        return false;
                    }
                }
            });

            // Receives the interactive test's events from GT3Dialog.
            dialog.setGtListener(new GT3Dialog.DialogListener() {
                long[] times = new long[5];

                @Override
                public void onStart() {
                }

                // Keeps the last five tick times from uptimeMillis, shifting the array left so the
                // newest time is always in the last slot.
                @Override
                public void onTick() {
                    System.arraycopy(times, 1, times, 0, times.length - 1);
                    times[times.length - 1] = SystemClock.uptimeMillis();
                    long oldest = times[0];
                    SystemClock.uptimeMillis();
                }

                @Override
                public void onRetry() {
                }

                @Override
                public void onResult(boolean success, String result) {
                    // On success the JSON result goes to the listener. In custom mode the app does
                    // its own second validation; otherwise JsonValidateTask posts the three fields
                    // from the result. On failure the dialog reloads the test.
                    if (success) {
                        if (gtListener != null) {
                            if (gtListener.gt3SetIsCustom()) {
                                gtListener.gt3GetDialogResult(success, result);
                            } else {
                                gtListener.gt3GetDialogResult(result);
                                mGtAppValidateTask = new JsonValidateTask();
                                mGtAppValidateTask.execute(result);
                            }
                        }
                    } else {
                        if (dialog != null) {
                            dialog.refresh();
                        }
                    }
                }

                @Override
                public void onReady(String message, Boolean isReady) {
                    GT3Log.show("Timessss", isReady + "");
                    // Records whether the dialog loaded as the result stage, then reports
                    // statistics; an empty error string keeps the error key out of the report.
                    if (isReady) {
                        if (gtListener != null) {
                            geetestStatisticsbean.setResultStatus("1");
                            gtListener.gt3DialogReady();
                            gtListener.gt3GeetestStatisticsJson(getGeetestStatisticsJson(""));
                        }

                    } else {
                        if (gtListener != null) {
                            geetestStatisticsbean.setResultStatus("0");
                            gtListener.gt3DialogOnError(message);
                            gtListener.gt3GeetestStatisticsJson(getGeetestStatisticsJson(message));
                        }
                    }
                }

                @Override
                public void onClose() {
                    if (gtListener != null) {
                        gtListener.gt3CloseDialog(1);
                    }
                }

                @Override
                public void onShow() {
                }
            });
        }

        // Request timeout for captcha's own calls, separate from the timeout field that is passed
        // to the dialog test.
        captcha.setTimeout(5000);
        captcha.setGeetestListener(new GT3Geetest.GeetestListener() {

            /**
             * 请求出错回调
             */
            @Override
            public void onError(final String code, final String error) {
                // Errors from captcha requests stop the chain. With no live Activity the dialog is
                // only dismissed and the listener is not told.
                noerror = false;

                if (GT3GeetestUtilsBind.this.context_CallBacks == null
                        || ((Activity) GT3GeetestUtilsBind.this.context_CallBacks).isFinishing()) {
                    gt3Dismiss();
                } else {
                    ((Activity) GT3GeetestUtilsBind.this.context_CallBacks).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (gtListener != null) {
                                if (dialog != null) {
                                    // Shows the message with all ASCII letters removed, so
                                    // "Timeout 12" would be shown as " 12"; the listener still
                                    // gets the full text.
                                    dialog.showError(code, error.replaceAll("[a-zA-Z]", ""));
                                }
                                gtListener.gt3DialogOnError(error);
                                gtListener.gt3GeetestStatisticsJson(getGeetestStatisticsJson(error));
                            }
                        }
                    });
                }
            }
        });

        // Starts the request chain; every later task is launched from a previous task's
        // onPostExecute.
        mGtAppDlgTask = new Api1CheckTask();
        mGtAppDlgTask.execute();

    }

    public void changeDialogLayout() {
        if (dialog != null) {
            dialog.changeLayout();
        }
    }

    /**
     * Starts the interactive test only while the session is error-free and a dialog exists,
     * passing all session values plus the dialog timeout and captcha's cookie manager.
     */
    private void openGtTest(int offline) {
        if (noerror) {
            if (dialog != null) {
                dialog.startTest(new GT3DialogRequest(gt, challenge, api_server, result, static_servers, slide, offline),
                        getTimeout(),
                        captcha.getCookieManager());
            }
        }
    }


    public void gt3Dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void gt3TestFinish() {
        if (dialog != null) {
            dialog.finish();
        }
    }

    /**
     * Shows a fixed error message with an empty protocol code, for the app to call when its own
     * validation fails.
     */
    public void gt3TestClose() {
        if (dialog != null) {
            dialog.showError("验证有误", "");
        }
    }

    /**
     * Validate POST for the fallback path, taken when api1 reports success false: it sends an MD5
     * of the challenge instead of a solved test.
     */
    private class Md5ValidateTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            return submitMd5Validate(params);
        }

        @Override
        protected void onPostExecute(String result) {
            handleValidateResult(result);
        }

        /**
         * Returns null only if the task was cancelled before it ran. Any exception becomes
         * "invalid result", which is not null and so reaches the listener as a result.
         */
        protected String submitMd5Validate(String... params) {
            if (isCancelled()) {
                return null;
            }
            String result_str = "";
            try {
                Map<String, String> map = new HashMap<>();
                // Both validate and seccode are derived from md5(challenge); the seccode is that
                // hash with "|jordan" appended.
                String md5 = md5(challenge);
                map.put("geetest_challenge", challenge);
                map.put("geetest_validate", md5);
                map.put("geetest_seccode", md5 + "|jordan");

                // Parameters from gt3SecondResult are added after the fixed three, so a key of the
                // same name replaces the built-in value.
                if (gtListener != null) {
                    Map<String, String> map2 = gtListener.gt3SecondResult();
                    if (map2 != null) {
                        Set<String> keys = map2.keySet();
                        for (String i : keys) {
                            map.put(i, map2.get(i));
                        }
                    }
                }
                result_str = captcha.submitPostData(map, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
                result_str = "invalid result";
            }
            return result_str;
        }

        /**
         * A null result or a session already marked failed gives error 209; otherwise the raw
         * server reply goes to gt3DialogSuccessResult.
         */
        protected void handleValidateResult(String result) {
            if (result == null || !noerror) {
                noerror = false;
                Gt3GeetestTestMsg gt3GeetestTestMsg = new Gt3GeetestTestMsg();
                showErrorDialog("网络超时", gt3GeetestTestMsg.getOvertime(), "209");
            } else {
                if (gtListener != null) {
                    gtListener.gt3DialogSuccessResult(result);
                }
            }
        }
    }

    /**
     * Validate POST after ajax returns "success" directly; it uses the validate value read from
     * captcha, so no dialog test is shown.
     */
    private class ValidateTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            return submitValidate(params);
        }

        @Override
        protected void onPostExecute(String result) {
            handleValidateResult(result);
        }

        protected String submitValidate(String... params) {
            if (isCancelled()) {
                return null;
            }
            String result_str = "";
            try {
                Map<String, String> map = new HashMap<>();
                map.put("geetest_challenge", challenge);
                map.put("geetest_validate", validate);
                map.put("geetest_seccode", validate + "|jordan");

                if (gtListener != null) {
                    Map<String, String> map2 = gtListener.gt3SecondResult();
                    if (map2 != null) {
                        Set<String> keys = map2.keySet();
                        for (String i : keys) {
                            map.put(i, map2.get(i));
                        }
                    }
                }
                result_str = captcha.submitPostData(map, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
                result_str = "invalid result";
            }
            return result_str;
        }

        protected void handleValidateResult(String result) {
            if (result == null || !noerror) {
                noerror = false;
                Gt3GeetestTestMsg gt3GeetestTestMsg = new Gt3GeetestTestMsg();
                showErrorDialog("网络超时", gt3GeetestTestMsg.getOvertime(), "209");
            } else {
                if (gtListener != null) {
                    gtListener.gt3DialogSuccessResult(result);
                }
            }
        }
    }

    /**
     * Validate POST after the user passes the dialog test: params[0] is the JSON result from
     * onResult.
     */
    private class JsonValidateTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            return submitJsonValidate(params);
        }

        @Override
        protected void onPostExecute(String result) {
            handleValidateResult(result);
        }

        protected String submitJsonValidate(String... params) {
            if (isCancelled()) {
                return null;
            }
            String result_str = "";
            try {
                // A result without any of the three geetest_* keys throws JSONException, which is
                // caught below and becomes "invalid result".
                JSONObject jsonObject = new JSONObject(params[0]);
                Map<String, String> map = new HashMap<>();
                map.put("geetest_challenge", jsonObject.getString("geetest_challenge"));
                map.put("geetest_validate", jsonObject.getString("geetest_validate"));
                map.put("geetest_seccode", jsonObject.getString("geetest_seccode"));

                if (gtListener != null) {
                    Map<String, String> map2 = gtListener.gt3SecondResult();
                    if (map2 != null) {
                        Set<String> keys = map2.keySet();
                        for (String i : keys) {
                            map.put(i, map2.get(i));
                        }
                    }
                }
                result_str = captcha.submitPostData(map, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
                result_str = "invalid result";
            }
            return result_str;
        }

        protected void handleValidateResult(String result) {
            if (result == null || !noerror) {
                noerror = false;
                Gt3GeetestTestMsg gt3GeetestTestMsg = new Gt3GeetestTestMsg();
                showErrorDialog("网络超时", gt3GeetestTestMsg.getOvertime(), "209");
            } else {
                if (gtListener != null) {
                    gtListener.gt3DialogSuccessResult(result);
                }
            }
        }
    }

    /**
     * Last network step: asks the server whether a test is needed and which type, sending phone
     * info, senMsg and the light status.
     */
    private class AjaxServerTask extends AsyncTask<Void, Void, JSONObject> {

        @Override
        protected JSONObject doInBackground(Void... params) {
            return fetchAjaxServer(params);
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            handleAjaxServer(result);
        }

        protected JSONObject fetchAjaxServer(Void... voids) {
            if (isCancelled()) {
                return null;
            }
            return captcha.getajaxServer(GT3GainIp.getPhoneInfo(context), senMsg, getLight);
        }

        protected void handleAjaxServer(JSONObject jsonobject) {
            GT3Log.show("Timessss", "ajax数据:" + jsonobject);
            // Needs both a response and an error-free session; otherwise ajax is marked "0" and
            // error 208 is shown.
            if (jsonobject != null && noerror) {
                result = captcha.getResult();
                slide = captcha.getSlide();

                geetestStatisticsbean.setAjaxStatus("1");
                geetestStatisticsbean.setResultValue(result);

                // Three outcomes: "success" skips the test and builds the validate JSON,
                // "forbidden" stops with error 200, and a type listed in slide opens the dialog
                // test. Any other value does nothing.
                if (result.equals("success")) {
                    validate = captcha.getValidate();
                    JSONObject jsonobject2 = new JSONObject();

                    try {
                        jsonobject2.put("geetest_challenge", challenge);
                        jsonobject2.put("geetest_validate", validate);
                        jsonobject2.put("geetest_seccode", validate + "|jordan");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (gtListener != null) {
                        if (gtListener.gt3SetIsCustom()) {
                            gtListener.gt3GetDialogResult(true, jsonobject2 + "");
                        } else {
                            gtListener.gt3GetDialogResult(jsonobject2 + "");
                            // Non-custom mode posts the validate value at once; custom mode leaves
                            // the second validation to the app.
                            gtOneValidateTask = new ValidateTask();
                            gtOneValidateTask.execute();
                        }
                    }

                    if (gtListener != null) {
                        gtListener.gt3GeetestStatisticsJson(getGeetestStatisticsJson(""));
                    }
                } else if (result.equals("forbidden")) {
                    noerror = false;
                    geetestStatisticsbean.setAjaxStatus("0");
                    Gt3GeetestTestMsg gt3GeetestTestMsg = new Gt3GeetestTestMsg();
                    showErrorDialog("网络超时", gt3GeetestTestMsg.getOvertime(), "200");
                } else if (slide.contains(result)) {
                    // maps.get(result) returns null for a type that is missing from a non-empty
                    // map, and unboxing it throws; the catch then tears everything down through
                    // cancelUtils.
                    if (maps != null && maps.size() > 0) {
                        try {
                            openGtTest(maps.get(result));
                        } catch (Exception e) {
                            cancelUtils();
                        }
                    } else {
                        try {
                            openGtTest(0);
                        } catch (Exception e) {
                            cancelUtils();
                        }
                    }
                }
            } else {
                geetestStatisticsbean.setAjaxStatus("0");
                noerror = false;
                Gt3GeetestTestMsg gt3GeetestTestMsg = new Gt3GeetestTestMsg();
                showErrorDialog("网络超时", gt3GeetestTestMsg.getOvertime(), "208");
            }
        }
    }

    /**
     * Third step: fetches the logo flag and the api and static server lists needed for the dialog
     * test, then starts AjaxServerTask.
     */
    private class PhpServerTask extends AsyncTask<Void, Void, JSONObject> {

        @Override
        protected JSONObject doInBackground(Void... params) {
            return fetchPhpServer(params);
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            handlePhpServer(result);
        }

        protected JSONObject fetchPhpServer(Void... voids) {
            if (isCancelled()) {
                return null;
            }
            return captcha.getphpServer();
        }

        protected void handlePhpServer(JSONObject jsonobject) {
            GT3Log.show("Timessss", "get数据:" + jsonobject);
            if (jsonobject != null && noerror) {
                geetestStatisticsbean.setPhpStatus("1");
                boolean logo = captcha.getlogo();
                // The logo flag from the response is passed to a DialogLogo.
                DialogLogo mdialoglogo = new DialogLogo();
                mdialoglogo.setLogo(logo);
                // These server values are only read later by openGtTest, so this step must finish
                // before the test is opened.
                api_server = captcha.getApi_server();
                static_servers = captcha.getStatic_servers();

                gtDlgTask = new AjaxServerTask();
                gtDlgTask.execute();
            } else {
                noerror = false;
                geetestStatisticsbean.setPhpStatus("0");
                Gt3GeetestTestMsg gt3GeetestTestMsg = new Gt3GeetestTestMsg();
                showErrorDialog("网络超时", gt3GeetestTestMsg.getOvertime(), "207");
            }
        }
    }

    /**
     * Second step: reads the type response and fills maps, then starts PhpServerTask.
     */
    private class TypeServerTask extends AsyncTask<Void, Void, JSONObject> {

        @Override
        protected JSONObject doInBackground(Void... params) {
            return fetchTypeServer(params);
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            handleTypeServer(result);
        }

        protected JSONObject fetchTypeServer(Void... voids) {
            if (isCancelled()) {
                return null;
            }
            return captcha.gettypeServer();
        }

        protected void handleTypeServer(JSONObject jsonobject) {
            GT3Log.show("Timessss", "gettype数据:" + jsonobject);
            if (jsonobject != null && noerror) {
                geetestStatisticsbean.setTypeStatus("1");

                try {
                    // A missing data or aspect_radio object throws JSONException; it is only
                    // logged, and the chain still goes on to the php step with maps unchanged.
                    JSONObject jsonResult = jsonobject.getJSONObject("data").getJSONObject("aspect_radio");
                    if (jsonResult != null) {
                        Iterator<String> iterator0 = jsonResult.keys();
                        while (iterator0.hasNext()) {
                            String key0 = iterator0.next();
                            // Each value must be an Integer, for example {"slide": 1} puts
                            // slide→1; the cast is outside the JSONException catch.
                            int offline = (Integer) jsonResult.get(key0);
                            maps.put(key0, offline);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                gtphpDlgTask = new PhpServerTask();
                gtphpDlgTask.execute();

            } else {
                noerror = false;
                geetestStatisticsbean.setTypeStatus("0");
                Gt3GeetestTestMsg gt3GeetestTestMsg = new Gt3GeetestTestMsg();
                showErrorDialog("网络超时", gt3GeetestTestMsg.getOvertime(), "206");
            }
        }
    }

    /**
     * First step: gets gt, challenge and success from the server, or from onejson when isonto is
     * set.
     */
    private class Api1CheckTask extends AsyncTask<Void, Void, JSONObject> {

        @Override
        protected JSONObject doInBackground(Void... params) {
            return fetchApi1Check(params);
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            handleApi1Check(result);
        }

        protected JSONObject fetchApi1Check(Void... voids) {
            if (isCancelled()) {
                return null;
            }
            // With no listener or a null map, strUrl stays empty and check2Server gets "".
            String strUrl = "";
            if (gtListener != null) {
                Map<String, String> map3 = gtListener.gt3CaptchaApi1();
                if (map3 != null) {
                    String appapi1 = "?";
                    Set<String> keys1 = map3.keySet();
                    for (String key1 : keys1) {
                        appapi1 = appapi1 + key1 + "=" + map3.get(key1) + "&";
                    }
                    // Drops the trailing '&': {a=1, b=2} builds "?a=1&b=2&", which becomes
                    // "?a=1&b=2". An empty map builds "?", which becomes "".
                    strUrl = appapi1.substring(0, appapi1.length() - 1);
                }
            }
            return isonto ? captcha.check2Server(onejson) : captcha.check2Server(strUrl);
        }

        protected void handleApi1Check(JSONObject jsonobject) {
            GT3Log.show("Timessss", "api1数据:" + jsonobject);

            if (gtListener != null) {
                // The listener sees the raw api1 JSON, even when it is null, before success is
                // checked, and nothing from here on runs without a listener.
                gtListener.gt3FirstResult(jsonobject);

                if (jsonobject != null && noerror) {
                    geetestStatisticsbean.setApi1Status("1");
                    geetestStatisticsbean.setGt(captcha.getGt());
                    geetestStatisticsbean.setChallenge(captcha.getChallenge());
                    geetestStatisticsbean.setSuccess(captcha.getSuccess() + "");

                    gt = captcha.getGt();
                    challenge = captcha.getChallenge();
                    // success true continues with the type step. success false takes the fallback:
                    // it builds an MD5-based result and reports "DownTime", which
                    // getGeetestStatisticsJson leaves out of the error key.
                    if (captcha.getSuccess()) {
                        gttypeDlgTask = new TypeServerTask();
                        gttypeDlgTask.execute();
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        String md5 = md5(challenge);
                        try {
                            jsonObject.put("geetest_challenge", challenge);
                            jsonObject.put("geetest_validate", md5);
                            jsonObject.put("geetest_seccode", md5 + "|jordan");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (gtListener.gt3SetIsCustom()) {
                            gtListener.gt3GetDialogResult(true, jsonObject + "");
                        } else {
                            gtListener.gt3GetDialogResult(jsonObject + "");
                            gtDownTimeValidateTask = new Md5ValidateTask();
                            gtDownTimeValidateTask.execute();
                        }
                        gtListener.gt3GeetestStatisticsJson(getGeetestStatisticsJson("DownTime"));
                    }
                } else {
                    // A null response or a failed session gives error 205 and ends the chain.
                    noerror = false;
                    geetestStatisticsbean.setApi1Status("0");
                    Gt3GeetestTestMsg gt3GeetestTestMsg = new Gt3GeetestTestMsg();
                    showErrorDialog("网络超时", gt3GeetestTestMsg.getOvertime(), "205");
                }
            }
        }
    }


    /**
     * Lowercase hex MD5 of the string's bytes in the platform default charset; null or empty input
     * gives "", and so does a missing MD5 algorithm.
     */
    public static String md5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                // Masking with 0xff turns a negative byte into 0–255, so 0xF0 gives "f0" and not a
                // sign-extended value; 0x0A gives "a", padded below to "0a" so every byte adds
                // exactly two characters.
                String temp = Integer.toHexString(b & 0xff);

                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Builds the stage report sent through gt3GeetestStatisticsJson; error is left out when it is
     * "" or "DownTime".
     */
    public JSONObject getGeetestStatisticsJson(String error) {
        JSONObject jsonObject = new JSONObject();
        try {
            // If ajax succeeded while type and php are recorded as "0", both are set to "1", since
            // ajax only runs after them.
            if ("1".equals(geetestStatisticsbean.getAjaxStatus()) && "0".equals(geetestStatisticsbean.getTypeStatus()) && "0".equals(geetestStatisticsbean.getPhpStatus())) {
                geetestStatisticsbean.setPhpStatus("1");
                geetestStatisticsbean.setTypeStatus("1");
            }
            // A "success" ajax result counts as a passed result stage even if onReady never set
            // it.
            if ("success".equals(geetestStatisticsbean.getResultValue())) {
                geetestStatisticsbean.setResultStatus("1");
            }

            // Keys are nested: a later stage's key is written only while every earlier stage is
            // not "0". For example a1="1", t="0" stops after t, with no g, a, r or re.
            if (!"0".equals(geetestStatisticsbean.getApi1Status())) {
                jsonObject.put("gt", geetestStatisticsbean.getGt());
                jsonObject.put("challenge", geetestStatisticsbean.getChallenge());
                jsonObject.put("success", geetestStatisticsbean.getSuccess());
            }

            jsonObject.put("a1", geetestStatisticsbean.getApi1Status());

            if (!"0".equals(geetestStatisticsbean.getApi1Status())) {
                jsonObject.put("t", geetestStatisticsbean.getTypeStatus());

                if (!"0".equals(geetestStatisticsbean.getTypeStatus())) {
                    jsonObject.put("g", geetestStatisticsbean.getPhpStatus());

                    if (!"0".equals(geetestStatisticsbean.getPhpStatus())) {
                        jsonObject.put("a", geetestStatisticsbean.getAjaxStatus());

                        if (!"0".equals(geetestStatisticsbean.getAjaxStatus())) {
                            jsonObject.put("r", geetestStatisticsbean.getResultStatus());

                            if (!"0".equals(geetestStatisticsbean.getResultStatus())) {
                                jsonObject.put("re", geetestStatisticsbean.getResultValue());
                            }
                        }
                    }
                }
            }

            jsonObject.put("os", "android");
            // Reports "null" when Build.BRAND is null and the device model otherwise.
            jsonObject.put("mo", Build.BRAND == null || (Build.BRAND + Build.MODEL) == null ? "null" : Build.MODEL);
            jsonObject.put("ver", Build.VERSION.RELEASE == null ? "null" : Build.VERSION.RELEASE);
            jsonObject.put("net", new NetworkInfo().getNetType(context));

            if (!("".equals(error)) && !("DownTime".equals(error))) {
                jsonObject.put("error", error);
            }
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = null;
            try {
                // If the app's own package is not found, packageInfo stays null; the lines below
                // read it.
                packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // versionCode 0 is written as the number 0. Otherwise it is a string, so versionCode
            // 12 gives build "12" and release "12.0".
            jsonObject.put("build", packageInfo.versionCode == 0 ? 0 : packageInfo.versionCode + "");
            jsonObject.put("release", packageInfo.versionCode == 0 ? 0 : packageInfo.versionCode + ".0");
            jsonObject.put("vendor", packageInfo.packageName);
            jsonObject.put("time", System.currentTimeMillis() + "");


            //IMEI号
            if (Build.VERSION.SDK_INT >= 23) {
                // From API 23 READ_PHONE_STATE is a runtime permission, and a result other than 0
                // (PERMISSION_GRANTED) writes "unknown" instead of calling getDeviceId.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != 0) {
                    jsonObject.put("imei", "unknown");
                } else {
                    TelephonyManager mTm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    if (mTm != null) {
                        jsonObject.put("imei", mTm.getDeviceId() == null ? "unknown" : mTm.getDeviceId());
                    } else {
                        jsonObject.put("imei", "unknown");
                    }
                }
            } else {
                // Below API 23 the permission is granted at install time, so the id is read
                // directly, with "unknown" when it or the service is null.
                TelephonyManager mTm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (mTm != null) {
                    jsonObject.put("imei", mTm.getDeviceId() == null ? "unknown" : mTm.getDeviceId());
                } else {
                    jsonObject.put("imei", "unknown");
                }
            }


            jsonObject.put("gt3", GT3GainIp.gt3_version);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return jsonObject;
    }

    /*
     * 弹出对应弹窗
     * title--弹窗文字
     * errorCode--弹窗文字的资源id
     * errorProtocol--失败协议位
     */
    public void showErrorDialog(final String title, final Integer errorCode, final String errorProtocol) {
        // Returns without notifying the listener when there is no live Activity, for example after
        // cancelUtils. Otherwise the UI and the listener are updated on the UI thread.
        if (context_CallBacks == null || ((Activity) context_CallBacks).isFinishing()) {
            return;
        } else {
            ((Activity) context_CallBacks).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        // errorCode is a string resource id resolved against the Activity, for
                        // example the overtime message from Gt3GeetestTestMsg.
                        dialog.showError(context_CallBacks.getString(errorCode), errorProtocol);
                    }

                    if (gtListener != null) {
                        gtListener.gt3DialogOnError(errorProtocol);
                        gtListener.gt3GeetestStatisticsJson(getGeetestStatisticsJson(errorProtocol));
                    }
                }
            });
        }
    }

    /**
     * Undoes the constructor's registration and the helpers' init; getGeetest calls it after
     * reading the light status and senMsg it needs.
     */
    public void removeCallback() {
        ((Application) context.getApplicationContext()).unregisterActivityLifecycleCallbacks(GT3LifecycleHelper.getInstance());

        GT3LifecycleHelper.getInstance().release();

        GT3StatisticsHelper.getInstance(context.getApplicationContext()).release();
    }

    public String getVersion() {
        return GT3GainIp.gt3_version;
    }

    /**
     * Milliseconds passed to the dialog test by openGtTest, 15000 by default; setTimeout affects
     * tests opened after it is called.
     */
    int timeout = 15000;

    public int getTimeout() {
        return timeout;
    }

    /**
     * 设置超时
     *
     * @param timeout
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * Holds the type string from the latest ajax response, such as "success" or a slide type,
     * until the next ajax step overwrites it.
     */
    public String getResult() {
        return result;
    }

    /**
     * 设置Result
     *
     * @param result
     */
    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Drops the listener and the Activity so later callbacks and showErrorDialog do nothing, then
     * dismisses and destroys the dialog. It does not cancel tasks, which is what cancelAllTask
     * does.
     */
    public void cancelUtils() {
        gtListener = null;
        context_CallBacks = null;
        gt3Dismiss();
        if (dialog != null) {
            dialog.destroy();
        }
        dialog = null;
    }

    /**
     * 显示加载dialog
     */
    public void showLoadingDialog(Context context, String str_Lang) {
        // Replaces the dialog field with a new centred dialog for the given context, so
        // setDialogTouch, gt3Dismiss and the other dialog methods act on this one from then on.
        dialog = new GT3Dialog(context);
        dialog.setLanguage(str_Lang);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        dialog.show();
    }
}
