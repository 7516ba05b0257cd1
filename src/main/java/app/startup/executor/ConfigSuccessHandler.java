package app.startup.executor;

import java.util.concurrent.Executor;

/** Runs each task on the thread that hands it in. */
public enum ConfigSuccessHandler implements Executor {
  INSTANCE;

  @Override
  public void execute(Runnable command) {
    command.run();
  }
}
