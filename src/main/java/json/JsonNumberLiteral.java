/*
 * ParserContext subclass that passes both constructor arguments to the superclass and adds no
 * behavior.
 */
package json;

import widget.WidgetHelper;

public final class JsonNumberLiteral extends ParserContext {
    public JsonNumberLiteral(HomeFragment homeFragment, WidgetHelper widgetHelper) {
        super(homeFragment, widgetHelper);
    }
}
