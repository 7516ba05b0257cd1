/*
 * Binds an InstrumentGroupDao_Impl and one string argument into a function of a SQLiteConnection,
 * with kind choosing which of two static lookups runs.
 */
package de.oblefen.net.data.local.room.dao;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class InstrumentGroupTask implements Function1 {
  public final String arg;

  public final int kind;

  public final InstrumentGroupDao_Impl dao;

  public InstrumentGroupTask(InstrumentGroupDao_Impl dao, String arg, int kind) {
    this.kind = kind;
    this.dao = dao;
    this.arg = arg;
  }

  @Override
  public final Object invoke(Object p) {
    // Kind 0 runs runGetJsonInstrumentGroups; every other value falls to the default branch and
    // runs runGetJsonInstrumentGroup, so only 0 is checked explicitly.
    switch (kind) {
      case 0:{
        InstrumentGroupDao_Impl impl = this.dao;
        String argument = this.arg;
        SQLiteConnection connection = (SQLiteConnection)p;
        return InstrumentGroupDao_Impl.runGetJsonInstrumentGroups(impl, argument, connection);
      }
      default:{
        InstrumentGroupDao_Impl impl = this.dao;
        String argument = this.arg;
        SQLiteConnection connection = (SQLiteConnection)p;
        return InstrumentGroupDao_Impl.runGetJsonInstrumentGroup(impl, argument, connection);
      }
    }
  }
}
