/*
 * Delays one FactDao_Impl query until a SQLiteConnection arrives, keeping the DAO, the string
 * argument and a kind that picks the query.
 */
package de.oblefen.net.data.local.room.dao;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class FactTask implements Function1 {
  public final String arg;

  public final int kind;

  public final FactDao_Impl dao;

  public FactTask(FactDao_Impl dao, String arg, int kind) {
    this.kind = kind;
    this.dao = dao;
    this.arg = arg;
  }

  @Override
  public final Object invoke(Object p) {
    // Kind 0 goes to queryFacts; every other kind reaches the default branch and goes to queryFact
    // with the same argument.
    switch (kind) {
      case 0:{
        FactDao_Impl impl = this.dao;
        String argument = this.arg;
        SQLiteConnection connection = (SQLiteConnection)p;
        return FactDao_Impl.queryFacts(impl, argument, connection);
      }
      default:{
        FactDao_Impl impl = this.dao;
        String argument = this.arg;
        SQLiteConnection connection = (SQLiteConnection)p;
        return FactDao_Impl.queryFact(impl, argument, connection);
      }
    }
  }
}
