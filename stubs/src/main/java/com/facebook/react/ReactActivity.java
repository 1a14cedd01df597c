// Stand-in for React Native (the app's host engine), whose native core cannot load on a JVM:
// only the members that the app calls, doing the plain work that lets the app's code run.
package com.facebook.react;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.runtime.ReactHostImpl;

/** The activity that would show the React root view; here it shows nothing of its own. */
public abstract class ReactActivity extends AppCompatActivity {
  @Override
  protected void onResume() {
    super.onResume();
    if (getApplication() instanceof ReactApplication) {
      ReactHost host = ((ReactApplication) getApplication()).getReactHost();
      if (host instanceof ReactHostImpl) {
        ((ReactHostImpl) host).onHostResume(this);
      }
    }
  }
}
