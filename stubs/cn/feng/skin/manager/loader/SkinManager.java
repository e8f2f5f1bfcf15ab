// Stand-in for the skin-loader library's SkinManager: only the members this app calls.
package cn.feng.skin.manager.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Hands out colours and drawables for the current skin. There are no skin packs, so the current
 * skin is always the app's own resources.
 */
public class SkinManager {

    private static SkinManager instance;

    private Context context;

    private SkinManager() {
    }

    public static synchronized SkinManager getInstance() {
        if (instance == null) {
            instance = new SkinManager();
        }
        return instance;
    }

    /**
     * Must be called once, from the Application, before any getColor or getDrawable.
     */
    public void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public int getColor(int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
