/*
 * Turns one AnalysisListDao_Impl call into a function of a single SQLiteConnection, holding the
 * DAO, the string argument and a kind until the connection is supplied.
 */
package de.oblefen.net.data.local.room.dao;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class AnalysisListTask implements Function1 {
  public final String arg;

  public final int kind;

  public final AnalysisListDao_Impl dao;

  public AnalysisListTask(AnalysisListDao_Impl dao, String arg, int kind) {
    this.kind = kind;
    this.dao = dao;
    this.arg = arg;
  }

  @Override
  public final Object invoke(Object p) {
    // Kind 0 runs runGetAnalysisList; any other value, not only 1, falls to the default branch and
    // runs runGetAnalysisListWithPattern, both with the same stored argument.
    switch (kind) {
      case 0:{
        AnalysisListDao_Impl impl = this.dao;
        String argument = this.arg;
        SQLiteConnection connection = (SQLiteConnection)p;
        return AnalysisListDao_Impl.runGetAnalysisList(impl, argument, connection);
      }
      default:{
        AnalysisListDao_Impl impl = this.dao;
        String argument = this.arg;
        SQLiteConnection connection = (SQLiteConnection)p;
        return AnalysisListDao_Impl.runGetAnalysisListWithPattern(impl, argument, connection);
      }
    }
  }
}
