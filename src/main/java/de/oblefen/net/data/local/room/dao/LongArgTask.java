/*
 * Carries a long cutoff and a kind so that one static method taking a timestamp and a connection
 * can run later as a single-argument function. invoke casts its argument to SQLiteConnection, so a
 * value of another type raises ClassCastException before any database work.
 */
package de.oblefen.net.data.local.room.dao;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

// Runs the timestamp based clear of the DAO selected by kind
public final class LongArgTask implements Function1 {
  /**
   * Passed unchanged to the static method that kind picks, and also returned as-is when kind
   * matches no case.
   */
  public final long value;

  /**
   * Each value from 0 to 15 maps to exactly one case; the cases are not in numeric order, which
   * does not matter to a switch. For example, VideoListDao_Impl.clear passes 15, which reaches
   * VideoListDao_Impl.runClear and deletes json_video_list rows with modStamp below value.
   */
  public final int kind;

  public LongArgTask(long value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final Object invoke(Object p) {
    switch (kind) {
      case 0:{
        long timestamp = this.value;
        SQLiteConnection connection = (SQLiteConnection)p;
        return AnalysisDao_Impl.runClear(timestamp, connection);
      }
      case 1:{
        long timestamp = this.value;
        SQLiteConnection connection = (SQLiteConnection)p;
        return AnalysisListDao_Impl.runClear(timestamp, connection);
      }
      case 2:{
        long timestamp = this.value;
        SQLiteConnection connection = (SQLiteConnection)p;
        return ChartDataDao_Impl.runClear(timestamp, connection);
      }
      case 15:{
        long timestamp = this.value;
        SQLiteConnection connection = (SQLiteConnection)p;
        return VideoListDao_Impl.runClear(timestamp, connection);
      }
      case 14:{
        long timestamp = this.value;
        SQLiteConnection connection = (SQLiteConnection)p;
        return UbsIntegrationDao_Impl.clearStale(timestamp, connection);
      }
      case 13:{
        long timestamp = this.value;
        SQLiteConnection connection = (SQLiteConnection)p;
        return TradespotDao_Impl.deleteBeforeModStamp(timestamp, connection);
      }
      case 12:{
        long timestamp = this.value;
        SQLiteConnection connection = (SQLiteConnection)p;
        return NewsListDao_Impl.clearStale(timestamp, connection);
      }
      case 11:{
        long timestamp = this.value;
        SQLiteConnection connection = (SQLiteConnection)p;
        return NewsInfoDao_Impl.runClear(timestamp, connection);
      }
      case 10:{
        long timestamp = this.value;
        SQLiteConnection connection = (SQLiteConnection)p;
        return JsonSearchDao_Impl.runClear(timestamp, connection);
      }
      case 9:{
        long timestamp = this.value;
        SQLiteConnection connection = (SQLiteConnection)p;
        return InstrumentGroupDao_Impl.runClear(timestamp, connection);
      }
      case 8:{
        long timestamp = this.value;
        SQLiteConnection connection = (SQLiteConnection)p;
        return InstrumentDao_Impl.clearLambda(timestamp, connection);
      }
      case 7:{
        long timestamp = this.value;
        SQLiteConnection connection = (SQLiteConnection)p;
        return HomeDao_Impl.clearLambda(timestamp, connection);
      }
      case 6:{
        long timestamp = this.value;
        SQLiteConnection connection = (SQLiteConnection)p;
        return FactValueDao_Impl.clearLambda(timestamp, connection);
      }
      case 5:{
        long timestamp = this.value;
        SQLiteConnection connection = (SQLiteConnection)p;
        return FactListDao_Impl.clearOlderThan(timestamp, connection);
      }
      case 4:{
        long timestamp = this.value;
        SQLiteConnection connection = (SQLiteConnection)p;
        return FactDao_Impl.clearOlderThan(timestamp, connection);
      }
      case 3:{
        long timestamp = this.value;
        SQLiteConnection connection = (SQLiteConnection)p;
        return DefinitionsDao_Impl.clearBody(timestamp, connection);
      }
    }
    // Reached only when kind is outside 0 to 15: the long is autoboxed to a Long and returned, and
    // no database call is made.
    return value;
  }
}
