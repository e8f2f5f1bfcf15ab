/*
 * Full-screen account-deletion popup. It shows the stored phone number masked, requests a
 * verification code, and submits that code to delete the account. Data binding ties the layout to
 * this popup, and observers registered in updateData restyle the send and confirm buttons from the
 * countdown and code LiveData. A one-second Timer counts down the 60-second wait between sends,
 * and the last send time is kept in preferences, so reopening the popup resumes the remaining
 * wait. After a successful deletion, AuthUtil.logout runs.
 */
package com.lanvara.stpapp.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.lanvara.sdk.base.bean.BeanResult;
import com.lanvara.sdk.base.error.ErrorCodeManager;
import com.lanvara.sdk.base.net.ResultListener;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.databinding.PopLogoffBinding;
import com.lanvara.stpapp.manager.UserManager;
import com.lanvara.stpapp.utils.AppSharedPreferencesUtil;
import com.lanvara.stpapp.utils.AuthUtil;
import com.lanvara.stpapp.utils.NetworkUtil;
import com.lanvara.stpapp.utils.Toaster;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 注销
 */
public class PopLogoff extends FullScreenPopupView {

    public static final String TAG = PopLogoff.class.getSimpleName();

    private final FragmentActivity activity;
    private PopLogoffBinding binding;

    private final MutableLiveData<String> phone;

