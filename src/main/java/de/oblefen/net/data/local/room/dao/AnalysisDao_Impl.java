/*
 * Stores and reads rows of the analysis table for JsonAnalysis objects through Room's blocking
 * database access. Each public method hands a lambda or task to DBUtil.performBlocking, which
 * supplies a SQLiteConnection; writes run with read-only false inside a transaction, while
 * getAnalysis runs read-only without one. Inserts go through an EntityInsertAdapter whose bind
 * fills twenty placeholders, and reads rebuild the object column by column in loadAnalysis. One
 * BannerTagConverter turns the integrationTags list into text on the way in and back into a list
 * on the way out, so both directions must agree on its format.
 */
package de.oblefen.net.data.local.room.dao;
import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;

import androidx.room.RoomDatabase;

import de.oblefen.net.data.local.room.converter.BannerTagConverter;
import de.oblefen.net.data.local.room.entity.JsonAnalysis;
import de.oblefen.net.data.model.BannerTag;

import java.util.Collections;
import java.util.List;

public final class AnalysisDao_Impl implements AnalysisDao {
    /**
     * Shared by the insert adapter's bind and by loadAnalysis, so stored text and parsed list
     * always go through the same converter.
     */
    private final BannerTagConverter __bannerTagConverter = new BannerTagConverter();
    private final RoomDatabase __db;
    private final EntityInsertAdapter<JsonAnalysis> __insertAdapterOfJsonAnalysis;

