package io.vnx.app;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.ReactActivity;

public final class MainActivity extends ReactActivity {

  @Override
  public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
  }

  // Does not call super, so no instance state is saved.
  @Override
  public final void onSaveInstanceState(Bundle outState) {
  }
}
