package net.sourceforge.base;

import backend.Backend;
import net.sourceforge.jalvovia.url.URLBuilder;

/**
 * The app under Robolectric: starts the backend replacement (once per run) and points the app at
 * it before KGApplication's first request.
 */
public class TestKGApplication extends KGApplication {
  @Override
  public void onCreate() {
    System.setProperty(URLBuilder.KEY_BASE_URL, Backend.start());
    super.onCreate();
  }
}
