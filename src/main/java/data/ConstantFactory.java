/*
 * Supplies one value per kind through invoke, so a single Function0 class stands in for many
 * factories. The kinds cover Unit, a DefaultInstance, AES/CBC ciphers set up to encrypt or
 * decrypt, the default locale's short date and time patterns, and preset number formats. Other
 * kinds return c0_2.f results over the ktor WeekDay and Month values, static b fields of Fd
 * classes, and the RtPush adapter. The rest are reflective SQLiteDatabase methods and enum helpers
 * from campaign and consent models. Cipher and format kinds build a new object on each call.
 */
package data;

import app.actions.StringCipher;

import defaults.DefaultInstance;

import io.ktor.util.date.Month;
import io.ktor.util.date.WeekDay;

import Ed.c0_2;

import Fd.D_2;
import Fd.G_2;
import Fd.h_2;
import Fd.v_2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.lorrefen.mobile_core.models.SPCampaignEnv;
import com.lorrefen.mobile_core.models.SPCampaignType;
import com.lorrefen.mobile_core.models.consents.CCPAConsent;
import com.lorrefen.mobile_core.network.requests.IncludeData;

import de.oblefen.net.push.data.model.proto.RtPush;

import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Lazy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantFactory implements Function0<Object> {
  /**
   * Kinds 0 to 28 each have a case; any other value, including a negative one, returns
   * MspaBinaryFlag.a().
   */
  public final int kind;

  public ConstantFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return Unit.INSTANCE;
      case 1:
        return new DefaultInstance();
      case 2:
        try {
          // Both cipher kinds use the same StringCipher key and IV, so a kind 3 cipher reverses
          // kind 2 output. Each call returns a new Cipher, because a Cipher carries state between
          // update and doFinal.
          Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
          IvParameterSpec iv = new IvParameterSpec(StringCipher.secondKey);
          SecretKeySpec params = new SecretKeySpec(StringCipher.firstKey, "AES");
          cipher.init(Cipher.ENCRYPT_MODE, params, iv);

          return cipher;
        } catch (GeneralSecurityException e) {
          // sneakyThrow lets the checked exception leave invoke, which cannot declare it. The
          // throw keyword ends the path, since sneakyThrow never returns.
          throw sneakyThrow(e);
        }
      case 3:
        try {
          Cipher cipher2 = Cipher.getInstance("AES/CBC/PKCS5Padding");
          IvParameterSpec iv2 = new IvParameterSpec(StringCipher.secondKey);
          SecretKeySpec params2 = new SecretKeySpec(StringCipher.firstKey, "AES");
          cipher2.init(Cipher.DECRYPT_MODE, params2, iv2);

          return cipher2;
        } catch (GeneralSecurityException e) {
          throw sneakyThrow(e);
        }
      case 4: {
          // Style 3 is DateFormat.SHORT, which gives M/d/yy for Locale.US.
          DateFormat dateFormat = DateFormat.getDateInstance(3, Locale.getDefault());
          String pattern;
          if (dateFormat instanceof SimpleDateFormat) {
            pattern = ((SimpleDateFormat) dateFormat).toLocalizedPattern();
          } else {
            // A formatter that is not a SimpleDateFormat has no pattern to expose, so an empty
            // string is returned.
            pattern = "";
          }

        return pattern;
      }
      case 5: {
        // SHORT time style, which gives h:mm a for Locale.US.
        DateFormat timeFormat = DateFormat.getTimeInstance(3, Locale.getDefault());
        String pattern;
         if (timeFormat instanceof SimpleDateFormat) {
            pattern = ((SimpleDateFormat) timeFormat).toLocalizedPattern();
         } else {
            pattern = "";
         }

        return pattern;
      }
      case 6: {
        NumberFormat format = NumberFormat.getInstance();
        if (format instanceof DecimalFormat) {
          ((DecimalFormat) format).setDecimalSeparatorAlwaysShown(true);
          ((DecimalFormat) format).applyPattern("###,##0.00");
        }

        return format;
      }

      case 7: {
        NumberFormat format = NumberFormat.getInstance();
        if (format instanceof DecimalFormat) {
          ((DecimalFormat) format).setDecimalSeparatorAlwaysShown(true);
          ((DecimalFormat) format).applyPattern("#####0.00");
        }

        return format;
      }
      case 8: {
        NumberFormat format = NumberFormat.getInstance();
        if (format instanceof DecimalFormat) {
          ((DecimalFormat) format).setDecimalSeparatorAlwaysShown(true);
          ((DecimalFormat) format).applyPattern("###,##0.00##");
        }

        return format;
      }

      case 9: {
        NumberFormat format = NumberFormat.getInstance();
        if (format instanceof DecimalFormat) {
          ((DecimalFormat) format).setDecimalSeparatorAlwaysShown(true);
          ((DecimalFormat) format).applyPattern("###,##0.0000");
        }

        return format;
      }

      case 10: {
        NumberFormat format = NumberFormat.getInstance();
         if (format instanceof DecimalFormat) {
            ((DecimalFormat) format).setDecimalSeparatorAlwaysShown(true);
            ((DecimalFormat) format).applyPattern("+###,##0.00;-#");
         }

        return format;
      }
      case 11: {
         NumberFormat format = NumberFormat.getInstance();
         if (format instanceof DecimalFormat) {
            ((DecimalFormat) format).setDecimalSeparatorAlwaysShown(true);
            ((DecimalFormat) format).applyPattern("+###,##0.00##;-#");
         }

        return format;
      }
      case 12: {
        NumberFormat format = NumberFormat.getInstance();
         if (format instanceof DecimalFormat) {
            ((DecimalFormat) format).setDecimalSeparatorAlwaysShown(true);
            ((DecimalFormat) format).applyPattern("+###,##0.0000;-#");
         }

        return format;
      }
      case 13: {
        NumberFormat format = NumberFormat.getInstance();
         if (format instanceof DecimalFormat) {
            ((DecimalFormat) format).setDecimalSeparatorAlwaysShown(true);
            ((DecimalFormat) format).applyPattern("+###,##0.00;-#");
         }

        return format;
      }
      case 14: {
        NumberFormat format = NumberFormat.getInstance();
         if (format instanceof DecimalFormat) {
            ((DecimalFormat) format).setDecimalSeparatorAlwaysShown(true);
            ((DecimalFormat) format).applyPattern("#0.00#");
         }

        return format;
      }
      case 15: {
        NumberFormat format = NumberFormat.getInstance();
         if (format instanceof DecimalFormat) {
            ((DecimalFormat) format).setDecimalSeparatorAlwaysShown(true);
            ((DecimalFormat) format).applyPattern("#0");
         }

        return format;
      }
      case 16:
        return c0_2.f("io.ktor.util.date.WeekDay", WeekDay.values());
      case 17:
        return c0_2.f("io.ktor.util.date.Month", Month.values());
      case 18:
        return G_2.b;
      case 19:
        return Fd.y_2.b;
      case 20:
        return v_2.b;
      case 21:
        return D_2.b;
      case 22:
        return h_2.b;
      case 23:
        return RtPush.Companion.getADAPTER();
      case 24: {
        Method method;
        try {
          // getDeclaredMethod also finds non-public methods, and setAccessible allows calling
          // them. Any failure, such as a missing method or a denied access, returns null.
          method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
          method.setAccessible(true);
        } catch (Throwable e) {
          method = (Method)null;
        }

        return method;
      }
      case 25:
        try {
          // Reads Lazy S0.c_2.d as a Method; when it is null the result is null.
          Method threadSession = (Method)((Lazy<?>) S0.c_2.d).getValue();
          if (threadSession != null) {
            Class returnType = threadSession.getReturnType();
            if (returnType != null) {
                // Looks up beginTransaction with the int, SQLiteTransactionListener, int and
                // CancellationSignal parameters on the session type. Any throwable is swallowed
                // and null is returned.
                return returnType.getDeclaredMethod("beginTransaction", int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class);
            }
          }
        } catch (Throwable e) {
        }
        return (Method)null;
      case 26:
        return SPCampaignEnv.a();

      case 27:
        return SPCampaignType.a();
      case 28:
        return CCPAConsent.CCPAConsentStatus.a();
      default:
        return IncludeData.MspaBinaryFlag.a();
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked at runtime, so the throwable leaves unchanged. The
    // RuntimeException return type lets callers write throw sneakyThrow(e).
    throw (T) thrown;
  }
}
