// Stand-in for the skin-loader library's base fragment: only the members this app calls.
package cn.feng.skin.manager.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments. Skins are not switched (there are no skin packs), so this is a
 * plain androidx Fragment.
 */
public class SkinBaseFragment extends Fragment {
}
