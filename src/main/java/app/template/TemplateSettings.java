/*
 * Mutable bag of values that AbstractTemplate's constructor reads once.
 */
package app.template;

import app.config.RemoteConfigInitializer;

import java.util.HashMap;

import app.config.NewsOverviewFragment;

public class TemplateSettings{
	public String name;
	public String content;
	public String path;
	public HashMap params;
	public boolean strict;
	public boolean enabled;
	public RemoteConfigInitializer listener;
	public NewsOverviewFragment handler;
	/**
	 * Both line fields start at -1 rather than 0, and AbstractTemplate copies startLine but not
	 * endLine.
	 */
	public int startLine = -1;
	public int endLine = -1;
}
