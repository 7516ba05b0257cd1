/*
 * Comparator with two modes fixed at construction: 0 orders Charsets by their names via
 * compareNullable, and any other value orders ParamPairs by their Float second values.
 */
package app.network2;

import app.base.ParamPair;
import app.support.SupportUtils;
import app.util3.BaseEncoder;

import java.nio.charset.Charset;
import java.util.Comparator;

public final class QualityComparator implements Comparator {
    public final int switching_field;

    public QualityComparator(int i) {
        this.switching_field = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                return BaseEncoder.compareNullable(SupportUtils.charsetName((Charset) obj), SupportUtils.charsetName((Charset) obj2));
            default:
                // Arguments go in as obj2 then obj, the reverse of mode 0, so this mode sorts in
                // the opposite direction.
                return BaseEncoder.compareNullable((Float) ((ParamPair) obj2).second, (Float) ((ParamPair) obj).second);
        }
    }
}
