/*
 * Keeps a TradespotDao_Impl, a string argument and a kind, and runs one of two static queries on
 * the SQLiteConnection given to invoke.
 */
package de.oblefen.net.data.local.room.dao;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class TradespotTask implements Function1 {
  public final String arg;

  public final int kind;

  public final TradespotDao_Impl dao;

  public TradespotTask(TradespotDao_Impl dao, String arg, int kind) {
    this.kind = kind;
    this.dao = dao;
    this.arg = arg;
  }

  @Override
  public final Object invoke(Object p) {
    // Kind 0 calls queryTradespot; every other value reaches the default branch and calls
    // queryTradespots with the same argument.
    switch (kind) {
      case 0:{
        TradespotDao_Impl impl = this.dao;
        String argument = this.arg;
        SQLiteConnection connection = (SQLiteConnection)p;
        return TradespotDao_Impl.queryTradespot(impl, argument, connection);
      }
      default:{
        TradespotDao_Impl impl = this.dao;
        String argument = this.arg;
        SQLiteConnection connection = (SQLiteConnection)p;
        return TradespotDao_Impl.queryTradespots(impl, argument, connection);
      }
    }
  }
}
