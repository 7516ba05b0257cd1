/*
 * Base class for templates: its constructor copies a TemplateSettings object into fields, most of
 * them final, and leaves rendering to three abstract hooks that subclasses supply. Reassigning the
 * settings fields later does not change a template that has already been built.
 */
package app.template;

import app.headers.ValueHolder;

import app.config.RemoteConfigInitializer;

import app.navigation.NavigationTab;

import java.util.HashMap;

import app.config.NewsOverviewFragment;

public abstract class AbstractTemplate extends ValueHolder{

	public final String name;
	public final String source;
	public final int startLine;
	public int lineCount;
	public final boolean enabled;
	public boolean finished;
	public String content;
	public final HashMap params;
	public final String path;
	public final boolean strict;
	public final RemoteConfigInitializer listener;
	public final NewsOverviewFragment handler;
	public abstract void prepareRender();
	public abstract void renderNodes(NavigationTab[] nodes);
	public abstract void finishRender();
	
	public AbstractTemplate(TemplateSettings p1){
		super(13);
		this.name = p1.name;
		// The template text arrives as settings.content but is stored here as source, while the
		// mutable content, lineCount and finished fields keep their Java defaults (null, 0 and
		// false).
		this.source = p1.content;
		this.startLine = p1.startLine;
		this.enabled = p1.enabled;
		this.params = p1.params;
		this.path = p1.path;
		this.strict = p1.strict;
		this.listener = p1.listener;
		this.handler = p1.handler;
	}
}
