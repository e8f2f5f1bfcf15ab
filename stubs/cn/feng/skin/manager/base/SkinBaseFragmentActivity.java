// Stand-in for the skin-loader library's base activity: only the members this app calls.
package cn.feng.skin.manager.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens. Skins are not switched (there are no skin packs), so this is a plain
 * AppCompatActivity; the app calls getSupportActionBar and getSupportFragmentManager through it.
 */
public class SkinBaseFragmentActivity extends AppCompatActivity {
}
