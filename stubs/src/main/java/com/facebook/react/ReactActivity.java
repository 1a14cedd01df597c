// Stand-in for React Native (the app's host engine), whose native core cannot load on a JVM:
// only the members that the app calls, doing the plain work that lets the app's code run.
package com.facebook.react;

import androidx.appcompat.app.AppCompatActivity;

/** The activity that would show the React root view; here it shows nothing of its own. */
public abstract class ReactActivity extends AppCompatActivity {
}