    public AnalysisDao_Impl(RoomDatabase database) {
        this.__db = database;
        // Built once per DAO and reused for every insert; createQuery gives the SQL and bind fills
        // it for each row.
        this.__insertAdapterOfJsonAnalysis = new EntityInsertAdapter<JsonAnalysis>() {
            @Override
            public void bind(SQLiteStatement statement, JsonAnalysis jsonAnalysis) {
                // Positions 1 to 20 follow the column order in createQuery exactly, so adding or
                // moving a column means changing both together.
                statement.bindLong(1, jsonAnalysis.getId());
                statement.bindLong(2, jsonAnalysis.getDate());
                // Each nullable text field is bound as SQL NULL when absent, since bindText takes
                // a non-null string.
                if (jsonAnalysis.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, jsonAnalysis.getName());
                }
                if (jsonAnalysis.getRating() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, jsonAnalysis.getRating());
                }
                if (jsonAnalysis.getPreviousRating() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, jsonAnalysis.getPreviousRating());
                }
                if (jsonAnalysis.getAnalyst() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, jsonAnalysis.getAnalyst());
                }
                if (jsonAnalysis.getContent() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, jsonAnalysis.getContent());
                }
                // These numeric fields are primitives, so they are bound directly with no null
                // check.
                statement.bindDouble(8, jsonAnalysis.getBaseCourse());
                statement.bindDouble(9, jsonAnalysis.getCourseTarget());
                statement.bindDouble(10, jsonAnalysis.getAverageCourseTarget());
                if (jsonAnalysis.getCurrency() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, jsonAnalysis.getCurrency());
                }
                if (jsonAnalysis.getTargetCurrency() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, jsonAnalysis.getTargetCurrency());
                }
                if (jsonAnalysis.getRatingInternal() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, jsonAnalysis.getRatingInternal());
                }
                statement.bindLong(14, jsonAnalysis.getInstrumentId());
                if (jsonAnalysis.getIsin() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, jsonAnalysis.getIsin());
                }
                if (jsonAnalysis.getWkn() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindText(16, jsonAnalysis.getWkn());
                }
                if (jsonAnalysis.getContentAdUrl() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindText(17, jsonAnalysis.getContentAdUrl());
                }
                // The tag list is stored as one text column, and a null result from the converter
                // is stored as NULL.
                String fromBannerTagList = AnalysisDao_Impl.this.__bannerTagConverter.fromBannerTagList(jsonAnalysis.getIntegrationTags());
                if (fromBannerTagList == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindText(18, fromBannerTagList);
                }
                statement.bindLong(19, jsonAnalysis.getModStamp());
                if (jsonAnalysis.getMapUrl() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindText(20, jsonAnalysis.getMapUrl());
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes a row that conflicts on a unique or primary key overwrite the
                // stored row instead of failing the insert.
                return "INSERT OR REPLACE INTO `analysis` (`id`,`date`,`name`,`rating`,`previousRating`,`analyst`,`content`,`baseCourse`,`courseTarget`,`averageCourseTarget`,`currency`,`targetCurrency`,`ratingInternal`,`instrumentId`,`isin`,`wkn`,`contentAdUrl`,`integrationTags`,`modStamp`,`mapUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
    }

    /**
     * Reports no converter classes to supply from outside; the BannerTagConverter is created by
     * this class itself.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    static Object runClear(long modStamp, SQLiteConnection connection) {
        // Strictly less than: a stamp of 100 removes rows with modStamp 99 but keeps those with
        // 100 or more.
        SQLiteStatement statement = connection.prepare("DELETE FROM analysis WHERE modStamp < ?");
        try {
            statement.bindLong(1, modStamp);
            // One step runs the delete, and the finally block closes the statement even if binding
            // or stepping throws.
            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }

    public static Object runDelete(String str, SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare("DELETE FROM analysis WHERE mapUrl = ?");
        try {
            // A null map url is bound as NULL, and since mapUrl = NULL is never true in SQL, the
            // delete then removes nothing.
            if (str == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, str);
            }
            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }

    public static Object runDeleteAll(SQLiteConnection connection) {
        // No WHERE clause, so every row of the analysis table is removed.
        SQLiteStatement statement = connection.prepare("DELETE FROM analysis");
        try {
            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }

    private JsonAnalysis loadAnalysis(String str, SQLiteConnection connection) {
        JsonAnalysis jsonAnalysis;
        SQLiteStatement statement = connection.prepare("SELECT * FROM analysis WHERE mapUrl = ?");
        try {
            // As in runDelete, a null map url matches no row, so the method then returns null.
            if (str == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, str);
            }
            // Indexes are looked up by name once before stepping; a missing column makes
            // getColumnIndexOrThrow throw, and the finally block still closes the statement.
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int dateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "date");
            int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int ratingColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rating");
            int previousRatingColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "previousRating");
            int analystColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "analyst");
            int contentColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content");
            int baseCourseColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "baseCourse");
            int courseTargetColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "courseTarget");
            int averageCourseTargetColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "averageCourseTarget");
            int currencyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "currency");
            int targetCurrencyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "targetCurrency");
            int ratingInternalColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ratingInternal");
            int instrumentIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "instrumentId");
            int isinColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isin");
            int wknColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "wkn");
            int contentAdUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "contentAdUrl");
            int integrationTagsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "integrationTags");
            int modStampColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "modStamp");
            int mapUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mapUrl");
            // Only the first matching row is read; with no row the result is null, and any further
            // rows are ignored.
            if (statement.step()) {
                // id and instrumentId are read as long and narrowed to int, so values outside the
                // int range wrap, e.g. 4294967297 becomes 1.
                int id = (int) statement.getLong(idColumn);
                long date = statement.getLong(dateColumn);
                String name = statement.isNull(nameColumn) ? null : statement.getText(nameColumn);
                String rating = statement.isNull(ratingColumn) ? null : statement.getText(ratingColumn);
                String previousRating = statement.isNull(previousRatingColumn) ? null : statement.getText(previousRatingColumn);
                String analyst = statement.isNull(analystColumn) ? null : statement.getText(analystColumn);
                String content = statement.isNull(contentColumn) ? null : statement.getText(contentColumn);
                double baseCourse = statement.getDouble(baseCourseColumn);
                double courseTarget = statement.getDouble(courseTargetColumn);
                double averageCourseTarget = statement.getDouble(averageCourseTargetColumn);
                String currency = statement.isNull(currencyColumn) ? null : statement.getText(currencyColumn);
                String targetCurrency = statement.isNull(targetCurrencyColumn) ? null : statement.getText(targetCurrencyColumn);
                String ratingInternal = statement.isNull(ratingInternalColumn) ? null : statement.getText(ratingInternalColumn);
                int instrumentId = (int) statement.getLong(instrumentIdColumn);
                String isin = statement.isNull(isinColumn) ? null : statement.getText(isinColumn);
                String wkn = statement.isNull(wknColumn) ? null : statement.getText(wknColumn);
                String contentAdUrl = statement.isNull(contentAdUrlColumn) ? null : statement.getText(contentAdUrlColumn);
                String integrationTags = statement.isNull(integrationTagsColumn) ? null : statement.getText(integrationTagsColumn);
                // The converter is called even when the column is NULL, receiving null as its
                // input.
                List<BannerTag> bannerTagList = this.__bannerTagConverter.toBannerTagList(integrationTags);
                long modStamp = statement.getLong(modStampColumn);
                String mapUrl = statement.isNull(mapUrlColumn) ? null : statement.getText(mapUrlColumn);
                // Constructor arguments follow the same order as the table columns.
                jsonAnalysis = new JsonAnalysis(id, date, name, rating, previousRating, analyst, content, baseCourse, courseTarget, averageCourseTarget, currency, targetCurrency, ratingInternal, instrumentId, isin, wkn, contentAdUrl, bannerTagList, modStamp, mapUrl);
            } else {
                jsonAnalysis = null;
            }
        } finally {
            statement.close();
        }
        return jsonAnalysis;
    }

    private Object runInsert(JsonAnalysis jsonAnalysis, SQLiteConnection connection) {
        // The adapter prepares createQuery's statement, fills it through bind and runs it on the
        // given connection.
        this.__insertAdapterOfJsonAnalysis.insert(connection, jsonAnalysis);
        return null;
    }

    @Override
    public void clear(long modStamp) {
        // LongArgTask is given modStamp and 0 and runs with read-only false inside a transaction.
        DBUtil.performBlocking(this.__db, false, true, new LongArgTask(modStamp, 0));
    }

    @Override
    public void delete(String str) {
        // The lambda captures str and passes the connection supplied by performBlocking on to
        // runDelete.
        DBUtil.performBlocking(this.__db, false, true, connection -> runDelete(str, (SQLiteConnection) connection));
    }

    @Override
    public void deleteAll() {
        DBUtil.performBlocking(this.__db, false, true, connection -> runDeleteAll((SQLiteConnection) connection));
    }

    @Override
    public JsonAnalysis getAnalysis(String str) {
        // Read-only and outside a transaction; the result is cast back from Object because
        // performBlocking returns whatever loadAnalysis returns.
        return (JsonAnalysis) DBUtil.performBlocking(this.__db, true, false, connection -> loadAnalysis(str, (SQLiteConnection) connection));
    }

    @Override
    public void insert(JsonAnalysis jsonAnalysis) {
        // Runs as a writable transaction, like the delete methods.
        DBUtil.performBlocking(this.__db, false, true, connection -> runInsert(jsonAnalysis, (SQLiteConnection) connection));
    }

  /** Reads the analysis of a map url on an open connection, as getAnalysis does. */
  public static Object runQuery(final AnalysisDao_Impl dao, final String str, final androidx.sqlite.SQLiteConnection connection) {
    // Goes through the instance method because loadAnalysis needs this DAO's converter.
    return dao.loadAnalysis(str, connection);
  }

  /** Inserts one row on an open connection, as insert does. */
  public static Object runInsert(final AnalysisDao_Impl dao, final JsonAnalysis jsonAnalysis, final androidx.sqlite.SQLiteConnection connection) {
    // Always returns null, as the instance runInsert does.
    return dao.runInsert(jsonAnalysis, connection);
  }
}
