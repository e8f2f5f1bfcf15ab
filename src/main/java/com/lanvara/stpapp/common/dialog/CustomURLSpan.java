package com.lanvara.stpapp.common.dialog;

import android.text.style.ClickableSpan;
import android.view.View;

import com.lanvara.stpapp.web.MyWebViewActivity;

/**
 * A link in dialog text that opens its page in the app's web screen, under the given title.
 */
public class CustomURLSpan extends ClickableSpan {

    private final String url;
    private final String title;

    public CustomURLSpan(String url, String title) {
        this.url = url;
        this.title = title;
    }

    @Override
    public void onClick(View widget) {
        MyWebViewActivity.launch(widget.getContext(), url, title);
    }
}
