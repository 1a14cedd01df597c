// Stand-in for react-native-screens, a React Native library that the app registers (a plug-in of
// the host engine, which cannot run on a JVM): only the members that the app calls.
package com.swmansion.rnscreens;

import androidx.fragment.app.Fragment;

import unnamed.ScreenView;

/** The fragment that shows one screen of a native stack. */
public class ScreenStackFragment extends Fragment {
    private final ScreenView screen;

    public ScreenStackFragment(ScreenView screen) {
        this.screen = screen;
    }

    public ScreenView getScreen() {
        return screen;
    }
}
