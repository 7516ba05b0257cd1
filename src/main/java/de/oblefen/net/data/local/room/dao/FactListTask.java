/*
 * Holds a FactListDao_Impl, a string argument and a kind, and runs the chosen static query once a
 * SQLiteConnection is passed to invoke.
 */
package de.oblefen.net.data.local.room.dao;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class FactListTask implements Function1 {
  public final String arg;

  public final int kind;

  public final FactListDao_Impl dao;

  public FactListTask(FactListDao_Impl dao, String arg, int kind) {
    this.kind = kind;
    this.dao = dao;
    this.arg = arg;
  }

  @Override
  public final Object invoke(Object p) {
    // Kind 0 calls queryFactLists; every other kind reaches the default branch and calls
    // queryFactList, so an unexpected kind still runs a query.
    switch (kind) {
      case 0:{
        FactListDao_Impl impl = this.dao;
        String argument = this.arg;
        SQLiteConnection connection = (SQLiteConnection)p;
        return FactListDao_Impl.queryFactLists(impl, argument, connection);
      }
      default:{
        FactListDao_Impl impl = this.dao;
        String argument = this.arg;
        SQLiteConnection connection = (SQLiteConnection)p;
        return FactListDao_Impl.queryFactList(impl, argument, connection);
      }
    }
  }
}
