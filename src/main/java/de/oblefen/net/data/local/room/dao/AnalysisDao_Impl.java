package de.oblefen.net.data.local.room.dao;

import androidx.room.RoomDatabase;

import de.oblefen.net.data.local.room.converter.BannerTagConverter;
import de.oblefen.net.data.local.room.entity.JsonAnalysis;
import de.oblefen.net.data.model.BannerTag;

import java.util.Collections;
import java.util.List;

/**
 * DAO over the analysis table. Writes go through c_2.J with (false, true) and the single read with
 * (true, false). Each operation opens, runs and closes its own statement.
 */
public final class AnalysisDao_Impl implements AnalysisDao {
    private final BannerTagConverter __bannerTagConverter = new BannerTagConverter();
    private final RoomDatabase __db;
    private final androidx.room.d_2<JsonAnalysis> __insertAdapterOfJsonAnalysis;

    public AnalysisDao_Impl(RoomDatabase database) {
        this.__db = database;
        // Bind indices 1–20 follow the column list in createQuery. Adding, removing or reordering
        // a column means changing both together, or values land in the wrong columns.
        this.__insertAdapterOfJsonAnalysis = new androidx.room.d_2<JsonAnalysis>() {
            @Override
            public void bind(Q0.c_2 statement, JsonAnalysis jsonAnalysis) {
                // Numeric columns 1, 2, 8–10, 14 and 19 are bound directly. Every string column is
                // bound as NULL through j when its value is null.
                statement.f(1, jsonAnalysis.getId());
                statement.f(2, jsonAnalysis.getDate());
                if (jsonAnalysis.getName() == null) {
                    statement.j(3);
                } else {
                    statement.L(3, jsonAnalysis.getName());
                }
                if (jsonAnalysis.getRating() == null) {
                    statement.j(4);
                } else {
                    statement.L(4, jsonAnalysis.getRating());
                }
                if (jsonAnalysis.getPreviousRating() == null) {
                    statement.j(5);
                } else {
                    statement.L(5, jsonAnalysis.getPreviousRating());
                }
                if (jsonAnalysis.getAnalyst() == null) {
                    statement.j(6);
                } else {
                    statement.L(6, jsonAnalysis.getAnalyst());
                }
                if (jsonAnalysis.getContent() == null) {
                    statement.j(7);
                } else {
                    statement.L(7, jsonAnalysis.getContent());
                }
                statement.b(8, jsonAnalysis.getBaseCourse());
                statement.b(9, jsonAnalysis.getCourseTarget());
                statement.b(10, jsonAnalysis.getAverageCourseTarget());
                if (jsonAnalysis.getCurrency() == null) {
                    statement.j(11);
                } else {
                    statement.L(11, jsonAnalysis.getCurrency());
                }
                if (jsonAnalysis.getTargetCurrency() == null) {
                    statement.j(12);
                } else {
                    statement.L(12, jsonAnalysis.getTargetCurrency());
                }
                if (jsonAnalysis.getRatingInternal() == null) {
                    statement.j(13);
                } else {
                    statement.L(13, jsonAnalysis.getRatingInternal());
                }
                statement.f(14, jsonAnalysis.getInstrumentId());
                if (jsonAnalysis.getIsin() == null) {
                    statement.j(15);
                } else {
                    statement.L(15, jsonAnalysis.getIsin());
                }
                if (jsonAnalysis.getWkn() == null) {
                    statement.j(16);
                } else {
                    statement.L(16, jsonAnalysis.getWkn());
                }
                if (jsonAnalysis.getContentAdUrl() == null) {
                    statement.j(17);
                } else {
                    statement.L(17, jsonAnalysis.getContentAdUrl());
                }
                // The tag list is stored as one string column, and a null from the converter is
                // written as NULL.
                String fromBannerTagList = AnalysisDao_Impl.this.__bannerTagConverter.fromBannerTagList(jsonAnalysis.getIntegrationTags());
                if (fromBannerTagList == null) {
                    statement.j(18);
                } else {
                    statement.L(18, fromBannerTagList);
                }
                statement.f(19, jsonAnalysis.getModStamp());
                if (jsonAnalysis.getMapUrl() == null) {
                    statement.j(20);
                } else {
                    statement.L(20, jsonAnalysis.getMapUrl());
                }
            }

            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a row that conflicts on a primary key or unique
                // constraint replaces the stored row instead of failing. Re-inserting the same
                // analysis therefore overwrites it.
                return "INSERT OR REPLACE INTO `analysis` (`id`,`date`,`name`,`rating`,`previousRating`,`analyst`,`content`,`baseCourse`,`courseTarget`,`averageCourseTarget`,`currency`,`targetCurrency`,`ratingInternal`,`instrumentId`,`isin`,`wkn`,`contentAdUrl`,`integrationTags`,`modStamp`,`mapUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    private static Object runClear(long modStamp, Q0.a_2 connection) {
        // The comparison is strictly less than. clear(100) removes a row with modStamp 99 but
        // keeps rows stamped 100, so rows written with the current stamp survive.
        Q0.c_2 statement = connection.D0("DELETE FROM analysis WHERE modStamp < ?");
        try {
            statement.f(1, modStamp);
            statement.x0();
            return null;
        } finally {
            statement.close();
        }
    }

    private static Object runDelete(String str, Q0.a_2 connection) {
        Q0.c_2 statement = connection.D0("DELETE FROM analysis WHERE mapUrl = ?");
        try {
            // In SQL, mapUrl = NULL never matches, so a null argument deletes nothing.
            if (str == null) {
                statement.j(1);
            } else {
                statement.L(1, str);
            }
            statement.x0();
            return null;
        } finally {
            statement.close();
        }
    }

    private static Object runDeleteAll(Q0.a_2 connection) {
        Q0.c_2 statement = connection.D0("DELETE FROM analysis");
        try {
            statement.x0();
            return null;
        } finally {
            statement.close();
        }
    }

    private JsonAnalysis loadAnalysis(String str, Q0.a_2 connection) {
        JsonAnalysis jsonAnalysis;
        Q0.c_2 statement = connection.D0("SELECT * FROM analysis WHERE mapUrl = ?");
        try {
            // The same NULL rule applies here: a null mapUrl finds no row, and the method returns
            // null.
            if (str == null) {
                statement.j(1);
            } else {
                statement.L(1, str);
            }
            // Columns are located by name, so the column order of SELECT * does not matter here.
            int idColumn = h8.c_2.w(statement, "id");
            int dateColumn = h8.c_2.w(statement, "date");
            int nameColumn = h8.c_2.w(statement, "name");
            int ratingColumn = h8.c_2.w(statement, "rating");
            int previousRatingColumn = h8.c_2.w(statement, "previousRating");
            int analystColumn = h8.c_2.w(statement, "analyst");
            int contentColumn = h8.c_2.w(statement, "content");
            int baseCourseColumn = h8.c_2.w(statement, "baseCourse");
            int courseTargetColumn = h8.c_2.w(statement, "courseTarget");
            int averageCourseTargetColumn = h8.c_2.w(statement, "averageCourseTarget");
            int currencyColumn = h8.c_2.w(statement, "currency");
            int targetCurrencyColumn = h8.c_2.w(statement, "targetCurrency");
            int ratingInternalColumn = h8.c_2.w(statement, "ratingInternal");
            int instrumentIdColumn = h8.c_2.w(statement, "instrumentId");
            int isinColumn = h8.c_2.w(statement, "isin");
            int wknColumn = h8.c_2.w(statement, "wkn");
            int contentAdUrlColumn = h8.c_2.w(statement, "contentAdUrl");
            int integrationTagsColumn = h8.c_2.w(statement, "integrationTags");
            int modStampColumn = h8.c_2.w(statement, "modStamp");
            int mapUrlColumn = h8.c_2.w(statement, "mapUrl");
            // Only one step is taken. With several rows for one mapUrl only the first is returned,
            // and with none the result is null.
            if (statement.x0()) {
                // id and instrumentId are read as long and narrowed to int, so a stored 4294967297
                // comes back as 1.
                int id = (int) statement.getLong(idColumn);
                long date = statement.getLong(dateColumn);
                String name = statement.isNull(nameColumn) ? null : statement.e0(nameColumn);
                String rating = statement.isNull(ratingColumn) ? null : statement.e0(ratingColumn);
                String previousRating = statement.isNull(previousRatingColumn) ? null : statement.e0(previousRatingColumn);
                String analyst = statement.isNull(analystColumn) ? null : statement.e0(analystColumn);
                String content = statement.isNull(contentColumn) ? null : statement.e0(contentColumn);
                double baseCourse = statement.getDouble(baseCourseColumn);
                double courseTarget = statement.getDouble(courseTargetColumn);
                double averageCourseTarget = statement.getDouble(averageCourseTargetColumn);
                String currency = statement.isNull(currencyColumn) ? null : statement.e0(currencyColumn);
                String targetCurrency = statement.isNull(targetCurrencyColumn) ? null : statement.e0(targetCurrencyColumn);
                String ratingInternal = statement.isNull(ratingInternalColumn) ? null : statement.e0(ratingInternalColumn);
                int instrumentId = (int) statement.getLong(instrumentIdColumn);
                String isin = statement.isNull(isinColumn) ? null : statement.e0(isinColumn);
                String wkn = statement.isNull(wknColumn) ? null : statement.e0(wknColumn);
                String contentAdUrl = statement.isNull(contentAdUrlColumn) ? null : statement.e0(contentAdUrlColumn);
                // A NULL integrationTags column reaches the converter as null, and the resulting
                // list depends on the converter.
                String integrationTags = statement.isNull(integrationTagsColumn) ? null : statement.e0(integrationTagsColumn);
                List<BannerTag> bannerTagList = this.__bannerTagConverter.toBannerTagList(integrationTags);
                long modStamp = statement.getLong(modStampColumn);
                String mapUrl = statement.isNull(mapUrlColumn) ? null : statement.e0(mapUrlColumn);
                jsonAnalysis = new JsonAnalysis(id, date, name, rating, previousRating, analyst, content, baseCourse, courseTarget, averageCourseTarget, currency, targetCurrency, ratingInternal, instrumentId, isin, wkn, contentAdUrl, bannerTagList, modStamp, mapUrl);
            } else {
                jsonAnalysis = null;
            }
        } finally {
            statement.close();
        }
        return jsonAnalysis;
    }

    /**
     * Returns null only because the block passed to c_2.J must return an Object.
     */
    private Object runInsert(JsonAnalysis jsonAnalysis, Q0.a_2 connection) {
        this.__insertAdapterOfJsonAnalysis.insert(connection, jsonAnalysis);
        return null;
    }

    /**
     * modStamp is captured by the lambda, and the whole delete runs inside the J call.
     */
    @Override
    public void clear(long modStamp) {
        com.bumptech.glide.c_2.J(this.__db, false, true, connection -> runClear(modStamp, (Q0.a_2) connection));
    }

    @Override
    public void delete(String str) {
        com.bumptech.glide.c_2.J(this.__db, false, true, connection -> runDelete(str, (Q0.a_2) connection));
    }

    @Override
    public void deleteAll() {
        com.bumptech.glide.c_2.J(this.__db, false, true, connection -> runDeleteAll((Q0.a_2) connection));
    }

    @Override
    public JsonAnalysis getAnalysis(String str) {
        return (JsonAnalysis) com.bumptech.glide.c_2.J(this.__db, true, false, connection -> loadAnalysis(str, (Q0.a_2) connection));
    }

    @Override
    public void insert(JsonAnalysis jsonAnalysis) {
        com.bumptech.glide.c_2.J(this.__db, false, true, connection -> runInsert(jsonAnalysis, (Q0.a_2) connection));
    }
}
