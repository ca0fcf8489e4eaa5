/*
 * Finds a HomeFragment's child fragment by view id and throws NullPointerException with the given
 * message when none matches.
 */
package app.ui.helpers;

import androidx.fragment.app.Fragment;

import eu.cyrotix.ui.home.HomeFragment;

import java.util.Objects;

public final class ChildFragmentUtils {
    public static Fragment requireChildFragment(HomeFragment homeFragment, int i, String str) {
        Fragment fragment = homeFragment.getChildFragmentManager().findFragmentById(i);
        Objects.requireNonNull(fragment, str);
        return fragment;
    }
}
