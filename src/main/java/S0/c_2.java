package S0;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/** androidx.sqlite's FrameworkSQLiteDatabase lazies: d holds SQLiteDatabase.getThreadSession (data.ConstantFactory case 24). */
public final class c_2 {
  public static final Lazy<Object> d = LazyKt.lazy(LazyThreadSafetyMode.NONE, new data.ConstantFactory(24));

  private c_2() {}
}
