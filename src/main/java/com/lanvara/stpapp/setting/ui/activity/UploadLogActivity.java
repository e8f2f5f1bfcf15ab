/*
 * The presenter's result comes back through onUploadLog, which posts a status-text change to the
 * handler and leaves the button as it is. Only the delayed reset started by a tap, or the deferred
 * one run in onResume, brings the button back. handler is created in onCreate and must exist
 * before any tap or result uses it.
 */
package com.lanvara.stpapp.setting.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.setting.presenter.UploadLogPresenter;
import com.lanvara.stpapp.setting.presenter.UploadLogPresenterImpl;
import com.lanvara.stpapp.setting.ui.view.UploadLogView;
import com.lanvara.stpapp.utils.ViewUtil;

/**
 * Starts a log upload. The button stays disabled until a 60-second timer re-enables it; if this
 * screen is not in the foreground then, it is re-enabled when the screen resumes.
 */
public class UploadLogActivity extends PlusBaseActivity implements UploadLogView {

    private static final String TAG = "UploadLogActivity";

    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.btn_upload)
    Button btnUpload;

    /**
     * Created in onCreate on the main thread, so both the delayed reset and the result update run
     * on the UI thread.
     */
    private Handler handler;
    private UploadLogPresenter presenter;
    /**
     * Set when the timer fires while the screen is not in front; onResume uses it once.
     */
    private boolean resetPending;

    public static void launch(Context context) {
        Intent intent = new Intent(context, UploadLogActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHandler();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resetPending) {
            // Cleared first so a later resume does not reset the button again.
            resetPending = false;
            resetUploadState();
        }
    }

    private void initHandler() {
        handler = new Handler();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_upload_log;
    }

    @Override
    public void attachPresenter() {
        presenter = new UploadLogPresenterImpl(getApplicationContext());
        presenter.attachView(this);
    }

    @Override
    public void detachPresenter() {
        // Allows detach to run when attach has not set a presenter, or when detach is called a
        // second time.
        if (presenter != null) {
            presenter.detachView();
        }

        presenter = null;
    }

    @OnClick({R.id.iv_back, R.id.btn_upload})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_upload:
                // The button is disabled before the request, so further taps are ignored while
                // this upload runs.
                showUploading();
                presenter.uploadLog();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ViewUtil.isForeground(UploadLogActivity.this, UploadLogActivity.class.getName())) {
                            resetUploadState();
                        } else {
                            resetPending = true;
                        }
                    }
                }, 60000);
                break;
            default:
                break;
        }
    }

    private void resetUploadState() {
        // Returns early once unbind has nulled the views, for example when the 60-second timer
        // fires after the screen is gone.
        if (btnUpload == null || tvStatus == null) {
            return;
        }

        btnUpload.setBackgroundResource(R.drawable.button_gradient_ellipse);
        btnUpload.setTextColor(getResources().getColor(R.color.white));
        btnUpload.setEnabled(true);
        tvStatus.setText("为了方便及时解决问题\n请点击「上传日志」按钮\n并保持点读笔处于开机，联网状态");
    }

    private void showUploading() {
        btnUpload.setBackgroundResource(R.drawable.button_gradient_ellipse_border);
        btnUpload.setTextColor(getResources().getColor(R.color.text_gray));
        btnUpload.setEnabled(false);
        tvStatus.setText("开始上传...");
    }

    @Override
    public void onUploadLog(final boolean isSucc, int errCode, String errMsg) {
        Log.d(TAG, "[onUploadLog] isSucc=" + isSucc + " errCode=" + errCode + " errMsg=" + errMsg);
        // Posted so the text change runs on the main thread whichever thread the presenter calls
        // back on.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isSucc) {
                    tvStatus.setText("恭喜，上传日志成功！");
                } else {
                    // errMsg is appended as given, so a null message shows as the text "null".
                    tvStatus.setText("抱歉，上传日志失败！\n 错误："+errMsg);
                }
            }
        });

    }
}
