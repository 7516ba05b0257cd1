/*
 * ParserContext subclass that passes both constructor arguments to the superclass and adds no
 * behavior.
 */
package json;

import widget.WidgetHelper;

public final class JsonStringLiteral extends ParserContext {
    public JsonStringLiteral(HomeFragment homeFragment, WidgetHelper widgetHelper) {
        super(homeFragment, widgetHelper);
    }
}
