/*
 * Runs a screen with one button that asks an UploadLogPresenter to upload logs, then shows the
 * result in a status text. A click disables the button and starts the upload. The presenter
 * reports back through onUploadLog, which sets the status on the main thread and schedules the
 * button to be enabled again. The button and status views come from @BindView, and the back icon
 * closes the screen.
 */
package com.lanvara.stpapp.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.feng.skin.manager.loader.SkinManager;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.common.base.BaseActivity;
import com.lanvara.stpapp.setting.presenter.UploadLogPresenter;
import com.lanvara.stpapp.view.setting.UploadLogView;

public class UploadLogActivity extends BaseActivity implements UploadLogView {
    /**
     * Time in milliseconds the button stays disabled after a result arrives: 10000 ms is 10
     * seconds.
     */
    private static final int DISABLED_ELAPSE = 10000;
    private static final String ENABLE_TEXT = "为了方便及时解决问题\n请点击「上传日志」按钮\n并保持点读笔处于开机，联网状态";
    private static final String DISABLE_TEXT = "开始上传...";
    private static final String TAG = "UploadLogActivity";

    public static void launch(Context context) {
        Intent intent = new Intent(context, UploadLogActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @BindView(R.id.btn_upload)
    Button btnUpload;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    private UploadLogPresenter mPresenter;
    private Handler timerHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLogic();
    }

    private void initLogic() {
        // The no-argument Handler binds to the looper of the thread that runs onCreate, the main
        // thread, so every Runnable posted to it may touch views.
        timerHandler = new Handler();
    }

    @Override
    protected void attachPresenter() {
        // The presenter gets the application context rather than this activity, so it holds no
        // reference to the screen.
        mPresenter = new UploadLogPresenter(getApplicationContext());
        mPresenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        // Drops any pending status update or delayed re-enable, so none of them runs after the
        // presenter is detached.
        timerHandler.removeCallbacksAndMessages(null);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
    }

    @OnClick({R.id.btn_upload, R.id.iv_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_upload:
                // The button is disabled before the upload starts, so a second tap cannot start
                // another upload while one is running.
                disableButton();
                mPresenter.uploadLog();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void enableButton() {
        // The bound views can be null once the bindings are cleared, so this guard keeps the
        // delayed re-enable from failing.
        if (btnUpload == null || tvStatus == null) {
            return;
        }

        btnUpload.setBackgroundColor(SkinManager.getInstance().getColor(R.color.button_color));
        btnUpload.setTextColor(getResources().getColor(R.color.white));
        btnUpload.setEnabled(true);
        tvStatus.setText(ENABLE_TEXT);
    }

    private void disableButton() {
        // disableButton does no null check, because it is only reached from a click on the bound
        // button.
        btnUpload.setBackgroundResource(R.drawable.button_gradient_ellipse_border);
        btnUpload.setTextColor(getResources().getColor(R.color.text_gray));
        btnUpload.setEnabled(false);
        tvStatus.setText(DISABLE_TEXT);
    }

    @Override
    public void onUploadLog(final boolean isSucc, final int errCode, final String errMsg) {
        Log.i(TAG, "[onUploadLog] isSucc=" + isSucc + " errCode=" + errCode + " errMsg=" + errMsg);
        timerHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isSucc) {
                    tvStatus.setText("恭喜，上传日志成功！");
                } else {
                    // On failure, errMsg is added after the failure message and a line break,
                    // while errCode only appears in the log line.
                    tvStatus.setText("抱歉，上传日志失败！\n 错误：" + errMsg);
                }

                // Re-enable the upload button after a fixed delay
                timerHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        enableButton();
                    }
                }, DISABLED_ELAPSE);
            }
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_upload_log;
    }
}
