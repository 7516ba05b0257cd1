/*
 * Wraps one VideoListDao_Impl lookup as a function of a SQLiteConnection for
 * DBUtil.performBlocking. getVideoListWithPattern builds it with kind 0, which gives the substring
 * LIKE query, and getVideoList builds it with kind 1.
 */
package de.oblefen.net.data.local.room.dao;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class VideoListTask implements Function1 {
  public final String arg;

  public final int kind;

  public final VideoListDao_Impl dao;

  public VideoListTask(VideoListDao_Impl dao, String arg, int kind) {
    this.kind = kind;
    this.dao = dao;
    this.arg = arg;
  }

  @Override
  public final Object invoke(Object p) {
    switch (kind) {
      case 0:{
        VideoListDao_Impl impl = this.dao;
        String argument = this.arg;
        SQLiteConnection connection = (SQLiteConnection)p;
        return VideoListDao_Impl.queryVideoListWithPattern(impl, argument, connection);
      }
      // Every kind other than 0 lands here and runs the exact mapUrl query.
      default:{
        VideoListDao_Impl impl = this.dao;
        String argument = this.arg;
        SQLiteConnection connection = (SQLiteConnection)p;
        return VideoListDao_Impl.queryVideoList(impl, argument, connection);
      }
    }
  }
}
