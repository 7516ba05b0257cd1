package finders

/** The class finder of the metadata readers (app.adapter2.MultiAdapter, whose loadClass finds a class by its ClassId). */
typealias MultiAdapter = app.adapter2.MultiAdapter
