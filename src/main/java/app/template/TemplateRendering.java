package app.template;

import app.util2.ConstantValue;

import app.overview.NewsOverviewFragment;

import app.render.RenderResult;
import app.render.RenderTask;

/** The template-rendering part of TemplateUtils, which needs the template engine's types. */
public abstract class TemplateRendering
{
    public static RenderResult renderTemplate(ConstantValue dex, String str, Object obj, NewsOverviewFragment hazelcastRootBelowOne) {
        // The created task is not used further; the result comes from the value itself
        new RenderTask(dex, str, obj, 0);
        return dex.evaluate(hazelcastRootBelowOne);
    }
}
