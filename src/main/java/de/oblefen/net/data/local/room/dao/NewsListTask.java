/*
 * Wraps one NewsListDao_Impl lookup on a stored string so it can run later on the SQLiteConnection
 * passed to invoke.
 */
package de.oblefen.net.data.local.room.dao;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class NewsListTask implements Function1 {
  public final String arg;

  public final int kind;

  public final NewsListDao_Impl dao;

  public NewsListTask(NewsListDao_Impl dao, String arg, int kind) {
    this.kind = kind;
    this.dao = dao;
    this.arg = arg;
  }

  @Override
  public final Object invoke(Object p) {
    // Kind 0 calls selectByUrlPattern; any other kind reaches the default branch and calls
    // selectByUrl, so a kind of 1 or above is treated the same.
    switch (kind) {
      case 0:{
        NewsListDao_Impl impl = this.dao;
        String argument = this.arg;
        SQLiteConnection connection = (SQLiteConnection)p;
        return NewsListDao_Impl.selectByUrlPattern(impl, argument, connection);
      }
      default:{
        NewsListDao_Impl impl = this.dao;
        String argument = this.arg;
        SQLiteConnection connection = (SQLiteConnection)p;
        return NewsListDao_Impl.selectByUrl(impl, argument, connection);
      }
    }
  }
}