    public MutableLiveData<String> getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone.setValue(phone);
    }

    /**
     * Seconds left before another code may be requested; a value of 0 or below enables the send
     * button.
     */
    private final MutableLiveData<Integer> countdown;

    public MutableLiveData<Integer> getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown.setValue(countdown);
    }

    /**
     * The entered code; the confirm button turns active at four or more characters.
     */
    private final MutableLiveData<String> code;

    public MutableLiveData<String> getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code.setValue(code);
    }


    private final LoadingPopupView loadingPopupView;

    public PopLogoff(FragmentActivity context) {
        super(context);
        activity = context;
        phone = new MutableLiveData<>();
        countdown = new MutableLiveData<>();
        code = new MutableLiveData<>();

        // Loading indicator shown while a send or logoff request is in flight.
        loadingPopupView = new XPopup.Builder(context).asLoading();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_logoff;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding must exist before updateData runs, because the observers and hideSoftInput
        // use it.
        binding = DataBindingUtil.bind(getPopupImplView());
        binding.setPop(this);

        updateData();
    }

    public void updateData(){
        // The observers use the activity as lifecycle owner, so they stop when the activity is
        // destroyed.
        countdown.observe(activity, countdown -> {
            binding.buttonSend.setCardBackgroundColor(activity.getResources().getColor(countdown > 0 ? R.color.gray_F3 : R.color.theme_color));
            binding.textSend.setText(countdown > 0 ? String.format(Locale.CHINA, activity.getResources().getString(R.string.logoff_pop_countdown), countdown) : activity.getResources().getString(R.string.logoff_pop_send));
            binding.textSend.setTextColor(activity.getResources().getColor(countdown > 0 ? R.color.black_45 : R.color.white));
        });

        code.observe(activity, code -> {
            binding.buttonConfirm.setCardBackgroundColor(activity.getResources().getColor(!TextUtils.isEmpty(code) && code.length() >= 4 ? R.color.theme_color : R.color.gray_F3));
            binding.textConfirm.setTextColor(activity.getResources().getColor(!TextUtils.isEmpty(code) && code.length() >= 4 ? R.color.white : R.color.black_45));
        });

        String userPhone = AppSharedPreferencesUtil.getUserPhone();
        // Keeps the first three characters and everything from index 7 on, with four asterisks in
        // between; a number of 7 or fewer characters shows as empty.
        setPhone(userPhone.length() > 7 ? userPhone.substring(0, 3) + "****" + userPhone.substring(7) : "");

        long lastCodeTime = AppSharedPreferencesUtil.getValidCodeTime();
        // Example: a code sent 45000 ms ago gives 45 whole seconds, so the timer resumes from 15;
        // at 60 seconds or more, the countdown is set to 0.
        if ((System.currentTimeMillis() - lastCodeTime) / 1000 < 60) {
            startTimer((int) (60 - (System.currentTimeMillis() - lastCodeTime) / 1000));
        } else {
            setCountdown(0);
        }

        // Clears any code, so the confirm button starts inactive.
        setCode(null);
    }

    private Timer timer;
    private int timeCountdown;
    private TimerTask timerTask;

    private void startTimer(int time) {
        // Any running timer is cancelled first, so two timers never decrement the same counter.
        stopTimer();

        timeCountdown = time;
        setCountdown(time);

        // A daemon timer does not keep the process alive. With a delay of 0, the first tick fires
        // at once, so the display moves from time to time-1 right away and then drops by one each
        // second.
        timer = new Timer(true);
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Ticks are dropped once the activity is destroyed; the decrement runs on the UI
                // thread because LiveData.setValue must be called there.
                if (activity.isDestroyed()) return;
                activity.runOnUiThread(() -> {
                    timeCountdown--;
                    setCountdown(timeCountdown);
                    if (timeCountdown <= 0) stopTimer();
                });
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Refuses while the wait is running, or when getNetworkState returns 2; otherwise it requests
     * a code for the "delete" purpose.
     */
    public void checkSend(int countdown) {
        if (countdown > 0) {
            Toaster.show(R.string.get_vc_code_offen);
            return;
        }
        if (NetworkUtil.getNetworkState(activity) == 2) {
            Toaster.show(R.string.wifi_error);
            return;
        }
        loadingPopupView.show();
        UserManager.sendValidCode(activity, AppSharedPreferencesUtil.getUserPhone(), "delete", new ResultListener() {
            @Override
            public void onSuccess(BeanResult result) {
                loadingPopupView.dismiss();

                // The send time is saved, so a reopened popup resumes the wait in updateData.
                AppSharedPreferencesUtil.setValidCodeTime(System.currentTimeMillis());
                Toaster.show(R.string.send_verification_succeed);
                startTimer(60);
            }

            @Override
            public void onError(int code, String message) {
                loadingPopupView.dismiss();

                // The error code is mapped to a message; if no message is found, the generic
                // too-frequent toast is shown.
                String msg = ErrorCodeManager.getErrorMsg(code);
                if (TextUtils.isEmpty(msg)) {
                    Toaster.show(R.string.get_vc_code_offen);
                } else {
                    Toaster.show(msg);
                }
            }
        });
    }

    public void checkConfirm(String validCode) {
        hideSoftInput();

        if (NetworkUtil.getNetworkState(activity) == 2) {
            Toaster.show(R.string.wifi_error);
            return;
        }
        loadingPopupView.show();
        // The code goes to the server with the stored, unmasked phone number.
        UserManager.logoff(activity, AppSharedPreferencesUtil.getUserPhone(), validCode, new ResultListener() {
            @Override
            public void onSuccess(BeanResult result) {
                loadingPopupView.dismiss();

                Toaster.show(R.string.logoff_pop_success);
                AuthUtil.logout(activity);
            }

            @Override
            public void onError(int code, String message) {
                loadingPopupView.dismiss();

                String msg = ErrorCodeManager.getErrorMsg(code);
                if (TextUtils.isEmpty(msg)) {
                    Toaster.show(R.string.logoff_pop_fail);
                } else {
                    Toaster.show(msg);
                }
            }
        });
    }

    public void checkBackground(){
        hideSoftInput();
    }

    @Override
    protected void beforeDismiss() {
        super.beforeDismiss();

        hideSoftInput();
        // The timer stops on dismiss; the saved send time lets a later popup resume the wait.
        stopTimer();
    }

    private void hideSoftInput(){
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Relies on the binding created in onCreate.
        manager.hideSoftInputFromWindow(binding.editCode.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
